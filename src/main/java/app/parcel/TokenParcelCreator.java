/*
 * Rebuilds a zzq from a SafeParcelReader-layout Parcel by reading tagged fields until the end
 * offset from the object header: id 1 a string, 2 an IBinder, 3 and 4 booleans. Unknown ids are
 * skipped, fields the parcel lacks stay null or false, and the values go to the zzq constructor in
 * id order.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

// 结构体解析(SafeParcelReader 反序列化)
public final class TokenParcelCreator implements Parcelable.Creator {

    // 反序列化
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean z = false, z2 = false;
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            // Masking keeps only the field id; the untouched header v still goes to the readers
            // for the field size.
            switch (0xffff & v) {
                case 1:
                    str = SafeParcelReader.createString(parcel, v);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, v);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, v);
                    break;
                case 4:
                    z2 = SafeParcelReader.readBoolean(parcel, v);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, v);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new zzq(str, iBinder, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
