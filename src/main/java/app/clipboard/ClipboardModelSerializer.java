/*
 * Encodes and decodes ClipboardModel with kotlinx.serialization as a two-element structure: text
 * at index 0, which is required, and time at index 1, which is optional. The shared descriptor and
 * singleton are built once in the static initializer, and serialize, deserialize and
 * childSerializers all rely on that index order. On decode, a missing time is replaced with the
 * current clock time.
 */
package app.clipboard;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ClipboardModelSerializer implements GeneratedSerializer<ClipboardModel> {
    public static final ClipboardModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ClipboardModelSerializer clipboardModelSerializer = new ClipboardModelSerializer();
        INSTANCE = clipboardModelSerializer;
        // The serial name is the model's fully qualified class name and 2 is the element count.
        // The boolean passed to addElement marks whether the element is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel", clipboardModelSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("time", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ClipboardModel clipboardModel) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(clipboardModel, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, clipboardModel.getText());
        // Time is written when the format asks for defaults or when it differs from the clock at
        // this moment. A time equal to the current millisecond is left out and becomes a new clock
        // reading on decode.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || clipboardModel.getTime() != System.currentTimeMillis()) beginStructure.encodeLongElement(serialDescriptor, 1, clipboardModel.getTime());
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final ClipboardModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // i records which fields were seen as bits: 1 for text, 2 for time.
        int i = 0;
        boolean z = true;
        String str = null;
        long j = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's done marker and ends the loop; any index other than 0 or 1
            // throws UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    j = beginStructure.decodeLongElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Text is mandatory. For example, input holding only time gives i = 2, so i & 1 is 0 and a
        // missing-field exception is thrown; input holding only text gives i = 1 and a model
        // stamped with the current time.
        if ((i & 1) != 1) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, serialDescriptor);
        return (i & 2) != 0 ? new ClipboardModel(str, j) : new ClipboardModel(str, System.currentTimeMillis());
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order matches the element indices: String for text, Long for time.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
