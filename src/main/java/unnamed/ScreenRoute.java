/*
 * Runtime-retained annotation holding one Lifecycle.Event, so reflection can read it while the app
 * runs.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenRoute {

    Lifecycle.Event value();
}
