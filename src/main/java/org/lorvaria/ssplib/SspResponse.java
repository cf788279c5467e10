package org.lorvaria.ssplib;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.net.parse.BaseRequest;
import app.net.HttpResult;

public class SspResponse extends BaseRequest<SspResponseData> {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;

    public SspAdConstants.AD_TYPE adType;
    public String mPlacementId;

    public SspResponse(SspAdConstants.AD_TYPE type, String placementId) {
        this.adType = type;
        this.mPlacementId = placementId;
    }


    @Override
    public HttpResult<SspResponseData> parser(Response response) {
        SspResponseData data = new SspResponseData();
        data.setErrorCode(-1001);
        data.setErrorCodeMsg(StringDecryptor.decrypt(""));
        try {
            String responseData = response.body().string();
            if (TextUtils.isEmpty(responseData)) {
                data.setErrorCode(-2006);
                data.setErrorCodeMsg(StringDecryptor.decrypt(""));
                return new HttpResult<>(data);
            }
            JSONObject jsonObject = new JSONObject(responseData);

            String mRequests = StringDecryptor.decrypt("");
            jsonObject.optString(mRequests);

            String mResult = StringDecryptor.decrypt("");
            boolean isSuccess = jsonObject.optInt(mResult) == 1;

            String mCode = StringDecryptor.decrypt("");
            int code = jsonObject.optInt(mCode);

            String mMessage = StringDecryptor.decrypt("");
            String message = jsonObject.optString(mMessage);

            String content = StringDecryptor.decrypt("");
            JSONObject contentJson = jsonObject.optJSONObject(content);

            data.setErrorCode(code);
            data.setSucceed(isSuccess);
            data.setErrorCodeMsg(message);

            if (!isSuccess) {
                return new HttpResult<>(data);
            }

            if (contentJson == null) {
                data.setErrorCode(-2007);
                data.setErrorCodeMsg(StringDecryptor.decrypt(""));
                return new HttpResult<>(data);
            }

            Map<String, List<SspAdOffer>> resultList = SspJson.INSTANCE.parseAdData(contentJson, adType);
            if (resultList == null || resultList.get(mPlacementId) == null || resultList.get(mPlacementId).isEmpty()) {
                data.setErrorCode(-2008);
                data.setErrorCodeMsg(StringDecryptor.decrypt(""));
                return new HttpResult<>(data);
            }

            List<SspAdOffer> offerList = resultList.get(mPlacementId);
            data.setSspAdOffer(offerList.get(0));
            return new HttpResult<>(data);
        } catch (IOException | JSONException e) {
            // the error code and message set so far are returned as they are
        }
        return new HttpResult<>(data);
    }
}
