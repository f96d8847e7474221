/*
 * Static helpers that append fixed sequences of commands to a Compose vector PathBuilder, so paths
 * can be written in fewer calls; absolute commands take coordinates and relative ones take offsets
 * from the current point. Some helpers start a new builder, close the path or return its node
 * list; the file also holds hash combining, a vector removal counted from the end, float string
 * building and a flow placeholder.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

public abstract class PathBuilders {
    /**
     * Parameters are used in call order whatever their names: x goes to verticalLineTo, so it is
     * an absolute y, y is an absolute x, then x2 is a relative dy and y2 a relative dx.
     */
    public static void addVerticalHorizontalLines(PathBuilder builder, float x, float y, float x2, float y2) {
        builder.verticalLineTo(x);
        builder.horizontalLineTo(y);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineToRelative(y2);
    }
    public static void addRelativeVerticalHorizontalLines(PathBuilder builder, float x, float y, float x2, float y2) {
        builder.verticalLineToRelative(x);
        builder.horizontalLineToRelative(y);
        builder.verticalLineTo(x2);
        builder.horizontalLineTo(y2);
    }
    public static void addRelativeHorizontalVerticalLine(PathBuilder builder, float x, float y, float x2, float y2) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineToRelative(y);
        builder.lineTo(x2, y2);
    }
    /**
     * (hash of value + hash) * multiplier; for example value 0f, whose hash is 0, with hash 7 and
     * multiplier 31 gives 217.
     */
    public static int hashCombine(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
    /**
     * FlowKt.noImpl throws UnsupportedOperationException, so the return is not reached in
     * practice.
     */
    public static NothingValueException newFlowPlaceholder() {
        FlowKt.noImpl();
        return new NothingValueException();
    }
    /**
     * Opens a new path at (x, y), then draws x2 across and y2 down as offsets; for example (0, 0,
     * 4, 2) ends at (4, 2).
     */
    public static PathBuilder startRelativePath(float x, float y, float x2, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineToRelative(y2);
        return builder;
    }
    /**
     * The parameters alternate axes: x3 is used as an absolute y for verticalLineTo and x4 as an
     * absolute x.
     */
    public static PathBuilder startHorizontalPath(float x, float y2, float x2, float x3, float x4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y2);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(x3);
        builder.horizontalLineTo(x4);
        return builder;
    }
    /**
     * index counts from the end: with size 5 and index 1, the element at position 4, the last one,
     * is removed and returned.
     */
    public static Object removeAtFromEnd(MutableVector vector, int index) {
        return vector.removeAt(vector.getSize() - index);
    }
    /**
     * The float is appended in StringBuilder's float format; for example ("w=", 1.5f, "dp") gives
     * "w=1.5dp".
     */
    public static String formatFloatString(String startString, float number, String endString) {
        return new StringBuilder(startString).append(number).append(endString).toString();
    }
    /**
     * Returns the builder itself rather than a string, so callers can append more before
     * converting.
     */
    public static StringBuilder buildFloatString(String prefix, float first, String separator, float second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
    /**
     * close returns to the start of the subpath; getNodes hands back every command so far, so this
     * call belongs at the end of a path.
     */
    public static List closeRelativeTriangle(PathBuilder builder, float x, float y) {
        builder.verticalLineToRelative(x);
        builder.horizontalLineTo(y);
        builder.close();
        return builder.getNodes();
    }
    public static List lineAndCloseRelative(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
    /**
     * Ends the current subpath and begins the next at (x1, y1), then draws a vertical line to
     * absolute y2.
     */
    public static void closeAndMoveTo(PathBuilder builder, float x1, float y1, float y2) {
        builder.close();
        builder.moveTo(x1, y1);
        builder.verticalLineTo(y2);
    }
    /**
     * Mixes modes: x1 and y2 are absolute coordinates, y1 and x2 are relative offsets, and close
     * then joins back to the subpath start.
     */
    public static void horizontalClosedLoop(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
        builder.close();
    }
    public static List relativeLineClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
    public static void verticalLineClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
    }
    /**
     * Despite their names, posX is a relative horizontal offset and posY an absolute y; from (0,
     * 0) with (4, 2, -4, 0) it traces a 4 by 2 rectangle and closes.
     */
    public static void horizontalClosedRect(PathBuilder builder, float width, float height, float posX, float posY) {
        builder.horizontalLineToRelative(width);
        builder.verticalLineToRelative(height);
        builder.horizontalLineToRelative(posX);
        builder.verticalLineTo(posY);
        builder.close();
    }
    /**
     * x1 is a relative dy drawn before closing; (y1, y2) is the start of the new subpath and x2 a
     * relative dx from there.
     */
    public static void closeAndMoveRelative(PathBuilder builder, float x1, float y1, float y2, float x2) {
        builder.verticalLineToRelative(x1);
        builder.close();
        builder.moveTo(y1, y2);
        builder.horizontalLineToRelative(x2);
    }
    /**
     * The same steps as verticalLineZigzag, followed by close.
     */
    public static void verticalZigzagClose(PathBuilder builder, float x1, float y1, float y2, float x2) {
        builder.verticalLineToRelative(x1);
        builder.lineTo(y1, y2);
        builder.verticalLineToRelative(x2);
        builder.close();
    }
    public static void lineToRelativeClose(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.lineToRelative(x2, y2);
        builder.close();
    }
    public static void horizontalVerticalRelativeLine(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.lineToRelative(x2, y2);
    }
    public static void verticalLineZigzag(PathBuilder builder, float x1, float y1, float y2, float x2) {
        builder.verticalLineToRelative(x1);
        builder.lineTo(y1, y2);
        builder.verticalLineToRelative(x2);
    }
    public static void lineAndVerticalClose(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineTo(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.close();
    }
    /**
     * After close, moveTo starts a separate subpath at (x2, y2) without drawing.
     */
    public static void horizontalCloseMove(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y1);
        builder.close();
        builder.moveTo(x2, y2);
    }
    public static void verticalCloseMove(PathBuilder builder, float x1, float y1, float y2) {
        builder.verticalLineTo(x1);
        builder.close();
        builder.moveTo(y1, y2);
    }
    /**
     * y1 and x2 are the x and y for lineTo; y2 is an absolute x for the last line.
     */
    public static void horizontalZigzag(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineTo(x1);
        builder.lineTo(y1, x2);
        builder.horizontalLineTo(y2);
    }
    public static void horizontalVerticalLineRelative(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineTo(y1);
        builder.lineToRelative(x2, y2);
    }
    /**
     * Starts a new subpath at (x1, y1); x2 is then a relative dy and y2 a relative dx.
     */
    public static void moveVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.moveTo(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineToRelative(y2);
    }
    /**
     * Absolute vertical then horizontal lines, a close, then a move that starts the next subpath
     * at (x2, y2).
     */
    public static void verticalHorizontalCloseMove(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineTo(x1);
        builder.horizontalLineTo(y1);
        builder.close();
        builder.moveTo(x2, y2);
    }
}
