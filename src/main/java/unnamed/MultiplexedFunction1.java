package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.gestures.OffsetSmoother;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LookaheadPassDelegate;
import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.ObserverNodeOwnerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;

import java.util.Iterator;

/**
 * Many unrelated callbacks share this class, and switching_field picks the body. Any value outside
 * 0 to 28 falls through to the default halving body.
 */
public final class MultiplexedFunction1 implements ValueCallback {
    public final byte switching_field;

    public MultiplexedFunction1(byte b) {
        this.switching_field = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.switching_field) {
            case 0:
                result = LibraryLambdas.call(ListItemKt.class, "ListItem_HXNGIdc$lambda$5$lambda$4", (SemanticsPropertyReceiver) obj);
                break;
            case 1:
                result = LibraryLambdas.call(LookaheadPassDelegate.class, "layoutChildrenBlock$lambda$0$0", (AlignmentLinesOwner) obj);
                break;
            case 2:
                result = LibraryLambdas.call(LookaheadPassDelegate.class, "remeasure_BRTryo0$lambda$0$1", (AlignmentLinesOwner) obj);
                break;
            case 3:
                result = LibraryLambdas.call(LookaheadPassDelegate.class, "layoutChildrenBlock$lambda$0$3", (AlignmentLinesOwner) obj);
                break;
            case 4:
                result = LibraryLambdas.call(LookaheadScopeKt.class, "LookaheadScope$lambda$2$1$0", (LayoutNode) obj);
                break;
            case 5:
                result = LibraryLambdas.call(MeasurePassDelegate.class, "layoutChildrenBlock$lambda$0$0", (AlignmentLinesOwner) obj);
                break;
            case 6:
                result = LibraryLambdas.call(MeasurePassDelegate.class, "layoutChildrenBlock$lambda$0$3", (AlignmentLinesOwner) obj);
                break;
            case 7:
                result = LibraryLambdas.call(MeasurePassDelegate.class, "remeasure_BRTryo0$lambda$0$1", (AlignmentLinesOwner) obj);
                break;
            case 8:
                result = LibraryLambdas.call(ModalBottomSheetKt.class, "rememberModalBottomSheetState$lambda$26$lambda$25", (SheetValue) obj);
                break;
            case 9:
                result = LibraryLambdas.call(ModalWideNavigationRailState.class, "anchoredDraggableState$lambda$0", (Float) obj);
                break;
            case 10:
                result = LibraryLambdas.call(MultiParagraphKt.class, "findParagraphByIndex$lambda$2$0", (ParagraphInfo) obj);
                break;
            case 11:
                // getClass() throws for a null scope before the entity is built.
                ScopeContext scopeContext = (ScopeContext) obj;
                scopeContext.getClass();
                result = new MessageEntity(ScopeProvider2.provide(scopeContext));
                break;
            case 12:
                ScopeContext scopeContext2 = (ScopeContext) obj;
                // Unlike case 11, there is no explicit null check on the scope before provide.
                result = new ScopedViewFactory(ScopeProvider2.provide(scopeContext2));
                break;
            case 13:
                Context context = (Context) obj;
                context.getClass();
                // Only one wrapper level is removed. A Context that is not a ContextWrapper yields
                // null.
                result = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                break;
            case 14:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                backStackEntry.getClass();
                NavEntry navEntry = backStackEntry.navEntry;
                // The NavEntry is returned only when its registry's current state equals the
                // entry's recorded lifecycle state. Otherwise, including when there is no
                // NavEntry, the result is null.
                result = (navEntry == null || navEntry.lifecycleRegistry.currentState != backStackEntry.state.lifecycleState) ? null : navEntry;
                break;
            case 15:
                BackStackEntry backStackEntry2 = (BackStackEntry) obj;
                backStackEntry2.getClass();
                NavEntry navEntry2 = backStackEntry2.navEntry;
                // The body is identical to case 14.
                result = (navEntry2 == null || navEntry2.lifecycleRegistry.currentState != backStackEntry2.state.lifecycleState) ? null : navEntry2;
                break;
            case 16:
                BackStackEntry backStackEntry3 = (BackStackEntry) obj;
                backStackEntry3.getClass();
                result = backStackEntry3.state.lifecycleState;
                break;
            case 17:
                ((ScopeContext) obj).getClass();
                // The scope is only null-checked. Every call creates a new NavControllerViewModel.
                result = new NavControllerViewModel();
                break;
            case 18:
                result = NavNodeFinder.find((BackStackEntry) obj);
                break;
            case 19:
                result = NavNodeResolver.resolve((BackStackEntry) obj);
                break;
            case 20:
                result = ((BackStackState) obj).stackId;
                break;
            case 21:
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
                // The target entry must be a HierarchyNode, or the cast throws ClassCastException.
                BackStackEntry backStackEntry4 = ((BackStackState) animatedContentTransitionScope.getTargetState()).entry;
                backStackEntry4.getClass();
                HierarchyNode hierarchyNode = (HierarchyNode) backStackEntry4;
                // walks the whole hierarchy; the entries themselves are not used
                for (Iterator iterator = BackStackEntry.Companion.getHierarchy(hierarchyNode).iterator(); iterator.hasNext();) {
                    BackStackEntry ancestor = (BackStackEntry) iterator.next();
                }
                // This case always yields null, whatever the hierarchy holds.
                result = null;
                break;
            case 22:
                result = LibraryLambdas.call(NavigationDrawerKt.class, "NavigationDrawerItem$lambda$64$lambda$63", (SemanticsPropertyReceiver) obj);
                break;
            case 23:
                result = LibraryLambdas.call(NavigationDrawerKt.class, "rememberDrawerState$lambda$1$lambda$0", (DrawerValue) obj);
                break;
            case 24:
                result = LibraryLambdas.call(NodeCoordinator.class, "onCommitAffectingLayer$lambda$0", (NodeCoordinator) obj);
                break;
            case 25:
                result = LibraryLambdas.call(NodeCoordinator.class, "onCommitAffectingLayerParams$lambda$0", (NodeCoordinator) obj);
                break;
            case 26:
                result = LibraryLambdas.call(ObserverNodeOwnerScope.class, "OnObserveReadsChanged$lambda$0", (ObserverNodeOwnerScope) obj);
                break;
            case 27:
                result = LibraryLambdas.call(OffsetSmoother.class, "smoothEventPosition_MK_Hz9U$lambda$2", (Long) obj);
                break;
            case 28:
                result = LibraryLambdas.call(OffsetSmoother.class, "smoothEventPosition_MK_Hz9U$lambda$1", (Long) obj);
                break;
            default:
                // Unary minus binds before the division, and the division truncates toward zero.
                // So 5 gives -2, -5 gives 2, and Integer.MIN_VALUE gives -1073741824 because its
                // negation overflows back to itself.
                result = -((Integer) obj).intValue() / 2;
                break;
        }
        return result;
    }
}
