package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.compose.runtime.DisposableEffectResult;

import java.util.LinkedHashMap;

public final class LauncherDisposable implements DisposableEffectResult {

    public final ActivityResultLauncherHolder launcher;

    public LauncherDisposable(ActivityResultLauncherHolder launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void dispose() {
        // rememberLauncherForActivityResult's dispose: the launcher's key leaves the activity's result registry
        // (its request code, callback and pending results); with no launcher set, "Launcher has not been initialized".
        this.launcher.unregister();
    }
}
