/*
 * A paging list of wallpaper videos shares one ExoPlayer and one inflated player view (a
 * TextureView plus a play icon) across all pages. When the PagerLayoutManager reports a settled
 * page, selectPage moves that view into the page's holder and prepares the item's proxied URL.
 * When a page is swiped away, the player is detached and stopped. When fewer than five items
 * remain past the visible page, the refresh listener fires once, and setData allows it again. A
 * single tap flips between paused (icon shown) and playing; setOnBackground does the same and also
 * blocks new playback.
 */
package com.bramerel.edit.free.wallpaper.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;

import app.data.content.R;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.data.content.core.wallpaper.adapter.WallpaperPlaylistAdapter;
import app.data.content.core.wallpaper.adapter.OnViewPagerListener;
import app.cache4.ProxyCacheManager;
import app.cache.storage.ScreenUtils;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.util.ToastUtils;

import app.cache.util.AppFacade;

/**
 * 列表播放view
 * 该view利用exoplayer初始化播放器，采用固定TextureView进行播放，并作为该view的子view
 * 在列表的onpageSelect方法中回调时，需要将播放的view放进所在recycleview position的holder里面播放
 */
public class AliyunListPlayerView extends FrameLayout {

    /**
     * Created on the first foreground selectPage; it turns each item URL into the proxied URL that
     * the player actually loads.
     */
    private ProxyCacheManager proxyCacheManager;

    /**
     * Holds the list given to the adapter in setData; selectPage checks positions against its size
     * before indexing.
     */
    private List<WallpaperItem> videoListBeans;

    private static final String TAG = StringDecryptor.decode("IAZQLBgPJlAmGTEGWCwIEzxQMBo=");

    /**
     * Inflated with no parent, so it can be moved between holders; it must be removed from its
     * current FrameLayout parent before being added to another, because a view can have only one
     * parent.
     */
    private View playerView;

    private TextureView textureView;

    private ImageView coverImage;

    /**
     * Built once in playUrl, which init calls with an empty URL; release() nulls it, and the next
     * playUrl would build a new one.
     */
    private SimpleExoPlayer player;

    private GestureDetector gestureDetector;

    private RecyclerViewEmptySupport recyclerView;
    private PagerLayoutManager layoutManager;
    private WallpaperPlaylistAdapter adapter;
    /**
     * Page treated as playing; set by setPosition, by onAction from the first visible item, and by
     * onSelect.
     */
    private int currentPosition;

    // 已释放的页面位置，-1表示没有
    private int pendingPosition = -1;

    // 是否处于后台，处于后台时不播放视频
    private boolean onBackground;

    // 是否显示了封面，若封面没有显示，则播放或者暂停
    private boolean showCover;

    // 视频尺寸是否准备完成，用于调整视图大小
    private boolean videoSizeReady = false;
    /**
     * Size of the first video the player reports; updateVideoSize scales the texture from these
     * values.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Also decides whether playback errors show a toast.
     */
    private int orientation = OrientationHelper.VERTICAL;

    private OnPageSelectListener onPageSelectListener;

    private OnRefreshListener onRefreshListener;

    // 是否正在加载数据，标识开始加载数据了，不要重复处理刷新
    private boolean loadBegin;
    // 表示是否已经加载完所有的数据了，不需要重复加载
    private boolean loadingComplete;

    /**
     * Only the READY state and errors are acted on; READY hides the current holder's cover so the
     * first decoded frame is visible.
     */
    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_ENDED:
                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_READY:
                    // The player is built in init before initRecyclerView runs, so this guard
                    // covers a callback that arrives before the list exists.
                    if (recyclerView == null) break;
                    // Returns null when the page is not laid out, and then no cover is hidden.
                    WallpaperPlaylistAdapter.PlaylistViewHolder ho = (WallpaperPlaylistAdapter.PlaylistViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
                    if (ho != null) {
                        ho.getCover().setVisibility(GONE);
                    }
                    break;
                case Player.STATE_IDLE:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // In horizontal orientation, errors pass without a message.
            if (orientation == OrientationHelper.VERTICAL) {
                ToastUtils.show(AppFacade.getContext(), StringDecryptor.decode("hOCZvdDcj53khdXP1unhicWOssXsj6nbhObn0fr4"));
            }
        }
    }

    /**
     * init runs everything the public setters rely on, so the adapter, layout manager and player
     * exist once construction returns.
     */
    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化全局可用的控件及数据
        init();
    }

    // 设置数据
    public void setData(List<WallpaperItem> datas) {
        // Clearing both flags lets onAction and onSelect request another refresh after new data
        // arrives.
        loadingComplete = false;
        loadBegin = false;
        if (adapter != null) {
            adapter.setList(datas);
            adapter.notifyDataSetChanged();
            videoListBeans = datas;
        }
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    public void setOnRefreshDataListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    // 当处于后台的时候
    public void setOnBackground(boolean background) {
        // While true, selectPage still attaches the player view but does not start playback;
        // showCover pauses the current video.
        this.onBackground = background;

        if (background) showCover();
        else hideCover();
    }

    public void setOriginal(int orientation) {
        this.orientation = orientation;
        // The toast rule in PlayerEventListener uses the stored value even when no layout manager
        // exists yet.
        if (layoutManager != null) {
            layoutManager.setOrientation(orientation);
        }
    }

    public void setPosition(int position) {
        if (recyclerView != null) {
            // Scrolling is off on the layout manager during the jump. Because currentPosition is
            // set directly, a later onSelect for this position returns early unless onToggle
            // marked it pending.
            layoutManager.setScrollEnabled(false);
            recyclerView.scrollToPosition(position);
            currentPosition = position;
            layoutManager.setScrollEnabled(true);
        }
    }

    public void setSoundEnable(boolean enable) {
        if (player == null) return;
        // Volume 1 is full and 0 mutes; the track stays decoded either way.
        if (enable) player.setVolume(1);
        else player.setVolume(0);
    }

    private void initViews() {
        playerView = LayoutInflater.from(getContext()).inflate(R.layout.view_wall_paper_begin, null);
        coverImage = playerView.findViewById(R.id.iv_play_icon);
        textureView = playerView.findViewById(R.id.list_player_textureview);
        // Every callback is empty. Returning true from onSurfaceTextureDestroyed lets the
        // TextureView release the SurfaceTexture itself.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // Only a confirmed single tap, one not followed by a second tap, toggles playback.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                return true;
            }


            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps the rest of the gesture flowing to this
                // touch listener, so the tap can be recognised.
                return true;
            }
        });
        playerView.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });
    }

    private void initRecyclerView() {
        // Inflated into this view, so the list fills the FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wall_paper_scroll, this, true);
        recyclerView = view.findViewById(R.id.list_player_recyclerview);
        recyclerView.setHasFixedSize(true);
        // initLayoutManager must have run first, or a null manager would be set here.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(view.findViewById(R.id.rl_empty_view));
        adapter = new WallpaperPlaylistAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void notifyRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    // 释放播放器资源
    public void release() {
        // Stops and detaches first, then unbinds the texture and frees the codec; the field is
        // nulled so later calls see no player.
        detachAndStop();
        if (player != null) {
            player.clearVideoSurface();
            player.release();
            player = null;
        }
    }

    /**
     * stop() keeps the player instance reusable; playUrl's next prepare loads a new source into
     * it.
     */
    private void detachAndStop() {
        // 从父窗口移除，并停止播放
        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(playerView);
        }
        if (player != null) {
            player.stop();
        }
    }

    private void init() {
        // The order matters: playUrl binds the player to textureView, which initViews creates, and
        // initRecyclerView installs the layout manager built just before it.
        initViews();
        // With an empty URL, playUrl only builds and configures the player, then returns.
        playUrl("");
        initLayoutManager();
        initRecyclerView();
    }

    // 播放或者暂停视频的切换
    public void togglePlay() {
        // showCover true means paused, so a tap resumes; otherwise it pauses.
        if (showCover) {
            hideCover();
        } else {
            showCover();
        }
    }

    public void hideCover() {
        showCover = false;
        coverImage.setVisibility(GONE);
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Sizes the texture so it covers the player view while keeping the video's aspect ratio. For
     * example, a 1080x1920 video (ratio 0.5625) in a 1080x2400 view needs 1920 at full width,
     * which is below 2400, so the width becomes 2400*0.5625=1350 and the texture is 1350x2400,
     * overflowing sideways.
     */
    private void updateVideoSize() {
        if (videoWidth == 0 && videoHeight == 0) return;
        float aspectRation = videoWidth * 1.0f / videoHeight;
        int width = playerView.getWidth();
        int height = playerView.getHeight();
        if (width <= 0) {
            // Before layout the view reports zero width, so a square with the side from
            // ScreenUtils.setVideoWidth is used as the starting box.
            width = height = ScreenUtils.setVideoWidth(this.getContext());
            // This local shadows the field; it is the height the texture would need at full box
            // width.
            int videoWidth = (int) (width / aspectRation);
            if (videoWidth < height) {
                width = (int) (height * aspectRation);
            } else {
                height = videoWidth;
            }
        } else {
            int videoWidth = (int) (width / aspectRation);
            if (videoWidth < height) {
                width = (int) (height * aspectRation);
            } else {
                height = videoWidth;
            }
        }

        // Only the texture's params change; the player view keeps its own size and crops the
        // overflow.
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        textureView.setLayoutParams(layoutParams);
    }

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The suppression covers setOrientation receiving a plain int orientation.
     */
    @SuppressLint("WrongConstant")
    private void initLayoutManager() {
        // 设置滑动辅助工具
        if (layoutManager == null) {
            layoutManager = new PagerLayoutManager(getContext());
            layoutManager.setItemPrefetchEnabled(true);
            layoutManager.setOrientation(orientation);
        }

        // The page listener is attached only when isPagerReady reports true; otherwise no page
        // callbacks reach this view.
        if (layoutManager.isPagerReady()) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onAction() {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // -1 means nothing is visible, so the previous position is kept.
                    if (firstVisibleItemPosition != -1) currentPosition = firstVisibleItemPosition;
                    // 如果下面的数据少于5条，并且没有正在加载，也没有全部加载，则去刷新
                    if (adapter.getItemCount() - firstVisibleItemPosition < 5 && !loadBegin && !loadingComplete) {
                        loadBegin = true;
                        notifyRefresh();
                    }
                    // 第一次要确保播放第一个视频
                    selectPage(currentPosition);
                    // Clears any page marked stopped by onToggle, since selectPage has just
                    // reattached the player.
                    pendingPosition = -1;
                }

                @Override
                public void onSelect(int position, boolean isNext, View view) {
                    // A repeated callback for the page already playing is ignored, unless onToggle
                    // stopped it; in that case it falls through and playback restarts.
                    if (currentPosition == position && pendingPosition != position) {
                        return;
                    }

                    // 判断剩余不足5条时，并且数据没有加载，也没有加载完，就进行加载数据
                    if (adapter.getItemCount() - position < 5 && !loadBegin && !loadingComplete) {
                        loadBegin = true;
                        notifyRefresh();
                    }
                    selectPage(position);
                    currentPosition = position;
                    if (onPageSelectListener != null) onPageSelectListener.onPageSelect(position);
                }

                @Override
                public void onToggle(boolean isNext, int position, View view) {
                    // 停止当前播放并显示封面
                    if (currentPosition == position) {
                        // The current page is leaving, so playback stops and its holder's cover is
                        // shown instead of a blank frame.
                        pendingPosition = position;
                        detachAndStop();
                        WallpaperPlaylistAdapter.PlaylistViewHolder holder = (WallpaperPlaylistAdapter.PlaylistViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                        if (holder != null) {
                            holder.getCover().setVisibility(VISIBLE);
                        }
                    }
                }
            });
        }
    }

    private void selectPage(int position) {
        // Out-of-range positions, such as -1 from an empty list, do nothing.
        if (position < 0 || position >= videoListBeans.size()) return;
        // Selecting a page always starts in the playing state, so the play icon is hidden.
        showCover = false;

        coverImage.setVisibility(GONE);
        WallpaperPlaylistAdapter.PlaylistViewHolder holder = (WallpaperPlaylistAdapter.PlaylistViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        ViewParent parent = playerView.getParent();
        // Removes the view from the previous page's holder before reparenting.
        if (parent instanceof FrameLayout) ((ViewGroup) parent).removeView(playerView);
        if (holder != null) {
            holder.getContainer().setBackgroundColor(Color.parseColor(StringDecryptor.decode("QloJZV1RWgll")));
            // Index 0 puts the video beneath the holder's other children, so its cover can overlay
            // the video until READY hides it.
            holder.getContainer().addView(playerView, 0);
        }

        if (!onBackground) {
            WallpaperItem videoInfo = videoListBeans.get(position);
            if (proxyCacheManager == null) {
                proxyCacheManager = new ProxyCacheManager();
            }
            if (videoInfo != null) {
                // Each selection prepares a fresh source, replacing whatever the player held.
                playUrl(proxyCacheManager.getProxyUrl(videoInfo.getUrl()));
                player.setPlayWhenReady(true);
            }
        }
    }

    private void playUrl(String videoUrl) {
        // Listeners and the texture are bound only at creation, so repeated calls never stack
        // duplicate listeners.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoTextureView(textureView);
            player.addListener(new PlayerEventListener());
            // 在播放第一次的时候获取视频的宽高进行动态调整的监听
            player.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    // Only the first reported size is applied; videoSizeReady is set once and not
                    // cleared here, so later videos reuse that layout.
                    if (videoSizeReady) return;
                    videoSizeReady = true;
                    videoWidth = width;
                    videoHeight = height;
                    updateVideoSize();
                }
            });

            // Loops the current video endlessly, so STATE_ENDED never leads to any action.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }

        // The init call stops here, with the player built but no media prepared.
        if (videoUrl.isEmpty()) return;

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), AppFacade.getUserAgent());

        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));
        // prepare replaces the current source and begins buffering; playback starts once
        // playWhenReady is true.
        player.prepare(source);
    }

    public void showCover() {
        showCover = true;
        coverImage.setVisibility(VISIBLE);
        // Pausing keeps the loaded media and position, so hideCover resumes where it stopped.
        if (player != null) player.setPlayWhenReady(false);
    }
}
