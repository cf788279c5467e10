package app.schema;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.schema.SingleIntTable;

/** A picture read from its flatbuffer: its id, its union's type and the union's table. */
@RunWith(RobolectricTestRunner.class)
public class TypedValueTableTest {

    @Test
    public void readsTheUnionValue() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.startTable(2);
        builder.addInt(1, 42, 0);
        int value = builder.endTable();
        builder.startTable(5);
        builder.addInt(1, 7, 0);
        builder.addByte(3, (byte) 1, 0);
        builder.addOffset(4, value, 0);
        builder.finish(builder.endTable());

        TypedValueTable picture = TypedValueTable.getRootAsPicture(builder.dataBuffer());
        assertEquals(7, picture.getId());
        assertEquals(1, picture.getValueType());
        assertEquals(42, ((SingleIntTable) picture.getValue(new SingleIntTable())).getValue());
    }
}
