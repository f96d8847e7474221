/*
 * Reads and writes app preferences kept as JSON text: a string-to-string map stored as a JSON
 * object and a list of AppEntry records stored as a JSON array. The parse methods never throw;
 * null, blank or unparsable input gives an empty map or list. The write methods do throw on
 * failure. The constructor wraps the data of the same PrefsStore in catch handlers and exposes two
 * of the results as flows, so readers observe store changes rather than one snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class AppPrefsRepository {
    /**
     * Built from the store's data with catch handler kind 2 and ActionFlow kind 0; getPinnedFlow
     * hands it out as a Flow of AppEntry lists.
     */
    public final ActionFlow stateFlow;
    /**
     * Built the same way as stateFlow but with catch handler kind 1 and ActionFlow kind 1.
     */
    public final ActionFlow labelsFlow;
    public final ActivityHolder dataStore;

    public AppPrefsRepository(ActivityHolder dataStore) {
        this.dataStore = dataStore;
        // The store field is cast to PrefsStore, so the holder must carry a PrefsStore or
        // construction fails with ClassCastException.
        this.stateFlow = new ActionFlow(FlowKt.catch_(((PrefsStore) dataStore.store).getData(), new CatchHandler(this, null, (byte) 2)), this, (byte) 0);
        this.labelsFlow = new ActionFlow(FlowKt.catch_(((PrefsStore) dataStore.store).getData(), new CatchHandler(this, null, (byte) 1)), this, (byte) 1);
        // The resulting flow is built but not kept.
        FlowKt.catch_(((PrefsStore) dataStore.store).getData(), new CatchHandler(this, null, (byte) 0));
    }

    /** The pinned apps, as the app picker (ChatSearchViewModel) reads them. */
    public kotlinx.coroutines.flow.Flow<List<AppEntry>> getPinnedFlow() {
        return (kotlinx.coroutines.flow.Flow) stateFlow;
    }

    /**
     * Returns a map of the object's keys to their string values with blank values dropped, for
     * example {"a":"x","b":" "} gives {a=x}. Entries are copied into LinkedHashMaps, so the order
     * of json.keys() is kept.
     */
    public static Map parseStringMap(String str) {
        Map map = EmptyMap.INSTANCE;

        // Null or blank input returns the empty map without parsing.
        if (str != null && !StringUtils.isBlank(str)) {
            Object obj;
            try {
                int constant = ConstantsHolder.value;
                JSONObject json = new JSONObject(str);
                Iterator<String> keys = json.keys();
                keys.getClass();
                Sequence sequence = SequencesKt.asSequence(keys);
                LinkedHashMap allValues = new LinkedHashMap();
                Iterator it = sequence.iterator();
                while (it.hasNext()) {
                    Object key = it.next();
                    allValues.put(key, json.optString((String) key));
                }
                // Blank values are left out.
                LinkedHashMap nonBlankValues = new LinkedHashMap();
                Iterator it2 = allValues.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    String value = (String) entry.getValue();
                    value.getClass();
                    if (!StringUtils.isBlank(value)) {
                        nonBlankValues.put(entry.getKey(), entry.getValue());
                    }
                }
                obj = nonBlankValues;
            } catch (Throwable th) {
                int constant = ConstantsHolder.value;
                obj = new FailureResult(th);
            }
            int constant = ConstantsHolder.value;
            if (!(obj instanceof FailureResult)) {
                map = (Map) obj;
            }
        }

        return map;
    }

    /**
     * Turns a JSON array of objects into AppEntry records and skips bad items one by one instead
     * of failing the whole list. For example [{"package":"p","label":""}, 5] gives a single
     * AppEntry("p", "p", false): the number is not an object, and the blank label falls back to
     * the package name.
     */
    public static List parsePackageList(String str) {
        List list = EmptyList.INSTANCE;

        if (str != null && !StringUtils.isBlank(str)) {
            Object obj;
            AppEntry appEntry;
            try {
                int constant = ConstantsHolder.value;
                JSONArray jsonArray = new JSONArray(str);
                IntRange range = RangesKt.until(0, jsonArray.length());
                ArrayList entries = new ArrayList();
                Iterator it = range.iterator();

                while (it.hasNext()) {
                    JSONObject json = jsonArray.optJSONObject(((IntIterator) it).nextInt());
                    // optJSONObject gives null for an item that is not an object, so that item is
                    // skipped.
                    if (json == null) {
                        appEntry = null;
                    } else {
                        String packageName = json.optString("package");
                        packageName.getClass();
                        // A missing "package" key reads as an empty string, and a blank package
                        // makes the entry null so it is left out.
                        if (StringUtils.isBlank(packageName)) {
                            appEntry = null;
                        } else {
                            String label = json.optString("label");
                            // "system" defaults to false when absent or not a boolean.
                            appEntry = new AppEntry(packageName, StringUtils.isBlank(label) ? packageName : label, json.optBoolean("system", false));
                        }
                    }

                    if (appEntry != null) {
                        entries.add(appEntry);
                    }
                }

                obj = entries;
            } catch (Throwable th) {
                int constant = ConstantsHolder.value;
                obj = new FailureResult(th);
            }
            int constant = ConstantsHolder.value;
            if (!(obj instanceof FailureResult)) {
                list = (List) obj;
            }
        }

        return list;
    }

    /**
     * Writes every entry as a string property of one JSON object, the form parseStringMap reads
     * back. A key or value that is not a String fails the cast.
     */
    public static String toJson(LinkedHashMap linkedHashMap) {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                json.put((String) entry.getKey(), (String) entry.getValue());
            }

            String result = json.toString();
            result.getClass();
            return result;
        } catch (Throwable th) {
            // Errors leave unchecked through rethrow, so callers see the original throwable, not a
            // wrapper.
            throw rethrow(th);
        }
    }

    /**
     * Writes the "package", "label" and "system" fields that parsePackageList reads, so a written
     * list parses back to equal entries.
     */
    public static String toJsonArray(ArrayList arrayList) {
        try {
            JSONArray jsonArray = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AppEntry appEntry = (AppEntry) it.next();
                jsonArray.put(new JSONObject().put("package", appEntry.packageName).put("label", appEntry.label).put("system", appEntry.system));
            }

            String result = jsonArray.toString();
            result.getClass();
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(th) and end the method for
        // the compiler.
        throw (T) th;
    }
}
