/*
 * kotlinx.serialization serializer for SearchSuggestionMap with four elements: required strings
 * title and themeThumbnail, a required searchQuery list and an optional nullable url. deserialize
 * gathers elements in any order and tracks them in a bit mask. It throws if a required element is
 * missing and substitutes an empty string for an absent url. serialize always writes the three
 * required elements. It writes url only when it differs from the empty string or the format asks
 * for defaults.
 */
package app.search.serializers;

import com.norletor.phonekeyboard.data.search.SearchSuggestionMap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchSuggestionMapSerializer implements GeneratedSerializer {

    public static final SearchSuggestionMapSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializer for index 1 is taken from the child serializers reported by
        // SearchSuggestionMap.Companion.serializer(), not built here.
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchSuggestionMap.Companion.serializer()).childSerializers();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order must match the descriptor: title, searchQuery, themeThumbnail, then nullable
        // url.
        return new KSerializer[]{stringSerializer, childSerializers[1], stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchSuggestionMap.Companion.serializer()).childSerializers();
        String title = null;
        String themeThumbnail = null;
        List searchQuery = null;
        String url = null;
        // Bit i of the mask records that element i was read.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop; indices beyond 3 throw UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                searchQuery = (List) composite.decodeSerializableElement(descriptor, 1, childSerializers[1], searchQuery);
                mask |= 2;
            } else if (index == 2) {
                themeThumbnail = composite.decodeStringElement(descriptor, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // url is decoded with the nullable String serializer, so an explicit null is
                // accepted and sets bit 8 like any other value.
                url = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, url);
                mask |= 8;
            }
        }
        composite.endStructure(descriptor);
        // The required mask is 7, covering indices 0 to 2, with url's bit 8 left out. Example:
        // title and themeThumbnail present but no searchQuery gives mask 5, and 5 & 7 = 5, so the
        // missing-field exception is thrown.
        if ((mask & 7) != 7) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 7, descriptor);
        // The constructor takes title, searchQuery, themeThumbnail, url. Example: no url key gives
        // mask 7 with bit 8 clear, so url becomes "". "url": null gives mask 15, and url stays
        // null.
        return new SearchSuggestionMap(title, searchQuery, themeThumbnail, (mask & 8) != 0 ? url : "");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchSuggestionMap searchSuggestionMap = (SearchSuggestionMap) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(searchSuggestionMap, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchSuggestionMap.Companion.serializer()).childSerializers();
        composite.encodeStringElement(descriptor, 0, searchSuggestionMap.getTitle());
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1], searchSuggestionMap.getSearchQuery());
        composite.encodeStringElement(descriptor, 2, searchSuggestionMap.getThemeThumbnail());
        // Example: with default settings an empty url is omitted, while a null url is not equal to
        // "" and is written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(searchSuggestionMap.getUrl(), "")) composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, searchSuggestionMap.getUrl());
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SearchSuggestionMapSerializer searchSuggestionMapSerializer = new SearchSuggestionMapSerializer();
        INSTANCE = searchSuggestionMapSerializer;
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.search.SearchSuggestionMap", searchSuggestionMapSerializer, 4);
        descriptor.addElement("title", false);
        descriptor.addElement("searchQuery", false);
        descriptor.addElement("themeThumbnail", false);
        // Only url is marked optional, which is why its bit is excluded from the required mask.
        descriptor.addElement("url", true);
        DESCRIPTOR = descriptor;
    }
}
