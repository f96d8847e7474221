package unnamed;

public final class JsonElementValueSerializer implements ValueSerializer {
    public static final JsonElementValueSerializer INSTANCE = new JsonElementValueSerializer();
    /**
     * Describes every JSON element under one serial name, with no child descriptors.
     */
    public static final StructuredDescriptor descriptor = AndroidUtils.buildDescriptor("kotlinx.serialization.json.JsonElement", SerialKindHolder.kind, new TypeDescriptor[0], new ComposeFunctionRouter((byte) 13));

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return CircadianPhaseLabels.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        JsonElementValue element = (JsonElementValue) value;
        element.getClass();
        // The result is discarded; the call is made only for its own effect on the encoder.
        CircadianPhaseLabels.asJsonEncoder(encoder);
        // Primitives, objects and lists each get their own serializer. Any other element type
        // reaches unmatchedBranch.
        if (element instanceof JsonPrimitiveValue) {
            encoder.encodeSerializableValue(LocalOwnerProvider.INSTANCE, element);
            return;
        }
        if (element instanceof JsonObjectValue) {
            encoder.encodeSerializableValue(MapWrapperSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof ListWrapper) {
            encoder.encodeSerializableValue(WrapperListSerializer.INSTANCE, element);
            return;
        }
        ControlFlow.unmatchedBranch();
    }
}
