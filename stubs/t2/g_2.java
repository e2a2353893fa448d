// Stand-in for an image loader callback interface (shrunk name t2.g_2): d() is the no-argument
// callback OverlayHelper implements as a no-op.
package t2;

public interface g_2 {
    void d();
}
