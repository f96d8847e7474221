/*
 * Parcelable request holding an IntentSender, an optional fill-in Intent and two flag ints. The
 * Parcel constructor reads sender, intent, mask and values in exactly the order writeToParcel
 * writes them, so the two must change together. CREATOR is built once when the class loads.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR;
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    static {
        new IntentSenderRequestCompanion(null);
        CREATOR = new ParcelableCreator((byte) 1);
    }

    public IntentSenderRequest(Parcel parcel) {
        Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // A null sender fails here through getClass, so a parcel without one cannot be read back.
        parcelable.getClass();
        IntentSender intentSender = (IntentSender) parcelable;
        // The fill-in intent is read without any check and may be null.
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int flagsMask = parcel.readInt();
        int flagsValues = parcel.readInt();
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        // 0 reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
