/*
 * Gathers small static helpers. Some return single android.graphics.BlendMode or Shader.TileMode
 * constants; others build a message and throw a standard exception, so each caller needs only one
 * call. An instance also serves as a Compose spacing alignment calculator that aligns to the
 * start, and as a cancellation handle whose cancel does nothing. No method reads or writes shared
 * state.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Shader;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.EOFException;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class ComposeHelpers implements Arrangement.SpacingAlignmentCalculator, CancellationHandle {

    /**
     * Returns the BlendMode constant named in the method; the eleven getters that follow work the
     * same way.
     */
    public static BlendMode blendModeColorDodge() {
        return BlendMode.COLOR_DODGE;
    }

    public static BlendMode blendModeDarken() {
        return BlendMode.DARKEN;
    }

    public static BlendMode blendModeDstIn() {
        return BlendMode.DST_IN;
    }

    public static BlendMode blendModeDstOut() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode blendModeLighten() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode blendModeModulate() {
        return BlendMode.MODULATE;
    }

    public static BlendMode blendModeOverlay() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode blendModePlus() {
        return BlendMode.PLUS;
    }

    public static BlendMode blendModeScreen() {
        return BlendMode.SCREEN;
    }

    public static BlendMode blendModeSrcAtop() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode blendModeSrcOut() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode blendModeXor() {
        return BlendMode.XOR;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * EOFException is a checked exception, so it goes through sneakyThrow, which lets this method
     * throw it without a throws clause.
     */
    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * The Java escape yields a literal backslash followed by n in the message. For example, j 8
     * and obj "abc" give \n not found: limit=8 content=abc…, thrown as a checked EOFException.
     */
    public static void throwEofNotFound(long j, Object obj) {
        StringBuilder stringBuilder = new StringBuilder("\\n not found: limit=");
        stringBuilder.append(j);
        stringBuilder.append(" content=");
        stringBuilder.append(obj);
        stringBuilder.append("…");
        throw sneakyThrow(new EOFException(stringBuilder.toString()));
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Appends i as a decimal number and i2 as a single UTF-16 char. For example, str "bad ", i 3
     * and i2 65 give the message bad 3A.
     */
    public static void throwIllegalArgumentWithChar(String str, int i, int i2) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(i);
        builder.append((char) i2);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * The prefix str comes first, followed by obj's string form. For example, "size: " and 5 give
     * size: 5, and a null obj appends null.
     */
    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Builds the message the same way, str then obj, but throws NumberFormatException.
     */
    public static void throwNumberFormat(Object obj, String str) {
        throw new NumberFormatException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /** R8's outlined failing require: the message in an IllegalArgumentException. */
    public static void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Aligns a zero-size item at the start of a space of size i, so the offset depends only on i
     * and layoutDirection.
     */
    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public int align(int i, LayoutDirection layoutDirection) {
        return Alignment.Companion.getStart().align(0, i, layoutDirection);
    }

    /**
     * The class has no fields, so there is nothing to release and cancel returns at once.
     */
    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
    }

    public static Shader.TileMode tileModeDecal() {
        return Shader.TileMode.DECAL;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged. Callers infer T as RuntimeException, and the RuntimeException return type
        // lets them write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
