/*
 * Holds savedstate's serial descriptors for Android-only types as static constants, so callers can
 * match a serializer's descriptor against them by field name. Each field is read once, when the
 * class is initialized.
 */
package unnamed;

import androidx.savedstate.serialization.SavedStateCodecUtils_androidKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** savedstate's descriptors of the Android-only types (SavedStateCodecUtils), under the names BundleEncoder reads. */
public final class SpecialDescriptors {
    /**
     * CharSequence, Parcelable, Serializable and IBinder are each exposed only in their
     * polymorphic form.
     */
    public static final SerialDescriptor charSequence = SavedStateCodecUtils_androidKt.getPolymorphicCharSequenceDescriptor();
    public static final SerialDescriptor parcelable = SavedStateCodecUtils_androidKt.getPolymorphicParcelableDescriptor();
    public static final SerialDescriptor javaSerializable = SavedStateCodecUtils_androidKt.getPolymorphicJavaSerializableDescriptor();
    public static final SerialDescriptor iBinder = SavedStateCodecUtils_androidKt.getPolymorphicIBinderDescriptor();
    public static final SerialDescriptor charSequenceArray = SavedStateCodecUtils_androidKt.getCharSequenceArrayDescriptor();
    /**
     * The polymorphic counterpart of charSequenceArray. Each Variant field below pairs with the
     * plain field above it.
     */
    public static final SerialDescriptor charSequenceArrayVariant = SavedStateCodecUtils_androidKt.getPolymorphicCharSequenceArrayDescriptor();
    public static final SerialDescriptor charSequenceList = SavedStateCodecUtils_androidKt.getCharSequenceListDescriptor();
    public static final SerialDescriptor charSequenceListVariant = SavedStateCodecUtils_androidKt.getPolymorphicCharSequenceListDescriptor();
    public static final SerialDescriptor parcelableArray = SavedStateCodecUtils_androidKt.getParcelableArrayDescriptor();
    public static final SerialDescriptor parcelableArrayVariant = SavedStateCodecUtils_androidKt.getPolymorphicParcelableArrayDescriptor();
    public static final SerialDescriptor parcelableList = SavedStateCodecUtils_androidKt.getParcelableListDescriptor();
    public static final SerialDescriptor parcelableListVariant = SavedStateCodecUtils_androidKt.getPolymorphicParcelableListDescriptor();
    /**
     * sparseArray has two counterparts: a polymorphic form, and the nullable polymorphic form in
     * sparseArrayOtherVariant.
     */
    public static final SerialDescriptor sparseArray = SavedStateCodecUtils_androidKt.getSparseParcelableArrayDescriptor();
    public static final SerialDescriptor sparseArrayVariant = SavedStateCodecUtils_androidKt.getPolymorphicSparseParcelableArrayDescriptor();
    public static final SerialDescriptor sparseArrayOtherVariant = SavedStateCodecUtils_androidKt.getNullablePolymorphicSparseParcelableArrayDescriptor();

    /**
     * The private constructor keeps the class from being instantiated, so it is only a holder of
     * the static fields.
     */
    private SpecialDescriptors() {
    }
}
