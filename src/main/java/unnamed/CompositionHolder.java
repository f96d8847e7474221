/*
 * A final subclass of BaseHolder that adds no members or behaviour.
 */
package unnamed;

public final class CompositionHolder extends BaseHolder {
}
