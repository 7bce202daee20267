/*
 * Returns the shared GiphyResponseSerializer singleton; the class keeps no state.
 */
package app.giphy.model;

import kotlinx.serialization.KSerializer;

public final class GiphyResponseSerializers {
   public final KSerializer serializer() {
      return GiphyResponseSerializer.INSTANCE;
   }
}
