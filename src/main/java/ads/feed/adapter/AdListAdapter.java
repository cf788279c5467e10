package ads.feed.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.gallery.guide.item.model.AdView;
import app.ads.camera.list.model.GuideItem;
import app.ads.camera.list.model.VipEquityPresenter;
import app.ads.camera.module.StringDecryptor;
import ad.flow.nativead.NetworkException;
import ad.flow.nativead.NativeAdController;
import ad.flow.nativead.sdk.core.bean.AdItem;
import app.ad.util.AdPlacementUtils;
import app.base.camera.feed.FeedListAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ad.interstitial.NativeAdBinder;
import app.cache.util.AppFacade;

public final class AdListAdapter implements VipEquityPresenter, AdItemProvider {

    public static boolean debugEnabled;

    public static final String TAG = StringDecryptor.decrypt("");

    public static final Companion Companion = new Companion(null);

    public NativeAdController adController;

    public int dataStartPosition;

    public HashMap<Integer, AdItem> adItems = new HashMap<>();

    public final ArrayList<Integer> shownPositions = new ArrayList<>();

    public static final HashMap getAdItemsOf(AdListAdapter adapter) {
        return adapter.adItems;
    }

    public static final boolean isDebug() {
        return debugEnabled;
    }

    @Override
    public void loadAd() {
        NativeAdController controller = this.adController;
        if (controller != null) {
            controller.reset();
            controller.setDataStartPosition(this.dataStartPosition);
            controller.tryRefresh();
        }
    }

    @Override
    public void onPause() {
        NativeAdController controller = this.adController;
        if (controller != null) {
            controller.clearNativeAd();
        }
    }

    @Override
    public void onResume() {
        NativeAdController controller = this.adController;
        if (controller != null) {
            controller.tryRefresh();
        }
    }

    @Override
    public void attach(RecyclerView recyclerView, String adId, GuideItem guideItem) {
        if (debugEnabled) {
            Log.e(TAG, StringDecryptor.decrypt(""));
        }

        this.shownPositions.clear();
        this.adController = new NativeAdController(recyclerView.getContext(),
                39,
                AdPlacementUtils.getPlacementName(39),
                40,
                AdPlacementUtils.getPlacementName(40),
                adId,
                new NativeAdController.AdPositionListener() {
                    @Override
                    public void onAdInserted(int position, AdItem adItem, boolean isNew) {
                        if (adItem != null) {
                            AdListAdapter adapter = AdListAdapter.this;
                            AdListAdapter.getAdItemsOf(adapter).put(position, adItem);
                            if (AdListAdapter.Companion.isDebugEnabled()) {
                                Log.e(StringDecryptor.decrypt(""),
                                        StringDecryptor.decrypt("")
                                        + position
                                        + StringDecryptor.decrypt("")
                                        + AdListAdapter.getAdItemsOf(adapter).keySet());
                            }
                            AdView adView = new AdView(recyclerView.getContext());
                            adView.setType(1);
                            guideItem.onAdLoaded(position, adView, isNew);
                        }
                    }

                    @Override
                    public void onAdShown(int position, AdItem adItem) {
                        if (adItem != null) {
                            AdListAdapter adapter = AdListAdapter.this;
                            AdListAdapter.getAdItemsOf(adapter).put(position, adItem);
                            if (AdListAdapter.Companion.isDebugEnabled()) {
                                Log.e(StringDecryptor.decrypt(""),
                                        StringDecryptor.decrypt("")
                                        + position
                                        + StringDecryptor.decrypt("")
                                        + AdListAdapter.getAdItemsOf(adapter).keySet());
                            }
                            AdView adView = new AdView(recyclerView.getContext());
                            adView.setType(1);
                            guideItem.onAdUpdated(position, adView);
                        }
                    }
                },
                recyclerView);
    }

    @Override
    public FeedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, Function1<? super Integer, Unit> typeCallBack) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
        return new AdViewHolder(itemView, typeCallBack, this);
    }

    public final Object createController(Object data, Context context) {
        AdView adView;
        if (data instanceof AdView) {
            adView = new AdView(context);
            adView.setType(1);
        } else {
            adView = null;
        }
        return adView;
    }

    @Override
    public void fillAds(List<Object> itemList, Context context) {
        if (debugEnabled) {
            Log.e(TAG, StringDecryptor.decrypt("")
                    + this.dataStartPosition
                    + StringDecryptor.decrypt("")
                    + this.adItems.keySet());
        }

        Set<Integer> keys = this.adItems.keySet();
        Iterator<Integer> iterator = CollectionsKt.sorted(keys).iterator();
        while (iterator.hasNext()) {
            int i = iterator.next().intValue();
            if (itemList.size() > i && i > 0) {
                Object item = CollectionsKt.getOrNull(itemList, i);
                boolean isAdView = item instanceof AdView;
                Integer currentType = null;
                AdView adView;
                if (isAdView) {
                    adView = (AdView) item;
                } else {
                    adView = null;
                }
                Integer type;
                if (adView == null) {
                    type = null;
                } else {
                    type = adView.getType();
                }
                // Put an ad placeholder back where the slot no longer holds one
                if (type == null || type.intValue() != 1) {
                    if (debugEnabled) {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecryptor.decrypt(""))
                                .append(i)
                                .append(StringDecryptor.decrypt(""));
                        Object current = itemList.get(i);
                        AdView currentView;
                        if (current instanceof AdView) {
                            currentView = (AdView) current;
                        } else {
                            currentView = null;
                        }
                        if (currentView != null) {
                            currentType = currentView.getType();
                        }
                        Log.e(TAG, builder.append(currentType).toString());
                    }
                    AdView placeholder = new AdView(context);
                    placeholder.setType(1);
                    itemList.add(i, placeholder);
                }
            }
        }

        if (debugEnabled) {
            Log.e(TAG, StringDecryptor.decrypt("") + this.adItems.keySet());
        }
    }

    @Override
    public void removeAd(int position) {
        this.shownPositions.add(Integer.valueOf(position));
        AdItem adItem = this.adItems.get(position);
        int markPosition = adItem == null ? 0 : adItem.getIndex();

        NativeAdController controller = this.adController;
        if (controller != null) {
            controller.markAdShown(markPosition);
        }

        if (debugEnabled) {
            Log.e(TAG, StringDecryptor.decrypt("")
                    + position
                    + StringDecryptor.decrypt("")
                    + this.adItems.keySet());
        }

        if (this.adItems.containsKey(position)) {
            Set<Integer> keys = this.adItems.keySet();
            List<Integer> ads = CollectionsKt.sorted(keys);
            int maxPosition = ((Number) CollectionsKt.last(ads)).intValue();
            HashMap<Integer, AdItem> shifted = new HashMap<>();
            Iterator<Integer> iterator = ads.iterator();
            // Ads after the removed one move up by one slot; the removed one is dropped
            while (iterator.hasNext()) {
                int adPos = iterator.next().intValue();
                if (debugEnabled) {
                    Log.e(TAG, StringDecryptor.decrypt("") + Integer.valueOf(adPos));
                }
                if (adPos > -1) {
                    if (adPos > position) {
                        shifted.put(adPos - 1, this.adItems.get(adPos));
                        continue;
                    }
                    if (adPos < position) {
                        shifted.put(adPos, this.adItems.get(adPos));
                    }
                }
            }

            this.adItems.clear();
            this.adItems = shifted;
            if (debugEnabled) {
                Log.e(TAG, StringDecryptor.decrypt("") + Integer.valueOf(maxPosition));
            }

            NativeAdController current = this.adController;
            if (current != null) {
                current.decrementPosition();
            }

            if (debugEnabled) {
                Log.e(TAG, StringDecryptor.decrypt("")
                        + position
                        + StringDecryptor.decrypt("")
                        + this.adItems.keySet());
            }
        }
    }

    @Override
    public void appendAd(List<Object> adList, Context context) {
        if (!NetworkException.getInstance().isBlocked() && !adList.isEmpty() && adList.size() >= this.dataStartPosition) {
            NativeAdController adController = this.adController;
            if (adController == null) {
                return;
            }
            Object placeholder = createController(CollectionsKt.first(adList), context);
            if (placeholder == null) {
                return;
            }
            adController.reset();
            adController.setDataStartPosition(this.dataStartPosition);
            int insertPos = adController.computeAdPosition();
            if (adController.isReadyToShow() && !adList.isEmpty() && insertPos >= 0 && adList.size() > insertPos) {
                NativeAdController current = this.adController;
                NativeAdBinder binder;
                if (current == null) {
                    binder = null;
                } else {
                    binder = current.nativeAdBinder;
                }
                NativeAdBinder adBinder = binder == null
                        ? new NativeAdBinder(AppFacade.getContext(), null)
                        : binder;
                AdItem adItem = new AdItem(41, adBinder);
                if (debugEnabled) {
                    Log.e(TAG, StringDecryptor.decrypt("")
                            + insertPos
                            + StringDecryptor.decrypt("")
                            + adItem);
                }
                this.adItems.put(insertPos, adItem);
                adList.add(insertPos, placeholder);
            }
        }
    }

    @Override
    public Map<Integer, AdItem> getAdItems() {
        return this.adItems;
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isDebugEnabled() {
            return AdListAdapter.isDebug();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
