package app.ads.camera.module.photo.cartoon.camera.page;

import android.content.Context;
import android.os.Bundle;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.api.DeviceChecker;
import app.config4.FlagConfig;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.ads.camera.module.photo.cartoon.camera.callback.Callback;
import app.ads.camera.module.photo.cartoon.camera.callback.FunCallback;
import app.ads.camera.module.photo.cartoon.camera.model.CartoonEffectCallback;
import app.ads.camera.module.photo.cartoon.camera.model.CartoonEffectPlayer;
import app.ads.camera.module.photo.cartoon.camera.model.CartoonEffectPlayerFactory;
import app.ads.camera.module.photo.cartoon.camera.model.CartoonEffectInfo;
import app.ui.loading.overlay.OverlayHost;
import app.ads.camera.ui.base.module.BaseModulePresenter;

import ads.AdSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges an CartoonEffectPlayer, built in init from the launch bundle, to the hosting overlay; every UI
 * action goes through getTracker() and is dropped when the host is not a FunCallback.
 */
public final class CartoonCameraPresenter extends BaseModulePresenter implements Callback {
    public CartoonEffectPlayer apiCallback;

    /**
     * A null bundle leaves apiCallback null, so every later call that forwards to it becomes a
     * no-op.
     */
    @Override
    public void init(Bundle bundle) {
        if (bundle != null) {
            String string = bundle.getString("extra_type");
            if (string == null) {
                string = "";
            }
            // A missing extra_type is passed as "", and the same string is also stored as the
            // item's type.
            CartoonEffectPlayer apiCallback = CartoonEffectPlayerFactory.create(string);
            OverlayHost host = getTracker();
            // The context is captured once here; a host attached later does not update it.
            apiCallback.setContext(host == null ? null : host.getContext2());
            CartoonEffectInfo tapItem = new CartoonEffectInfo();
            String string2 = bundle.getString("extra_id");
            if (string2 == null) {
                string2 = "";
            }
            tapItem.setId(string2);
            string2 = bundle.getString("extra_ext_id");
            if (string2 == null) {
                string2 = "";
            }
            tapItem.setExtId(string2);
            tapItem.setType(string);
            String string3 = bundle.getString("image_path");
            if (string3 == null) {
                string3 = "";
            }
            tapItem.setImagePath(string3);
            string2 = bundle.getString("extra_menu_id");
            // Unlike the other extras, which fall back to "", a missing menu id falls back to
            // "magic_cartoon".
            if (string2 == null) {
                string2 = "magic_cartoon";
            }
            tapItem.setMenuId(string2);
            AdSettings settings = AdSettings.INSTANCE;
            apiCallback.setItem(tapItem);
            // Each listener method looks up the tracker again at call time, so events arriving
            // after the host is detached or replaced are ignored rather than sent to a stale host.
            apiCallback.setCallback(new CartoonEffectCallback() {
                @Override
                public void onProgress(String str, int i, String str2) {
                    OverlayHost tracker3 = CartoonCameraPresenter.this.getTracker();
                    FunCallback tracker;
                    if ((tracker3 instanceof FunCallback)) {
                        tracker = (FunCallback) tracker3;
                    } else {
                        tracker = null;
                    }
                    if (tracker != null) {
                        tracker.showResult(str);
                    }
                }

                @Override
                public void onError(String str) {
                    OverlayHost tracker2 = CartoonCameraPresenter.this.getTracker();
                    FunCallback tracker;
                    if (tracker2 instanceof FunCallback) {
                        tracker = (FunCallback) tracker2;
                    } else {
                        tracker = null;
                    }
                    if (tracker != null) {
                        tracker.showError(str);
                    }
                }

                @Override
                public void onDismiss() {
                    OverlayHost tracker3 = CartoonCameraPresenter.this.getTracker();
                    FunCallback tracker;
                    if (tracker3 instanceof FunCallback) {
                        tracker = (FunCallback) tracker3;
                    } else {
                        tracker = null;
                    }
                    if (tracker != null) {
                        tracker.close();
                    }
                }
            });
            AdSettings settings2 = AdSettings.INSTANCE;
            // The field is assigned only after the item and listener are set, so other methods
            // never see a half-configured callback.
            this.apiCallback = apiCallback;
        }
    }

    @Override
    public void release() {
        super.release();
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.destroy();
        }
        this.apiCallback = null;
    }

    @Override
    public void bindRecord(RecordItem recordItem) {
        Intrinsics.checkNotNull(recordItem, "bean");
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.bind(recordItem);
        }
        apiCallback = this.apiCallback;
        CartoonEffectInfo item = apiCallback == null ? null : apiCallback.getItem();
        if (item != null) {
            String extId = recordItem.getExtId();
            if (extId == null) {
                extId = "";
            }
            item.setExtId(extId);
        }
        apiCallback = this.apiCallback;
        item = apiCallback == null ? null : apiCallback.getItem();
        if (item != null) {
            String id = recordItem.getId();
            if (id == null) {
                id = "";
            }
            item.setId(id);
        }
    }

    @Override
    public void play() {
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.play();
        }
    }

    @Override
    public void pause() {
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.pause();
        }
    }

    @Override
    public void onTapOpen() {
        FunCallback tracker;
        OverlayHost tracker2 = getTracker();
        Context context = tracker2 == null ? null : tracker2.getContext2();
        if (context != null) {
            // Marks privacy as accepted under the same pref file and key that needsPrivacy reads,
            // so later onStart calls skip the privacy screen for this context's preferences.
            CommonSharedPrefs.putBoolean("sp_play_game_name", context, "key_user_privacy", true);
            if (DeviceChecker.isSupported()) {
                tracker2 = getTracker();
                if ((tracker2 instanceof FunCallback)) {
                    tracker = (FunCallback) tracker2;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    tracker.showDialog();
                }
            } else {
                tracker2 = getTracker();
                if ((tracker2 instanceof FunCallback)) {
                    tracker = (FunCallback) tracker2;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    tracker.showAd();
                }
            }
        }
    }

    @Override
    public void onStart() {
        FunCallback tracker;
        OverlayHost tracker2 = getTracker();
        Context context = tracker2 == null ? null : tracker2.getContext2();
        if (context != null) {
            // Order matters: privacy is checked before device support, so an unsupported device
            // still sees the privacy screen first and only reaches showAd once privacy is
            // accepted.
            if (needsPrivacy(context)) {
                tracker2 = getTracker();
                if ((tracker2 instanceof FunCallback)) {
                    tracker = (FunCallback) tracker2;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    tracker.showPrivacy();
                }
            } else if (!DeviceChecker.isSupported()) {
                tracker2 = getTracker();
                if ((tracker2 instanceof FunCallback)) {
                    tracker = (FunCallback) tracker2;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    tracker.showAd();
                }
            } else {
                tracker2 = getTracker();
                if ((tracker2 instanceof FunCallback)) {
                    tracker = (FunCallback) tracker2;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    tracker.showDialog();
                }
            }
            // show() runs whichever screen was chosen above, and also when the host is not a
            // FunCallback; it is skipped only when there is no context.
            CartoonEffectPlayer apiCallback = this.apiCallback;
            if (apiCallback != null) {
                apiCallback.show();
            }
        }
    }

    @Override
    public void stop() {
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.stop();
        }
    }

    /**
     * Privacy is required only while the flag is on and the stored acceptance is false; true ^ x
     * is the same as !x, so a missing pref (default false) means the privacy screen is still owed.
     */
    public final boolean needsPrivacy(Context context) {
        if (FlagConfig.isPrivacyFlagOn()) {
            return true ^ CommonSharedPrefs.getBoolean("sp_play_game_name", context, "key_user_privacy", false);
        }
        return false;
    }

    @Override
    public void setTitle(String str) {
        String str2;
        CartoonEffectPlayer apiCallback = this.apiCallback;
        CartoonEffectInfo item;
        if (apiCallback == null) {
            item = null;
        } else {
            item = apiCallback.getItem();
        }
        if (item != null) {
            if (str == null) {
                str2 = "";
            } else {
                str2 = str;
            }
            item.setTitle(str2);
        }
    }

    @Override
    public void onRefresh() {
        String typeName;
        FunCallback tracker;
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback == null) {
            typeName = "";
        } else {
            typeName = apiCallback.getTypeName();
        }
        if (typeName == null) {
            typeName = "";
        }
        OverlayHost tracker2 = getTracker();
        if (tracker2 instanceof FunCallback) {
            tracker = (FunCallback) tracker2;
        } else {
            tracker = null;
        }
        if (tracker != null) {
            tracker.setText(typeName);
        }
    }

    @Override
    public void onHide() {
        CartoonEffectPlayer apiCallback = this.apiCallback;
        if (apiCallback != null) {
            apiCallback.hide();
        }
    }
}
