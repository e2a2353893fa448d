// Stand-in for a mobile-ads SDK internal interface (shrunk name j5.is0): zza() gives the
// g4.d2_2 it supplies; OverlayHelper supplies none.
package j5;

import g4.d2_2;

public interface is0 {
    d2_2 zza();
}
