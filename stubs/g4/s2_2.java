// Stand-in for the mobile-ads SDK's internal initializer (shrunk name g4.s2_2): the state
// MyApplication.onCreate drives. No ad service exists here: f takes what it is given and does
// nothing with it, and c(ctx) just marks initialization finished.
package g4;

import android.content.Context;
import android.os.RemoteException;

import j5.j10;

import y3.n;

public final class s2_2 {
    private static s2_2 instance;

    /** Guards c and d. */
    public final Object a = new Object();
    /** Initialization has started. */
    public boolean c;
    /** Initialization has finished. */
    public boolean d;
    /** Guards the initialization steps. */
    public final Object e = new Object();
    /** The ad service client; made by d(ctx). */
    public Client f;
    /** The stored request configuration. */
    public final n g = new n();

    private s2_2() {
    }

    /** The one initializer of the process. */
    public static synchronized s2_2 a() {
        if (instance == null) {
            instance = new s2_2();
        }
        return instance;
    }

    /** Makes the service client f if there is none yet. */
    public void d(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Finishes initialization: c falls and d rises. */
    public void c(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    /**
     * The ad service client; with no service behind it each call is dropped. The type is named
     * here; its shrunk name is not used by the code.
     */
    public static final class Client {

        /** Registers the listener told when initialization completes. */
        public void K3(r2_2 listener) throws RemoteException {
        }

        /** Registers the creator of mediation adapters. */
        public void j4(j10 adapterCreator) throws RemoteException {
        }

        /** Sends the request configuration. */
        public void j3(m3_2 configuration) throws RemoteException {
        }
    }
}
