package ads.inland.mediation.adapter.base;

/** Whether a native ad is rendered by the app (NATIVE) or by the network (EXPRESS). */
public enum AdStyleType {
    NATIVE,
    EXPRESS
}
