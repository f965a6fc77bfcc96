// Stand-in for the outside ad SDK (not served): loaded ads kept by position.
package com.apifho.hdodenhof.manager;

import com.apifho.hdodenhof.adwarpper.AdWrapper;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager {
    public static final AdCacheManager instance = new AdCacheManager();
    public final Map<Integer, AdWrapper> ads = new HashMap<>();

    public static AdCacheManager getInstance() {
        return instance;
    }

    public AdWrapper getAd(int position) {
        return ads.get(position);
    }

    public void putAd(int position, AdWrapper ad) {
        ads.put(position, ad);
    }

    public void removeAd(int position) {
        ads.remove(position);
    }
}
