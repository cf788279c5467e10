package ad.bidding.mediation.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import app.ads.core.util.StringUtils;
import ad.bidding.mediation.model.AdStyle;
import app.ranking.model.PercentileCache;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import app.ads.util.ErrorCode;
import app.ads.util.IdHelper;
import app.ads.camera.module.StringDecryptor;

public class BiddingAdInfoEvent extends BiddingLayerEvent {

    public BiddingAdInfoEvent() {
        super(84030325);
    }

    public BiddingAdInfoEvent populate(AdInfo data, long timestamp, String status, boolean needZipFile, String channelName, @Nullable AttributionData attribution, @Nullable Double installTime) {
        if (data == null) {
            return this;
        }
        params.putInt(StringDecryptor.decrypt(""), PercentileCache.getInstance().getSelectedValue());
        params.putBoolean(StringDecryptor.decrypt(""), ErrorCode.PRIMARY.value.equals(status) || StringUtils.isBlank(channelName));
        params.putString(StringDecryptor.decrypt(""), data.adUnitId);
        params.putString(StringDecryptor.decrypt(""), data.appId);
        params.putString(StringDecryptor.decrypt(""), data.sessionId);
        params.putLong(StringDecryptor.decrypt(""), timestamp);
        params.putLong(StringDecryptor.decrypt(""), data.getCacheDuration());
        params.putString(StringDecryptor.decrypt(""), status);
        params.putString(StringDecryptor.decrypt(""), channelName);
        if (status.equals(ErrorCode.PRIMARY.value)) {
            params.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(needZipFile ? "" : ""));
            if (data.style == (AdStyle.BANNER)) {
                params.putString(StringDecryptor.decrypt(""), "" + data.adType);
            }
            if (data.retryCount != 0) {
                params.putDouble(StringDecryptor.decrypt(""), data.retryCount);
            }
        }
        params.putString(StringDecryptor.decrypt(""), data.placement);
        params.putString(StringDecryptor.decrypt(""), data.clientId);
        params.putString(StringDecryptor.decrypt(""), "" + data.displayType);
        params.putString(StringDecryptor.decrypt(""), "" + data.style.value);
        params.putString(StringDecryptor.decrypt(""), "" + data.style.value);
        params.putInt(StringDecryptor.decrypt(""), data.requestCode);

        String oaid = IdHelper.getAaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.putString(StringDecryptor.decrypt(""), oaid);
        }
        String id = IdHelper.getAndroidId();
        if (!TextUtils.isEmpty(id)) {
            params.putString(StringDecryptor.decrypt(""), id);
        }

        Optional<String> networkType = data.getSubscriberId();
        if (networkType.isPresent()) {
            params.putString(StringDecryptor.decrypt(""), networkType.get());
        }
        Optional<String> simId = data.getPartnerId();
        if (simId.isPresent()) {
            params.putString(StringDecryptor.decrypt(""), simId.get());
        }

        if (installTime != null) {
            params.putDouble(StringDecryptor.decrypt(""), installTime);
        }

        if (attribution != null) {
            params.putInt(StringDecryptor.decrypt(""), attribution.toJson());
        }
        return this;
    }

    @Override
    public void onReset() {
    }
}
