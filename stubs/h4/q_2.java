// Stand-in for a mobile-ads SDK overlay listener (shrunk name h4.q_2): S0() is the one call
// OverlayHelper.c makes on it; an ad overlay parcel carries one in q.
package h4;

public interface q_2 {
    void S0();
}
