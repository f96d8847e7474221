package unnamed;

import java.util.Map;

/**
 * Handles MapWrapper as a map of string keys to JSON values. Both directions build the same key
 * and value serializers, so the encoded and decoded forms agree.
 */
public final class MapWrapperSerializer implements ValueSerializer {

    public static final MapWrapperSerializer INSTANCE = new MapWrapperSerializer();

    public static final MapWrapperDescriptor DESCRIPTOR = MapWrapperDescriptor.INSTANCE;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The decoder is checked before anything is read. serialize checks the encoder the same
        // way before writing.
        CircadianPhaseLabels.verifyDecoder(decoder);
        StringValueSerializer keySerializer = StringValueSerializer.INSTANCE;
        JsonValueSerializer valueSerializer = JsonValueSerializer.INSTANCE;
        MapValueSerializer mapSerializer = new MapValueSerializer(keySerializer, valueSerializer);
        Map map = (Map) mapSerializer.decode(decoder);
        return new MapWrapper(map);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        MapWrapper mapWrapper = (MapWrapper) value;
        CircadianPhaseLabels.verifyEncoder(encoder);
        MapValueSerializer mapSerializer = new MapValueSerializer(StringValueSerializer.INSTANCE, JsonValueSerializer.INSTANCE);
        mapSerializer.serialize(encoder, mapWrapper);
    }

}
