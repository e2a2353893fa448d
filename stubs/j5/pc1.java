// Stand-in for the media parser's byte utilities bundled in the mobile-ads SDK (shrunk name
// j5.pc1): only the CRC-8 table that OverlayHelper.checkFrameHeader looks bytes up in.
package j5;

public final class pc1 {
    /**
     * CRC-8 table for the polynomial x^8 + x^2 + x + 1 (0x07), most significant bit first, no
     * reflection. A running checksum crc takes the next byte b as l[crc ^ b]; starting from 0,
     * the bytes "123456789" give 0xF4.
     */
    public static final int[] l = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            l[i] = crc;
        }
    }

    private pc1() {
    }
}
