/*
 * Serializes Long values with kotlinx.serialization: encoding writes the number with encodeLong,
 * and decoding boxes the result of decodeLong. One shared instance and a descriptor named
 * kotlin.Long with the LONG kind are set up once.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LongSerializer implements KSerializer {
    public static final LongDescriptor descriptor;
    public static final LongSerializer instance;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with longValue, so 2.9 is written as 2.
        encoder.encodeLong(((Number) obj).longValue());
    }

    static {
        instance = new LongSerializer();
        descriptor = new LongDescriptor("kotlin.Long", SerialKinds.LONG);
    }
}
