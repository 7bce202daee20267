/*
 * Returns the single SearchSuggestionMapSerializer instance through a serializer method.
 */
package app.search.serializers;

import kotlinx.serialization.KSerializer;

public final class SearchSuggestionMapSerializerHolder {
    public final KSerializer serializer() {
        return SearchSuggestionMapSerializer.INSTANCE;
    }
}
