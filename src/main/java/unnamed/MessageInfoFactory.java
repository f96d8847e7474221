/*
 * Supplies message info for generated message classes when kind is 0; other kinds support nothing.
 * messageInfoFor runs the same type check as isSupported, then takes the class's default instance
 * and asks it for info through dispatch(3).
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
    public final byte kind;
    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        switch (kind) {
            case 0:
                if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
                    ComposeHelpers.throwIllegalArgument("Unsupported message type: ".concat(messageType.getName()));
                    // Reached only if the helper returns; null then stands for the unsupported
                    // type.
                    return null;
                }
                try {
                    return (MessageInfo) GeneratedMessage.defaultInstanceOf(messageType.asSubclass(GeneratedMessage.class)).dispatch(3);
                } catch (Exception e) {
                    // Any failure while getting the default instance or its info is rethrown
                    // unchecked, with the class name and the cause.
                    throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
                }
            default:
                // For kinds other than 0, isSupported reports false, so callers that check first
                // never reach this.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class messageType) {
        switch (this.kind) {
            case 0:
                return GeneratedMessage.class.isAssignableFrom(messageType);
            default:
                return false;
        }
    }

    public MessageInfoFactory(byte b) {
        this.kind = b;
    }
}
