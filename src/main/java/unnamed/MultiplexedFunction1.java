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
                result = ListItemKt.a((SemanticsPropertyReceiver) obj);
                break;
            case 1:
                result = LookaheadPassDelegate.b((AlignmentLinesOwner) obj);
                break;
            case 2:
                result = LookaheadPassDelegate.f((AlignmentLinesOwner) obj);
                break;
            case 3:
                result = LookaheadPassDelegate.c((AlignmentLinesOwner) obj);
                break;
            case 4:
                result = LookaheadScopeKt.b((LayoutNode) obj);
                break;
            case 5:
                result = MeasurePassDelegate.b((AlignmentLinesOwner) obj);
                break;
            case 6:
                result = MeasurePassDelegate.c((AlignmentLinesOwner) obj);
                break;
            case 7:
                result = MeasurePassDelegate.a((AlignmentLinesOwner) obj);
                break;
            case 8:
                result = ModalBottomSheetKt.g((SheetValue) obj);
                break;
            case 9:
                result = ModalWideNavigationRailState.a((Float) obj);
                break;
            case 10:
                result = MultiParagraphKt.a((ParagraphInfo) obj);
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
                result = NavigationDrawerKt.u((SemanticsPropertyReceiver) obj);
                break;
            case 23:
                result = NavigationDrawerKt.b((DrawerValue) obj);
                break;
            case 24:
                result = NodeCoordinator.f((NodeCoordinator) obj);
                break;
            case 25:
                result = NodeCoordinator.g((NodeCoordinator) obj);
                break;
            case 26:
                result = ObserverNodeOwnerScope.a((ObserverNodeOwnerScope) obj);
                break;
            case 27:
                result = OffsetSmoother.b((Long) obj);
                break;
            case 28:
                result = OffsetSmoother.a((Long) obj);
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
