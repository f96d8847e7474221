/*
 * Serializes JSON arrays in both directions. Decoding reads a list of elements through
 * JsonElementSerializer and wraps the result in a JsonArray. Encoding writes each element into a
 * list structure described by a freshly built list descriptor. Both directions first pass the
 * decoder or encoder to a CircadianPhaseLabels check.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Reads and writes a JsonArray as a list whose elements go through JsonElementSerializer.
 */
public final class WrapperListSerializer implements KSerializer {

    public static final WrapperListSerializer INSTANCE = new WrapperListSerializer();
    /**
     * Taken from JsonArraySerializer once when the class loads, so getDescriptor reports the same
     * descriptor as that serializer.
     */
    public static final SerialDescriptor DESCRIPTOR = JsonArraySerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        CircadianPhaseLabels.verifyJsonDecoder(decoder);
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        List decode = (List) new ArrayListSerializer(elementSerializer).deserialize(decoder);
        return new JsonArray(decode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder2, Object obj) {
        Collection wrapper = (JsonArray) obj;
        // getClass throws NullPointerException for a null value before the encoder is touched.
        wrapper.getClass();
        CircadianPhaseLabels.verifyJsonEncoder(encoder2);
        KSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        ArrayListClassDesc listDescriptor = new ArrayListClassDesc(Objects.requireNonNull(elementSerializer.getDescriptor()));
        // The size is read once and the loop takes exactly that many elements; a three-element
        // array writes indices 0, 1 and 2.
        int size = wrapper.size();
        CompositeEncoder compositeEncoder = encoder2.beginStructure(listDescriptor);
        Iterator it = wrapper.iterator();
        for (int i = 0; i < size; i++) {
            Object next = it.next();
            compositeEncoder.encodeSerializableElement(listDescriptor, i, elementSerializer, next);

        }
        // Closes the structure that beginStructure opened with the same descriptor; for an empty
        // array the open is followed directly by this close.
        compositeEncoder.endStructure(listDescriptor);
    }
}
