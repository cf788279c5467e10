package app.data.content;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.wallpaper.core.module.classify.classify.CategoryWallpaperListFragment;
import app.ads.camera.module.StringDecryptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class StickerPagerAdapter extends FragmentStatePagerAdapter {
  public final List<EventTracker> items;
  public final HashMap<Integer, Fragment> fragments;
  public final int type;
  public final Fragment getFragment(int id) {
    return (Fragment)this.fragments.get(id);
  }

  public StickerPagerAdapter(List<EventTracker> items, FragmentManager manager, int type) {
    super(manager, 1);
    this.items = items;
    this.type = type;
    this.fragments = new HashMap<Integer, Fragment>();
  }

  public void restoreState(Parcelable state, ClassLoader loader) {
  }

  public int getCount() {
    return this.items.size();
  }

  public void destroyItem(ViewGroup group, int position, Object object) {
    Intrinsics.checkNotNullParameter(group, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(object, StringDecryptor.decrypt(""));
    super.destroyItem(group, position, object);
    Collection<Fragment> values = this.fragments.values();
    Intrinsics.checkNotNullExpressionValue(values, StringDecryptor.decrypt(""));
    if (CollectionsKt.contains(values, object)) {
      values = this.fragments.values();
      Intrinsics.checkNotNullExpressionValue(values, StringDecryptor.decrypt(""));
      TypeIntrinsics.asMutableCollection(values).remove(object);
    }

    EventTracker item = CollectionsKt.getOrNull(this.items, position);
    if (item != null) {
      this.fragments.remove(item.getId());
    }

  }

  public Fragment getItem(int position) {
    EventTracker item = CollectionsKt.getOrNull(this.items, position);
    if (item == null) {
      item = CollectionsKt.first(this.items);
    }

    Fragment fragment = this.fragments.get(item.getId());
    if (fragment == null) {
      fragment = new CategoryWallpaperListFragment(item.getName(), item.getId(), item, this.type);
    }

    this.fragments.put(item.getId(), fragment);
    return fragment;
  }
}
