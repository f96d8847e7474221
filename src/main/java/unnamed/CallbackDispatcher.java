/*
 * Sends a StatusResult on to listeners, by a route chosen by the mode byte. Mode 0 gives it to the
 * ResultSink held as payload and sends a StatusResult(-3) when the result is null. Any other mode
 * treats payload as a String key into PendingRequests.PENDING, takes that key's consumer list out
 * of the map, and passes the result to each consumer in list order.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class CallbackDispatcher implements ValueConsumer {
    public final byte mode;
    public final Object payload;

    public CallbackDispatcher(Object obj, byte b) {
        this.mode = b;
        this.payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                StatusResult result = (StatusResult) obj;
                if (result == null) {
                    result = new StatusResult(-3);
                }
                ((ResultSink) this.payload).deliver(result);
                return;
            default:
                StatusResult pendingResult = (StatusResult) obj;
                ArrayList consumers;
                // Take the waiting consumers under the lock, then notify them outside it.
                synchronized (PendingRequests.LOCK) {
                    SimpleArrayMap pending = PendingRequests.PENDING;

                    String key = (String) this.payload;
                    consumers = (ArrayList) pending.get(key);
                    // No list under this key, for example because an earlier dispatch already
                    // removed it, so nobody is notified.
                    if (consumers == null) {
                        return;
                    }
                    pending.remove(key);
                }
                for (int i = 0; i < consumers.size(); i++) {
                    ((ValueConsumer) consumers.get(i)).accept(pendingResult);
                }
                return;
        }
    }
}
