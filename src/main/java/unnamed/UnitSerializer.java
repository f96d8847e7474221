package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements KSerializerLike {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final ComposeContext serializer = new ComposeContext();

    @Override
    public final Object deserialize(DecoderLike decoder) {
        // Whatever the delegate decodes is discarded, and Unit.INSTANCE is always returned.
        serializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptorLike getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public final void serialize(EncoderLike encoder, Object obj) {
        // Any argument that is not a Unit fails here with ClassCastException.
        Unit value = (Unit) obj;

        serializer.serialize(encoder, value);
    }
}
