package ads.feed.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;
import app.feed.ads.ui.card.FeedCardFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class KeyedFragmentPagerAdapter extends FragmentStatePagerAdapter {
   public final ArrayList<String> items;
   public final HashMap<String, Fragment> fragments;

   public KeyedFragmentPagerAdapter(ArrayList<String> items, FragmentManager manager) {
      super(manager, 1);
      Intrinsics.checkNotNull(items, StringDecryptor.decrypt(""));
      Intrinsics.checkNotNull(manager, StringDecryptor.decrypt(""));
      this.items = items;
      this.fragments = new HashMap<>();
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      Intrinsics.checkNotNull(container, StringDecryptor.decrypt(""));
      Intrinsics.checkNotNull(object, StringDecryptor.decrypt(""));
      if (object instanceof FeedCardFragment) {
         // pages of this kind are never destroyed
      } else {
         super.destroyItem(container, position, object);
         Collection<Fragment> values = this.fragments.values();
         Intrinsics.checkNotNullExpressionValue(values, StringDecryptor.decrypt(""));
         if (CollectionsKt.contains(values, object)) {
            Collection<Fragment> currentValues = this.fragments.values();
            Intrinsics.checkNotNullExpressionValue(currentValues, StringDecryptor.decrypt(""));
            TypeIntrinsics.asMutableCollection(currentValues).remove(object);
         }

         String key = CollectionsKt.getOrNull(this.items, position);
         if (key != null) {
            this.fragments.remove(key);
         }

      }
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   // saved state is ignored
   @Override
   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   @Override
   public Fragment getItem(int position) {
      String key = CollectionsKt.getOrNull(this.items, position);
      return this.obtainFragment(key == null ? CollectionsKt.first(this.items) : key);
   }

   public abstract Fragment createFragment(String key);

   public final Fragment obtainFragment(String key) {
      Fragment fragment = this.fragments.get(key);
      if (fragment == null) {
         fragment = this.createFragment(key);
      }

      Intrinsics.checkNotNullExpressionValue(fragment, StringDecryptor.decrypt(""));
      this.fragments.put(key, fragment);
      return fragment;
   }

   public final Fragment getFragment(String key) {
      Intrinsics.checkNotNull(key, StringDecryptor.decrypt(""));
      return this.fragments.get(key);
   }

   public final void clear() {
      this.items.clear();
   }
}
