/*
 * Builds a filter graph whose processed branch runs blur, level, plain, bloom and a bitmap color
 * filter in sequence, then mixes that result with the input carried by the chain context. The
 * group's input enters through two initial filters, the blur and the chain, and the mix filter is
 * the terminal stage feeding the group itself. The blur radius is picked from a configuration flag
 * before any filter is built.
 */
package app.media.gl.preset.scene;

import android.content.Context;

import app.bitmap.filter.BitmapColorFilter;
import app.media.gl.filter.PlainFilter;
import app.gpu.filter.effect.BloomFilter;
import app.cache2.Config;
import gfx.engine.core.filter.FilterGroup;
import gfx.engine.core.filter.basic.AppContext2;
import gfx.engine.core.filter.blend.MixFilter;
import gfx.engine.core.filter.effect.BlurFilter;
import gfx.engine.core.filter.effect.LevelFilter;

public class BlurScene extends FilterGroup {
   public float radius = 6.0F;
   public AppContext2 chain = new AppContext2();
   public BitmapColorFilter tracker;

   public BlurScene(Context context) {
      // The radius must be settled here, since the blur filter receives it as a float at
      // construction; for example, with HIGH_PRECISION false the blur gets 2.0F, otherwise 6.0F.
      if (Config.HIGH_PRECISION) {
         this.radius = 6.0F;
      } else {
         this.radius = 2.0F;
      }

      LevelFilter levelFilter = new LevelFilter(-2.0F, 1);
      BlurFilter blurFilter = new BlurFilter(1, this.radius, 0.05F);
      PlainFilter plainFilter = new PlainFilter();
      BloomFilter bloomFilter = new BloomFilter(context, 1.0F, 2.0F);
      this.tracker = new BitmapColorFilter(context, "fNogvpjfC");
      // Links follow the data flow rather than creation order: blur feeds level first, then plain,
      // bloom and the color filter.
      blurFilter.addTarget(levelFilter);
      levelFilter.addTarget(plainFilter);
      plainFilter.addTarget(bloomFilter);
      bloomFilter.addTarget(this.tracker);
      // Mixes the processed image (slot 0) with the unprocessed input (slot 1)
      MixFilter mixFilter = new MixFilter();
      this.tracker.addTarget(mixFilter);
      this.chain.addTarget(mixFilter);
      mixFilter.addTarget(this);
      mixFilter.registerFilterLocation(this.tracker, 0);
      mixFilter.registerFilterLocation(this.chain, 1);
      this.addInitialFilter(blurFilter);
      this.addInitialFilter(this.chain);
      this.addFilter(plainFilter);
      this.addFilter(levelFilter);
      this.addFilter(bloomFilter);
      this.addFilter(this.tracker);
      this.addTerminalFilter(mixFilter);
   }
}
