// Stand-in for the ad SDK (shrunk name g4.u_2): a loaded ad's response info.
package g4;

public class u_2 {
    private final String adapterClassName;

    public u_2(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String a() {
        return adapterClassName;
    }
}
