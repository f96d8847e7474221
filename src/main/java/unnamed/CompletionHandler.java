package unnamed;

import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda implements ValueCallback {
    public final byte kind;
    public final Object target;
    @Override
    public final Object invoke(Object param) {
        // Kind 0 is the completion path: a non-null cause is offered as an EmptyState first, then
        // the machine is closed.
        if (kind == 0) {
            Throwable th = (Throwable) param;
            Coordinator coordinator = (Coordinator) target;
            if (th != null) {
                coordinator.resultState.offer(new EmptyState(th));
            }
            // The machine is closed only if already created, so completion never forces the lazy
            // value into existence.
            if (coordinator.lazyMachine.value != SourceReader.UNINITIALIZED_VALUE) {
                ((StateMachine) ((LazyValue) coordinator.lazyMachine).getValue()).close();
            }
            return UnitValue.INSTANCE;
        }
        // Other kinds render one element, printing "(this)" when it is the collection itself, so
        // printing never recurses.
        return kind == 1 ? param != ((ListView) target) ? String.valueOf(param) : "(this)"
                : kind == 2 ? param != ((SetView) target) ? String.valueOf(param) : "(this)"
                : param != ((CollectionView) target) ? String.valueOf(param) : "(this)";
    }
    public CompletionHandler(Object target, byte kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
