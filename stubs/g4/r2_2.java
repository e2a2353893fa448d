// Stand-in for the mobile-ads SDK's initialization-complete listener (shrunk name g4.r2_2):
// made for a g4.s2_2 and handed to its service client, which never calls back here.
package g4;

public final class r2_2 {
    public final s2_2 a;

    public r2_2(s2_2 manager) {
        this.a = manager;
    }
}
