// Stand-in for the mobile-ads SDK's internal registry (shrunk name g4.r_2): d is the one
// registry and c its flag reader, which gives each j5.nr flag its default value, as nothing
// overrides flags here. The reader's type is named here; its shrunk name is not used.
package g4;

import j5.nr;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    private r_2() {
    }

    public static final class FlagReader {

        /** The current value of flag. */
        public Object a(nr flag) {
            return flag.a;
        }
    }
}
