/*
 * Converts GiphyModel objects to and from a kotlinx.serialization encoding through a 22-element
 * descriptor built once in the static block. The descriptor's element order is the contract every
 * method shares. childSerializers lists one serializer per index, deserialize maps each index the
 * decoder reports to one local and one mask bit, and serialize writes the same indices in the same
 * order. The first two elements are non-null strings; the rest are nullable, including nested
 * Images, User and Analytics values handled by their own serializers. Decoding fails unless all 22
 * elements were seen.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.data.remote.model.GiphyModel;
import com.norletor.phonekeyboard.data.remote.model.Images;
import com.norletor.phonekeyboard.data.remote.model.User;

import giphy.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no state apart from the static descriptor, so the single INSTANCE is shared by every
 * caller, including the list serializer GiphyResponse builds around it.
 */
public final class GiphyModelSerializer implements GeneratedSerializer {
   public static final GiphyModelSerializer INSTANCE = new GiphyModelSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The count 22 must equal the number of addElement calls below, and the order of those calls
      // fixes each element's index. The serial name is the model class's qualified name rather
      // than this package's. The false flag marks every element as non-optional, which is why
      // deserialize demands all of them.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.GiphyModel", INSTANCE, 22);
      desc.addElement("type", false);
      desc.addElement("id", false);
      desc.addElement("url", false);
      desc.addElement("slug", false);
      desc.addElement("bitlyGifUrl", false);
      desc.addElement("bitlyUrl", false);
      desc.addElement("embedUrl", false);
      desc.addElement("username", false);
      desc.addElement("source", false);
      desc.addElement("title", false);
      desc.addElement("rating", false);
      desc.addElement("contentUrl", false);
      desc.addElement("sourceTld", false);
      desc.addElement("sourcePostUrl", false);
      desc.addElement("isSticker", false);
      desc.addElement("importDatetime", false);
      desc.addElement("trendingDatetime", false);
      desc.addElement("images", false);
      desc.addElement("user", false);
      desc.addElement("analyticsResponsePayload", false);
      desc.addElement("analytics", false);
      desc.addElement("altText", false);
      descriptor = desc;
   }

   /**
    * Returns serializers index for index with the descriptor: plain String at 0 and 1, nullable
    * Long at 14, nullable Images, User and Analytics at 17, 18 and 20, and nullable String
    * everywhere else. Changing an element's type here means changing the matching decode branch
    * and encode call as well.
    */
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ImagesSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Analytics.Companion.serializer()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   /**
    * Reads elements in whatever order the decoder reports them and keeps the last value per index,
    * so a repeated key sets its mask bit again and replaces the local. The current local is passed
    * as the previous value, which the library may use when an element repeats.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // All locals start null; an element that never arrives stays null until the mask check after
      // the loop rejects the result.
      String type = null;
      String id = null;
      String url = null;
      String slug = null;
      String bitlyGifUrl = null;
      String bitlyUrl = null;
      String embedUrl = null;
      String username = null;
      String source = null;
      String title = null;
      String rating = null;
      String contentUrl = null;
      String sourceTld = null;
      String sourcePostUrl = null;
      Long isSticker = null;
      String importDatetime = null;
      String trendingDatetime = null;
      Images images = null;
      User user = null;
      String analyticsResponsePayload = null;
      Analytics analytics = null;
      String altText = null;
      // one bit per field that was present in the input
      int mask = 0;
      boolean reading = true;

      while (reading) {
         // decodeElementIndex returns -1 once the structure is exhausted; any index other than -1
         // and 0 to 21 reaches the default branch.
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Indices 0 and 1 are read with decodeStringElement, so type and id have no null
               // path, unlike every later element.
               type = composite.decodeStringElement(desc, 0);
               // Bit i is 2^i for index i: type sets 1, id sets 2, and so on up to altText at
               // 2097152.
               mask |= 1;
               break;
            case 1:
               id = composite.decodeStringElement(desc, 1);
               mask |= 2;
               break;
            case 2:
               url = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, url);
               mask |= 4;
               break;
            case 3:
               slug = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, slug);
               mask |= 8;
               break;
            case 4:
               bitlyGifUrl = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, bitlyGifUrl);
               mask |= 16;
               break;
            case 5:
               bitlyUrl = (String)composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, bitlyUrl);
               mask |= 32;
               break;
            case 6:
               embedUrl = (String)composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, embedUrl);
               mask |= 64;
               break;
            case 7:
               username = (String)composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, username);
               mask |= 128;
               break;
            case 8:
               source = (String)composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, source);
               mask |= 256;
               break;
            case 9:
               title = (String)composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, title);
               mask |= 512;
               break;
            case 10:
               rating = (String)composite.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, rating);
               mask |= 1024;
               break;
            case 11:
               contentUrl = (String)composite.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, contentUrl);
               mask |= 2048;
               break;
            case 12:
               sourceTld = (String)composite.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, sourceTld);
               mask |= 4096;
               break;
            case 13:
               sourcePostUrl = (String)composite.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, sourcePostUrl);
               mask |= 8192;
               break;
            case 14:
               // isSticker is the only numeric element; LongSerializer hands the model a boxed
               // Long that may be null.
               isSticker = (Long)composite.decodeNullableSerializableElement(desc, 14, LongSerializer.INSTANCE, isSticker);
               mask |= 16384;
               break;
            case 15:
               importDatetime = (String)composite.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, importDatetime);
               mask |= 32768;
               break;
            case 16:
               trendingDatetime = (String)composite.decodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, trendingDatetime);
               mask |= 65536;
               break;
            case 17:
               // Nested Images and User values are handed to their own serializers; an exception
               // from them leaves this loop before endStructure is reached.
               images = (Images)composite.decodeNullableSerializableElement(desc, 17, ImagesSerializer.INSTANCE, images);
               mask |= 131072;
               break;
            case 18:
               user = (User)composite.decodeNullableSerializableElement(desc, 18, UserSerializer.INSTANCE, user);
               mask |= 262144;
               break;
            case 19:
               analyticsResponsePayload = (String)composite.decodeNullableSerializableElement(desc, 19, StringSerializer.INSTANCE, analyticsResponsePayload);
               mask |= 524288;
               break;
            case 20:
               // The Analytics serializer is fetched from its companion each time this element is
               // read.
               analytics = (Analytics)composite.decodeNullableSerializableElement(desc, 20, Analytics.Companion.serializer(), analytics);
               mask |= 1048576;
               break;
            case 21:
               // Here the bit is set before decoding rather than after; because a decoding
               // exception aborts the whole call, the order makes no difference to the result.
               mask |= 2097152;
               altText = (String)composite.decodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, altText);
               break;
            default:
               // Any index outside -1 and 0 to 21 ends decoding with UnknownFieldException
               // carrying that index.
               throw new UnknownFieldException(index);
         }
      }

      // Lets the decoder close the structure before the completeness check can reject the object.
      composite.endStructure(desc);
      // Every element must have been present; then the 22 fields go in descriptor order.
      if (4194303 != (mask & 4194303)) PluginExceptionsKt.throwMissingFieldException(mask, 4194303, desc);
      return new GiphyModel(type, id, url, slug, bitlyGifUrl, bitlyUrl, embedUrl, username, source, title, rating, contentUrl, sourceTld, sourcePostUrl, isSticker, importDatetime, trendingDatetime, images, user, analyticsResponsePayload, analytics, altText);
   }

   /**
    * Returns the same static descriptor that drives deserialize and serialize, so formats see the
    * element names and indices the decode loop uses.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Casts first, so a value that is not a GiphyModel fails with ClassCastException before any
    * null check, while a null value passes the cast and is then rejected by checkNotNullParameter.
    * type and id come from getters and are written as non-null strings. The other twenty are
    * fetched through ModelFields, keyed by the element's name, and written as nullable.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      GiphyModel model = (GiphyModel)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(model, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Every write sits between beginStructure and endStructure on the same composite encoder,
      // and indices 0 to 21 are written in ascending order matching the descriptor.
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, model.getType());
      composite.encodeStringElement(desc, 1, model.getId());
      composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, ModelFields.get(model, "url"));
      composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, ModelFields.get(model, "slug"));
      composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, ModelFields.get(model, "bitlyGifUrl"));
      composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, ModelFields.get(model, "bitlyUrl"));
      composite.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, ModelFields.get(model, "embedUrl"));
      composite.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, ModelFields.get(model, "username"));
      composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, ModelFields.get(model, "source"));
      composite.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, ModelFields.get(model, "title"));
      composite.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, ModelFields.get(model, "rating"));
      composite.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, ModelFields.get(model, "contentUrl"));
      composite.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, ModelFields.get(model, "sourceTld"));
      composite.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, ModelFields.get(model, "sourcePostUrl"));
      // Index 14 pairs LongSerializer with isSticker, mirroring how deserialize reads it.
      composite.encodeNullableSerializableElement(desc, 14, LongSerializer.INSTANCE, ModelFields.get(model, "isSticker"));
      composite.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, ModelFields.get(model, "importDatetime"));
      composite.encodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, ModelFields.get(model, "trendingDatetime"));
      composite.encodeNullableSerializableElement(desc, 17, ImagesSerializer.INSTANCE, ModelFields.get(model, "images"));
      composite.encodeNullableSerializableElement(desc, 18, UserSerializer.INSTANCE, ModelFields.get(model, "user"));
      composite.encodeNullableSerializableElement(desc, 19, StringSerializer.INSTANCE, ModelFields.get(model, "analyticsResponsePayload"));
      composite.encodeNullableSerializableElement(desc, 20, Analytics.Companion.serializer(), ModelFields.get(model, "analytics"));
      composite.encodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, ModelFields.get(model, "altText"));
      composite.endStructure(desc);
   }

   /**
    * GiphyModel has no type parameters, so the shared empty array is returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
