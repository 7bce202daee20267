/*
 * Converts KeyboardModelDTO objects to and from any kotlinx.serialization format through a fixed
 * 24-element schema. The static descriptor fixes each element's name, index and whether input may
 * omit it, and childSerializers supplies one serializer per index in that same order. deserialize
 * collects elements by index, records each one seen in a bitmask, rejects input that lacks a
 * required element, and fills absent optional ones with defaults. serialize always writes the
 * required elements and writes optional ones only when they differ from those same defaults or the
 * format asks for defaults, so the two sides agree on what an omitted element means.
 */
package app.keyboard.repository;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import com.norletor.phonekeyboard.data.KeyboardModelDTO;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class KeyboardModelDTOSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor below is built
     * with it; putting the block first would hand the descriptor null.
     */
    public static final KeyboardModelDTOSerializer INSTANCE = new KeyboardModelDTOSerializer();
    /**
     * Built once and shared by every call; its element order is the index order used by the switch
     * in deserialize, by the bitmask and by the childSerializers array.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 24 must equal the number of addElement calls below and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norletor.phonekeyboard.data.KeyboardModelDTO", INSTANCE, 24);
        // The second argument marks an element optional: true lets input omit it and have
        // deserialize substitute a default, false makes it required. Only id, name,
        // keyboardBackground, keyTextColor and keyTextSize are required.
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
     * Returns a new array on each call, one serializer per element index. Elements that may hold
     * null get getNullable wrappers so a null can be written. Indices 3, 15, 20, 21 and 22 reuse
     * the serializers that KeyboardModelDTO.Companion.serializer() reports at the same positions,
     * so those positions must stay aligned with this descriptor.
     */
    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Throws ClassCastException if that companion's serializer is not a GeneratedSerializer.
        KSerializer[] childSerializers = ((GeneratedSerializer) KeyboardModelDTO.Companion.serializer()).childSerializers();
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer keyBackgroundSerializer = BuiltinSerializersKt.getNullable(KeyboardModel.KeyBackground.Companion.serializer());
        KSerializer keyboardBackgroundSerializer = KeyboardModel.KeyboardBackground.Companion.serializer();
        // Position i serves element i: for example index 11 is FloatSerializer for keyTextSize and
        // index 14 is a nullable int for distanceTextToBottom.
        return new KSerializer[]{intSerializer, stringSerializer, intSerializer, childSerializers[3], keyBackgroundSerializer, keyboardBackgroundSerializer, BuiltinSerializersKt.getNullable(keyboardBackgroundSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, FloatSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), childSerializers[15], BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), childSerializers[20], childSerializers[21], childSerializers[22], stringSerializer};
    }

    /**
     * Reads elements in whatever order the decoder yields them, keeping each in a local, and
     * builds the DTO only after the structure ends and the required elements are confirmed.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Paired with the endStructure call after the loop; every element read goes through this
        // composite decoder, not the outer one.
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        // Fetched once per call for elements 3, 15, 20, 21 and 22, whose serializers come from the
        // DTO's own companion.
        KSerializer[] childSerializers = ((GeneratedSerializer) KeyboardModelDTO.Companion.serializer()).childSerializers();
        // Starting values here never reach the DTO: required fields are guarded by the mask check,
        // and each optional field is chosen by its bit in the constructor call.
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
        // Runs until the decoder reports the end of the structure.
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns the descriptor index of the next element, or -1
            // (CompositeDecoder.DECODE_DONE) when none remain. If a format yields the same index
            // twice, the later read replaces the local; the calls that take the local as
            // previousValue let the decoder see the earlier value.
            int index = structure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = structure.decodeIntElement(serialDescriptor, 0);
                    // Each case sets bit 1 << index, so element 0 sets 1, element 11 sets 2048 and
                    // element 23 sets 8388608.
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
                    // The current keyMap is passed as previousValue, so a decoder can see what an
                    // earlier occurrence of this element produced.
                    keyMap = (Map) structure.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], keyMap);
                    readMask |= 8;
                    break;
                case 4:
                    // An explicit null in the input is accepted here and still sets bit 16; the
                    // field ends up null whether the element was null or absent.
                    defaultKeyBackground = (KeyboardModel.KeyBackground) structure.decodeNullableSerializableElement(serialDescriptor, 4, KeyboardModel.KeyBackground.Companion.serializer(), defaultKeyBackground);
                    readMask |= 16;
                    break;
                case 5:
                    // Decoded with the non-null serializer, unlike element 6, which has the same
                    // type but may be null.
                    keyboardBackground = (KeyboardModel.KeyboardBackground) structure.decodeSerializableElement(serialDescriptor, 5, KeyboardModel.KeyboardBackground.Companion.serializer(), keyboardBackground);
                    readMask |= 32;
                    break;
                case 6:
                    keyboardForeground = (KeyboardModel.KeyboardBackground) structure.decodeNullableSerializableElement(serialDescriptor, 6, KeyboardModel.KeyboardBackground.Companion.serializer(), keyboardForeground);
                    readMask |= 64;
                    break;
                case 7:
                    previewBackground = (String) structure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, previewBackground);
                    readMask |= 128;
                    break;
                case 8:
                    popupBackground = (String) structure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, popupBackground);
                    readMask |= 256;
                    break;
                case 9:
                    effectImage = (String) structure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, effectImage);
                    readMask |= 512;
                    break;
                case 10:
                    keyTextColor = structure.decodeStringElement(serialDescriptor, 10);
                    readMask |= 1024;
                    break;
                case 11:
                    // keyTextSize is a required float; its bit 2048 is part of the required mask.
                    keyTextSize = structure.decodeFloatElement(serialDescriptor, 11);
                    readMask |= 2048;
                    break;
                case 12:
                    // keyFont and keySmallFont use plain string decoding, so unlike elements 7 to
                    // 9 they are not read as nullable.
                    keyFont = structure.decodeStringElement(serialDescriptor, 12);
                    readMask |= 4096;
                    break;
                case 13:
                    keySmallFont = structure.decodeStringElement(serialDescriptor, 13);
                    readMask |= 8192;
                    break;
                case 14:
                    // Boxed, so an absent element and an explicit null both end as null, while a
                    // present number keeps its value.
                    distanceTextToBottom = (Integer) structure.decodeNullableSerializableElement(serialDescriptor, 14, IntSerializer.INSTANCE, distanceTextToBottom);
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
                    previewLayout = (String) structure.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, previewLayout);
                    readMask |= 131072;
                    break;
                case 18:
                    actionTint = (String) structure.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, actionTint);
                    readMask |= 262144;
                    break;
                case 19:
                    keyTextLabelColor = (String) structure.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, keyTextLabelColor);
                    readMask |= 524288;
                    break;
                case 20:
                    // Read with childSerializers[20]; when this element is absent the constructor
                    // receives KeyboardType.NORMAL instead.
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
                    // When absent, displayedName falls back to name in the constructor call, so a
                    // DTO without this element shows its name.
                    displayedName = structure.decodeStringElement(serialDescriptor, 23);
                    readMask |= 8388608;
                    break;
                default:
                    // Any index other than -1 and 0 to 23 stops decoding, and the exception
                    // carries the index.
                    throw new UnknownFieldException(index);
            }
        }
        // Closed before validation, so a structure missing required elements has been fully
        // consumed when the exception is thrown.
        structure.endStructure(serialDescriptor);
        // 3107 is the sum of the required bits: 1 (id) + 2 (name) + 32 (keyboardBackground) + 1024
        // (keyTextColor) + 2048 (keyTextSize). Input with all of these except keyTextSize gives
        // readMask & 3107 = 1059, which fails; the exception gets both masks and the descriptor so
        // it can report which elements are missing.
        if ((readMask & 3107) != 3107) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(readMask, 3107, serialDescriptor);
        // Each optional argument takes the read value when its bit is set and a default otherwise:
        // categoryId -1, an empty map or list, null, keyFont robotoMedium.ttf, keySmallFont empty,
        // isDrawTopKey true, keyboardType NORMAL, displayedName equal to name. Example: readMask
        // 7203 (3107 plus 4096) keeps the keyFont that was read but gives keySmallFont the empty
        // string.
        return new KeyboardModelDTO(id, name, (readMask & 4) != 0 ? categoryId : -1, (readMask & 8) != 0 ? keyMap : kotlin.collections.MapsKt.emptyMap(), (readMask & 16) != 0 ? defaultKeyBackground : null, keyboardBackground, (readMask & 64) != 0 ? keyboardForeground : null, (readMask & 128) != 0 ? previewBackground : null, (readMask & 256) != 0 ? popupBackground : null, (readMask & 512) != 0 ? effectImage : null, keyTextColor, keyTextSize, (readMask & 4096) != 0 ? keyFont : "robotoMedium.ttf", (readMask & 8192) != 0 ? keySmallFont : "", (readMask & 16384) != 0 ? distanceTextToBottom : null, (readMask & 32768) != 0 ? distanceTextToBottomException : kotlin.collections.CollectionsKt.emptyList(), (readMask & 65536) != 0 ? isDrawTopKey : true, (readMask & 131072) != 0 ? previewLayout : null, (readMask & 262144) != 0 ? actionTint : null, (readMask & 524288) != 0 ? keyTextLabelColor : null, (readMask & 1048576) != 0 ? keyboardType : KeyboardType.NORMAL, (readMask & 2097152) != 0 ? keyDrawableList : kotlin.collections.CollectionsKt.emptyList(), (readMask & 4194304) != 0 ? keyColorList : kotlin.collections.CollectionsKt.emptyList(), (readMask & 8388608) != 0 ? displayedName : name);
    }

    /**
     * Returns the shared static descriptor, the same object passed to every encode and decode call
     * in this class.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes elements in index order. Each optional element is written when
     * shouldEncodeElementDefault says the format wants defaults, or when its value differs from
     * the default deserialize would supply, so omitted output decodes back to the same field
     * values.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes this cast and is then rejected by the check two lines down; any
        // other type fails here with ClassCastException.
        KeyboardModelDTO keyboardModelDTO = (KeyboardModelDTO) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardModelDTO, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // Indices match the descriptor; the nullable wrappers let null optional values be written
        // when the format asks for defaults.
        KSerializer[] serializers = childSerializers();
        structure.encodeIntElement(serialDescriptor, 0, keyboardModelDTO.getId());
        structure.encodeStringElement(serialDescriptor, 1, keyboardModelDTO.getName());
        // Example: categoryId -1 is skipped unless defaults are requested, while 7 is written;
        // decoding the skipped form yields -1 again.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || keyboardModelDTO.getCategoryId() != -1) structure.encodeIntElement(serialDescriptor, 2, keyboardModelDTO.getCategoryId());
        // areEqual compares with Map equality, so any empty keyMap is omitted, not only the
        // instance returned by emptyMap.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyMap(), kotlin.collections.MapsKt.emptyMap())) structure.encodeSerializableElement(serialDescriptor, 3, serializers[3], keyboardModelDTO.getKeyMap());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getDefaultKeyBackground(), null)) structure.encodeSerializableElement(serialDescriptor, 4, serializers[4], keyboardModelDTO.getDefaultKeyBackground());
        // Required elements such as keyboardBackground, keyTextColor and keyTextSize are written
        // unconditionally.
        structure.encodeSerializableElement(serialDescriptor, 5, serializers[5], keyboardModelDTO.getKeyboardBackground());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyboardForeground(), null)) structure.encodeSerializableElement(serialDescriptor, 6, serializers[6], keyboardModelDTO.getKeyboardForeground());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 7) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getPreviewBackground(), null)) structure.encodeSerializableElement(serialDescriptor, 7, serializers[7], keyboardModelDTO.getPreviewBackground());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getPopupBackground(), null)) structure.encodeSerializableElement(serialDescriptor, 8, serializers[8], keyboardModelDTO.getPopupBackground());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 9) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getEffectImage(), null)) structure.encodeSerializableElement(serialDescriptor, 9, serializers[9], keyboardModelDTO.getEffectImage());
        structure.encodeStringElement(serialDescriptor, 10, keyboardModelDTO.getKeyTextColor());
        structure.encodeFloatElement(serialDescriptor, 11, keyboardModelDTO.getKeyTextSize());
        // The literal robotoMedium.ttf must match the default in deserialize; changing only one
        // would change the font of every DTO whose keyFont was omitted on write.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 12) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyFont(), "robotoMedium.ttf")) structure.encodeStringElement(serialDescriptor, 12, keyboardModelDTO.getKeyFont());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 13) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeySmallFont(), "")) structure.encodeStringElement(serialDescriptor, 13, keyboardModelDTO.getKeySmallFont());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 14) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getDistanceTextToBottom(), null)) structure.encodeSerializableElement(serialDescriptor, 14, serializers[14], keyboardModelDTO.getDistanceTextToBottom());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 15) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getDistanceTextToBottomException(), kotlin.collections.CollectionsKt.emptyList())) structure.encodeSerializableElement(serialDescriptor, 15, serializers[15], keyboardModelDTO.getDistanceTextToBottomException());
        // isDrawTopKey defaults to true, so only false is written unless defaults are requested.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 16) || keyboardModelDTO.isDrawTopKey() != true) structure.encodeBooleanElement(serialDescriptor, 16, keyboardModelDTO.isDrawTopKey());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 17) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getPreviewLayout(), null)) structure.encodeSerializableElement(serialDescriptor, 17, serializers[17], keyboardModelDTO.getPreviewLayout());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 18) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getActionTint(), null)) structure.encodeSerializableElement(serialDescriptor, 18, serializers[18], keyboardModelDTO.getActionTint());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 19) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyTextLabelColor(), null)) structure.encodeSerializableElement(serialDescriptor, 19, serializers[19], keyboardModelDTO.getKeyTextLabelColor());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 20) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyboardType(), KeyboardType.NORMAL)) structure.encodeSerializableElement(serialDescriptor, 20, serializers[20], keyboardModelDTO.getKeyboardType());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 21) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyDrawableList(), kotlin.collections.CollectionsKt.emptyList())) structure.encodeSerializableElement(serialDescriptor, 21, serializers[21], keyboardModelDTO.getKeyDrawableList());
        if (structure.shouldEncodeElementDefault(serialDescriptor, 22) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getKeyColorList(), kotlin.collections.CollectionsKt.emptyList())) structure.encodeSerializableElement(serialDescriptor, 22, serializers[22], keyboardModelDTO.getKeyColorList());
        // Compared with name rather than a constant: a displayedName equal to name is omitted and
        // restored from name on decode.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 23) || !kotlin.jvm.internal.Intrinsics.areEqual(keyboardModelDTO.getDisplayedName(), keyboardModelDTO.getName())) structure.encodeStringElement(serialDescriptor, 23, keyboardModelDTO.getDisplayedName());
        // Closes the structure opened at the top, after the last element.
        structure.endStructure(serialDescriptor);
    }

    /**
     * No type-argument serializers; returns the library's shared empty array.
     */
    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
