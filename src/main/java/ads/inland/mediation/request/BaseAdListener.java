/*
 * The click and show callbacks that every AdCreator input and output type must have.
 */
package ads.inland.mediation.request;

public interface BaseAdListener {
    void onAdClicked();

    void onAdShown();
}
