/*
 * Rebuilds a zzl from a SafeParcelReader-layout Parcel: field 1 is a boolean, 2 a string and 3 an
 * int, any other id is skipped, and absent fields stay false, null or 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzl;

public final class IntStringParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            switch (0xffff & v) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, v);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, v);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, v);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, v);
                    break;
            }
        }
        // Checks that reading stopped at the end offset from the header; an overrun throws rather
        // than returning a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new zzl(z, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzl[i];
    }
}
