package unnamed;

import java.util.List;

/**
 * Every SerialDescriptor method forwards to a delegate descriptor held in a LazyValue built from
 * the given Action.
 */
public final class LazySerialDescriptor implements SerialDescriptor {
    public final LazyValue lazyDescriptor;



    public LazySerialDescriptor(Action action) {
        this.lazyDescriptor = new LazyValue(action);
    }

    /**
     * The value is cast to SerialDescriptor, so the Action must produce one or every forwarding
     * method throws ClassCastException.
     */
    public final SerialDescriptor getDelegate() {
        return (SerialDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name throws NullPointerException here, before the delegate is consulted.
        str.getClass();
        return getDelegate().getElementIndex(str);
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final CircadianPhaseLabels getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final String serialName() {
        return getDelegate().serialName();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }
}
