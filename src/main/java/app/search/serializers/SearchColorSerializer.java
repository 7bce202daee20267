/*
 * kotlinx.serialization serializer for SearchColor, a pair of required strings, searchName and
 * colorCode. deserialize collects them in any order, records each one in a bit mask and rejects
 * the input unless both were seen. serialize always writes both. DESCRIPTOR and INSTANCE are built
 * once in the static block.
 */
package app.search.serializers;

import com.norletor.phonekeyboard.data.search.SearchColor;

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

public final class SearchColorSerializer implements GeneratedSerializer {

    public static final SearchColorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the same String serializer, at indices 0 and 1.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        String searchName = null;
        String colorCode = null;
        // Bit i of the mask records that element i was read.
        int mask = 0;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 signals the end of the structure; an index other than 0 or 1 throws
            // UnknownFieldException.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // If the key repeats, the later string replaces the earlier one.
                searchName = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                colorCode = composite.decodeStringElement(descriptor, 1);
                mask |= 2;
            }
        }
        composite.endStructure(descriptor);
        // The required mask is 3 (bits 0 and 1). Example: only searchName present gives mask 1,
        // and 1 & 3 = 1, not 3, so a missing-field exception naming colorCode is thrown.
        if ((mask & 3) != 3) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, descriptor);
        // Reached only after both strings were read.
        return new SearchColor(searchName, colorCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchColor searchColor = (SearchColor) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(searchColor, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // No shouldEncodeElementDefault check is made: both elements are required, so each is
        // written every time.
        composite.encodeStringElement(descriptor, 0, searchColor.getSearchName());
        composite.encodeStringElement(descriptor, 1, searchColor.getColorCode());
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SearchColorSerializer searchColorSerializer = new SearchColorSerializer();
        INSTANCE = searchColorSerializer;
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.search.SearchColor", searchColorSerializer, 2);
        // false marks each element required, matching the mask check in deserialize.
        descriptor.addElement("searchName", false);
        descriptor.addElement("colorCode", false);
        DESCRIPTOR = descriptor;
    }
}
