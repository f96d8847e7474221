/*
 * A base for mutable property references with one bound receiver. invoke reads the property
 * through get(), and getDelegate reads from the reflected reference. The constructor passes
 * receiver, owner class, name, signature and flags straight to MutablePropertyReference0.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class PropertyReference extends MutablePropertyReference0 {

    @Override
    public KProperty0.Getter getGetter() {
        ((PropertyReference) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object getDelegate() {
        return ((PropertyReference) getReflected()).getDelegate();
    }

    public SetterAccessor getSetter() {
        ((PropertyReference) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override  // unnamed.MutableReference
    public KCallable computeReflected() {
        // The getClass call only checks that the factory is set, and the reference then stands as
        // its own reflected form.
        ClassRefFactory.factory.getClass();
        return this;
    }

    public PropertyGetter getBaseGetter() {
        getGetter();
        return null;
    }

    public PropertySetter getBaseSetter() {
        getSetter();
        return null;
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
