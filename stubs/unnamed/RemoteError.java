// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an error sent to a service's client.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteError implements Parcelable {
    public final String message;
    public final int code;

    public RemoteError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
    }
}
