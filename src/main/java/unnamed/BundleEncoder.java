/*
 * Writes a kotlinx.serialization object graph into an Android Bundle, one entry per property. The
 * serializer drives the calls: encodeElement records the property name in key, and the next encode
 * call stores its value under that name, so each write depends on encodeElement having run first.
 * beginStructure gives nested objects their own child Bundle and encoder. encodeSerializableValue
 * sends Android-specific types (CharSequence, Parcelable, IBinder, SparseArray, typed arrays and
 * lists) to the matching Bundle put method and hands anything else back to its serializer.
 * descriptorHolder supplies the serializers module shared by the root encoder and every child
 * encoder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;

public final class BundleEncoder extends AndroidUtils {
    /**
     * Name under which the next value is stored. The empty string marks an encoder that has not
     * entered any element yet, and beginStructure uses that to decide whether to reuse this
     * encoder.
     */
    public String key;
    public final Bundle bundle;
    /**
     * Passed unchanged to every child encoder, so nested structures look up contextual serializers
     * through the same module.
     */
    public final SharedConfig descriptorHolder;

    public BundleEncoder(final Bundle bundle, final SharedConfig descriptorHolder) {
        super();
        this.bundle = bundle;
        this.descriptorHolder = descriptorHolder;
        this.key = "";
    }

    @Override
    public boolean encodeElement(final SerialDescriptor descriptor, final int index) {
        // Returns true, so no element is skipped. The name replaces key and stays there until the
        // next element, which files a nested structure's value under its own property name.
        this.key = descriptor.getElementName(index);
        return true;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return this.descriptorHolder.config.getSerializersModule();
    }

    @Override
    public CompositeEncoder beginStructure(final SerialDescriptor descriptor) {
        BundleEncoder encoder;
        // Example: for a class with a property address of a class type, the root encoder starts
        // with key "" and returns itself for the outer object. Later encodeElement sets key to
        // "address", so the inner object's beginStructure takes the else branch and its fields
        // land in a child Bundle stored under "address".
        if (AndroidUtils.areEqual(this.key, "")) {
            encoder = this;
        } else {
            /* Nested structures are written into their own bundle under the current key */
            final Bundle bundle = ResultHelper.bundleOf(Arrays.copyOf(new Pair[0], 0));
            // The child bundle is attached to the parent before any of its fields are written; the
            // new encoder fills that same Bundle object afterwards.
            MathUtils.putBundle(this.bundle, this.key, bundle);
            // The new encoder starts with key "" and sets its own key for each inner element, so
            // the parent's key is left untouched.
            encoder = new BundleEncoder(bundle, this.descriptorHolder);
        }

        return encoder;
    }

    @Override
    public void encodeNull() {
        // A null of any type is stored as a null String entry under the key, so the key is present
        // but reads back as null.
        this.bundle.putString(this.key, null);
    }

    @Override
    public boolean shouldEncodeElementDefault(final SerialDescriptor serialDescriptor, final int index) {
        // Returning false means properties still equal to their declared default are not written
        // at all, so whatever reads the Bundle must fall back to the defaults for missing keys.
        return false;
    }

    @Override
    public void encodeSerializableValue(final SerializationStrategy serializer, final Object value) {
        // The descriptor is compared by equality against known descriptors, in order. The first
        // match picks a Bundle method and casts the value to that type, so a value whose runtime
        // type does not fit its descriptor fails with ClassCastException.
        final SerialDescriptor descriptor = serializer.getDescriptor();
        if (AndroidUtils.areEqual(descriptor, SpecialDescriptors.charSequence)) {
            this.bundle.putCharSequence(this.key, (CharSequence)value);
        } else if (AndroidUtils.areEqual(descriptor, SpecialDescriptors.parcelable)) {
            this.bundle.putParcelable(this.key, (Parcelable)value);
        } else if (AndroidUtils.areEqual(descriptor, SpecialDescriptors.javaSerializable)) {
            this.bundle.putSerializable(this.key, (Serializable)value);
        } else if (AndroidUtils.areEqual(descriptor, SpecialDescriptors.iBinder)) {
            final IBinder binder = (IBinder)value;
            if (this instanceof BundleEncoder) {
                this.bundle.putBinder(this.key, binder);
            } else {
                throw new IllegalArgumentException("Cannot encode " + descriptor.getSerialName() + " with " + this);
            }
        } else {
            // Each negated test below falls through to the next check, and a match lands in the
            // matching else branch further down. Each Android type here has two or three
            // descriptor forms that are handled alike.
            if (!(AndroidUtils.areEqual(descriptor, SpecialDescriptors.charSequenceArray) || AndroidUtils.areEqual(descriptor,
                SpecialDescriptors.charSequenceArrayVariant))) {
                if (!(AndroidUtils.areEqual(descriptor, SpecialDescriptors.charSequenceList) || AndroidUtils.areEqual(descriptor,
                    SpecialDescriptors.charSequenceListVariant))) {
                    if (!(AndroidUtils.areEqual(descriptor, SpecialDescriptors.parcelableArray) || AndroidUtils.areEqual(descriptor,
                        SpecialDescriptors.parcelableArrayVariant))) {
                        if (!(AndroidUtils.areEqual(descriptor, SpecialDescriptors.parcelableList) || AndroidUtils.areEqual(descriptor,
                            SpecialDescriptors.parcelableListVariant))) {
                            if (!(AndroidUtils.areEqual(descriptor, SpecialDescriptors.sparseArray) || AndroidUtils.areEqual(descriptor,
                                SpecialDescriptors.sparseArrayVariant) || AndroidUtils.areEqual(descriptor, SpecialDescriptors.sparseArrayOtherVariant))) {
                                final SerialDescriptor serialDescriptor = serializer.getDescriptor();
                                /* Otherwise match the list and primitive array descriptors */
                                if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.intList)) {
                                    // The list is copied into a new ArrayList because the Bundle
                                    // list methods take ArrayList, while the serializer may pass
                                    // any List.
                                    this.bundle.putIntegerArrayList(this.key,
                                        new ArrayList<Integer>((List)value));
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.list)) {
                                    MathUtils.putList(this.bundle, this.key, (List)value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.booleanArray)) {
                                    this.bundle.putBooleanArray(this.key, (boolean[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.charArray)) {
                                    this.bundle.putCharArray(this.key, (char[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.doubleArray)) {
                                    this.bundle.putDoubleArray(this.key, (double[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.floatArray)) {
                                    this.bundle.putFloatArray(this.key, (float[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.intArray)) {
                                    this.bundle.putIntArray(this.key, (int[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.longArray)) {
                                    this.bundle.putLongArray(this.key, (long[])value);
                                } else if (AndroidUtils.areEqual(serialDescriptor, CollectionDescriptors.stringArray)) {
                                    this.bundle.putStringArray(this.key, (String[])value);
                                } else {
                                    // Anything unmatched is an ordinary serializable type. Its
                                    // serializer calls back into this encoder through
                                    // beginStructure, encodeElement and the primitive methods, so
                                    // plain classes become nested Bundles.
                                    serializer.serialize(this, value);
                                }
                            } else {
                                this.bundle.putSparseParcelableArray(this.key, (SparseArray)value);
                            }
                        } else {
                            this.bundle.putParcelableArrayList(this.key, new ArrayList<Parcelable>((List)value));
                        }
                    } else {
                        final Parcelable[] parcelables = (Parcelable[])value;
                        if (this instanceof BundleEncoder) {
                            this.bundle.putParcelableArray(this.key, parcelables);
                        } else {
                            throw new IllegalArgumentException("Cannot encode " + descriptor.getSerialName() + " with " + this);
                        }
                    }
                } else {
                    this.bundle.putCharSequenceArrayList(this.key, new ArrayList<CharSequence>((List)value));
                }
            } else {
                final CharSequence[] sequences = (CharSequence[])value;
                if (this instanceof BundleEncoder) {
                    this.bundle.putCharSequenceArray(this.key, sequences);
                } else {
                    throw new IllegalArgumentException("Cannot encode " + descriptor.getSerialName() + " with " + this);
                }
            }
        }
    }

    @Override
    public void encodeDouble(final double value) {
        this.bundle.putDouble(this.key, value);
    }

    @Override
    public void encodeShort(final short value) {
        // Short and byte are widened to int, so they read back as int entries and a decoder has to
        // narrow them again.
        this.bundle.putInt(this.key, value);
    }

    @Override
    public void encodeByte(final byte value) {
        this.bundle.putInt(this.key, value);
    }

    @Override
    public void encodeBoolean(final boolean value) {
        this.bundle.putBoolean(this.key, value);
    }

    @Override
    public void encodeFloat(final float value) {
        this.bundle.putFloat(this.key, value);
    }

    @Override
    public void encodeChar(final char value) {
        this.bundle.putChar(this.key, value);
    }

    @Override
    public void encodeEnum(final SerialDescriptor enumDescriptor, final int ordinal) {
        // Only the ordinal is stored, for example the third constant is stored as 2, so reordering
        // the enum's constants changes how existing Bundles decode.
        this.bundle.putInt(this.key, ordinal);
    }

    @Override
    public void encodeInt(final int value) {
        this.bundle.putInt(this.key, value);
    }

    @Override
    public void encodeLong(final long value) {
        this.bundle.putLong(this.key, value);
    }

    @Override
    public void encodeString(final String value) {
        this.bundle.putString(this.key, value);
    }
}
