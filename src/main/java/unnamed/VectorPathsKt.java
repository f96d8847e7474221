package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.List;

/**
 * Append helpers for {@link PathBuilder} — short-hands that emit common path motifs — plus a few
 * string-building and placement helpers.
 *
 * <p>Naming convention: {@code Vert} = vertical line to, {@code Horiz} = horizontal line to,
 * with a {@code Rel} suffix for the relative variant. The {@code newPath*} helpers construct a
 * fresh PathBuilder and return the populated builder; the {@code *Nodes} helpers close the path
 * and return its node list.
 */
public abstract class VectorPathsKt {
    /**
     * Append {@code verticalLineToRelative(dy1)}, then {@code lineTo(lastX, lastY)}, then
     * {@code horizontalLineTo(x2)} to the builder.
     */
    public static void appendVertRelLineHoriz(PathBuilder pathBuilder, float dy1, float lastX, float lastY, float x2) {
        // The relative calls measure from the point the previous command left, so reordering these
        // lines changes the shape.
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(lastX, lastY);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Append {@code lineTo(px1, py1)}, then {@code verticalLineToRelative(dy)}, then
     * {@code horizontalLineTo(x2)} to the builder.
     */
    public static void appendLineVertRelHoriz(PathBuilder pathBuilder, float px1, float py1, float dy, float x2) {
        // lineTo is absolute, while the vertical move after it is relative to that new point.
        pathBuilder.lineTo(px1, py1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Append {@code verticalLineToRelative(dy)}, then {@code horizontalLineTo(x1)}, then
     * {@code verticalLineTo(y2)}, then {@code horizontalLineToRelative(dx)} to the builder.
     */
    public static void appendVertRelHorizVertHorizRel(PathBuilder pathBuilder, float dy, float x1, float y2, float dx) {
        // For example, from (2, 2) with dy 3, x1 5, y2 1 and dx 4, the pen passes (2, 5), (5, 5),
        // (5, 1) and (9, 1).
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Append {@code lineTo(px1, py1)}, then {@code horizontalLineToRelative(dx)}, then
     * {@code verticalLineTo(y2)} to the builder.
     */
    public static void appendLineHorizRelVert(PathBuilder pathBuilder, float px1, float py1, float dx, float y2) {
        pathBuilder.lineTo(px1, py1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
    }

    /**
     * Compute the offset that vertically-centers a child placed inside a parent whose
     * dimensions are {@code parentHeight} and {@code divisor} (e.g. 2 for half).
     */
    public static int verticalAlignOffset(int parentHeight, int divisor, Placeable child) {
        // Integer division truncates toward zero. A child taller than the parent gives a negative
        // offset, and a divisor of 0 throws. For example, parent 100, child 41 and divisor 2 give
        // 29.
        return (parentHeight - child.getHeight()) / divisor;
    }

    /**
     * Handle the motion frame of reference placement for {@code parent} and return
     * {@code offset} plus the apparent-to-real offset of {@code child}.
     */
    public static long placeRelativeWithOffset(Placeable.PlacementScope scope, Placeable parent, Placeable child, long offset) {
        LibraryLambdas.call(Placeable.PlacementScope.class, "access$handleMotionFrameOfReferencePlacement", scope, parent);

        // Both offsets are packed IntOffset values, so they are added as offsets, not as plain
        // longs.
        return (long) LibraryLambdas.call(IntOffset.class, "plus-qkQi6aY", offset, LibraryLambdas.call(Placeable.class, "access$getApparentToRealOffset-nOcc-ac", child));

    }

    /**
     * Build a {@link PathBuilder} that starts at {@code (x, y)} and emits
     * {@code verticalLineTo(y1)}. Returns the configured builder.
     */
    public static PathBuilder newPathMoveVert(float x, float y, float y1) {
        PathBuilder pathBuilder = new PathBuilder();
        // The returned path is left open so the caller can keep appending.
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y1);
        return pathBuilder;
    }

    /**
     * Build a {@link PathBuilder} that starts at {@code (x, y)}, emits
     * {@code horizontalLineToRelative(length)}, then {@code verticalLineTo(y2)}.
     */
    public static PathBuilder newPathMoveHorizRelVert(float x, float y, float length, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(length);
        pathBuilder.verticalLineTo(y2);
        return pathBuilder;
    }

    /**
     * Build a {@link PathBuilder} that starts at {@code (x, y)}, emits
     * {@code lineToRelative(cx, cy)}, then {@code horizontalLineToRelative(length)}.
     */
    public static PathBuilder newPathMoveLineRelHorizRel(float x, float y, float cx, float cy, float length) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(cx, cy);
        pathBuilder.horizontalLineToRelative(length);
        return pathBuilder;
    }

    /**
     * Concatenate {@code count} + {@code a} + {@code b} via a fresh {@link StringBuilder}.
     */
    public static String joinIntWithStrings(int a, String count, String b) {
        // The output order is count, a, b, not the parameter order. A null count throws, while a
        // null b appends "null".
        return new StringBuilder(count).append(a).append(b).toString();
    }

    /**
     * Concatenate {@code count} + {@code a} + {@code b} where {@code a} is a long.
     */
    public static String joinLongWithStrings(long a, String count, String b) {
        return new StringBuilder(count).append(a).append(b).toString();
    }

    /**
     * Concatenate {@code count} + {@code value}.
     */
    public static String joinObjectWithString(Object value, String count) {
        // A null value appends "null". The second toString returns the same string.
        return new StringBuilder(count).append(value).toString().toString();
    }

    /**
     * Concatenate a {@code value1Name} + {@code value1} + {@code value2Name} + {@code value2} +
     * {@code value2Unit}.
     */
    public static String joinStringIntStringIntString(String value1Name, int value1, String value2Name, int value2, String value2Unit) {
        return new StringBuilder(value1Name).append(value1).append(value2Name).append(value2).append(value2Unit).toString();
    }

    /**
     * Build a StringBuilder hydrated with {@code count} + {@code a} + {@code b}. Caller
     * is expected to continue appending.
     */
    public static StringBuilder newBuilderIntStrings(int a, String count, String b) {
        // The builder is returned unfinished so that the caller can append more.
        return new StringBuilder(count).append(a).append(b);
    }

    /**
     * Build a StringBuilder hydrated with {@code value1Name} + {@code value1} + {@code value2Name} +
     * {@code value2} + {@code value2Unit}. Caller is expected to continue appending.
     */
    public static StringBuilder newBuilderStringIntStringIntString(String value1Name, int value1, String value2Name, int value2, String value2Unit) {
        return new StringBuilder(value1Name).append(value1).append(value2Name).append(value2).append(value2Unit);
    }

    /**
     * Build a closed path of {@code moveTo(x, y)} → {@code horizontalLineToRelative(dx1)} →
     * {@code verticalLineToRelative(dy)} → {@code horizontalLineToRelative(dx2)} → {@code close}
     * and return the resulting node list.
     */
    public static List buildClosedHorizVertHorizNodes(float x, float y, float dx1, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        // The node list is taken after close, so it ends with the close node.
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Append {@code lineTo(px1, py1)} → {@code verticalLineTo(y2)} → {@code close()} to
     * the builder and return its node list.
     */
    public static List appendLineVertCloseNodes(PathBuilder pathBuilder, float px1, float py1, float y2) {
        pathBuilder.lineTo(px1, py1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Run {@code block.invoke(composer, changed)} → {@code composer.endNode()} →
     * {@code composer.endReplaceGroup()}.
     */
    public static void invokeAndEndGroup(SuspendFunction2 block, Composer composer, int changed) {
        // The block runs before the node and group are closed. The order must mirror the start
        // calls made by the caller.
        block.invoke(composer, changed);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * Append {@code lineTo(px1, py1)} → {@code horizontalLineTo(x2)} → {@code close()}.
     */
    public static void appendLineHorizClose(PathBuilder pathBuilder, float px1, float py1, float x2) {
        pathBuilder.lineTo(px1, py1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    /**
     * Append {@code verticalLineToRelative(dy1)} → {@code lineToRelative(lastX, lastY)} → {@code verticalLineToRelative(dy2)}.
     */
    public static void appendVertLineVertRel(PathBuilder pathBuilder, float dy1, float lastX, float lastY, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        // lastX and lastY are offsets here, not absolute coordinates.
        pathBuilder.lineToRelative(lastX, lastY);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Compute the offset that horizontally-centers a child placed inside a parent whose
     * dimensions are {@code parentWidth} and {@code divisor} (e.g. 2 for half).
     */
    public static int horizontalAlignOffset(int parentWidth, int divisor, Placeable child) {
        return (parentWidth - child.getWidth()) / divisor;
    }

    /**
     * Build a {@link PathBuilder} that starts at {@code (x, y)} and emits
     * {@code horizontalLineTo(x2)} → {@code verticalLineToRelative(dy)}.
     */
    public static PathBuilder newPathMoveHorizVertRel(float x, float y, float x2, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Append {@code verticalLineTo(y1)} → {@code horizontalLineToRelative(dx)} →
     * {@code verticalLineTo(y2)} → {@code close()} starting from the builder's
     * pre-existing position and return its node list.
     */
    public static List closedVertHorizVertNodes(PathBuilder pathBuilder, float y1, float dx, float y2) {
        // The pen starts wherever the builder last left it.
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Append {@code verticalLineTo(y1)} → {@code horizontalLineToRelative(dx1)} →
     * {@code verticalLineToRelative(dy)} → {@code horizontalLineTo(x2)}.
     */
    public static void appendVertHorizVertHoriz(PathBuilder pathBuilder, float y1, float dx1, float dy, float x2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Append {@code horizontalLineToRelative(dx1)} → {@code verticalLineToRelative(dy)} →
     * {@code horizontalLineToRelative(dx2)} → {@code close()} and return its node list.
     */
    public static List closedHorizVertHorizNodes(PathBuilder pathBuilder, float dx1, float dy, float dx2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Append {@code verticalLineTo(y1)} → {@code horizontalLineToRelative(dx1)} →
     * {@code verticalLineToRelative(dy2)} → {@code horizontalLineTo(x2)} → {@code close()}.
     */
    public static void appendVertHorizVertHorizClose(PathBuilder pathBuilder, float y1, float dx1, float dy2, float x2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    /**
     * Append {@code horizontalLineToRelative(dx)} → {@code lineTo(px1, py1)} →
     * {@code close()} and return its node list.
     */
    public static List closedHorizLineNodes(PathBuilder pathBuilder, float dx, float px1, float py1) {
        pathBuilder.horizontalLineToRelative(dx);
        // The path closes from (px1, py1) back to the start of the contour.
        pathBuilder.lineTo(px1, py1);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Append {@code horizontalLineToRelative(dx)} → {@code verticalLineTo(y1)} →
     * {@code horizontalLineToRelative(dx2)} → {@code verticalLineTo(y2)} → {@code close()}.
     */
    public static void appendHorizRelVertHorizRelVertClose(PathBuilder pathBuilder, float dx, float y1, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * Append {@code horizontalLineToRelative(dx)} → {@code verticalLineTo(y1)} →
     * {@code horizontalLineTo(x2)} → {@code verticalLineTo(y2)} → {@code close()}.
     */
    public static void appendHorizRelVertAbsHorizVertClose(PathBuilder pathBuilder, float dx, float y1, float x2, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * Append {@code verticalLineToRelative(dy)} → {@code horizontalLineTo(x1)} →
     * {@code close()} → {@code moveTo(y2, dx)} for a starting next contour.
     */
    public static void appendVertRelHorizCloseMove(PathBuilder pathBuilder, float dy, float x1, float y2, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.close();
        // moveTo receives y2 as its x and dx as its y.
        pathBuilder.moveTo(y2, dx);
    }
}
