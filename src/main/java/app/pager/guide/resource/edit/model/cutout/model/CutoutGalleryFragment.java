package app.pager.guide.resource.edit.model.cutout.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.widget.EditStoreView;

import app.gallery.guide.item.common.MediaStoreHelper;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.Album;
import app.pager.guide.resource.edit.model.cutout.CutoutGalleryPickListener;
import app.notification.GalleryLoader;
import app.sticker.listener.StickerDownloadCallback;
import app.pager.guide.resource.material.impl.data.CategoryTab;
import app.pager.guide.resource.material.impl.guide.ErrorCodes;
import app.pager.guide.resource.material.impl.item.data.StoreTopicItem;
import app.pager.guide.resource.material.impl.item.data.StoreItemDisplayMode;
import app.pager.guide.resource.material.pager.LazyStorePageFragment;
import app.pager.guide.resource.stats.StoreEventReporter;

/**
 * Fragment that lists pictures from the local gallery, grouped into albums.
 */
public class CutoutGalleryFragment extends LazyStorePageFragment implements StoreItemStatusListener {
  public int mode = 1;
  public int sourceType;
  public ArrayList<AdView> pictures;
  public EditStoreView editStoreView;
  public View beautyGroup;
  public CutoutGalleryPickListener cutoutSticker;
  public String pageName;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pageName = "cutout_edit_page";
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // The inflated view is reused across view re-creation; it must be detached from its previous
    // parent before being returned, or adding it again would fail.
    if (beautyGroup == null) {
      beautyGroup = inflater.inflate(R.layout.sh, container, false);
      editStoreView = beautyGroup.findViewById(R.id.nl);
      editStoreView.setReloadOnclickListener(new EditStoreView.ReloadOnclickListener() {
        @Override public void onClick(View view) {
          loadPictures();
        }
      });
    } else {
      ViewGroup parent = (ViewGroup) beautyGroup.getParent();
      if (parent != null) {
        parent.removeView(beautyGroup);
      }
    }
    return beautyGroup;
  }

  @Override public void onStatusChanged(int type, String id) {
    if (editStoreView != null) {
      editStoreView.setStatus(type, id);
    }
  }

  public final void loadAllPictures() {
    Task.callInBackground(new Callable<ArrayList<AdView>>() {
      @Override public ArrayList<AdView> call() throws Exception {
        // This writes the shared pictures field from a background thread; the UI continuation
        // reads it only after this task completes.
        pictures = MediaStoreHelper.loadAllImages(CameraApp.getGlobalContext());
        return pictures;
      }
    }).continueWith(new Continuation<ArrayList<AdView>, Object>() {
      @Override public Object then(Task<ArrayList<AdView>> task)
          throws Exception {
        // On failure nothing is shown, so the view keeps whatever state it had.
        if (task.isFaulted()) {
          return null;
        }
        showFirstAlbum();
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void loadFilteredPictures() {

    Task.callInBackground(new Callable<List<Album>>() {
      @Override public List<Album> call() throws Exception {
        pictures = MediaStoreHelper.loadImages(CameraApp.getGlobalContext());
        List<Album> albumList = GalleryLoader.getInstance().getAlbumList();
        List<Album> albums = new ArrayList<>();
        if (albumList.size() > 0) {
          AdView firstPic;
          Album temp = null;
          if (pictures != null && pictures.size() > 0) {
            firstPic = pictures.get(0);
          } else {
            firstPic = null;
          }
          for (Album album : albumList) {
            String name = album.getName();
            // Albums with a null name, or whose name contains either marker string, are never
            // offered as tabs.
            if (name != null && !name.contains("img_cache") && !name.contains("picku_")) {
              // The album whose id equals the first picture's id is held back and inserted at
              // index 0 afterwards, so it is listed once and first.
              if (firstPic != null && album.getId() == firstPic.getId()) {
                temp = album;
              } else {
                albums.add(album);
              }
            }
          }
          //the album of the first picture goes first
          if (temp != null) {
            albums.add(0, temp);
          }
        }
        return albums;
      }
    }).continueWith(new Continuation<List<Album>, Object>() {
      @Override public Object then(Task<List<Album>> task) throws Exception {
        // A failed load is passed on as null so showAlbums reports the empty-data error.
        if (task.isFaulted()) {
          showAlbums(null);
          return null;
        }
        showAlbums(task.getResult());
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void showFirstAlbum() {
    // Null or empty results show the data-null error and return before any tab is built.
    if (pictures == null || pictures.isEmpty()) {
      editStoreView.showError(ErrorCodes.CODE_DATA_NULL);
      return;
    }
    ArrayList<CategoryTab> tabs = new ArrayList<>();
    AdView firstPic = pictures.get(0);
    // In this mode only one tab is built, named and keyed from the first picture.
    tabs.add(new CategoryTab((int) firstPic.getId(), firstPic.getName(),
        new ArrayList<>()));
    // The list always holds one tab at this point, so this branch does not run.
    if (tabs.isEmpty()) {
      editStoreView.showError(ErrorCodes.CODE_DATA_NULL);
      return;
    }
    editStoreView.showAlbumPicker(tabs, false, new DownloadTask(), null, pageName, mode,
        this.getChildFragmentManager());
  }

  public void setCutoutSticker(CutoutGalleryPickListener cutoutSticker) {
    this.cutoutSticker = cutoutSticker;
  }

  /**
   * Source types 14, 15 and 16 select modes 1, 3 and 10; any other value leaves the current mode
   * unchanged.
   */
  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
    switch (sourceType) {
      case 14:
        mode = 1;
        break;
      case 15:
        mode = 3;
        break;
      case 16:
        mode = 10;
        break;
      default:
    }
  }

  /**
   * Modes 1 and 3 load filtered albums, mode 10 loads every picture; any other mode loads nothing.
   */
  public final void loadPictures() {
    switch (mode) {
      case 1:
      case 3:
        loadFilteredPictures();
        break;
      case 10:
        loadAllPictures();
        break;
      default:
    }
  }

  /**
   * With isAll the pictures are split into one topic per bucket, numbered from 0 in first-seen
   * order; otherwise all pictures form a single unnamed topic 0.
   */
  public final void showPictures(List<AdView> pictures, int index,
      boolean isAll) {
    List<app.pager.guide.resource.material.impl.item.data.StoreTabTopic> adStyles = new ArrayList<>();
    if (isAll) {
      Map<String, List<AdView>> map =
          Collections.synchronizedMap(new LinkedHashMap<String, List<AdView>>());
      List<AdView> list = null;
      // Pictures with the same bucket name share one list; a bucket seen again after
      // another bucket appends to its own list. Groups keep first-seen order
      // because the map is a LinkedHashMap.
      for (int i = 0; i < pictures.size(); i++) {
        AdView picture = pictures.get(i);
        if (map.containsKey(picture.getBucketName())) {
          map.get(picture.getBucketName()).add(pictures.get(i));
        } else {
          list = new ArrayList<>();
          list.add(picture);
          map.put(picture.getBucketName(), list);
        }
      }
      int groupIndex = 0;
      for (Map.Entry<String, List<AdView>> entry : map.entrySet()) {
        String albumName = entry.getKey();
        List<AdView> groupPictures = entry.getValue();
        List<StoreTopicItem> images = new ArrayList<>();
        for (AdView pic : groupPictures) {
          // Each entry uses the picture uri as its id and the file path for both path fields; the
          // remaining fields are fixed defaults.
          images.add(
              new StoreTopicItem(String.valueOf(pic.getUri()),0, "", 0, "", "", "", "", pic.path,
                  true, pic.path, StoreItemDisplayMode.NORMAL,0, 0, null,0));
        }
        adStyles.add(new app.pager.guide.resource.material.impl.item.data.StoreTabTopic(groupIndex,
            albumName.toString(), "", "", "", images));
        groupIndex++;
      }
      editStoreView.setStickerTopics(index, adStyles, false);
    } else {
      List<StoreTopicItem> images = new ArrayList<>();
      for (AdView pic : pictures) {
        images.add(new StoreTopicItem(String.valueOf(pic.getUri()),0, "", 0, "", "", "", "", pic.path,
            true, pic.path, StoreItemDisplayMode.NORMAL,0, 0, null,0));
      }
      adStyles.add(new app.pager.guide.resource.material.impl.item.data.StoreTabTopic(0, "", "", "", "",
          images));
      editStoreView.setStickerTopics(index, adStyles, false);
    }
  }

  @Override public void onRelease() {
    if (editStoreView == null) {
      return;
    }
    editStoreView.release();
  }

  public final void showAlbums(List<Album> albums) {
    if (albums == null || albums.isEmpty()) {
      editStoreView.showError(ErrorCodes.CODE_DATA_NULL);
      return;
    }
    ArrayList<CategoryTab> tabs = new ArrayList<>();
    Set<Long> ids = new HashSet<>();
    // Albums repeating an id already seen are skipped, so each tab id appears at most once; the
    // first occurrence keeps its position.
    for (Album album : albums) {
      if (ids.contains(album.getId())) {
        continue;
      }
      // The long album id is narrowed to int for the tab; ids that differ only above 32 bits would
      // collide here.
      tabs.add(new CategoryTab((int) album.getId(), album.getName(),
              new ArrayList<>()));
      ids.add(album.getId());
    }
    if (tabs.isEmpty()) {
      editStoreView.showError(ErrorCodes.CODE_DATA_NULL);
      return;
    }
    editStoreView.showAlbumPicker(tabs, false, new DownloadTask(), null, pageName, mode,
        this.getChildFragmentManager());
  }

  /**
   * Loading starts only once; the flag is set immediately, so a failed load is retried only
   * through the reload button.
   */
  @Override public void onLazyLoad() {
    if (!isDataLoaded()) {
      loadPictures();
      setDataLoaded(true);
    }
  }

  @Override public void registerListener() {
    StatusListenerRegistry.register(this);
  }

  @Override public void unregisterListener() {
  }

  public class DownloadTask implements StickerDownloadCallback {

    @Override public void onItemClick(int position, String tabName, StoreTopicItem style) {
      if (cutoutSticker != null) {
        cutoutSticker.onStickerClick(style, sourceType);
      }
      // The item status is updated only in mode 1; the sticker callback runs in every mode when
      // one is set.
      if (1 == mode) {
        editStoreView.setStatus(position, style.getId());
      }
    }

    @Override public void onItemLongClick(int position, String Id, StoreTopicItem style) {

    }

    @Override public void onAlbumSelected(int id, int position) {
      // When the selected tab id matches the first picture's id, the already loaded pictures are
      // shown grouped by bucket instead of querying that bucket again.
      if (pictures != null && pictures.size() > 0
          && (int) pictures.get(0).getId() == id) {
        showPictures(pictures, id, true);
        return;
      }
      Task.callInBackground(new Callable<List<AdView>>() {
        @Override public List<AdView> call() throws Exception {
          // Runs off the UI thread; the captured id is the tab id chosen by the user.
          return MediaStoreHelper.loadImagesInBucket(CameraApp.getGlobalContext(), id);
        }
      }).continueWith(new Continuation<List<AdView>, Object>() {
        @Override public Object then(Task<List<AdView>> task)
            throws Exception {
          // A failed bucket query leaves the current list unchanged.
          if (task.isFaulted()) {
            return null;
          }
          List<AdView> pictures = task.getResult();
          showPictures(pictures, id, false);
          return null;
        }
      }, Task.UI_THREAD_EXECUTOR);
    }

    @Override public void reportClick(String materialId, String from) {
      // Only modes 2, 0 and 10 report a click; modes 1 and 3 report nothing.
      if (2 == mode) {
        StoreEventReporter.reportEvent("store_asset_click", pageName, "foreground", "",
            "local_gallery", "local");
      } else if (mode == 0) {
        StoreEventReporter.reportEvent("store_asset_click", pageName, "background", "",
            "local_gallery", "local");
      } else if (10 == mode) {
        StoreEventReporter.reportEvent("store_asset_click", pageName, "sticker", "",
            "local_gallery", "local");
      }
    }
  }
}
