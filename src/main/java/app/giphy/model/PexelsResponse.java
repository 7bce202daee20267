/*
 * Holds one decoded page of results (page, perPage, the photos list, totalResults and the nextPage
 * string), with value equality across all five fields.
 */
package app.giphy.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import o1.LogHelper;

@kotlinx.serialization.Serializable
public final class PexelsResponse implements Serializable {
   public static final PexelsResponseSerializers Companion = new PexelsResponseSerializers();
   /**
    * Only index 2, photos, is filled, with a list serializer over PexelsModel's serializer; the
    * other four slots stay null.
    */
   public static final KSerializer[] $childSerializers;
   public final int page;
   public final int perPage;
   public final List<PexelsModel> photos;
   public final int totalResults;
   public final String nextPage;

   static {
      KSerializer[] serializers = new KSerializer[5];
      serializers[2] = (new kotlinx.serialization.internal.ArrayListSerializer(PexelsModel.Companion.serializer()));
      $childSerializers = serializers;
   }

   /**
    * seen carries one bit per element, and 31 is bits 0 to 4. With nextPage absent, seen is 15, 15
    * & 31 is not 31, and the missing-field exception uses PexelsResponseSerializer's descriptor.
    */
   public PexelsResponse(int seen, int page, int perPage, List<PexelsModel> photos, int totalResults, String nextPage) {
      // all five fields are required
      if (31 != (seen & 31)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, PexelsResponseSerializer.descriptor);
         throw null;
      }
      this.page = page;
      this.perPage = perPage;
      this.photos = photos;
      this.totalResults = totalResults;
      this.nextPage = nextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PexelsResponse)) {
         return false;
      } else {
         PexelsResponse that = (PexelsResponse)other;
         if (this.page != that.page) {
            return false;
         } else if (this.perPage != that.perPage) {
            return false;
         } else if (!Intrinsics.areEqual(this.photos, that.photos)) {
            return false;
         } else if (this.totalResults != that.totalResults) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextPage, that.nextPage)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from page's hash and folds perPage, photos and totalResults in order through helper
      // calls, each given 31. It then adds nextPage's hash, so every field that equals compares
      // contributes.
      int result = Integer.hashCode(this.page);
      int hash = LogHelper.combineHash(this.perPage, result * 31, 31);
      hash = androidx.camera.core.impl.g.d(this.photos, hash, 31);
      hash = LogHelper.combineHash(this.totalResults, hash, 31);
      return this.nextPage.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // The labels use snake_case (per_page, total_results, next_page) while the fields are
      // camelCase.
      return "PexelsResponse(page=" + this.page + ", per_page=" + this.perPage + ", photos=" + this.photos + ", total_results=" + this.totalResults + ", next_page=" + this.nextPage + ')';
   }
}
