// Stand-in for the media parser's one-value holder bundled in the mobile-ads SDK (shrunk name
// j5.kx2): OverlayHelper.checkFrameHeader stores a frame's first sample number in a.
package j5;

public final class kx2 {
    public long a;
}
