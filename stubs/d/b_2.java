// Stand-in for a small holder object of a shrunk support library (shrunk name d.b_2):
// OverlayHelper only keeps one in its static field holder and never reads it.
package d;

public final class b_2 {
}
