/*
 * Acts as one FlowCollector type with six emit behaviours, chosen by kind, each acting on the
 * target it stores. Kinds 0 and 5 rewrite a state flow in a compareAndSet loop, so concurrent
 * writers cannot lose updates. Kind 2 publishes the matching conversation, and kind 1 appends
 * text. Kinds 3 and 4 may suspend and return the coroutine suspension marker instead of Unit.
 */
package unnamed;

import kotlin.Unit;

import com.my.amali.data.model.Conversation;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.datastore.core.Final;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CollectorDispatch implements FlowCollector {
    public final byte kind;
    public final Object target;

    public CollectorDispatch(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte kind = this.kind;
        Object unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Kind 0 rebuilds the app picker state from the latest apps, aliases and
                    // query, filtering chats against both the previous and the new app lists.
                    AppPickerInputs values = (AppPickerInputs) value;
                    List apps = (List) values.apps;
                    Map aliases = (Map) values.aliases;
                    String query = (String) values.query;
                    ChatSearchViewModel viewModel = (ChatSearchViewModel) target;
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    Object current;
                    AppPickerUiState state;
                    // Re-reads and retries whenever another writer changed the value between
                    // getValue and compareAndSet, so the copy is always built from the newest
                    // state.
                    do {
                        current = stateFlow.getValue();
                        state = (AppPickerUiState) current;
                    } while (!stateFlow.compareAndSet(current, AppPickerUiState.copy(state, null, viewModel.filterChats(query, state.apps, apps), apps, aliases, query, null, 97)));
                    return unit;
                }
            case 1:
                {
                    String text = (String) value;
                    ((StringBuilder) target).append(text);
                    return unit;
                }
            case 2:
                {
                    Iterable conversations = (List) value;
                    ConversationViewModel viewModel = (ConversationViewModel) target;
                    MutableStateFlow conversationFlow = viewModel.conversationFlow;
                    // Scans in list order and stops at the first conversation whose id matches; if
                    // none matches, the flow is set to null.
                    Iterator iterator = conversations.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!AndroidUtils.matches(((Conversation) match).getId(), viewModel.conversationId));
                    conversationFlow.setValue(match);
                    return unit;
                }
            case 3:
                {
                    // Forwards each value to the producer's channel; the suspension marker is
                    // passed up so the caller suspends, and any other result turns into Unit.
                    Object result = ((ProducerScope) target).send(value, continuation);
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
                }
            case 4:
                {
                    Unit signal = (Unit) value;
                    DataStoreImpl coordinator = (DataStoreImpl) target;
                    // Re-reads from storage only while the in-memory cache has not reached a Final
                    // state; once it is final the signal is ignored and Unit is returned.
                    if (!(((DataStoreInMemoryCache) LibraryLambdas.call(DataStoreImpl.class, "access$getInMemoryCache$p", coordinator)).getCurrentState() instanceof Final)) {
                        Object result = LibraryLambdas.callOn(coordinator, "readDataAndUpdateCache", true, continuation);
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            unit = result;
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Clamps the requested page into 0 to pageCount - 1; with 5 pages, a request
                    // for 7 becomes 4 and a request for -2 becomes 0.
                    int requestedPage = ((Number) value).intValue();
                    MutableStateFlow stateFlow = ((PageModel) target).getState();
                    Object current;
                    PageState state;
                    do {
                        current = stateFlow.getValue();
                        state = (PageState) current;
                        int page = MathUtils.clamp(requestedPage, 0, state.pageCount - 1);
                        // Copies only when the page really changes; otherwise the current state
                        // itself is compared and set.
                        if (page != state.getPageIndex()) {
                            state = PageState.copy(state, page, 14);
                        }
                    } while (!stateFlow.compareAndSet(current, state));
                    return unit;
                }
        }
    }
}
