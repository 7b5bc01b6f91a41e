/*
 * Adapts a message's unknown-field store to the generic unknown-field schema. Each Object argument
 * is cast to either the message or the store type, and the store lives in the message's
 * unknownFields field. Reading, writing, sizing, merging and freezing are all passed through to
 * the store.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSetSchema
  extends UnknownFieldSchema
{
  /**
   * The key is the protobuf tag: the field number is shifted left three bits, leaving 0, the
   * varint wire type, in the low bits; e.g. field 5 gives tag 40.
   */
  @Override
  public final void addVarint(Object fields, int fieldNumber, long value)
  {
    ((UnknownFieldStore)fields).storeField(fieldNumber << 3, Long.valueOf(value));
  }
  
  public static void setUnknownFields(Object message, UnknownFieldStore fields)
  {
    ((GeneratedMessageLite)message).unknownFields = fields;
  }
  
  @Override
  public final void makeImmutable(Object message)
  {
    ((GeneratedMessageLite)message).unknownFields.makeImmutable();
  }
  
  /**
   * A second store equal to the default instance adds nothing, so the first store is returned as
   * is; otherwise the two are joined through concat.
   */
  @Override
  public final Object mergeUnknownFields(Object first, Object second)
  {
    UnknownFieldStore firstFields = (UnknownFieldStore)first;
    UnknownFieldStore secondFields = (UnknownFieldStore)second;
    if (secondFields.equals(UnknownFieldStore.getDefaultInstance())) {
      return firstFields;
    }
    return UnknownFieldStore.concat(firstFields, secondFields);
  }
  
  @Override
  public final void setToMessage(Object message, Object fields)
  {
    setUnknownFields(message, (UnknownFieldStore)fields);
  }
  
  /**
   * Builders and messages both keep the store in the same field, so this matches setToMessage.
   */
  @Override
  public final void setBuilderToMessage(Object message, Object fields)
  {
    setUnknownFields(message, (UnknownFieldStore)fields);
  }
  
  @Override
  public final Object createUnknownFields()
  {
    return UnknownFieldStore.newInstance();
  }
  
  @Override
  public final int getSerializedSize(Object fields)
  {
    return ((UnknownFieldStore)fields).getSerializedSize();
  }
  
  /**
   * Message-set sizing uses the store's lite size method instead of the plain size.
   */
  @Override
  public final int getSerializedSizeAsMessageSet(Object fields)
  {
    return ((UnknownFieldStore)fields).getSerializedSizeLite();
  }
  
  @Override
  public final Object getUnknownFields(Object message)
  {
    return ((GeneratedMessageLite)message).unknownFields;
  }
  
  @Override
  public final void writeTo(Object fields, FieldWriter writer)
    throws IOException
  {
    ((UnknownFieldStore)fields).writeTo(writer);
  }
  
  /**
   * Unlike writeTo, this path uses the store's ordered write.
   */
  @Override
  public final void writeUnknownFieldsTo(Object fields, FieldWriter writer)
    throws IOException
  {
    ((UnknownFieldStore)fields).writeToOrdered(writer);
  }
}
