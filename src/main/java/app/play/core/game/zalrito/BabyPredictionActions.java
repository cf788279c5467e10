package app.play.core.game.zalrito;

/** What the baby prediction page asks of its presenter: the two photos picked and the upload. */
public interface BabyPredictionActions {
    void onUpload();

    void onLeftImage(String path);

    void onRightImage(String path);
}
