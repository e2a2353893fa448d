// Stand-in for the mobile-ads SDK's request configuration (shrunk name y3.n): two settings a
// and b, each -1 while unset.
package y3;

public class n {
    public int a = -1;
    public int b = -1;
}
