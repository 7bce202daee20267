package app.keyboard.repository;

import serializers.Serializer;

public final class KeyboardModelDTOCompanion {
    /**
     * Returns the shared singleton serializer; no new instance is made per call.
     */
    public final Serializer serializer() {
        return KeyboardModelDTOSerializer.INSTANCE;
    }
}
