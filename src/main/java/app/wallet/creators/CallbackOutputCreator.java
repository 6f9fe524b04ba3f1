/*
 * Rebuilds a CallbackOutput from a SafeParcel-encoded Parcel. It reads ints from fields 1 and 2, a
 * byte array from 3 and a string from 4, and skips any other id until the end position given by
 * the object header.
 */
package app.wallet.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.CallbackOutput;

public final class CallbackOutputCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These references stay null, and the two ints stay 0, when their fields are missing.
        byte[] data = null;
        String text = null;
        int firstCode = 0;
        int secondCode = 0;

        // If a field id appears twice, the later value overwrites the earlier one.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                firstCode = SafeParcelReader.readInt(parcel, header);
                continue;
            case 2:
                secondCode = SafeParcelReader.readInt(parcel, header);
                continue;
            case 3:
                data = SafeParcelReader.createByteArray(parcel, header);
                continue;
            case 4:
                text = SafeParcelReader.createString(parcel, header);
                continue;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CallbackOutput(firstCode, secondCode, data, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallbackOutput[size];
    }
}
