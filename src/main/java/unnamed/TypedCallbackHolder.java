/*
 * Routes one object through many unrelated callback interfaces, with the integer type deciding
 * what target is and so which methods may be called on the holder. Service binding keeps a
 * ConcurrentHashMap of connections: bindServiceInternal records an entry and unbindService later
 * looks it up and removes it. Retrofit responses settle a CompletableFuture for type 7, fill a
 * details screen for type 10 and refresh a settings screen for any other type. The remaining
 * methods delegate to a WebView provider factory, a menu host, an insets layout or an SEI reader,
 * pool cleared items in a deque, hand out named AtomicReferences, merge an atomically held state,
 * and peek ID3 tags ahead of MPEG audio.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.SettingsActivity;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.Game;
import com.studio.wahgames.models.GameImage;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.SavedGame;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * One holder serves many callback roles. type, fixed at construction, decides what target holds,
 * and each method casts target to what it needs, so calling a method meant for another type throws
 * ClassCastException. Only createLoader, onResponse, onFailure and toString branch on type.
 */
public class TypedCallbackHolder implements LoaderFactory, retrofit2.Callback, RemoteCall, ActivityResultCallback, MenuPresenter.Callback, fo, UriSourceFactory, WebViewProviderFactory, OnApplyWindowInsetsListener, SeiConsumer, z11, xf4, cj4 {
    /**
     * Created lazily by getInstance under the class lock; it uses type 0, which the one-argument
     * constructor's default case leaves with a null target.
     */
    public static TypedCallbackHolder instance;
    /**
     * Published through double-checked locking in getSharedInstance; volatile makes a thread that
     * sees a non-null value also see its fully built ConcurrentHashMap, the map that
     * bindServiceInternal and unbindService cast target to.
     */
    public static volatile TypedCallbackHolder sharedInstance;
    public static final k41 DEFAULT_STATE = new k41(0, 0, 0, false, false);
    /**
     * Guards only the creation of sharedInstance; the first, unlocked check in getSharedInstance
     * does not take it.
     */
    public static final Object LOCK = new Object();
    /**
     * Second element of the entry array the constructor wraps for type 2, shared by every type 2
     * holder.
     */
    public static final rb4 DEFAULT_ENTRY = new rb4(0);
    /**
     * Fixed for the holder's life; the one-argument constructor builds target from it, and callers
     * must pair it with the methods whose cast matches that target.
     */
    public final int type;
    /**
     * Public and mutable, though no method in this class reassigns it.
     */
    public Object target;

    /**
     * Only types 1, 2, 3, 6, 9, 25 and 28 get a target here; any other type leaves it null. For
     * example new TypedCallbackHolder(7) would make onResponse call complete on null and throw
     * NullPointerException, so such types must use the two-argument constructor.
     */
    public TypedCallbackHolder(int type) {
        this.type = type;
        switch (type) {
            case 1:
                // Maps each tracked ServiceConnection to itself; bindServiceInternal adds entries
                // and unbindService looks them up and removes them.
                this.target = new ConcurrentHashMap<>();
                return;
            case 2: {
                qg4[] entries = {ux.o, DEFAULT_ENTRY};
                bq2 value = new bq2(20, entries);
                this.target = value;
                return;
            }
            case 3:
                // Picks the provider class by API level, 26 and above getting the Api26 variant
                // and anything older the Api19 one; both receive this holder, whose
                // createNodeInfo, findFocusNode and performAction answer null, null and false.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new AccessibilityNodeProviderApi26(this);
                } else {
                    this.target = new AccessibilityNodeProviderApi19(this);
                }
                return;
            case 6: {
                // Starts empty and serves as the pool that release offers cleared h80 items to;
                // ArrayDeque grows as needed, so capacity 0 sets no limit.
                this.target = new ArrayDeque<>(0);
                return;
            }
            case 9:
                // Initial state for getState and updateState; updateState lets any incoming value
                // replace a state equal to di1.b.
                this.target = new za1(di1.b);
                return;
            case 25:
                // Scratch buffer for peekId3Data: the first read fills these 10 bytes, one
                // header's length, and the sliding search writes past them only after A(20) has
                // been called.
                this.target = new ParsableByteArray(10);
                return;
            case 28:
                // Name-to-AtomicReference table for getReference, touched only under the holder's
                // monitor.
                this.target = new HashMap<>();
                return;
            default:
                return;
        }
    }

    /**
     * Takes a caller-supplied target that must match type, for example a CompletableFuture for 7,
     * a DetailsActivity for 10, Resources for 19 or a ContentResolver for openContentSource.
     */
    public TypedCallbackHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public TypedCallbackHolder(boolean z) {
        this.type = 5;
        this.target = new AtomicBoolean(z);
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single holder and every later
     * call returns that same object.
     */
    public static synchronized TypedCallbackHolder getInstance() {
        if (instance == null) {
            instance = new TypedCallbackHolder(0);
        }
        return instance;
    }

    /**
     * Checks once without locking and again under LOCK, so only the first callers contend; the
     * field is read into a local once so the checked and returned references are the same.
     */
    public static TypedCallbackHolder getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (LOCK) {
                if (sharedInstance == null) {
                    sharedInstance = new TypedCallbackHolder(1);
                }
            }
        }
        TypedCallbackHolder holder = sharedInstance;
        Preconditions.checkNotNull(holder);
        return holder;
    }

    @Override
    public kq0 createLoader(LoaderArgs factory) {
        switch (this.type) {
            case 19:
                // Type 19 builds StreamLoader from the Resources target and the factory's
                // Uri-to-ParcelFileDescriptor loader. Every other type returns NullLoader over this
                // holder.
                return new StreamLoader((Resources) this.target, factory.b(Uri.class, ParcelFileDescriptor.class));
            default:
                return new NullLoader(this);
        }
    }

    /**
     * Labels the caller with the context's class name, used only in the duplicate-binding warning,
     * and passes no executor, so bindServiceInternal takes the three-argument Context.bindService
     * path.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, null);
    }

    /**
     * Sends target to the remote service as a one-way binder call and then completes the task with
     * null, so the task reports success once transact returns, not when the service has handled
     * the request.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        try {
            oc service = (kt1) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
            ls1 proxy = (gt1) service.t();
            de1 request = (de1) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.c);
            // Writes a 0 or 1 presence marker before the request, so a null target still produces
            // a well-formed parcel the other side can read.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with flags 1, IBinder.FLAG_ONEWAY, and a null reply parcel:
                // the call does not wait for the service.
                proxy.b.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally so the pooled parcel is returned even when transact throws.
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Rethrows any failure, checked RemoteException included, without wrapping; the task
            // is then left uncompleted by this method.
            throw sneakyThrow(th);
        }
    }

    /**
     * Passes the closing menu to the host's checkCloseActionMenu; allMenusAreClosing is not used.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((MenuBuilderHost) this.target).checkCloseActionMenu(menu);
    }

    /**
     * Returns null for every virtualViewId, so this holder describes no virtual node.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * The WebView factory methods all delegate to a WebViewProviderFactoryBoundaryInterface
     * target; createWebView, getProfileStore and getStatics pass the raw result with its expected
     * interface to me.g and cast what comes back, while g returns the feature array as is.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        return (WebViewProviderBoundaryInterface) me.g(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(view));
    }

    @Override
    public Object d(Object value) {
        x31 input = (x31) value;
        return Optional.ofNullable(((fo) this.target).d(input));
    }

    /**
     * Returns null for every focus type.
     */
    public AccessibilityNodeInfoCompat findFocusNode(int focus) {
        return null;
    }

    /**
     * Each call removes at most one entry, the head of fragmentManager.w; if pollFirst finds
     * nothing the result is only logged, and a request whose recorded who is unknown to c.k is
     * logged as well.
     */
    @Override
    public void onActivityResult(Object result) {
        Map map = (Map) result;
        FragmentHostManager fragmentManager = (FragmentHostManager) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        LaunchedFragmentInfo request = (LaunchedFragmentInfo) fragmentManager.w.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String fragmentWho = request.a;
        if (fragmentManager.c.k(fragmentWho) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
        }
    }

    @Override
    public String[] g() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) me.g(ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) me.g(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Reads the stored value through za1.e and reports the h85.b marker as null, so callers never
     * see the marker itself.
     */
    public xa1 getState() {
        za1 state = (za1) this.target;
        al4 none = h85.b;
        Object current = za1.e.get(state);
        return (xa1) (current == none ? null : current);
    }

    /**
     * Returns the insets untouched when they equal the ones already stored in layout.n, so
     * repeated dispatches of the same insets cause no relayout; otherwise it stores them and
     * requests layout, and the insets are returned unchanged either way.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsLayout layout = (InsetsLayout) this.target;
        if (!ObjectsCompat.equals(layout.n, insets)) {
            layout.n = insets;
            // layout.o is true only for a positive top system inset, and the view skips drawing
            // only when there is no top inset and no background. Example: a top inset of 24 gives
            // o true and setWillNotDraw(false); a top of 0 with a null background gives
            // setWillNotDraw(true).
            boolean drawsInsetBackground = insets.getSystemWindowInsetTop() > 0;
            layout.o = drawsInsetBackground;
            layout.setWillNotDraw(!drawsInsetBackground && layout.getBackground() == null);
            if (!insets.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && insets.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public void consume(long timestamp, ParsableByteArray buffer) {
        // Hands the SEI payload and its timestamp to CeaUtil.consume, which writes to the outputs
        // array the SeiReader target holds.
        CeaUtil.consume(timestamp, buffer, ((SeiReader) this.target).outputs);
    }

    /**
     * Reports every action as not performed.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Locks the target before calling y1, as r does, so updates from n and messages from r reach
     * one target's y1 one at a time.
     */
    @Override
    public void n(Object value) {
        p listeners = (nd3) this.target;
        af2 update = (af2) value;
        synchronized (listeners) {
            listeners.y1(new bq2(6, update));
        }
    }

    /**
     * Clears b and c before pooling so an idle item in the deque holds neither value; synchronized
     * because ArrayDeque itself is not. item must not be null, or the first assignment throws.
     */
    public synchronized void release(h80 item) {
        item.b = null;
        item.c = null;
        ((ArrayDeque) this.target).offer(item);
    }

    /**
     * Type 7 completes the CompletableFuture, and type 10 fills DetailsActivity. Every other type
     * treats target as SettingsActivity.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.type) {
            case 7:
                ((CompletableFuture) this.target).complete(response);
                return;
            case 10: {
                // The loading shimmer is stopped and hidden first, on both the success and the
                // error path below.
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                detailsActivity.shimmerContainer.clearAnimation();
                detailsActivity.shimmerContainer.setAlpha(1.0f);
                detailsActivity.shimmerContainer.setVisibility(View.GONE);
                // Only a successful response with a non-null body fills the screen and returns; a
                // failed status or an empty body falls through to the error view after this block.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        detailsActivity.game = (Game) body;
                        detailsActivity.scrollContent.setVisibility(View.VISIBLE);
                        detailsActivity.titleText.setText(detailsActivity.game.displayTitle());
                        Float averageRating = detailsActivity.game.averageRating;
                        // A missing rating shows 0 stars and "0.0"; otherwise it is formatted to
                        // one decimal with Locale.US so the separator is always a dot, e.g. 3.67
                        // becomes "3.7".
                        float rating = averageRating == null ? 0.0f : averageRating.floatValue();
                        String ratingText = averageRating == null ? "0.0" : String.format(Locale.US, "%.1f", averageRating);
                        detailsActivity.ratingBar.setRating(rating);
                        detailsActivity.ratingValue.setText(ratingText);
                        detailsActivity.rateValue.setText(ratingText);
                        detailsActivity.sizeValue.setText(Config.orDefault(detailsActivity.game.size, "N/A"));
                        detailsActivity.yearValue.setText(Config.orDefault(detailsActivity.game.year, "N/A"));
                        int totalDownloads = detailsActivity.game.totalDownloads;
                        // Falls back to views when totalDownloads is 0 or negative, e.g. 0
                        // downloads and 1200 views shows formatCount(1200).
                        detailsActivity.downloadsValue.setText(DetailsActivity.formatCount(totalDownloads <= 0 ? detailsActivity.game.views : totalDownloads));
                        detailsActivity.publisherText.setText(Config.orDefault(detailsActivity.game.region, "N/A"));
                        detailsActivity.premiumBadge.setText("Premium");
                        // The badge is visible only if the game is premium, settings have loaded
                        // and subscriptions are enabled; a null settings object hides it.
                        detailsActivity.premiumBadge.setVisibility((!detailsActivity.game.premium || detailsActivity.settings == null || !detailsActivity.settings.subscriptionEnabled) ? View.GONE : View.VISIBLE);
                        // Chips are cleared first so loading the details again does not duplicate
                        // them.
                        detailsActivity.categoriesLayout.removeAllViews();
                        // Null genres are skipped; with no genre list at all a single chip shows
                        // the region with "Game" as the fallback, and the emulator chip, when
                        // present, always comes last.
                        if (detailsActivity.game.genres != null && !detailsActivity.game.genres.isEmpty()) {
                            for (Game.Genre genre : detailsActivity.game.genres) {
                                if (genre != null) {
                                    detailsActivity.addCategoryChip(genre.name);
                                }
                            }
                        } else {
                            detailsActivity.addCategoryChip(Config.orDefault(detailsActivity.game.region, "Game"));
                        }
                        Emulator emulator = detailsActivity.game.emulator;
                        if (emulator != null) {
                            detailsActivity.addCategoryChip(emulator.displayName());
                        }
                        // Each load restarts collapsed at three lines; the See More toggle appears
                        // only for text longer than 150 characters, so 150 characters hide it and
                        // 151 show it.
                        detailsActivity.descriptionExpanded = false;
                        String description = Config.orDefault(detailsActivity.game.description, "No description available.");
                        detailsActivity.descriptionText.setText(description);
                        detailsActivity.descriptionText.setMaxLines(3);
                        detailsActivity.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                        detailsActivity.descriptionToggle.setText("See More");
                        detailsActivity.descriptionToggle.setVisibility(description.length() > 150 ? View.VISIBLE : View.GONE);
                        String videoUrl = detailsActivity.game.videoUrl;
                        // A video URL that is null or only whitespace hides the card; the preview
                        // shows the game's best image, not a frame of the video.
                        boolean hasVideo = videoUrl != null && !videoUrl.trim().isEmpty();
                        detailsActivity.videoCard.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                        if (hasVideo) {
                            com.bumptech.glide.Glide.with(detailsActivity).load(detailsActivity.game.bestImage()).centerCrop().dontAnimate().into(detailsActivity.gameplayPreview);
                        }
                        // The ad slot is hidden and any earlier request cancelled and dropped
                        // before a new ad config fetch is queued, so a request from a previous
                        // load cannot keep running after this one.
                        View view = detailsActivity.nativeAdView;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                            CancelableRequest pendingRequest = detailsActivity.pendingRequest;
                            if (pendingRequest != null) {
                                pendingRequest.cancel();
                                detailsActivity.pendingRequest = null;
                            }
                            AdManager adManager = AdManager.instance;
                            DetailsAdCallback adCallback = new DetailsAdCallback(detailsActivity);
                            ApiClient.get().getAdConfig().enqueue(new AdConfigCallback(adManager, detailsActivity, adCallback, 2));
                        }
                        // Each adapter's list is cleared and refilled in place and then notified,
                        // so the card is hidden and the list empty when the game has no images;
                        // related games are handled the same way below.
                        List<GameImage> imageList = detailsActivity.game.images;
                        boolean hasImages = imageList != null && !imageList.isEmpty();
                        detailsActivity.imagesCard.setVisibility(hasImages ? View.VISIBLE : View.GONE);
                        GameListAdapter imagesAdapter = detailsActivity.imagesAdapter;
                        List<GameImage> images = hasImages ? detailsActivity.game.images : null;
                        ArrayList imageItems = imagesAdapter.items;
                        imageItems.clear();
                        if (images != null) {
                            imageItems.addAll(images);
                        }
                        imagesAdapter.notifyDataSetChanged();
                        List<GameListItem> relatedList = detailsActivity.game.relatedGames;
                        boolean hasRelated = relatedList != null && !relatedList.isEmpty();
                        detailsActivity.relatedGamesCard.setVisibility(hasRelated ? View.VISIBLE : View.GONE);
                        GameListAdapter relatedAdapter = detailsActivity.relatedAdapter;
                        List<GameListItem> relatedGames = hasRelated ? detailsActivity.game.relatedGames : null;
                        ArrayList relatedItems = relatedAdapter.items;
                        relatedItems.clear();
                        if (relatedGames != null) {
                            relatedItems.addAll(relatedGames);
                        }
                        relatedAdapter.notifyDataSetChanged();
                        detailsActivity.bindHowToPlaySection();
                        detailsActivity.updateFavoriteIcon();
                        ViewAnimations.resetAnimation(detailsActivity.coverImage);
                        detailsActivity.resetDownloadButton();
                        TextView platformBadge = detailsActivity.platformBadge;
                        // The platform badge uses the trimmed emulator name in upper case with
                        // Locale.US, e.g. " gba " gives "GBA"; a null or blank name leaves "GAME".
                        String emulatorName = detailsActivity.getEmulatorName();
                        String platform = "GAME";
                        if (emulatorName != null) {
                            String trimmed = emulatorName.trim();
                            if (!trimmed.isEmpty()) {
                                platform = trimmed.toUpperCase(Locale.US);
                            }
                        }
                        platformBadge.setText(platform);
                        // Cover and blurred background both load the same best image.
                        com.bumptech.glide.Glide.with(detailsActivity).load(detailsActivity.game.bestImage()).centerCrop().dontAnimate().into(detailsActivity.coverImage);
                        com.bumptech.glide.Glide.with(detailsActivity).load(detailsActivity.game.bestImage()).centerCrop().dontAnimate().into(detailsActivity.backgroundBlurImage);
                        DownloadManager downloadManager = detailsActivity.downloadManager;
                        int gameId = detailsActivity.game.id;
                        // Runs after resetDownloadButton, so a saved download found by game id
                        // overrides the reset state, while a game with none keeps the reset
                        // button.
                        SavedGame savedGame = ((GameDatabase) downloadManager.database).findSavedGame(gameId);
                        if (savedGame != null) {
                            detailsActivity.updateDownloadState(savedGame);
                        }
                        // Logged only on the successful path, after every view has been filled.
                        HashMap params = new HashMap();
                        params.put("game_id", detailsActivity.game.id);
                        params.put("title", detailsActivity.game.displayTitle());
                        params.put("emulator", detailsActivity.getEmulatorName());
                        Analytics.logEvent(detailsActivity, "game_details_loaded", params);
                        ViewAnimations.fadeIn(detailsActivity.scrollContent);
                        return;
                    }
                }
                // Reached for a non-2xx status or a null body; the same text goes to the error
                // view and to a toast.
                detailsActivity.scrollContent.setVisibility(View.GONE);
                detailsActivity.errorContainer.setVisibility(View.VISIBLE);
                detailsActivity.errorMessage.setText("Game details could not be loaded");
                Config.showToast(detailsActivity, "Game details could not be loaded");
                return;
            }
            default:
                // Any type other than 7 and 10 stores the settings and refreshes the social links
                // only on success with a body; otherwise the existing settings stay and nothing is
                // refreshed.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        SettingsActivity settingsActivity = (SettingsActivity) this.target;
                        settingsActivity.settings = (AppSettings) body;
                        SettingsActivity.updateSocialLinks(settingsActivity);
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        switch (this.type) {
            case 7:
                ((CompletableFuture) this.target).completeExceptionally(error);
                return;
            case 10: {
                // Every failure, whatever its cause, is reported as no internet connection.
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                detailsActivity.shimmerContainer.clearAnimation();
                detailsActivity.shimmerContainer.setAlpha(1.0f);
                detailsActivity.shimmerContainer.setVisibility(View.GONE);
                detailsActivity.scrollContent.setVisibility(View.GONE);
                detailsActivity.errorContainer.setVisibility(View.VISIBLE);
                detailsActivity.errorMessage.setText("No internet connection");
                Config.showToast(detailsActivity, "No internet connection");
                return;
            }
            default:
                // Refreshes the social links from whatever settings the activity already holds,
                // since no new settings arrived.
                SettingsActivity.updateSocialLinks((SettingsActivity) this.target);
                return;
        }
    }

    @Override
    public void r(Throwable error) {
        // Locked like n; getMessage may return null, and that null is passed into the pl4
        // unchanged.
        p listeners = (nd3) this.target;
        String message = error.getMessage();
        synchronized (listeners) {
            listeners.y1(new pl4(message, 3));
        }
    }

    @Override
    public ContentSourceRef openContentSource(Uri uri) {
        // Creates a fresh ContentSource for each uri, all sharing the one ContentResolver target.
        return new ContentSource((ContentResolver) this.target, uri, 0);
    }

    /**
     * Merges value into the atomically held state: read, decide, then store only if no other
     * thread changed the state in between.
     */
    public void updateState(xa1 value) {
        za1 state = (za1) this.target;
        Object replacement;
        Object current;
        // Retries until the merged state is stored atomically.
        do {
            replacement = h85.b;
            current = za1.e.get(state);
            if (current == replacement) {
                current = null;
            }
            xa1 merged = (xa1) current;
            // A uz0 state, or one equal to di1.b, is replaced outright; a wq is replaced only by a
            // value with a larger a, e.g. 5 over 3 but not 3 over 3; a q20 is kept; any other
            // state throws cl.
            if (!(merged instanceof uz0) && !Intrinsics.areEqual(merged, di1.b)) {
                if (!(merged instanceof wq)) {
                    if (!(merged instanceof q20)) {
                        throw new cl();
                    }
                } else if (value.a > merged.a) {
                    merged = value;
                }
            } else {
                merged = value;
            }
            // A null read stands for the h85.b marker, so it is turned back into the marker before
            // the compare, which must see what is actually stored.
            if (current == null) {
                current = replacement;
            }
            // When the existing state is kept, the compare-and-set writes the same object back,
            // which still fails and retries if another thread got in first.
            if (merged != null) {
                replacement = merged;
            }
        } while (!state.a(current, replacement));
    }

    @Override
    public String toString() {
        // Type 21 appends the target as fragment=... inside braces; every other type uses Object's
        // default text.
        switch (this.type) {
            case 21:
                return super.toString() + "{fragment=" + (vc1) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * A tracked, non-ag5 connection is unbound and its entry removed in finally, so the entry goes
     * even if unbinding throws something uncaught; untracked or ag5 connections are unbound
     * directly. Unbinding twice does no harm: the second call finds no entry, and its
     * IllegalArgumentException, IllegalStateException or NoSuchElementException is swallowed.
     */
    public void unbindService(Context context, ServiceConnection connection) {
        ConcurrentHashMap connections = (ConcurrentHashMap) this.target;
        if (!(connection instanceof ag5) && connections.containsKey(connection)) {
            try {
                ServiceConnection tracked = (ServiceConnection) connections.get(connection);
                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    // The service is already unbound.
                }
            } finally {
                connections.remove(connection);
            }
            return;
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // The service is already unbound.
        }
    }

    /**
     * Creates the reference on first request and returns that same object for the key afterwards;
     * locking the holder makes two threads asking for a new key share one reference. A HashMap
     * target also accepts a null key.
     */
    public AtomicReference getReference(String key) {
        synchronized (this) {
            HashMap references = (HashMap) this.target;
            if (!references.containsKey(key)) {
                references.put(key, new AtomicReference<>());
            }
            return (AtomicReference) ((HashMap) this.target).get(key);
        }
    }

    /**
     * Decodes ID3 tags until one yields metadata and passes over later ones by their size,
     * stopping once MpegAudioUtil.getFrameSize does not return -1 or the slide limit is passed.
     * peekedBytes totals every tag found, and both the EOF exit and the normal exit call input.f()
     * and then input.I1(peekedBytes) before returning.
     */
    public MediaMetadata peekId3Data(PeekableInput input, Id3FramePredicate framePredicate, int maxSearchBytes) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.target;
        int peekedBytes = 0;
        MediaMetadata metadata = null;
        while (true) {
            int searched = 0;
            while (true) {
                // The window is ten bytes at offset searched % 10 in the scratch array: the first
                // pass reads all 10, later steps read one byte at offset plus 9, and when the
                // offset wraps to 0 bytes 10..18 move to 0..8. Example: step 9 sees 9..18; step 10
                // copies 10..18 down and reads index 9, giving the next window.
                int offset = searched % 10;
                int frameHeaderSize = 10;
                int position;
                if (offset == 0) {
                    if (searched != 0) {
                        byte[] data = scratch.a;
                        System.arraycopy(data, 10, data, 0, 9);
                    }
                    position = 0;
                } else {
                    position = offset;
                }
                boolean fallbackFrameSizes = true;
                int readLength;
                if (searched == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    byte[] data = scratch.a;
                    offset += 10;
                    input.K1(data, offset - readLength, readLength);
                } catch (EOFException e) {
                    input.f();
                    input.I1(peekedBytes);
                    return metadata;
                }
                scratch.E(position);
                scratch.C(offset);
                // When scratch.B() is below 3 the position and limit go to ha.r and the method
                // returns null, dropping any metadata already decoded.
                if (scratch.B() < 3) {
                    int scratchPosition = scratch.b;
                    int limit = scratch.c;
                    int positionLength = String.valueOf(scratchPosition).length();
                    int limitLength = String.valueOf(limit).length();
                    ha.r(d40.l(new StringBuilder(positionLength + 17 + limitLength), "position=", scratchPosition, ", limit=", limit));
                    return null;
                }
                int tagId = scratch.O();
                scratch.b -= 3;
                int headerStart = scratch.b;
                // A matching identifier means a tag starts at headerStart; totalSize adds the 10
                // header bytes to tagSize, e.g. a size of 1000 counts 1010 bytes in peekedBytes.
                if (tagId == 4801587) {
                    scratch.G(6);
                    int tagSize = scratch.g();
                    int totalSize = tagSize + 10;
                    decode: {
                        // The tag body is peeked and parsed only while no metadata has been
                        // decoded; a tag whose decode fails leaves metadata null, so the next tag
                        // found is tried too, and once metadata exists later tags are skipped with
                        // input.I1(tagSize).
                        if (metadata == null) {
                            byte[] tagData = new byte[totalSize];
                            System.arraycopy(scratch.a, headerStart, tagData, 0, 10);
                            input.K1(tagData, 10, tagSize);
                            ArrayList entries = new ArrayList<>();
                            ParsableByteArray tag = new ParsableByteArray(tagData, totalSize);
                            Id3Header header;
                            parseHeader: {
                                if (tag.B() < 10) {
                                    jd2.s("Id3Decoder", "Data too short to be an ID3 tag");
                                    header = null;
                                } else {
                                    int headerId = tag.O();
                                    if (headerId == 4801587) {
                                        int majorVersion = tag.K();
                                        tag.G(1);
                                        int flags = tag.K();
                                        int framesSize = tag.g();
                                        // Version 2 with bit 0x40 set is rejected. Version 3 with
                                        // 0x40 subtracts the extended size plus 4, while version 4
                                        // subtracts the size alone and 10 more when bit 0x10 is
                                        // set, e.g. framesSize 500 with an extended size of 12 and
                                        // both bits gives 478. Any other version is rejected.
                                        if (majorVersion == 2) {
                                            if ((flags & 0x40) != 0) {
                                                jd2.s("Id3Decoder",
                                                        "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                                header = null;
                                                break parseHeader;
                                            }
                                        } else if (majorVersion == 3) {
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.b();
                                                tag.G(extendedHeaderSize);
                                                framesSize -= extendedHeaderSize + 4;
                                            }
                                        } else {
                                            if (majorVersion != 4) {
                                                int length = String.valueOf(majorVersion).length();
                                                hs1.t(new StringBuilder(length + 46),
                                                        "Skipped ID3 tag with unsupported majorVersion=", majorVersion,
                                                        "Id3Decoder");
                                                header = null;
                                                break parseHeader;
                                            }
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.g();
                                                tag.G(extendedHeaderSize - 4);
                                                framesSize -= extendedHeaderSize;
                                            }
                                            if ((flags & 0x10) != 0) {
                                                framesSize -= 10;
                                            }
                                        }
                                        // The header's unsynchronization flag is honoured only
                                        // below version 4.
                                        boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                        header = new Id3Header(majorVersion, unsynchronized, framesSize);
                                    } else {
                                        jd2.s("Id3Decoder",
                                                "Unexpected first three bytes of ID3 tag header: 0x"
                                                .concat(String.format("%06X", Integer.valueOf(headerId))));
                                        header = null;
                                    }
                                }
                            }
                            if (header != null) {
                                int version = header.a;
                                int framesStart = tag.b;
                                // Version 2 frames are read with 6-byte headers, every later
                                // version with 10.
                                if (version == 2) {
                                    frameHeaderSize = 6;
                                }
                                boolean unsynchronized = header.b;
                                int framesLength = header.c;
                                // Removing unsynchronization can shorten the frames, so the limit
                                // is set from the returned length rather than the header's.
                                if (unsynchronized) {
                                    framesLength = Id3Decoder.removeUnsynchronization(framesLength, tag);
                                }
                                tag.C(framesStart + framesLength);
                                // If validation fails, version 4 gets one more try with fallback
                                // frame sizes, and fallbackFrameSizes then stays true for
                                // decoding; any other failure drops this tag's metadata, though
                                // its bytes are still counted in peekedBytes.
                                if (!Id3Decoder.validateFrames(tag, version, frameHeaderSize, false)) {
                                    if (version != 4 || !Id3Decoder.validateFrames(tag, 4, frameHeaderSize, true)) {
                                        int length = String.valueOf(version).length();
                                        hs1.t(new StringBuilder(length + 45),
                                                "Failed to validate ID3 tag with majorVersion=", version, "Id3Decoder");
                                        metadata = null;
                                        break decode;
                                    }
                                } else {
                                    fallbackFrameSizes = false;
                                }
                                // Frames are decoded while at least one frame header's worth of
                                // bytes remains, and frames for which decodeFrame returns null are
                                // left out.
                                while (tag.B() >= frameHeaderSize) {
                                    Id3Frame frame = Id3Decoder.decodeFrame(version, tag, fallbackFrameSizes, framePredicate);
                                    if (frame != null) {
                                        entries.add(frame);
                                    }
                                }
                                // A tag with no usable frames still yields MediaMetadata with an
                                // empty list, which makes later tags be skipped.
                                metadata = new MediaMetadata(entries);
                            } else {
                                metadata = null;
                            }
                        } else {
                            input.I1(tagSize);
                        }
                    }
                    // Breaking out restarts the search with searched at 0 right after this tag, so
                    // back-to-back tags are all counted and each one resets the slide count.
                    peekedBytes += totalSize;
                    break;
                }
                // When MpegAudioUtil.getFrameSize gives -1 here, the search slides one byte, up to
                // maxSearchBytes steps. Any other result ends the scan.
                if (MpegAudioUtil.getFrameSize(scratch.J()) == -1) {
                    // A(20) is called once, before the first one-byte step, because those steps
                    // write up to index 18.
                    if (searched == 0) {
                        scratch.A(20);
                    }
                    // With maxSearchBytes 0 the first miss ends the scan; otherwise the window
                    // slides until searched exceeds maxSearchBytes.
                    if (++searched <= maxSearchBytes) {
                        continue;
                    }
                }
                input.f();
                input.I1(peekedBytes);
                return metadata;
            }
        }
    }

    /**
     * Forwards the opened submenu to the window callback when one is set, and returns true even
     * when none is.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((MenuBuilderHost) this.target).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Binds after a stopped-package check and, except for ag5 connections, records the connection
     * so unbindService can find it; a failed or throwing bind removes the record, so the map keeps
     * only connections Context.bindService accepted.
     */
    public boolean bindServiceInternal(Context context, String caller, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap connections = (ConcurrentHashMap) this.target;
        ComponentName component = intent.getComponent();
        // Refuses to bind to a service whose package is stopped.
        checkStopped: {
            // Only intents with an explicit component are checked; a package that cannot be found
            // is not treated as stopped, and the bind goes ahead.
            if (component != null) {
                String packageName = component.getPackageName();
                "com.google.android.gms".equals(packageName);
                try {
                    if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) == 0) {
                        break checkStopped;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    break checkStopped;
                }
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bound;
        if (!(connection instanceof ag5)) {
            // putIfAbsent keeps the first registration, so a connection bound twice stays one
            // entry.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller,
                        intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload is used only on API 29 and above with a non-null executor;
                // otherwise the three-argument call runs.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // Removing with both key and value drops the entry only if it still maps to this
                // connection.
                connections.remove(connection, connection);
                throw e;
            }
            if (!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            // ag5 connections bind the same way but are never put in the map, so unbindService
            // sends them straight to Context.unbindService.
            bound = Build.VERSION.SDK_INT >= 29 && executor != null
                    ? context.bindService(intent, flags, executor, connection) : context.bindService(intent, connection, flags);
        }
        return bound;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, leaves this method
     * unchanged; it never returns, and the RuntimeException return type only lets callers write
     * throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
