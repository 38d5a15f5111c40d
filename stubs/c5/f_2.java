// Stand-in for the sign-in SDK (shrunk name c5.f_2): the connection callbacks (a_2) and the
// connection-failed listener (b_2).
package c5;

public final class f_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
