/*
 * Abstract base that gives subclasses one mutable long field, starting at zero.
 */
package unnamed;

public abstract class ValueHolder {
    public long value;
}
