/*
 * Decodes a StreetViewSource whose only known field is the int with id 2. Other ids are skipped,
 * and ensureAtEnd checks that reading stopped at the object's end offset.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewSourceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id. A parcel without id 2 yields a
            // source built from 0, and a repeated id 2 keeps its last value.
            if ((65535 & readInt) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                value = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
