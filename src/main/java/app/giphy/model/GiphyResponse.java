/*
 * Holds the decoded list of GiphyModel items, with value equality over that list only.
 */
package app.giphy.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class GiphyResponse {
   public static final GiphyResponseSerializers Companion = new GiphyResponseSerializers();
   /**
    * Slot 0 holds the list serializer built around GiphyModelSerializer, which
    * GiphyResponseSerializer uses to read and write the data element.
    */
   public static final KSerializer[] $childSerializers;
   public final List<com.norletor.phonekeyboard.data.remote.model.GiphyModel> data;

   static {
      KSerializer[] serializers = new KSerializer[1];
      serializers[0] = (new kotlinx.serialization.internal.ArrayListSerializer(GiphyModelSerializer.INSTANCE));
      $childSerializers = serializers;
   }

   /**
    * seen is the presence mask from deserialize, and bit 0 must be set. A mask of 0 (no data key)
    * throws, while an explicit null still sets the bit and yields data = null.
    */
   public GiphyResponse(int seen, List<com.norletor.phonekeyboard.data.remote.model.GiphyModel> data) {
      // the data field is required
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, GiphyResponseSerializer.descriptor);
         throw null;
      }
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GiphyResponse)) {
         return false;
      } else {
         GiphyResponse that = (GiphyResponse)other;
         return Intrinsics.areEqual(this.data, that.data);
      }
   }

   @Override
   public final int hashCode() {
      // A null list hashes to 0, consistent with equals treating two null lists as equal.
      List data = this.data;
      return data == null ? 0 : data.hashCode();
   }

   @Override
   public final String toString() {
      return "GiphyResponse(data=" + this.data + ')';
   }
}
