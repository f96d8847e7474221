package unnamed;

/**
 * Marks the merged adapters that pick their behaviour by a mode byte; it declares nothing.
 */
public interface ModeBehavior {
}
