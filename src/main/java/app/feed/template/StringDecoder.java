package app.feed.template;

public interface StringDecoder {
    void onStart();

    void onStop();
}
