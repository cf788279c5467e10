package album.portrait;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;

import album.ui.preview.AlbumBucketPanel;
import app.album.common.ImageStore;
import app.album.listener.PortraitStyle;
import app.gallery.guide.item.listener.GalleryDataListener;
import app.gallery.guide.item.model.GalleryType;
import app.base.core.widget.ToastUtils;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.media.select.host.MediaSelectHost;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The photo picker page: the album page ({@link AlbumPortraitFragment}) under a bar with the back
 * and done buttons. It hosts the album page: photos picked or tapped, the camera tile and the crop
 * go to the pick's selector ({@code app.album.common.AlbumSharedData}), which hands them to the caller.
 * A tap on the title opens the gallery's albums ({@link AlbumBucketPanel}); the page then shows the
 * chosen album's photos.
 */
public final class MediaSelectFragment extends Fragment implements com.gallery.album.picker.host.AlbumPickerHost {
    public static final Companion companion = new Companion(null);
    static final int REQUEST_CAMERA = 2000;
    static final int REQUEST_CROP = 5000;
    static final String PAGE_TAG = "album_portrait";
    static final String BUCKETS_KEY = "MediaSelectBuckets";

    public AlbumBucketPanel bucketPanel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final MediaSelectFragment newInstance() {
            return new MediaSelectFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_select_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_media_select_back).setOnClickListener(v -> handleBack());
        view.findViewById(R.id.tv_media_select_done).setOnClickListener(v -> finishPick());
        AlbumPortraitFragment page = getPage();
        if (page == null) {
            page = AlbumPortraitFragment.Companion.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_media_select_page, page, PAGE_TAG).commitNow();
        }
        page.setPresenter(this);
        updateDone();
        bucketPanel = new AlbumBucketPanel(R.id.fl_media_select_buckets, requireContext(), getChildFragmentManager());
        // No album is chosen at first: the title reads "recent" while the page shows every photo.
        bucketPanel.selectedPosition = -1;
        bucketPanel.bindTitle(view.findViewById(R.id.tv_media_select_album));
        bucketPanel.setCallback(new AlbumBucketPanel.EventTracker() {
            @Override
            public void onExpanded() {
            }

            @Override
            public void onCollapsed() {
            }

            @Override
            public void onPositionChanged(int pos) {
            }

            @Override
            public void onItemSelected(int index) {
                showAlbum(index);
            }

            @Override
            public boolean shouldSelectId(long bucketId) {
                return true;
            }
        });
        app.ads.camera.module.media.notification.GalleryMediaRepository gallery = app.ads.camera.module.media.notification.GalleryMediaRepository.getInstance();
        gallery.addListener(BUCKETS_KEY, new GalleryDataListener() {
            @Override
            public void onType(GalleryType type) {
                if (type == GalleryType.ALBUMSET && bucketPanel != null && isAdded()) {
                    bucketPanel.setAlbumItems(gallery.copyAlbumList());
                }
            }
        });
        gallery.load(GalleryType.ALBUMSET, 0L);
    }

    @Override
    public void onDestroyView() {
        app.ads.camera.module.media.notification.GalleryMediaRepository.getInstance().removeListener(BUCKETS_KEY);
        bucketPanel = null;
        super.onDestroyView();
    }

    /** The page shows the photos of the album at index of the panel's list. */
    public final void showAlbum(int index) {
        app.album.common.AlbumSharedData selector = selector();
        if (bucketPanel == null || selector == null || index < 0 || index >= bucketPanel.albumItems.size()) {
            return;
        }
        if (selector.getStyle() instanceof PortraitStyle) {
            ((PortraitStyle) selector.getStyle()).showBucket(bucketPanel.albumItems.get(index).getBucketId());
        }
    }

    public final AlbumPortraitFragment getPage() {
        return (AlbumPortraitFragment) getChildFragmentManager().findFragmentByTag(PAGE_TAG);
    }

    private static app.album.common.AlbumSharedData selector() {
        return ImageStore.INSTANCE.getPresenter();
    }

    /** The most photos this pick takes. */
    private static int maxCount() {
        app.album.common.AlbumSharedData selector = selector();
        GuideConfig config = selector == null ? null : selector.getConfig();
        return config == null ? 1 : Math.max(1, config.getMax());
    }

    @Override
    public int getSelectedCount() {
        app.album.common.AlbumSharedData selector = selector();
        return selector == null ? 0 : selector.getSelectedPictures().size();
    }

    @Override
    public boolean isSelectEnabled() {
        return maxCount() > 1 && getSelectedCount() >= maxCount();
    }

    @Override
    public void onPictureSelected(AdView picture) {
        app.album.common.AlbumSharedData selector = selector();
        Activity activity = getActivity();
        if (selector == null || activity == null) {
            return;
        }
        if (maxCount() <= 1) {
            selector.handleImage(activity, picture.path);
            return;
        }
        selector.addPicture(picture, activity);
        AlbumPortraitFragment page = getPage();
        if (page != null) {
            page.addSelectedPicture(selector.getSelectedIds(), picture);
            page.updateSelectedPictures(selector.getSelectedIds());
        }
        updateDone();
    }

    @Override
    public void onPictureDeleted(AdView picture) {
        app.album.common.AlbumSharedData selector = selector();
        if (selector == null) {
            return;
        }
        selector.removePicture(picture);
        AlbumPortraitFragment page = getPage();
        if (page != null) {
            page.updateSelectedPictures(selector.getSelectedIds());
        }
        updateDone();
    }

    /** A tap on a photo picks it, or in a pick of several, picks or drops it. */
    @Override
    public void showPictures(ArrayList<AdView> pictures, int position, String title) {
        app.album.common.AlbumSharedData selector = selector();
        if (selector == null || position < 0 || position >= pictures.size()) {
            return;
        }
        AdView picture = pictures.get(position);
        if (maxCount() > 1 && selector.indexOfId(picture.getId()) >= 0) {
            onPictureDeleted(picture);
        } else if (isSelectEnabled()) {
            onRequestClose();
        } else {
            onPictureSelected(picture);
        }
    }

    @Override
    public void onOpenCamera() {
        Activity activity = getActivity();
        if (activity instanceof MediaSelectHost) {
            ((MediaSelectHost) activity).openCamera();
        }
    }

    @Override
    public void onRequestClose() {
        ToastUtils.show(requireContext(), getString(R.string.album_pick_limit, maxCount()));
    }

    private void updateDone() {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView done = view.findViewById(R.id.tv_media_select_done);
        done.setVisibility(maxCount() > 1 ? View.VISIBLE : View.GONE);
        done.setEnabled(getSelectedCount() > 0);
        done.setText(getString(R.string.media_select_done, getSelectedCount(), maxCount()));
    }

    private void finishPick() {
        app.album.common.AlbumSharedData selector = selector();
        Activity activity = getActivity();
        if (selector != null && activity != null) {
            selector.finishPick(activity, new ArrayList<>(selector.getSelectedPictures()), false);
        }
    }

    /** The back button and key: a pick left without a photo. */
    public void handleBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = data == null ? null : pathOf(data);
        if (path == null || getActivity() == null) {
            return;
        }
        AdView picture = new AdView(getActivity());
        picture.path = path;
        picture.file = new File(path);
        picture.id = path.hashCode();
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The photo just taken: picked as a tap on it would, and the gallery read again.
            app.album.common.AlbumSharedData selector = selector();
            if (selector != null) {
                selector.getStyle().onPathChanged(path);
            }
            onPictureSelected(picture);
        } else if (requestCode == REQUEST_CROP && resultCode == REQUEST_CROP) {
            app.album.common.AlbumSharedData selector = selector();
            ArrayList<AdView> cropped = new ArrayList<>();
            cropped.add(picture);
            if (selector != null) {
                selector.finishPick(getActivity(), cropped, false);
            }
        }
    }

    private static String pathOf(Intent data) {
        String path = data.getStringExtra("image_path");
        Uri uri = path != null ? Uri.parse(path) : data.getData();
        if (uri == null) {
            return null;
        }
        return "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
    }
}
