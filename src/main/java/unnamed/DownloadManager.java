/*
 * Combines several unrelated roles in one class, and the constructor used decides what each
 * untyped Object field holds and which methods can work. In the download role, a singleton built
 * from an activity keeps a DownloadTask per game id in a map. It runs downloads and archive
 * extraction on a two-thread pool, saves status changes to GameDatabase and posts change notices
 * to the main thread. Other constructors turn the same fields into a load pipeline guarded by this
 * object's monitor, a cache-service client guarded by the handler lock, drawable-id tables for
 * getTintList, or the parts of an event message. rebuildRoutes and the static helpers cover
 * routes, files and drawable tinting.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.graphics.ColorUtils;

import com.studio.wahgames.R;
import com.studio.wahgames.download.DownloadForegroundService;
import com.studio.wahgames.models.Game;
import com.studio.wahgames.models.SavedGame;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each Object field is cast at use to whatever its constructor stored, so a method only works on
 * an instance built by the constructor that fills the fields it casts.
 */
public final class DownloadManager implements GameLoader {
    /**
     * Set lazily by getInstance and null until its first call.
     */
    public static DownloadManager instance;

    /**
     * GameDatabase in the download role, AdLoader in the load role, the route list for
     * rebuildRoutes, a drawable-id table for getTintList, or the event category string for
     * buildEventMessage.
     */
    public Object database;
    /**
     * Map from game id to DownloadTask in the download role; otherwise the current GameSession,
     * the CacheServiceClient, a drawable-id table, a reward-type string or a route entry,
     * depending on the constructor.
     */
    public Object activeDownloads;
    /**
     * The callback executor (the Scheduler) for loadAd, the bound CacheService for
     * fetchRemoteResult, a drawable-id table, a reward amount or a route entry.
     */
    public Object listeners;
    /**
     * Application Context in the download and cache-service roles, the AdPipeline in the load
     * role, or an objectId Long for event messages.
     */
    public Object appContext;
    /**
     * Main-looper Handler for download notices; in variant 3, the lock that initialize,
     * initializeAdService, release and fetchRemoteResult synchronize on; the monitor name in
     * loadAd; or a route entry or error code.
     */
    public Object handler;
    /**
     * Two-thread pool for downloads and extraction; otherwise a Tracker, a CacheServiceCallback, a
     * drawable-id table, an event name, or the RouteMap that rebuildRoutes replaces.
     */
    public Object executor;

    // Variant 3 sets up the cache service client; any other variant fills the tint resource tables.
    public DownloadManager(int variant) {
        switch (variant) {
            case 3:
                database = null;
                executor = new CacheServiceCallback(6, this);
                // This plain Object serves only as the monitor the cache-service methods lock on.
                handler = new Object();
                return;
            default:
                // getTintList reads the database, activeDownloads and listeners tables through
                // containsId, so those three must stay int arrays in this variant.
                appContext = new int[]{
                        R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha,
                        R.drawable.abc_ab_share_pack_mtrl_alpha
                };
                // Ids in this table get the colorControlNormal theme list from getTintList.
                database = new int[]{
                        R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        R.drawable.abc_seekbar_tick_mark_material,
                        R.drawable.abc_ic_menu_share_mtrl_alpha,
                        R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                        R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                        R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                };
                executor = new int[]{
                        R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha,
                        R.drawable.abc_text_cursor_material,
                        R.drawable.abc_text_select_handle_left_mtrl,
                        R.drawable.abc_text_select_handle_middle_mtrl,
                        R.drawable.abc_text_select_handle_right_mtrl
                };
                handler = new int[]{
                        R.drawable.abc_popup_background_mtrl_mult,
                        R.drawable.abc_cab_background_internal_bg,
                        R.drawable.abc_menu_hardkey_panel_mtrl_mult
                };
                // Ids in this table get the abc_tint_default color list.
                activeDownloads = new int[]{
                        R.drawable.abc_tab_indicator_material,
                        R.drawable.abc_textfield_search_material
                };
                // Ids in this table get the checkable-button color list.
                listeners = new int[]{
                        R.drawable.abc_btn_check_material,
                        R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim,
                        R.drawable.abc_btn_radio_material_anim
                };
                return;
        }
    }

    /**
     * Load role: pipeline, loader, tracker, monitor name and scheduler go into appContext,
     * database, executor, handler and listeners; activeDownloads starts null and later holds the
     * session.
     */
    public DownloadManager(AdPipeline adPipeline, AdLoader adLoader, Tracker tracker,
                           String name, Scheduler scheduler) {
        this.appContext = adPipeline;
        this.database = adLoader;
        this.executor = tracker;
        this.handler = name;
        this.listeners = scheduler;
    }

    @Override
    public Object getLoadedAd() {
        // Returns the last session stored by loadAd or handleResponse, or null before either has
        // run; the read holds the same monitor loadAd holds while storing it.
        GameSession session;
        synchronized (this) {
            session = (GameSession) activeDownloads;
        }
        return session;
    }

    /**
     * Tears down the cache-service connection under the handler lock. It disconnects only while
     * connected or connecting, then drops both the client and the bound service. After that,
     * fetchRemoteResult returns empty responses and initializeAdService can create a new client.
     * Nothing happens when no client exists.
     */
    public void release() {
        synchronized (this.handler) {
            BaseServiceClient serviceConnection = (CacheServiceClient) this.activeDownloads;
            if (serviceConnection != null) {
                if (serviceConnection.isConnected() || ((CacheServiceClient) this.activeDownloads).isConnecting()) {
                    ((CacheServiceClient) this.activeDownloads).disconnect();
                }
                this.activeDownloads = null;
                this.listeners = null;
                // Pushes binder commands still pending on this thread to the kernel right after
                // the connection is dropped.
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Keeps the CPU running during download id even with the screen off; returns null when the
     * power service is unavailable.
     */
    public static PowerManager.WakeLock acquireWakeLock(DownloadManager downloadManager, int id) {
        Context context = (Context) downloadManager.appContext;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (manager == null) return null;
        PowerManager.WakeLock wakeLock = manager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "PSPGamesHub:Download-" + id);
        // Not reference-counted, so a single release frees it however many times acquire was
        // called.
        wakeLock.setReferenceCounted(false);
        // The timeout of 60*60*1000 = 3,600,000 ms lets the lock lapse after one hour even if it
        // is never released.
        wakeLock.acquire(60 * 60 * 1000L);
        return wakeLock;
    }

    /**
     * Linear scan, so an empty table gives false; getTintList uses it to test a drawable id
     * against its resource tables.
     */
    public static boolean containsId(int id, int[] array) {
        for (int i : array) {
            if (i == id) return true;
        }
        return false;
    }

    // Finds the queued route that matches the source's current position, or the fallback when the queue is empty.
    public static RouteEntry findCurrentRoute(RouteSource source, ImmutableLists routes, RouteEntry fallback,
                                              RouteDetails details) {
        // Routes are matched on the key at the current index; an empty table yields a null key,
        // which no route key equals under the usual equals contract.
        RouteTable table = source.getRouteTable();
        int index = source.getCurrentIndex();
        Object key;
        if (table.isEmpty()) {
            key = null;
        } else {
            key = table.getKey(index);
        }
        boolean grouped = source.isGrouped();
        int i = 0;
        if (!grouped && !table.isEmpty()) {
            table.getDetails(index, details, false);
            source.getPosition();
        }
        // The first matching route in queue order wins.
        for (; i < routes.size(); i++) {
            RouteEntry route = (RouteEntry) routes.get(i);
            if (matchesRoute(route, key, source.isGrouped(), source.getGroupIndex(), source.getIndexInGroup())) {
                return route;
            }
        }
        // The fallback is tried only when the queue is empty; a non-empty queue with no match
        // returns null without consulting it.
        if (routes.isEmpty() && fallback != null
                && matchesRoute(fallback, key, source.isGrouped(), source.getGroupIndex(), source.getIndexInGroup())) {
            return fallback;
        }
        return null;
    }

    /**
     * Keys must be equal first. For a grouped source, both group index and index in group must
     * match: a source at group 2, item 0 matches only a route holding 2 and 0. For an ungrouped
     * source, the route must hold -1 in both groupIndex and nextGroupIndex.
     */
    public static boolean matchesRoute(RouteEntry route, Object key, boolean grouped, int groupIndex,
                                       int indexInGroup) {
        if (route.key.equals(key)) {
            int routeGroup = route.groupIndex;
            if (grouped ? routeGroup == groupIndex && route.indexInGroup == indexInGroup
                    : routeGroup == -1 && route.nextGroupIndex == -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ResultWrapper loadAd(ChunkTable reference, Converter first) {
        // Everything below runs under this object's monitor, the same lock getLoadedAd reads
        // under.
        ChainedResult result;
        synchronized (this) {
            // The caller's converter builds the request from the reference's input, and each
            // request gets a fresh LoadMonitor named by the handler string whatever its kind.
            LoadContext request = first.convert((ConverterInput) reference.input);
            LoadMonitor wrapper = new LoadMonitor((String) this.handler);

            switch (request.kind) {
                case 0:
                    request.monitor = wrapper;
                    break;
                default:
                    request.monitor = wrapper;
                    break;
            }
            // The session's meta picks the path: with a native or custom config, the session is
            // stored and handed straight to the AdPipeline, returning from inside the lock.
            // Otherwise it goes through the loader first.
            GameSession adManagerAdapter = (GameSession) request.build();
            adManagerAdapter.getMediaType();
            adManagerAdapter.getMediaType();
            GameMeta adManagerBuilderBridge = adManagerAdapter.getMediaType().meta;
            if (adManagerBuilderBridge.nativeConfig != null || adManagerBuilderBridge.customConfig != null) {
                this.activeDownloads = adManagerAdapter;
                return ((AdPipeline) this.appContext).load(reference, first, adManagerAdapter);
            }
            MediaType adManagerBuilder = adManagerAdapter.getMediaType();
            Executor callbackExecutor = (Executor) this.listeners;
            LoadRequest pendingAd = new LoadRequest(first, reference, adManagerBuilder.meta,
                    adManagerBuilder.name, callbackExecutor, adManagerBuilder.options, null);
            // The loader's fetch is wrapped and LoadContinuation, holding this manager, the
            // reference, the pending request, the converter and the session, is chained onto it
            // with the callback executor; the chained result is returned once the lock is
            // released.
            TaskWrapper wrapJsonTask = TaskWrapper.wrap(((AdLoader) this.database).fetch(adManagerAdapter));
            LoadCallback listener = new LoadContinuation(this, reference, pendingAd, first, adManagerAdapter, 1);
            result = AdErrors.transformAsync(wrapJsonTask, listener, callbackExecutor);
        }
        return result;
    }

    /**
     * Posts a GameTask in mode 0 to the main-looper handler, so the change notice runs on the main
     * thread whatever thread saved the game.
     */
    public void notifyGameChanged(SavedGame game) {
        ((Handler) handler).post(new GameTask(this, game, 0));
    }

    /**
     * Flags any task for this game as cancelled, then removes its files and database record and
     * posts a cleanup to the main thread; holds this object's monitor like pauseGame and
     * resumeGame.
     */
    public final synchronized void removeGame(SavedGame game) {
        DownloadTask task = (DownloadTask) ((HashMap) activeDownloads).get(game.id);
        if (task != null) task.cancelled = true;
        SavedGame saved = ((GameDatabase) database).findSavedGame(game.id);
        if (saved != null && saved.filePath != null) {
            File file = new File(saved.filePath);
            File parent = file.getParentFile();
            // A file inside a folder named after its sanitized title, the layout getDownloadFile
            // creates, has the whole folder deleted; otherwise only the file itself is removed.
            if (parent != null && parent.getName().equals(sanitizeFileName(saved.displayTitle()))) {
                deleteRecursively(parent);
            } else if (file.exists()) {
                file.delete();
            }
        }
        ((GameDatabase) database).deleteGame(game.id);
        ((Handler) handler).post(new CleanupRunnable(6, this));
    }

    /**
     * Flags the task as paused; the stored record becomes Paused only if it exists and is not
     * completed, so pausing a finished download leaves the database unchanged.
     */
    public final synchronized void pauseGame(SavedGame game) {
        DownloadTask task = (DownloadTask) ((HashMap) activeDownloads).get(game.id);
        if (task != null) task.paused = true;
        SavedGame local = ((GameDatabase) database).findSavedGame(game.id);
        if (local != null && !local.isCompleted()) {
            local.status = "Paused";
            ((GameDatabase) database).saveGame(local);
            notifyGameChanged(local);
        }
    }

    /**
     * Persists and then posts the change notice; extractArchive goes through here for each status
     * step.
     */
    public final void saveGame(SavedGame game) {
        ((GameDatabase) database).saveGame(game);
        notifyGameChanged(game);
    }

    public final synchronized void resumeGame(SavedGame game) {
        // A finished download whose extraction failed only needs the extraction step again.
        if ("Extraction Failed".equals(game.status) && !TextUtils.isEmpty(game.filePath)) {
            // Progress reads 100 while this waits, and the retry runs as GameTask mode 1 on the
            // same two-thread pool instead of going through startDownload.
            game.status = "Queued";
            game.progress = 100;
            ((GameDatabase) database).saveGame(game);
            notifyGameChanged(game);
            ((ExecutorService) executor).execute(new GameTask(this, game, 1));
            return;
        }
        // Any other status restarts the whole download.
        game.status = "Queued";
        ((GameDatabase) database).saveGame(game);
        notifyGameChanged(game);
        startDownload(game);
    }

    /**
     * Skips a game whose task is still running. Otherwise a new task replaces any earlier one in
     * the map, the foreground service is started and the task is queued on the two-thread pool, so
     * at most two run at once and later ones wait.
     */
    public void startDownload(SavedGame game) {
        DownloadTask existing = (DownloadTask) ((HashMap) activeDownloads).get(game.id);
        if (existing != null && existing.running) return;
        DownloadTask task = new DownloadTask(this, game);
        ((HashMap) activeDownloads).put(game.id, task);
        DownloadForegroundService.start((Context) appContext);
        ((ExecutorService) executor).execute(task);
    }

    /**
     * Leaves every field null until it is assigned directly.
     */
    public DownloadManager() {}

    /**
     * Event role: only the category is set here; buildEventMessage reads the other event parts
     * from the public fields.
     */
    public DownloadManager(String eventCategory) {
        this.database = eventCategory;
    }

    /**
     * Produces a script call of the form prefix("h5adsEvent",{...}); where the prefix is the event
     * function name from the settings flags.
     */
    public final String buildEventMessage() {
        String str = (String) SettingsRegistry.instance.flags.get(EngineFlags.H5_EVENT_FUNCTION);
        JSONObject eventJson = new JSONObject();
        // putOpt leaves out fields whose value is null; on a JSONException the warning is logged
        // and the fields added so far are kept.
        try {
            eventJson.putOpt("objectId", (Long) this.appContext);
            eventJson.put("eventCategory", (String) this.database);
            eventJson.putOpt("event", (String) this.executor);
            eventJson.putOpt("errorCode", (Integer) this.handler);
            eventJson.putOpt("rewardType", (String) this.activeDownloads);
            eventJson.putOpt("rewardAmount", (Integer) this.listeners);
        }
        catch (JSONException e) {
            AppLog2.warn("Could not convert parameters to JSON.");
        }
        String json = eventJson.toString();
        int prefixLength = String.valueOf(str).length();
        // Prefix length plus 14 for the ("h5adsEvent", literal plus JSON length, and the +2 below
        // adds ");": a 10-char prefix and 30-char JSON give 56, the exact final length.
        int capacity = String.valueOf(json).length() + (prefixLength + 14);
        return StringBuilders.appendAll(new StringBuilder(capacity + 2), str, "(\"h5adsEvent\",", json, ");");
    }

    /**
     * With a non-empty route list, each listed entry is added, plus the handler entry if the list
     * lacks it. With an empty list, the activeDownloads, listeners and handler entries are added,
     * each once even when two fields hold equal entries.
     */
    public void rebuildRoutes(RouteTable table) {
        RouteBuilder builder = new RouteBuilder(4, 15);
        if (!((ImmutableLists) this.database).isEmpty()) {
            for (int i = 0; i < ((ImmutableLists) this.database).size(); i++) {
                addRouteIfAvailable(builder, (RouteEntry) ((ImmutableLists) this.database).get(i), table);
            }
            if (!((ImmutableLists) this.database).contains((RouteEntry) this.handler)) {
                addRouteIfAvailable(builder, (RouteEntry) this.handler, table);
            }
        } else {
            addRouteIfAvailable(builder, (RouteEntry) this.activeDownloads, table);
            if (!Objects.equals((RouteEntry) this.listeners, (RouteEntry) this.activeDownloads)) {
                addRouteIfAvailable(builder, (RouteEntry) this.listeners, table);
            }
            if (!Objects.equals((RouteEntry) this.handler, (RouteEntry) this.activeDownloads) &&
                    !Objects.equals((RouteEntry) this.handler, (RouteEntry) this.listeners)) {
                addRouteIfAvailable(builder, (RouteEntry) this.handler, table);
            }
        }
        // The map is replaced only after all adds because addRouteIfAvailable looks up fallbacks
        // in the previous map still held in executor.
        this.executor = builder.build(true);
    }

    /**
     * Null routes are skipped. A route whose key is in the new table maps to that table; otherwise
     * it keeps the table it had in the previous map, and is dropped if it had none.
     */
    public void addRouteIfAvailable(RouteBuilder builder, RouteEntry route,
                                    RouteTable table) {
        if (route != null) {
            if (table.indexOf(route.key) != -1) {
                builder.put(route, table);
            } else {
                RouteTable fallback = (RouteTable) ((RouteMap) this.executor).get(route);
                if (fallback != null) {
                    builder.put(route, fallback);
                }
            }
        }
    }

    /**
     * Creates at most one client: it returns early without a context or when a client already
     * exists. It takes the handler lock and then this object's monitor while building the client
     * on the shared background looper with DispatchHolder and ErrorHandler callbacks.
     */
    public void initializeAdService() {
        synchronized (this.handler) {
            if ((Context) this.appContext == null || (CacheServiceClient) this.activeDownloads != null) {
                return;
            }

            DispatchHolder dispatchRunnable = new DispatchHolder(26, this);
            ErrorHandler errorHandler = new ErrorHandler(26, this);

            BaseServiceClient client;
            synchronized (this) {
                client = new CacheServiceClient((Context) this.appContext,
                        AppGlobals.instance.threads.getBackgroundLooper(), dispatchRunnable, errorHandler, 0);
            }
            this.activeDownloads = client;
            client.connect();
        }
    }

    /**
     * Only the first non-null context is kept, as its application context, and later calls return
     * at once; the settings flags then decide between connecting now, registering a
     * ConfigListener, or neither.
     */
    public final void initialize(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this.handler) {
            if ((Context) this.appContext != null) {
                return;
            }
            this.appContext = context.getApplicationContext();
            // Eager connect takes precedence when both flags are true.
            if ((Boolean) SettingsRegistry.instance.flags.get(EngineFlags.CACHE_SERVICE_EAGER_CONNECT)) {
                initializeAdService();
            }
            else if ((Boolean) SettingsRegistry.instance.flags.get(EngineFlags.CACHE_SERVICE_LAZY_CONNECT)) {
                AppGlobals.instance.appState.addListener(new ConfigListener(this));
            }
        }
    }

    /**
     * Blocking call to the bound cache service under the handler lock, so it cannot overlap
     * release; with no bound service, or when the remote call throws, an empty CacheResponse comes
     * back instead of null.
     */
    public final CacheResponse fetchRemoteResult(CacheRequest request) {
        synchronized (this.handler) {
            if ((CacheService) this.listeners == null) {
                return new CacheResponse();
            }
            try {
                boolean useV2 = ((CacheServiceClient) this.activeDownloads).usesV2();
                CacheService cacheService = (CacheService) this.listeners;
                Parcel data;
                // Both branches differ only in the transaction code: 2 when the client reports v2
                // support, 1 otherwise.
                if (useV2) {
                    data = cacheService.obtainRequestParcel();
                    ParcelUtil.writeParcelable(data, request);
                    Parcel reply = cacheService.transact(data, 2);
                    CacheResponse adResponseParcel = (CacheResponse) ParcelUtil.readParcelable(reply, CacheResponse.CREATOR);
                    // The reply parcel is recycled only after the response has been read from it.
                    reply.recycle();
                    return adResponseParcel;
                }
                data = cacheService.obtainRequestParcel();
                ParcelUtil.writeParcelable(data, request);
                Parcel reply = cacheService.transact(data, 1);
                CacheResponse adResponseParcel2 = (CacheResponse) ParcelUtil.readParcelable(reply, CacheResponse.CREATOR);
                reply.recycle();
                return adResponseParcel2;
            }
            catch (RemoteException e) {
                AppLog2.error("Unable to call into cache service.", e);
                return new CacheResponse();
            }
        }
    }

    /**
     * Stores the new session as the loaded one. A cached result ends the load early: its listener
     * gets the session's response info when there is any, and the result is returned as already
     * complete. Otherwise the settings go onto the session state and the AdPipeline loads the
     * session with no converter.
     */
    public final ResultWrapper handleResponse(AdResult adManagerAdapterCreationResult, ChunkTable reference) {
        GameSession session = adManagerAdapterCreationResult.session;
        this.activeDownloads = session;
        if (adManagerAdapterCreationResult.cachedResult != null) {
            if (session.getResponseInfo() != null) {
                adManagerAdapterCreationResult.cachedResult.listener.onResponseInfo(
                        adManagerAdapterCreationResult.session.getResponseInfo());
            }
            return AdErrors.immediateResult(adManagerAdapterCreationResult.cachedResult);
        }
        else {
            session.getState().settings = adManagerAdapterCreationResult.settings;
            return ((AdPipeline) this.appContext).load(reference, null, adManagerAdapterCreationResult.session);
        }
    }

    /**
     * Builds a three-layer drawable whose stars are dimension pixels square. A star is reused only
     * if it is already a BitmapDrawable of exactly that size; otherwise it is drawn into a new
     * ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable createRatingDrawable(DrawableLoader drawableLoader, Context context, int dimension) {
        int dimensionPixels = context.getResources().getDimensionPixelSize(dimension);
        Drawable full = drawableLoader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable half = drawableLoader.getDrawable(context, R.drawable.abc_star_half_black_48dp);

        BitmapDrawable progressDrawable;
        BitmapDrawable secondaryStars;
        
        if (full instanceof BitmapDrawable && full.getIntrinsicWidth() == dimensionPixels && full.getIntrinsicHeight() == dimensionPixels) {
            progressDrawable = (BitmapDrawable) full;
            // The repeating layer wraps the same bitmap in its own BitmapDrawable, so setting its
            // tile mode leaves the background layer untouched.
            secondaryStars = new BitmapDrawable(progressDrawable.getBitmap());
        } else {
            // If this doesn't hold by default we need to render it to a bitmap of the desired size
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixels, dimensionPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            full.setBounds(0, 0, dimensionPixels, dimensionPixels);
            full.draw(canvas);
            
            progressDrawable = new BitmapDrawable(bitmap);
            secondaryStars = new BitmapDrawable(bitmap);
        }
        
        // Only this layer tiles horizontally, repeating the star across the bar's width.
        secondaryStars.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable primaryStars;
        if (half instanceof BitmapDrawable && half.getIntrinsicWidth() == dimensionPixels && half.getIntrinsicHeight() == dimensionPixels) {
            primaryStars = (BitmapDrawable) half;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixels, dimensionPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            half.setBounds(0, 0, dimensionPixels, dimensionPixels);
            half.draw(canvas);
            primaryStars = new BitmapDrawable(bitmap);
        }
        
        LayerDrawable ratingDrawable = new LayerDrawable(new Drawable[]{
                progressDrawable,
                primaryStars,
                secondaryStars
        });
        
        // The ids let a progress or rating bar find its layers: the full star as background, the
        // half star as secondary progress, the repeating star as progress.
        ratingDrawable.setId(0, android.R.id.background);
        ratingDrawable.setId(1, android.R.id.secondaryProgress);
        ratingDrawable.setId(2, android.R.id.progress);

        return ratingDrawable;
    }

    /**
     * Checks in order and returns the first match: single drawables with fixed color lists, the
     * switch thumb built from theme attributes, button shapes via buildColorStateList, then the id
     * tables filled by the default variant. An id matching nothing gives null.
     */
    public ColorStateList getTintList(Context context, int resId) {
        
        if (resId == R.drawable.abc_edit_text_material) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_edittext);
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_switch_track);
        } else if (resId == R.drawable.abc_switch_thumb_material) {
            // Order matters because ColorStateList uses the first entry whose states match:
            // disabled, then checked, then the default.
            int[][] states = new int[3][];
            int[] colors = new int[3];

            ColorStateList userThumbList = ThemeAttrs.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies both the disabled and the default thumb colors;
            // otherwise the disabled color comes from getDisabledThemeAttrColor and the default
            // from the plain attribute.
            if (userThumbList != null && userThumbList.isStateful()) {
                states[0] = ThemeAttrs.DISABLED_STATES;
                colors[0] = userThumbList.getColorForState(states[0], 0);

                states[1] = ThemeAttrs.CHECKED_STATES;
                colors[1] = ThemeAttrs.getThemeAttrColor(context, R.attr.colorControlActivated);

                states[2] = ThemeAttrs.DEFAULT_STATES;
                colors[2] = userThumbList.getDefaultColor();
            } else {
                states[0] = ThemeAttrs.DISABLED_STATES;
                colors[0] = ThemeAttrs.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);

                states[1] = ThemeAttrs.CHECKED_STATES;
                colors[1] = ThemeAttrs.getThemeAttrColor(context, R.attr.colorControlActivated);

                states[2] = ThemeAttrs.DEFAULT_STATES;
                colors[2] = ThemeAttrs.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return buildColorStateList(context, ThemeAttrs.getThemeAttrColor(context, R.attr.colorButtonNormal));
        } else if (resId == R.drawable.abc_btn_borderless_material) {
            // A base of 0 is fully transparent, so the pressed and focused entries equal the
            // highlight color and the default stays transparent.
            return buildColorStateList(context, 0);
        } else if (resId == R.drawable.abc_btn_colored_material) {
            return buildColorStateList(context, ThemeAttrs.getThemeAttrColor(context, R.attr.colorAccent));
        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_spinner);
        } else if (containsId(resId, (int[]) database)) {
            return ThemeAttrs.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
        } else if (containsId(resId, (int[]) activeDownloads)) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_default);
        } else if (containsId(resId, (int[]) listeners)) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_btn_checkable);
        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
            return AdErrors.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Entries are matched first to last: disabled uses the disabled button color whatever
     * baseColor is, pressed and focused lay colorControlHighlight over baseColor, and the last
     * entry is baseColor itself.
     */
    public static ColorStateList buildColorStateList(Context context, int baseColor) {
        final int colorControlHighlight = ThemeAttrs.getThemeAttrColor(context, R.attr.colorControlHighlight);
        final int[][] states = new int[4][];
        final int[] colors = new int[4];
        int i = 0;
        states[i] = ThemeAttrs.DISABLED_STATES;
        colors[i] = ThemeAttrs.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        i++;

        states[i] = ThemeAttrs.PRESSED_STATES;
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
        i++;

        states[i] = ThemeAttrs.FOCUSED_STATES;
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
        i++;

        // Default enabled state
        states[i] = ThemeAttrs.DEFAULT_STATES;
        colors[i] = baseColor;

        return new ColorStateList(states, colors);
    }

    /**
     * mutate() gives the drawable its own state first so the color filter does not spread to other
     * drawables loaded from the same resource; a null mode falls back to
     * ColorFilters.DEFAULT_MODE.
     */
    public static final void setTintColor(Drawable drawable, int tintColor, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(ColorFilters.createFilter(tintColor, mode == null ? ColorFilters.DEFAULT_MODE : mode));
    }

    /**
     * Each of \ / : * ? " < > | becomes an underscore before trimming, so "Disc 1: Part/2 " turns
     * into "Disc 1_ Part_2"; null, empty or blank titles give "Unknown".
     */
    public static String sanitizeFileName(String title) {
        if (title == null) title = "";
        String clean = title.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        return clean.isEmpty() ? "Unknown" : clean;
    }

    /**
     * Turns null into "" so the concatenation in getDownloadFile never contains the text "null".
     */
    public static String nullToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Copies an emulator field from the catalog game only where the saved copy has it null or
     * blank, so stored values are kept; nothing happens without a game or emulator.
     */
    public static void fillEmulatorInfo(SavedGame savedGame, Game game) {
        if (game == null || game.emulator == null) return;

        if (savedGame.emulatorName == null || savedGame.emulatorName.trim().isEmpty()) {
            savedGame.emulatorName = game.emulator.name;
        }

        if (savedGame.emulatorPackageName == null || savedGame.emulatorPackageName.trim().isEmpty()) {
            savedGame.emulatorPackageName = game.emulator.packageName;
        }

        if (savedGame.emulatorDownloadUrl == null || savedGame.emulatorDownloadUrl.trim().isEmpty()) {
            savedGame.emulatorDownloadUrl = game.emulator.downloadUrl;
        }
    }

    public void extractArchive(SavedGame game, File downloadedFile) {
        try {
            boolean isArchive = MediaFileUtils.hasExtension(downloadedFile, ".zip") || MediaFileUtils.hasExtension(downloadedFile, ".7z");

            // Extraction runs for .zip and .7z files, and for .bin files only when isPs2Game
            // accepts the game, since && binds tighter than ||.
            if (isArchive || MediaFileUtils.isPs2Game(game) && MediaFileUtils.hasExtension(downloadedFile, ".bin")) {
                game.status = "Extracting";
                game.progress = 0;
                saveGame(game);

                // A one-element array lets ProgressTracker update a value shared across its
                // callbacks.
                long[] lastSave = {0L};

                // The record's path switches to what extraction returns, so removeGame later works
                // on the extracted result.
                game.filePath = MediaFileUtils.extractGameArchive(downloadedFile, game,
                        new ProgressTracker(this, lastSave, game, 1)).filePath;
            }

            // Files that need no extraction come straight here and are marked Completed at 100.
            game.progress = 100;
            game.status = "Completed";
            saveGame(game);

        } catch (Exception e) {
            // resumeGame recognizes this status and retries only the extraction; filePath keeps
            // its earlier value because it is replaced only after extraction succeeds.
            game.status = "Extraction Failed";
            saveGame(game);
        }
    }

    /**
     * The path is public Downloads, then the app folder, a platform folder, the sanitized title
     * and a file name taken from the URL; the title folder is created if missing.
     */
    public static File getDownloadFile(Game game) {
        String platformDir = "psp";

        if (game != null) {
            // An emulator display name picks the folder directly. Otherwise keywords in the
            // emulator name, package, title and URL choose between the two platform folders,
            // lowercased with Locale.US so the device language cannot change the match.
            if (game.emulator != null && !TextUtils.isEmpty(game.emulator.displayName())) {
                platformDir = sanitizeFileName(game.emulator.displayName());
            } else {
                String joined = (nullToEmpty(game.emulator == null ? "" : game.emulator.name) + " " +
                        nullToEmpty(game.emulator == null ? "" : game.emulator.packageName) + " " +
                        nullToEmpty(game.title) + " " + nullToEmpty(game.downloadUrl)).toLowerCase(Locale.US);

                platformDir = (joined.contains("ps2") || joined.contains("playstation 2") || joined.contains("aethersx2"))
                        ? "ps2"
                        : "psp";
            }
        }

        String gameFolderName = sanitizeFileName(game.displayTitle());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File baseDir = new File(downloads, "WahGames");
        File platformFolder = new File(baseDir, platformDir);
        File folder = new File(platformFolder, gameFolderName);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Fallback when the URL yields no usable name; hashCode can be negative, so a hash of -123
        // gives game_-123, which then gets .zip.
        String fileName = "game_" + nullToEmpty(game.downloadUrl).hashCode();

        try {
            String urlPath = nullToEmpty(game.downloadUrl);

            // Keeps the last path segment without its query: "roms/disc.iso?dl=1" gives
            // "disc.iso", while a URL ending in "/" leaves an empty name and the fallback stays.
            int slash = urlPath.lastIndexOf('/');
            if (slash >= 0) {
                urlPath = urlPath.substring(slash + 1);
            }

            int question = urlPath.indexOf('?');
            if (question >= 0) {
                urlPath = urlPath.substring(0, question);
            }

            // Names of 100 or more characters are rejected in favour of the fallback.
            if (!urlPath.isEmpty() && urlPath.length() < 100) {
                fileName = urlPath;
            }

        } catch (Exception ignored) {
        }

        // A name without a dot gets .zip, which makes extractArchive treat the file as an archive.
        if (!fileName.contains(".")) {
            fileName = fileName + ".zip";
        }

        return new File(folder, fileName);
    }

    /**
     * Synchronized so concurrent first calls build only one manager; the context from the first
     * call is kept and later ones are ignored.
     */
    public static synchronized DownloadManager getInstance(BaseActivity context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Download role: a fixed pool of two threads, a main-looper Handler, the task map and a set in
     * listeners. The application context, not the activity, is kept because the singleton outlives
     * any single activity.
     */
    public DownloadManager(BaseActivity context) {
        executor = Executors.newFixedThreadPool(2);
        handler = new Handler(Looper.getMainLooper());
        activeDownloads = new HashMap<>();
        listeners = new HashSet<>();
        appContext = context.getApplicationContext();
        database = new GameDatabase((Context) appContext, 12);
    }

    /**
     * Empties the folder and keeps it. A missing folder is left alone.
     */
    public static void clearDirectory(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /**
     * Children go before the folder because File.delete fails on a non-empty directory; a null or
     * missing root is ignored, and a null listing still leaves the delete attempt on root.
     */
    public static void deleteRecursively(File root) {
        if (root == null || !root.exists()) return;
        if (root.isDirectory()) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        root.delete();
    }
}
