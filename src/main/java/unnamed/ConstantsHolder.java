package unnamed;

/**
 * The static read that R8 left where the code entered kotlin.Result's runCatching; it has no effect.
 */
public final class ConstantsHolder {
    public static int value;

    private ConstantsHolder() {
    }
}
