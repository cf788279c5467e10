package sdk.internal.data.net.api.effect;

/** The cover sticker of an effect entry ({@link sdk.internal.data.net.api.model.EffectEntry}). */
public class EffectCoverSticker {
}
