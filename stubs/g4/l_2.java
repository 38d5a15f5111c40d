// Stand-in for the ad SDK (shrunk name g4.l_2): a full-screen ad's callbacks.
package g4;

public interface l_2 {
    /** Dismissed. */
    void b();

    /** Failed to show. */
    void c(a_2 adError);

    /** Shown. */
    void e();
}
