/*
 * Implements schema operations for protobuf messages in MessageSet form, whose content is carried
 * as extensions and unknown fields. Equality, hashing, size and merging consult the unknown fields
 * and, when the default instance reported extensions at construction, the extension set. writeTo
 * emits each extension as a MessageSet item, then the unknown fields in item form. The parser
 * collects items from a byte range into the message's unknown-field set and requires the range to
 * end exactly at the limit.
 */
package com.dorvaro.autoplaylist.impl;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.Map;

public final class MessageSetSchema<T> implements Schema<T> {

  public final MessageLite defaultInstance;
  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;

  public MessageSetSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      MessageLite defaultInstance) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Fixed once from the default instance; hashCode, equals, getSerializedSize and mergeFrom(T,
    // T) rely on this flag.
    this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  public static <T> MessageSetSchema<T> create(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      MessageLite defaultInstance) {
    return new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
  }

  @Override
  public final T newInstance() {
    // buildPartial on a fresh builder yields an empty message without an initialization check; the
    // cast to T is unchecked.
    return (T) defaultInstance.newBuilderForType().buildPartial();
  }

  @Override
  public final int hashCode(T message) {
    int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
    if (hasExtensions) {
      FieldSet<?> extensions = extensionSchema.getExtensions(message);
      // Example: unknown-field hash 7 and extension hash 3 give 7 * 53 + 3 = 374; without
      // extensions the result is just 7.
      hashCode = (hashCode * 53) + extensions.hashCode();
    }
    return hashCode;
  }

  @Override
  public final boolean equals(T message, T other) {
    Object unknownFields = unknownFieldSchema.getFromMessage(message);
    Object unknownFields2 = unknownFieldSchema.getFromMessage(other);
    if (!unknownFields.equals(unknownFields2)) {
      return false;
    }

    if (hasExtensions) {
      FieldSet<?> extensions1 = extensionSchema.getExtensions(message);
      FieldSet<?> extensions2 = extensionSchema.getExtensions(other);
      return extensions1.equals(extensions2);
    }

    return true;
  }

  @Override
  public final void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  @Override
  public final int getSerializedSize(T message) {
    int size = 0;

    // Compute the size of unknown fields
    UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    // The raw cast lets the wildcard-typed schema accept the object it returned; unknown fields
    // are sized in item form.
    size += ((UnknownFieldSchema) unknownFieldSchema).getSerializedSizeAsMessageSet(unknownFieldSchema.getFromMessage(message));

    if (hasExtensions) {
      FieldSet<?> extensions = extensionSchema.getExtensions(message);
      size += extensions.getMessageSetSerializedSize();
    }

    return size;
  }

  @Override
  public final boolean isInitialized(T message) {
    FieldSet<?> extensions = extensionSchema.getExtensions(message);
    // Only extensions are checked, and getExtensions is called even when hasExtensions is false.
    return extensions.isInitialized();
  }

  @Override
  public final void writeTo(T message, Writer writer) throws CodedOutput.ProtobufFieldException {
    // Extensions are written first, then the unknown fields.
    Iterator<?> extensionIterator = extensionSchema.getExtensions(message).iterator();
    while (extensionIterator.hasNext()) {
      Map.Entry<?, ?> extension = (Map.Entry<?, ?>) extensionIterator.next();
      FieldDescriptor fd = (FieldDescriptor) extension.getKey();
      // Each item must hold a single, unpacked message-typed extension; anything else throws
      // IllegalStateException, possibly after earlier items were already written.
      if (fd.getLiteType() != FieldType.MESSAGE || fd.isRepeated() || fd.isPacked()) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
      // Lazy entries are written from their serialized form.
      if (extension instanceof LazyEntry) {
        writer.writeMessageSetItem(fd.getNumber(), ((LazyEntry<?>) extension).getField().toByteString());
      } else {
        writer.writeMessageSetItem(fd.getNumber(), extension.getValue());
      }
    }
    UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    ((UnknownFieldSchema) unknownFieldSchema).writeAsMessageSetTo(unknownFieldSchema.getFromMessage(message), writer);
  }

  @Override
  public final void mergeFrom(T message, T other) {
    MergeUtil.mergeUnknownFields(unknownFieldSchema, message, other);

    if (hasExtensions) {
      MergeUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  public final void mergeFrom(T message, byte[] data, int position, int limit, ParseContext context)
      throws InvalidMessageException {
    GeneratedMessage generatedMessage = (GeneratedMessage) message;
    UnknownFieldSet unknownFields = generatedMessage.unknownFields;
    // The default UnknownFieldSet is shared, so the message gets its own set before any field is
    // added.
    if (unknownFields == UnknownFieldSet.getDefaultInstance()) {
      unknownFields = UnknownFieldSet.create();
      generatedMessage.unknownFields = unknownFields;
    }
    ((GeneratedMessage.ExtendableMessage) message).ensureExtensionsAreMutable();
    GeneratedMessage.GeneratedExtension extension = null;

    while (position < limit) {
      position = BinaryReader.readVarint(data, position, context);
      // Each tag's low three bits give the wire type and the remaining bits the field number.
      int tag = context.tag;
      // 11 starts a MessageSet item group, 12 ends it
      if (tag != 11) {
        // A length-delimited field outside an item is kept as an unknown field when no extension
        // is registered for its number; other wire types are skipped.
        if ((tag & 7) == 2) {
          extension = (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(context.extensionRegistry, defaultInstance, tag >>> 3);
          if (extension != null) {
            // registered extensions cannot be parsed here
            Protobuf.getInstance();
            throw new NoSuchMethodError();
          }
          position = BinaryReader.readUnknownField(tag, data, position, limit, unknownFields, context);
          continue;
        }
        position = BinaryReader.skipField(tag, data, position, limit, context);
        continue;
      }

      // Item group: type id in field 2, message bytes in field 3.
      int typeId = 0;
      // typeId and rawBytes are reset for every item, so an item without field 3 adds nothing.
      ByteString rawBytes = null;
      while (position < limit) {
        position = BinaryReader.readVarint(data, position, context);
        int itemTag = context.tag;
        int fieldNumber = itemTag >>> 3;
        int wireType = itemTag & 7;
        if (fieldNumber != 2) {
          if (fieldNumber == 3) {
            if (extension != null) {
              // registered extensions cannot be parsed here
              Protobuf.getInstance();
              throw new NoSuchMethodError();
            }
            if (wireType == 2) {
              position = BinaryReader.readBytes(data, position, context);
              rawBytes = (ByteString) context.object;
              continue;
            }
          }
        } else if (wireType == 0) {
          position = BinaryReader.readVarint(data, position, context);
          typeId = context.tag;
          extension = (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(context.extensionRegistry, defaultInstance, typeId);
          continue;
        }
        // Anything other than field 2 as varint or field 3 as bytes falls through to here; the end
        // tag stops the item, and other fields are skipped.
        if (itemTag == 12) {
          break;
        }
        position = BinaryReader.skipField(itemTag, data, position, limit, context);
      }

      if (rawBytes != null) {
        // Stored only after the item ends, so field 3 may precede field 2. Example: type id 100
        // becomes key 100 << 3 | 2 = 802, and a missing type id leaves 0, giving key 2.
        unknownFields.addField(typeId << 3 | 2, rawBytes);
      }
    }

    // A field that overruns the limit leaves position past it, which is reported as a truncated
    // message.
    if (position != limit) {
      throw InvalidMessageException.truncatedMessage();
    }
  }
}
