package unnamed;

/**
 * Where a downloadable-font request's result goes once it is known.
 */
public interface ResultSink {
    void deliver(StatusResult result);
}
