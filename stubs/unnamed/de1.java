// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a request sent over a binder.
package unnamed;

import android.os.Parcelable;

public abstract class de1 implements Parcelable {
}
