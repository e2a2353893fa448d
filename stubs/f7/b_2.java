// Stand-in for the Play Core in-app review service's binder side (shrunk name f7.b_2): a
// service object made from it registers itself under c_2.DESCRIPTOR, so a binder from the same
// process hands it back from queryLocalInterface. i is the transaction code of its first call.
package f7;

import android.os.Binder;
import android.os.IBinder;

public abstract class b_2 extends Binder implements c_2 {
    public static final int i = IBinder.FIRST_CALL_TRANSACTION;

    public b_2() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
