/*
 * Robolectric tests of OverlayHelper: launching an overlay from an AdOverlayInfoParcel, applying a
 * patch read from a stream onto an input, checking a frame header, mapping block-size keys,
 * reading a JSON string array, and several instance methods. The helpers build the inputs: parcel
 * wraps launch info with two callback counters, patch puts a magic int and a version byte before a
 * body of op bytes, range makes predictable bytes, and header builds a header with a computed
 * checksum. Rec stands in for a non-activity context.
 */
package ads.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import c7.d0_2;
import c7.u0_2;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel.VersionInfo;

import j5.kx2;
import j5.l61;
import j5.mx2;
import j5.pc1;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayHelperTest {
    /**
     * Used both as the name of the bundle extra and as the parcel's key inside that bundle.
     */
    private static final String KEY = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";
    private static final int MAGIC = 0xD1FFD1FF;
    private static final mx2 INFO = new mx2(4096, 44100, 9, 2, 4);

    /** A non-activity context that records what it is asked to start. */
    static class Rec extends ContextWrapper {
        final List<Intent> started = new ArrayList<>();
        Rec(Context base) { super(base); }
        /**
         * Recording instead of starting lets a test tell whether ctx or the activity launched an
         * intent.
         */
        @Override public void startActivity(Intent intent) { started.add(intent); }
    }

    interface Body { void write(DataOutputStream d) throws IOException; }

    /**
     * calls[0] counts runs of the first callback and calls[1] runs of the last; act, which may be
     * null, is what the activity supplier returns.
     */
    private static AdOverlayInfoParcel parcel(h4.h_2 info, Object view, Activity act, int type, boolean clientJar, int[] calls) {
        return new AdOverlayInfoParcel(info, () -> calls[0]++, view, () -> act, null, type, new VersionInfo(clientJar), () -> calls[1]++);
    }

    @Test
    public void launchAdOverlayOpensType4Directly() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Rec ctx = new Rec(RuntimeEnvironment.getApplication());
        Intent open = new Intent("open.overlay");
        int[] calls = new int[2];
        // Launch info with r true, an activity and type 4 starts the intent from the activity
        // itself, not from ctx, and runs each callback once.
        OverlayHelper.launchAdOverlay(ctx, parcel(new h4.h_2(open, true), null, act, 4, false, calls), true);
        assertArrayEquals(new int[] {1, 1}, calls);
        assertTrue(ctx.started.isEmpty());
        assertEquals("open.overlay", shadowOf(act).getNextStartedActivity().getAction());
        // Without r, or with no activity, the caller's context opens it; no launch info opens nothing.
        OverlayHelper.launchAdOverlay(ctx, parcel(new h4.h_2(open, false), null, act, 4, false, calls), true);
        OverlayHelper.launchAdOverlay(ctx, parcel(new h4.h_2(open, true), null, null, 4, false, calls), true);
        OverlayHelper.launchAdOverlay(ctx, parcel(null, null, act, 4, false, calls), true);
        assertEquals(Arrays.asList(open, open), ctx.started);
        // getNextStartedActivity removes what it returns, so null here means none of the three
        // later calls started anything on the activity.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void launchAdOverlayStartsAdActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = new int[2];
        AdOverlayInfoParcel p = parcel(new h4.h_2(new Intent("x"), true), null, act, 1, true, calls);
        // Type 4 with a view set goes to AdActivity instead of the direct path, and neither
        // callback runs.
        AdOverlayInfoParcel withView = parcel(new h4.h_2(new Intent("x"), true), new Object(), act, 4, false, calls);
        OverlayHelper.launchAdOverlay(app, p, true);
        Intent i = shadowOf(app).getNextStartedActivity();
        // The third argument of launchAdOverlay becomes the shouldCallOnOverlayOpened extra: true
        // for i, false for j.
        OverlayHelper.launchAdOverlay(act, withView, false);
        Intent j = shadowOf(act).getNextStartedActivity();
        assertArrayEquals(new int[] {0, 0}, calls);
        assertEquals("com.google.android.gms.ads.AdActivity", i.getComponent().getClassName());
        assertEquals("com.google.android.gms.ads.AdActivity", j.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertFalse(j.getBooleanExtra("shouldCallOnOverlayOpened", true));
        assertTrue(i.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        Bundle b = i.getBundleExtra(KEY);
        assertSame(p, b.getParcelable(KEY));
        assertSame(withView, j.getBundleExtra(KEY).getParcelable(KEY));
        // Started from the Application, i carries FLAG_ACTIVITY_NEW_TASK, which Android requires
        // outside an activity; j, started from the activity, does not.
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(0, j.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static byte[] patch(int magic, int version, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(bytes);
        // writeInt stores the magic as four big-endian bytes and write stores the version as one,
        // so every patch opens with five header bytes.
        d.writeInt(magic);
        d.write(version);
        body.write(d);
        return bytes.toByteArray();
    }

    private static byte[] range(int from, int length) {
        byte[] b = new byte[length];
        // Byte i is from + 7i cut to eight bits, e.g. range(3, 4) gives 3, 10, 17, 24; since 7 and
        // 256 share no factor, the pattern repeats only every 256 bytes.
        for (int i = 0; i < length; i++) b[i] = (byte) (from + i * 7);
        return b;
    }

    @Test
    public void applyPatchBuildsOutput() throws IOException {
        byte[] src = range(0, 20000);
        byte[] big = range(3, 17000);
        // As this patch uses them: op 3 is a literal of the 3 bytes that follow; 247 and 248 give
        // a literal's length as a short or an int; 249 to 255 copy from the input, with offset and
        // length written as short and byte, short and short, short and int, int and byte, int and
        // short, int and int, then long and int; 0 ends the patch.
        byte[] p = patch(MAGIC, 4, d -> {
            d.write(3); d.write(new byte[] {'a', 'b', 'c'});
            d.write(247); d.writeShort(big.length); d.write(big);
            d.write(248); d.writeInt(1); d.write('f');
            d.write(249); d.writeShort(0); d.write(2);
            d.write(250); d.writeShort(2); d.writeShort(2);
            d.write(251); d.writeShort(4); d.writeInt(1);
            d.write(252); d.writeInt(5); d.write(1);
            d.write(253); d.writeInt(6); d.writeShort(1);
            d.write(254); d.writeInt(7); d.writeInt(1);
            d.write(255); d.writeLong(8); d.writeInt(18000);
            d.write(0);
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream want = new ByteArrayOutputStream();
        want.write(new byte[] {'a', 'b', 'c'});
        want.write(big);
        want.write('f');
        // The seven copies read input bytes 0-1, 2-3, 4, 5, 6, 7 and then 8 to 18007, together one
        // run of 18008 bytes, so the expected size is 3 + 17000 + 1 + 18008 = 35012.
        want.write(src, 0, 18008);
        // The 65536-byte buffer is larger than 35012 bytes, so out holds the bytes only if they
        // are flushed by the time applyPatch returns.
        OverlayHelper.applyPatch(new d0_2(src), new ByteArrayInputStream(p), new u0_2(new BufferedOutputStream(out, 65536)), want.size());
        assertArrayEquals(want.toByteArray(), out.toByteArray());
    }

    @Test
    public void applyPatchFailuresFlushWhatWasWritten() throws IOException {
        Body ab = d -> d.write(new byte[] {2, 'a', 'b'});
        // The magic and version failures write nothing; every later case has already written the
        // two-byte literal ab.
        Object[][] cases = {
            {patch(0x12345678, 4, ab), "Unexpected magic=12345678", ""},
            {patch(MAGIC, 5, ab), "Unexpected version=5", ""},
            {patch(MAGIC, 4, ab), "Patch file overrun", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(new byte[] {2, 'c'}); }), "patch underrun", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(249); d.writeShort(0); }), "Unexpected end of patch", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(248); d.writeInt(-1); }), "copyLength negative", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(252); d.writeInt(-1); d.write(1); }), "inputOffset negative", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(249); d.writeShort(9); d.write(2); }), "truncated input stream", "ab"},
            {patch(MAGIC, 4, d -> { ab.write(d); d.write(new byte[] {3, 'c', 'd', 'e', 0}); }), "Output length overrun", "ab"},
        };
        for (Object[] c : cases) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // Output length 4 lets ab through and makes the literal cde overrun, since 2 + 3 =
                // 5; the 10-byte input makes a copy of length 2 at offset 9 run past its end.
                OverlayHelper.applyPatch(new d0_2(range(0, 10)), new ByteArrayInputStream((byte[]) c[0]), new u0_2(new BufferedOutputStream(out, 64)), 4);
                fail("no failure for " + c[1]);
            } catch (Exception e) {
                assertTrue(e instanceof IOException);
                assertEquals(c[1], e.getMessage());
                // Only the two failures that write nothing throw f7.q_2; all the others throw some
                // other IOException.
                assertEquals("".equals(c[2]), e instanceof f7.q_2);
                // ab can reach out through the 64-byte buffer only if the failure path flushes
                // what was written.
                assertEquals(c[1] + "", c[2], out.toString());
            }
        }
    }

    /** One junk byte, then a header from data.b = 1 with its CRC-8 (plus crcDelta). */
    private static l61 header(int sync, int bs, int sr, int ch, int bits, int reserved, int crcDelta, int... tail) {
        byte[] b = new byte[6 + tail.length];
        b[0] = 0x55;
        b[1] = (byte) (sync >> 8);
        b[2] = (byte) sync;
        // Block-size key in the high nibble and rate key in the low one: bs 12 and sr 9 give 0xC9.
        b[3] = (byte) (bs << 4 | sr);
        // ch 1, bits 4 and reserved 0 give 0x10 | 0x08 = 0x18.
        b[4] = (byte) (ch << 4 | bits << 1 | reserved);
        for (int i = 0; i < tail.length; i++) b[5 + i] = (byte) tail[i];
        int crc = 0;
        // The checksum covers the sync bytes through the last tail byte, skipping the junk byte
        // and its own slot; a crcDelta of 1 makes it fail.
        for (int i = 1; i < b.length - 1; i++) crc = pc1.l[crc ^ (b[i] & 255)];
        b[b.length - 1] = (byte) (crc + crcDelta);
        l61 data = new l61(b);
        data.b = 1;
        return data;
    }

    @Test
    public void checkFrameHeaderAcceptsValidHeaders() {
        kx2 h = new kx2();
        assertTrue(OverlayHelper.checkFrameHeader(header(0xFFF8, 12, 9, 1, 4, 0, 0, 10), INFO, 0xFFF8, h));
        // With the sync's low bit 0, h.a is the coded number times 4096: tail 10 gives 40960, and
        // in the last case tail 1 gives 4096 although that frame's own block size is 256.
        assertEquals(40960, h.a);
        // Blocking bit 1 keeps the coded number; block size and rate read from the tail.
        assertTrue(OverlayHelper.checkFrameHeader(header(0xFFF9, 7, 14, 8, 0, 0, 0, 0xC3, 0xA9, 0x0F, 0xFF, 4410 >> 8, 4410 & 255), INFO, 0xFFF9, h));
        // The coded number here is two bytes, 0xC3 0xA9, whose low bits 00011 and 101001 join to
        // 0xE9; the block size is then 0x0FFF + 1 = 4096.
        assertEquals(0xE9, h.a);
        assertTrue(OverlayHelper.checkFrameHeader(header(0xFFF8, 6, 13, 10, 4, 0, 0, 1, 255, 44100 >> 8, 44100 & 255), INFO, 0xFFF8, h));
        assertEquals(4096, h.a);
    }

    @Test
    public void checkFrameHeaderRejectsBadHeaders() {
        // Each case differs from an accepted header in one field or value: case 0 carries sync
        // 0xFFF9 while 0xFFF8 is expected, 5 starts the coded number with 0x80, 8 gives block size
        // 0x1000 + 1 = 4097, 11 has 4411 where 4410 passed, and 13 is off by one in its checksum.
        l61[] bad = {
            header(0xFFF9, 12, 9, 1, 4, 0, 0, 10),
            header(0xFFF8, 12, 9, 2, 4, 0, 0, 10),
            header(0xFFF8, 12, 9, 11, 4, 0, 0, 10),
            header(0xFFF8, 12, 9, 1, 3, 0, 0, 10),
            header(0xFFF8, 12, 9, 1, 4, 1, 0, 10),
            header(0xFFF8, 12, 9, 1, 4, 0, 0, 0x80),
            header(0xFFF8, 0, 9, 1, 4, 0, 0, 10),
            header(0xFFF8, 13, 9, 1, 4, 0, 0, 10),
            header(0xFFF8, 7, 9, 1, 4, 0, 0, 10, 0x10, 0x00),
            header(0xFFF8, 12, 8, 1, 4, 0, 0, 10),
            header(0xFFF8, 12, 12, 1, 4, 0, 0, 10, 44),
            header(0xFFF8, 12, 14, 1, 4, 0, 0, 10, 4411 >> 8, 4411 & 255),
            header(0xFFF8, 12, 15, 1, 4, 0, 0, 10),
            header(0xFFF8, 12, 9, 1, 4, 0, 1, 10),
        };
        for (int i = 0; i < bad.length; i++) {
            assertFalse("case " + i, OverlayHelper.checkFrameHeader(bad[i], INFO, 0xFFF8, new kx2()));
        }
    }

    @Test
    public void getBlockSizeMapsKeys() {
        // Keys 1 to 5 give 192 and then 576 doubling to 4608, keys 8 to 15 give 256 doubling to
        // 32768, and keys 0 and 16 give -1; keys 6 and 7 take their size from the data and are
        // checked below.
        int[] want = {-1, 192, 576, 1152, 2304, 4608, 0, 0, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, -1};
        for (int key = 0; key <= 16; key++) {
            if (key != 6 && key != 7) assertEquals("key " + key, want[key], OverlayHelper.getBlockSize(key, null));
        }
        l61 data = new l61(new byte[] {(byte) 255, 0x12, 0x34});
        // Both calls read the same data in turn: key 6 takes the next byte, 255, plus one, and key
        // 7 then takes the next two bytes, 0x1234, plus one.
        assertEquals(256, OverlayHelper.getBlockSize(6, data));
        assertEquals(0x1235, OverlayHelper.getBlockSize(7, data));
    }

    @Test
    public void getStringListReadsArrays() throws Exception {
        JSONObject o = new JSONObject("{\"a\":[\"x\",\"y\"],\"e\":[],\"s\":\"x\"}");
        List list = OverlayHelper.getStringList("a", o);
        assertEquals(Arrays.asList("x", "y"), list);
        // The returned list is unmodifiable, so adding to it throws.
        assertThrows(UnsupportedOperationException.class, () -> list.add("z"));
        assertNull(OverlayHelper.getStringList("missing", o));
        // A missing key and a value that is not an array both give null, while an empty array
        // gives an empty list.
        assertNull(OverlayHelper.getStringList("s", o));
        assertEquals(0, OverlayHelper.getStringList("e", o).size());
    }

    @Test
    public void interfaceMethods() throws Exception {
        OverlayHelper helper = new OverlayHelper();
        assertNull(helper.b(null));
        f7.b_2 local = new f7.b_2() { };
        assertSame(local, helper.b(local));

        ExecutorService one = (ExecutorService) helper.zza_2();
        // Each zza_2 call returns a new executor, and both tasks submitted to one executor run on
        // the same thread.
        assertNotSame(one, helper.zza_2());
        Thread first = one.submit(Thread::currentThread).get();
        assertSame(first, one.submit(Thread::currentThread).get());
        one.shutdown();

        // ISO-8859-1 turns each char into one byte, so the escapes become bytes 1 and 0 and gif is
        // 11 bytes long.
        byte[] gif = "GIF89a\1\0\1\0;".getBytes("ISO-8859-1");
        ByteBuffer arrayBacked = ByteBuffer.wrap(gif.clone());
        arrayBacked.position(4);
        // One buffer is array-backed with its position at 4, the other is read-only and so has no
        // accessible array; e must return all 11 bytes from either one.
        for (ByteBuffer buf : new ByteBuffer[] {arrayBacked, ByteBuffer.wrap(gif.clone()).asReadOnlyBuffer()}) {
            r2.c_2 drawable = new r2.c_2(buf);
            assertArrayEquals(gif, (byte[]) helper.e(() -> drawable, new e2.h_2()).get());
        }
        // Reading through e left the array-backed buffer's position where it was.
        assertEquals(4, arrayBacked.position());

        int[] calls = new int[1];
        helper.c((h4.q_2) () -> calls[0]++);
        assertEquals(1, calls[0]);
        // An argument that is not a listener makes c throw ClassCastException.
        assertThrows(ClassCastException.class, () -> helper.c("not a listener"));
    }
}
