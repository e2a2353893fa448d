// Stand-in for the Play Core in-app review service proxy (shrunk name f7.a_2): wraps a binder
// from another process as an f7.c_2.
package f7;

import android.os.IBinder;

public class a_2 implements c_2 {
    private final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
