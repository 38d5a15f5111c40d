// Stand-in for the ad SDK (shrunk name g4.a_2): an ad error.
package g4;

public class a_2 {
    /**
     * Only a message is kept; the real AdError also carries a code and a domain.
     */
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
