/*
 * Encodes an Images value as a 24-element kotlinx.serialization structure and rebuilds it from
 * one. Decoding runs one loop over the element indices that the decoder reports. Each index stores
 * its rendition in a local and sets one bit in a mask. After the loop, the mask must show all 24
 * elements before the Images constructor runs. Encoding writes the 24 renditions in descriptor
 * order, reading each private field through ModelFields by its name, and shares one
 * ImageSerializer with decoding.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.data.remote.model.Image;
import com.norletor.phonekeyboard.data.remote.model.Images;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Converts Images, the 24 renditions of one GIF, to and from a kotlinx.serialization structure.
 * Every element is a nullable Image read and written with ImageSerializer; an element's position
 * in the descriptor is its index in childSerializers, in the switch and in the mask bit.
 */
public final class ImagesSerializer implements GeneratedSerializer {
   /**
    * INSTANCE must be declared above the static block: Java runs static initializers in textual
    * order, and the block passes INSTANCE into the descriptor, where it would otherwise still be
    * null.
    */
   public static final ImagesSerializer INSTANCE = new ImagesSerializer();
   /**
    * The one descriptor that childSerializers, deserialize, serialize and getDescriptor all share;
    * it is built once in the static block below.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The 24 here is the element count; it has to match the addElement calls, the 24 entries of
      // childSerializers and the 24-bit mask in deserialize.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.Images", INSTANCE, 24);
      // The false flag marks the element as not optional. Each name is the key used in the encoded
      // form, so a key that is present with a null value is accepted, but a missing key fails the
      // mask check in deserialize.
      desc.addElement("original", false);
      desc.addElement("downsized", false);
      desc.addElement("downsizedLarge", false);
      desc.addElement("downsizedMedium", false);
      desc.addElement("downsizedSmall", false);
      desc.addElement("downsizedStill", false);
      desc.addElement("fixedHeight", false);
      desc.addElement("fixedHeightDownsampled", false);
      desc.addElement("fixedHeightSmall", false);
      desc.addElement("fixedHeightSmallStill", false);
      desc.addElement("fixedHeightStill", false);
      desc.addElement("fixedWidth", false);
      desc.addElement("fixedWidthDownsampled", false);
      desc.addElement("fixedWidthSmall", false);
      desc.addElement("fixedWidthSmallStill", false);
      desc.addElement("fixedWidthStill", false);
      desc.addElement("looping", false);
      desc.addElement("originalStill", false);
      desc.addElement("originalMp4", false);
      desc.addElement("preview", false);
      desc.addElement("previewGif", false);
      desc.addElement("previewWebp", false);
      desc.addElement("hd", false);
      // The last element, at index 23, is matched by mask bit 8388608 (1 << 23) in deserialize.
      desc.addElement("n480wStill", false);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The same ImageSerializer instance backs every slot, and getNullable lets each rendition
      // encode and decode as null.
      ImageSerializer imageSerializer = ImageSerializer.INSTANCE;
      // There are exactly 24 entries, and position i must be the serializer of descriptor element
      // i.
      return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(imageSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Fails fast when the decoder is null, before any structure is opened.
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Opens the structure for this descriptor; the endStructure call after the loop closes it,
      // and the two calls must stay paired.
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Each local stays null until its element is read; the constructor receives these locals in
      // the same order.
      Image original = null;
      Image downsized = null;
      Image downsizedLarge = null;
      Image downsizedMedium = null;
      Image downsizedSmall = null;
      Image downsizedStill = null;
      Image fixedHeight = null;
      Image fixedHeightDownsampled = null;
      Image fixedHeightSmall = null;
      Image fixedHeightSmallStill = null;
      Image fixedHeightStill = null;
      Image fixedWidth = null;
      Image fixedWidthDownsampled = null;
      Image fixedWidthSmall = null;
      Image fixedWidthSmallStill = null;
      Image fixedWidthStill = null;
      Image looping = null;
      Image originalStill = null;
      Image originalMp4 = null;
      Image preview = null;
      Image previewGif = null;
      Image previewWebp = null;
      Image hd = null;
      Image n480wStill = null;
      // Bit i is set once element i has been read, so a complete input leaves bits 0 to 23 set.
      int mask = 0;
      boolean reading = true;

      while (reading) {
         // Asks the decoder for the next element it holds; the element order follows the input,
         // not the descriptor.
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            // -1 is the decoder's end-of-structure signal, and it ends the loop.
            case -1:
               reading = false;
               break;
            case 0:
               mask |= 1;
               // The bit is set before decoding, so an explicit null still counts as present. The
               // current local is passed as the previous value.
               original = (Image)composite.decodeNullableSerializableElement(desc, 0, ImageSerializer.INSTANCE, original);
               break;
            case 1:
               mask |= 2;
               downsized = (Image)composite.decodeNullableSerializableElement(desc, 1, ImageSerializer.INSTANCE, downsized);
               break;
            case 2:
               mask |= 4;
               downsizedLarge = (Image)composite.decodeNullableSerializableElement(desc, 2, ImageSerializer.INSTANCE, downsizedLarge);
               break;
            case 3:
               mask |= 8;
               downsizedMedium = (Image)composite.decodeNullableSerializableElement(desc, 3, ImageSerializer.INSTANCE, downsizedMedium);
               break;
            case 4:
               // Each bit is 1 shifted by the case index; for example, index 4 gives 16.
               mask |= 16;
               downsizedSmall = (Image)composite.decodeNullableSerializableElement(desc, 4, ImageSerializer.INSTANCE, downsizedSmall);
               break;
            case 5:
               mask |= 32;
               downsizedStill = (Image)composite.decodeNullableSerializableElement(desc, 5, ImageSerializer.INSTANCE, downsizedStill);
               break;
            case 6:
               mask |= 64;
               fixedHeight = (Image)composite.decodeNullableSerializableElement(desc, 6, ImageSerializer.INSTANCE, fixedHeight);
               break;
            case 7:
               mask |= 128;
               fixedHeightDownsampled = (Image)composite.decodeNullableSerializableElement(desc, 7, ImageSerializer.INSTANCE, fixedHeightDownsampled);
               break;
            case 8:
               mask |= 256;
               fixedHeightSmall = (Image)composite.decodeNullableSerializableElement(desc, 8, ImageSerializer.INSTANCE, fixedHeightSmall);
               break;
            case 9:
               mask |= 512;
               fixedHeightSmallStill = (Image)composite.decodeNullableSerializableElement(desc, 9, ImageSerializer.INSTANCE, fixedHeightSmallStill);
               break;
            case 10:
               mask |= 1024;
               fixedHeightStill = (Image)composite.decodeNullableSerializableElement(desc, 10, ImageSerializer.INSTANCE, fixedHeightStill);
               break;
            case 11:
               mask |= 2048;
               fixedWidth = (Image)composite.decodeNullableSerializableElement(desc, 11, ImageSerializer.INSTANCE, fixedWidth);
               break;
            case 12:
               mask |= 4096;
               fixedWidthDownsampled = (Image)composite.decodeNullableSerializableElement(desc, 12, ImageSerializer.INSTANCE, fixedWidthDownsampled);
               break;
            case 13:
               mask |= 8192;
               fixedWidthSmall = (Image)composite.decodeNullableSerializableElement(desc, 13, ImageSerializer.INSTANCE, fixedWidthSmall);
               break;
            case 14:
               mask |= 16384;
               fixedWidthSmallStill = (Image)composite.decodeNullableSerializableElement(desc, 14, ImageSerializer.INSTANCE, fixedWidthSmallStill);
               break;
            case 15:
               mask |= 32768;
               fixedWidthStill = (Image)composite.decodeNullableSerializableElement(desc, 15, ImageSerializer.INSTANCE, fixedWidthStill);
               break;
            case 16:
               // Index 16 gives 1 << 16 = 65536.
               mask |= 65536;
               looping = (Image)composite.decodeNullableSerializableElement(desc, 16, ImageSerializer.INSTANCE, looping);
               break;
            case 17:
               mask |= 131072;
               originalStill = (Image)composite.decodeNullableSerializableElement(desc, 17, ImageSerializer.INSTANCE, originalStill);
               break;
            case 18:
               mask |= 262144;
               originalMp4 = (Image)composite.decodeNullableSerializableElement(desc, 18, ImageSerializer.INSTANCE, originalMp4);
               break;
            case 19:
               mask |= 524288;
               preview = (Image)composite.decodeNullableSerializableElement(desc, 19, ImageSerializer.INSTANCE, preview);
               break;
            case 20:
               mask |= 1048576;
               previewGif = (Image)composite.decodeNullableSerializableElement(desc, 20, ImageSerializer.INSTANCE, previewGif);
               break;
            case 21:
               mask |= 2097152;
               previewWebp = (Image)composite.decodeNullableSerializableElement(desc, 21, ImageSerializer.INSTANCE, previewWebp);
               break;
            case 22:
               mask |= 4194304;
               hd = (Image)composite.decodeNullableSerializableElement(desc, 22, ImageSerializer.INSTANCE, hd);
               break;
            case 23:
               // Index 23 gives the highest bit, 8388608. With all 24 bits set the mask is
               // 16777215, which is 2^24 - 1.
               mask |= 8388608;
               n480wStill = (Image)composite.decodeNullableSerializableElement(desc, 23, ImageSerializer.INSTANCE, n480wStill);
               break;
            default:
               // Any index outside 0 to 23 other than -1 aborts the decode with that index.
               throw new UnknownFieldException(index);
         }
      }

      // Closed only after the loop has seen -1.
      composite.endStructure(desc);
      // Every element must have been present; then the 24 renditions go in descriptor order.
      if (16777215 != (mask & 16777215)) PluginExceptionsKt.throwMissingFieldException(mask, 16777215, desc);
      // The arguments follow descriptor order, 0 to 23, which must match the parameter order of
      // the Images constructor.
      return new Images(original, downsized, downsizedLarge, downsizedMedium, downsizedSmall, downsizedStill, fixedHeight, fixedHeightDownsampled, fixedHeightSmall, fixedHeightSmallStill, fixedHeightStill, fixedWidth, fixedWidthDownsampled, fixedWidthSmall, fixedWidthSmallStill, fixedWidthStill, looping, originalStill, originalMp4, preview, previewGif, previewWebp, hd, n480wStill);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Returns the same shared descriptor that the static block built.
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast runs before the null checks, so a value that is not an Images fails here with
      // ClassCastException.
      Images images = (Images)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(images, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Paired with the endStructure call at the end of this method.
      CompositeEncoder composite = encoder.beginStructure(desc);
      // ModelFields reads the private field by this exact name. If the Images property is renamed,
      // the name here must change too, or ModelFields throws IllegalStateException.
      composite.encodeNullableSerializableElement(desc, 0, ImageSerializer.INSTANCE, ModelFields.get(images, "original"));
      composite.encodeNullableSerializableElement(desc, 1, ImageSerializer.INSTANCE, ModelFields.get(images, "downsized"));
      composite.encodeNullableSerializableElement(desc, 2, ImageSerializer.INSTANCE, ModelFields.get(images, "downsizedLarge"));
      composite.encodeNullableSerializableElement(desc, 3, ImageSerializer.INSTANCE, ModelFields.get(images, "downsizedMedium"));
      composite.encodeNullableSerializableElement(desc, 4, ImageSerializer.INSTANCE, ModelFields.get(images, "downsizedSmall"));
      composite.encodeNullableSerializableElement(desc, 5, ImageSerializer.INSTANCE, ModelFields.get(images, "downsizedStill"));
      composite.encodeNullableSerializableElement(desc, 6, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedHeight"));
      composite.encodeNullableSerializableElement(desc, 7, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedHeightDownsampled"));
      composite.encodeNullableSerializableElement(desc, 8, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedHeightSmall"));
      composite.encodeNullableSerializableElement(desc, 9, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedHeightSmallStill"));
      composite.encodeNullableSerializableElement(desc, 10, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedHeightStill"));
      composite.encodeNullableSerializableElement(desc, 11, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedWidth"));
      composite.encodeNullableSerializableElement(desc, 12, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedWidthDownsampled"));
      composite.encodeNullableSerializableElement(desc, 13, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedWidthSmall"));
      composite.encodeNullableSerializableElement(desc, 14, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedWidthSmallStill"));
      composite.encodeNullableSerializableElement(desc, 15, ImageSerializer.INSTANCE, ModelFields.get(images, "fixedWidthStill"));
      composite.encodeNullableSerializableElement(desc, 16, ImageSerializer.INSTANCE, ModelFields.get(images, "looping"));
      composite.encodeNullableSerializableElement(desc, 17, ImageSerializer.INSTANCE, ModelFields.get(images, "originalStill"));
      composite.encodeNullableSerializableElement(desc, 18, ImageSerializer.INSTANCE, ModelFields.get(images, "originalMp4"));
      composite.encodeNullableSerializableElement(desc, 19, ImageSerializer.INSTANCE, ModelFields.get(images, "preview"));
      composite.encodeNullableSerializableElement(desc, 20, ImageSerializer.INSTANCE, ModelFields.get(images, "previewGif"));
      composite.encodeNullableSerializableElement(desc, 21, ImageSerializer.INSTANCE, ModelFields.get(images, "previewWebp"));
      composite.encodeNullableSerializableElement(desc, 22, ImageSerializer.INSTANCE, ModelFields.get(images, "hd"));
      // The final element is written at index 23, in the same order as the descriptor.
      composite.encodeNullableSerializableElement(desc, 23, ImageSerializer.INSTANCE, ModelFields.get(images, "n480wStill"));
      // Closes the structure after all 24 elements have been written, null renditions included.
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // Images has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
