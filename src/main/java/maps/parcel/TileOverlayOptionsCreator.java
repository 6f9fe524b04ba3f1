/*
 * Decodes a TileOverlayOptions from a SafeParcelable-format Parcel. It reads a binder (id 2),
 * booleans (ids 3 and 5) and floats (ids 4 and 6) until the end offset from validateObjectHeader,
 * then passes them to the constructor. ensureAtEnd rejects a read that did not stop exactly at
 * that offset.
 */
package maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        // Unlike every other local here, field5 starts as true, so a parcel that omits id 5 still
        // produces true for it. Changing this default would change the result for such parcels.
        boolean field5 = true;
        float field4 = 0.0f;
        boolean field3 = false;
        float field6 = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                // Ids outside 2 to 6 are skipped by their encoded size, so extra
                                // fields do not break decoding.
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                field6 = SafeParcelReader.readFloat(parcel, readInt);
                            }
                        } else {
                            field5 = SafeParcelReader.readBoolean(parcel, readInt);
                        }
                    } else {
                        field4 = SafeParcelReader.readFloat(parcel, readInt);
                    }
                } else {
                    field3 = SafeParcelReader.readBoolean(parcel, readInt);
                }
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in id order (binder, then ids 3, 4, 5 and 6), even though the locals are
        // declared in a different order.
        return new TileOverlayOptions(iBinder, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
