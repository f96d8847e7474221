/*
 * Packs many unrelated one-argument functions into one ValueCallback class. The kind byte, fixed
 * at construction, picks the behavior, and target carries the value that function closes over.
 * Most kinds pass target and the argument to a named library lambda through LibraryLambdas.call.
 * Some do the work inline: kind 21 builds a NavHostController and restores saved navigation state
 * from a Bundle, kind 23 sends a back stack entry through a Navigator again, kind 28 formats a
 * serial descriptor element, and any other unlisted kind builds a polymorphic serializer's
 * descriptor elements.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.collection.MutableObjectList;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VNode;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.LayoutBoundsNode;
import androidx.compose.ui.layout.OnVisibilityChangedNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.NodeChainKt;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MultiFunction implements ValueCallback {
    /**
     * Chooses the branch of invoke. Values 0 to 28 have their own cases, and every other value,
     * negatives included, takes the default branch.
     */
    public final byte kind;
    /**
     * Captured value passed as the first input of the chosen function. Its expected type depends
     * on kind, and a mismatch shows up as ClassCastException at the cast in invoke.
     */
    public final Object target;

    /**
     * Fixes kind 23, with the navigator as target.
     */
    public MultiFunction(Navigator navArgument, NavOptions navOptions) {
        this.kind = (byte) 23;
        this.target = navArgument;
    }

    public MultiFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    // Each kind adapts one single-argument lambda to the shared callback type.
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Deep-link value used by kind 21 when the bundle records no flag.
        boolean handledByDefault = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kinds 0 to 19, 22 and 24 to 27 call a library lambda by owner class and name,
                // passing target as the captured value and the argument cast to the type that
                // lambda expects.
                return LibraryLambdas.call(DefaultTwoRowsTopAppBarOverride.class, "TwoRowsTopAppBar$lambda$15$lambda$14", (TwoRowsTopAppBarOverrideScope) target, (Float) obj);
            case 1:
                return LibraryLambdas.call(DragAndDropNode.class, "onEnded$lambda$0", (DragAndDropEvent) target, (DragAndDropNode) obj);
            case 2:
                return LibraryLambdas.call(DragGestureNode.class, "_canDrag$lambda$0", (DragGestureNode) target, (PointerType) obj);
            case 3:
                return LibraryLambdas.call(FlowLayoutKt.class, "placeHelper_BmaY500$lambda$2", (MutableVector) target, (Placeable.PlacementScope) obj);
            case 4:
                return LibraryLambdas.call(FocusTargetNode.class, "registerOneShotOnLayoutRectChangedCallback$lambda$0", (FocusTargetNode) target, (RelativeLayoutBounds) obj);
            case 5:
                return LibraryLambdas.call(FutureKt.class, "asCompletableFuture$lambda$2", (CompletableFuture) target, (Throwable) obj);
            case 6:
                return LibraryLambdas.call(GlobalSnapshotManager.class, "ensureStarted$lambda$0", (Channel) target, obj);
            case 7:
                return LibraryLambdas.call(GraphicsLayerOwnerLayer.class, "recordLambda$lambda$0", (GraphicsLayerOwnerLayer) target, (DrawScope) obj);
            case 8:
                return LibraryLambdas.call(GroupComponent.class, "wrappedListener$lambda$0", (GroupComponent) target, (VNode) obj);
            case 9:
                return LibraryLambdas.call(IconKt.class, "Icon$lambda$12$lambda$11", (ColorProducer) target, (CacheDrawScope) obj);
            case 10:
                return LibraryLambdas.call(IconKt.class, "Icon$lambda$12$lambda$11$lambda$10", (GraphicsLayer) target, (ContentDrawScope) obj);
            case 11:
                return LibraryLambdas.call(IndicatorLineNode.class, "drawWithCacheModifierNode$lambda$3", (IndicatorLineNode) target, (CacheDrawScope) obj);
            case 12:
                return LibraryLambdas.call(LayoutBoundsNode.class, "rectChanged$lambda$0", (LayoutBoundsNode) target, (RelativeLayoutBounds) obj);
            case 13:
                return LibraryLambdas.call(LazyGridState.class, "scrollableState$lambda$0", (LazyGridState) target, (Float) obj);
            case 14:
                return LibraryLambdas.call(LazyGridState.Companion.class, "saver$lambda$1", (LazyGridPrefetchStrategy) target, (List) obj);
            case 15:
                return LibraryLambdas.call(LazyListMeasureKt.class, "measureLazyList_pIk1_oM$lambda$7", (LazyListMeasuredItemProvider) target, (Integer) obj);
            case 16:
                return LibraryLambdas.call(LazyListState.class, "scrollableState$lambda$0", (LazyListState) target, (Float) obj);
            case 17:
                return LibraryLambdas.call(LazyListState.Companion.class, "saver$lambda$1", (LazyListPrefetchStrategy) target, (List) obj);
            case 18:
                return LibraryLambdas.call(LazyStaggeredGridIntervalContent.class, "item$lambda$2$0", (StaggeredGridItemSpan) target, (Integer) obj);
            case 19:
                return LibraryLambdas.call(LazyStaggeredGridState.class, "scrollableState$lambda$0", (LazyStaggeredGridState) target, (Float) obj);
            case 20:
                // Kind 20 calls lookup on target directly. It needs an IndexLookup target and an
                // Integer argument.
                return ((IndexLookup) target).lookup((Integer) obj);
            case 21:
                // Creates the router and restores its saved navigation state from the bundle.
                Context context = (Context) target;
                Bundle bundle = (Bundle) obj;
                // The router is created first because its context's class loader is set on the
                // bundle before any parcelable inside it is read.
                NavHostController conversationRouter = AndroidUtils.createRouter(context);
                if (bundle != null) {
                    bundle.setClassLoader(conversationRouter.getContext().getClassLoader());
                }
                // The restore fields live on the controller's internal NavControllerImpl, which is
                // reached through the access$getImpl$p accessor.
                NavControllerImpl routerState = (NavControllerImpl) LibraryLambdas.call(NavController.class, "access$getImpl$p", conversationRouter);
                Map backStackStates = routerState.getBackStackStates$navigation_runtime_release();
                if (bundle != null) {
                    // Navigator state and the back stack are only staged for a later restore. A
                    // missing key stages null for that part.
                    routerState.setNavigatorStateToRestore$navigation_runtime_release(bundle.containsKey("android-support-nav:controller:navigatorState") ? CircadianPhaseLabels.getBundle("android-support-nav:controller:navigatorState", bundle) : null);
                    routerState.setBackStackToRestore$navigation_runtime_release(bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) CircadianPhaseLabels.getParcelableList(bundle, "android-support-nav:controller:backStack", ClassRefFactory.of(Bundle.class)).toArray(new Bundle[0]) : null);
                    // Saved back stack states replace any existing ones rather than merging with
                    // them.
                    backStackStates.clear();
                    // The destination id array and the id list must both be present, and they are
                    // read in parallel, so destIds[i] pairs with ids[i]. ids needs at least as
                    // many entries as destIds, otherwise get throws IndexOutOfBoundsException. An
                    // empty id is stored as null: destIds [5, 9] with ids ["a", ""] puts 5 -> "a"
                    // and 9 -> null.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = CircadianPhaseLabels.getIntArray("android-support-nav:controller:backStackDestIds", bundle);
                            List ids = CircadianPhaseLabels.getStringList("android-support-nav:controller:backStackIds", bundle);
                            int i = 0;
                            for (int destId : destIds) {
                                routerState.getBackStackMap$navigation_runtime_release().put(Integer.valueOf(destId), !AndroidUtils.areEqual(ids.get(i), "") ? (String) ids.get(i) : null);
                                i++;
                            }
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        // Each listed state id has its own bundle key, formed by adding ':' and
                        // the id to the states key. Ids whose key is absent are skipped.
                        Iterator stateIds = CircadianPhaseLabels.getStringList("android-support-nav:controller:backStackStates", bundle).iterator();
                        while (stateIds.hasNext()) {
                            String stateId = (String) stateIds.next();
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                ArrayList entryBundles = CircadianPhaseLabels.getParcelableList(bundle, "android-support-nav:controller:backStackStates:" + stateId, ClassRefFactory.of(Bundle.class));
                                // Entry bundles become NavBackStackEntryState objects in order, so
                                // the deque keeps the saved stack order.
                                ArrayDeque entries = new ArrayDeque(entryBundles.size());
                                Iterator bundleIterator = entryBundles.iterator();
                                while (bundleIterator.hasNext()) {
                                    Bundle entryBundle = (Bundle) bundleIterator.next();
                                    entries.addLast(new NavBackStackEntryState(entryBundle));
                                }
                                backStackStates.put(stateId, entries);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // Reading the flag with defaults false and then true tells a stored value from
                    // a missing key. A stored true makes the first read true, and a stored false
                    // makes the second read false. Only a missing key leaves both defaults, which
                    // gives null.
                    Boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false) || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true) ? Boolean.valueOf(bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)) : null;
                    if (deepLinkHandled != null) {
                        handledByDefault = deepLinkHandled.booleanValue();
                    }
                    // A missing flag falls back to false, so whenever a bundle is given, the
                    // router gets an explicit deep-link state.
                    conversationRouter.setDeepLinkHandled$navigation_runtime_release(handledByDefault);
                }
                // Without a bundle, the freshly created router is returned with nothing restored.
                return conversationRouter;
            case 22:
                return LibraryLambdas.call(NavigationDrawerKt.class, "ModalNavigationDrawer_FHprtrg$lambda$24$lambda$19$lambda$18", (DrawerState) target, (Density) obj);
            case 23:
                // Kind 23 sends an entry's destination and arguments to the Navigator held as
                // target. getClass() rejects a null entry.
                NavBackStackEntry backStackState = (NavBackStackEntry) obj;
                backStackState.getClass();
                NavBackStackEntry argumentsProvider = backStackState;
                NavDestination backStackEntry = backStackState.getDestination();
                if (backStackEntry == null) {
                    backStackEntry = null;
                }
                if (backStackEntry != null) {
                    argumentsProvider.getArguments();
                    // Navigation options and navigator extras are passed as null.
                    NavDestination resolved = ((Navigator) target).navigate(backStackEntry, argumentsProvider.getArguments(), null, null);
                    if (resolved != null) {
                        // If the navigator lands on the same destination, the original entry is
                        // reused. Otherwise the navigator's state creates a new entry for the new
                        // destination, with its default arguments added to the old arguments.
                        return resolved.equals(backStackEntry) ? backStackState : ((NavigatorState) LibraryLambdas.callOn(target, "getState")).createBackStackEntry(resolved, resolved.addInDefaultArgs(argumentsProvider.getArguments()));
                    }
                }
                // A destination-less entry and a null navigate result both give null.
                return null;
            case 24:
                return LibraryLambdas.call(NodeChainKt.class, "fillVector$lambda$0", (MutableObjectList) target, (Modifier.Element) obj);
            case 25:
                return LibraryLambdas.call(OnVisibilityChangedNode.class, "rectChanged$lambda$0", (OnVisibilityChangedNode) target, (RelativeLayoutBounds) obj);
            case 26:
                return LibraryLambdas.call(PaddingKt.class, "padding$lambda$0", (PaddingValues) target, (InspectorInfo) obj);
            case 27:
                return LibraryLambdas.call(PagerMeasureKt.class, "measurePager_7L1iB3k$lambda$18$0", (List) target, (Placeable.PlacementScope) obj);
            case 28:
                // Kind 28 labels element obj as "name: serialName". For example, element 0 named
                // id with the String descriptor gives "id: kotlin.String".
                int intValue = ((Number) obj).intValue();
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            default:
                // The default branch fills a ClassSerialDescriptorBuilder with a "type" element
                // using the string descriptor, then a "value" element with a contextual descriptor
                // named after the base class. For example, base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                PolymorphicSerializer handler = (PolymorphicSerializer) target;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                builder.getClass();
                // Elements carry no annotations and are not optional.
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                StringBuilder sb = new StringBuilder("kotlinx.serialization.Polymorphic<");
                sb.append(handler.getBaseClass().getSimpleName());
                sb.append('>');
                builder.element("value", AndroidUtils.buildDescriptor(sb.toString(), SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]), CollectionsKt.emptyList(), false);
                // The builder is changed in place, so only the unit value is returned.
                return UnitValue.INSTANCE;
        }
    }
}
