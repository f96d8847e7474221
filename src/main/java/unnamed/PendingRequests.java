package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * core's table of downloadable-font requests in flight: for each request key, the consumers
 * waiting for its result. The lock guards the table.
 */
public final class PendingRequests {
    public static final Object LOCK = new Object();
    public static final SimpleArrayMap PENDING = new SimpleArrayMap();

    private PendingRequests() {
    }
}
