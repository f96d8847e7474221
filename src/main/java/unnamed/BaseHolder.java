package unnamed;

/** Base of the merged library holders that carry no state of their own. */
public abstract class BaseHolder {
}
