/*
 * Holds three shared Compose lambdas, each created once when the class loads through
 * composableLambdaInstance as untracked (false) and backed by a LambdaCaseDispatcher selected by
 * the bytes 27, 28 and 29.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(
            -1279488479, false, new LambdaCaseDispatcher((byte) 27)
    );

    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(
            -1572865436, false, new LambdaCaseDispatcher((byte) 28)
    );

    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(
            987928989, false, new LambdaCaseDispatcher((byte) 29)
    );
}
