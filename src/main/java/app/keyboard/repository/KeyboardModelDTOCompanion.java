/*
 * Returns the one shared KeyboardModelDTOSerializer instance for KeyboardModelDTO values.
 */
package app.keyboard.repository;

import kotlinx.serialization.KSerializer;

public final class KeyboardModelDTOCompanion {
    public final KSerializer serializer() {
        return KeyboardModelDTOSerializer.INSTANCE;
    }
}
