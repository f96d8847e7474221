package unnamed;

import androidx.compose.runtime.Composer;
import com.my.amali.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MainActivity's content under the theme and visual style: the nav host. */
public final class ActivityContentLambda implements Function2<Composer, Integer, Unit> {
    public final MainActivity activity;
    public final byte kind;

    public ActivityContentLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The nav controller and the modifier take their defaults (mask 6).
            AmaliaNavHostKt.AmaliaNavHost(activity.getOnboarding(), null, null, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
