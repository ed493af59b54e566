/*
 * Wraps one object in `wrapped` and exposes it through many small interfaces: loaders and
 * fetchers, content builders, byte sources, menu and insets callbacks, Retrofit callbacks,
 * collectable sources and remote result listeners. A constructor picks an integer `type` and
 * stores the matching object, and most interface methods then cast `wrapped` to the class they
 * need. Calling a method that does not fit the stored object therefore fails with
 * ClassCastException. Only the Retrofit callbacks read `type` after construction, to pick among
 * future, settings, notification and premium-plan handling. The companion keeps one lazily built
 * instance, guarded by the class lock, which `setPublisherOption` also takes.
 */
package unnamed

import android.animation.Animator
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Tasks

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.studio.wahgames.DownloadsActivity
import com.studio.wahgames.MainActivity
import com.studio.wahgames.NotificationsActivity
import com.studio.wahgames.PremiumActivity
import com.studio.wahgames.R
import com.studio.wahgames.models.AppNotification
import com.studio.wahgames.models.AppSettings
import com.studio.wahgames.models.NotificationListResponse
import com.studio.wahgames.models.SubscriptionPlansResponse

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * `type` is fixed at construction, while `wrapped` is a var so that secondary constructors can
 * pass null to the primary constructor and fill it in their bodies.
 */
class ServiceWrapper<T>(@JvmField val type: Int, @JvmField var wrapped: Any?) : LoaderFactory, FetcherFactory,
    ValueNotifier, ContentDataBuilder, ByteSource, MenuSelectionCallback, ValueSupplier, ApplyInsetsListener,
    Unwrappable, CancelListener, SuccessCallback, Callback<T>, CollectableSource, RemoteResultListener {
    /**
     * With code 9 `wrapped` holds a deque, with 21 an insertion-ordered map that `register`
     * expects, and with 26 a concurrent map. Code 19 leaves `wrapped` null, and any other code
     * gets a MultiFactory built from two info factories.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            9 -> wrapped = ArrayDeque<Any?>()
            21 -> wrapped = LinkedHashMap<Any?, Any?>()
            26 -> {
                wrapped = ConcurrentHashMap<Any?, Any?>()
                AtomicInteger(0)
            }

            19 -> {}
            else -> {
                // The generated factory is listed before the shared `emptyFactory`, and both go to
                // MultiFactory under code 22.
                val factories = arrayOf<InfoFactory>(GeneratedInfoFactory.instance, emptyFactory)
                wrapped = MultiFactory(22, factories)
            }
        }
    }

    /**
     * Code 12 binds the context, 18 opens the app-id preferences with a restore check, and any
     * other code, 0 from `getInstance` included, reuses the shared AdsPreferenceStore.
     */
    constructor(context: Context, type: Int) : this(type, null) {
        wrapped = when (type) {
            12 -> ContextBinding(false, context)
            18 -> {
                val sharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                val sToBeExcludedFromBackup =
                    File(ContextDirs.noBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
                // The marker file sits under the no-backup directory. When the marker is missing
                // but the preferences hold entries, the code logs that the app was restored and
                // wipes the old state, so this clearing happens only when the marker is first
                // created.
                if (!sToBeExcludedFromBackup.exists()) {
                    try {
                        if (sToBeExcludedFromBackup.createNewFile()) {
                            // Each access locks this wrapper separately, so the emptiness read and
                            // the clear are two critical sections, not one.
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                // `commit` writes synchronously, so the cleared state is on disk
                                // before the preferences are returned.
                                synchronized(this) { sharedPreferences.edit().clear().commit() }
                            }
                        }
                    } catch (e: IOException) {
                        // Level 3 is Log.DEBUG, so the failure is logged only when debug logging
                        // is enabled for this tag.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d(
                                "FirebaseMessaging",
                                "Error creating file in no backup dir: " + e.message,
                            )
                        }
                    }
                }
                // The preferences become `wrapped` whether or not the marker could be created; an
                // IOException only skips the restore check.
                sharedPreferences
            }

            else -> {
                // This lazy singleton check takes no lock itself; `getInstance` reaches it while
                // holding the class lock.
                if (AdsPreferenceStore.instance == null) {
                    AdsPreferenceStore.instance = AdsPreferenceStore(context, 1)
                }
                AdsPreferenceStore.instance
            }
        }
    }

    /**
     * Code 25 stores the Task from `Tasks.call`, which runs the ContextCallable on the given
     * executor.
     */
    constructor(context: Context, executor: Executor) : this(25, Tasks.call(executor, ContextCallable(1, context)))

    /**
     * Storing a slice fixes index 0 at the buffer's current position. For example, a buffer with
     * position 100 and limit 500 gives a slice whose capacity, and so `size()`, is 400.
     */
    constructor(buffer: ByteBuffer) : this(24, buffer.slice())

    /**
     * Code 27 rejects a null session at once with NullPointerException, so `forwardEvent` can
     * dereference it later.
     */
    constructor(session: ClientSession) : this(27, Objects.requireNonNull(session))

    /**
     * Code 28 stores the callback that `onResult` sends events to.
     */
    constructor(owner: RequestOwner, callback: RemoteCallback, options: RequestOptions) : this(28, callback)

    /**
     * Code 6 stores a platform ContentInfo builder, which the `setLinkUri`, `setFlags`,
     * `setExtras` and `build` methods all modify in place.
     */
    constructor(data: ClipData, flags: Int) : this(6, ContentInfoHelper.newBuilder(data, flags))

    /**
     * Expects code-19 style use with an AssetManager in `wrapped`, and passes this wrapper as the
     * loader's factory.
     */
    override fun createLoader(registry: LoaderArgs): kq0 {
        return AssetPathLoader(wrapped as AssetManager, 0, this)
    }

    override fun notifyValue(value: Int) {
        (wrapped as NotifierTarget).notifyValue(value)
    }

    override fun notifyDone() {
        (wrapped as NotifierTarget).notifyDone()
    }

    /**
     * Capacity of the stored slice, not the remaining bytes, so reading it does not depend on the
     * buffer's current position.
     */
    override fun size(): Long {
        return (wrapped as ByteBuffer).capacity().toLong()
    }

    override fun setLinkUri(imageUri: Uri?) {
        ContentInfoHelper.setLinkUri(wrapped as ContentInfo.Builder, imageUri)
    }

    override fun build(): ContentData {
        return ContentData(PlatformContentData((wrapped as ContentInfo.Builder).build()))
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(wrapped as ContentInfo.Builder, flags)
    }

    override fun teardown() {
    }

    /**
     * Handles bottom navigation taps for MainActivity; a null listener in `wrapped` means nothing
     * is handled.
     */
    override fun onItemSelected(menu: ActionMenu?, menuItem: MenuItem?): Boolean {
        // The real listener set on the BottomNavigationView (a NavSelectionHandler) hands the item here as wrapped.
        val bottomNavigationViewListener = wrapped as NavigationBarView.OnItemSelectedListener?
        if (bottomNavigationViewListener == null) {
            // Without a listener there is no activity to navigate, so the tap is reported as
            // unhandled.
            return false
        }
        val mainActivity = (bottomNavigationViewListener as NavSelectionHandler).activity
        // A null menu item throws NullPointerException here.
        val itemId: Int = menuItem!!.itemId
        if (itemId == R.id.nav_home) {
            mainActivity.showHome()
        } else if (itemId == R.id.nav_search) {
            // Tab 1 is search; the adapter is emptied and a prompt shown until the user searches.
            mainActivity.currentTab = 1
            mainActivity.titleView.setText("Search Games")
            mainActivity.searchLayout.setVisibility(View.VISIBLE)
            mainActivity.searchInput.setVisibility(View.VISIBLE)
            mainActivity.searchFilters.setVisibility(View.VISIBLE)
            mainActivity.gameAdapter.setItems(null)
            mainActivity.updateContent(null, "Search for games", false)
        } else if (itemId == R.id.nav_downloads) {
            // Downloads opens its own activity; the posted NavResetTask with 0 runs after this
            // callback returns, and only these two activity-launching branches return true.
            mainActivity.startActivity(Intent(mainActivity, DownloadsActivity::class.java))
            mainActivity.bottomNavigation.post(NavResetTask(mainActivity, 0))
            return true
        } else if (itemId == R.id.nav_favorites) {
            mainActivity.showFavorites()
        } else if (itemId == R.id.nav_subscription) {
            mainActivity.startActivity(Intent(mainActivity, PremiumActivity::class.java))
            mainActivity.bottomNavigation.post(NavResetTask(mainActivity, 1))
            return true
        }
        // Home, search, favorites and unknown ids all end here with false, even when a screen was
        // switched.
        return false
    }

    /**
     * Feeds `size` bytes from `position` of the stored buffer to every digest.
     */
    override fun feedDigests(digests: Array<MessageDigest>, position: Long, size: Int) {
        val source = wrapped as ByteBuffer
        // Limit and position of the shared buffer are changed under its own lock, so concurrent
        // callers cannot interleave their window settings before slicing.
        val buffer = synchronized(source) {
            // Example: position 10 and size 4 set limit 14 and position 10, and the slice covers
            // bytes 10 to 13.
            val start = position.toInt()
            (source as Buffer).limit(start + size)
            (source as Buffer).position(start)
            source.slice()
        }
        for (digest in digests) {
            (buffer as Buffer).position(0)
            digest.update(buffer)
        }
    }

    /**
     * `wrapped` must be a ValuePair whose first part is a ScopeComponent and second a
     * ConfigComponent; both are passed to `rs`.
     */
    override fun get(): Any {
        val pair = wrapped as ValuePair
        return rs(pair.first as ScopeComponent, pair.second as ConfigComponent)
    }

    /**
     * Does not use `wrapped`; each fetcher is built from its arguments with flag 0.
     */
    override fun buildFetcher(manager: AssetManager, path: String): AssetFetcher {
        return AssetFileFetcher(manager, path, 0)
    }

    /**
     * Keeps an action-mode bar below the status bar and manages a status guard view over the
     * status bar area, then removes the top inset when the guard covers it.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        var insets = insets
        // `statusBarHeight` keeps the incoming top inset, while `statusBarHeight2` may be zeroed
        // below; a difference between them triggers rebuilding the insets.
        val statusBarHeight = insets.insetTop()
        val context = (wrapped as CompatDelegate).context
        var statusBarHeight2 = insets.insetTop()
        var isStatusBarVisible = false
        val actionModeView = (wrapped as CompatDelegate).actionModeView
        // Only a shown action-mode view with margin layout params is adjusted; otherwise the guard
        // stays hidden.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams =
                (wrapped as CompatDelegate).actionModeView.getLayoutParams() as ViewGroup.MarginLayoutParams
            val isShown = (wrapped as CompatDelegate).actionModeView.isShown()
            var insetsChanged = false
            if (isShown) {
                // Both rectangles are allocated once and reused on later inset passes.
                if ((wrapped as CompatDelegate).tempRect1 == null) {
                    (wrapped as CompatDelegate).tempRect1 = Rect()
                    (wrapped as CompatDelegate).tempRect2 = Rect()
                }
                val tempRect1 = (wrapped as CompatDelegate).tempRect1
                val tempRect2 = (wrapped as CompatDelegate).tempRect2
                tempRect1.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom())
                val subDecor = (wrapped as CompatDelegate).subDecor
                // The reflective method may be missing; then, or if invoking it fails, `tempRect1`
                // keeps the raw system window insets.
                val computeFitSystemWindows = ViewReflection.computeFitSystemWindows
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(subDecor, tempRect1, tempRect2)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val topInset = tempRect1.top
                val leftInset = tempRect1.left
                val rightInset = tempRect1.right
                // Root insets supply the guard's side margins; with no root insets both are 0.
                val rootInsets = RootInsetsHelper.getRootInsets((wrapped as CompatDelegate).subDecor)
                val currentLeft = if (rootInsets == null) 0 else rootInsets.insetLeft()
                val currentRight = if (rootInsets == null) 0 else rootInsets.insetRight()
                // Margins are written only on change, so `setLayoutParams` and the relayout it
                // causes happen only when needed.
                if (layoutParams.topMargin != topInset || layoutParams.leftMargin != leftInset
                    || layoutParams.rightMargin != rightInset
                ) {
                    layoutParams.topMargin = topInset
                    layoutParams.leftMargin = leftInset
                    layoutParams.rightMargin = rightInset
                    insetsChanged = true
                }
                // The guard is created once, when a positive top inset first appears. Gravity 51
                // is TOP|LEFT, width -1 is MATCH_PARENT and height equals the action-mode top
                // margin; it starts GONE.
                if (topInset > 0 && (wrapped as CompatDelegate).statusGuard == null) {
                    (wrapped as CompatDelegate).statusGuard = View(context)
                    (wrapped as CompatDelegate).statusGuard.setVisibility(View.GONE)
                    val lp = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    lp.leftMargin = currentLeft
                    lp.rightMargin = currentRight
                    (wrapped as CompatDelegate).subDecor.addView((wrapped as CompatDelegate).statusGuard, -1, lp)
                } else if ((wrapped as CompatDelegate).statusGuard != null) {
                    val guardParams =
                        (wrapped as CompatDelegate).statusGuard.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // Later passes resize the existing guard only when its height or side margins
                    // differ.
                    if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != currentLeft || guardParams.rightMargin != currentRight) {
                        guardParams.height = layoutParams.topMargin
                        guardParams.leftMargin = currentLeft
                        guardParams.rightMargin = currentRight
                        (wrapped as CompatDelegate).statusGuard.setLayoutParams(guardParams)
                    }
                }
                // From here the guard's existence decides visibility; it is shown at the next
                // check below.
                isStatusBarVisible = (wrapped as CompatDelegate).statusGuard != null
                if (isStatusBarVisible && (wrapped as CompatDelegate).statusGuard.getVisibility() != View.VISIBLE) {
                    // Bit 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which selects the light guard
                    // color; coloring happens only while the guard is not yet visible.
                    val color = if ((SystemUiHelper.systemUiVisibility((wrapped as CompatDelegate).statusGuard) and
                            0x2000) != 0
                    ) ColorHelper.getColor(
                        context,
                        R.color.abc_decor_view_status_guard_light
                    ) else ColorHelper.getColor(
                        context,
                        R.color.abc_decor_view_status_guard
                    )
                    (wrapped as CompatDelegate).statusGuard.setBackgroundColor(color)
                }
                // When the action mode does not overlay content and the guard covers the status
                // bar, the top inset is consumed. Example: with top inset 63 and `tempRect1.top`
                // left at 63, the guard is 63 high and the returned insets get top 0.
                if (!(wrapped as CompatDelegate).overlayActionMode && isStatusBarVisible) {
                    statusBarHeight2 = 0
                }
            } else if (layoutParams.topMargin != 0) {
                // A hidden action-mode view loses any top margin it had.
                layoutParams.topMargin = 0
                insetsChanged = true
            }
            if (insetsChanged) {
                (wrapped as CompatDelegate).actionModeView.setLayoutParams(layoutParams)
            }
        }
        // Outside the shown-action-mode path `isStatusBarVisible` is still false, so the guard is
        // hidden.
        if ((wrapped as CompatDelegate).statusGuard != null) {
            (wrapped as CompatDelegate).statusGuard.setVisibility(if (isStatusBarVisible) View.VISIBLE else View.GONE)
        }
        // The insets are rebuilt only when the top was consumed; left, right and bottom are copied
        // unchanged.
        if (statusBarHeight != statusBarHeight2) {
            val builder: InsetsBuilder
            val leftInset = insets.insetLeft()
            val rightInset = insets.insetRight()
            val bottomInset = insets.insetBottom()
            // The builder class is picked by API level: 30 and up, 29, or the base builder below
            // that.
            if (Build.VERSION.SDK_INT >= 30) {
                builder = InsetsBuilderApi30(insets)
            } else {
                builder = if (Build.VERSION.SDK_INT >= 29) {
                    InsetsBuilderApi29(insets)
                } else {
                    InsetsBuilderBase(insets)
                }
            }
            builder.setSystemWindowInsets(EdgeInsets.of(leftInset, statusBarHeight2, rightInset, bottomInset))
            insets = builder.build()
        }
        // When a platform form exists, the view's own handling runs. If that returns equal insets,
        // the local object is returned as is; otherwise the result is wrapped again for this view.
        val windowInsets = insets.toPlatform()
        if (windowInsets != null) {
            val dispatchedInsets = InsetsDispatcher.onApplyWindowInsets(view, windowInsets)
            if (dispatchedInsets.equals(windowInsets)) {
                return insets
            }
            insets = WindowInsetsData.fromPlatform(dispatchedInsets, view)
        }
        return insets
    }

    override fun onModeChange(menu: ActionMenu?) {
    }

    fun refreshController() {
        (wrapped as ControllerHost).controller.refresh()
    }

    /**
     * Gives the raw stored object whatever the type code.
     */
    override fun unwrap(): Any? {
        return wrapped
    }

    /**
     * Schedules an appearance: a changed position becomes a move animation, otherwise the item
     * fades in from alpha 0 as a pending addition.
     */
    fun processAppeared(
        holder: RecyclerView.ViewHolder,
        preInfo: ItemPosition?,
        postInfo: ItemPosition
    ) {
        val recyclerView = wrapped as RecyclerViewInternals
        // The holder stays unrecyclable while its animation is pending.
        holder.setIsRecyclable(false)
        val animator = recyclerView.L as ListItemAnimator
        val started: Boolean
        // Only a known previous position that differs in left or top counts as a move; a null
        // `preInfo` always takes the fade-in path.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.setAlpha(0.0f)
            animator.pendingAdditions.add(holder)
            started = true
        }
        // `T()` is called only when the animator reports a queued animation; a queued addition
        // always counts.
        if (started) {
            recyclerView.T()
        }
    }

    /**
     * Schedules a disappearance: a moved, non-removed item animates to its target, while a removed
     * or unmoved item is queued for removal.
     */
    fun processDisappeared(
        holder: RecyclerView.ViewHolder,
        from: ItemPosition,
        to: ItemPosition?
    ) {
        val recyclerView = wrapped as RecyclerViewInternals
        recyclerView.c.l(holder)
        recyclerView.f(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.L as ListItemAnimator
        val fromLeft = from.left
        val fromTop = from.top
        val itemView = holder.itemView
        // With no target info the item's current bounds are the target. Example: `from.top` 100
        // with the view at top 300 gives a move from 100 to 300.
        val toLeft = if (to == null) itemView.left else to.left
        val toTop = if (to == null) itemView.top else to.top
        val started: Boolean
        // Removed items never take the move path, even when their coordinates changed.
        if (!(holder.itemView.layoutParams as RecyclerView.LayoutParams).isItemRemoved && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is laid out at the target first, so the move animation runs from the old
            // offset back to zero.
            itemView.layout(toLeft, toTop, itemView.width + toLeft, itemView.height + toTop)
            started = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            started = true
        }
        if (started) {
            recyclerView.T()
        }
    }

    /**
     * Converts the event and sends it through the stored RemoteCallback; a RemoteException is only
     * logged, with an empty message.
     */
    override fun onResult(event: ResultEvent) {
        try {
            (wrapped as RemoteCallback).send(event.toRemote())
        } catch (e: RemoteException) {
            AdLog.logThrowable("", e)
        }
    }

    /**
     * `Animator.end` jumps the stored animator to its end values and fires its end callbacks.
     */
    override fun onCancel() {
        (wrapped as Animator).end()
    }

    override fun onSuccess(value: Any?): Any? {
        throw ClassCastException()
    }

    /**
     * Dispatches on `type`: 5 completes a future, 13 applies app settings, 14 fills notifications,
     * and any other code loads premium plans.
     */
    override fun onResponse(call: Call<T>?, response: Response<T>) {
        when (type) {
            // A non-2xx response completes the future with HttpException instead of a body.
            5 -> {
                val successful = response.isSuccessful()
                val future = wrapped as CompletableFuture<Any?>
                if (successful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }

            13 -> {
                val activity = wrapped as MainActivity
                val settings = response.body() as AppSettings?
                activity.appSettings = settings
                // The support URL is preferred, then the other URL field, then an empty string
                // when the field or the body is missing.
                Config.openUrl(
                    activity,
                    if (settings != null) Config.orDefault(
                        settings.telegramSupportUrl,
                        Config.orDefault(settings.telegramUrl, "")
                    ) else ""
                )
            }

            // A null body is shown as an empty list, and the empty text appears only when the list
            // has no items.
            14 -> {
                val activity = wrapped as NotificationsActivity
                val result = response.body() as NotificationListResponse?
                val list: List<AppNotification> = if (result == null) ArrayList() else result.safeResults()
                activity.adapter.setItems(list)
                activity.emptyText.setText(R.string.notifications_empty)
                activity.emptyText.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
            }

            else -> {
                // Updates the shared `plans` list in place; it is cleared first, so failed or
                // empty responses leave it empty.
                val activity = wrapped as PremiumActivity
                activity.progressBar.setVisibility(View.GONE)
                val result = response.body() as SubscriptionPlansResponse?
                val list = activity.plans
                list.clear()
                if (response.isSuccessful() && result != null) {
                    // With subscriptions turned off, the cached plans are dropped and the method
                    // returns early, so no billing query runs.
                    if (!result.subscriptionEnabled) {
                        activity.getSharedPreferences("premium_plans_cache", 0)
                            .edit()
                            .remove("plans_json")
                            .apply()
                        activity.plansAdapter.setPlans(list)
                        activity.updatePremiumStatus()
                        activity.setMessage("Premium is currently unavailable.")
                        return
                    }
                    list.addAll(result.safeResults())
                    // The plans JSON is cached only when the response has at least one plan, so an
                    // empty response never overwrites a good cache.
                    if (!list.isEmpty()) {
                        activity.getSharedPreferences("premium_plans_cache", 0)
                            .edit()
                            .putString("plans_json", PremiumActivity.jsonParser.toJson(result))
                            .apply()
                    }
                    val activeProductId = result.activeProductId
                    // A non-empty product id from the response replaces the stored one. Premium is
                    // saved as true if either the response or the stored flag says so, so this
                    // path never clears a stored true.
                    AdErrors.savePremiumState(
                        activity,
                        if (activeProductId != null && !activeProductId.isEmpty()) result.activeProductId
                        else AdErrors.activeProductId(activity),
                        result.premium || AdErrors.premiumPrefs(activity).getBoolean("is_premium", false)
                    )
                    val planAdapter = activity.plansAdapter
                    // The active plan is read back from the saved preferences rather than the
                    // response, so it reflects the merged state.
                    val premium = AdErrors.premiumPrefs(activity).getBoolean("is_premium", false)
                    planAdapter.setActivePlan(AdErrors.activeProductId(activity), premium)
                }
                activity.plansAdapter.setPlans(list)
                activity.updatePremiumStatus()
                val listener = activity.billingManager
                if (listener != null) {
                    listener.querySubscriptions(list)
                }
                // Unsuccessful responses and empty results both end with this message.
                if (list.isEmpty()) {
                    activity.setMessage("No subscription plans available.")
                }
            }
        }
    }

    /**
     * The failure path mirrors `onResponse` by type code.
     */
    override fun onFailure(call: Call<T>?, error: Throwable?) {
        when (type) {
            // A null error is passed straight to `completeExceptionally`.
            5 -> (wrapped as CompletableFuture<Any?>).completeExceptionally(error)
            13 -> Config.showToast(wrapped as MainActivity, "Support link not available")
            14 -> {
                val activity = wrapped as NotificationsActivity
                activity.adapter.setItems(null)
                activity.emptyText.setText("Notifications could not load")
                activity.emptyText.setVisibility(View.VISIBLE)
            }

            else -> {
                val activity = wrapped as PremiumActivity
                activity.progressBar.setVisibility(View.GONE)
                // When cached plans load, no fallback or toast follows.
                if (!activity.loadCachedPlans()) {
                    val list = activity.plans
                    // Default plans with ids 1, 2 and 3 are added only when the list is empty, so
                    // existing plans are kept.
                    if (list.isEmpty()) {
                        list.add(
                            PremiumActivity.createPlan(1, "wah_premium_monthly", "Monthly", "Best for trying premium", "Monthly")
                        )
                        list.add(
                            PremiumActivity.createPlan(
                                2,
                                "wah_premium_quarterly",
                                "Quarterly",
                                "Save with 3 months access",
                                "Popular"
                            )
                        )
                        list.add(
                            PremiumActivity.createPlan(
                                3,
                                "wah_premium_yearly",
                                "Yearly",
                                "Best value for regular players",
                                "Best Value"
                            )
                        )
                        activity.plansAdapter.setPlans(list)
                        val listener = activity.billingManager
                        if (listener != null) {
                            listener.querySubscriptions(list)
                        }
                    }
                    // This toast appears whenever the cache could not be loaded, even if plans
                    // were already listed.
                    Config.showToast(activity, "No internet connection")
                }
            }
        }
    }

    override fun setExtras(extras: Bundle) {
        ContentInfoHelper.setExtras(wrapped as ContentInfo.Builder, extras)
    }

    /**
     * The stored suspend block runs with a CheckedCollector wrapping the caller's collector and
     * this coroutine's context as its receiver.
     */
    override suspend fun collect(collector: ValueCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (wrapped as suspend ValueCollector.() -> Unit).invoke(checkedCollector)
        } finally {
            // Runs after normal completion, failure or cancellation alike, so intercepted state is
            // always released.
            checkedCollector.releaseIntercepted()
        }
    }

    /**
     * Caches the entry under its first timestamp in the map stored for code 21.
     */
    fun register(entry: TimedEntry) {
        val timestamps = entry.timestamps
        // Entries without timestamps are dropped.
        if (timestamps.size > 0) {
            val cachedEntries = wrapped as LinkedHashMap<Any?, Any?>
            // The first entry for a timestamp wins; later duplicates are ignored and insertion
            // order is kept.
            if (!cachedEntries.containsKey(timestamps[0])) {
                cachedEntries.put(timestamps[0], entry)
            }
        }
    }

    /**
     * Takes the same class lock as `getInstance`, so updates from different callers do not
     * interleave.
     */
    fun setPublisherOption(enabled: Boolean) {
        synchronized(ServiceWrapper::class.java) {
            val store = wrapped as AdsPreferenceStore
            store.putBoolean(enabled, "paidv2_publisher_option")
            // Turning the option off also removes the four stored id and creation-time values.
            if (!enabled) {
                store.remove("paidv2_creation_time")
                store.remove("paidv2_id")
                store.remove("vendor_scoped_gpid_v2_id")
                store.remove("vendor_scoped_gpid_v2_creation_time")
            }
        }
    }

    /**
     * Walks tag-length descriptors in the pair's byte array and builds caption formats from tag
     * 134; without such a tag the stored list is returned.
     */
    fun parseCaptionFormats(pair: ValuePair): List<*>? {
        val reader = ByteReader(pair.second as ByteArray)
        var list = wrapped as List<*>?
        while (reader.bytesLeft() > 0) {
            val descriptorTag = reader.readUnsignedByte()
            val descriptorLength = reader.readUnsignedByte()
            // The next descriptor's start is fixed before the body is read, so the loop stays
            // aligned however much of the body is consumed. Example: a tag and length 10 read from
            // offset 0 give next position 12.
            val nextPosition = reader.position + descriptorLength
            // Each tag-134 descriptor replaces the list with a fresh one, so only the last one
            // survives.
            if (descriptorTag == 134) {
                val formats = ArrayList<Any?>()
                list = formats
                // Only the low 5 bits hold the service count, so at most 31 entries are read.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                // Each entry describes one CEA-608 or CEA-708 caption service.
                for (i in 0 until serviceCount) {
                    val language = reader.readString(3, StandardCharsets.UTF_8)
                    val typeByte = reader.readUnsignedByte()
                    // Bit 0x80 picks CEA-708. Example: type byte 0xC5 is digital with channel 0xC5
                    // and 0x3F, which is 5.
                    val isDigital = (typeByte and 0x80) != 0
                    val accessibilityChannel: Int
                    val mimeType: String
                    if (isDigital) {
                        accessibilityChannel = typeByte and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        // CEA-608 services always get channel 1.
                        accessibilityChannel = 1
                    }
                    val flags = reader.readUnsignedByte().toByte()
                    // One byte after the flags is skipped and not used.
                    reader.skipBytes(1)
                    // Only digital services carry initialization data: a single byte 1 when flag
                    // bit 0x40 is set, else 0.
                    val initializationData: List<ByteArray>? = if (isDigital) {
                        Collections.singletonList(
                            if ((flags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        null
                    }
                    val builder = TrackFormatBuilder()
                    builder.setMimeType(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = accessibilityChannel
                    builder.initializationData = initializationData
                    formats.add(TrackFormat(builder))
                }
            }
            // Jumps to the next descriptor whatever the tag was.
            reader.setPosition(nextPosition)
        }
        return list
    }

    /**
     * Forwards to the listener of the session stored for code 27.
     */
    override fun forwardEvent() {
        (wrapped as ClientSession).listener.handle()
    }

    companion object {
        /**
         * Set only by `getInstance`.
         */
        @JvmField
        var instance: ServiceWrapper<*>? = null

        /**
         * Shared by every instance built by the default branch of the type-code constructor.
         */
        @JvmField
        val emptyFactory = EmptyInfoFactory()

        /**
         * Builds the instance once with code 0, which stores the shared AdsPreferenceStore, and
         * returns it for every later context.
         */
        @JvmStatic
        fun getInstance(context: Context): ServiceWrapper<*> {
            synchronized(ServiceWrapper::class.java) {
                if (instance == null) {
                    instance = ServiceWrapper<Any?>(context, 0)
                }
                return instance!!
            }
        }
    }
}
