// Stand-in for the image loader's loaded-resource interface (shrunk name g2.x_2): get() gives
// the value held, e.g. the r2.c_2 GIF that OverlayHelper.e reads or the bytes of an o2.b_2.
package g2;

public interface x_2 {
    Object get();
}
