/*
 * Builds a table indexed by MessageRole ordinal that holds 1 for USER, 2 for ASSISTANT and 0 for
 * any other role, so a switch can branch on these small codes.
 */
package unnamed;

import com.my.amali.data.model.MessageRole;

/**
 * Maps each {@link MessageRole} ordinal to its switch case: 1 = user, 2 = assistant.
 */
public abstract class MessageRoleSwitchMap {
    public static final int[] $SwitchMap$com$my$amali$data$model$MessageRole;

    static {
        int[] switchMap = new int[MessageRole.values().length];
        // A swallowed NoSuchFieldError leaves that entry at 0.
        try {
            switchMap[MessageRole.USER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[MessageRole.ASSISTANT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$my$amali$data$model$MessageRole = switchMap;
    }

    public MessageRoleSwitchMap() {
    }
}
