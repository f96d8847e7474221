package unnamed;

import kotlin.jvm.internal.PropertyReference;

/** Kotlin's property reference base (kotlin.jvm.internal.PropertyReference) as PropertyReferenceBase extends it. */
public abstract class CallableReferenceBase extends PropertyReference {
    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
