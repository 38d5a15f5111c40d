// Stand-in for the ad SDK (shrunk name g4.w_2): the listener type that ServiceOptions holds.
package g4;

public interface w_2 {
}
