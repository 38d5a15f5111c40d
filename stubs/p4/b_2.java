// Stand-in for the ad SDK (shrunk name p4.b_2): an interstitial's load callback.
package p4;

import g4.m_2;

public interface b_2 {
    void a(m_2 adError);

    void b(a_2 ad);
}
