// Compile-time stand-in for a library type that the leftover TelemetryClient uses: a call to the service, and the builder it is made with.
package unnamed;

public final class TelemetryRequest {
    public int featureId;
    public SettingDescriptor[] features;
    public boolean required;
    /** The remote call to run. */
    public TypedCallbackHolder listener;
    /** The builder this call was made from. */
    public TelemetryRequest builder;

    public TelemetryRequest() {
    }

    public TelemetryRequest(TelemetryRequest builder, SettingDescriptor[] features, boolean required, int featureId) {
        this.builder = builder;
        this.listener = builder.listener;
        this.features = features;
        this.required = required;
        this.featureId = featureId;
    }
}
