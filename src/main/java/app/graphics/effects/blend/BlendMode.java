/*
 * Blend modes a BlendEffect can be set to. None has no case of its own in the name switch and ends
 * up as NormalBlend.
 */
package app.graphics.effects.blend;

public enum BlendMode {
   Normal,
   Screen,
   Darken,
   Lighten,
   LinearBurn,
   Dissolve,
   Multiply,
   ColorBurn,
   DarkerColor,
   ColorDodge,
   LinearDodge,
   LighterColor,
   Overlay,
   SoftLight,
   HardLight,
   VividLight,
   LinearLight,
   PinLight,
   HardMix,
   Difference,
   Exclusion,
   Subtract,
   Divide,
   Hue,
   Saturation,
   Color,
   Luminosity,
   None
}
