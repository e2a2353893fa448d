// Stand-in for a shrunk support library's argument checks (shrunk name d.c_2): b is the
// null check OverlayHelper runs on the executor it makes.
package d;

public final class c_2 {

    private c_2() {
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
