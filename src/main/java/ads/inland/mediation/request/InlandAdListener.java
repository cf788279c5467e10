package ads.inland.mediation.request;

/** Listener of an inland ad's show and click, which the splash and full-screen listeners extend. */
public interface InlandAdListener extends BaseAdListener {
}
