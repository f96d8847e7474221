/*
 * Describes a property reference with no bound receiver whose reflected form is the object itself;
 * its getter is read through that reflected form.
 */
package unnamed;

import kotlin.reflect.KCallable;

public final class SuppliedPropertyReference extends PropertyReferenceBase implements ReadableProperty, SingleArgFunction {
    /**
     * Passes the class, name and signature to the base together with the value 1.
     */
    public SuppliedPropertyReference(Class cls, String name, String signature) {
        super(CallableReferenceBase.NO_RECEIVER, cls, name, signature, 1);
    }

    @Override
    public final KCallable computeReflected() {
        ClassRefFactory.factory.getClass();
        return this;
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((SuppliedPropertyReference) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        getGetter();
        throw null;
    }
}
