package AppContext.ads.EventTracker.contact.ContactModel;

/**
 * 联系人信息
 */
public class Contact {
    public String name;            // 姓名
    public String pinyin;           // 姓名拼音
    public String number;           // 号码
    /**
     * 1 marks a pinyin section header row; any other value is drawn as a contact row.
     */
    public int viewType;            // 列表项类型
    public boolean selected;      // 是否选中
}
