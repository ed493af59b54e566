/*
 * Client for a telemetry API that submits telemetry data as a write call and returns the resulting
 * Task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends BaseClient {
    /**
     * Built once when the class loads from the API name, a client factory and an Internal
     * instance.
     */
    public static final MultiRoleTask TELEMETRY_API;

    static {
        Internal internal = new Internal(1);
        TelemetryFactory factory = new TelemetryFactory(2);
        TELEMETRY_API = new MultiRoleTask("ClientTelemetry.API", factory, internal);
    }

    public final Task sendTelemetry(TelemetryData data) {
        TelemetryRequest request = new TelemetryRequest();
        request.featureId = 0;
        // The write declares one feature descriptor, is marked not required, and uses feature id
        // 0.
        request.features = new SettingDescriptor[]{TelemetryFeatures.FEATURE};
        request.required = false;
        request.listener = new TypedCallbackHolder(24, data);
        return doWrite(2, new TelemetryRequest(request, request.features, request.required, request.featureId));
    }

    public TelemetryClient(Context context, MultiRoleTask api, ClientSettings clientSettings, ClientListener listener) {
        super(context, api, clientSettings, listener);
    }
}
