/*
 * Returns the shared PexelsResponseSerializer singleton; holds no state itself.
 */
package app.giphy.model;

import kotlinx.serialization.KSerializer;

public final class PexelsResponseSerializers {
   public final KSerializer serializer() {
      return PexelsResponseSerializer.INSTANCE;
   }
}
