/*
 * Returns the single SearchThemeMappingSerializer instance through a serializer method.
 */
package app.search.serializers;

import kotlinx.serialization.KSerializer;

public final class SearchThemeMappingSerializerHolder {
    public final KSerializer serializer() {
        return SearchThemeMappingSerializer.INSTANCE;
    }
}
