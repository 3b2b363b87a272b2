/*
 * Checks protobuf message behavior in two parts: FolderEntry2 builders and built messages, and a
 * MessageSet schema assembled here from hand-written unknown-field and extension schemas. Test
 * bytes are laid out in MessageSet wire form by item, varint and concat, then parsed by read into
 * a fresh MessageSet. The parsed message is then measured, written back, compared, hashed, merged
 * or frozen through SCHEMA. Item payloads land in the message's unknown fields under tag typeId <<
 * 3 | 2, and extensions set directly on the message are written before them.
 */
package com.dorvaro.autoplaylist.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProtobufTest {

    @Test
    public void buildersChangeTheirOwnCopyAndBuiltMessagesNeverChange() {
        // Setting and then clearing fields on the same builder shows that each build() takes its
        // own copy: first keeps every field after the builder changes.
        FolderEntry2.Builder builder = FolderEntry2.newBuilder().setName("Rock").setPath("/Music/Rock").setLastModified(7).setScore(0.5);
        FolderEntry2 first = builder.build();
        builder.setName("Jazz").clearPath().clearLastModified().clearScore();
        FolderEntry2 second = builder.build();

        assertTrue(first.hasName() && first.hasPath() && first.hasLastModified() && first.hasScore());
        assertEquals(Arrays.asList("Rock", "/Music/Rock", 7L, 0.5), Arrays.asList(first.getName(), first.getPath(), first.getLastModified(), first.getScore()));
        assertTrue(second.hasName() && !second.hasPath() && !second.hasLastModified() && !second.hasScore());
        // Cleared fields read back as their type defaults: the empty string, 0 and 0.0.
        assertEquals(Arrays.asList("Jazz", "", 0L, 0.0), Arrays.asList(second.getName(), second.getPath(), second.getLastModified(), second.getScore()));
        FolderEntry2 defaults = FolderEntry2.getDefaultInstance();
        assertFalse(defaults.hasName() || defaults.hasPath());
        assertEquals("", defaults.getName());
    }

    @Test
    public void childrenKeepTheirOrderAndABuiltListIsFrozen() {
        FolderEntry2 b = FolderEntry2.newBuilder().setName("b").build();
        FolderEntry2 c = FolderEntry2.newBuilder().setName("c").build();
        // addChildren takes a builder and addAllChildren takes a list; children keep the order of
        // the calls.
        FolderEntry2.Builder parent = FolderEntry2.newBuilder().addChildren(FolderEntry2.newBuilder().setName("a")).addAllChildren(Arrays.asList(b, c));
        FolderEntry2 built = parent.build();
        List<String> names = new ArrayList<>();
        for (FolderEntry2 child : built.getChildrenList()) {
            names.add(child.getName());
        }
        assertEquals(Arrays.asList("a", "b", "c"), names);
        try {
            // The list of a built message refuses changes.
            built.getChildrenList().add(b);
            fail("built list changed");
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(0, parent.clearChildren().getChildrenCount());
        // Clearing the builder afterwards leaves the built message's three children in place.
        assertEquals(3, built.getChildrenCount());
        try {
            // A null inside the list given to addAllChildren is refused with NullPointerException.
            parent.addAllChildren(Arrays.asList(b, null));
            fail("null child added");
        } catch (NullPointerException expected) {
        }
    }

    /**
     * A MessageSet message and the schemas a caller hands in for it.
     */
    static final class MessageSet extends GeneratedMessage.ExtendableMessage {
        @Override
        public MessageLite.Builder newBuilderForType() {
            // A constructor reference serves as the builder, and each call gives a fresh
            // MessageSet.
            return MessageSet::new;
        }
    }

    /**
     * Unknown fields live in the message's own unknownFields field. merge builds a new set holding
     * message's fields and then other's, in that order, and changes neither input.
     */
    static final UnknownFieldSchema<UnknownFieldSet, UnknownFieldSet> UNKNOWN = new UnknownFieldSchema<UnknownFieldSet, UnknownFieldSet>() {
        public UnknownFieldSet getFromMessage(Object message) {
            return ((GeneratedMessage) message).unknownFields;
        }

        public void setToMessage(Object message, UnknownFieldSet fields) {
            ((GeneratedMessage) message).unknownFields = fields;
        }

        public UnknownFieldSet merge(UnknownFieldSet message, UnknownFieldSet other) {
            UnknownFieldSet merged = UnknownFieldSet.create();
            for (UnknownFieldSet set : Arrays.asList(message, other)) {
                for (int i = 0; i < set.tags.size(); i++) {
                    merged.addField(set.tags.get(i), set.values.get(i));
                }
            }
            return merged;
        }

        public void makeImmutable(Object message) {
            getFromMessage(message).makeImmutable();
        }

        public int getSerializedSizeAsMessageSet(UnknownFieldSet fields) {
            return fields.getSerializedSizeAsMessageSet();
        }

        public void writeAsMessageSetTo(UnknownFieldSet fields, Writer writer) throws CodedOutput.ProtobufFieldException {
            fields.writeAsMessageSetTo(writer);
        }
    };

    static final ExtensionSchema<FieldDescriptor> EXTENSIONS = new ExtensionSchema<FieldDescriptor>() {
        public boolean hasExtensions(MessageLite defaultInstance) {
            // Every message is treated as able to carry extensions.
            return true;
        }

        public FieldSet<FieldDescriptor> getExtensions(Object message) {
            return ((MessageSet) message).extensions;
        }

        public FieldSet<FieldDescriptor> getMutableExtensions(Object message) {
            return ((MessageSet) message).ensureExtensionsAreMutable();
        }

        public void makeImmutable(Object message) {
            getExtensions(message).makeImmutable();
        }

        public Object findExtensionByNumber(Object registry, MessageLite defaultInstance, int number) {
            // Only type id 99 resolves to an extension; every other id returns null, so its item
            // stays an unknown field.
            return number == 99 ? new GeneratedMessage.GeneratedExtension(new FieldDescriptor(99, FieldType.MESSAGE, false, false)) : null;
        }
    };

    /**
     * Built from the two schemas above, with a MessageSet as the default instance.
     */
    static final MessageSetSchema<MessageSet> SCHEMA = MessageSetSchema.create(UNKNOWN, EXTENSIONS, new MessageSet());

    /**
     * An item group: start tag, type id (field 2), message (field 3), end tag.
     */
    static byte[] item(int typeId, String message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each wire tag is field number << 3 | wire type: 11 starts group 1, 16 is field 2 as a
        // varint, 26 is field 3 as length-delimited bytes, and 12 ends group 1.
        out.write(11);
        out.write(16);
        varint(out, typeId);
        out.write(26);
        // Uses the string's length as the byte count, which matches getBytes() for the single-byte
        // ASCII text used here.
        varint(out, message.length());
        out.writeBytes(message.getBytes());
        out.write(12);
        return out.toByteArray();
    }

    static void varint(ByteArrayOutputStream out, int value) {
        // Writes seven bits per byte, low bits first, with the high bit set on every byte but the
        // last; 300 becomes 172 and then 2.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    static MessageSet read(byte[] data, int limit) throws InvalidMessageException {
        MessageSet message = SCHEMA.newInstance();
        // Parses data from index 0 up to limit into the fresh message, so a limit below
        // data.length cuts the input short.
        SCHEMA.mergeFrom(message, data, 0, limit, new ParseContext(null));
        return message;
    }

    @Test
    public void itemsAreReadAsUnknownFieldsAndWrittenBackAfterTheExtensions() throws Exception {
        byte[] data = concat(item(5, "hello"), item(300, "x"));
        MessageSet message = read(data, data.length);
        // Type id 5 becomes tag 5 << 3 | 2 = 42, and type id 300 becomes tag 2402 the same way.
        assertEquals(Arrays.asList(42, 300 << 3 | 2), message.unknownFields.tags);
        // The serialized size equals the input length, so the round trip neither loses nor adds
        // bytes.
        assertEquals(data.length, SCHEMA.getSerializedSize(message));

        message.ensureExtensionsAreMutable().setField(new FieldDescriptor(7, FieldType.MESSAGE, false, false), ByteString.copyFromUtf8("ext"));
        // The LazyField value reaches the writer as its bytes, just like a plain ByteString.
        message.extensions.setField(new FieldDescriptor(9, FieldType.MESSAGE, false, false), new LazyField(ByteString.copyFromUtf8("lazy")));
        List<String> written = new ArrayList<>();
        SCHEMA.writeTo(message, (typeId, value) -> written.add(typeId + "=" + ((ByteString) value).toStringUtf8()));
        // Extensions come out first and the unknown items follow in the order they were read.
        assertEquals(Arrays.asList("7=ext", "9=lazy", "5=hello", "300=x"), written);
        assertEquals(concat(data, item(7, "ext"), item(9, "lazy")).length, SCHEMA.getSerializedSize(message));
    }

    @Test
    public void otherFieldsAreKeptOrSkippedItemsWithoutBytesDroppedAndTruncationRefused() throws Exception {
        // Three parts: a field 4 holding the bytes "ok" followed by a varint field 1 with value 1,
        // an item of type id 6 with no message bytes, and a proper item of type 5.
        byte[] data = concat(new byte[]{34, 2, 'o', 'k', 8, 1}, new byte[]{11, 16, 6, 32, 1, 12}, item(5, "hello"));
        MessageSet message = read(data, data.length);
        // The bytes field is kept as tag 34, the varint field and the item without a message do
        // not appear, and the type 5 item becomes tag 42.
        assertEquals(Arrays.asList(34, 42), message.unknownFields.tags);
        assertEquals(ByteString.copyFromUtf8("ok"), message.unknownFields.values.get(0));

        byte[] cut = {11, 16, 5, 26, 9, 'a'};
        // Dropping the last three bytes, and an item that declares 9 message bytes with only one
        // present, must both be refused as ended unexpectedly.
        for (Object[] truncated : new Object[][]{{data, data.length - 3}, {cut, cut.length}}) {
            try {
                read((byte[]) truncated[0], (Integer) truncated[1]);
                fail("truncated data read");
            } catch (InvalidMessageException expected) {
                assertTrue(expected.getMessage().contains("ended unexpectedly"));
            }
        }
        try {
            // Type id 99 is the one id EXTENSIONS resolves, and parsing its item is expected to
            // throw NoSuchMethodError.
            read(item(99, "registered"), item(99, "registered").length);
            fail("registered extension parsed");
        } catch (NoSuchMethodError expected) {
        }
    }

    @Test
    public void anItemMustBeASingularUnpackedMessage() throws Exception {
        MessageSet message = SCHEMA.newInstance();
        // The descriptor here is flagged as repeated, and writing it must fail before the writer
        // is ever called.
        message.ensureExtensionsAreMutable().setField(new FieldDescriptor(7, FieldType.MESSAGE, true, false), ByteString.EMPTY);
        try {
            SCHEMA.writeTo(message, (typeId, value) -> fail("written"));
            fail("repeated extension written");
        } catch (IllegalStateException expected) {
            assertEquals("Found invalid MessageSet item.", expected.getMessage());
        }
    }

    @Test
    public void equalityHashingMergingAndImmutability() throws Exception {
        byte[] data = item(5, "hello");
        MessageSet a = read(data, data.length);
        MessageSet b = read(data, data.length);
        // Two parses of the same bytes are equal under the schema.
        assertTrue(SCHEMA.equals(a, b));
        assertEquals(a.unknownFields.hashCode() * 53 + a.extensions.hashCode(), SCHEMA.hashCode(a));
        // Adding an extension to b alone makes the two differ in both equality and hash.
        b.ensureExtensionsAreMutable().setField(new FieldDescriptor(7, FieldType.MESSAGE, false, false), ByteString.copyFromUtf8("ext"));
        assertFalse(SCHEMA.equals(a, b));
        assertNotEquals(SCHEMA.hashCode(a), SCHEMA.hashCode(b));

        // Merging appends: a's item (42), then the type 6 item (50), then b's item (42) again,
        // while b's extensions are carried into a.
        SCHEMA.mergeFrom(a, read(item(6, "more"), item(6, "more").length));
        SCHEMA.mergeFrom(a, b);
        assertEquals(Arrays.asList(42, 50, 42), a.unknownFields.tags);
        assertEquals(b.extensions, a.extensions);
        assertTrue(SCHEMA.isInitialized(a));

        // After makeImmutable, the unknown fields refuse further additions.
        SCHEMA.makeImmutable(a);
        try {
            a.unknownFields.addField(42, ByteString.EMPTY);
            fail("immutable fields changed");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
