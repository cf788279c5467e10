package app.feature.common.device.launch;

import app.feature.common.module.source.CutoutPickHandler;
import app.feature.common.module.source.EditResultHandler;
import app.gallery.guide.item.model.PickResultOperation;

/**
 * How the editor entry opens the photo picker: how many photos may be picked, whether the picked
 * photo is previewed first, the page it is opened from, and where the picked photo goes
 * ({@code source}, e.g. the cutout editor or the graffiti editor).
 */
public final class EditorOptions {
    public final boolean singleSelect;
    public final boolean skipPreview;
    public final PickResultOperation source;
    public final String fromPage;
    public final boolean cutoutMode;
    public final CutoutPickHandler pickHandler;
    public final EditResultHandler resultHandler;

    EditorOptions(Builder builder) {
        this.singleSelect = builder.singleSelect;
        this.skipPreview = builder.skipPreview;
        this.source = builder.source;
        this.fromPage = builder.fromPage;
        this.cutoutMode = builder.cutoutMode;
        this.pickHandler = builder.pickHandler;
        this.resultHandler = builder.resultHandler;
    }

    /** Most photos the picker lets the user choose. */
    public int getMaxCount() {
        return singleSelect ? 1 : 9;
    }

    public static final class Builder {
        private boolean singleSelect;
        private boolean skipPreview;
        private PickResultOperation source;
        private String fromPage = "";
        private boolean cutoutMode;
        private CutoutPickHandler pickHandler;
        private EditResultHandler resultHandler;

        public Builder setSingleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
            return this;
        }

        public Builder setSkipPreview(boolean skipPreview) {
            this.skipPreview = skipPreview;
            return this;
        }

        public Builder setSource(PickResultOperation source) {
            this.source = source;
            return this;
        }

        public Builder setFromPage(String fromPage) {
            this.fromPage = fromPage == null ? "" : fromPage;
            return this;
        }

        public Builder setCutoutMode(boolean cutoutMode) {
            this.cutoutMode = cutoutMode;
            return this;
        }

        public Builder setPickHandler(CutoutPickHandler pickHandler) {
            this.pickHandler = pickHandler;
            return this;
        }

        public Builder setResultHandler(EditResultHandler resultHandler) {
            this.resultHandler = resultHandler;
            return this;
        }

        /** The options; without a result handler, a plain one is used so the picked photo still reaches the source. */
        public EditorOptions build() {
            if (source == null) {
                throw new IllegalStateException("EditorOptions needs a source");
            }
            if (resultHandler == null) {
                resultHandler = new EditResultHandler();
            }
            return new EditorOptions(this);
        }
    }
}
