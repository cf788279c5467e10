package app.widget.size.cache.model.core.util;

import java.util.List;

public class TypedResourceNode<TContent> {
    public List<TypedResourceNode<?>> resources;
    public int type;
    public TContent content;

    public List<TypedResourceNode<?>> getResources() {
        return resources;
    }

    public int getType() {
        return type;
    }

    public TContent getContent() {
        return content;
    }
}
