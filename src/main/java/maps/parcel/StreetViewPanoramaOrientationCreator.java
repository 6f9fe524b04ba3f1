/*
 * Decodes a StreetViewPanoramaOrientation from a SafeParcelable-format Parcel. It reads floats for
 * field ids 2 and 3 and skips any other id until the end offset returned by validateObjectHeader.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A float whose id is absent from the parcel stays 0.0f.
        float field2 = 0.0f;
        float field3 = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    field3 = SafeParcelReader.readFloat(parcel, readInt);
                }
            } else {
                field2 = SafeParcelReader.readFloat(parcel, readInt);
            }
        }
        // Fails if the field reads did not finish exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values reach the constructor in id order, 2 then 3.
        return new StreetViewPanoramaOrientation(field2, field3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaOrientation[size];
    }
}
