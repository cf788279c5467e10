package ad.mediation.interstitial.interstitial;

import com.mmxjandroid.txcameracts.R;

/** The GroMore native ad layouts' texts. */
public final class GroMoreAdStrings {
    public static final int mediation_gromore_ad_source = R.string.mediation_gromore_ad_source;
    public static final int mediation_gromore_app_name_is = R.string.mediation_gromore_app_name_is;
    public static final int mediation_gromore_author_is = R.string.mediation_gromore_author_is;
    public static final int mediation_gromore_call_now = R.string.mediation_gromore_call_now;
    public static final int mediation_gromore_check_the_details = R.string.mediation_gromore_check_the_details;
    public static final int mediation_gromore_download_now = R.string.mediation_gromore_download_now;
    public static final int mediation_gromore_package_size_is = R.string.mediation_gromore_package_size_is;
    public static final int mediation_gromore_permission_url_is = R.string.mediation_gromore_permission_url_is;
    public static final int mediation_gromore_permissions_content_is = R.string.mediation_gromore_permissions_content_is;
    public static final int mediation_gromore_privacy_agreement_url_is = R.string.mediation_gromore_privacy_agreement_url_is;
    public static final int mediation_gromore_version_name_is = R.string.mediation_gromore_version_name_is;

    private GroMoreAdStrings() {
    }
}
