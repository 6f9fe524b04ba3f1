/*
 * Rebuilds a zzj from a Parcel in the SafeParcelReader layout. validateObjectHeader gives the
 * offset where the object ends, and the loop then reads one field header at a time, keeping the
 * values of ids 1 to 5 and passing over any other id. Ids missing from the parcel leave their
 * value null or false, and the values go to the constructor in id order.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzj;

// 结构体解析(SafeParcelReader 反序列化)
public final class BinderParcelCreator implements Parcelable.Creator {

    // 反序列化
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        boolean z = false, z2 = false, z3 = false;
        String str = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            // The field id is the low 16 bits of the header; the whole header goes to each reader
            // call, which uses it to find the field's size.
            switch (0xffff & v) {
                case 1:
                    str = SafeParcelReader.createString(parcel, v);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, v);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, v);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(parcel, v);
                    break;
                case 5:
                    z3 = SafeParcelReader.readBoolean(parcel, v);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, v);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new zzj(str, z, z2, iBinder, z3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
