// Stand-in for a mobile-ads SDK interface (shrunk name y3.m_2) that OverlayHelper implements.
// None of OverlayHelper's methods is left over for it, so it declares none.
package y3;

public interface m_2 {
}
