/*
 * Builds a LiteMessage by editing a mutable instance created from an immutable default instance.
 * buildPartial freezes the current instance in place through its schema and returns it. build does
 * the same and then also requires the message to be fully initialized. ensureMutable copies frozen
 * content into a fresh mutable instance, so a builder stays usable after a build.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public AbstractMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            ComposeHelpers.throwIllegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final LiteMessage build() {
        LiteMessage buildPartial = buildPartial();
        // Passing true runs the full initialization check; a partial message raises
        // UninitializedMessageError instead of being returned.
        if (LiteMessage.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageError();
    }

    public final LiteMessage buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        // The schema freezes the instance's content first, and only then is the instance itself
        // marked immutable.
        registry.schemaFor(this.instance.getClass()).makeImmutable(this.instance);
        this.instance.markImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            LiteMessage copy = this.defaultInstance.newMutableInstance();
            LiteMessage current = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            // Merging into a fresh mutable copy leaves the frozen message that was returned
            // earlier unchanged.
            registry.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder builder = (AbstractMessageBuilder) this.defaultInstance.invokeMethod(5);
        // The clone and this builder now share one frozen instance; calling ensureMutable on
        // either gives that builder its own copy.
        builder.instance = buildPartial();
        return builder;
    }
}
