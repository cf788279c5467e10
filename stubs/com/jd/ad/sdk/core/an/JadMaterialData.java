/* Stand-in for the JD (Jad Yun) ad SDK: the material (title, text, images) of a native ad. */
package com.jd.ad.sdk.core.an;

import java.util.List;

public class JadMaterialData {
    private final String title;
    private final String description;
    private final List<String> images;

    public JadMaterialData(String title, String description, List<String> images) {
        this.title = title;
        this.description = description;
        this.images = images;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdDescription() {
        return description;
    }

    public List<String> getAdImages() {
        return images;
    }
}
