/*
 * Acts as a one-argument callback whose behaviour is picked by the byte passed to the constructor,
 * with 29 numbered cases and a default. Most cases cast the argument, hand it to
 * LibraryLambdas.call with a class and lambda name, and return its result. The rest compute
 * inline: unwrapping a Context, walking navigation destinations and graphs, building a
 * NavControllerViewModel, or negating and halving an Integer. No state is kept besides the
 * selector, so two instances with the same byte behave alike.
 */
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
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.internal.NavBackStackEntryImpl;

import java.util.Iterator;

public final class MultiplexedFunction1 implements ValueCallback {
    /**
     * Chooses the case in invoke; bytes outside 0 to 28 fall to the default.
     */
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
                // Cases 1 to 7 pass layout owners or nodes to the lookahead, lookahead-scope and
                // measure-pass lambdas; each casts its argument, so a wrong type throws
                // ClassCastException.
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
                CreationExtras scopeContext = (CreationExtras) obj;
                // getClass() only rejects null here, throwing NullPointerException before the
                // call; case 12 makes no such check.
                scopeContext.getClass();
                result = LibraryLambdas.call(NavBackStackEntryImpl.class, "navResultSavedStateFactory_delegate$lambda$10$lambda$9$lambda$8", scopeContext);
                break;
            case 12:
                CreationExtras scopeContext2 = (CreationExtras) obj;
                result = LibraryLambdas.call(NavBackStackEntryProviderKt.class, "SaveableStateProvider$lambda$2$lambda$1", scopeContext2);
                break;
            case 13:
                Context context = (Context) obj;
                context.getClass();
                // Returns the base context one level down for a ContextWrapper and null for any
                // other Context, so applying this repeatedly steps through a wrapper chain until
                // it ends.
                result = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                break;
            case 14:
                NavDestination backStackEntry = (NavDestination) obj;
                backStackEntry.getClass();
                NavGraph navEntry = backStackEntry.getParent();
                // The parent graph is returned only when this destination is its start
                // destination. Otherwise, including when there is no parent, the result is
                // null.
                result = (navEntry == null || navEntry.getStartDestinationId() != backStackEntry.getId()) ? null : navEntry;
                break;
            case 15:
                NavDestination backStackEntry2 = (NavDestination) obj;
                backStackEntry2.getClass();
                NavGraph navEntry2 = backStackEntry2.getParent();
                // Same start-destination rule as case 14: the parent graph or null.
                result = (navEntry2 == null || navEntry2.getStartDestinationId() != backStackEntry2.getId()) ? null : navEntry2;
                break;
            case 16:
                NavDestination backStackEntry3 = (NavDestination) obj;
                backStackEntry3.getClass();
                // The destination's integer id, boxed as the result.
                result = backStackEntry3.getId();
                break;
            case 17:
                ((CreationExtras) obj).getClass();
                // The extras are only null-checked, and each call creates a fresh
                // NavControllerViewModel.
                result = new NavControllerViewModel();
                break;
            case 18:
                // The direct parent graph, which is null for a destination without a parent.
                result = ((NavDestination) obj).getParent();
                break;
            case 19:
                result = LibraryLambdas.call(NavGraph.Companion.class, "childHierarchy$lambda$0", (NavDestination) obj);
                break;
            case 20:
                // The back stack entry's own id, unlike case 16, which reads a destination id.
                result = ((NavBackStackEntry) obj).getId();
                break;
            case 21:
                AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
                // The target entry's destination must be a ComposeNavigator.Destination or the
                // cast throws; whatever the hierarchy holds, the result is null.
                NavDestination backStackEntry4 = ((NavBackStackEntry) animatedContentTransitionScope.getTargetState()).getDestination();
                backStackEntry4.getClass();
                ComposeNavigator.Destination hierarchyNode = (ComposeNavigator.Destination) backStackEntry4;
                // walks the whole hierarchy; the entries themselves are not used
                for (Iterator iterator = NavDestination.Companion.getHierarchy(hierarchyNode).iterator(); iterator.hasNext();) {
                    NavDestination ancestor = (NavDestination) iterator.next();
                }
                result = null;
                break;
            case 22:
                // Cases 22 to 28 are further library lambdas, each taking the argument cast to the
                // type shown; cases 27 and 28 take a boxed Long.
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
                // Negates and then halves with integer division, which rounds toward zero: 7 gives
                // -3, -5 gives 2, and 1 gives 0.
                result = -((Integer) obj).intValue() / 2;
                break;
        }
        return result;
    }
}
