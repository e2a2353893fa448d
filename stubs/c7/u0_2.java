// Stand-in for the Play Core library's patch output stream (shrunk name c7.u0_2): passes what
// OverlayHelper.applyPatch writes on to the stream it wraps.
package c7;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class u0_2 extends FilterOutputStream {

    public u0_2(OutputStream out) {
        super(out);
    }

    // Hands whole chunks on; FilterOutputStream would otherwise write them one byte at a time.
    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}
