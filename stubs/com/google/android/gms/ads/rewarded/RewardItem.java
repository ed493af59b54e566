// Stand-in for the Google Mobile Ads reward item: the reward for watching a rewarded ad to its end.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
