// Stand-in for the media parser's stream-info block bundled in the mobile-ads SDK (shrunk name
// j5.mx2): the values of a stream that OverlayHelper.checkFrameHeader matches frame headers
// against.
package j5;

public final class mx2 {
    /** Largest number of samples a frame may hold; also the fixed block size of frame indexes. */
    public final int b;
    /** Sample rate in Hz. */
    public final int e;
    /** The 4-bit header key (1 to 11) standing for that sample rate. */
    public final int f;
    /** Number of channels. */
    public final int g;
    /** The 3-bit header key standing for the stream's bits per sample. */
    public final int i;

    public mx2(int maxBlockSize, int sampleRate, int sampleRateKey, int channels, int bitsPerSampleKey) {
        this.b = maxBlockSize;
        this.e = sampleRate;
        this.f = sampleRateKey;
        this.g = channels;
        this.i = bitsPerSampleKey;
    }
}
