package app.telemetry.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzw;

/**
 * Reads field id 1 into the single int passed to zzw. Every other id is skipped, and a missing
 * field leaves 0.
 */
public final class VersionInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((65535 & header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzw(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
