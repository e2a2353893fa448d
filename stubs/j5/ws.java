// Stand-in for the mobile-ads SDK's initialization switches (shrunk name j5.ws): a runs
// initialization on u90.a, b on u90.b; both off, so it runs on the calling thread.
package j5;

public final class ws {
    public static final ws a = new ws(Boolean.FALSE);
    public static final ws b = new ws(Boolean.FALSE);

    private final Object value;

    private ws(Object value) {
        this.value = value;
    }

    /** The switch's value, a Boolean. */
    public Object d() {
        return value;
    }
}
