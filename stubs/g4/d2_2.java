// Stand-in for a mobile-ads SDK internal type (shrunk name g4.d2_2): only the return type of
// OverlayHelper.zza(), which returns null, so it has no members.
package g4;

public interface d2_2 {
}
