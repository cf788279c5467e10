/*
 * Gives a BaseFunction fixed placeholder settings: no header, not countable, previewable or
 * tap-enabled, one tap with a minimum of one, and a request count of five. Its item, option and
 * request builders ignore their inputs and return an empty entry, an empty option state and an
 * empty string.
 */
package app.aging.filter;

import java.util.List;

import photo.watermark.FaceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFunction extends BaseFunction {
    public CustomFunction(String functionType) {
        super(functionType);
        // The null check runs only after the superclass constructor has already received the
        // argument.
        Intrinsics.checkNotNullParameter(functionType, "functionType");
    }

    @Override
    public int getDefaultIndex() {
        // 默认索引为0
        return 0;
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    @Override
    public int getTapCount() {
        // 自定义功能的标签数量，默认为1
        return 1;
    }

    @Override
    public String getTypeName() {
        // 返回默认类型名称
        return "default";
    }

    @Override
    public boolean isCountable() {
        return false;
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public boolean isTapEnabled() {
        return false;
    }

    @Override
    public int getRequestCount() {
        return 5;
    }
    
    @Override
    public int getMinTaps() {
        // 自定义功能的最小选择要求，默认为1
        return 1;
    }

    @Override
    public TimeEntry createTapItem(List<FaceInfo> faces) {
        return new TimeEntry();
    }

    @Override
    public FilterState buildOptions() {
        // 自定义功能的选项列表，默认返回空选项
        return new FilterState();
    }

    @Override
    public String buildRequest(FunctionState param) {
        // A null param still fails here before the empty request string is returned.
        Intrinsics.checkNotNullParameter(param, "param");
        // 返回空字符串
        return "";
    }
}
