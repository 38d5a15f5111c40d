// Stand-in for the ad SDK (shrunk name l4.b_2): the start's status, by adapter class name.
package l4;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> a() {
        return statuses;
    }
}
