// Stand-in for the Croller round-knob library's change listener (seekbar.AlphaListener), the type
// Croller.setOnCrollerChangeListener takes.
package seekbar;

/**
 * Told when a Croller knob is grabbed, turned and let go.
 */
public interface AlphaListener {

    /** The finger went down on the knob. */
    void onStartTracking();

    /** The finger left the knob. */
    void onStopTracking();

    /** A touch moved the knob to a new progress, 0 to 100. */
    void onProgressChanged(int progress);
}
