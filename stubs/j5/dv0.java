// Stand-in for a mobile-ads SDK internal object (shrunk name j5.dv0): OverlayHelper only builds
// one, its static converter, with a variant number, and never calls it.
package j5;

public final class dv0 {
    /** The variant number it was built with. */
    public final int a;

    public dv0(int variant) {
        this.a = variant;
    }
}
