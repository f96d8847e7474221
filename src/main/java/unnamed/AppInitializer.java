/*
 * Serves several unrelated roles chosen by constructor and recorded in kind: discovering and
 * initializing startup components (kind 0), matching emoji sequences with glyph checks (kind 1),
 * tracking window layout per activity (kind 5), holding a Registry (kind 2) and describing a
 * deep-link request through toString (kind 4). The three Object fields are reused by every role
 * under different types, and each method casts them to the types its own role stores there. For
 * kind 0, discoverComponents feeds classes into initializeComponent, which creates dependencies
 * first and caches each instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;

import androidx.core.os.TraceCompat;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.window.layout.WindowLayoutInfo;

import com.my.amali.R;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class AppInitializer {
    /**
     * Role tag set by the constructor; only toString reads it, formatting a deep-link request when
     * it is 4.
     */
    public final byte kind;
    /**
     * Holds the application Context (kind 0), the GlyphChecker (kind 1), the activity-to-layout
     * WeakHashMap (kind 5) or the mime type (four-argument constructor).
     */
    public Object context;
    /**
     * Holds the set of discovered Initializer classes (kind 0), the FontMetadataLoader (kind 1),
     * the ReentrantLock guarding the layout map (kind 5) or the action.
     */
    public Object pending;
    /**
     * Holds the class-to-instance cache (kind 0), the SourceReader (kind 1), the ActivityHolder
     * (kind 5), a Registry (kind 2) or the uri.
     */
    public final Object store;
    /**
     * Volatile so a thread that reads it non-null also sees the fully constructed instance
     * published under LOCK.
     */
    public static volatile AppInitializer INSTANCE;
    public static final Object LOCK = new Object();

    /**
     * Caches the check in the low two bits of base.flags: 0 means not yet checked, 1 no glyph, 2
     * glyph present; bit 4 is kept and all other bits are cleared when the result is stored.
     * Example: flags 4 with a glyph present becomes 4 | 2 = 6 and returns true, and a later call
     * reads 6 & 3 = 2 without asking the reader again.
     */
    public final boolean hasGlyph(CharSequence sequence, int start, int end, EmojiEntry base) {
        if ((base.flags & 3) == 0) {
            GlyphChecker glyphCheck = (GlyphChecker) this.context;
            Table table = base.table();
            int offset = table.offset(8);
            if (offset != 0) {
                // The value read here is not used.
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            StringBuilder stringbuilder;
            // The builder is created on first use and emptied before each use, so only chars start
            // to end-1 reach the reader.
            if ((GlyphChecker.builders.get()) == null)
                GlyphChecker.builders.set(new StringBuilder());
            stringbuilder = (StringBuilder) GlyphChecker.builders.get();
            stringbuilder.setLength(0);
            int index = start;
            while (index < end) {
                char currentChar = sequence.charAt(index);
                stringbuilder.append(currentChar);
                index++;
            }
            int glyphFlag = glyphCheck.reader.hasGlyph(stringbuilder.toString()) ? 2 : 1;
            base.flags = (base.flags & 4) | glyphFlag;
        }
        return (base.flags & 3) == 2;
    }

    /**
     * Metadata entries count only when their value equals the androidx_startup string; each such
     * key is loaded as a class and kept only if it is an Initializer subtype. A null bundle
     * returns before anything is collected. Every collected class, including those from earlier
     * calls, is then initialized with one shared in-progress set, and the instance cache stops
     * repeats from being rebuilt.
     */
    public final void discoverComponents(Bundle metadata) {
        HashSet components = (java.util.HashSet) this.pending;
        String tag = ((Context) this.context).getString(R.string.androidx_startup);
        HashSet initializingHash;
        if (metadata == null) {
            return;
        } else {
            try {
                initializingHash = new HashSet();
                Iterator iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (tag.equals(metadata.getString(key, null))) {
                        Class clazz = (Class<?>) Initializer.class;
                        // A key whose value matches but names no loadable class ends the whole
                        // call with a StartupException before any initialization runs.
                        Class<?> clazz2 = Class.forName(key);
                        if (!(clazz.isAssignableFrom(clazz2)))
                            continue;
                        components.add(clazz2);
                    }
                }
                iterator = components.iterator();
                while (iterator.hasNext()) {
                    Class<?> componentClass = (Class<?>) iterator.next();
                    initializeComponent(componentClass, initializingHash);
                }
            } catch (ClassNotFoundException e3) {
                throw new StartupException(e3);
            }
        }
    }

    /**
     * Returns the cached instance if present; otherwise builds the class through its no-argument
     * declared constructor, initializes each uncached dependency first, then calls create with the
     * stored Context and caches the result. initializingSet holds the classes on the current
     * recursion path. Example: A depends on B and B on A; A and B are added, the nested call for A
     * finds A in the set and throws IllegalStateException, which B's and then A's catch wrap in
     * StartupException.
     */
    public final Object initializeComponent(Class<?> componentClass, HashSet<Class<?>> initializingSet) {
        HashMap instances = (HashMap) this.store;
        boolean traceEnabled = TraceCompat.isEnabled();
        try {
            if (traceEnabled)
                TraceCompat.beginSection(componentClass.getSimpleName());
            if(!(initializingSet.contains(componentClass))) {
                if (!(instances.containsKey(componentClass))) {
                    initializingSet.add(componentClass);
                    try {
                        Constructor declaredConstructor = componentClass.getDeclaredConstructor();
                        Initializer initializer = (Initializer) declaredConstructor.newInstance(new Object[0]);
                        List dependencies = initializer.dependencies();
                        if (!(dependencies.isEmpty())) {
                            for (Class dep : (List<Class>) dependencies) {
                                if (!(instances.containsKey(dep)))
                                    initializeComponent(dep, initializingSet);
                            }
                        }
                        Object createdInstance = initializer.create((Context) this.context);
                        // Removing the class before caching keeps the set limited to the path
                        // still under construction; left in, a later request for it would be
                        // reported as a cycle before the cache is checked.
                        initializingSet.remove(componentClass);
                        instances.put(componentClass, createdInstance);
                        return createdInstance;
                    } catch (Throwable t) {
                        // Wraps every failure here, including reflection errors, a missing
                        // no-argument constructor and exceptions from nested initialization;
                        // nothing is cached for this class.
                        throw new StartupException(t);
                    }
                } else return instances.get(componentClass);
            }
            else {
                String message = "Cannot initialize " + componentClass.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
        }
        finally {
            Trace.endSection();
        }
    }

    /**
     * Stores the latest layout per activity under the lock and notifies only on a change; an equal
     * layout returns early with the finally block still unlocking. The first report for an
     * activity always notifies, since nothing is stored yet. Listeners are walked after unlocking,
     * and each one registered for this activity gets its state set before its consumer receives
     * the layout.
     */
    public final void updateActivityState(Activity activity, WindowLayoutInfo newLayoutInfo) {
        // Throws NullPointerException at once on a null activity.
        activity.getClass();
        WeakHashMap activityStateMap = (WeakHashMap) this.context;
        ReentrantLock reentrantlock = (ReentrantLock) this.pending;
        reentrantlock.lock();
        try {
            WindowLayoutInfo oldInfo = (WindowLayoutInfo) activityStateMap.get(activity);
            if ((newLayoutInfo.equals(oldInfo))) {
                return;
            }
            activityStateMap.put(activity, newLayoutInfo);
        } finally {
            reentrantlock.unlock();
        }
        ActivityListener listener;
        Iterator iterator = ((ActivityRegistry) ((ActivityHolder) this.store).registry).listeners.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            listener = (ActivityListener) iterator.next();
            if (!(listener.activity.equals(activity)))
                continue;
            listener.state = (newLayoutInfo);
            listener.consumer.accept(newLayoutInfo);
        }
    }

    /**
     * Walks the emoji trie from the root one code point at a time, with matchStart marking where
     * the current candidate began. Each step picks an outcome: 2 consumes the code point and stays
     * in the sequence, 1 drops the candidate and restarts one code point after matchStart, 3
     * completes a match over matchStart to index, reported only when glyph checks are skipped or
     * no glyph exists. start must be a valid index, since its code point is read first.
     */
    public final Object matchEmojiSequence(
            CharSequence sequence, int start, int end, int maxMatches, boolean skipGlyphCheck, MatchCallback callback) {
        EmojiTracker tracker = new EmojiTracker((EmojiNode) ((FontMetadataLoader) this.pending).glyphCache);
        int index = start;
        boolean continue_ = true;
        int matchCount = 0;
        int codePoint = Character.codePointAt(sequence, start);
        final byte STATE_SEQUENCE_MATCH = 2;
        byte STATE_RESET_SKIP = 1;
        byte STATE_RESET_MATCH = 3;
        // Start of the sequence currently being matched
        int matchStart = index;
        do {
            // The walk stops at end, after maxMatches reported matches, or once the callback
            // returns false.
            if (index < end && matchCount < maxMatches && continue_) {
                EmojiNode childNode = (EmojiNode) tracker.node.children.get(codePoint);
                int choice = 0;

                if (tracker.state != STATE_SEQUENCE_MATCH) {
                    if (childNode == null) {
                        tracker.reset();
                        choice = STATE_RESET_SKIP;
                    }
                    else {
                        choice = STATE_SEQUENCE_MATCH;
                        tracker.state = choice;
                        tracker.node = childNode;
                        tracker.count = 1;
                    }
                }
                else if (childNode != null) {
                    choice = STATE_SEQUENCE_MATCH;
                    tracker.node = childNode;
                    tracker.count++;
                }
                else if (codePoint == 0xfe0f) {
                    choice = STATE_SEQUENCE_MATCH;
                }
                else if (codePoint == 0xfe0e) {
                    choice = STATE_RESET_SKIP;
                    tracker.reset();
                }
                else if ((tracker.node.sequence) != null) {
                    // A one-code-point candidate completes only when isRecoverable allows it;
                    // longer ones always do.
                    if (tracker.count == 1) {
                        if((tracker.isRecoverable())) {
                            choice = STATE_RESET_MATCH;
                            tracker.match = tracker.node;
                            tracker.reset();
                        }
                        else {
                            choice = STATE_RESET_SKIP;
                            tracker.reset();
                        }
                    }
                    else {
                        choice = STATE_RESET_MATCH;
                        tracker.match = tracker.node;
                        tracker.reset();
                    }
                }
                else {
                    choice = STATE_RESET_SKIP;
                    tracker.reset();
                }
                tracker.lastCodePoint = codePoint;
                switch (choice) {
                    case 1: {
                        index = matchStart + Character.charCount(Character.codePointAt(sequence, matchStart));
                        if (index < end)
                            codePoint = Character.codePointAt(sequence, index);
                        matchStart = index;
                        break;
                    }
                    case 2: {
                        index += Character.charCount(codePoint);
                        if (index < end)
                            codePoint = Character.codePointAt(sequence, index);
                        break;
                    }
                    case 3: {
                        if ((skipGlyphCheck) || !(this.hasGlyph(sequence, matchStart, index, tracker.match.sequence))) {
                            continue_ = callback.onMatch(sequence, matchStart, index, tracker.match.sequence);
                            matchCount++;
                        }
                        // index is not advanced, so the code point that ended the match is
                        // examined again with the reset tracker. Example: with trie path X then Y
                        // ending in a sequence and input X Y Z, X and Y bring index to 2, Z has no
                        // child, the match [0, 2) is reported, and Z is retried from index 2.
                        matchStart = index;
                    }
                }
            } else break;
        } while (true);
        // Handles a candidate still open when input ran out, under the same one-code-point rule;
        // this report is not counted and its callback return value is ignored.
        if (tracker.state == STATE_SEQUENCE_MATCH && (tracker.node.sequence) != null
                && (tracker.count > 1 || (tracker.isRecoverable())) && matchCount < maxMatches && continue_) {
            if (!(skipGlyphCheck) && this.hasGlyph(sequence, matchStart, index, tracker.node.sequence) ) {
                // skip
            } else {
                callback.onMatch(sequence, matchStart, index, tracker.node.sequence);
            }
        }
        return callback.result();
    }

    @Override
    public String toString() {
        // uri, action and mime type each appear only when non-null. Example: uri null, action "a",
        // mime type null give "NavDeepLinkRequest{ action=a }".
        if (this.kind != 4) return super.toString();
        String mimeType = (String)this.context, action = (String)this.pending;
        StringBuilder s = new StringBuilder();
        s.append("NavDeepLinkRequest");
        s.append("{");
        Uri uri = (Uri)this.store;
        if (uri != null) {
            s.append(" uri=");
            s.append(String.valueOf(uri));
        }
        if (action != null) {
            s.append(" action=");
            s.append(action);
        }
        if (mimeType != null) {
            s.append(" mimetype=");
            s.append(mimeType);
        }
        s.append(" }");
        return s.toString();
    }

    /**
     * pending must be set before the loop because matchEmojiSequence reads the FontMetadataLoader
     * from it. Each int array is turned into a string of code points and matched once, with glyph
     * checks skipped, into a fresh ParsedSequence; the returned result is not kept.
     */
    public AppInitializer(FontMetadataLoader metadataLoader, SourceReader reader, GlyphChecker glyphChecker, Set<int[]> set) {
        super();
        this.kind = 1;
        this.store = reader;
        this.pending = metadataLoader;
        this.context = glyphChecker;
        if (set.isEmpty()) return;
        for (int[] codePoints : set) {
            String emoji = new String(codePoints, 0, codePoints.length);
            ParsedSequence parsedSequence = new ParsedSequence();
            parsedSequence.text = (emoji);
            this.matchEmojiSequence(emoji, 0, emoji.length(), 1, true, parsedSequence);
        }
    }

    public AppInitializer(ActivityHolder activitiesHolder) {
        super();
        this.kind = 5;
        this.store = activitiesHolder;
        this.pending = new ReentrantLock();
        this.context = new WeakHashMap();
    }

    /**
     * Only store is set; context and pending stay null.
     */
    public AppInitializer() {
        super();
        this.kind = 2;
        this.store = new Registry();
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived instance
     * holds no shorter-lived context.
     */
    public AppInitializer(Context context) {
        super();
        this.kind = 0;
        this.context = (context.getApplicationContext());
        this.pending = (new HashSet());
        this.store = (new HashMap());
    }

    /**
     * The unsynchronized read serves the common case, and the second read under LOCK stops two
     * racing threads from both constructing. Only the first caller's context is used.
     */
    public static AppInitializer getInstance(Context context) {
        AppInitializer localInit = INSTANCE;
        if (localInit != null) return localInit;
        synchronized (LOCK) {
            localInit = INSTANCE;
            if (localInit != null) return localInit;
            localInit = new AppInitializer(context);
            INSTANCE = localInit;
            return localInit;
        }
    }

    /**
     * The arguments land in store, pending and context in that order; toString formats them only
     * when kind is 4.
     */
    public AppInitializer(Object uri, Object action, Object mimeType, byte kind) {
        super();
        this.kind = kind;
        this.store = uri;
        this.pending = action;
        this.context = mimeType;
    }

}
