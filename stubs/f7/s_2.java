// Stand-in for the Play Core library's byte source slice (shrunk name f7.s_2): the range of a
// c7.d0_2 from j up to k that OverlayHelper.copyFromInput reads.
package f7;

import c7.d0_2;

import java.io.IOException;
import java.io.InputStream;

public final class s_2 {
    private final d0_2 source;
    /** Start of the slice in the source. */
    public final long j;
    /** End of the slice in the source (exclusive). */
    public final long k;

    public s_2(d0_2 source, long offset, long length) throws IOException {
        if (offset < 0 || length < 0) {
            throw new IOException("Invalid slice: offset=" + offset + ", length=" + length);
        }
        this.source = source;
        this.j = offset;
        this.k = offset + length;
    }

    /**
     * Opens a stream over length bytes from from, counted from the slice start and kept inside
     * the slice. It ends early where the source ends.
     */
    public InputStream e(long from, long length) throws IOException {
        if (from < 0 || length < 0 || from > k - j) {
            throw new IOException("Invalid range: from=" + from + ", length=" + length);
        }
        return source.e(j + from, Math.min(length, k - j - from));
    }
}
