package app.core.main.feature.cutout.edit.effect;

public class EffectController {
}
