/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded Parcel. The object header gives
 * the position where the object ends, and the loop reads fields until it reaches that position.
 * Each field is dispatched by the id in the low 16 bits of its header: ids 1 to 5 fill an int, two
 * booleans and two more ints, and any other id is skipped. Fields missing from the parcel keep
 * their defaults of 0 or false, and the values go to the constructor in id order.
 */
package app.telemetry.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
        boolean secondFlag = false;
        int version = 0;
        int secondValue = 0;
        boolean firstFlag = false;
        int firstValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                continue;
            case 2:
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
                continue;
            case 3:
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
                continue;
            case 4:
                firstValue = SafeParcelReader.readInt(parcel, header);
                continue;
            case 5:
                secondValue = SafeParcelReader.readInt(parcel, header);
                continue;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // ensureAtEnd fails unless the read position is exactly end, which catches a field whose
        // length ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
