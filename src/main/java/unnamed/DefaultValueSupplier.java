/*
 * Produces a value without any input, choosing it by the kind byte set at construction. Many kinds
 * forward a library class and a lambda name to LibraryLambdas.call. The rest return a fixed
 * descriptor, a serializer, a new ObjectFactory, null or the boxed integer 4, or throw
 * IllegalStateException for a missing CompositionLocal. Kind 26 builds a serial descriptor for
 * kotlin.Unit on each call.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.ui.MediaQueryKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollNodeKt;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.navigation.internal.NavBackStackEntryImpl;

import com.my.amali.data.model.MessageRole;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class DefaultValueSupplier implements Action {
    /**
     * Selects the branch in invoke. Values 0 to 27 have their own case, and every other value,
     * negative ones included, returns Unit.
     */
    public final byte kind;

    /**
     * Always sets kind 26, so invoke builds the kotlin.Unit object descriptor.
     */
    public DefaultValueSupplier(ObjectSerializer composeContext) {
        this.kind = (byte) 26;
    }

    public DefaultValueSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unitValue = UnitValue.INSTANCE;

        switch (b) {

            // Kinds 0 to 3, 6, 7, 12, 14 to 18, 20 and 22 to 25 each pass a library class and a
            // lambda name to LibraryLambdas.call and return its result unchanged.
            case 0:
                return LibraryLambdas.call(InteractiveComponentSizeKt.class, "LocalMinimumInteractiveComponentEnforcement$lambda$0");
            case 1:
                return LibraryLambdas.call(JsonElementSerializer.class, "descriptor$lambda$5$lambda$0");
            case 2:
                return LibraryLambdas.call(JsonElementSerializer.class, "descriptor$lambda$5$lambda$1");
            case 3:
                return LibraryLambdas.call(JsonElementSerializer.class, "descriptor$lambda$5$lambda$2");
            case 4:
                return MapWrapperSerializer.DESCRIPTOR;
            case 5:
                return WrapperListSerializer.DESCRIPTOR;
            case 6:
                return LibraryLambdas.call(LayoutNode.class, "Constructor$lambda$0");
            case 7:
                return LibraryLambdas.call(LazyLayoutItemAnimation.class, "_init_$lambda$0");
            // Kinds 8, 10 and 11 return null. Kinds 9 and 13 throw IllegalStateException naming
            // the CompositionLocal that has no value.
            case 8:
                return null;
            case 9:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return LibraryLambdas.call(LocalRetainedValuesStoreKt.class, "LocalRetainedValuesStore$lambda$0");
            case 13:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 14:
                return LibraryLambdas.call(LookaheadScopeKt.class, "LookaheadScope$lambda$1$0");
            case 15:
                return LibraryLambdas.call(ManagedRetainedValuesStoreKt.class, "retainManagedRetainedValuesStore$lambda$0$0");
            case 16:
                return LibraryLambdas.call(MaterialThemeKt.class, "_localMotionScheme$lambda$5");
            case 17:
                return LibraryLambdas.call(MaterialThemeKt.class, "LocalUsingExpressiveTheme$lambda$3");
            case 18:
                return LibraryLambdas.call(MediaQueryKt.class, "LocalUiMediaScope$lambda$0");
            case 19:
                return MessageRole.Companion.serializer();
            case 20:
                return LibraryLambdas.call(ModalBottomSheet_androidKt.class, "ModalBottomSheetDialog_sW7UJKQ$lambda$3$lambda$2");
            // Creates a new ObjectFactory on every call, so two invocations never share one
            // instance.
            case 21:
                return new ObjectFactory();
            case 22:
                return LibraryLambdas.call(NavBackStackEntryImpl.class, "navResultSavedStateFactory_delegate$lambda$10");
            case 23:
                return LibraryLambdas.call(NavigationBarKt.class, "LocalNavigationBarOverride$lambda$28");
            case 24:
                return LibraryLambdas.call(NavigationRailKt.class, "LocalNavigationRailOverride$lambda$23");
            case 25:
                return LibraryLambdas.call(NestedScrollNodeKt.class, "CancelledScope$lambda$0");
            case 26:
                // The descriptor gets serial name kotlin.Unit, kind StructureKind.OBJECT and an
                // empty array of type parameters.
                SerialKind serialKindTag = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // A blank name or StructureKind.CLASS is rejected with IllegalArgumentException;
                // kotlin.Unit with OBJECT passes both checks.
                if (!StringUtils.isBlank("kotlin.Unit")) {
                    if (serialKindTag != StructureKind.CLASS.INSTANCE) {
                        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        // The element count comes from a builder with no elements added, so the
                        // descriptor reports zero elements. A new descriptor is built on every
                        // invoke.
                        return new SerialDescriptorImpl("kotlin.Unit", serialKindTag, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
                    }
                    // throwIllegalArgument always throws, so the return null after it is never
                    // reached.
                    ComposeHelpers.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                }
                ComposeHelpers.throwIllegalArgument("Blank serial names are prohibited");
                return null;
            case 27:
                // Returns the Integer 4 through autoboxing.
                return 4;
            default:
                return unitValue;
        }
    }
}
