package app.ocr.main.core.feature.recognition.main.engine;

/** Hears a recognition run: it started, its text changed, or it ended with a text, code and message. */
public interface OcrRecognitionListener {
    void onStart();

    void onTextChanged(String text);

    void onResult(String text, int code, String message);
}
