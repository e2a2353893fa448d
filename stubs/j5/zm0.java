// Stand-in for a mobile-ads SDK internal callback interface (shrunk name j5.zm0): c(obj) acts on
// the object handed in, as OverlayHelper.c calls S0() on an h4.q_2.
package j5;

public interface zm0 {
    void c(Object obj);
}
