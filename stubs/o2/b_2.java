// Stand-in for the image loader's byte array resource (shrunk name o2.b_2): what
// OverlayHelper.e returns; get() gives the bytes.
package o2;

import g2.x_2;

public final class b_2 implements x_2 {
    private final byte[] bytes;

    public b_2(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
