/*
 * One-argument callback whose behaviour depends on kind: kind 0 passes a throwable to the data
 * store's write-actor completion lambda; every other kind renders one element for a collection's
 * text, printing "(this)" when the element is the collection itself, so a self-containing
 * collection does not recurse.
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractList;
import kotlin.collections.AbstractSet;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda<Object> implements ValueCallback {
    public final byte kind;
    public final Object target;
    @Override
    public final Object invoke(Object param) {
        if (kind == 0) {
            return LibraryLambdas.call(DataStoreImpl.class, "writeActor$lambda$0", (DataStoreImpl) target, (Throwable) param);
        }
        // Identity comparison, not equals, so only the very same collection object prints as
        // "(this)".
        return kind == 1 ? param != ((AbstractList) target) ? String.valueOf(param) : "(this)"
                : kind == 2 ? param != ((AbstractSet) target) ? String.valueOf(param) : "(this)"
                : param != ((AbstractCollection) target) ? String.valueOf(param) : "(this)";
    }
    public CompletionHandler(Object target, byte kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
