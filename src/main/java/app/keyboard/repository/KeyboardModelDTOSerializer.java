package app.keyboard.repository;

import app.logging2.SerializerChecks;

import builtins.BooleanValueSerializer;
import builtins.ClassDescriptor;
import builtins.FloatValueSerializer;
import builtins.IntValueSerializer;
import builtins.PluginSerializer;
import builtins.SerializerArrays;
import builtins.StringValueSerializer;

import coding.InputDecoder;
import coding.OutputEncoder;
import coding.StructureDecoder;
import coding.StructureEncoder;

import com.norletor.phonekeyboard.data.KeyboardModelDTO;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType;

import descriptors.Descriptor;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import serializers.Serializer;

/**
 * Serializer for KeyboardModelDTO. An element's index (0..23) is its position in the descriptor.
 * childSerializers, the switch in deserialize and the readMask bits all follow that order, so
 * adding or moving an element means changing all three.
 */
public final class KeyboardModelDTOSerializer implements PluginSerializer {
    public static final KeyboardModelDTOSerializer INSTANCE = new KeyboardModelDTOSerializer();
    public static final ClassDescriptor descriptor;

    static {
        // 24 must equal the number of addElement calls. The flag marks an element optional; id,
        // name, keyboardBackground, keyTextColor and keyTextSize are the ones flagged false.
        ClassDescriptor serialDescriptor = new ClassDescriptor("com.norletor.phonekeyboard.data.KeyboardModelDTO", INSTANCE, 24);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("categoryId", true);
        serialDescriptor.addElement("keyMap", true);
        serialDescriptor.addElement("defaultKeyBackground", true);
        serialDescriptor.addElement("keyboardBackground", false);
        serialDescriptor.addElement("keyboardForeground", true);
        serialDescriptor.addElement("previewBackground", true);
        serialDescriptor.addElement("popupBackground", true);
        serialDescriptor.addElement("effectImage", true);
        serialDescriptor.addElement("keyTextColor", false);
        serialDescriptor.addElement("keyTextSize", false);
        serialDescriptor.addElement("keyFont", true);
        serialDescriptor.addElement("keySmallFont", true);
        serialDescriptor.addElement("distanceTextToBottom", true);
        serialDescriptor.addElement("distanceTextToBottomException", true);
        serialDescriptor.addElement("isDrawTopKey", true);
        serialDescriptor.addElement("previewLayout", true);
        serialDescriptor.addElement("actionTint", true);
        serialDescriptor.addElement("keyTextLabelColor", true);
        serialDescriptor.addElement("keyboardType", true);
        serialDescriptor.addElement("keyDrawableList", true);
        serialDescriptor.addElement("keyColorList", true);
        serialDescriptor.addElement("displayedName", true);
        descriptor = serialDescriptor;
    }

    /**
     * Position i serves element i. Nullable wrappers sit on the elements that deserialize reads
     * with decodeNullable calls. Indexes 3, 15, 20, 21 and 22 reuse the DTO's own serializer
     * table.
     */
    @Override // PluginSerializer
    public final Serializer[] childSerializers() {
        Serializer[] childSerializers = KeyboardModelDTO.$childSerializers;
        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        Serializer keyBackgroundSerializer = SerializerChecks.nullable(KeyboardModel.KeyBackground.$serializer.INSTANCE);
        // Element 5 uses this serializer as is; element 6 uses its nullable form.
        KeyboardModel.KeyboardBackground.$serializer keyboardBackgroundSerializer = KeyboardModel.KeyboardBackground.$serializer.INSTANCE;
        return new Serializer[]{intSerializer, stringSerializer, intSerializer, childSerializers[3], keyBackgroundSerializer, keyboardBackgroundSerializer, SerializerChecks.nullable(keyboardBackgroundSerializer), SerializerChecks.nullable(stringSerializer), SerializerChecks.nullable(stringSerializer), SerializerChecks.nullable(stringSerializer), stringSerializer, FloatValueSerializer.INSTANCE, stringSerializer, stringSerializer, SerializerChecks.nullable(intSerializer), childSerializers[15], BooleanValueSerializer.INSTANCE, SerializerChecks.nullable(stringSerializer), SerializerChecks.nullable(stringSerializer), SerializerChecks.nullable(stringSerializer), childSerializers[20], childSerializers[21], childSerializers[22], stringSerializer};
    }

    /**
     * Reads elements in whatever order the decoder reports them, until it returns -1. An element
     * that is never reported keeps its starting value below, and its readMask bit stays clear.
     */
    @Override
    public final Object deserialize(InputDecoder decoder) {
        SerializerChecks.checkNotNull(decoder, "decoder");
        ClassDescriptor serialDescriptor = descriptor;
        StructureDecoder structure = decoder.beginStructure(serialDescriptor);
        Serializer[] childSerializers = KeyboardModelDTO.$childSerializers;
        int id = 0;
        String name = null;
        int categoryId = 0;
        Map keyMap = null;
        KeyboardModel.KeyBackground defaultKeyBackground = null;
        KeyboardModel.KeyboardBackground keyboardBackground = null;
        KeyboardModel.KeyboardBackground keyboardForeground = null;
        String previewBackground = null;
        String popupBackground = null;
        String effectImage = null;
        String keyTextColor = null;
        float keyTextSize = 0.0f;
        String keyFont = null;
        String keySmallFont = null;
        Integer distanceTextToBottom = null;
        List distanceTextToBottomException = null;
        boolean isDrawTopKey = false;
        String previewLayout = null;
        String actionTint = null;
        String keyTextLabelColor = null;
        KeyboardType keyboardType = null;
        List keyDrawableList = null;
        List keyColorList = null;
        String displayedName = null;
        // One bit per element that was read, handed to the DTO constructor
        int readMask = 0;
        boolean reading = true;
        while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = structure.decodeIntElement(serialDescriptor, 0);
                    // Bit i marks element i. For example, keyTextSize (index 11) sets 1 << 11 =
                    // 2048, and reading all 24 elements gives 0xFFFFFF.
                    readMask |= 1;
                    break;
                case 1:
                    name = structure.decodeStringElement(serialDescriptor, 1);
                    readMask |= 2;
                    break;
                case 2:
                    categoryId = structure.decodeIntElement(serialDescriptor, 2);
                    readMask |= 4;
                    break;
                case 3:
                    // The current value is passed back to the decoder, so an element that appears
                    // twice is decoded again with the first result handed in. Primitive elements
                    // are simply overwritten.
                    keyMap = (Map) structure.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], keyMap);
                    readMask |= 8;
                    break;
                case 4:
                    defaultKeyBackground = (KeyboardModel.KeyBackground) structure.decodeNullableSerializableElement(serialDescriptor, 4, KeyboardModel.KeyBackground.$serializer.INSTANCE, defaultKeyBackground);
                    readMask |= 16;
                    break;
                case 5:
                    keyboardBackground = (KeyboardModel.KeyboardBackground) structure.decodeSerializableElement(serialDescriptor, 5, KeyboardModel.KeyboardBackground.$serializer.INSTANCE, keyboardBackground);
                    readMask |= 32;
                    break;
                case 6:
                    keyboardForeground = (KeyboardModel.KeyboardBackground) structure.decodeNullableSerializableElement(serialDescriptor, 6, KeyboardModel.KeyboardBackground.$serializer.INSTANCE, keyboardForeground);
                    readMask |= 64;
                    break;
                case 7:
                    previewBackground = (String) structure.decodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, previewBackground);
                    readMask |= 128;
                    break;
                case 8:
                    popupBackground = (String) structure.decodeNullableSerializableElement(serialDescriptor, 8, StringValueSerializer.INSTANCE, popupBackground);
                    readMask |= 256;
                    break;
                case 9:
                    effectImage = (String) structure.decodeNullableSerializableElement(serialDescriptor, 9, StringValueSerializer.INSTANCE, effectImage);
                    readMask |= 512;
                    break;
                case 10:
                    keyTextColor = structure.decodeStringElement(serialDescriptor, 10);
                    readMask |= 1024;
                    break;
                case 11:
                    keyTextSize = structure.decodeFloatElement(serialDescriptor, 11);
                    readMask |= 2048;
                    break;
                case 12:
                    keyFont = structure.decodeStringElement(serialDescriptor, 12);
                    readMask |= 4096;
                    break;
                case 13:
                    keySmallFont = structure.decodeStringElement(serialDescriptor, 13);
                    readMask |= 8192;
                    break;
                case 14:
                    distanceTextToBottom = (Integer) structure.decodeNullableSerializableElement(serialDescriptor, 14, IntValueSerializer.INSTANCE, distanceTextToBottom);
                    readMask |= 16384;
                    break;
                case 15:
                    distanceTextToBottomException = (List) structure.decodeSerializableElement(serialDescriptor, 15, childSerializers[15], distanceTextToBottomException);
                    readMask |= 32768;
                    break;
                case 16:
                    isDrawTopKey = structure.decodeBooleanElement(serialDescriptor, 16);
                    readMask |= 65536;
                    break;
                case 17:
                    previewLayout = (String) structure.decodeNullableSerializableElement(serialDescriptor, 17, StringValueSerializer.INSTANCE, previewLayout);
                    readMask |= 131072;
                    break;
                case 18:
                    actionTint = (String) structure.decodeNullableSerializableElement(serialDescriptor, 18, StringValueSerializer.INSTANCE, actionTint);
                    readMask |= 262144;
                    break;
                case 19:
                    keyTextLabelColor = (String) structure.decodeNullableSerializableElement(serialDescriptor, 19, StringValueSerializer.INSTANCE, keyTextLabelColor);
                    readMask |= 524288;
                    break;
                case 20:
                    keyboardType = (KeyboardType) structure.decodeSerializableElement(serialDescriptor, 20, childSerializers[20], keyboardType);
                    readMask |= 1048576;
                    break;
                case 21:
                    keyDrawableList = (List) structure.decodeSerializableElement(serialDescriptor, 21, childSerializers[21], keyDrawableList);
                    readMask |= 2097152;
                    break;
                case 22:
                    keyColorList = (List) structure.decodeSerializableElement(serialDescriptor, 22, childSerializers[22], keyColorList);
                    readMask |= 4194304;
                    break;
                case 23:
                    displayedName = structure.decodeStringElement(serialDescriptor, 23);
                    readMask |= 8388608;
                    break;
                // Any index outside -1..23 fails the whole decode.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Called only after the decoder has signalled the end with -1, and before the DTO is
        // built.
        structure.endStructure(serialDescriptor);
        // After the mask, the arguments follow descriptor order 0..23.
        return new KeyboardModelDTO(readMask, id, name, categoryId, keyMap, defaultKeyBackground, keyboardBackground, keyboardForeground, previewBackground, popupBackground, effectImage, keyTextColor, keyTextSize, keyFont, keySmallFont, distanceTextToBottom, distanceTextToBottomException, isDrawTopKey, previewLayout, actionTint, keyTextLabelColor, keyboardType, keyDrawableList, keyColorList, displayedName, null);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The cast runs before the checks. A value of another type throws ClassCastException, while
     * null passes the cast and is then caught by checkNotNull.
     */
    @Override
    public final void serialize(OutputEncoder encoder, Object value) {
        KeyboardModelDTO keyboardModelDTO = (KeyboardModelDTO) value;
        SerializerChecks.checkNotNull(encoder, "encoder");
        SerializerChecks.checkNotNull(keyboardModelDTO, "value");
        ClassDescriptor serialDescriptor = descriptor;
        StructureEncoder structure = encoder.beginStructure(serialDescriptor);
        // The DTO decides which elements get written; begin and end must use the same descriptor.
        KeyboardModelDTO.write$Self$app_release(keyboardModelDTO, structure, serialDescriptor);
        structure.endStructure(serialDescriptor);
    }

    /**
     * There are no type-parameter serializers, so the array is always empty.
     */
    @Override // PluginSerializer
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
