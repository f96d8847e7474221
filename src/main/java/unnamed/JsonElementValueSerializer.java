/*
 * Serializes any kotlinx JsonElement, working only through JSON encoders and decoders. deserialize
 * reads one whole element tree from the decoder viewed as a JSON decoder. serialize dispatches on
 * the element's subtype to the primitive, object-map or list serializer. getDescriptor always
 * returns the one shared descriptor.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonElementValueSerializer implements KSerializer {
    public static final JsonElementValueSerializer INSTANCE = new JsonElementValueSerializer();
    /**
     * Describes every JSON element under one serial name: the library's sealed JsonElement
     * descriptor, whose elements are the primitive, null, literal, object and array descriptors.
     */
    public static final SerialDescriptor descriptor = JsonElementSerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decodes the complete element at the current position, whatever its kind.
        return CircadianPhaseLabels.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {

        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement element = (JsonElement) value;
        // A null value fails here before any encoding starts.
        element.getClass();
        CircadianPhaseLabels.asJsonEncoder(encoder);
        // JsonNull is a JsonPrimitive subtype in kotlinx, so nulls also go to the primitive
        // serializer.
        if (element instanceof JsonPrimitive) {
            encoder.encodeSerializableValue((KSerializer) JsonPrimitiveSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof JsonObject) {
            encoder.encodeSerializableValue(MapWrapperSerializer.INSTANCE, element);
            return;
        }
        if (element instanceof JsonArray) {
            encoder.encodeSerializableValue(WrapperListSerializer.INSTANCE, element);
            return;
        }
        // Reached only for a JsonElement outside the three handled subtypes.
        throw new NoWhenBranchMatchedException();

    }
}
