// Stand-in for an image loader callback interface (shrunk name t2.m_2): a() is the no-argument
// callback OverlayHelper implements as a no-op.
package t2;

public interface m_2 {
    void a();
}
