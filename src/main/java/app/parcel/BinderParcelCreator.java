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
        int y = SafeParcelReader.y(parcel);
        boolean z = false, z2 = false, z3 = false;
        String str = null;
        IBinder iBinder = null;
        // Fields can arrive in any order and any may be missing; a missing string or binder stays
        // null and a missing flag stays false.
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            // The low 16 bits of each tag select the field, so ids 1 to 5 must match the writer's.
            // Unknown ids go to the default branch.
            switch (0xffff & v) {
                case 1:
                    str = SafeParcelReader.i(parcel, v);
                    break;
                case 2:
                    z = SafeParcelReader.o(parcel, v);
                    break;
                case 3:
                    z2 = SafeParcelReader.o(parcel, v);
                    break;
                case 4:
                    iBinder = SafeParcelReader.t(parcel, v);
                    break;
                case 5:
                    z3 = SafeParcelReader.o(parcel, v);
                    break;
                default:
                    SafeParcelReader.x(parcel, v);
                    break;
            }
        }
        SafeParcelReader.n(parcel, y);
        // Argument order follows the constructor, not the ids: flag 5 comes last, after the
        // binder.
        return new zzj(str, z, z2, iBinder, z3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
