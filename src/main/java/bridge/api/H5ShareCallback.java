package bridge.api;

public interface H5ShareCallback
{
    void applyStyle(String icon, String content, String detail, String btnContent, String processType);
}
