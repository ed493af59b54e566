package unnamed;

import android.content.ContextWrapper;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Callbacks by kind; activity is the screen (kind 5: the application). Kind 5: the messaging
 * token, registered with the backend.
 */
public final class StorageHolder implements OnSuccessListener<Object> {
    public final int kind;
    public final Object activity;

    public StorageHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 5:
                Analytics.registerDeviceToken((ContextWrapper) activity, (String) result);
                return;
            default:
                return;
        }
    }
}
