/*
 * Returns the shared UserSerializer singleton; holds no state of its own.
 */
package app.giphy.model;

import kotlinx.serialization.KSerializer;

public final class UserSerializers {
   public final KSerializer serializer() {
      return UserSerializer.INSTANCE;
   }
}
