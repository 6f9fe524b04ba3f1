/*
 * Rebuilds a CallbackInput from a SafeParcel-encoded Parcel. Field 1 supplies an int and field 2 a
 * byte array, other ids are skipped, and reading stops at the end position given by the object
 * header.
 */
package app.wallet.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.CallbackInput;

public final class CallbackInputCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        // Stays null if field 2 is absent, and that null is passed to CallbackInput; type likewise
        // stays 0.
        byte[] data = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                type = SafeParcelReader.readInt(parcel, header);
                continue;
            case 2:
                data = SafeParcelReader.createByteArray(parcel, header);
                continue;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CallbackInput(type, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallbackInput[size];
    }
}
