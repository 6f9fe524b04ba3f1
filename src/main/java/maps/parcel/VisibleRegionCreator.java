/*
 * Decodes a VisibleRegion from a SafeParcelable-format Parcel. Ids 2 to 5 each hold a LatLng and
 * id 6 holds a LatLngBounds, each rebuilt through that type's own CREATOR. The loop reads field
 * headers until the end offset returned by validateObjectHeader, and ensureAtEnd then confirms
 * that reading stopped exactly there.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field starts null and stays null when its id is absent, and that null is passed to
        // the constructor.
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field, and createParcelable uses the size encoded in the
            // same header to read the nested object.
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                // Unknown ids are skipped by their encoded size, so parcels with
                                // extra fields still decode.
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                latLngBounds = SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                            }
                        } else {
                            latLng4 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                        }
                    } else {
                        latLng3 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    }
                } else {
                    latLng2 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                }
            } else {
                latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // latLngBounds is declared second but read from id 6 and passed last. The four LatLngs go
        // in id order 2, 3, 4, 5, so swapping arguments here would silently misplace corners.
        return new VisibleRegion(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VisibleRegion[size];
    }
}
