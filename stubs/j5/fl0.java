// Stand-in for a mobile-ads SDK internal object (shrunk name j5.fl0): OverlayHelper only builds
// one, its static provider, with a variant number, and never calls it.
package j5;

public final class fl0 {
    /** The variant number it was built with. */
    public final int a;

    public fl0(int variant) {
        this.a = variant;
    }
}
