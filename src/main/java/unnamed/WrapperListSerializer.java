package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Reads and writes a ListWrapper as a list whose elements go through JsonElementSerializer.
 */
public final class WrapperListSerializer implements KSerializerLike {

    public static final WrapperListSerializer INSTANCE = new WrapperListSerializer();
    public static final ListDescriptorHolder DESCRIPTOR = ListDescriptorHolder.DESCRIPTOR;

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder is checked before any data is read, so an unsupported decoder fails before a
        // list is built.
        CircadianPhaseLabels.verifyJsonDecoder(decoder);
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        List decode = (List) new ListDecoder(elementSerializer).decode(decoder);
        return new ListWrapper(decode);
    }

    @Override
    public final SerialDescriptorLike getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        // A value that is not a ListWrapper throws ClassCastException, and a null value throws
        // NullPointerException.
        Collection wrapper = (ListWrapper) obj;
        wrapper.getClass();
        CircadianPhaseLabels.verifyJsonEncoder(encoder2);
        KSerializerLike elementSerializer = JsonElementSerializer.INSTANCE;
        ListSerialDescriptor listDescriptor = new ListSerialDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), (byte) 1);
        // The size is read once up front, and the loop pulls exactly that many items. For three
        // items the indices are 0, 1 and 2. If the collection changes during the loop, the
        // iterator can throw.
        int size = wrapper.size();
        CompositeEncoderLike compositeEncoder = encoder2.beginStructure(listDescriptor);
        Iterator it = wrapper.iterator();
        for (int i = 0; i < size; i++) {
            Object next = it.next();
            ((PermissionChecker) compositeEncoder).encodeSerializableElement(listDescriptor, i, elementSerializer, next);
        }
        // This also runs for an empty list: the loop is skipped and an empty structure is still
        // closed.
        compositeEncoder.endStructure(listDescriptor);
    }
}
