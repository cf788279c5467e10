/*
 * Three launch kinds; the codes 1 to 3 passed to the constructor are not stored.
 */
package app.splash2;

public enum LaunchType {
    HOT(1),
    COLD(2),
    FIRST(3);

    LaunchType(int i) {
    }

}
