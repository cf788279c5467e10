package ad.bidding.adapter.ad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import ad.bidding.adapter.core.WaterfallLayer;
import app.ranking.model.PercentileCache;
import ads.inland.mediation.adapter.base.AttributionData;
import app.ads.util.ErrorCode;
import app.ads.util.IdHelper;
import ad.mediation.wrapper.AdController;
import app.ads.camera.module.StringDecryptor;

public class AdLoadResultEvent extends AdBiddingEvent {
    public AdLoadResultEvent() {
        super(84030069);
    }

    public AdLoadResultEvent setParams(String str, String str2, String str3, long j, String str4, boolean z, AdController aDBaseAdAdapter, @Nullable String str5, @Nullable String str6, @Nullable Integer num, @Nullable Integer num2, @Nullable AttributionData attributionData, @Nullable Double d) {
        this.params.putString(StringDecryptor.decrypt(""), str);
        this.params.putString(StringDecryptor.decrypt(""), str2);
        this.params.putString(StringDecryptor.decrypt(""), str3);
        this.params.putLong(StringDecryptor.decrypt(""), j);
        this.params.putString(StringDecryptor.decrypt(""), str4);
        String id = IdHelper.getId();
        if (!TextUtils.isEmpty(id)) {
            this.params.putString(StringDecryptor.decrypt(""), id);
        }
        String altId = IdHelper.getAltId();
        if (!TextUtils.isEmpty(altId)) {
            this.params.putString(StringDecryptor.decrypt(""), altId);
        }
        if (str4.equals(ErrorCode.Kind.VALUE)) {
            this.params.putString(StringDecryptor.decrypt(""), z ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        }
        if (aDBaseAdAdapter != null && !TextUtils.isEmpty(aDBaseAdAdapter.getPlacementId())) {
            this.params.putString(StringDecryptor.decrypt(""), aDBaseAdAdapter.getPlacementId());
        }
        if (!Strings.isNullOrEmpty(str5)) {
            this.params.putString(StringDecryptor.decrypt(""), str5);
        }
        if (!Strings.isNullOrEmpty(str6)) {
            this.params.putString(StringDecryptor.decrypt(""), str6);
        }
        if (num != null) {
            this.params.putInt(StringDecryptor.decrypt(""), num);
        }
        if (num2 != null) {
            this.params.putInt(StringDecryptor.decrypt(""), num2);
        }
        if (d != null) {
            this.params.putDouble(StringDecryptor.decrypt(""), d);
        }
        if (attributionData != null) {
            this.params.putInt(StringDecryptor.decrypt(""), attributionData.getValue());
        }
        this.params.putInt(StringDecryptor.decrypt(""), PercentileCache.getInstance().getSelectedValue());
        return this;
    }

    @NonNull
    public AdLoadResultEvent setLayer(@NonNull WaterfallLayer layer) {
        this.params.putString(StringDecryptor.decrypt(""), (String) layer.getName().orNull());
        return this;
    }

    @Override
    public void release() {
    }
}
