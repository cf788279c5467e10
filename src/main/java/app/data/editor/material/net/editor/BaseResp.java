package app.data.editor.material.net.editor;

/** The answer of a material look-up: the material's local file path. */
public class BaseResp {
    private final String result;

    public BaseResp(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
