/*
 * Serializes, compares, merges and freezes messages held in MessageSet form, whose only content is
 * unknown fields plus extensions. The constructor asks the extension schema once whether the
 * default instance has extensions and caches the answer in hasExtensions. Merging, hashing, sizing
 * and equality skip all extension work when that flag is false. Writing, initialization checks and
 * freezing go to the extension schema regardless of the flag.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhx;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ExtendableMessageSchema<T> implements Schema<T> {
   public final ExtensionSchema2<?> extensionSchema;
   public final MessageLite2 defaultInstance;
   public final boolean hasExtensions;

   /**
    * unknownFieldSchema is assigned here even though its field is declared at the end of the
    * class; hasExtensions is computed once from defaultInstance and never recomputed.
    */
   public ExtendableMessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema2<?> extensionSchema, MessageLite2 defaultInstance) {
      this.unknownFieldSchema = unknownFieldSchema;
      this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
      this.extensionSchema = extensionSchema;
      this.defaultInstance = defaultInstance;
   }

   public static <T> ExtendableMessageSchema<T> create(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema2<?> extensionSchema, MessageLite2 defaultInstance) {
      return new ExtendableMessageSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
   }

   @Override
   public final void mergeFrom(T message, T other) {
      SchemaUtils.mergeUnknownFields(this.unknownFieldSchema, message, other);
      if (this.hasExtensions) {
         SchemaUtils.mergeExtensions(this.extensionSchema, message, other);
      }

   }

   @Override
   public final int computeHashCode(T message) {
      int hashCode = this.unknownFieldSchema.getFromMessage(message).hashCode();
      // Combines the two hashes as unknown*53 + extensions, so 7 and 3 give 374; without
      // extensions the unknown-field hash alone is returned.
      return this.hasExtensions ? hashCode * 53 + this.extensionSchema.findExtensionByNumber(message).hashCode() : hashCode;
   }

   @Override
   public final int getSerializedSize(T message) {
      int size = ((UnknownFieldSchema)this.unknownFieldSchema).getSerializedSizeAsMessageSet(this.unknownFieldSchema.getFromMessage(message)) + 0;
      return this.hasExtensions ? size + this.extensionSchema.findExtensionByNumber(message).getMessageSetSerializedSize() : size;
   }

   @Override
   public final boolean isInitialized(T message) {
      // Only the extensions decide initialization; unknown fields are not checked.
      return this.extensionSchema.findExtensionByNumber(message).isInitialized();
   }

   @Override
   public final boolean equals(T message, T other) {
      // Unknown fields are compared first, so a mismatch there returns false without touching the
      // extensions.
      if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(other))) {
         return false;
      } else {
         return this.hasExtensions ? this.extensionSchema.findExtensionByNumber(message).equals(this.extensionSchema.findExtensionByNumber(other)) : true;
      }
   }

   @Override
   public final void writeTo(T message, Writer writer) throws IOException {
      Iterator iterator = this.extensionSchema.findExtensionByNumber(message).iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         FieldDescriptor descriptor = (FieldDescriptor)entry.getKey();
         // Each entry must be a single, non-packed field of the MESSAGE wire format; any other
         // kind aborts the write with IllegalStateException.
         if (descriptor.getWireFormat() != zzhx.MESSAGE || descriptor.isPacked() || descriptor.isRepeated()) {
            throw new IllegalStateException("Found invalid MessageSet item.");
         }

         // A lazy entry is written as the raw bytes from toByteString instead of as a parsed
         // value.
         if (entry instanceof LazyFieldEntry) {
            writer.writeMessageSetItem(descriptor.getNumber(), (Object)((LazyFieldEntry)entry).getField().toByteString());
         } else {
            writer.writeMessageSetItem(descriptor.getNumber(), entry.getValue());
         }
      }

      // Unknown fields are written after all extension items, also in MessageSet encoding.
      UnknownFieldSchema schema = this.unknownFieldSchema;
      ((UnknownFieldSchema)schema).writeAsMessageSetTo(schema.getFromMessage(message), writer);
   }

   @Override
   public final void makeImmutable(T message) {
      this.unknownFieldSchema.makeImmutable(message);
      this.extensionSchema.makeImmutable(message);
   }

   public final UnknownFieldSchema<?, ?> unknownFieldSchema;
}
