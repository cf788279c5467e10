package j.g.z;

/** One report entry: the path it is sent to (mN) and its content. */
public class A implements java.io.Serializable {
    public final String mN;
    public final String content;

    public A(String mN, String content) {
        this.mN = mN;
        this.content = content;
    }

    public String getMN() {
        return mN;
    }

    public String getContent() {
        return content;
    }
}
