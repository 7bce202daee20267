/*
 * kotlinx.serialization serializer for SearchThemeMapping, which has a required themeName string
 * and two required lists, keySearchMap and colorSearchMap. The list serializers are not built
 * here. They are taken from indices 1 and 2 of the child serializers reported by
 * SearchThemeMapping.Companion.serializer(), in childSerializers, deserialize and serialize alike.
 * deserialize records each element read in a bit mask and rejects input lacking any of the three.
 * serialize writes all three every time.
 */
package app.search.serializers;

import com.norletor.phonekeyboard.data.search.SearchThemeMapping;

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

public final class SearchThemeMappingSerializer implements GeneratedSerializer {

    public static final SearchThemeMappingSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchThemeMapping.Companion.serializer()).childSerializers();
        // Index 0 is the String serializer, and indices 1 and 2 are the two list serializers, in
        // descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1], childSerializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchThemeMapping.Companion.serializer()).childSerializers();
        boolean reading = true;
        List colorSearchMap = null;
        List keySearchMap = null;
        String themeName = null;
        // Bit i of the mask records that element i was read.
        int mask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the structure; any index above 2 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A repeated themeName key replaces the earlier value.
                themeName = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The list read so far is passed as the previous value for this element.
                keySearchMap = (List) composite.decodeSerializableElement(descriptor, 1, childSerializers[1], keySearchMap);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                colorSearchMap = (List) composite.decodeSerializableElement(descriptor, 2, childSerializers[2], colorSearchMap);
                mask |= 4;
            }
        }
        composite.endStructure(descriptor);
        // The required mask is 7, bits 1, 2 and 4 for indices 0 to 2. Example: themeName and
        // keySearchMap only gives mask 3, and 3 & 7 = 3, not 7, so a missing-field exception
        // naming colorSearchMap is thrown.
        if ((mask & 7) != 7) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 7, descriptor);
        // Reached only when all three elements were read, so none is left at its initial null.
        return new SearchThemeMapping(themeName, keySearchMap, colorSearchMap);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchThemeMapping searchThemeMapping = (SearchThemeMapping) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(searchThemeMapping, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        KSerializer[] childSerializers = ((GeneratedSerializer) SearchThemeMapping.Companion.serializer()).childSerializers();
        // Written in index order with no default check, since no element is optional.
        composite.encodeStringElement(descriptor, 0, searchThemeMapping.getThemeName());
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1], searchThemeMapping.getKeySearchMap());
        composite.encodeSerializableElement(descriptor, 2, childSerializers[2], searchThemeMapping.getColorSearchMap());
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SearchThemeMappingSerializer searchThemeMappingSerializer = new SearchThemeMappingSerializer();
        INSTANCE = searchThemeMappingSerializer;
        // The serial name is SearchThemeMapping's fully qualified class name, with 3 elements.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.search.SearchThemeMapping", searchThemeMappingSerializer, 3);
        descriptor.addElement("themeName", false);
        descriptor.addElement("keySearchMap", false);
        // false on each addElement marks all three elements required, matching the mask of 7
        // checked in deserialize.
        descriptor.addElement("colorSearchMap", false);
        DESCRIPTOR = descriptor;
    }
}
