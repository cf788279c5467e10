package app.vip.center.equity.buy.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.credit.account.login.PhoneLoginActivity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.vip.buy.BuyCoroutine;
import app.vip.buy.GoodListRequestCoroutine;
import app.vip.center.equity.buy.RewardInfo;
import app.pay.wechat.PayResponse;
import app.pay.wechat.WechatPay;
import app.ads.camera.api.VipManager;
import app.network.connectivity.NetworkUtils;
import app.cache.storage.EventBus;
import app.cache.storage.RightsAndInterests;
import app.cache.storage.VipApi;
import app.ads.camera.module.StringDecryptor;
import app.base.core.widget.ToastUtils;

import app.cache.util.AppFacade;
import com.common.lib.mvp.base.BaseView;
import com.common.lib.mvp.base.IPresenter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.common.lib.mvp.base.presenter.BasePresenter;
import app.ui.loading.overlay.OverlayHost;

/**
 * 会员弹窗逻辑控制器
 * 负责处理会员购物逻辑、权益加载以及支付结果回调
 */
public final class VipEquityPresenter extends BasePresenter implements IPresenter {
    public IAPCommonApi.IAPCallback callback;
    public VipEquityPresenter.SwatchAdapter listener;
    public Function0<Unit> unitCallback;
    /**
     * 购买商品的存储库
     */
    public List<VipGoods> goods;
    /**
     * 是否是终身会员
     */
    public boolean lifetime;
    public int status;

    /**
     * 轮询检查会员权益的次数
     * 第一次10秒，第二次30秒，第三次1分钟，之后从本地缓存读取会员信息
     */
    public int retryCount;

    public interface SwatchAdapter{
        void apply(String value);
    }
    public final DelayHandler handler;

    static {
        // 预先解密字符串常量，结果不使用
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    {
        new ArrayList<>();
        WechatPay.INSTANCE.register(new PayResponse() {});
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new DelayHandler(this, mainLooper);
    }

    public static final void access$scheduleRetry(VipEquityPresenter presenter, boolean syncVip) {
        presenter.scheduleRetry(syncVip);
    }

    public static final void access$handleVip(VipEquityPresenter presenter, int type, long expireTime) {
        presenter.handleVip(type, expireTime);
    }

    public static final void access$setRetryCount$p(VipEquityPresenter presenter, int retryCount) {
        presenter.retryCount = retryCount;
    }

    public static final void access$setGoods$p(VipEquityPresenter presenter, List goods) {
        presenter.goods = goods;
    }

    public static final void access$setStatus$p(VipEquityPresenter presenter, int status) {
        presenter.status = status;
    }

    public static final void access$handleRecord(VipEquityPresenter presenter, RightsAndInterests record,
            IAPCommonApi.IAPCallback callback) {
        presenter.handleRecord(record, callback);
    }

    public static final DelayHandler access$getHandler$p(VipEquityPresenter presenter) {
        return presenter.handler;
    }

    public static final void access$loadGoods(VipEquityPresenter presenter) {
        presenter.loadGoods();
    }

    public static final int access$getStatus$p(VipEquityPresenter presenter) {
        return presenter.status;
    }

    /** Hears of a trial order that went through. */
    public interface BuyListener {
        void onResult(String orderId);
    }

    public BuyListener buyListener;
    /** The dialog the page is shown in, if any; it is closed when a purchase cannot start. */
    public Object dialogPresenter;

    public final BuyListener getBuyListener() {
        return buyListener;
    }

    public final void setBuyListener(BuyListener listener) {
        this.buyListener = listener;
    }

    public final Object getViewModelDialogPresenter() {
        return dialogPresenter;
    }

    public final void setViewModelDialogPresenter(Object dialog) {
        this.dialogPresenter = dialog;
    }

    /** The page's view as the listener of payment results (a {@code ResultListener}), or null. */
    public final Object getErrorInfo() {
        return getView();
    }

    public static final void setPayState(VipEquityPresenter presenter, int state) {
        presenter.status = state;
    }

    public static final void updateGoods(VipEquityPresenter presenter, List<VipGoods> goods) {
        presenter.goods = goods;
    }

    public static final DelayHandler getHandler(VipEquityPresenter presenter) {
        return presenter.handler;
    }

    /** The rights check under the name the state-polling handler calls it (see checkRights$default). */
    public static void fetchRights$default(VipEquityPresenter presenter, boolean syncVip,
            IAPCommonApi.IAPCallback callback, int mask, Object marker) {
        checkRights$default(presenter, syncVip, callback, mask, marker);
    }

    public static int retryCount(VipEquityPresenter presenter) {
        return presenter.retryCount;
    }

    public static void setRetryCount(VipEquityPresenter presenter, int retryCount) {
        presenter.retryCount = retryCount;
    }

    /** Polling the state is over: the goods are loaded as they are. */
    public static void giveUp(VipEquityPresenter presenter) {
        presenter.loadGoods();
    }

    /**
     * Handler of the presenter's delayed jobs: arg1 1000 asks the server for the rights again
     * (arg2 1 also syncs the VIP state, 2 only refreshes), arg1 2000 loads the goods once the
     * first-open prompt has passed.
     */
    public static final class DelayHandler extends Handler {
        public final VipEquityPresenter presenter;

        public DelayHandler(VipEquityPresenter presenter, Looper looper) {
            super(looper);
            this.presenter = presenter;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.arg1 == 1000) {
                int arg2 = message.arg2;
                if (arg2 == 1) {
                    VipEquityPresenter.checkRights$default(this.presenter, true, null, 2, null);
                } else if (arg2 == 2) {
                    VipEquityPresenter.checkRights$default(this.presenter, false, null, 2, null);
                }
            } else if (message.arg1 == 2000) {
                VipEquityPresenter.access$loadGoods(this.presenter);
            }
        }
    }

    /** Reads the user's rights from the VIP server (off the main thread). */
    public static final class VipRecordFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super RightsAndInterests>, Object> {
        public int label;

        public VipRecordFetcher(Continuation<? super VipRecordFetcher> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return VipApi.suspended.getValue();
            }
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new VipRecordFetcher((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super RightsAndInterests> continuation) {
            return ((VipRecordFetcher) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public static void checkRights$default(VipEquityPresenter presenter, boolean syncVip,
            IAPCommonApi.IAPCallback callback, int mask, Object marker) {
        presenter.checkRights(syncVip, (mask & 2) != 0 ? null : callback);
    }

    /**
     * 资源释放
     */
    @Override
    public void release() {
        super.release();
        this.handler.removeCallbacksAndMessages(null);
    }

    public void checkVipPrompt() {
        OverlayHost host = this.getHost();
        Context context;
        if (host == null) {
            context = null;
        } else {
            context = host.getContext2();
        }

        if (context == null) {
            return;
        }
        final String prefsName = StringDecryptor.decrypt("");
        final String promptKey = StringDecryptor.decrypt("");

        boolean shouldPrompt = CommonSharedPrefs.getBoolean(
                prefsName, context,
                promptKey,
                true
        );

        if (shouldPrompt) {
            Message message = Message.obtain();
            message.arg1 = 2000;
            this.handler.sendMessage(message);
            CommonSharedPrefs.putBoolean(
                    prefsName, context,
                    promptKey,
                    false
            );
        } else {
            this.loadGoods();
        }
    }

    public final SwatchAdapter getSwatchAdapter(){
        return this.listener;
    }

    public final void setCallback(IAPCommonApi.IAPCallback callback){
        this.callback = callback;
    }

    public final IAPCommonApi.IAPCallback getCallback(){
        return this.callback;
    }

    public final void setUnitCallback(Function0<Unit> callback){
        this.unitCallback = callback;
    }

    public final void setSwatchAdapter(VipEquityPresenter.SwatchAdapter adapter){
        this.listener = adapter;
    }

    /**
     * 加载商品列表
     */
    public final void loadGoods() {
        OverlayHost host = this.getHost();
        Context hostContext = null;
        if (host == null) {
            hostContext = null;
        } else {
            hostContext = host.getContext2();
        }

        if (hostContext == null) {
            return;
        }

        GoodListRequestCoroutine procedure = new GoodListRequestCoroutine(hostContext, this, null);
        launch(procedure);
    }

    public final boolean hasPayMode(String id) {
        boolean result = false;
        if (this.goods != null) {
            Iterator iterator = this.goods.iterator();

            while(iterator.hasNext()) {
                VipGoods good = (VipGoods)iterator.next();
                if (Intrinsics.areEqual(good.getGoodsId(), id)) {
                    String payMode = good.getExtra() == null ? null : good.getExtra().getPayMode();
                    if (Intrinsics.areEqual(payMode, StringDecryptor.decrypt(""))) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    public final String getBindGoodsId(String goodsId) {
        if (this.goods != null) {
            Iterator iterator = this.goods.iterator();

            while(iterator.hasNext()) {
                VipGoods good = (VipGoods)iterator.next();
                if (Intrinsics.areEqual(good.getGoodsId(), goodsId)) {
                    GoodsExtra extra = good.getExtra();
                    if (extra == null) {
                        continue;
                    }
                    return extra.getBindGoodsId();
                }
            }
        }
        return "";
    }



    /**
     * 检查用户的会员权益是否变更
     * 更新UI，权益信息以服务器结果为主
     */
    public final void checkRights(final boolean syncVip, final IAPCommonApi.IAPCallback callback) {
        // 获取当前宿主上下文
        OverlayHost host = this.getHost();
        Context context = host == null ? null : host.getContext2();
        if (context == null) return;

        // 校验不通过时提示并返回
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(
                    context,
                    AppFacade.getContext().getString(R.string.as5)
            );
            return;
        }

        /**
         * 用户权益验证协程：请求服务器最新的会员记录
         */
        @DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$checkRights$1", f = "VipEquityPresenter.kt", l = 524, m = "invokeSuspend")
        final class CheckRightsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            CheckRightsCoroutine(Continuation<? super CheckRightsCoroutine> continuation) {
                super(2, (Continuation)continuation);
            }

            @Override
            public final Object invokeSuspend(Object data) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch(this.label) {
                    case 0:
                        ResultKt.throwOnFailure(data);

                        try {
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            VipRecordFetcher fetcher = new VipRecordFetcher(null);
                            this.label = 1;
                            data = BuildersKt.withContext(ioDispatcher, fetcher, this);
                            if (data == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        } catch (Exception e) {
                            scheduleRetry(syncVip);
                            return Unit.INSTANCE;
                        }
                        break;
                    case 1:
                        try {
                            ResultKt.throwOnFailure(data);
                        } catch (Exception e) {
                            scheduleRetry(syncVip);
                            return Unit.INSTANCE;
                        }
                        break;
                    default:
                        throw new IllegalStateException(StringDecryptor.decrypt(""));
                }

                try {
                    RightsAndInterests record = (RightsAndInterests)data;
                    if (record != null && record.getType() == 1) {
                        handleRecord(record, callback);
                        if (syncVip) {
                            handleVip(record.getType(), record.getExpireTime());
                        }

                        retryCount = 0;
                        return Unit.INSTANCE;
                    }

                    scheduleRetry(syncVip);
                } catch (Exception e) {
                    scheduleRetry(syncVip);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>)(Continuation)(new CheckRightsCoroutine((Continuation)continuation));
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((CheckRightsCoroutine)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // 启动协程：拉取会员记录
        launch(new CheckRightsCoroutine(null));
    }

    /**
     * 处理会员状态变更
     * @param type 会员类型
     * @param expireTime 到期时间戳
     */
    public final void handleVip(int type, long expireTime) {
        // 类型为 1、当前非会员且状态不为 2 时，引导用户登录
        if (type == 1 && !VipManager.INSTANCE.isVip() && VipManager.INSTANCE.getVipStatus() != 2) {
            OverlayHost host = this.getHost();
            Context context = host == null ? null : host.getContext2();
            if (context == null) return;
            PhoneLoginActivity.startActivity(
                    context,
                    Boolean.valueOf(VipManager.INSTANCE.isLoggedIn())
            );
        }

        // 发送事件通知：更新会员权益内容
        if (type == 1) {
            EventBus.post(new EventBus.Event<>(6));
        }

        // 检查激活状态标记
        if (VipManager.INSTANCE.getVipStatus() != 2) {
            // 执行回调
            if (unitCallback != null) {
                unitCallback.invoke();
            }
        }
    }

    public final void buy(final Context context, int payType, final String goodsId, final IAPCommonApi.IAPCallback callback) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(goodsId, StringDecryptor.decrypt(""));

        // 验证是否已为终身用户
        if (lifetime) {
            String msg = context.getString(R.string.bh);
            ToastUtils.show(context, msg);
            if (callback != null) {
                callback.onResult(IAPResult.fail(msg));
            }
            return;
        }

        // 核心支付逻辑校验
        boolean hasPayMode = hasPayMode(goodsId);
        String bindGoodsId = hasPayMode ? getBindGoodsId(goodsId) : null;
        boolean isRewardReadRequired = hasPayMode && bindGoodsId != null && bindGoodsId.length() > 0;

        // 权限与激励校验：若需要观看激励但条件未满足，则拦截
        if (isRewardReadRequired && !RewardInfo.INSTANCE.isRewardValid(context, goodsId)) {
            ToastUtils.show(
                    context,
                    StringDecryptor.decrypt("")
            );
            return;
        }

        // 启动协程：执行商品购买流程
        launch(new BuyCoroutine(context, callback, this, payType, goodsId, hasPayMode, bindGoodsId, isRewardReadRequired, null));
    }

    /**
     * 处理会员记录信息
     */
    public final void handleRecord(RightsAndInterests record, IAPCommonApi.IAPCallback callback) {
        HashMap<String, Object> result = new HashMap<String, Object>();

        // 到期时间距今超过十年视为终身会员
        if (record.getExpireTime() - System.currentTimeMillis() > 315_360_000_000L) {
            lifetime = true;
            result.put(StringDecryptor.decrypt(""), 1);
        } else {
            result.put(StringDecryptor.decrypt(""), 0);
        }

        if (callback != null) {
            callback.onResult(IAPResult.success(result));
        }
    }

    /**
     * 计划一次延迟重试轮询
     * 三次重试之后从本地缓存读取会员数据并复位计数
     */
    public final void scheduleRetry(boolean syncVip) {
        Message msg = Message.obtain();
        msg.arg1 = 1000;
        msg.arg2 = syncVip ? 1 : 2;

        // 根据重试次数调整延时策略
        switch (retryCount) {
            case 0:
                handler.sendMessageDelayed(msg, 10_000);
                retryCount++;
                break;
            case 1:
                handler.sendMessageDelayed(msg, 30_000);
                retryCount++;
                break;
            case 2:
                handler.sendMessageDelayed(msg, 60_000);
                retryCount++;
                break;
            default:
                // 重试次数用尽：直接从本地读取并刷新状态
                long expireTime = CommonSharedPrefs.getLong(
                        StringDecryptor.decrypt(""),
                        AppFacade.getContext(),
                        StringDecryptor.decrypt(""),
                        0L
                );
                int vipType = CommonSharedPrefs.getInt(
                        StringDecryptor.decrypt(""),
                        AppFacade.getContext(),
                        StringDecryptor.decrypt(""),
                        0
                );
                if (syncVip) {
                    handleVip(vipType, expireTime);
                }
                // 计数器复位
                retryCount = 0;
        }
    }
}
