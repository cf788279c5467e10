package ads.mediation.nativead.binder;

import app.ads.camera.module.StringDecoder;

public class ViewIdKeys {


    public static String ALPHA;
    public static String BETA;
    public static String GAMMA;
    public static String DELTA;
    public static String EPSILON;
    public static String ZETA;

    static {
        ALPHA = StringDecoder.decode("UQ==");
        BETA = StringDecoder.decode("UA==");
        GAMMA = StringDecoder.decode("Uw==");
        DELTA = StringDecoder.decode("Ug==");
        EPSILON = StringDecoder.decode("VQ==");
        ZETA = StringDecoder.decode("VA==");
    }
}
