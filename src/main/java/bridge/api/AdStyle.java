package bridge.api;

public interface AdStyle
{
    void applyStyle(String icon, String content, String detail, String btnContent, String processType);
}
