/*
 * Collects a flow of back-gesture events and, while the observed item list holds at least two
 * entries, sets a shared flag to true and stores each event's progress in a float state.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class CarouselScrollCollector implements FlowCollector {
    public final State itemsState;
    public final MutableState flagState;
    public final MutableFloatState velocityState;

    public CarouselScrollCollector(State state, MutableState mutableState, MutableFloatState mutableFloatState) {
        this.itemsState = state;
        this.flagState = mutableState;
        this.velocityState = mutableFloatState;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        BackEventCompat vel = (BackEventCompat) p1;
        // With zero or one item the event is dropped and both states keep their values.
        if (((List) this.itemsState.getValue()).size() > 1) {
            this.flagState.setValue(Boolean.TRUE);
            this.velocityState.setFloatValue(vel.getProgress());

        }
        return Unit.INSTANCE;
    }
}
