/*
 * Rebuilds a StreetViewPanoramaLocation from a Parcel in the SafeParcelable layout.
 * validateObjectHeader returns the offset where the object ends, and the loop reads one field
 * header at a time and dispatches on its id. ensureAtEnd then confirms that reading stopped
 * exactly at that offset. newArray supplies typed arrays when a Parcel reads arrays of this type.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanoramaLocationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StreetViewPanoramaLink[] streetViewPanoramaLinkArr = null;
        LatLng latLng = null;
        String str = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and an id
        // never seen leaves its null default for the constructor.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unknown ids are skipped using the size encoded in their header, so
                        // parcels with extra fields still decode.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        str = SafeParcelReader.createString(parcel, readInt);
                    }
                } else {
                    latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                }
            } else {
                streetViewPanoramaLinkArr = SafeParcelReader.createTypedArray(parcel, readInt, StreetViewPanoramaLink.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in id order: links (id 2), position (id 3), then the string (id 4).
        return new StreetViewPanoramaLocation(streetViewPanoramaLinkArr, latLng, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaLocation[size];
    }
}
