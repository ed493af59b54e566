// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the ads cache service's answer; an empty one carries nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheResponse implements Parcelable {
    public static final Parcelable.Creator<CacheResponse> CREATOR = new Parcelable.Creator<CacheResponse>() {
        @Override
        public CacheResponse createFromParcel(Parcel source) {
            return new CacheResponse();
        }

        @Override
        public CacheResponse[] newArray(int size) {
            return new CacheResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
