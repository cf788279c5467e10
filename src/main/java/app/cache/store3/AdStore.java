package app.cache.store3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.inland.mediation.adapter.base.BaseNativeAd;
import app.ads.camera.module.StringDecryptor;

public class AdStore<Ad extends BaseNativeAd> {
    public ConcurrentHashMap<String, ArrayList<Ad>> adMap = new ConcurrentHashMap<String, ArrayList<Ad>>();

    static {
        StringDecryptor.decrypt("");
    }

    public Ad takeAd(String tag, int cost) {
        if (TextUtils.isEmpty(tag)) return null;
        if (adMap == null) {
            adMap = new ConcurrentHashMap<>();
        }
        List<Ad> list = adMap.get(tag);
        if (list != null && !list.isEmpty() && list != null && list.size() > 0) {
            Iterator<Ad> iter = list.iterator();
            while (iter.hasNext()) {
                Ad adItem = iter.next();
                boolean isValid = adItem.isValidAd();
                if (!isValid) {
                    iter.remove();
                } else {
                    int tempCost = adItem.getCost();
                    //成本合适
                    if (tempCost >= cost) {
                        iter.remove();
                        return adItem;
                    }
                }
            }
        }
        return null;
    }

    public boolean hasNoValidAd(String tag) {
        if (TextUtils.isEmpty(tag)) return true;
        if (adMap == null) {
            adMap = new ConcurrentHashMap<>();
        }
        List<Ad> list = adMap.get(tag);
        if (list != null && !list.isEmpty() && list != null && list.size() > 0) {
            Iterator<Ad> iter = list.iterator();
            while (iter.hasNext()) {
                Ad adItem = iter.next();
                boolean isValid = adItem.isValidAd();
                if (isValid) {
                    return false;
                }
                iter.remove();
            }
        }
        return true;
    }

    public final void sortByCost(List<Ad> list) {
        if (!list.isEmpty() && list.size() > 1) {
            Collections.sort(list, new Comparator<Ad>() {
                @Override
                public int compare(Ad o1, Ad o2) {
                    return o2.getCost() > 0 && o1.getCost() > 0 ? o2.getCost() - o1.getCost() : o2.getCost() - o1.getCost();
                }
            });
        }
    }

    /** The same as {@link #addAd}, as the dialog ads name it. */
    public void put(String tag, String adPlatform, Ad ad) {
        addAd(tag, adPlatform, ad);
    }

    public void addAd(String tag, String adPlatform, Ad ad) {
        ArrayList<Ad> list = adMap.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            list.add(ad);
            adMap.put(tag, list);
        } else {
            list.add(ad);
            sortByCost(list);
            adMap.put(tag, list);
        }
    }

    public boolean hasNoAdAtCost(String tag, int cost) {
        if (TextUtils.isEmpty(tag)) return true;
        if (adMap == null) {
            adMap = new ConcurrentHashMap<>();
        }
        List<Ad> list = adMap.get(tag);
        if (list != null && !list.isEmpty() && list != null && list.size() > 0) {
            Iterator<Ad> iter = list.iterator();
            while (iter.hasNext()) {
                Ad adItem = iter.next();
                boolean isValid = adItem.isValidAd();
                if (!isValid) {
                    iter.remove();
                } else {
                    int tempCost = adItem.getCost();
                    //成本合适
                    if (tempCost >= cost) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
