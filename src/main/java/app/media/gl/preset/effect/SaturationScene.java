/*
 * Builds a fixed filter graph that joins a scaled, bloomed, opacity-blended branch with a
 * saturation-adjusted branch, then mixes that blend with the input carried by the AppContext2
 * branch. Three initial filters take the group's input: the scale filter, the color filter and the
 * output context. The mix filter is the terminal stage and forwards its result to the group
 * itself.
 */
package app.media.gl.preset.effect;

import android.content.Context;

import app.bitmap.filter.BitmapColorFilter;
import app.bitmap.filter.OpacityBlendFilter;
import app.gpu.filter.effect.BloomFilter;
import gfx.engine.core.filter.FilterGroup;
import gfx.engine.core.filter.basic.AppContext2;
import gfx.engine.core.filter.blend.BlendFilter;
import gfx.engine.core.filter.blend.MixFilter;
import gfx.engine.core.filter.effect.ScaleFilter;

public class SaturationScene extends FilterGroup {
   public ScaleFilter tracker;
   public float ratio;
   public AppContext2 output;
   public BitmapColorFilter saturation;

   public SaturationScene(Context context) {
      this.tracker = new ScaleFilter(2, this.ratio);
      this.ratio = 1.0F;
      this.output = new AppContext2();
      OpacityBlendFilter bitmapFilter = new OpacityBlendFilter(context, "lh5gRrL4N", 1);
      BloomFilter bloomFilter = new BloomFilter(context, 2.0F, 2.0F);
      this.saturation = new BitmapColorFilter(context, "jzKhYwnM7");
      this.saturation.setSaturation(1.6F);
      this.tracker.addTarget(bloomFilter);
      bloomFilter.addTarget(bitmapFilter);
      BlendFilter blendFilter = new BlendFilter();
      bitmapFilter.addTarget(blendFilter);
      this.saturation.addTarget(blendFilter);
      // Slot numbers fix the blend's input order: the opacity-blend result arrives as input 0 and
      // the saturated image as input 1, so swapping these calls swaps the two images' roles.
      blendFilter.registerFilterLocation(bitmapFilter, 0);
      blendFilter.registerFilterLocation(this.saturation, 1);
      // Mixes the blended result (slot 0) with the unprocessed input (slot 1)
      MixFilter mixFilter = new MixFilter();
      blendFilter.addTarget(mixFilter);
      this.output.addTarget(mixFilter);
      mixFilter.addTarget(this);
      mixFilter.registerFilterLocation(blendFilter, 0);
      mixFilter.registerFilterLocation(this.output, 1);
      // Each filter that reads the group's input is registered as initial, the inner stages as
      // plain filters, and only the mix filter as terminal because its output leaves the group.
      this.addInitialFilter(this.tracker);
      this.addInitialFilter(this.saturation);
      this.addInitialFilter(this.output);
      this.addFilter(bloomFilter);
      this.addFilter(bitmapFilter);
      this.addFilter(blendFilter);
      this.addTerminalFilter(mixFilter);
   }
}
