// Stand-in for the Play Core library's byte source (shrunk name c7.d0_2): the bytes a patch
// copies from, held in memory here. OverlayHelper reaches it through f7.s_2 slices.
package c7;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class d0_2 {
    private final byte[] data;

    public d0_2(byte[] data) {
        this.data = data;
    }

    /**
     * Opens a stream over length bytes from offset from. A range running past the end stops at
     * the end, so a reader sees the source as shorter than asked; a start at or past the end
     * gives an empty stream.
     */
    public InputStream e(long from, long length) {
        if (from < 0 || length < 0) {
            throw new IllegalArgumentException("Invalid range: from=" + from + ", length=" + length);
        }
        int start = (int) Math.min(from, data.length);
        int count = (int) Math.min(length, data.length - start);
        return new ByteArrayInputStream(data, start, count);
    }
}
