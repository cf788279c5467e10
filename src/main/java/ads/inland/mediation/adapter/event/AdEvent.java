package ads.inland.mediation.adapter.event;

/** What happened to a splash ad, as its listener is told. */
public enum AdEvent {
    LOADED,
    SHOWN,
    CLICKED,
    SKIPPED,
    TIME_OVER,
    FAILED
}
