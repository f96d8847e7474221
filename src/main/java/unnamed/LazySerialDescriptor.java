/*
 * Defers building a serialization descriptor until one of its element, kind or name queries first
 * needs it, then answers every such query from that single result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Every SerialDescriptor method forwards to a delegate descriptor held in a kotlin.Lazy built from
 * the given Action.
 */
public final class LazySerialDescriptor implements SerialDescriptor {
    /**
     * The kotlin.Lazy created by LazyKt.lazy runs the Action at most once, synchronized across
     * threads, and caches its result. If the Action throws, the next access runs it again.
     */
    public final Lazy lazyDescriptor;



    public LazySerialDescriptor(Action action) {
        this.lazyDescriptor = LazyKt.lazy(action);
    }

    /**
     * Casts the cached value, so an Action that returns anything other than a SerialDescriptor
     * makes every forwarding call throw ClassCastException.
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
        // Rejects a null name with NullPointerException before the delegate is built.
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
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final String getSerialName() {

        return getDelegate().getSerialName();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    /** Not nullable, not inline and without annotations: the interface's defaults. */
    @Override
    public final boolean isNullable() {
        // This method and the two below return constants and never force the lazy delegate, so
        // calling them does not run the Action.
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return Collections.emptyList();
    }
}
