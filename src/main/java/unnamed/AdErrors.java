package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The stored premium state ("wah_premium_state": the premium flag and the active Play product
 * id), and small helpers that library leftovers call.
 */
public final class AdErrors {
    private AdErrors() {
    }

    public static SharedPreferences premiumPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("wah_premium_state", Context.MODE_PRIVATE);
    }

    /** The product id of the active plan, or "" when none is stored. */
    public static String activeProductId(Context context) {
        return premiumPrefs(context).getString("active_product_id", "");
    }

    public static void savePremiumState(Context context, String productId, boolean premium) {
        premiumPrefs(context).edit()
                .putString("active_product_id", productId == null ? "" : productId)
                .putBoolean("is_premium", premium)
                .apply();
    }

    /** Puts the value under the key, leaving the bundle unchanged for an empty value. */
    public static void L(String key, Bundle bundle, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /** Logs a failed load and gives no result. */
    public static <T> T B(Throwable error) {
        Log.w("AdErrors", "Load failed", error);
        return null;
    }

    /** The colour list of a resource, with theme attributes resolved against the context. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
