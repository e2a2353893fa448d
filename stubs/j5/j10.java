// Stand-in for the mobile-ads SDK's mediation adapter creator (shrunk name j5.j10): handed to
// the ad service client, which makes no adapters here.
package j5;

public final class j10 {
}
