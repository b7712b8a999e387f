/*
 * Tests RecordMessage against real wire bytes. bytes runs a Writer over an in-memory
 * CodedOutputStream and returns what was written; item encodes a nested message whose field 1 is
 * text; parse hands the bytes to the call chain on RecordMessage.DEFAULT_INSTANCE. The three tests
 * cover reading every field, merging two messages, and the handling of unknown fields, immutable
 * lists and truncated input.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import b.c.e.i;
import b.c.e.k;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class RecordMessageTest {

    interface Writer {
        void write(CodedOutputStream out) throws Exception;
    }

    static byte[] bytes(Writer writer) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        // CodedOutputStream buffers internally, so without the flush the array could be short or
        // empty.
        out.flush();
        return bytes.toByteArray();
    }

    static byte[] item(String text) throws Exception {
        return bytes(out -> out.writeString(1, text));
    }

    static RecordMessage parse(Writer writer) throws Exception {
        return RecordMessage.DEFAULT_INSTANCE.c().a(bytes(writer));
    }

    @Test
    public void everyFieldAndTheItemsInOrderAreRead() throws Exception {
        RecordMessage message = parse(out -> {
            // Strings go to fields 1, 2, 4 and 7 to 11, then int64 to 3, 5 and 6, int32 to 12, and
            // two items to field 13; the scalars are written out of field-number order.
            for (int field : new int[]{1, 2, 4, 7, 8, 9, 10, 11}) out.writeString(field, "f" + field);
            out.writeInt64(3, 30L);
            out.writeInt64(5, 50L);
            out.writeInt64(6, 60L);
            out.writeInt32(12, 12);
            out.writeByteArray(13, item("first"));
            out.writeByteArray(13, item("second"));
        });
        // The expected values run from title for field 1 to count for field 12; the int64 fields
        // box to Long and field 12 to Integer, which is why the list mixes 30L and 12.
        assertEquals(Arrays.asList("f1", "f2", "f4", "f7", "f8", "f9", "f10", "f11", 30L, 50L, 60L, 12),
                Arrays.asList(message.title, message.subtitle, message.description, message.url, message.thumbnailUrl,
                        message.author, message.category, message.tag, message.createdAt, message.updatedAt, message.sizeBytes, message.count));
        // Repeated field 13 keeps the order in which the items were written.
        assertEquals("first", message.items.get(0).text);
        assertEquals("second", message.items.get(1).text);
    }

    @Test
    public void mergeTakesTheOtherSidesValuesAndAppendsItems() throws Exception {
        RecordMessage mine = parse(out -> {
            out.writeString(1, "mine");
            out.writeString(2, "kept");
            out.writeByteArray(13, item("a"));
        });
        RecordMessage other = parse(out -> {
            out.writeString(1, "theirs");
            out.writeInt32(12, 7);
            out.writeByteArray(13, item("b"));
        });
        // After this call the asserts require: other's set title overwrites mine's, subtitle,
        // which other lacks, stays, count is taken from other, and other's item is appended after
        // mine's.
        mine.a(i.j.VISIT, i.i_2.a, other);
        assertEquals(Arrays.asList("theirs", "kept", 7), Arrays.asList(mine.title, mine.subtitle, mine.count));
        assertEquals("b", mine.items.get(1).text);
        // other still holds exactly its one item after the merge.
        assertEquals(1, other.items.size());
    }

    @Test
    public void parsedItemsAreImmutableUnknownFieldsSkippedAndTruncatedBytesFail() throws Exception {
        RecordMessage message = parse(out -> {
            // Field 20 is not a RecordMessage field; it comes first to show that parsing skips it
            // and still reads field 1 after it.
            out.writeInt64(20, 1L);
            out.writeString(1, "after");
            out.writeByteArray(13, item("a"));
        });
        assertEquals("after", message.title);
        // A parsed repeated list rejects add with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> message.items.add(SimpleStringMessage.DEFAULT_INSTANCE));
        byte[] whole = item("truncated");
        // Removing two bytes leaves the string's length prefix longer than the data that remains;
        // parsing must throw a RuntimeException, and the next assertion checks the type of its
        // cause.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> RecordMessage.DEFAULT_INSTANCE.c().a(Arrays.copyOf(whole, whole.length - 2)));
        assertTrue(e.getCause() instanceof k);
    }
}
