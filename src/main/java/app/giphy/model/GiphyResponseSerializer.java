/*
 * Converts GiphyResponse to and from a one-element descriptor whose only element, data, is the
 * GiphyModel list. deserialize records presence in a mask and leaves the required-field check to
 * the GiphyResponse constructor. serialize writes the list with the same child serializer, taken
 * from GiphyResponse.$childSerializers.
 */
package app.giphy.model;

import java.util.List;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class GiphyResponseSerializer implements GeneratedSerializer {
   public static final GiphyResponseSerializer INSTANCE = new GiphyResponseSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.GiphyResponse", INSTANCE, 1);
      desc.addElement("data", false);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Wraps the shared list serializer as nullable, matching the nullable decode and encode
      // calls below.
      return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(GiphyResponse.$childSerializers[0])};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Takes the child serializer from GiphyResponse, so decode and encode use the same list
      // serializer object.
      KSerializer[] serializers = GiphyResponse.$childSerializers;
      List data = null;
      int mask = 0;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Bit 0 is set whether the list decodes to a value or to null.
               mask |= 1;
               data = (List)composite.decodeNullableSerializableElement(desc, 0, serializers[0], data);
               break;
            default:
               // Any index other than -1 or 0 aborts decoding with that index.
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // There is no mask check here. Passing mask lets the constructor throw when bit 0 is
      // missing, for example with mask 0 for an object with no keys.
      return new GiphyResponse(mask, data);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GiphyResponse response = (GiphyResponse)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(response, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // data goes through the nullable path, so a null list is handed to the encoder as null
      // rather than failing here.
      composite.encodeNullableSerializableElement(desc, 0, GiphyResponse.$childSerializers[0], response.data);
      composite.endStructure(desc);
   }

   /**
    * GiphyResponse has no type parameters, so the shared empty array is returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
