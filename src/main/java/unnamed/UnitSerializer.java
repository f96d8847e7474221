/*
 * Serializes kotlin.Unit with kotlinx.serialization by delegating to an ObjectSerializer
 * registered under the serial name "kotlin.Unit". Decoding always yields Unit.INSTANCE, and
 * encoding accepts only Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final ObjectSerializer serializer = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The delegate consumes the encoded object from the decoder, and its result is replaced by
        // the Unit singleton.
        serializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {

        // A value that is not Unit fails here with ClassCastException before anything is encoded.
        Unit value = (Unit) obj;

        serializer.serialize(encoder, value);
    }
}
