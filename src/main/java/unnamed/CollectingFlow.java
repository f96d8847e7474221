/*
 * Wraps a source flow and, on collect, hands it a mapping collector chosen by type: type 0 wraps
 * the downstream collector with a conversation repository, any other type with a preferences
 * mapper given arg and mode 3.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow{
    public final byte type;
    public final Flow source;
    public final Object arg;
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = type == 0 ?
            source.collect(new ListMappingCollector(collector, (ConversationRepository) arg), continuation)
            : source.collect(new PreferencesMappingCollector(collector, arg, (byte) 3), continuation);
        // A suspended collect passes the suspension marker up unchanged; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : UnitValue.INSTANCE;
    }
    public CollectingFlow(Flow source, Object arg, byte type) {
        this.type = type;
        this.source = source;
        this.arg = arg;
    }
}
