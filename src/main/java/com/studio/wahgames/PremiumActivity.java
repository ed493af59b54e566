/*
 * Shows subscription plans and the device's premium state. onCreate shows plans cached in shared
 * preferences first, then requests fresh plans from the API and starts billing through
 * PremiumBillingController; showPlans fills the adapter's product offers by product id, while
 * showError and setMessage report problems. The progress bar, the empty-state block and the plans
 * list share the screen, with setMessage switching between the last two. The premium status text
 * is set in onCreate and again on each resume.
 */
package com.studio.wahgames;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.SubscriptionPlan;
import com.studio.wahgames.models.SubscriptionPlansResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdErrors;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.Config;
import unnamed.InsetsListener;
import unnamed.JsonParser;
import unnamed.PlanPurchaseHandler;
import unnamed.PremiumBillingController;
import unnamed.PremiumClickHandler;
import com.android.billingclient.api.ProductDetails;
import unnamed.ServiceWrapper;
import unnamed.SubscriptionPlanAdapter;
import unnamed.ViewUtils;
import unnamed.WindowInsetsHelper;

public class PremiumActivity extends BaseActivity {
    /**
     * One static parser serves every instance; it reads the cached plans JSON.
     */
    public static final JsonParser jsonParser = new JsonParser();

    public RecyclerView plansRecycler;
    public final ArrayList<SubscriptionPlan> plans = new ArrayList();
    public ProgressBar progressBar;
    public TextView premiumStateText;
    public LinearLayout emptyState;
    public TextView emptyText;
    public TextView retryButton;
    public SubscriptionPlanAdapter plansAdapter;
    public PremiumBillingController billingManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        plansRecycler = (RecyclerView) findViewById(R.id.recycler_plans);
        premiumStateText = (TextView) findViewById(R.id.text_premium_state);
        emptyState = (LinearLayout) findViewById(R.id.empty_state);
        emptyText = (TextView) findViewById(R.id.text_empty);
        retryButton = (TextView) findViewById(R.id.button_retry);
        View rootView = findViewById(R.id.root_premium);
        if (rootView != null) {
            // Converts 18dp to pixels with rounding: at density 2.75, 49.5 + 0.5 gives 50 px.
            int bottomPadding = (int) (18.0F * getResources().getDisplayMetrics().density + 0.5F);
            // The listener gets the view's existing left, top and right padding and the computed
            // bottom padding.
            InsetsListener insetsListener = new InsetsListener(
                this,
                rootView.getPaddingLeft(),
                rootView.getPaddingTop(),
                rootView.getPaddingRight(),
                bottomPadding
            );
            WindowInsetsHelper.setInsetsListener(rootView, insetsListener);
        }
        plansRecycler.setLayoutManager(new LinearLayoutManager(this));
        plansAdapter = new SubscriptionPlanAdapter(new PlanPurchaseHandler(this));
        plansRecycler.setAdapter(plansAdapter);
        findViewById(R.id.button_back).setOnClickListener(new PremiumClickHandler(this, 0));
        findViewById(R.id.text_restore).setOnClickListener(new PremiumClickHandler(this, 1));
        retryButton.setOnClickListener(new PremiumClickHandler(this, 2));
        ViewUtils.makeAccessible(findViewById(R.id.button_back));
        ViewUtils.makeAccessible(findViewById(R.id.text_restore));
        ViewUtils.makeAccessible(retryButton);
        billingManager = new PremiumBillingController(this, this);
        // Mode 0 is MODE_PRIVATE; a missing flag reads as not premium.
        boolean premiumActive = getApplicationContext().getSharedPreferences("wah_premium_state", 0).getBoolean("is_premium", false);
        plansAdapter.setActivePlan(AdErrors.activeProductId(this), premiumActive);
        updatePremiumStatus();
        // Cache first: when it yields plans, the following loadPlans(false) skips the spinner
        // because the list is no longer empty, so stored plans stay visible during the request.
        loadCachedPlans();
        loadPlans(false);
        billingManager.startBilling();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (billingManager != null) {
            billingManager.requestAd(null);
        }
        updatePremiumStatus();
    }

    public final void updatePremiumStatus() {
        if (AdErrors.premiumPrefs(this).getBoolean("is_premium", false)) {
            String label = AdErrors.activeProductId(this);
            premiumStateText.setText(label == null || label.isEmpty() ? "Premium is active on this device." : "Premium is active: " + label);
        } else {
            premiumStateText.setText("Choose a plan. No app login is required; Google Play handles the subscription.");
        }
    }

    /**
     * silent true always shows the spinner; false shows it only when no plans are loaded. Example:
     * after a cache hit with three plans, loadPlans(false) leaves the spinner hidden.
     */
    public final void loadPlans(boolean silent) {
        if (silent || this.plans.isEmpty()) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        // Clears any earlier message so the plans list is visible while the request runs.
        setMessage(null);
        ApiClient.get().getSubscriptionPlans(Analytics.getDeviceId(this))
            .enqueue(new ServiceWrapper(15, this));
    }

    public final void setMessage(String text) {
        // Null, empty or blank text counts as no message: the empty state hides and the list
        // shows; any other text hides the list.
        boolean show = text != null && !text.trim().isEmpty();
        if (emptyState != null) {
            emptyState.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (plansRecycler != null) {
            plansRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        // The text is only written when shown, so hiding keeps the last message in place.
        if (emptyText != null && show) {
            emptyText.setText(text);
        }
    }

    /**
     * Only the spinner and a toast change here; plans already shown stay on screen.
     */
    public final void showError(String message) {
        this.progressBar.setVisibility(View.GONE);
        Config.showToast(this, message);
    }

    public final void showPlans(List<ProductDetails> products) {
        this.progressBar.setVisibility(View.GONE);
        // The map is cleared before refilling, so offers missing from the new product list
        // disappear; null entries are skipped and a repeated product id keeps the last entry.
        HashMap offers = plansAdapter.productOffers;
        offers.clear();
        if (products != null) {
            for (ProductDetails offer : products) {
                if (offer != null) {
                    offers.put(offer.productId, offer);
                }
            }
        }
        plansAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when the cached JSON is non-blank, parses, has subscriptions enabled and
     * contains at least one plan; every other case, including any exception, returns false.
     */
    public final boolean loadCachedPlans() {
        SharedPreferences prefs = getSharedPreferences("premium_plans_cache", MODE_PRIVATE);
        String cached = prefs.getString("plans_json", "");
        if (cached == null || cached.trim().isEmpty()) return false;
        try {
            SubscriptionPlansResponse response = jsonParser.fromJson(SubscriptionPlansResponse.class, cached);
            if (response == null || !response.subscriptionEnabled) return false;
            List<SubscriptionPlan> list = response.safeResults();
            if (list.isEmpty()) return false;
            this.plans.clear();
            this.plans.addAll(list);
            this.plansAdapter.setPlans(this.plans);
            setMessage(null);
            if (billingManager != null) {
                // Product details are requested for the cached plans at once, without waiting for
                // the network list.
                billingManager.querySubscriptions(plans);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fills a plan with the given values plus a fixed "Subscribe" button text and three fixed
     * feature lines.
     */
    public static SubscriptionPlan createPlan(
        int id,
        String productId,
        String title,
        String subtitle,
        String badgeText
    ) {
        SubscriptionPlan plan = new SubscriptionPlan();
        plan.id = id;
        plan.productId = productId;
        plan.title = title;
        plan.subtitle = subtitle;
        plan.badgeText = badgeText;
        plan.buttonText = "Subscribe";
        plan.features = new ArrayList<>();
        plan.features.add("No ads while browsing and downloading");
        plan.features.add("Premium game download access");
        plan.features.add("Priority support from admin");
        return plan;
    }
}
