/*
 * Implements several unrelated single-method interfaces in one class. The mode byte chooses the
 * behavior in the three methods that branch on it, and the other interface methods return fixed
 * results. Static helpers read android.graphics.Insets fields and throw exceptions with composed
 * messages. Apart from the mode byte, nothing is shared between members.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ModeAdapter implements DoubleFunction, EnabledFlag, TextInclusionStrategy, ModeBehavior,
    VisualTransformation, WindowInsetsWidthCalculator, WindowInsetsHeightCalculator {
    /**
     * Set once at construction and read only by the two calculate methods and isIncluded. Any
     * value they don't test, such as 0, falls into each default branch.
     */
    public final byte mode;

    public ModeAdapter(byte mode)
    {
        this.mode = mode;
    }

    public static int getBottom(Insets insets)
    {
        return insets.bottom;
    }

    public static int getLeft(Insets insets)
    {
        return insets.left;
    }

    public static int getRight(Insets insets)
    {
        return insets.right;
    }

    public static int getTop(Insets insets)
    {
        return insets.top;
    }

    public static WindowInsets consumedInsets()
    {
        return WindowInsets.CONSUMED;
    }

    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException
    {
        // Example: throwContentLengthMismatch(10, 12L) throws an IOException with the message
        // "Content-Length (12) and stream length (10) disagree".
        throw new IOException("Content-Length (" + contentLength +
            ") and stream length (" + streamLength + ") disagree");
    }

    /**
     * Each throw helper is declared void but never returns normally, so callers still need their
     * own return or throw after the call where the compiler requires one.
     */
    public static void throwIllegalState(final String str)
    {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalStateWithInt(
        final int value, final String message)
    {
        // The value is appended directly after the message with no separator, so "bad index " and
        // 3 give "bad index 3".
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateWithObject(final Object message)
    {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIOExceptionWithObject(
        final Object arg, final String message) throws IOException
    {
        throw new IOException(new StringBuilder(message).append(arg).toString());
    }

    public static void throwIllegalArgumentWithValues(final String message,
        final Object valueA, final Object valueB)
    {
        throw new IllegalArgumentException(new StringBuilder(message)
            .append(valueA).append(valueB).toString());
    }

    public static void throwIllegalArgumentWithCount(
        final StringBuilder message, final int value)
    {
        // The caller's StringBuilder is changed in place before the throw.
        message.append(value);
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNoSuchElement(final String message)
    {
        throw new NoSuchElementException(message);
    }

    public static void throwRuntimeWithCause(final String message,
        final Object arg, final Throwable cause)
    {
        // The given throwable becomes the RuntimeException's cause, so its stack trace is kept.
        throw new RuntimeException(
            new StringBuilder(message).append(arg).toString(), cause);
    }

    @Override
    public boolean isEnabled() {
        // Returns false whatever the mode.
        return false;
    }

    @Override
    public int calculate(
        final androidx.compose.foundation.layout.WindowInsets windowInsets, final Density density) {
        // Only mode 27 measures the top inset. Every other mode, including unknown ones, falls back
        // to the bottom inset.
        switch (mode) {
            case 27:
                return windowInsets.getTop(density);
            default:
                return windowInsets.getBottom(density);
        }
    }

    @Override
    public TransformedText filter(final AnnotatedString text) {
        // Delegates to the no-op transformation, so the text and its offsets pass through
        // unchanged.
        return VisualTransformation.Companion.getNone().filter(text);
    }

    @Override
    public double invoke(final double component) {
        // Identity transfer function: each color component comes back unchanged, for example 0.5
        // maps to 0.5.
        return component;
    }

    @Override
    public int calculate(final androidx.compose.foundation.layout.WindowInsets windowInsets,
        final LayoutDirection layoutDirection, final Density density) {
        // Only mode 25 measures the end inset. All other modes use the start inset.
        switch (mode) {
            case 25:
                // Example: in a right-to-left layout the end edge is on the left, so mode 25
                // returns the left inset there and the right inset in left-to-right layouts.
                return layoutDirection == LayoutDirection.Rtl ? windowInsets.getLeft(density, layoutDirection) : windowInsets.getRight(density, layoutDirection);
            default:
                // The start edge is the left inset for Ltr and the right inset otherwise.
                return layoutDirection == LayoutDirection.Ltr ? windowInsets.getLeft(density, layoutDirection) : windowInsets.getRight(density, layoutDirection);
        }
    }

    @Override
    public boolean isIncluded(final Rect src, final Rect target) {
        // Modes 14 and 15 have their own variants. Any other mode uses ContainsAll.
        switch (mode) {
            case 14:
                return TextInclusionStrategy.Companion.getContainsCenter().isIncluded(src, target);
            case 15:
                return TextInclusionStrategy.Companion.getAnyOverlap().isIncluded(src, target);
            default:
                return TextInclusionStrategy.Companion.getContainsAll().isIncluded(src, target);
        }
    }
}
