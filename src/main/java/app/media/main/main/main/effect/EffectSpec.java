package app.media.main.main.main.effect;

/**
 * An effect that the effect animation callbacks report on; they hand it on unread.
 */
public class EffectSpec {
}
