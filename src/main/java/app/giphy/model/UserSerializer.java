/*
 * Converts User objects to and from a ten-element descriptor of nine nullable strings followed by
 * a nullable Boolean, isVerified, at index 9. The static descriptor fixes element order, and
 * childSerializers, deserialize and serialize follow it index for index. deserialize collects
 * values with one presence bit each and builds a User only when all ten were seen. serialize
 * writes them back from ModelFields lookups keyed by element name.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.data.remote.model.User;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no per-call state beyond the static descriptor, so the one INSTANCE is shared, including
 * through UserSerializers and GiphyModelSerializer's user element.
 */
public final class UserSerializer implements GeneratedSerializer {
   public static final UserSerializer INSTANCE = new UserSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Ten addElement calls match the declared count. Their order runs from avatarUrl at index 0
      // to isVerified at index 9, and false marks each element as required.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.remote.model.User", INSTANCE, 10);
      desc.addElement("avatarUrl", false);
      desc.addElement("bannerImage", false);
      desc.addElement("bannerUrl", false);
      desc.addElement("profileUrl", false);
      desc.addElement("username", false);
      desc.addElement("displayName", false);
      desc.addElement("description", false);
      desc.addElement("instagramUrl", false);
      desc.addElement("websiteUrl", false);
      desc.addElement("isVerified", false);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Index 9 holds the only non-String serializer; this nullable Boolean must match the
      // BooleanSerializer used in both decode and encode.
      return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // isVerified is declared first but still maps to index 9. Local declaration order has no
      // effect; only the switch cases and the constructor argument order do.
      Boolean isVerified = null;
      String avatarUrl = null;
      String bannerImage = null;
      String bannerUrl = null;
      String profileUrl = null;
      String username = null;
      String displayName = null;
      String description = null;
      String instagramUrl = null;
      String websiteUrl = null;
      // Bit i is 2^i: avatarUrl sets 1 and isVerified sets 512, so a complete User yields 1023.
      int mask = 0;
      boolean reading = true;

      while (reading) {
         // -1 ends the loop; indices 0 to 9 come from matched names.
         int index = composite.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The bit marks the key as present even when its value is null, so null and absent
               // differ only in the mask.
               mask |= 1;
               avatarUrl = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, avatarUrl);
               break;
            case 1:
               mask |= 2;
               bannerImage = (String)composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, bannerImage);
               break;
            case 2:
               mask |= 4;
               bannerUrl = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, bannerUrl);
               break;
            case 3:
               mask |= 8;
               profileUrl = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, profileUrl);
               break;
            case 4:
               mask |= 16;
               username = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, username);
               break;
            case 5:
               mask |= 32;
               displayName = (String)composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, displayName);
               break;
            case 6:
               mask |= 64;
               description = (String)composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, description);
               break;
            case 7:
               mask |= 128;
               instagramUrl = (String)composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, instagramUrl);
               break;
            case 8:
               mask |= 256;
               websiteUrl = (String)composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, websiteUrl);
               break;
            case 9:
               mask |= 512;
               // Read through BooleanSerializer, so the constructor gets a boxed Boolean that may
               // be null.
               isVerified = (Boolean)composite.decodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, isVerified);
               break;
            default:
               // Any other index stops decoding and carries that index in the exception.
               throw new UnknownFieldException(index);
         }
      }

      // Closing the structure comes before the completeness check.
      composite.endStructure(desc);
      // Every element must have been present; then the fields go in descriptor order.
      if (1023 != (mask & 1023)) PluginExceptionsKt.throwMissingFieldException(mask, 1023, desc);
      return new User(avatarUrl, bannerImage, bannerUrl, profileUrl, username, displayName, description, instagramUrl, websiteUrl, isVerified);
   }

   /**
    * Returns the descriptor shared with the decode loop and the encoder, so element names and
    * indices agree.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Any value that is not a User fails at the cast. The ten fields are written between
      // begin and end.
      User user = (User)value;
      // The null checks on encoder and value run before beginStructure, so nothing is written for
      // a null argument.
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(user, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Each lookup key equals the descriptor name at the same index.
      composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, ModelFields.get(user, "avatarUrl"));
      composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, ModelFields.get(user, "bannerImage"));
      composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, ModelFields.get(user, "bannerUrl"));
      composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, ModelFields.get(user, "profileUrl"));
      composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, ModelFields.get(user, "username"));
      composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, ModelFields.get(user, "displayName"));
      composite.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, ModelFields.get(user, "description"));
      composite.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, ModelFields.get(user, "instagramUrl"));
      composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, ModelFields.get(user, "websiteUrl"));
      // isVerified goes through BooleanSerializer to mirror how deserialize reads it.
      composite.encodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, ModelFields.get(user, "isVerified"));
      composite.endStructure(desc);
   }

   /**
    * User has no type parameters, so the shared empty array is returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
