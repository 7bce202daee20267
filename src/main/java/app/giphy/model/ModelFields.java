package app.giphy.model;

import java.lang.reflect.Field;

/**
 * Reads a property of a remote model (GiphyModel, Images, Image, User) by its field name, for the
 * serializers here: the models keep most properties private, with no getter that Java can call.
 */
final class ModelFields {
   private ModelFields() {
   }

   @SuppressWarnings("unchecked")
   static <T> T get(Object owner, String name) {
      try {
         Field field = owner.getClass().getDeclaredField(name);
         field.setAccessible(true);
         return (T) field.get(owner);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(owner.getClass().getName() + "." + name, e);
      }
   }
}
