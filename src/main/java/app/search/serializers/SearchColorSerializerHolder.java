/*
 * Returns the single SearchColorSerializer instance through a serializer method.
 */
package app.search.serializers;

import kotlinx.serialization.KSerializer;

public final class SearchColorSerializerHolder {
    public final KSerializer serializer() {
        return SearchColorSerializer.INSTANCE;
    }
}
