/*
 * Rebuilds a PaymentAuthorizationResult from a SafeParcel-encoded Parcel, taking a string from
 * field 1 and a Bundle from field 2 and skipping any other id.
 */
package app.wallet.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.PaymentAuthorizationResult;

public final class PaymentAuthorizationResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;

        // Each read or skip advances dataPosition, so the loop ends once it reaches end. A parcel
        // with no fields yields null for both values.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                text = SafeParcelReader.createString(parcel, header);
                continue;
            case 2:
                bundle = SafeParcelReader.createBundle(parcel, header);
                continue;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentAuthorizationResult(text, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PaymentAuthorizationResult[size];
    }
}
