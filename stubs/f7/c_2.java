// Stand-in for the Play Core in-app review service interface (shrunk name f7.c_2): what
// OverlayHelper.b turns a binder into.
package f7;

import android.os.IInterface;

public interface c_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
}
