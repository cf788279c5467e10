/*
 * Shows the photo stored in the fragment arguments under "Photo" in an EffectImageView, and lets
 * the user pick a color filter from a horizontal list of effects taken from CameraEffectCatalog.
 * Each effect is wrapped in a CheckableEffect, whose checked flag marks the selected row;
 * NORMAL-type effects start checked. Tapping a row builds a filter through EffectColorFilters,
 * refreshes the image and moves the checked flag, asking the adapter to redraw both affected rows.
 * capture() flattens the displayed image into a new bitmap. Instances come from newInstance, which
 * stores the photo argument that setupView later requires.
 */
package app.ui.effects.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.widget.EffectImageView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseBindingFragment;
import app.web.util.ViewClickKt;
import app.ui.effects.filter.Capturable;
import app.camera.R.color;
import app.camera.databinding.FragmentFilterBinding;
import app.camera.databinding.NcCameraxItemEffectListBinding;
import app.resource.model.CameraEffectCatalog;
import app.resource.model.Effect;
import app.resource.model.EffectType;
import app.ui.effects.EffectColorFilters;
import app.media.model.Photo;

public final class FilterFragment extends BaseBindingFragment<FragmentFilterBinding>
    implements Capturable {
    /** Same as Companion.newInstance. */
    public static FilterFragment newInstance(Photo photo) {
        return Companion.newInstance(photo);
    }

  /**
   * Draws image.capture() and then the view's drawing cache onto a new ARGB_8888 bitmap, both at
   * the origin, then recycles both sources. The new bitmap takes the captured image's size. Any
   * throwable inside the try is swallowed and null is returned, so callers must handle a null
   * result. The drawing cache is copied before the try, so a failure there propagates to the
   * caller instead.
   */
  @Override public Bitmap capture() {
    EffectImageView image = requireBinding().effectImage;
    Intrinsics.checkNotNullExpressionValue(image, "requireBinding().image");
    image.setDrawingCacheEnabled(true);
    var drawingCache = Bitmap.createBitmap(image.getDrawingCache());
    Intrinsics.checkNotNullExpressionValue(drawingCache,
        "createBitmap(image.drawingCache)");
    try {
      var captured = image.capture();
      Intrinsics.checkNotNullExpressionValue(captured, "image.capture()");
      var settled = Bitmap.createBitmap(captured.getWidth(), captured.getHeight(), Bitmap.Config.ARGB_8888);
      var mCanvas = new Canvas(settled);
      mCanvas.drawBitmap(captured, 0, 0, null);
      // Drawn second, so the drawing cache layer covers the captured bitmap wherever it is opaque.
      mCanvas.drawBitmap(drawingCache, 0, 0, null);
      captured.recycle();
      drawingCache.recycle();
      return settled;
    } catch (Throwable ignored) {}
    return null;
  }

  @Override public void setupView(final FragmentFilterBinding binding, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // The arguments must carry a Photo under this key, as Factory.newInstance sets; if it is
    // absent, checkNotNull throws.
    Photo photo = requireArguments().getParcelable("Photo");
    Intrinsics.checkNotNull(photo);
    binding.effectImage.setImage(photo.getUri());
    final var recyclerView = binding.recyclerView;
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    var iterable = CameraEffectCatalog.getEffects(requireContext);
    // Sized to the catalog's element count, or 10 when the iterable is not a Collection.
    final ArrayList<CheckableEffect> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      Effect effect = (Effect) it.next();
      // The click handler only ever looks at the first checked entry, so list order decides which
      // NORMAL entry counts as selected.
      list.add(new CheckableEffect(effect.getType() == EffectType.NORMAL, effect));
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(new RecyclerView.Adapter<FilterViewHolder>() {
      @Override public int getItemCount() {
        return list.size();
      }

      @Override public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var itemEffectListBinding = NcCameraxItemEffectListBinding.inflate(LayoutInflater.from(
            recyclerView.getContext()
        ), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemEffectListBinding, "inflate(\n"
            + "                            LayoutInflater.from(\n"
            + "                                context\n"
            + "                            ), parent, false\n"
            + "                        )");
        return new FilterViewHolder(itemEffectListBinding);
      }

      @Override public void onBindViewHolder(FilterViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Kept in a local so the click handler can call notifyItemChanged, since this inside the
        // Function0 refers to the handler.
        final RecyclerView.Adapter<FilterViewHolder> adapter = this;
        final var item = list.get(position);
        var effect = item.getEffect();
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ViewClickKt.onClick(view, new Function0<Unit>() {
          @Override public Unit invoke() {
            applyFilter();
            return Unit.INSTANCE;
          }

          // Finds the index of the first checked entry, or -1 when none is checked. Tapping the
          // row that is already selected returns early, so the filter is not rebuilt. Example:
          // with entry 0 checked, tapping row 3 applies row 3's filter, unchecks and redraws row
          // 0, then checks and redraws row 3.
          public final void applyFilter() {
            int i;
            var it = list.iterator();
            int index = 0;
            while (true) {
              if (!it.hasNext()) {
                i = -1;
                break;
              } else {
                if (it.next().isChecked()) {
                  i = index;
                  break;
                }
                index++;
              }
            }
            if (i == position) {
              return;
            }
            binding.effectImage.setFilter(EffectColorFilters.createFilter(effect.getType(), Context.class.cast(recyclerView.getContext())));
            // Refresh follows setFilter so the image is drawn again with the new filter.
            binding.effectImage.refresh();
            // Skipped when nothing was checked, which avoids indexing the list with -1.
            if (i != -1) {
              list.get(i).setChecked(false);
              adapter.notifyItemChanged(i);
            }
            list.get(position).setChecked(true);
            adapter.notifyItemChanged(position);
          }
        });
        holder.getBinding().image.setImageResource(effect.getSampleResourceId());
        holder.getBinding().text.setText(effect.getName());
        // The checked row swaps the two colors: the background takes the color that unchecked rows
        // use for text, and the text turns white.
        holder.getBinding().text.setBackgroundColor(
            item.isChecked() ? ContextCompat.getColor(recyclerView.getContext(), color.nc_base_color_15114A) : ContextCompat.getColor(recyclerView.getContext(), color.nc_base_color_white)
        );
        holder.getBinding().text.setTextColor(
            item.isChecked() ? ContextCompat.getColor(recyclerView.getContext(), color.nc_base_color_white) : ContextCompat.getColor(recyclerView.getContext(), color.nc_base_color_15114A)
        );
      }
    });
  }

  /**
   * Pairs an effect with a mutable selection flag. Because equals compares both fields, an entry
   * stops being equal to its earlier state once its flag changes.
   */
  public static final class CheckableEffect {
    public boolean checked;

    public final Effect effect;

    public CheckableEffect(boolean checked, Effect effect) {
      Intrinsics.checkNotNullParameter(effect, "effect");
      this.checked = checked;
      this.effect = effect;
    }

    public final boolean isChecked() {
      return this.checked;
    }

    public final void setChecked(boolean checked) {
      this.checked = checked;
    }

    public final Effect getEffect() {
      return this.effect;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CheckableEffect)) {
        return false;
      }
      var withCheckState = (CheckableEffect)other;
      if (checked != withCheckState.checked) {
        return false;
      }
      Effect effect = this.effect;
      var effect2 = withCheckState.effect;
      if (!Intrinsics.areEqual(effect, effect2)) {
        return false;
      }
      return true;
    }

    /**
     * The flag contributes 1 when checked and 0 otherwise, so a checked entry hashes to 31 plus
     * the effect's hash, and an unchecked entry hashes to the effect's hash alone.
     */
    public int hashCode() {
      boolean checked = this.checked;
      int i = 1;
      if (!checked) {
        i = checked ? 1 : 0;
      }
      return (i * 31) + effect.hashCode();
    }

    public String toString() {
      return (("WithCheckState(checked=" + checked) + ", "
          + "effect=" + effect + ')');
    }
  }

  /**
   * Builds fragments with their arguments. A single shared instance is exposed as Companion.
   */
  public static final class Factory {
    public Factory() {}

    public final FilterFragment newInstance(Photo photo) {
      Intrinsics.checkNotNullParameter(photo, "photo");
      var filterFragment = new FilterFragment();
      // Stores the photo under "Photo", the same key that setupView reads back.
      filterFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
      return filterFragment;
    }

    /**
     * Delegates to the no-argument constructor; the marker is ignored, and Companion passes null
     * for it.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Keeps the row binding so onBindViewHolder can reach the image and text views without looking
   * them up.
   */
  public static final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final NcCameraxItemEffectListBinding binding;

    public FilterViewHolder(NcCameraxItemEffectListBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final NcCameraxItemEffectListBinding getBinding() {
      return this.binding;
    }
  }

  @Override public FragmentFilterBinding inflateBinding(LayoutInflater inflater,
      ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The container is not passed to inflate, so the root view is not attached to it and takes no
    // layout params from it at inflation.
    var filterBinding = FragmentFilterBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(filterBinding, "inflate(inflater)");
    return filterBinding;
  }

  /**
   * The shared factory that the static newInstance delegates to.
   */
  public static final Factory Companion = new Factory(null);
}
