/*
 * Converts Image objects to and from a ten-element descriptor whose elements are all nullable
 * strings, including height, width, sizes and frames. The static descriptor fixes the index of
 * each name, and childSerializers, deserialize and serialize all follow that order. deserialize
 * gathers values and one presence bit per element, then requires all ten before building the
 * Image. serialize reads each value back through ModelFields by element name.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.data.remote.model.Image;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The single INSTANCE carries no per-call state, so it is shared; ImageSerializers returns it.
 */
public final class ImageSerializer implements GeneratedSerializer {
   public static final ImageSerializer INSTANCE = new ImageSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 10 must match the addElement calls below. Their order assigns indices 0 to 9,
      // and false marks each element as required.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.Image", INSTANCE, 10);
      desc.addElement("height", false);
      desc.addElement("width", false);
      desc.addElement("size", false);
      desc.addElement("url", false);
      desc.addElement("mp4Size", false);
      desc.addElement("mp4", false);
      desc.addElement("webpSize", false);
      desc.addElement("webp", false);
      desc.addElement("frames", false);
      desc.addElement("hash", false);
      descriptor = desc;
   }

   /**
    * Ten nullable String serializers, one per index. Changing any element's type means changing
    * this array, its decode branch and its encode call together.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Values may arrive in any order; each reported index routes to one local and one bit.
      CompositeDecoder composite = decoder.beginStructure(desc);
      String height = null;
      String width = null;
      String size = null;
      String url = null;
      String mp4Size = null;
      String mp4 = null;
      String webpSize = null;
      String webp = null;
      String frames = null;
      String hash = null;
      // Bit i is 2^i for index i: height sets 1 and hash sets 512, so a complete Image ends with
      // 1023.
      int mask = 0;
      boolean reading = true;

      while (reading) {
         // -1 signals the end of the object; indices 0 to 9 stand for the known names.
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The bit is set before decoding, so an explicit null still counts as present,
               // while an absent key leaves the bit clear.
               mask |= 1;
               height = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, height);
               break;
            case 1:
               mask |= 2;
               width = (String)composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, width);
               break;
            case 2:
               mask |= 4;
               size = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, size);
               break;
            case 3:
               mask |= 8;
               url = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, url);
               break;
            case 4:
               mask |= 16;
               mp4Size = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, mp4Size);
               break;
            case 5:
               mask |= 32;
               mp4 = (String)composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, mp4);
               break;
            case 6:
               mask |= 64;
               webpSize = (String)composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, webpSize);
               break;
            case 7:
               mask |= 128;
               webp = (String)composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, webp);
               break;
            case 8:
               mask |= 256;
               frames = (String)composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, frames);
               break;
            case 9:
               mask |= 512;
               hash = (String)composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, hash);
               break;
            default:
               // Any other index aborts decoding with that index.
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the completeness check runs.
      composite.endStructure(desc);
      // Every element must have been present; then the ten fields go in descriptor order.
      if (1023 != (mask & 1023)) PluginExceptionsKt.throwMissingFieldException(mask, 1023, desc);
      return new Image(height, width, size, url, mp4Size, mp4, webpSize, webp, frames, hash);
   }

   /**
    * Returns the descriptor object that drives the decode loop, so names and indices stay
    * consistent.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Any value that is not an Image fails at the cast. The ten fields are written between
      // begin and end.
      Image image = (Image)value;
      // Both null checks run before beginStructure, so a null encoder or value throws without
      // opening a structure.
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(image, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Each ModelFields key equals the descriptor name at the same index, from height at 0 to
      // hash at 9.
      composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, ModelFields.get(image, "height"));
      composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, ModelFields.get(image, "width"));
      composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, ModelFields.get(image, "size"));
      composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, ModelFields.get(image, "url"));
      composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, ModelFields.get(image, "mp4Size"));
      composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, ModelFields.get(image, "mp4"));
      composite.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, ModelFields.get(image, "webpSize"));
      composite.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, ModelFields.get(image, "webp"));
      composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, ModelFields.get(image, "frames"));
      composite.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, ModelFields.get(image, "hash"));
      composite.endStructure(desc);
   }

   /**
    * Image has no type parameters, so the shared empty array is returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
