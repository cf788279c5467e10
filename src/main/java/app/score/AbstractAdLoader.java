/*
 * Enum with three constants, NONE, FEED and AD, and no data.
 */
package app.score;

public enum AbstractAdLoader {
    NONE,
    FEED,
    AD;

    AbstractAdLoader() {
    }
}
