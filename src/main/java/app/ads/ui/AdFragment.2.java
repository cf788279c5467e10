package app.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import com.mmxjandroid.txcameracts.R;
import app.widget.PermissionActivity;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.common.core.base.storage.FileUtils;
import app.common.core.base.storage.Picture;
import app.share.h5.H5ShareDialog;
import app.common.core.base.prefs.PrefsHelper;
import app.config4.FlagConfig;
import app.config2.HostConfig;
import app.ads.camera.module.ConfigState;
import app.common.core.base.image.save.StringUtils;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.StringDecryptor;
import app.common.core.ui.Layer2;
import bridge.api.ActionListener;
import bridge.api.PaymentListener;
import bridge.api.ResultCallback;
import bridge.api.ServiceHolder;
import app.camera.core.ui.web.bridge.AppContext2;
import app.camera.core.ui.web.contract.WebPageContract;
import app.pay.wechat.WechatPay;
import app.pay.wechat.WechatPayRes;
import app.share.wechat.ShareMedia;
import app.share.wechat.impl.WeChatHelper;
import app.cache.util.AppFacade;
import app.hook.core.PermissionRequester;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdFragment extends Layer2 implements WebPageContract {

    public String pageUrl;
    public boolean isFeatureOn;
    public AppContext2 appContext;
    public String hostTag;
    public TercelWebView webView;
    public boolean isReady;
    public String queryParam = "";
    public final Lazy lazyDelegate;
    public String prefKey;

    public static final class Companion {
        public Companion() {
        }

        public static final boolean isRapidClick(Companion companion) {
            return companion.checkRapid();
        }

        // 距上次调用不超过 1 秒即视为快速重复点击
        public final boolean checkRapid() {
            long now = System.currentTimeMillis();
            boolean isRapid = now - AdFragment.getLastClickTime() <= 1000L;
            AdFragment.setLastClickTime(now);
            return isRapid;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setContentView(R.layout.am);

        AppContext2 appCtx = new AppContext2();
        bindAppContext(appCtx);
        appContext = appCtx;

        this.isFeatureOn = this.isReady && FlagConfig.isEnabled()
                && DeviceChecker.isAvailable();

        if (!isCached()) {
            String keyName = isFeatureOn
                    ? StringDecryptor.decrypt("")
                    : StringDecryptor.decrypt("");
            this.prefKey = keyName;


            PrefsHelper.saveKey(keyName);
        }

//        拼接 url
        String url = new StringBuilder().append(HostConfig.getHostTag())
                .append(StringDecryptor.decrypt("")).append(this.queryParam)
                .append(StringDecryptor.decrypt("")).toString();
        this.pageUrl = url;

//        开始 webview 业务
        this.webView = (TercelWebView) findViewById(R.id.a5p);
        initWebView();

        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            ServiceHolder serviceHolder = ServiceHolder.INSTANCE;
            serviceHolder.register(new PermissionChecker2(hostActivity));

            ServiceHolder serviceHolder2 = ServiceHolder.INSTANCE;
            serviceHolder2.bind(new ActionListener() {

                @Override
                public void onShareDialog(String theme, String title, String text, String url, String preview) {
                    Intrinsics.checkNotNullParameter(theme, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(text, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(url, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(preview, StringDecryptor.decrypt(""));
                    H5ShareDialog dialog = new H5ShareDialog(theme, AdFragment.getSourceTag(AdFragment.this),
                            title, text, url, preview);
                    FragmentActivity resolvedActivity = hostActivity;
                    Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                    dialog.show(resolvedActivity);
                }
            });

            ServiceHolder serviceHolder3 = ServiceHolder.INSTANCE;
            serviceHolder3.setCallback(new ResultCallback() {

                @Override
                public boolean onImageUrl(String imageUrl) {
                    Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
                    try {
                        AdFragment.setCacheFile(AdFragment.this,
                                FileUtils.createFile(hostActivity, StringDecryptor.decrypt("")));
                        Bitmap bitmap = Glide.with(hostActivity)
                                .asBitmap()
                                .load(imageUrl)
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                        if (bitmap == null) {
                            return false;
                        }
                        StringUtils dialog = StringUtils.INSTANCE;
                        FragmentActivity resolvedActivity = hostActivity;
                        Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                        dialog.show(resolvedActivity, bitmap, AdFragment.getSourceTag(AdFragment.this));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                @Override
                public boolean onLocalPath(String filePath) {
                    Intrinsics.checkNotNullParameter(filePath, StringDecryptor.decrypt(""));
                    try {
                        Bitmap bitmap = StringUtils.INSTANCE.decodeFile(filePath);
                        if (bitmap == null) {
                            return false;
                        }
                        AdFragment.setCacheFile(AdFragment.this,
                                FileUtils.createFile(hostActivity, StringDecryptor.decrypt("")));
                        StringUtils dialog = StringUtils.INSTANCE;
                        FragmentActivity resolvedActivity = hostActivity;
                        Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                        dialog.show(resolvedActivity, bitmap, AdFragment.getSourceTag(AdFragment.this));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            });

            ServiceHolder serviceHolder4 = ServiceHolder.INSTANCE;
            serviceHolder4.setPaymentListener(new PaymentListener() {

                @Override
                public void onPay(String orderNo, String packageName, String signType, String amount, String currency, String status, String nonce, String timeStamp) {
                    Intrinsics.checkNotNullParameter(orderNo, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(packageName, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(signType, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(amount, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(currency, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(status, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(nonce, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(timeStamp, StringDecryptor.decrypt(""));
                    WechatPay instance = WechatPay.INSTANCE;
                    FragmentActivity resolvedActivity = hostActivity;
                    Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                    WechatPayRes request = new WechatPayRes(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            packageName, signType, amount, currency, status, nonce, timeStamp
                    );
                    instance.pay(resolvedActivity, request, new PayCallback(hostActivity));
                }

                @Override
                public boolean onPickPicture(String imageUrl, String title, String subtitle, String id, String publishTime) {
                    Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(subtitle, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(publishTime, StringDecryptor.decrypt(""));
                    AdFragment.setLabel(AdFragment.this, publishTime);
                    AdFragment.setSubtitle(AdFragment.this, title);
                    AdFragment.setIconUrl(AdFragment.this, subtitle);
                    AdFragment.setDesc(AdFragment.this, id);
                    AdFragment.setUrl(AdFragment.this, imageUrl);
                    Picture instance;

                    if (Picture.instance.count() >= 0) {
                        instance = Picture.instance;
                        FragmentActivity resolvedActivity = hostActivity;
                        Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                        return instance.open(resolvedActivity, imageUrl, title, subtitle, publishTime, id);
                    }
                    if (!AppFacade.isConnected()) {
                        FragmentActivity resolvedActivity2 = AdFragment.this.getActivity();
                        if (resolvedActivity2 != null) {
                            PermissionActivity.launch(resolvedActivity2, 4, "", true);
                        }
                    } else {
                        PermissionRequester.forActivity(hostActivity).requestPermissions(
                                hostActivity,
                                new String[]{
                                        StringDecryptor.decrypt(""),
                                        StringDecryptor.decrypt("")
                                },
                                AdFragment.getRequestCode(AdFragment.this)
                        );
                    }
                    return false;
                }

                @Override
                public void onShareImage(String imageUrl, String queryParam, String title) {
                    Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(queryParam, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
                    Bitmap icon = BitmapFactory.decodeResource(AdFragment.this.getResources(), R.mipmap.c);
                    WeChatHelper weChatHelper = WeChatHelper.INSTANCE.create();
                    FragmentActivity resolvedActivity = hostActivity;
                    Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
                    ShareMedia shareObj = ShareMedia.create(false, title, icon, imageUrl, queryParam);
                    Intrinsics.checkNotNull(shareObj, StringDecryptor.decrypt(""));
                    weChatHelper.share(resolvedActivity, shareObj, new PromptAction(hostActivity));
                }
            });
        }
        if (Intrinsics.areEqual(ConfigState.instance.isActive(), true)) {
            NewcomerGuideAdsManager manager = NewcomerGuideAdsManager.instance;
            manager.preload();
            NewcomerGuideAdsManager manager2 = NewcomerGuideAdsManager.instance;
            manager2.show();
        }

    }
}
