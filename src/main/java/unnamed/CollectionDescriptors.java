package unnamed;

import androidx.savedstate.serialization.SavedStateCodecUtilsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** savedstate's descriptors of the lists and arrays a Bundle holds directly (SavedStateCodecUtils), under the names BundleEncoder reads. */
public final class CollectionDescriptors {
    public static final SerialDescriptor intList = SavedStateCodecUtilsKt.getIntListDescriptor();
    public static final SerialDescriptor list = SavedStateCodecUtilsKt.getStringListDescriptor();
    public static final SerialDescriptor booleanArray = SavedStateCodecUtilsKt.getBooleanArrayDescriptor();
    public static final SerialDescriptor charArray = SavedStateCodecUtilsKt.getCharArrayDescriptor();
    public static final SerialDescriptor doubleArray = SavedStateCodecUtilsKt.getDoubleArrayDescriptor();
    public static final SerialDescriptor floatArray = SavedStateCodecUtilsKt.getFloatArrayDescriptor();
    public static final SerialDescriptor intArray = SavedStateCodecUtilsKt.getIntArrayDescriptor();
    public static final SerialDescriptor longArray = SavedStateCodecUtilsKt.getLongArrayDescriptor();
    public static final SerialDescriptor stringArray = SavedStateCodecUtilsKt.getStringArrayDescriptor();

    private CollectionDescriptors() {
    }
}
