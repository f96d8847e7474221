package unnamed;

/**
 * A switch that the merged adapters answer: whether the behaviour is on.
 */
public interface EnabledFlag {
    boolean isEnabled();
}
