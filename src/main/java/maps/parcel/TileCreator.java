/*
 * Decodes a Tile from a SafeParcelable-format Parcel. It reads two ints (ids 2 and 3) and a byte
 * array (id 4) in whatever order they appear, until the end offset.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When an id is absent, bytes stays null and the ints stay 0. A repeated id keeps the last
        // value read.
        byte[] bytes = null;
        int field2 = 0;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unknown ids are skipped by their encoded size rather than rejected.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    }
                } else {
                    field3 = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                field2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order follows the ids: 2, 3, then the byte array from 4.
        return new Tile(field2, field3, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Tile[size];
    }
}
