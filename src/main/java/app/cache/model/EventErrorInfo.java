package app.cache.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecoder;

public class EventErrorInfo {

    public int errorCode;

    public void setEventName(String value) {
    }

    public void setErrorCode(int value) {
        errorCode = value;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setMessage(String value) {
    }

    public void setEventParam(String value) {
    }

    public static EventErrorInfo fromJson(String json) {
        EventErrorInfo adErrorInfo = null;
        try {
            JSONObject obj = new JSONObject(json);
            String eventName = (String) obj.opt(StringDecoder.decode(""));
            String eventParam = (String) obj.opt(StringDecoder.decode(""));
            int errorCode = obj.optInt(StringDecoder.decode(""));
            String message = (String) obj.opt(StringDecoder.decode(""));
            adErrorInfo = new EventErrorInfo();
            adErrorInfo.setEventName(eventName);
            adErrorInfo.setEventParam(eventParam);
            adErrorInfo.setMessage(message);
            adErrorInfo.setErrorCode(errorCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adErrorInfo;
    }

}
