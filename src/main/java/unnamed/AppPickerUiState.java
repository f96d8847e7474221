/*
 * Holds one snapshot of the app picker screen: the full app list, the filtered list on show, the
 * pinned entries, an alias map, the search query, a loading flag and the packages reported
 * missing. Both constructors reject null collections through getClass(), which throws
 * NullPointerException, while the query may be null. copy builds a new state from a bitmask that
 * picks, field by field, either the old value or the argument. isPinned scans the pinned entries,
 * and equals, hashCode and toString give value semantics over the fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppPickerUiState {
    public final List apps;
    public final List visibleApps;
    public final List pinned;
    public final Map aliases;
    public final String query;
    public final boolean isLoading;
    public final Set missingPackages;
    /** The pinned packages that are installed but have no launcher screen (AppLauncherFilter). */
    public Set noLauncherPackages = java.util.Collections.emptySet();

    public AppPickerUiState(List list, List visible, List list3, Map map, String query, boolean z, Set set) {
        list.getClass();
        visible.getClass();
        list3.getClass();
        map.getClass();
        set.getClass();
        this.apps = list;
        this.visibleApps = visible;
        this.pinned = list3;
        this.aliases = map;
        this.query = query;
        this.isLoading = z;
        this.missingPackages = set;
    }

    /**
     * Sets noLauncherPackages after delegating, so only this constructor gives it a value other
     * than the empty default.
     */
    public AppPickerUiState(List list, List visible, List list3, Map map, String query, boolean z, Set set, Set noLauncher) {
        this(list, visible, list3, map, query, z, set);
        noLauncher.getClass();
        this.noLauncherPackages = noLauncher;
    }

    // visibleApps is always taken from the arguments; isLoading falls back to false unless bit 0x20 is set
    public static AppPickerUiState copy(AppPickerUiState state, List list, List list2, List list3, Map map, String str, Set set, int i) {
        // A set bit keeps the old field and a clear bit takes the argument; for example mask 125
        // (1+4+8+16+32+64) keeps every field but visibleApps, which becomes list2, while mask 0
        // takes all arguments and sets isLoading to false.
        if ((i & 1) != 0) {
            list = state.apps;
        }
        List apps = list;
        if ((i & 4) != 0) {
            list3 = state.pinned;
        }
        List pinned = list3;
        if ((i & 8) != 0) {
            map = state.aliases;
        }
        Map map2 = map;
        if ((i & 16) != 0) {
            str = state.query;
        }
        String str2 = str;
        boolean z2 = (i & 32) != 0 ? state.isLoading : false;
        if ((i & 64) != 0) {
            set = state.missingPackages;
        }
        // The seven-argument constructor is used, so the copy's noLauncherPackages is the empty
        // default whatever the source held, and a null argument taken for a clear bit fails its
        // null check.
        return new AppPickerUiState(apps, list2, pinned, map2, str2, z2, set);
    }

    public final boolean isPinned(String packageName) {
        List list = this.pinned;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Linear scan by packageName: each pinned element must be an AppEntry or the cast
                // throws, and an empty list gives false.
                if (((AppEntry) it.next()).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPickerUiState)) {
            return false;
        }
        AppPickerUiState state = (AppPickerUiState) obj;
        // noLauncherPackages is compared first, so states that differ only there are unequal.
        if (!AndroidUtils.areEqual(this.noLauncherPackages, state.noLauncherPackages)) {
            return false;
        }
        return AndroidUtils.areEqual(this.apps, state.apps) && AndroidUtils.areEqual(this.visibleApps, state.visibleApps) && AndroidUtils.areEqual(this.pinned, state.pinned) && AndroidUtils.areEqual(this.aliases, state.aliases) && AndroidUtils.areEqual(this.query, state.query) && this.isLoading == state.isLoading && AndroidUtils.areEqual(this.missingPackages, state.missingPackages);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier; noLauncherPackages is left out, and since
        // equals also checks it, equal states still hash alike.
        int result = this.apps.hashCode() * 31;
        int result1 = (this.visibleApps.hashCode() + result) * 31;
        int result2 = (this.pinned.hashCode() + result1) * 31;
        int result3 = (this.aliases.hashCode() + result2) * 31;
        int combined = HashCodes.mixBoolean(HashCodes.mixString(this.query, result3, 31), 31, this.isLoading);
        return this.missingPackages.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "AppPickerUiState(apps=" + this.apps + ", visibleApps=" + this.visibleApps + ", pinned=" + this.pinned + ", aliases=" + this.aliases + ", query=" + this.query
                + ", isLoading=" + this.isLoading + ", missingPackages=" + this.missingPackages + ")";
    }
}
