// Stand-in for the ad SDK's AdMob adapter: the class that keys its network extras.
package com.google.ads.mediation.admob;

/**
 * Empty here, while the real AdMobAdapter holds the network's mediation code.
 */
public final class AdMobAdapter {
}
