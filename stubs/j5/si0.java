// Stand-in for a mobile-ads SDK internal object (shrunk name j5.si0): OverlayHelper only builds
// one, its static callback, with a variant number, and never calls it.
package j5;

public final class si0 {
    /** The variant number it was built with. */
    public final int a;

    public si0(int variant) {
        this.a = variant;
    }
}
