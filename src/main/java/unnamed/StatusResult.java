package unnamed;

/**
 * core's result of a downloadable-font request, as the merged callbacks pass it on: the status
 * code (0 for success, negative codes for failures such as -3, a request that gave no result).
 */
public final class StatusResult {
    public final int status;

    public StatusResult(int status) {
        this.status = status;
    }
}
