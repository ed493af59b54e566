/*
 * Bundles a target, an argument and an opcode so one Runnable class can carry many unrelated
 * posted actions; run() switches on the opcode, casts target and argument to the types that case
 * expects and calls the matching handler. Whoever constructs it must choose the opcode and the two
 * objects together: a mismatched pair fails with ClassCastException only when run() executes, not
 * at construction. Opcodes 0 to 27 each have their own case and every other value, negatives
 * included, reaches the default branch. Each case returns right after its work, so no case falls
 * through into the next.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.WahGamesApp;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.PopupCampaign;

import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction, so a given instance always performs the same action each time it
     * runs.
     */
    public final int opcode;
    /**
     * Receiver of the action; the runtime type it must have depends on opcode, for example
     * AdManager for 0 and 2.
     */
    public final Object target;
    /**
     * Second operand; for case 13 a one-element boolean array, and for case 12 a Holder whose
     * future must be a SettableTask.
     */
    public final Object argument;

    /**
     * Parameter order is target, opcode, argument, unlike MultiArgDispatchRunnable, whose
     * constructor takes the type last.
     */
    public DispatchRunnable(Object target, int opcode, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // =====================================================================
            // AdManager
            // =====================================================================
            case 0: {
                AdManager adManager = (AdManager) target;
                WahGamesApp app = (WahGamesApp) argument;
                // InitTask captures the manager and app so the listener can be queued now and run
                // later.
                InitTask initTask = new InitTask(adManager, app);
                MobileAdsSettingManager adsSettingManager = MobileAdsSettingManager.getInstance();
                // This lock guards the initializing and initialized flags and the pending list, so
                // only one caller can move the flags from idle to initializing.
                synchronized (adsSettingManager.lock) {
                    // Initialization already running: just queue the listener
                    if (adsSettingManager.initializing) {
                        adsSettingManager.pendingCallbacks.add(initTask);
                        // Returning here without entering initMonitor means a second caller never
                        // starts a second initialization.
                        return;
                    }
                    // Already initialized: the pending queue is flushed and the ad config request
                    // is made at once; initTask is never queued on this path.
                    if (adsSettingManager.initialized) {
                        adsSettingManager.flushPending();
                        ApiClient.get().getAdConfig().enqueue(new AdConfigCallback(adManager, app, null, 2));
                        return;
                    }
                    // Set while lock is still held, so callers arriving before initialization ends
                    // take the queue branch above.
                    adsSettingManager.initializing = true;
                    adsSettingManager.pendingCallbacks.add(initTask);
                }
                // The initialization work runs under initMonitor, outside lock, so callers that
                // only queue a listener are not blocked for its whole duration.
                synchronized (adsSettingManager.initMonitor) {
                    try {
                        // If configure leaves service null, setCallback and initialize are skipped
                        // but the rest of this block still runs.
                        adsSettingManager.configure(app);
                        AdService adService = adsSettingManager.service;
                        if (adService != null) {
                            adService.setCallback(new InitCallbackListener(1, adsSettingManager));
                            adsSettingManager.service.initialize(new EmptyParams());
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is only logged; EngineFlags, SDK initialization and
                        // the ad holders below still proceed.
                        AppLog2.error("MobileAdsSettingManager initialization failed", e);
                    }
                    EngineFlags.initialize(app);
                    // Pick where the SDK initialization runs
                    if ((Boolean) BackgroundFlags.bgThreadInit.value() && ((Boolean) SettingsRegistry.instance.flags.get(EngineFlags.backgroundInit)).booleanValue()) {
                        AppLog2.info("Initializing on bg thread");
                        BackgroundExecutors.primary.execute(new InitRunnable(adsSettingManager, 1));
                    } else if (!((Boolean) BackgroundFlags.executorInit.value()).booleanValue() || !((Boolean) SettingsRegistry.instance.flags.get(EngineFlags.backgroundInit)).booleanValue()) {
                        AppLog2.info("Initializing on calling thread");
                        // Runs synchronously on this thread while initMonitor is still held.
                        adsSettingManager.initializeSdk();
                    } else {
                        BackgroundExecutors.secondary.execute(new InitRunnable(adsSettingManager, 0));
                    }
                    // The holders are created after the SDK initialization is dispatched, so on
                    // the executor paths they may exist before that initialization finishes.
                    adsSettingManager.interstitialAd = new AdHolder(app, AdFormat.INTERSTITIAL);
                    adsSettingManager.rewardedAd = new AdHolder(app, AdFormat.REWARDED);
                    adsSettingManager.appOpenAd = new AdHolder(app, AdFormat.APP_OPEN_AD);
                }
                return;
            }
            case 1: {
                ActivityHandler activityHandler = (ActivityHandler) target;
                Activity activity = (Activity) argument;
                activityHandler.handle(activity);
                return;
            }
            case 2: {
                AdManager adManager = (AdManager) target;
                Activity activity = (Activity) argument;
                adManager.attach(activity);
                return;
            }
            // =====================================================================
            // AdLoadCallback
            // =====================================================================
            case 3: {
                AdLoadCallback adLoadCallback = (AdLoadCallback) target;
                Activity activity = (Activity) argument;
                // attach is called on the callback's owner, not on the callback, so owner must be
                // non-null.
                adLoadCallback.owner.attach(activity);
                return;
            }

            // =====================================================================
            // CleanupTask
            // =====================================================================
            case 4: {
                CleanupTask cleanupTask = (CleanupTask) target;
                Runnable delegate = (Runnable) argument;
                try {
                    // The finally block runs cleanup even when the delegate throws; that exception
                    // still propagates out of run() after cleanup.
                    delegate.run();
                } finally {
                    cleanupTask.cleanup();
                }
                return;
            }

            // =====================================================================
            // AppLovinAdServiceImpl
            // =====================================================================
            case 5: {
                // Like cases 6 to 8, 18, 21 to 24, 27 and the default, this only casts both
                // objects and forwards them to a static method of the named class.
                AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) target;
                com.applovin.impl.sdk.ad.b adWrapper = (com.applovin.impl.sdk.ad.b) argument;
                AppLovinAdServiceImpl.e(adLoadListener, adWrapper);
                return;
            }

            // =====================================================================
            // AppLovinAdapterAdViewListener
            // =====================================================================
            case 6: {
                AppLovinAdapterAdViewListener adapterListener = (AppLovinAdapterAdViewListener) target;
                AppLovinAd ad = (AppLovinAd) argument;
                AppLovinAdapterAdViewListener.a(adapterListener, ad);
                return;
            }

            // =====================================================================
            // AppLovinFullscreenActivity
            // =====================================================================
            case 7: {
                AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity) target;
                Long presentationToken = (Long) argument;
                AppLovinFullscreenActivity.e(activity, presentationToken);
                return;
            }
            case 8: {
                AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity) target;
                com.applovin.impl.p2 adView = (com.applovin.impl.p2) argument;
                AppLovinFullscreenActivity.f(activity, adView);
                return;
            }

            // =====================================================================
            // LazyProvider
            // =====================================================================
            case 9: {
                LazyProvider provider = (LazyProvider) target;
                Supplier value = (Supplier) argument;
                // When value still equals the UNSET sentinel, the pending handler is taken and
                // cleared and the new supplier stored in one synchronized step.
                if (provider.value == LazyProvider.UNSET) {
                    PendingHandler pending;
                    synchronized (provider) {
                        pending = provider.pending;
                        provider.pending = null;
                        provider.value = value;
                    }
                    // getClass() on the captured handler throws NullPointerException when pending
                    // was null; otherwise it has no effect.
                    pending.getClass();
                    return;
                }
                // A second call after value is set is reported through StateChecks.fail and leaves
                // the stored supplier unchanged.
                StateChecks.fail("provide() can be called only once.");
                return;
            }

            // =====================================================================
            // ListHolder
            // =====================================================================
            case 10: {
                ListHolder holder = (ListHolder) target;
                Supplier value = (Supplier) argument;
                // While value is null the supplier itself is queued in pending without calling
                // get(); once value exists, get() is called at once under the holder lock and its
                // result appended. For example, two suppliers posted before value is set add two
                // unevaluated entries to pending.
                synchronized (holder) {
                    if (holder.value == null) {
                        holder.pending.add(value);
                    } else {
                        holder.value.add(value.get());
                    }
                }
                return;
            }

            // =====================================================================
            // ThreadPriorityTask
            // =====================================================================
            case 11: {
                ThreadPriorityTask priorityTask = (ThreadPriorityTask) target;
                Runnable delegate = (Runnable) argument;
                // Priority and policy apply to whatever thread executes this runnable and stay in
                // effect after delegate.run() returns; a null policy leaves the current StrictMode
                // policy unchanged.
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy policy = priorityTask.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                delegate.run();
                return;
            }

            case 12: {
                Callable callable = (Callable) target;
                Holder holder = (Holder) argument;
                // holder.future must be a SettableTask; the callable's result, or any Exception it
                // throws, completes it, while an Error escapes run() and leaves the task
                // incomplete.
                TaskCompleter taskCompleter = (SettableTask) holder.future;
                try {
                    Object callableResult = callable.call();
                    taskCompleter.complete(callableResult);
                    return;
                } catch (Exception exception) {
                    taskCompleter.completeExceptionally(exception);
                    return;
                }
            }

            // =====================================================================
            // DetailsActivity
            // =====================================================================
            case 13: {
                DetailsActivity detailsActivity = (DetailsActivity) target;
                boolean[] earned = (boolean[]) argument;
                // earned[0] is read when this runs, not when the runnable was built, so a value
                // written into the array in between is the one that counts.
                if (earned[0]) {
                    detailsActivity.startDownload();
                } else {
                    Config.showToast(detailsActivity, "Watch the full ad to unlock the download.");
                }
                return;
            }

            // =====================================================================
            // IntentHandler
            // =====================================================================
            case 14: {
                IntentHandler intentHandler = (IntentHandler) target;
                Intent intent = (Intent) argument;
                intentHandler.handleIntent(intent);
                return;
            }

            // =====================================================================
            // MainActivity
            // =====================================================================
            case 15: {
                MainActivity mainActivity = (MainActivity) target;
                PopupCampaign campaign = (PopupCampaign) argument;
                // The click is tracked before the campaign's target is opened, using its id, then
                // its action type, URL and game id.
                Analytics.trackNotificationClick(mainActivity, campaign.id);
                Analytics.openTarget(mainActivity, campaign.actionType, campaign.actionUrl, campaign.gameId);
                return;
            }

            // =====================================================================
            // FirebaseMessaging
            // =====================================================================
            case 16: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // Tasks.await blocks the current thread until getToken() completes; any
                    // exception from it, including a failed token task, is set on the source
                    // instead of leaving it pending.
                    taskCompletionSource.setResult(com.google.android.gms.tasks.Tasks.await(messaging.getToken()));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }
            case 17: {
                TokenSource tokenSource = (TokenSource) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // Same pattern as case 16, but the token comes directly from
                    // TokenSource.getToken() with no await.
                    taskCompletionSource.setResult(tokenSource.getToken());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }

            // =====================================================================
            // ImageViewUtils
            // =====================================================================
            case 18: {
                ImageView imageView = (ImageView) target;
                Bitmap bitmap = (Bitmap) argument;
                ImageViewUtils.b(imageView, bitmap);
                return;
            }

            // =====================================================================
            // JobInfoSchedulerService
            // =====================================================================
            case 19: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParams = (JobParameters) argument;
                // Passing false tells the scheduler the job is done and should not be rescheduled.
                jobService.jobFinished(jobParams, false);
                return;
            }
            // =====================================================================
            // MainActivity
            // =====================================================================
            case 20: {
                Context context = (MainActivity) target;
                GameListItem game = (GameListItem) argument;
                // Only the game's id is passed to DetailsActivity, under the "game_id" extra.
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("game_id", game.id);
                context.startActivity(intent);
                return;
            }

            // =====================================================================
            // MaxFullscreenAdImpl
            // =====================================================================
            case 21: {
                MaxFullscreenAdImpl adImpl = (MaxFullscreenAdImpl) target;
                Long presentationToken = (Long) argument;
                MaxFullscreenAdImpl.o(adImpl, presentationToken);
                return;
            }
            case 22: {
                MaxFullscreenAdImpl.b adListener = (MaxFullscreenAdImpl.b) target;
                MaxAd ad = (MaxAd) argument;
                MaxFullscreenAdImpl.b.c(adListener, ad);
                return;
            }
            case 23: {
                MaxFullscreenAdImpl.b adListener = (MaxFullscreenAdImpl.b) target;
                com.applovin.impl.e3 error = (com.applovin.impl.e3) argument;
                MaxFullscreenAdImpl.b.a(adListener, error);
                return;
            }

            // =====================================================================
            // MediationServiceImpl
            // =====================================================================
            case 24: {
                MediationServiceImpl.b adLoadListener = (MediationServiceImpl.b) target;
                MaxAd ad = (MaxAd) argument;
                MediationServiceImpl.b.a(adLoadListener, ad);
                return;
            }

            // =====================================================================
            // PremiumActivity
            // =====================================================================
            case 25: {
                PremiumActivity premiumActivity = (PremiumActivity) target;
                String msg = (String) argument;
                premiumActivity.progressBar.setVisibility(View.GONE);
                SubscriptionPlanAdapter subscriptionPlanAdapter = premiumActivity.plansAdapter;
                // Premium state comes from the is_premium flag in the wah_premium_state
                // preferences (mode 0, default false), not from msg; msg is only shown as a toast
                // after the plan list and status are refreshed.
                boolean active = premiumActivity.getApplicationContext()
                        .getSharedPreferences("wah_premium_state", 0)
                        .getBoolean("is_premium", false);
                subscriptionPlanAdapter.setActivePlan(AdErrors.activeProductId(premiumActivity), active);
                premiumActivity.updatePremiumStatus();
                Config.showToast(premiumActivity, msg);
                return;
            }

            // =====================================================================
            // ThreadPools
            // =====================================================================
            case 26: {
                ThreadPools threadPools = (ThreadPools) target;
                Typeface typeface = (Typeface) argument;
                threadPools.applyTypeface(typeface);
                return;
            }

            // =====================================================================
            // com.applovin.impl.adview
            // =====================================================================
            case 27: {
                com.applovin.impl.adview.a adView = (com.applovin.impl.adview.a) target;
                MotionEvent touchEvent = (MotionEvent) argument;
                com.applovin.impl.adview.a.a(adView, touchEvent);
                return;
            }
            // Every opcode not listed above lands here, not only 28, and is treated as the adview
            // case with a WebView argument.
            default: {
                com.applovin.impl.adview.a adView = (com.applovin.impl.adview.a) target;
                WebView webView = (WebView) argument;
                com.applovin.impl.adview.a.s(adView, webView);
                return;
            }
        }
    }
}
