/*
 * Returns the shared ImageSerializer singleton; holds no state of its own.
 */
package app.giphy.model;

import kotlinx.serialization.KSerializer;

public final class ImageSerializers {
   public final KSerializer serializer() {
      return ImageSerializer.INSTANCE;
   }
}
