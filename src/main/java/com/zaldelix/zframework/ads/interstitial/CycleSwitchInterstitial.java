/*
 * Tries a list of interstitials in round-robin order and returns the first one that agrees to
 * show. last holds the index of the most recent success, and the search starts just after it.
 * setup and isAvailable apply to every entry.
 */
package com.zaldelix.zframework.ads.interstitial;

import java.util.ArrayList;

public class CycleSwitchInterstitial extends ZAdInterstitial {

    public ArrayList<ZAdInterstitial> ads;
    /**
     * Starts at 0, so with two or more ads the first attempt goes to index 1.
     */
    public int last;

    public CycleSwitchInterstitial() {
        ads = new ArrayList <ZAdInterstitial> ();
        last = 0;
    }

    public void add(ZAdInterstitial ad) {
        ads.add(ad);
    }

    public int size() { return ads.size(); }

    public void setup() {
        for (int i = 0, n = ads.size(); i < n; ++i) {
            ads.get(i).setup();
        }
    }
    public boolean isAvailable() {
        boolean result = false;
        // Returns true as soon as any entry is available, and false for an empty list.
        for (int i = 0, n = ads.size(); i < n; ++i) {
            if (ads.get(i).isAvailable()) {
                result = true;
                break;
            }
        }
        return result;
    }
    public boolean show(int kind, boolean mute) {
        int n = ads.size();
        boolean result = false;
        // Start with the ad after the last one shown and wrap around
        for (int i = 1; i <= n; ++i) {
            // With n = 3 and last = 1, the order tried is 2, 0, 1. With an empty list the loop
            // never runs and the method returns false.
            int index = (last + i) % n;
            if (ads.get(index).show(kind, mute)) {
                result = true;
                last = index;
                break;
            }
        }
        return result;
    }
}
