// Stand-in for the image loader's animated GIF drawable (shrunk name r2.c_2): only the chain
// OverlayHelper.e follows to the encoded bytes, i.a.a.g(). The nested types are named here;
// their shrunk names are not used by the code.
package r2;

import java.nio.ByteBuffer;

public final class c_2 {
    /** The drawable's shared state. */
    public final State i;

    public c_2(ByteBuffer data) {
        this.i = new State(new FrameLoader(new Decoder(data)));
    }

    public static final class State {
        /** Loads the frames. */
        public final FrameLoader a;

        State(FrameLoader frameLoader) {
            this.a = frameLoader;
        }
    }

    public static final class FrameLoader {
        /** Decodes frames from the encoded GIF. */
        public final Decoder a;

        FrameLoader(Decoder decoder) {
            this.a = decoder;
        }
    }

    public static final class Decoder {
        private final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }

        /** The encoded GIF, the buffer itself (callers take views of it). */
        public ByteBuffer g() {
            return data;
        }
    }
}
