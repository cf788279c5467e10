// Stands in for the Huawei ML Kit (com.huawei.hms.mlsdk), which is closed: the options of an
// image segmentation analyzer.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    /** Body segmentation: the subject against the background. */
    public static final int BODY_SEG = 0;
    /** Image (scene) segmentation. */
    public static final int IMAGE_SEG = 1;

    private final int analyzerType;

    MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
