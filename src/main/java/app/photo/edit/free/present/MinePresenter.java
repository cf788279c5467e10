package app.photo.edit.free.present;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import bolts.Task;

import com.bramerel.edit.free.template.TemplateHistoryActivity;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.io.File;
import java.util.List;

import app.widget.CutoutEditActivity;

import app.music.MusicInfo;
import app.music.MusicPreviewLauncher;
import app.album.common.PhotoRequest;
import app.model.SquareError;
import app.photo.edit.free.bean.MineTemplateItem;
import app.photo.edit.free.category.model.Item;
import ads.feed.adapter.ShareDialogHelper;
import app.core.lib.common.StringDecoder;
import app.core.lib.common.data.live.ContentLiveData;
import app.cutout.template.cache.TemplateApi;
import app.core.lib.common.feature.template.listener.FeedItemListener;
import app.core.lib.common.model.content.detail.bean.ContentDetail;
import app.deeplink2.DeepLinkNavigation;
import app.ads.camera.module.bridge.EventTracker;
import app.cache.storage.TemplateCache;
import app.cache.storage.Throttle;
import app.core.lib.mvp.base.BaseView;
import app.core.lib.mvp.base.presenter.BaseFeedPresenter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MinePresenter extends BaseFeedPresenter implements FeedItemListener {
    public static final Companion Companion = new Companion(null);
    public CoroutineScope scope = CoroutineScopeKt.MainScope();
    @org.jetbrains.annotations.NotNull
    public final String TAG = StringDecoder.decode("");
    public boolean debug;
    public long timestamp;
    public ContentLiveData<Item> liveData;

    public static final void access$setLiveData$p(MinePresenter presenter, ContentLiveData contentLiveData) {
        presenter.liveData = contentLiveData;
    }

    public static final void access$setTimestamp$p(MinePresenter presenter, long timestamp) {
        presenter.timestamp = timestamp;
    }

    public static final boolean access$getDebug$p(MinePresenter presenter) {
        return presenter.debug;
    }

    public static final long access$getTimestamp$p(MinePresenter presenter) {
        return presenter.timestamp;
    }

    public static final String access$getTAG$p(MinePresenter presenter) {
        return presenter.TAG;
    }

    public static final ContentLiveData access$getLiveData$p(MinePresenter presenter) {
        return presenter.liveData;
    }

    @Override
    public void onItemClick(Item item2, boolean open) {
        Intrinsics.checkNotNullParameter(item2, StringDecoder.decode(""));

        Context context;
        BaseView host = getHost();
        if (host == null) {
            context = null;
        } else {
            context = host.getContext2();
        }
        Context returnOrMinix = context;
        if (returnOrMinix == null) {
            return;
        }
        String type2 = item2.getId();
        String queryParameter2 = open ? StringDecoder.decode("") : StringDecoder.decode("");
        EventTracker.logEventFull(StringDecoder.decode(""), null, null, queryParameter2, type2, null, null, null, null, null, null, null, null, null, null, null, null, 131046, null);
        if (open) {
            MineTemplateItem templateItem = new MineTemplateItem();
            templateItem.id = item2.getId();
            templateItem.thumb = item2.getThumb();
            templateItem.type = open ? StringDecoder.decode("") : StringDecoder.decode("");
            try {
                String iD = templateItem.id;
                Intrinsics.checkNotNullExpressionValue(iD, StringDecoder.decode(""));
                if (((int) Float.parseFloat(iD)) >= 100000) {
                    MusicPreviewLauncher.launch(returnOrMinix, MusicInfo.fromEntry(item2), StringDecoder.decode(""), false, 8, null);
                    return;
                }
            } catch (Exception e) {
            }
            ContentDetail presenterContext = item2.getPresenterContext();
            presenterContext.setPath(TemplateCache.Companion.getPath(item2.getId() == null ? "" : item2.getId()) + File.separator + StringDecoder.decode(""));
            CutoutEditActivity.startFromTemplate(returnOrMinix, templateItem, presenterContext);
            return;
        }
        Context $this$findActivity$iv = returnOrMinix;
        Activity activity = $this$findActivity$iv instanceof Activity ? (Activity) $this$findActivity$iv : null;
        if (activity == null) {
            return;
        }
        String localPath = item2.getLocalPath();
        if (localPath == null) {
            return;
        }
        PhotoRequest.Builder builder = new PhotoRequest.Builder();
        builder.setMaxCount(3);
        builder.setActivity(activity);
        builder.setPaths(CollectionsKt.listOf(localPath));
        builder.setShowCamera(false);
        builder.setCallback(new ShareDialogHelper());
        AlbumPreviewActivity.start(builder.build());
    }

    @Override
    public void release() {
        super.release();
    }

    public static final class Companion {

        public Companion() {
        }

        public final String getTitle(int type2) {
            switch (type2) {
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                default:
                    return StringDecoder.decode("");
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onClickItem(Item item2) {
        Intrinsics.checkNotNullParameter(item2, StringDecoder.decode(""));
        FeedItemListener.DefaultImpls.onClickItem(this, item2);
        String key = item2.getId();
        if (key == null) {
            return;
        }
        Task.callInBackground(() -> {
            return MinePresenter.catchNpeOrElse(key);
        });
    }

    public static final Unit catchNpeOrElse(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        TemplateApi.INSTANCE.fetchTemplate(key);
        return Unit.INSTANCE;
    }

    public final void openDetail(ContentDetail appContext) {
        Context s;
        if (!Throttle.isEnabled()) {
            return;
        }
        if (appContext == null) {
            return;
        }
        String adTitle = appContext.getName();
        String adCategory = appContext.getType();
        String adId = String.valueOf(appContext.getId());
        String adFeedId = appContext.getSource();
        String adPosId = appContext.getTarget();
        EventTracker.logEventDetailed(StringDecoder.decode(""), StringDecoder.decode(""), adTitle, adPosId, StringDecoder.decode(""), null, adCategory, adId, adFeedId, StringDecoder.decode(""), StringDecoder.decode(""), null, null, 6176, null);
        Uri jump = DeepLinkNavigation.INSTANCE.getUri(StringDecoder.decode("")).buildUpon().appendQueryParameter(StringDecoder.decode(""), String.valueOf(appContext.getId())).appendQueryParameter(StringDecoder.decode(""), appContext.getUrl()).appendQueryParameter(StringDecoder.decode(""), appContext.getName()).appendQueryParameter(StringDecoder.decode(""), appContext.getSource()).build();
        String jumpUrl = jump.toString();
        Intrinsics.checkNotNullExpressionValue(jumpUrl, StringDecoder.decode(""));
        if (this.debug) {
            Log.d(this.TAG, Intrinsics.stringPlus(StringDecoder.decode(""), jumpUrl));
        }
        BaseView it = getHost();
        if (it == null) {
            s = null;
        } else {
            Context context2 = it.getContext2();
            s = context2;
        }
        Context context3 = s;
        if (context3 == null) {
            return;
        }
        DeepLinkNavigation.DefaultImpls.navigate$default(DeepLinkNavigation.INSTANCE, jumpUrl, context3, null, 4, null);
    }

    public void loadContentList(ContentLiveData<Item> liveData) {
        this.liveData = liveData;
        CoroutineScope it = this.scope;
        if (it == null) {
            return;
        }
        Dispatchers dispatchers2 = Dispatchers.INSTANCE;

        @DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1", f = "MinePresenter.kt", l = {193, 199}, m = "invokeSuspend")
        final class RequestRefundCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                loaded: {
                    Exception error;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            ResultKt.throwOnFailure(result);
                            break loaded;
                        }
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        try {
                            Dispatchers dispatchers = Dispatchers.INSTANCE;
                            CoroutineDispatcher io = Dispatchers.getIO();
                            ClearCacheBlock clearCacheBlock = new ClearCacheBlock(null);
                            label = 1;
                            if (BuildersKt.withContext(io, clearCacheBlock, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    CoroutineDispatcher io = Dispatchers.getIO();
                    LoadListBlock loadListBlock = new LoadListBlock(null);
                    label = 2;
                    result = BuildersKt.withContext(io, loadListBlock, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                List list = (List) result;
                if (list == null) {
                    ContentLiveData contentLiveData = MinePresenter.access$getLiveData$p(MinePresenter.this);
                    if (contentLiveData != null) {
                        contentLiveData.setError(new SquareError(-998, ""));
                    }
                } else if (list.isEmpty()) {
                    ContentLiveData contentLiveData = MinePresenter.access$getLiveData$p(MinePresenter.this);
                    if (contentLiveData != null) {
                        contentLiveData.setEmpty();
                    }
                } else {
                    ContentLiveData contentLiveData = MinePresenter.access$getLiveData$p(MinePresenter.this);
                    if (contentLiveData != null) {
                        contentLiveData.setData(list);
                    }
                }
                MinePresenter.access$setLiveData$p(MinePresenter.this, null);
                return Unit.INSTANCE;
            }

            public RequestRefundCoroutine(Continuation<? super RequestRefundCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RequestRefundCoroutine((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((RequestRefundCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(it, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestRefundCoroutine(null));
    }

    public final void refresh() {
        asyncLoadFeed(true);
    }

    public static void asyncLoadFeed$default(MinePresenter minePresenter, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        minePresenter.asyncLoadFeed(z);
    }

    public final void asyncLoadFeed(boolean z) {
        launchInScope(new AsyncLoadFeed(z, this, null));
    }

    public final void openHistory() {
        BaseView it = getHost();
        if (it != null) {
            Context context2 = it.getContext2();
            if (context2 != null) {
                TemplateHistoryActivity.Companion.startActivity(context2);
            }
        }
    }

    public final void refreshView() {
        BaseView itn = getHost();
        FeedRefreshView feedRefreshView;
        if (itn instanceof FeedRefreshView) {
            feedRefreshView = (FeedRefreshView) itn;
        } else {
            feedRefreshView = null;
        }
        if (feedRefreshView != null) {
            feedRefreshView.refresh();
        }
    }
}
