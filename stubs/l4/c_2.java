// Stand-in for the ad SDK (shrunk name l4.c_2): the listener of the SDK's start.
package l4;

public interface c_2 {
    void a(b_2 status);
}
