// Stand-in for the mobile-ads SDK's ad overlay description (AdOverlayInfoParcel): the fields
// OverlayHelper.launchAdOverlay reads to open an ad overlay. The two nested types are named
// here; their shrunk names are not used by the code.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import g4.a_2;

import h4.h_2;
import h4.q_2;

import j5.kt0;

public class AdOverlayInfoParcel implements Parcelable {
    /** How to open the overlay directly, or null. */
    public final h_2 i;
    /** Told when the ad is clicked, or null. */
    public final a_2 j;
    /** The ad's own view, or null when it has none. */
    public final Object k;
    /** What shows the ad; gives its activity. */
    public final Host l;
    /** The overlay's listener, handed to the launcher. */
    public final q_2 q;
    /** Overlay type; 4 with no view in k opens i directly. */
    public final int s;
    /** Version facts of the ad client. */
    public final VersionInfo u;
    /** Told before the overlay is opened directly, or null. */
    public final kt0 G;

    public AdOverlayInfoParcel(h_2 launchInfo, a_2 clickListener, Object adView, Host host, q_2 listener, int type, VersionInfo versionInfo, kt0 eventListener) {
        this.i = launchInfo;
        this.j = clickListener;
        this.k = adView;
        this.l = host;
        this.q = listener;
        this.s = type;
        this.u = versionInfo;
        this.G = eventListener;
    }

    public interface Host {
        /** The activity showing the ad, or null. */
        Activity k();
    }

    public static final class VersionInfo {
        /** Whether the overlay should use the client jar. */
        public final boolean l;

        public VersionInfo(boolean useClientJar) {
            this.l = useClientJar;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the plain values cross a parcel; the listeners and views stay in this process.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(s);
        dest.writeInt(u != null && u.l ? 1 : 0);
    }
}
