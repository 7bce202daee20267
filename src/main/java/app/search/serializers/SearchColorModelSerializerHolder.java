/*
 * Gives access to the single SearchColorModelSerializer instance through a serializer method.
 */
package app.search.serializers;

import kotlinx.serialization.KSerializer;

public final class SearchColorModelSerializerHolder {
    public final KSerializer serializer() {
        return SearchColorModelSerializer.INSTANCE;
    }
}
