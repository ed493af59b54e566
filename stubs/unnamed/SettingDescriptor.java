// Compile-time stand-in for a library type that the leftover TelemetryClient uses: a named, versioned feature of the service.
package unnamed;

import com.google.android.gms.common.Feature;

public class SettingDescriptor extends Feature {
    public SettingDescriptor(String name, long version) {
        super(name, version);
    }
}
