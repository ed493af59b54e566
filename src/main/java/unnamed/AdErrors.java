package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.concurrent.Executor;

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
    public static void putIfNotEmpty(String key, Bundle bundle, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /** Logs a failed load and gives no result. */
    public static <T> T logLoadFailure(Throwable error) {
        Log.w("AdErrors", "Load failed", error);
        return null;
    }

    /** The colour list of a resource, with theme attributes resolved against the context. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /**
     * Once input completes, runs the next step with its value on the executor; the returned result
     * completes with the next step's result, or with the first failure.
     */
    public static ChainedResult transformAsync(TaskWrapper input, LoadCallback next, Executor executor) {
        ChainedResult result = new ChainedResult();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                ((ResultWrapper) next.onSuccess(value)).whenComplete((nextValue, nextError) -> {
                    if (nextError != null) {
                        result.completeExceptionally(nextError);
                    } else {
                        result.complete(nextValue);
                    }
                });
            } catch (RuntimeException e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }

    /** A result that already holds the value. */
    public static ResultWrapper immediateResult(Object value) {
        ChainedResult result = new ChainedResult();
        result.complete(value);
        return result;
    }
}
