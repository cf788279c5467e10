package ads.core;

import app.ads.camera.module.StringDecryptor;
import app.ads.util.ErrorCode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an ad error with its code and an optional picture.
 */
public final class AdErrorResult {
    public final ErrorCode code;
    public final CaptionedUrl picture;

    /**
     * Initializes a new instance of the [AdErrorResult] class.
     *
     * @param code The error code for the event.
     * @param picture The error picture for the error, if available.
     */
    public AdErrorResult(ErrorCode code, CaptionedUrl picture) {
        Intrinsics.checkNotNullParameter(code, StringDecryptor.decrypt(""));
        this.code = code;
        this.picture = picture;
    }

    // Bit 2 of the mask leaves the picture at its default (null).
    public AdErrorResult(ErrorCode code, CaptionedUrl picture, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, (i & 2) != 0 ? null : picture);
    }

    /**
     * Gets the error code for the event.
     *
     * @return the error code for the event
     */
    /** The network loaders' error: the ad layer's code of the load error, the network's code and message. */
    public AdErrorResult(AdErrorCode code, ad.mediation.interstitial.core.AdErrorInfo info) {
        this(code.errorCode, info == null ? null : new CaptionedUrl(info.code, info.message));
    }

    public AdErrorResult(ad.mediation.platform.core.AdErrorCode code, ad.mediation.interstitial.core.AdErrorInfo info) {
        this(code.errorCode, info == null ? null : new CaptionedUrl(info.code, info.message));
    }

    public final ErrorCode getCode() {
        return code;
    }

    /**
     * Gets the error picture for the error, if available.
     *
     * @return the error picture for the error, if available
     */
    public final CaptionedUrl getPicture() {
        return picture;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdErrorResult)) return false;

        AdErrorResult adError = (AdErrorResult) o;

        if (code != adError.code) return false;
        if (!Intrinsics.areEqual(picture, adError.picture)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + picture + ')';
    }
}
