package ad.bidding.adapter;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import app.ads.camera.module.StringDecryptor;

public class EventRecord implements Serializable {
    public int eventType;
    public Bundle bundle;

    public EventRecord(int id) {
        this.eventType = id;
        // Always true inside the constructor because fields start null, so a fresh Bundle is
        // created each time.
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
        this.bundle.putString(StringDecryptor.decrypt("DAVdMAE+B1g7GAcLWiEYEw9mJg=="), Build.BRAND);
    }

    public void dispatch() {
        EventDispatcher.dispatch(this.eventType, this.bundle);
    }

    public void send() {
        // Only these two event types run onSpecialEvent before dispatch; it does nothing here
        // unless overridden.
        if (this.eventType == 84029557 || this.eventType == 84029813) {
            onSpecialEvent();
        }
        dispatch();
    }

    public void onSpecialEvent() {
    }

    /**
     * After this, the constructor-added brand entry is gone and dispatch passes a null bundle.
     */
    public void clearBundle() {
        this.bundle = null;
    }
}
