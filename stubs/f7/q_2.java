// Stand-in for the Play Core library's patch format exception (shrunk name f7.q_2): thrown by
// OverlayHelper.applyPatch for a wrong magic number or version.
package f7;

import java.io.IOException;

public class q_2 extends IOException {
    private static final long serialVersionUID = 1L;

    public q_2(String message) {
        super(message);
    }
}
