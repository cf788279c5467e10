package ads.inland.mediation.request;

/** Listener of an inland ad list, which the selection listener extends. */
public interface InlandAdListListener {
}
