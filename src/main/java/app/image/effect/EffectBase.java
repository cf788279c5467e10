/*
 * Empty abstract base type that ImageEffect extends; it declares no members.
 */
package app.image.effect;

public abstract class EffectBase {
}
