/*
 * Immutable holder of the ten string fields of a WeChat payment order. Every constructor path ends
 * in the ten-argument constructor, which rejects null, so no field is ever null. The no-argument
 * and mask constructors fill chosen fields with the empty string. equals, hashCode and toString
 * all cover the ten fields in the main constructor's parameter order, and WechatPay reads four of
 * them through the getters.
 */
package app.pay.wechat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WechatPayRes {
    public final String extData;
    public final String nonceStr;
    public final String packageValue;
    public final String partnerId;
    public final String prepayId;
    public final String sign;
    public final String signType;
    public final String timeStamp;
    public final String wechatId;
    public final String wechatSecret;

    public WechatPayRes() {
        // 1023 is 0x3FF, one set bit for each of the ten arguments, so every null here becomes ""
        // before the null checks run.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WechatPayRes)) {
            return false;
        }
        WechatPayRes wechatPayRes = (WechatPayRes) other;
        // Intrinsics.areEqual compares with equals and also accepts two nulls; all ten fields must
        // match.
        return Intrinsics.areEqual(this.wechatId, wechatPayRes.wechatId) && Intrinsics.areEqual(this.wechatSecret, wechatPayRes.wechatSecret) && Intrinsics.areEqual(this.partnerId, wechatPayRes.partnerId) && Intrinsics.areEqual(this.prepayId, wechatPayRes.prepayId) && Intrinsics.areEqual(this.packageValue, wechatPayRes.packageValue) && Intrinsics.areEqual(this.nonceStr, wechatPayRes.nonceStr) && Intrinsics.areEqual(this.timeStamp, wechatPayRes.timeStamp) && Intrinsics.areEqual(this.sign, wechatPayRes.sign) && Intrinsics.areEqual(this.signType, wechatPayRes.signType) && Intrinsics.areEqual(this.extData, wechatPayRes.extData);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 from wechatId to extData; since no field is null, no
        // hashCode call can throw, and the all-empty instance hashes to 0.
        return (((((((((((((((((this.wechatId.hashCode() * 31) + this.wechatSecret.hashCode()) * 31) + this.partnerId.hashCode()) * 31) + this.prepayId.hashCode()) * 31) + this.packageValue.hashCode()) * 31) + this.nonceStr.hashCode()) * 31) + this.timeStamp.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.signType.hashCode()) * 31) + this.extData.hashCode();
    }

    @Override
    public String toString() {
        return "WechatPayRes(wechatId=" + this.wechatId + ", wechatSecret=" + this.wechatSecret + ", partnerId=" + this.partnerId + ", prepayId=" + this.prepayId + ", packageValue=" + this.packageValue + ", nonceStr=" + this.nonceStr + ", timeStamp=" + this.timeStamp + ", sign=" + this.sign + ", signType=" + this.signType + ", extData=" + this.extData + ")";
    }

    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData) {
        // A null argument throws here before any field is assigned, so no instance with a null
        // field is ever returned.
        Intrinsics.checkNotNullParameter(wechatId, "wechatId");
        Intrinsics.checkNotNullParameter(wechatSecret, "wechatSecret");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(packageValue, "packageValue");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(signType, "signType");
        Intrinsics.checkNotNullParameter(extData, "extData");
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    // Each set bit in mask replaces the matching argument with "".
    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData, int mask, DefaultConstructorMarker constructorMarker) {
        // For mask 0x24, partnerId (bit 4) and nonceStr (bit 0x20) become "" while the other eight
        // pass through unchanged to the null checks.
        this((mask & 1) != 0 ? "" : wechatId, (mask & 2) != 0 ? "" : wechatSecret, (mask & 4) != 0 ? "" : partnerId, (mask & 8) != 0 ? "" : prepayId, (mask & 0x10) != 0 ? "" : packageValue, (mask & 0x20) != 0 ? "" : nonceStr, (mask & 0x40) != 0 ? "" : timeStamp, (mask & 128) != 0 ? "" : sign, (mask & 0x100) != 0 ? "" : signType, (mask & 0x200) != 0 ? "" : extData);
    }

    /**
     * WechatPay reads partnerId, wechatId and prepayId through these getters to build and sign the
     * request.
     */
    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getWechatId() {
        return this.wechatId;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    /**
     * Read by WechatPay only to hand to DownloadTask.setSecret.
     */
    public final String getWechatSecret() {
        return this.wechatSecret;
    }
}
