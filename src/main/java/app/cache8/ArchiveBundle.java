package app.cache8;

/** A packed crash report: the zip of all its entries and the properties text on its own. */
public class ArchiveBundle {
    public final byte[] zip;
    public final byte[] props;

    public ArchiveBundle(byte[] zip, byte[] props) {
        this.zip = zip;
        this.props = props;
    }
}
