package app.ads.camera.module.data.remote.bean.model;

import java.io.Serializable;

/** One app entry of a label's list; travels in parcels as a Serializable. */
public class AppEntry implements Serializable {
    private static final long serialVersionUID = 1L;
}
