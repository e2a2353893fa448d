// Stand-in for the mobile-ads SDK's request configuration parcel (shrunk name g4.m3_2): wraps
// a y3.n to send to the ad service.
package g4;

import y3.n;

public final class m3_2 {
    public final int a;
    public final int b;

    public m3_2(n configuration) {
        this.a = configuration.a;
        this.b = configuration.b;
    }
}
