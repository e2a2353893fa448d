// Stand-in for the media parser's byte array reader bundled in the mobile-ads SDK (shrunk name
// j5.l61): reads big-endian values from a at position b, moving b past what it reads.
package j5;

public final class l61 {
    /** The bytes read. */
    public byte[] a;
    /** Index of the next byte to read. */
    public int b;

    public l61(byte[] data) {
        this.a = data;
        this.b = 0;
    }

    /** Reads one unsigned byte. */
    public int n() {
        return a[b++] & 255;
    }

    /** Reads an unsigned 16-bit big-endian value. */
    public int q() {
        int value = ((a[b] & 255) << 8) | (a[b + 1] & 255);
        b += 2;
        return value;
    }

    /** Reads an unsigned 32-bit big-endian value. */
    public long u() {
        long value = ((long) (a[b] & 255) << 24) | ((long) (a[b + 1] & 255) << 16) | ((long) (a[b + 2] & 255) << 8) | (long) (a[b + 3] & 255);
        b += 4;
        return value;
    }

    /**
     * Reads a number coded the way UTF-8 codes a character, extended to 7 bytes: the count of
     * leading 1 bits of the first byte gives the byte count (none means a single byte, 2 to 7
     * mean that many), the first byte's remaining bits are the top of the value and each of the
     * following bytes must be 10xxxxxx and adds 6 bits. E.g. C3 A9 gives 0xE9, and FE followed by
     * six continuation bytes holds 36 bits. A first byte of 10xxxxxx or FF, or a following byte
     * that is not 10xxxxxx, throws NumberFormatException and leaves b where it was.
     */
    public long w() {
        int first = a[b] & 255;
        int length = 0;
        while (length < 8 && (first & (0x80 >> length)) != 0) {
            length++;
        }
        if (length == 0) {
            b++;
            return first;
        }
        if (length == 1 || length == 8) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & ((1 << (7 - length)) - 1);
        for (int i = 1; i < length; i++) {
            int next = a[b + i] & 255;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        b += length;
        return value;
    }
}
