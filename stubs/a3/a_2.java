// Stand-in for the image loader's byte buffer helpers (shrunk name a3.a_2): a, a shared slot
// for a reusable scratch array, and b_2, the backing array of a buffer with its offset and limit.
package a3;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    private a_2() {
    }

    public static final class b_2 {
        /** Offset of the buffer's first byte in c. */
        public final int a;
        /** The buffer's limit. */
        public final int b;
        /** The backing array. */
        public final byte[] c;

        public b_2(byte[] array, int offset, int limit) {
            this.c = array;
            this.a = offset;
            this.b = limit;
        }
    }
}
