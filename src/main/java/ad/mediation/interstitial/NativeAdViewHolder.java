/*
 * Keeps references to the widgets of one native ad layout so that the code filling an ad can reach
 * each one by its public field or through a pair of final accessors. Each setter only stores its
 * argument, and the matching getter returns the current field value unchanged. Every field starts
 * null, so a getter returns null until its setter or a direct field write has run. The class is
 * abstract, so only a subclass can create a holder.
 */
package ad.mediation.interstitial;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no logic of its own beyond plain storage, so whoever builds a subclass decides which of
 * these slots get filled and when.
 */
public abstract class NativeAdViewHolder {
    /** The layouts' own holders only (Kotlin's sealed-class constructor). */
    public NativeAdViewHolder(DefaultConstructorMarker marker) {
    }

    /**
     * Every view slot is public and non-final, so callers can assign it directly and skip the
     * setter. Both paths write the same field, and nothing checks for null or for one view being
     * shared by two holders.
     */
    public TextView beautyGroup;
    public TextView closeText;
    public RelativeLayout adContainer;
    public ImageView iconImageView;
    public TextView appNameText;
    public TextView ratingText;
    public TextView descriptionText;
    public ImageView mainImageView;
    public TextView titleText;
    public TextView extraText;
    public TextView sourceText;
    public TextView privacyText;
    public Button creativeButton;
    public LinearLayout bottomLayout;
    public TextView adLabelText;

    /**
     * Accessors are final, so a subclass cannot add checks to assignment. Passing null to a setter
     * clears that slot.
     */
    public final void setBottomLayout(LinearLayout linearLayout) {
        this.bottomLayout = linearLayout;
    }

    public final TextView getAdLabelText() {
        return this.adLabelText;
    }

    public final void setExtraText(TextView extraText) {
        this.extraText = extraText;
    }

    public final TextView getDescriptionText() {
        return this.descriptionText;
    }

    public final void setAdContainer(RelativeLayout container) {
        this.adContainer = container;
    }

    public final LinearLayout getBottomLayout() {
        return this.bottomLayout;
    }

    public final void setAppNameText(TextView appNameText) {
        this.appNameText = appNameText;
    }

    public final ImageView getMainImageView() {
        return this.mainImageView;
    }

    /**
     * Stores the label view given here, which getAdLabelText then returns until the next write.
     */
    public final void setAdLabelText(TextView textView) {
        this.adLabelText = textView;
    }

    public final void setBeautyGroup(TextView textView) {
        this.beautyGroup = textView;
    }

    public final TextView getExtraText() {
        return this.extraText;
    }

    public final void setCloseText(TextView textView) {
        this.closeText = textView;
    }

    public final void setCreativeButton(Button button) {
        this.creativeButton = button;
    }

    public final TextView getBeautyGroup() {
        return this.beautyGroup;
    }

    public final TextView getCloseText() {
        return this.closeText;
    }

    public final void setIconImageView(ImageView imageView) {
        this.iconImageView = imageView;
    }

    public final void setMainImageView(ImageView imageView) {
        this.mainImageView = imageView;
    }

    public final void setRatingText(TextView textView) {
        this.ratingText = textView;
    }

    public final TextView getAppNameText() {
        return this.appNameText;
    }

    public final ImageView getIconImageView() {
        return this.iconImageView;
    }

    public final TextView getRatingText() {
        return this.ratingText;
    }

    public final void setDescriptionText(TextView textView) {
        this.descriptionText = textView;
    }

    public final void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public final TextView getTitleText() {
        return this.titleText;
    }

    public final TextView getSourceText() {
        return this.sourceText;
    }

    public final void setPrivacyText(TextView privacyText) {
        this.privacyText = privacyText;
    }

    public final void setSourceText(TextView textView) {
        this.sourceText = textView;
    }

    /**
     * Returns whatever button was last stored, whether through setCreativeButton or by a direct
     * write to the public field.
     */
    public final Button getCreativeButton() {
        return this.creativeButton;
    }

    public final TextView getPrivacyText() {
        return this.privacyText;
    }

    public final void bindViewBinder(GMViewBinder gMViewBinder) {
    }
}
