// Stand-in for the sign-in SDK (shrunk name u5.f_2): the sign-in client's callbacks.
package u5;

public interface f_2 {
}
