// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: checks a package's signing certificates.
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.List;

public final class PackageSignatures {
    private PackageSignatures() {
    }

    /**
     * The callback gets the package name when one of the package's signers is one of the
     * certificates, and "" otherwise.
     */
    public static void verify(PackageManager packageManager, String packageName, List<?> certificates, StringCallback callback) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        Signature[] signers = info.signingInfo == null ? new Signature[0] : info.signingInfo.getApkContentsSigners();
        for (Signature signer : signers) {
            for (Object certificate : certificates) {
                try {
                    if (Arrays.equals(signer.toByteArray(), ((Certificate) certificate).getEncoded())) {
                        callback.onResult(packageName);
                        return;
                    }
                } catch (CertificateEncodingException ignored) {
                }
            }
        }
        callback.onResult("");
    }
}
