// Stand-in for the mobile-ads SDK's internal ad click listener (shrunk name g4.a_2): L() tells
// it the ad was clicked; OverlayHelper.launchAdOverlay calls it before opening an overlay
// directly.
package g4;

public interface a_2 {
    void L();
}
