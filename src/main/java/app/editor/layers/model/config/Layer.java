package app.editor.layers.model.config;

import adjust.MaskPair;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Represents a single layer in a layer stack */
public final class Layer {
   public int index;
   public MaskPair pair;

   /**
    * @param name     name of layer (not stored)
    * @param index    layer index
    * @param pair     layer mask pair
    */
   public Layer(String name, int index, MaskPair pair) {
      this.index = index;
      this.pair = pair;
   }

   public final MaskPair getPair() {
      return this.pair;
   }

   public final void setPair(MaskPair pair) {
      this.pair = pair;
   }

   /** The pair under the layer renderer's name. */
   public final MaskPair getConfig() {
      return this.pair;
   }

   public final void setConfig(MaskPair config) {
      this.pair = config;
   }

   // The tag is not kept, as the name is not.
   public final void setTag(String tag) {
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   // Substitutes defaults for the arguments whose bit is set in mask.
   public Layer(String name, int index, MaskPair pair, int mask, DefaultConstructorMarker marker) {
      // Bit 1 replaces the name, bit 2 the index (to -1) and bit 4 the pair. A set bit ignores the
      // argument passed in that slot.
      this((mask & 1) != 0 ? "name0" : name, (mask & 2) != 0 ? -1 : index,
            (mask & 4) != 0 ? new MaskPair(null, null, 3, null) : pair);
   }

   public Layer() {
      // Mask 7 sets all three bits, so a default layer always has index -1 and a freshly built
      // MaskPair, never a null pair.
      this(null, 0, null, 7, null);
   }

   // The name is not kept.
   public final void setName(String name) {
   }

}
