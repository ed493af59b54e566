/*
 * Copies five captured values into the Android Bundle handed to apply; the four strings go through
 * AdErrors.putIfNotEmpty and the timeout is written directly.
 */
package unnamed;

import android.os.Bundle;

public final class BundleParams implements hu3 {
    @Override
    public final void apply(Object params) {
        // An argument that is not a Bundle fails here with ClassCastException.
        Bundle bundle = (Bundle)params;
        AdErrors.putIfNotEmpty("", bundle, this.keyA);
        AdErrors.putIfNotEmpty("", bundle, this.keyB);
        AdErrors.putIfNotEmpty("", bundle, this.keyC);
        AdErrors.putIfNotEmpty("apm_id_origin", bundle, this.originId);
        Long timeout = this.timeout;
        // A null timeout leaves its key out of the bundle; unboxing it would throw.
        if(timeout != null) {
            bundle.putLong("sai_timeout", ((long)timeout));
        }
    }

    public final String keyA;
    public final String keyB;
    public final String keyC;
    public final String originId;
    public final Long timeout;

    public BundleParams(String keyA, String keyB, String keyC, String originId, Long timeout) {
        super();
        this.keyA = keyA;
        this.keyB = keyB;
        this.keyC = keyC;
        this.originId = originId;
        this.timeout = timeout;
    }
}
