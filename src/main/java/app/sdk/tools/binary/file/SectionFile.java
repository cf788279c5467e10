package app.sdk.tools.binary.file;

import com.tencent.tinker.android.dex.io.DexDataBuffer;

import java.nio.ByteBuffer;

/**
 * A section file: its bytes and its table of contents; a section is opened for writing at its
 * offset. Reading and writing of items is tinker's {@link DexDataBuffer}.
 */
public class SectionFile {
    private final SectionTableOfContents root = new SectionTableOfContents();
    private final ByteBuffer data;

    public SectionFile(byte[] bytes) {
        this.data = ByteBuffer.wrap(bytes);
    }

    public SectionTableOfContents getRoot() {
        return root;
    }

    public Position getHolder(SectionTableOfContents.DownloadTask section) {
        ByteBuffer view = data.duplicate();
        view.position(section.offset);
        return new Position(new DexDataBuffer(view.slice()), section.offset);
    }

    /** A write position in one section; each write returns the offset the item was put at. */
    public static class Position {
        private final DexDataBuffer buffer;
        private final int base;

        Position(DexDataBuffer buffer, int base) {
            this.buffer = buffer;
            this.base = base;
        }

        public int indexOf(StringDataItem item) {
            return base + buffer.writeStringData(item.data);
        }

        public void add(int value) {
            buffer.writeInt(value);
        }

        public int apply(Record item) {
            return base + buffer.writeTypeList(item.list);
        }
    }
}
