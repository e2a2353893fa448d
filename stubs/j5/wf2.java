// Stand-in for a mobile-ads SDK internal interface (shrunk name j5.wf2) that OverlayHelper
// implements. None of OverlayHelper's methods is left over for it, so it declares none.
package j5;

public interface wf2 {
}
