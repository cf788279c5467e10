package ads.inland.mediation.model;

/** One lifecycle event of a shown inland ad, handed to the ad's listener. */
public class AdEvent {
}
