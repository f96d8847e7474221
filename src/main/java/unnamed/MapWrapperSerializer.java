/*
 * Serializer for JsonObject that works through a map of String keys to JsonElement values using
 * LinkedHashMapSerializer, and reports JsonObjectSerializer's descriptor.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Handles a JsonObject as a map of string keys to JSON values. Both directions build the same key
 * and value serializers, so the encoded and decoded forms agree.
 */
public final class MapWrapperSerializer implements KSerializer {

    public static final MapWrapperSerializer INSTANCE = new MapWrapperSerializer();

    /**
     * Taken from the library's JsonObject serializer, so formats see the same shape that
     * serializer describes.
     */
    public static final SerialDescriptor DESCRIPTOR = JsonObjectSerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder is verified before any reading. The LinkedHashMap then keeps keys in the
        // order they were read.
        CircadianPhaseLabels.verifyDecoder(decoder);
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(keySerializer, valueSerializer);
        Map map = (Map) mapSerializer.deserialize(decoder);
        return new JsonObject(map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a JsonObject fails this cast before the encoder is checked. The
        // JsonObject itself is written as the map, since it implements Map.
        JsonObject mapWrapper = (JsonObject) value;
        CircadianPhaseLabels.verifyEncoder(encoder);
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE);

        mapSerializer.serialize(encoder, mapWrapper);
    }

}
