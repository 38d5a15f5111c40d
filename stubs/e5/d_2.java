// Stand-in for the sign-in SDK (shrunk name e5.d_2): client settings.
package e5;

public final class d_2 {
    private final String accountName;

    public d_2(String accountName) {
        this.accountName = accountName;
    }

    public String a() {
        return accountName;
    }
}
