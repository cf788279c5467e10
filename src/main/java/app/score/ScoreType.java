package app.score;

/** What the saved page shows under the picture: nothing, the template feed or an ad banner. */
public enum ScoreType {
    NONE,
    FEED,
    AD
}
