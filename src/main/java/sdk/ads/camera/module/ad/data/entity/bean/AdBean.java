package sdk.ads.camera.module.ad.data.entity.bean;

/** An ad of the app's own banner slots, as the banner callbacks hand it on. */
public class AdBean {
}
