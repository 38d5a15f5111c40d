// Stand-in for the ad SDK (shrunk name g4.t_2): a request configuration and its builder t_2.a_2.
package g4;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    private final List<String> testDeviceIds;

    private t_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private List<String> testDeviceIds = new ArrayList<>();

        public a_2 b(List<String> ids) {
            testDeviceIds = new ArrayList<>(ids);
            return this;
        }

        public t_2 a() {
            return new t_2(testDeviceIds);
        }
    }
}
