/*
 * Converts PexelsResponse to and from a five-element kotlinx.serialization structure. The
 * structure holds three ints, the photo list and a string. Decoding reads elements in input order,
 * keeps each in a local and sets a presence bit. The constructor then receives the mask as well as
 * the values. Encoding reads the public fields directly and writes them in descriptor order.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for PexelsResponse: five elements under the Pexels API's snake_case names, in the
 * order of the PexelsResponse constructor.
 */
public final class PexelsResponseSerializer implements GeneratedSerializer {
   public static final PexelsResponseSerializer INSTANCE = new PexelsResponseSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count of 5 must match the five addElement calls, the five childSerializers entries and
      // the five mask bits.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.PexelsResponse", INSTANCE, 5);
      // Every element is marked as not optional, so all five keys must appear in the input.
      desc.addElement("page", false);
      desc.addElement("per_page", false);
      desc.addElement("photos", false);
      desc.addElement("total_results", false);
      desc.addElement("next_page", false);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 2 is the photo list from PexelsResponse.$childSerializers; the others are plain values.
      return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, PexelsResponse.$childSerializers[2], IntSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Only slot 2, the photo list, is read from this array; the other elements use the primitive
      // decode calls.
      KSerializer[] serializers = PexelsResponse.$childSerializers;
      int page = 0;
      int perPage = 0;
      List photos = null;
      int totalResults = 0;
      String nextPage = null;
      // The bits 1, 2, 4, 8 and 16 stand for elements 0 to 4, so a complete response leaves a mask
      // of 31.
      int mask = 0;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               page = composite.decodeIntElement(desc, 0);
               mask |= 1;
               break;
            case 1:
               perPage = composite.decodeIntElement(desc, 1);
               mask |= 2;
               break;
            case 2:
               // The current list is passed as the previous value, so a repeated "photos" key
               // decodes with the list it already has.
               photos = (List)composite.decodeSerializableElement(desc, 2, serializers[2], photos);
               mask |= 4;
               break;
            case 3:
               totalResults = composite.decodeIntElement(desc, 3);
               mask |= 8;
               break;
            case 4:
               // next_page is decoded as a plain string, not a nullable one.
               nextPage = composite.decodeStringElement(desc, 4);
               mask |= 16;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // The PexelsResponse constructor rejects a mask without all five bits.
      return new PexelsResponse(mask, page, perPage, photos, totalResults, nextPage);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PexelsResponse response = (PexelsResponse)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(response, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // The fields are public here, so no reflection is needed, unlike the Images model.
      composite.encodeIntElement(desc, 0, response.page);
      composite.encodeIntElement(desc, 1, response.perPage);
      composite.encodeSerializableElement(desc, 2, PexelsResponse.$childSerializers[2], response.photos);
      composite.encodeIntElement(desc, 3, response.totalResults);
      composite.encodeStringElement(desc, 4, response.nextPage);
      composite.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // PexelsResponse takes no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
