/*
 * Base for property references whose reflected form is the reference itself: computeReflected
 * returns this, so getDelegate and getGetter act on this object cast to ReadableProperty.
 */
package unnamed;

import kotlin.reflect.KCallable;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements ReadableProperty {
    @Override
    public KCallable computeReflected() {
        ClassRefFactory.FACTORY.getClass();
        return this;
    }
    @Override
    public Object getDelegate() {
        return ((ReadableProperty) getReflected()).getDelegate();
    }
    @Override
    public PropertyGetter getGetter() {
        ((ReadableProperty) getReflected()).getGetter();
        return null;
    }
    @Override
    public Object invoke() {
        // Calling the reference as a function reads its value through get.
        return get();
    }
    public GetterBase getBaseGetter() {
        getGetter();
        return null;
    }
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
