/*
 * Rebuilds an IntermediatePaymentData from a SafeParcel-encoded Parcel, taking a string from field
 * 1 and a Bundle from field 2 and skipping any other id.
 */
package app.wallet.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.IntermediatePaymentData;

public final class IntermediatePaymentDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits hold the field id. The read and skip calls take the whole
            // header so they can work out the value's length from the rest of it.
            int fieldId = 65535 & header;
            if(fieldId != 1) {
                if(fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntermediatePaymentData(text, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntermediatePaymentData[size];
    }
}
