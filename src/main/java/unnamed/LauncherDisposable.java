package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.LinkedHashMap;

public final class LauncherDisposable implements DisposableEffectResult {

    public final LauncherHolder launcher;

    public LauncherDisposable(LauncherHolder launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void dispose() {
        // With no launcher set, nothing is unregistered and the method ends in the illegal-state
        // report below.
        ResultLauncher resultLauncher = this.launcher.launcher;
        if (resultLauncher != null) {
            ResultRegistry activityResultRegistry = resultLauncher.registry;
            String key = resultLauncher.key;
            Bundle bundle = activityResultRegistry.pendingResults;
            LinkedHashMap linkedHashMap = activityResultRegistry.parsedPendingResults;
            // getClass fails fast on a null key before any map is touched.
            key.getClass();
            // A key whose launch is still outstanding keeps its request code mapping; other keys
            // lose both directions.
            if (!activityResultRegistry.launchedKeys.contains(key)) {
                Integer num = (Integer) activityResultRegistry.keyToRc.remove(key);
                if (num != null) {
                    activityResultRegistry.rcToKey.remove(num);
                }
            }
            // The callback is always removed, so results arriving later have nowhere to go.
            activityResultRegistry.keyToCallback.remove(key);
            // Both parsed and raw pending results for the key are logged and then discarded.
            if (linkedHashMap.containsKey(key)) {
                Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + linkedHashMap.get(key));
                linkedHashMap.remove(key);
            }
            if (bundle.containsKey(key)) {
                Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + ((ResultData) ScopeProvider.getParcelableCompat(bundle, key, ResultData.class)));
                bundle.remove(key);
            }
            if (activityResultRegistry.keyToLifecycleContainers.get(key) == null) {
                return;
            } else {
                throw new ClassCastException();
            }
        }
        ModeAdapter.throwIllegalState("Launcher has not been initialized");
    }
}
