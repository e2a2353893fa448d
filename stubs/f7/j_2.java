// Stand-in for the Play Core binder converter interface (shrunk name f7.j_2): b turns a service
// binder into the service interface, as OverlayHelper.b does for the in-app review service.
package f7;

import android.os.IBinder;

public interface j_2 {
    Object b(IBinder iBinder);
}
