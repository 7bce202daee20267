/*
 * Hands callers the shared GiphyModelSerializer singleton; it holds no state itself.
 */
package app.giphy.model;

import kotlinx.serialization.KSerializer;

public final class GiphyModelSerializers {
   public final KSerializer serializer() {
      return GiphyModelSerializer.INSTANCE;
   }
}
