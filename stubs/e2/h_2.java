// Stand-in for the image loader's decode options (shrunk name e2.h_2): passed to
// OverlayHelper.e, which reads no option.
package e2;

public final class h_2 {
}
