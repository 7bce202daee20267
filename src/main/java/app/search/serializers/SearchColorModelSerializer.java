/*
 * kotlinx.serialization serializer for SearchColorModel, which holds a nullable SearchColor under
 * "model" and a Boolean "isSelected". deserialize reads elements in whatever order the decoder
 * yields them. It falls back to null and false for any element that is absent, since both are
 * optional. serialize skips an element that equals its default unless the format asks for
 * defaults. Both directions share the single DESCRIPTOR built in the static block, and its element
 * indices match childSerializers.
 */
package app.search.serializers;

import com.norletor.phonekeyboard.data.search.SearchColor;
import com.norletor.phonekeyboard.data.search.SearchColorModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SearchColorModelSerializer implements GeneratedSerializer {

    public static final SearchColorModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    @Override
    public final KSerializer[] childSerializers() {
        // Order matters: entry 0 is the nullable SearchColor serializer and entry 1 the Boolean
        // one, matching the descriptor indices.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SearchColorSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        boolean isSelected = false;
        SearchColor searchColor = null;
        // Bit i of the mask records that element i was read.
        int mask = 0;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 means the decoder has no more elements; any index other than 0 or 1 throws
            // UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    searchColor = (SearchColor) composite.decodeNullableSerializableElement(descriptor, 0, SearchColorSerializer.INSTANCE, searchColor);
                    mask |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key overwrites the earlier value, so the last isSelected wins.
                    isSelected = composite.decodeBooleanElement(descriptor, 1);
                    mask |= 2;
                }
            } else {
                reading = 0;
            }
        }
        composite.endStructure(descriptor);
        // No missing-field check follows because both elements are optional; an empty structure
        // yields SearchColorModel(null, false).
        return new SearchColorModel(searchColor, isSelected);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchColorModel searchColorModel = (SearchColorModel) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(searchColorModel, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Example: with default settings, model null and isSelected false encode as an empty
        // structure, which deserialize turns back into the same values.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || searchColorModel.getModel() != null) composite.encodeNullableSerializableElement(descriptor, 0, SearchColorSerializer.INSTANCE, searchColorModel.getModel());
        if (composite.shouldEncodeElementDefault(descriptor, 1) || searchColorModel.isSelected()) composite.encodeBooleanElement(descriptor, 1, searchColorModel.isSelected());
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SearchColorModelSerializer searchColorModelSerializer = new SearchColorModelSerializer();
        INSTANCE = searchColorModelSerializer;
        // Uses SearchColorModel's fully qualified name as the serial name; the true flag on each
        // addElement below marks that element optional.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.search.SearchColorModel", searchColorModelSerializer, 2);
        descriptor.addElement("model", true);
        descriptor.addElement("isSelected", true);
        DESCRIPTOR = descriptor;
    }
}
