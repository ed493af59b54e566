// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a request to the ads cache service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
