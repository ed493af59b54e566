/*
 * Robolectric tests of the premium screen: how it loads plans from a preferences cache and then
 * the server, how its response callback handles failure, disabled and empty answers, and the
 * subscribe and restore flows run against the BillingClient test lists. Each test opens the
 * activity through open(), which blocks in TestBackend.waitFor until the three server product ids
 * are listed and the progress bar is gone. row() forces a layout so that view holders exist before
 * text() reads a row. The @After method empties the static BillingClient lists, so offers and
 * purchases set up by one test are not seen by the next.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.studio.wahgames.models.SubscriptionPlan;
import com.studio.wahgames.models.SubscriptionPlansResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import unnamed.ServiceWrapper;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * The product ids, in this order, that the server answers with; open() and several asserts
     * compare whole lists, so order matters.
     */
    private static final List<String> SERVER_PLANS = List.of("premium_monthly", "premium_quarterly", "premium_yearly");

    @BeforeClass
    public static void backend() {
        // Calls TestBackend.get() once before any test of the class runs; the returned value is
        // not kept, only the call matters here.
        TestBackend.get();
    }

    @After
    public void unpaid() {
        // testProducts and testPurchases are static; clearing them after every test keeps one
        // test's store offers or paid purchases out of the next.
        BillingClient.testProducts.clear();
        BillingClient.testPurchases.clear();
    }

    /** Opens the screen and waits until the stand-in's three plans have replaced what it showed first. */
    private static PremiumActivity open() {
        // setup() runs create, start, resume and visible, and get() returns the live instance that
        // the callers inspect.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Both conditions are needed: the ids can already match while the progress bar is still
        // shown, so it also waits for the bar to be GONE.
        TestBackend.waitFor(() -> SERVER_PLANS.equals(productIds(activity.plans)) && activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Takes List<?> because it reads activity.plans, the adapter's list and a parsed response's
     * results alike; each element is cast to SubscriptionPlan, so any other element type throws
     * ClassCastException.
     */
    private static List<String> productIds(List<?> plans) {
        List<String> ids = new ArrayList<>();
        for (Object plan : plans) {
            ids.add(((SubscriptionPlan) plan).productId);
        }
        return ids;
    }

    /**
     * RecyclerView binds no view holders until it is measured and laid out; an exact 1080 by 4000
     * pass binds every row of a short list. A position outside that height gets null from
     * findViewHolderForAdapterPosition, and itemView would then throw NullPointerException.
     */
    private static View row(PremiumActivity activity, int position) {
        RecyclerView recycler = activity.plansRecycler;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cachedPlansShowFirstThenTheServersPlansReplaceThemAndAreCached() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences cache = app.getSharedPreferences("premium_plans_cache", 0);
        // Seeds the cache with a single plan, old_plan, before the activity exists, so the first
        // list shown can only have come from the cache.
        cache.edit().putString("plans_json", "{\"subscription_enabled\":true,\"results\":[{\"product_id\":\"old_plan\",\"title\":\"Old\"}]}").apply();
        List<String> shownAtCreate = new ArrayList<>();
        // Called right after onCreate, before any answer of the server can reach the main thread.
        ActivityLifecycleCallback created = (activity, stage) -> {
            if (stage == Stage.CREATED) {
                // addAll copies the ids at this moment; keeping a reference to the adapter's list
                // would show its later contents instead.
                shownAtCreate.addAll(productIds(((PremiumActivity) activity).plansAdapter.plans));
            }
        };
        // Registered before open() so that the new activity's CREATED stage is seen, and removed
        // right after it so activities of later tests do not append to the list.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created);
        // Only the monthly product has a store offer, which sets up the price check below: row 0
        // takes the store price and the other rows keep their fallback.
        BillingClient.testProducts.add(new ProductDetails("premium_monthly", "$3.49", "P1M"));

        PremiumActivity activity = open();
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created);
        assertEquals(List.of("old_plan"), shownAtCreate);
        assertEquals(SERVER_PLANS, productIds(activity.plansAdapter.plans));
        // Parses the stored JSON back with the activity's own parser, to show that the server's
        // answer overwrote the seeded old_plan entry.
        SubscriptionPlansResponse cached = PremiumActivity.jsonParser.fromJson(SubscriptionPlansResponse.class, cache.getString("plans_json", ""));
        assertEquals(SERVER_PLANS, productIds(cached.results));
        // The offered product shows the store's recurring price, the others their fallback price.
        TestBackend.waitFor(() -> activity.plansAdapter.productOffers.containsKey("premium_monthly"));
        // The offer's price "$3.49" with period "P1M" is shown as "$3.49 / month".
        assertEquals("$3.49 / month", text(row(activity, 0), R.id.text_plan_price));
        assertEquals("$7.99", text(row(activity, 1), R.id.text_plan_price));
        assertEquals("Popular", text(row(activity, 1), R.id.text_plan_badge));
        // The default is true, so this passes only when is_premium is stored and false.
        assertFalse(activity.getApplicationContext().getSharedPreferences("wah_premium_state", 0).getBoolean("is_premium", true));
    }

    @Test
    public void disabledSubscriptionsClearTheCacheAndNoConnectionFallsBackToTheCacheElseTheBuiltInPlans() {
        PremiumActivity activity = open();
        // Builds a callback on the activity directly, so each step below drives its response
        // handling with a null call and no network request.
        ServiceWrapper<SubscriptionPlansResponse> callback = new ServiceWrapper<>(15, activity);
        SharedPreferences cache = activity.getSharedPreferences("premium_plans_cache", 0);
        // Precondition: open() left the server's plans in the cache, which the first offline step
        // relies on.
        assertTrue(cache.contains("plans_json"));

        // Offline with a cache: the cached plans, and no message.
        callback.onFailure(null, new IOException("offline"));
        assertEquals(SERVER_PLANS, productIds(activity.plans));
        // Null means that no toast at all has appeared in this test so far.
        assertNull(ShadowToast.getTextOfLatestToast());

        SubscriptionPlansResponse disabled = new SubscriptionPlansResponse();
        // An answer with subscriptionEnabled false; the asserts show that it removes plans_json,
        // empties the adapter and shows the unavailable text.
        disabled.subscriptionEnabled = false;
        callback.onResponse(null, Response.success(disabled));
        assertFalse(cache.contains("plans_json"));
        assertEquals(0, activity.plansAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.emptyState.getVisibility());
        assertEquals("Premium is currently unavailable.", activity.emptyText.getText().toString());

        // Offline with no cache and no plans: the three built-in plans.
        callback.onFailure(null, new IOException("offline"));
        // With the cache now cleared, a failure falls back to the three wah_-prefixed plans and,
        // unlike the cached case, shows a toast.
        assertEquals(List.of("wah_premium_monthly", "wah_premium_quarterly", "wah_premium_yearly"), productIds(activity.plans));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // An empty answer says so.
        callback.onResponse(null, Response.success(new SubscriptionPlansResponse()));
        // A default-constructed response carries no plans and so reaches the empty-answer text.
        assertEquals("No subscription plans available.", activity.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyState.getVisibility());

        // Retry asks the server again and shows its plans.
        activity.retryButton.performClick();
        TestBackend.waitFor(() -> SERVER_PLANS.equals(productIds(activity.plans)));
        // The server's plans hide the empty state that the previous step showed.
        assertEquals(View.GONE, activity.emptyState.getVisibility());
    }

    @Test
    public void subscribeAnsweredUnpaidLeavesTheDeviceUnpaid() {
        BillingClient.testProducts.add(new ProductDetails("premium_monthly", "$3.49", "P1M"));
        PremiumActivity activity = open();
        // Row 0 is premium_monthly, the only product with a store offer; row 1 is
        // premium_quarterly, which has none.
        TestBackend.waitFor(() -> activity.plansAdapter.productOffers.containsKey("premium_monthly"));

        // A plan the store does not offer can't be bought.
        row(activity, 1).findViewById(R.id.button_subscribe).performClick();
        // Clicking a plan with no store offer only shows a toast; no purchase flow starts.
        assertEquals("This plan is not active in Play Console yet", ShadowToast.getTextOfLatestToast());

        // testPurchases is empty, so the store's flow ends without a paid purchase.
        row(activity, 0).findViewById(R.id.button_subscribe).performClick();
        TestBackend.waitFor(() -> "The purchase was not completed".equals(ShadowToast.getTextOfLatestToast()));
        // The default is false here, so this passes both when is_premium is missing and when it is
        // false.
        assertFalse(activity.getApplicationContext().getSharedPreferences("wah_premium_state", 0).getBoolean("is_premium", false));
        // Only the prefix is checked; the rest of the state text is not fixed by this test.
        assertTrue(activity.premiumStateText.getText().toString().startsWith("Choose a plan."));

        // Restore finds nothing either.
        activity.findViewById(R.id.text_restore).performClick();
        // testPurchases is still empty, so restore finds nothing.
        TestBackend.waitFor(() -> "No purchases to restore".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPaidPurchaseMakesTheDevicePremiumAndIsPosted() {
        Application app = RuntimeEnvironment.getApplication();
        // Its own device id, so that the stand-in's record of this purchase leaves other tests unpaid.
        app.getSharedPreferences("wahgames_firebase", 0).edit().putString("device_id", "premium-test-device").apply();
        BillingClient.testProducts.add(new ProductDetails("premium_yearly", "$19.99", "P1Y"));
        PremiumActivity activity = open();
        TestBackend.waitFor(() -> activity.plansAdapter.productOffers.containsKey("premium_yearly"));
        // Counts the posts to this path before buying, so the checks below look only at the entry
        // this purchase adds, whatever earlier tests posted.
        int before = TestBackend.get().posts("subscriptions/purchase/").size();
        // The store's purchase flow will end paid.
        BillingClient.testPurchases.add(new Purchase("premium_yearly", "token-yearly"));

        // Row 2 is premium_yearly, the third id in SERVER_PLANS and the product offered above.
        row(activity, 2).findViewById(R.id.button_subscribe).performClick();
        TestBackend.waitFor(() -> "Premium is active".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.getSharedPreferences("wah_premium_state", 0).getBoolean("is_premium", false));
        assertEquals("Premium is active: premium_yearly", activity.premiumStateText.getText().toString());
        // Waits for the count to pass before; the entry at index before is then the first one
        // posted by this purchase.
        TestBackend.waitFor(() -> TestBackend.get().posts("subscriptions/purchase/").size() > before);
        JsonObject body = TestBackend.get().posts("subscriptions/purchase/").get(before);
        assertEquals("premium-test-device", body.get("device_id").getAsString());
        assertEquals("token-yearly", body.get("purchase_token").getAsString());
        // Index 0 is the purchase added above; acknowledged being true shows the screen
        // acknowledged it after the paid result.
        assertTrue(BillingClient.testPurchases.get(0).acknowledged);
        // The bought plan's button changes its label instead of offering to subscribe again.
        assertEquals("Active Plan", text(row(activity, 2), R.id.button_subscribe));
        // Once the server took the purchase, the plans are reloaded with its premium answer.
        SharedPreferences cache = app.getSharedPreferences("premium_plans_cache", 0);
        // The premium flag is matched as raw text inside the cached JSON string.
        TestBackend.waitFor(() -> cache.getString("plans_json", "").contains("\"is_premium\":true"));
    }
}
