package org.lorvaria.ssplib;

/** What the SSP server answered to one offer request. */
public final class SspResponseData {
    private int errorCode;
    private String errorCodeMsg;
    private boolean succeed;
    private SspAdOffer sspAdOffer;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCodeMsg() {
        return errorCodeMsg;
    }

    public void setErrorCodeMsg(String errorCodeMsg) {
        this.errorCodeMsg = errorCodeMsg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public SspAdOffer getSspAdOffer() {
        return sspAdOffer;
    }

    public void setSspAdOffer(SspAdOffer sspAdOffer) {
        this.sspAdOffer = sspAdOffer;
    }
}
