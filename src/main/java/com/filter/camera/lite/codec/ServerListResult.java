package com.filter.camera.lite.codec;

import java.util.ArrayList;
import java.util.List;

/** A list the server answered (the template tags). */
public final class ServerListResult<T> {
    public final List<T> tags;

    public ServerListResult(List<T> tags) {
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    public List<T> getTags() {
        return tags;
    }
}
