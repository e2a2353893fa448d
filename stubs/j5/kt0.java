// Stand-in for a mobile-ads SDK internal event listener (shrunk name j5.kt0): B0() is the
// event OverlayHelper.launchAdOverlay reports before opening an overlay directly.
package j5;

public interface kt0 {
    void B0();
}
