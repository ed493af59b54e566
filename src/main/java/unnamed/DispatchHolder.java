/*
 * Gathers many unrelated callback roles behind one class: each instance stores an integer kind and
 * a single payload object, both fixed at construction, and every interface method casts that
 * payload to the type it needs. Methods shared by several roles, such as onResponse, onFailure,
 * get, createLoader and onEngineLoaded, switch on kind to pick a branch. A caller must therefore
 * build the instance with the kind and payload that the method it will call expects, or the cast
 * fails with a ClassCastException. An instance keeps no state of its own beyond those two final
 * fields; everything else lives in the payload.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.R;
import com.studio.wahgames.SettingsActivity;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.LegalPage;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import retrofit2.HttpException;
import retrofit2.Invocation;

/**
 * Constructing with one kind and then calling a method written for another role casts the payload
 * to the wrong type; only the pairings set up by the constructors below, or by callers of the
 * two-argument constructor, work.
 */
public final class DispatchHolder implements MenuPresenter.Callback, CacheDirectorySource, retrofit2.Callback, BufferRewinder, LoaderFactory, UriSourceFactory, ActivityResultCallback, ValueProvider, ChildBoundsCallback, ViewAction, FutureAttacher, TypeSource, TrackerFactory, CacheConnectionCallbacks, EngineLoadListener, BlockMixer, BannerLoader, PauseListener {
    /**
     * Declared volatile, so a reference written by one thread is seen by later reads on other
     * threads without extra locking.
     */
    public static volatile DispatchHolder instance;
    /**
     * Branch selector read by the switching methods: 28 in onEngineLoaded; 5 in get; 6 and 16 in
     * createLoader; 7 and 11 in onResponse and onFailure. Any other value takes each method's
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and on the constructor used; each method casts it without
     * checking first.
     */
    public final Object payload;

    /**
     * Builds kind 27 with a list of image holders taken from the source. A RemoteException from
     * the first call is only logged, so listing still runs. A RemoteException while listing leaves
     * out the remaining images but keeps those already added. For example, a list of [binder, a
     * String, binder] yields two holders.
     */
    public DispatchHolder(NativeAdSource source) {
        kind = 27;
        payload = new ArrayList<>();
        try {
            // Failure here must not stop image collection, which is why it has its own try block.
            source.c();
        } catch (RemoteException e) {
            AppLog2.warn("", e);
        }
        try {
            ArrayList list = source.getImages();
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Object item = list.get(index);
                NativeAdImage image;
                // Only IBinder entries can become images; any other entry falls through to null
                // and is skipped below.
                if (item instanceof IBinder) {
                    IBinder binder = (IBinder) item;
                    // queryLocalInterface returns the implementing object when the binder lives in
                    // this process; otherwise it returns null and the binder is wrapped in a proxy
                    // that forwards calls across the process boundary.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                    if (localInterface instanceof NativeAdImage) {
                        image = (NativeAdImage) localInterface;
                    } else {
                        image = new NativeAdImageProxy(binder);
                    }
                } else {
                    image = null;
                }
                if (image != null) {
                    ((ArrayList) payload).add(new NativeAdImageHolder(image));
                }
            }
        } catch (RemoteException e) {
            AppLog2.warn("", e);
        }
    }

    /**
     * The owner argument is not stored; only the directory is kept, and getFile returns it.
     */
    public DispatchHolder(CacheDirectoryOwner owner, File directory) {
        kind = 24;
        payload = directory;
    }

    /**
     * Chooses a payload from the kind alone. Kind 2 gets a counter starting at zero, 6 gets the
     * ByteQueue that createLoader's case 6 expects, and 13 gets an IntervalLimiter. Every other
     * kind gets an empty HashSet, so a role that needs a specific payload must use the
     * two-argument constructor instead.
     */
    public DispatchHolder(int i) {
        kind = i;
        switch (i) {
            case 2:
                payload = new AtomicInteger(0);
                return;
            case 6:
                payload = new ByteQueue(11);
                return;
            case 13:
                payload = new IntervalLimiter(0, 500L);
                return;
            default:
                payload = new HashSet<>();
                return;
        }
    }

    /**
     * Takes kind and payload as given; the caller is responsible for the payload having the type
     * that kind's methods cast to.
     */
    public DispatchHolder(int i, Object o) {
        kind = i;
        payload = o;
    }

    /**
     * Picks the content-info implementation by API level. Devices at SDK 25 or above get
     * ContentInfoApi25; older ones get the fallback with the same three values.
     */
    public DispatchHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 10;
        if (Build.VERSION.SDK_INT >= 25) {
            payload = new ContentInfoApi25(contentUri, description, linkUri);
        } else {
            payload = new ContentInfoFallback(contentUri, description, linkUri, 11);
        }
    }

    /**
     * Clears the stored service and wakes every thread waiting on the same monitor, so waiters see
     * the null value and do not block. The int argument is ignored.
     */
    @Override
    public void onDisconnected(int i) {
        ow manager = (ow) payload;
        synchronized (manager.d) {
            manager.f = null;
            manager.d.notifyAll();
        }
    }

    /**
     * Holds the same monitor as onDisconnected, so the two never interleave their updates to the
     * manager's fields.
     */
    @Override
    public void reconnect() {
        ow manager = (ow) payload;
        synchronized (manager.d) {
            ServiceRef client;
            try {
                // Obtain the cache service from the connected client.
                if ((client = (CacheServiceClient) manager.e) != null) {
                    // Runs only when a client object is present; with no client, the stored
                    // service keeps its old value.
                    manager.f = (CacheService) client.t();
                }
            } catch (DeadObjectException e) {
                // A dead remote object is logged and the manager's z() is called; the notifyAll
                // below still runs, so waiters wake in either case.
                AppLog2.warn("Unable to obtain a cache service instance.", e);
                ((ow) payload).z();
            }
            ((ow) payload).d.notifyAll();
        }
    }

    @Override
    public void onEngineLoaded() {
        // Kind 28 treats loading as a success and schedules the next step; every other kind
        // reports failure to the EngineCallback payload.
        switch (kind) {
            case 28:
            {
                // Report how long it took for the JavaScript Engine to be ready.
                TimingState timing = (TimingState) payload;
                // Calling getClass() throws NullPointerException if config is null, so a missing
                // config fails here before any timing is recorded.
                AppGlobals.INSTANCE.config.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = timing.a;
                ArrayList<Long> latencies = (ArrayList<Long>) timing.c;
                // Appends elapsed milliseconds since timing.a; for example, a start of 1000 and a
                // current time of 1250 adds 250. The log line reads entry 0, which equals this
                // value only when the list was empty beforehand.
                latencies.add(Long.valueOf(currentTimeMillis - startTime));
                AppLog2.info("LoadNewJavascriptEngine(onEngLoaded) latency is " + String.valueOf(latencies.get(0)) + " ms.");
                Handler handler = MainThreadHandler.l;
                EngineLoadTask task = new EngineLoadTask((EngineContext) timing.b, (EngineSource) timing.d, (EngineOptions) timing.e, latencies, startTime, 1);
                FlagKey delayKey = EngineFlags.d;
                // postDelayed takes milliseconds, so the flag value is the delay in ms before
                // EngineLoadTask runs on that handler; it receives the same latency list so later
                // steps can append to it.
                handler.postDelayed(task, ((Integer) SettingsRegistry.instance.flags.get(delayKey)).intValue());
                break;
            }
            default:
                EngineError error = new EngineError("Cannot get Javascript Engine");
                ((EngineCallback) payload).b(error);
                break;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuBuilderHost host = (MenuBuilderHost) payload;
        // Reacts only to the root menu, and only while host.E is set; sub-menus opening pass
        // through silently.
        if (menu == menu.getRootMenu() && host.E) {
            Window.Callback callback = host.l.getCallback();
            // Skipped when the window has no callback or host.P is set; the method still returns
            // true in every case.
            if (callback != null && !host.P) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean z) {
        // Closing a sub-menu is handled as closing its root, because the panels are matched by
        // root menu.
        int count;
        MenuBuilderHost host = (MenuBuilderHost) payload;
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu; // A different root means this is a sub-menu.
        if (isSubMenu) {
            menu = rootMenu;
        }

        // Find the panel that shows this menu.
        MenuPanel[] panels = host.K;
        // A null panel array gives a count of zero, so the loop does not run and nothing is
        // closed.
        if (panels != null) {
            count = panels.length;
        } else {
            count = 0;
        }
        MenuPanel found = null;
        for (int j = 0; j < count; j++) {
            MenuPanel panel = panels[j];
            if (panel != null && panel.h == menu) {
                found = panel;
                // Setting j to count ends the loop, so the first matching panel wins even if
                // several hold the same menu.
                j = count;
            }
        }
        if (found != null) {
            // Close the panel; for a sub-menu, first report the root menu as closed.
            if (isSubMenu) {
                // For a sub-menu, host.q is called with the panel's feature field and the root
                // menu before the panel is closed with true; a direct root close passes the
                // caller's flag through instead.
                host.q(found.a, found, rootMenu);
                host.s(found, true);
            } else {
                host.s(found, z);
            }
        }
    }

    @Override
    public boolean slideOutView(View view) {
        DismissBehavior behavior = (DismissBehavior) payload;

        // Move the view out of its parent's bounds and hide it.
        if (behavior.r(view)) {
            int direction = ViewCompat.getLayoutDirection(view);
            boolean isRtl = false;
            if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
                isRtl = true;
            }
            int swipeDirection = behavior.c;
            // Picks which side to slide toward from the swipe setting and the layout direction.
            // Setting 0 with RTL, or 1 with LTR, moves left by the full width; for example, LTR
            // with setting 0 moves right. Offsetting by the view's width puts it just past its
            // original edge.
            if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) {
                view.offsetLeftAndRight(-view.getWidth()); // Hide the view to the left.
            } else {
                view.offsetLeftAndRight(view.getWidth()); // Hide the view to the right.
            }
            // Alpha 0 makes the view invisible even if part of it still overlaps the parent after
            // the offset.
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        FragmentHostManager manager = (FragmentHostManager) payload;
        // pollFirst takes the oldest pending launch, so results are matched to launches in start
        // order. An empty queue returns null and the result is dropped with a warning.
        LaunchedFragmentInfo pending = (LaunchedFragmentInfo) manager.w.pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = pending.a;
        int requestCode = pending.b;
        // The pending entry is already removed, so a result for an unknown fragment is consumed
        // and lost, not retried.
        FragmentRecord fragment = manager.c.k(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // Passes the saved request code together with the result code and data, so the fragment
        // can tell which of its launches finished.
        fragment.o(requestCode, result.getResultCode(), result.getData());
    }

    // Mixes the state words in place; the byte arrays are not read.
    @Override
    public void permuteState(byte[] source, byte[] target) {
        // Every input comes from fields of the CipherState payload and many outputs are written
        // back to it, so each call changes what the next call computes. No lock is taken here.
        CipherState state = (CipherState) payload;
        int i = state.R0;
        int i1 = state.S0 ^ i ^ state.J0;
        int i0 = state.i0;
        int i2 = ~i1 & i0;
        int i3 = state.K;
        int i4 = state.S;
        int i5 = ~i4 & i3;
        int o0 = state.o0;
        int i6 = o0 ^ i5;
        int i21 = state.i2;
        int i7 = i21 ^ i3;
        int i8 = i3 & i21;
        int a0 = state.a0;
        int i9 = ~a0;
        int i10 = i3 & i9;
        int i11 = ~state.w0 & i3;
        int i12 = state.C;
        int i13 = i12 ^ i11 | a0;
        int i14 = state.z1 & i3;
        int e2 = state.e2;
        int i15 = e2 ^ i14;
        int i16 = i14 ^ state.F0;
        int i17 = ~i12;
        int z0 = state.z0;
        int i18 = o0 ^ i3 & z0;
        int i19 = i3 & i17;
        int i20 = i12 ^ i19;
        int i22 = a0 & i20 & i0;
        int i23 = z0 ^ i3 & i12;
        int i24 = ~i20 & a0;
        int i25 = e2 ^ state.S1 & i3;
        int m = state.m;
        int i26 = ~m;
        int j2 = state.j2;
        int g0 = state.g0;
        int i27 = j2 ^ i25 & i26 ^ i16 & i17;
        int i28 = i27 | g0;
        int i29 = g0 & i27;
        int i30 = state.O1;
        int i31 = i3 & ~i30;
        int u = state.u;
        int i32 = m | u ^ i31;
        int i33 = i23 ^ (z0 ^ i3) & i9;
        int g = state.g;
        int i34 = ~(i10 ^ i6 ^ i33 & i0) & g;
        int i35 = i0 & ~i33;
        int e1 = state.e;
        int i36 = e1 ^ i31;
        int i37 = state.Y0;
        int i38 = (i18 & i9 ^ (i3 & ~i21 ^ i37) ^ i2) & g ^ (i7 ^ i24 ^ i22) ^ state.d;
        // Several fields are updated as a new mix XORed with their previous value, as here with d,
        // and the new value is kept in a local for use later in the same call.
        state.d = i38;
        int i39 = i0 & (i3 & ~i ^ i4 ^ state.Q0);
        int f2 = state.f2;
        int i40 = i3 & f2;
        int i41 = f2 ^ i40;
        int i42 = i0 & ~(a0 | i4 ^ i19);
        int v0 = state.v0;
        int i43 = i15 ^ (m | i41);
        int i44 = ~((state.N0 ^ (i11 ^ v0)) & i0 ^ (i8 ^ i13)) & g ^ ((i12 ^ i5) & i9 ^ i7 ^ i39) ^ state.r;
        state.r = i44;
        int b1 = state.b;
        int i45 = ~b1;
        int i46 = i44 & i45;
        int i47 = b1 ^ i46;
        int i48 = state.w1 ^ i31 ^ i32;
        int i49 = (i30 ^ i3 & ~j2 ^ state.F1) & i17 ^ i48;
        // The compound assignment both updates state.x and yields its new value, which is then
        // used as i50.
        int i50 = state.x ^= i37 ^ i3 ^ a0 ^ i35 ^ i34;
        int i51 = i36 ^ (m | i40) ^ (i12 | i41 ^ m & ~(e1 ^ i40));
        int i52 = state.J ^ (i51 ^ i29);
        state.J = i52;
        int i53 = i51 ^ i28 ^ state.X;
        state.X = i53;
        int b0 = state.b0;
        int i54 = i43 ^ (i12 | i40 ^ (u ^ i40) & i26);
        int i55 = b0 ^ (i54 ^ (i49 | g0));
        state.b0 = i55;
        int i56 = i54 ^ g0 & i49 ^ state.l0;
        state.l0 = i56;
        // The chained assignment stores the new value in state.f and also keeps it in i57 for
        // later steps.
        int i57 = state.f = (v0 ^ i3 & ~v0) & a0 ^ i6 ^ state.y0 ^ ~(i9 & (i3 & v0 ^ v0) ^ i42) & g ^ state.f;
        int r0 = state.r0;
        int i58 = state.P;
        int i59 = r0 & ~i58 ^ state.b1 ^ state.a;
        int i60 = state.U;
        int i61 = ~i59;
        int i62 = i60 & i61;
        int i63 = i60 ^ i62;
        int c2 = state.c2;
        int i64 = state.L0;
        int i65 = i64 ^ c2 & i61;
        int i66 = state.E;
        int i67 = i66 | i65;
        int i68 = state.A1 | i59;
        int i69 = state.C1;
        int i70 = ~(i69 ^ i68) & i66;
        int i71 = state.T1;
        int i72 = i60 ^ i71 & i61 | i66;
        int i73 = i59 | i71;
        int c0 = state.c0;
        int i74 = c0 ^ i73;
        int i75 = i59 | i64;
        int i76 = i66 | i60 ^ i75;
        int i77 = i59 | c2;
        int n1 = state.n1;
        int i78 = i71 ^ i75;
        int i79 = i71 ^ i62;
        int i80 = i59 | c0;
        int i81 = ~i66;
        int i82 = state.M;
        int i83 = i82 & (i63 ^ i66 & ~(c0 ^ i80));
        int i84 = i71 ^ i59;
        int k0 = state.k0;
        int i85 = i64 ^ state.G0 & i61;
        int i86 = i82 & (i63 ^ (i73 | i66));
        int i87 = i65 ^ ~(n1 ^ i77) & i66 ^ i82 & ~(i84 ^ i66 & (i60 ^ i77)) ^ ~(i84 ^ i67 ^ i82 & (i84 ^ i72)) & k0
                ^ state.l;
        state.l = i87;
        int i88 = i59 | i60;
        int i89 = c0 ^ i88;
        int i90 = i82 & ~(i79 ^ i66 & ~i85);
        int t0 = state.t0;
        int i91 = state.q0 ^ t0 & i59;
        int i92 = state.G;
        int i93 = ~i92;
        int i94 = state.j = i84 ^ i66 & i88 ^ i82 & (i74 ^ i77 & i81) ^ ~(i88 ^ i76 ^ i83) & k0 ^ state.j;
        int i95 = state.d1 & i59;
        int i96 = i92 | state.m0 ^ i95;
        int i97 = i59 & state.Y1;
        int i98 = ~(state.u0 ^ i97 ^ i91 & i93) & k0;
        int i99 = state.q & i59;
        int e11 = state.e1;
        int i100 = e11 ^ i99;
        int i101 = ~(i100 ^ (i92 | i100)) & k0;
        int s0 = state.s0;
        int i102 = i85 ^ i66 & (n1 & i61);
        int i103 = s0 & i61 ^ t0;
        int i104 = state.U0 & i59;
        int f1 = state.f1;
        int i105 = f1 ^ i104;
        int i106 = i92 | state.g1 ^ i59 & ~t0;
        int i107 = i82 & (i69 ^ i75 ^ state.p1);
        int k1 = state.k1;
        int i108 = i92 | state.i1 ^ i59 & ~k1;
        int i109 = i89 ^ i78 & i81 ^ i90 ^ ~(i79 ^ (i71 ^ i69 & i61) & i81 ^ i86) & k0 ^ state.h0;
        state.h0 = i109;
        int i110 = i52 | i109;
        int i111 = i52 & ~i109;
        int i112 = i109 & i52;
        int i113 = ~i52;
        int i114 = ~i112;
        int i115 = i52 & i114;
        int i116 = i109 ^ i52;
        int i117 = state.j1 ^ i59 ^ i108 ^ i101 ^ i58;
        state.u0 = i117;
        int i118 = i92 | state.y1 & i59;
        int i119 = state.V0 & i59;
        int i120 = i105 ^ i106 ^ k0 & (state.X0 ^ i119 ^ i96) ^ state.n;
        state.n = i120;
        // These writes must stay after their old values are read: e2 was read at the start, t0 and
        // V0 just above, and X0 in the line before. Moving them earlier would feed this call's
        // outputs back into its own inputs.
        state.e2 = i57 & ~i120;
        // V0 and t0 receive the same value through a chained assignment.
        state.V0 = state.t0 = i120 | i57;
        state.X0 = i57 ^ i120;
        int i121 = state.F;
        int i122 = k1 ^ i59 & ~f1 ^ i118;
        int i123 = i121 ^ ((i103 ^ (e11 ^ i95) & i93) & ~k0 ^ i122);
        state.F = i123;
        state.d1 = i56 | i123;
        int i124 = i122 ^ i98 ^ state.B;
        state.B = i124;
        int i125 = ~i124;
        int i126 = i52 & i125;
        int i127 = i124 | i52;
        int i128 = i124 | i115;
        int i129 = i52 ^ i128;
        int i130 = i74 ^ i70 ^ i107 ^ k0 & ~(i102 ^ i82 & ~(i88 ^ i66 & ~i80)) ^ state.j0;
        state.j0 = i130;
        int i131 = state.Z0 | i58;
        int i132 = state.E1 ^ i131 ^ state.o;
        int i133 = state.P0 | i132;
        int i134 = state.t1 ^ i133 ^ state.Z;
        state.Z = i134;
        int i135 = i134 & i114;
        int i136 = state.s1 | i132;
        int i137 = state.d0 = state.d2 ^ i136 ^ state.d0;
        int i138 = state.H0 | i132;
        int i139 = state.q1 ^ i138 ^ state.H;
        state.H = i139;
        int i140 = i139 ^ b1;
        int i141 = i139 & i117;
        int i142 = i139 & i45;
        int i143 = i44 & i142;
        int i144 = b1 | i142;
        int i145 = i46 ^ i144;
        int i146 = i139 | b1;
        int i147 = ~i139;
        int i148 = i44 & i147;
        int i149 = ~i117;
        int i150 = i117 ^ i139 & i149;
        int i151 = b1 & i147;
        int i152 = i44 & ~(b1 & ~i151);
        int i153 = b1 ^ i152;
        int i154 = i151 ^ i44;
        int i155 = i44 & i151;
        int i156 = i139 & b1;
        int i157 = i44 & i156;
        int i158 = i156 ^ i44;
        int i159 = i44 & i139;
        int i160 = i117 ^ i141;
        int i161 = ~i53;
        int i162 = state.X1 & ~i132;
        int i163 = state.M1 ^ i162 ^ state.D;
        state.D = i163;
        int i164 = ~i163;
        int i165 = i55 & i164;
        int i166 = i58 | state.c1;
        int i167 = state.a1 ^ i166 ^ state.s;
        int i168 = state.I;
        int i169 = ~i168;
        int e0 = state.e0;
        int i170 = i167 & i169;
        int i171 = e0 ^ i170;
        int i172 = state.M0;
        int c = state.c;
        int k = state.k;
        int i173 = k | ~(i167 & i172) & c ^ i172;
        int i174 = i167 & state.Z1;
        int i175 = state.O0;
        int i176 = c & ~(i175 ^ i174);
        int i177 = state.K0;
        int i178 = i167 & ~i175;
        int i179 = i175 ^ i167 & i175;
        int i180 = c & ~(i177 ^ i178);
        int x1 = state.x1;
        int i181 = i142 ^ i143;
        int i182 = i146 ^ i143;
        int i183 = i144 ^ i148;
        int i184 = i140 ^ i155;
        int i185 = i140 ^ i157;
        int i186 = i156 ^ i148;
        int i187 = i139 ^ i159;
        int i188 = i179 ^ x1;
        int i189 = i167 ^ c & i179;
        int n0 = state.n0;
        int i190 = ~k;
        int i191 = i167 & ~n0;
        int x0 = state.x0;
        int i192 = x0 ^ i191 ^ i180 ^ state.I0;
        int i193 = state.A;
        int i194 = ~i193;
        int i195 = i167 & ~e0;
        int i196 = k | c & (i175 ^ i195);
        int i197 = i172 ^ i167 ^ i176 ^ state.T0 ^ i192 & i194 ^ state.T;
        state.T = i197;
        state.I0 = i197 & i164;
        int i198 = i193 | (i195 ^ state.l1) & i190 ^ i178;
        int i199 = x0 ^ i167 & x0 ^ state.p0;
        int i200 = i175 ^ i167 & i168;
        int i201 = state.z ^ (i171 ^ c & (i175 ^ i178) ^ (c | i200) & i190 ^ (i193 | c & ~(n0 ^ i191) ^ i188 & i190));
        state.z = i201;
        int i202 = i201 | i154;
        int i203 = ~i201;
        int i204 = i154 ^ (i201 | i181);
        int i205 = i56 | i185 ^ (i201 | i182) ^ i94 & (i140 ^ i186 & i203);
        int i206 = i94 & (i158 ^ i154 & i203);
        int i207 = i94 & (i142 ^ i154 & i201);
        int i208 = i145 ^ (i201 | i153);
        int i209 = i47 ^ i183 & i203 ^ i94 & ~(i201 & ~i144) ^ (i56 | i157 ^ i94 & (i139 ^ i187 & i203)) ^ state.O;
        state.O = i209;
        int i210 = i110 & i113;
        int i211 = i124 | i112;
        int i212 = i151 ^ i152;
        int i213 = i124 | i109;
        int i214 = i116 ^ i110 & i125;
        int i215 = i116 ^ i116 & i125;
        int i216 = i210 ^ i126;
        int i217 = i109 ^ (i124 | i210);
        int i218 = i109 ^ i127;
        int i219 = i116 ^ i126;
        int i220 = i109 ^ i126;
        int i221 = i116 ^ i109 & i125;
        int i222 = i110 ^ i211;
        int i223 = i204 ^ i94 & ~(i142 ^ i144 & i203);
        int i224 = i223 ^ i205 ^ i66;
        state.E = i224;
        int i225 = i223 ^ (i208 ^ i94 & (i145 ^ i159 & i203)) & i56 ^ i193;
        state.v0 = i225;
        int i226 = ~i56;
        state.m = i184 ^ i202 ^ i206 ^ (i153 ^ i212 & i203 ^ i207) & i226 ^ m;
        int i227 = c & ~(i167 & ~i172) ^ state.V1 ^ i196 ^ (i189 ^ i199 & i190) & i194 ^ state.N;
        state.N = i227;
        int i228 = state.p0 = i227 & i123;
        int i229 = i227 & i50;
        state.M0 = i227 ^ i130;
        int i230 = i130 | i227;
        int i231 = ~i227 & i130;
        int i232 = i50 & i231;
        int i233 = ~i231 & i130;
        int i234 = i227 & ~i130;
        state.c2 = i234;
        int i235 = i130 | i234;
        int i236 = i50 & i235;
        int i237 = i227 & ~i123;
        state.m0 = i137 | i228 ^ i237 & i226;
        state.Q0 = i237;
        int i238 = state.t1 = i227 & i130;
        int i239 = state.R ^ (i200 ^ c & (i168 ^ i170) ^ i173 ^ i198);
        state.R = i239;
        int i240 = ~i239;
        int i241 = i220 ^ i214 & i240 ^ i134 & ~(i217 ^ ~i220 & i239)
                ^ i57 & ~(i210 ^ i239 & i222 ^ i134 & (i215 ^ ~i116 & i239)) ^ g;
        state.g = i241;
        int i242 = i219 | i239;
        state.u = i57 & ~(i134 & ~(i52 ^ i239 & ~i221) ^ i239 & ~i218) ^ (i213 & i240 ^ i221 ^ i134 & (i220 ^ i242)) ^ u;
        int i243 = i115 ^ i124;
        int i244 = i112 ^ i211;
        int i245 = i239 & ~(i112 ^ i112 & i125) ^ i243 ^ i134 & (i129 ^ i239 & i109)
                ^ i57 & ((i239 | i216) ^ i134 & ~(i244 ^ i242)) ^ i60;
        state.U = i245;
        int i246 = i57 & (i243 ^ i239 & (i111 & i125) ^ i134 & ~(i128 ^ i239 & i215)) ^ (i116 ^ i239 & ~i244 ^ i135)
                ^ e0;
        state.e0 = i246;
        int i247 = state.G0 = i246 & i225;
        // Fields set from this call's results, such as f2 here, are read as inputs at the top of
        // the next call; for example, f2 feeds i40 and i41.
        int i248 = state.f2 = i209 | i246;
        int i249 = i245 & i224;
        int i250 = ~i246;
        state.C1 = i248 & i250;
        state.U0 = i246 ^ i225;
        state.e1 = ~i209 & i246;
        // The inner assignment sets state.i1 first, and g1 is then built from the complement of
        // that new value.
        state.g1 = ~(state.i1 = i246 & i209) & i246;
        int i251 = state.b1 = i209 ^ i246;
        state.l1 = i225 | i246;
        // A1 is assigned inside the expression, and Y1 becomes that value ORed with i225.
        state.Y1 = (state.A1 = ~i225 & i246) | i225;
        state.T1 = ~(state.y1 = i250 & i225) & i225;
        int i252 = state.D1 ^ state.Q;
        state.Q = i252;
        int i253 = ~i252;
        int i254 = e1 & i253;
        int i255 = state.Y;
        state.o1 = e1 ^ i255 & i253;
        int i256 = state.B0;
        int i257 = i256 & i253;
        int i258 = i257 & i169;
        int i259 = i256 ^ state.L1 & i253;
        int i260 = state.R1;
        int i261 = state.G1;
        int i262 = i261 & i253;
        int i263 = state.H1;
        int i264 = i260 ^ i252;
        int i265 = g0 & ~(i252 | state.U1);
        int i266 = state.J1;
        int i267 = g0 & i262;
        int i268 = g0 & ~(e1 ^ (i252 | i266));
        int i269 = i261 ^ i254;
        int i270 = i193 | i269 ^ g0 & i264 ^ (i260 ^ i257 ^ g0 & (i255 ^ i254) | i168);
        state.L0 = i193 | i260 ^ (e1 ^ (i252 | i263) ^ g0 & ~i264) & i169;
        int i271 = i252 | e1;
        int i272 = i160 & i161;
        state.s1 = i168 | i255 ^ g0 & (i256 ^ i271);
        int i273 = i264 ^ g0 ^ (i255 ^ g0 & (i266 ^ i271)) & i169
                ^ (i263 ^ i262 ^ i265 ^ (i262 ^ g0 & ~i269) & i169) & i194 ^ state.f0;
        state.f0 = i273;
        int i274 = i273 ^ i124;
        int i275 = i274 ^ (i38 | i274);
        int i276 = i52 & ~i275;
        int i277 = i273 & i125;
        int i278 = i275 & i52;
        int i279 = ~i38;
        int i280 = i273 & i279;
        int t = state.t;
        int i281 = t & (i277 ^ i280 & i52);
        int i282 = i117 | i273;
        int i283 = ~i273;
        int i284 = i282 & i283;
        int i285 = i284 ^ i141;
        int i286 = i53 & i285;
        int i287 = i117 ^ i139 & ~i284;
        int i288 = i273 ^ i141;
        int i289 = i117 & i283;
        int i290 = i139 & i289;
        int i291 = i201 | i282 ^ i290 ^ i272;
        int i292 = i289 ^ i139 ^ i53;
        int i293 = i117 ^ i273;
        int i294 = i282 ^ i139 & ~i293 ^ (i53 | i288);
        int i295 = i287 ^ i53 & i288 ^ (i201 | i290) ^ i38 & ~(i294 ^ i294 & i203) ^ i132;
        state.o = i295;
        int i296 = i293 ^ i141 | i53;
        int i297 = i273 & i149 ^ i141;
        int i298 = i297 & i161;
        int i299 = (i150 ^ i298) & i203;
        int i300 = i297 ^ i286 ^ (i287 ^ i53 & ~i285) & i203
                ^ i38 & ~(i290 ^ (i285 | i53) ^ (i201 | i139 ^ (i284 ^ i139 & i293 | i53))) ^ i167;
        state.s = i300;
        state.M1 = ~i300 & i247;
        state.x1 = i300 & i225;
        state.n1 = i300 & i246;
        int i301 = i38 | i273;
        int i302 = i273 & i124;
        int i303 = i38 | i302;
        int i304 = (i297 ^ i53 & ~i297) & i203;
        int i305 = i38 | i124 & ~i302;
        state.K = i287 ^ i296 ^ i291 ^ i38 & ~(i293 ^ i290 ^ i298 ^ (i290 ^ (i53 | i273)) & i203) ^ i3;
        int i306 = i53 | i273 ^ i139 & i273;
        int i307 = i302 & i279;
        int i308 = i124 | i273;
        int i309 = i308 & i125;
        int i310 = i309 ^ i303;
        int i311 = i309 ^ i38;
        int i312 = ~i87;
        int i313 = i308 ^ i307;
        state.S = i310 ^ i313 & i113 ^ t & (i310 ^ i52 & ~(i277 ^ i305)) ^ (i308 ^ (i38 | i308) ^ i52 & (i302 ^ i303) | i87)
                ^ i4;
        int i314 = i308 ^ i305;
        state.Z0 = i274 ^ i314 & i52 ^ t & ~(i38 ^ i52 & ~(i308 ^ i301)) ^ (i311 ^ i52 & ~(i273 ^ i305) ^ i281) & i312
                ^ i252;
        int i315 = i124 & i283;
        // Another XOR-accumulate: y keeps its previous bits mixed with the new combination.
        state.y ^= (i315 ^ i307 ^ i278 ^ t & ~(i38 ^ (i52 | i308 ^ i38))) & i312 ^ (i310 ^ i276 ^ t & (i52 | i313));
        int i316 = (i87 | i280 ^ i315 & i279 & i113 ^ t & (i280 ^ i52 & ~i308))
                ^ (i274 ^ (i52 | i308 & i279) ^ t & ~(i311 ^ i314 & i113)) ^ i82;
        state.M = i316;
        int i317 = ~i316;
        int i318 = i245 & i317;
        int i319 = i224 & i316;
        int i320 = i319 ^ i249;
        int i321 = i224 & i317;
        int i322 = state.O0 = i321 ^ i318;
        int i323 = i245 & i321;
        int i324 = ~i321 & i224;
        state.K0 = i324;
        int i325 = state.S1 = i324 ^ i245 & i319;
        int i326 = ~i324 & i245;
        state.c1 = i316 & ~i295;
        state.a1 = ~(state.G1 = i241 & i316) & i241;
        int i327 = ~i241;
        state.x0 = i316 & i327;
        int i328 = i292 ^ i304;
        state.F0 = (state.U1 = i316 ^ i241) ^ i295;
        int i329 = ~i224;
        int i330 = i316 & i329;
        int i331 = i330 | i224;
        int i332 = i331 ^ i249;
        int i333 = i245 & i330;
        int i334 = ~i330 & i245;
        int i335 = state.R0 = (i316 | i224) ^ i334;
        int i336 = state.p1 = i319 ^ i333;
        state.Y0 = (state.z0 = i316 | i241) & i327;
        state.j2 = i241 & i317;
        int i337 = state.O1 = i331 ^ i245 & i316;
        int i338 = i316 ^ i224;
        int i339 = state.H0 = i338 ^ i334;
        state.y0 = i338 ^ i326;
        int i340 = i338 ^ i249;
        state.w1 = i338 ^ i333;
        int i341 = state.b2 = i245 & i338;
        int i342 = state.w0 = ~i338 & i245;
        int i343 = state.J0 = i338 ^ i341;
        int i344 = i328 ^ i38 & ~(i273 ^ i139 & (i273 & i117) ^ i306 ^ i299) ^ i59;
        state.a = i344;
        state.s0 = i193 | i263 & i253 ^ i267 ^ i258;
        int i345 = state.h ^ (i255 ^ i271 ^ i268 ^ (i259 ^ g0 & (i256 ^ i252)) & i169 ^ i270);
        state.h = i345;
        int i346 = i345 | i230;
        int i347 = i123 & (i230 ^ i346 ^ i229);
        int i348 = i197 & i345;
        int i349 = ~i348;
        int i350 = i130 | i55 & i349;
        int i351 = i163 | i349 & i345;
        state.r0 = i55 | i351;
        int i352 = i348 ^ (i163 | i345);
        state.L1 = i352 ^ i55;
        int i353 = i348 & i164;
        int i354 = ~i55;
        int i355 = state.L & ((i348 ^ i353) & i354 ^ (i130 | i351 ^ i165));
        int i356 = i163 | i348;
        int i357 = ~i345;
        int i358 = i130 ^ i231 & i357;
        int i359 = i345 | i233;
        int p = state.p;
        state.n0 = p | i359 ^ i123 & i359;
        state.V1 = i346;
        state.m1 = i55 | i345;
        int i360 = i316 ^ i323;
        int i361 = i345 | i130;
        int i362 = state.z1 = i50 & ~i361;
        state.i2 = (i130 ^ i361) & i50;
        int i363 = i345 | i227;
        state.F1 = i123 & ~(i227 ^ i363 ^ i232);
        int i364 = i345 & ~i197;
        int i365 = i364 ^ i345 & i164;
        state.A0 = i365 & i354;
        state.d2 = (i55 | i365) ^ i352;
        int i366 = i231 ^ i359;
        int i367 = i366 ^ i236;
        state.q0 = i358 ^ i50 & ~i366;
        int i368 = i50 & ~(i231 ^ i363);
        state.P0 = (i234 ^ i235 & i357) & i50;
        int i369 = i197 | i345;
        state.D1 = i369;
        int i370 = i163 | i369 & i357;
        state.v1 = i130 | i364 ^ i370;
        state.r1 = i369 & i354;
        state.h1 = i364 ^ i369 & i164;
        // state.c is assigned inside the expression, and i371 holds its bitwise complement for the
        // two writes that follow.
        int i371 = ~(state.c = i369 ^ i356 ^ i55 ^ i350 ^ i355 ^ c);
        state.X1 = i246 & i371;
        state.B1 = i251 & i371;
        int i372 = i369 ^ i353;
        state.A = i55 | i372;
        state.K1 = (i55 | i369 ^ i370) ^ i372;
        int i373 = i130 ^ i238 & i357;
        state.q1 = i373;
        state.W0 = i123 & i373 ^ i362 | p;
        int i374 = ~p & ((state.S0 = i231 ^ i345) ^ i368 ^ i347) ^ (i123 & ~((i50 | i373) ^ i373) ^ i367) ^ c0;
        state.c0 = i374;
        int i375 = state.P = i341 ^ i374;
        int i376 = i320 & i374;
        state.o0 = i342 ^ i374 & i329;
        int i377 = ~i374;
        int i378 = ~i344;
        state.E1 = i343 ^ i377 & i330 ^ (i322 ^ i332 & i377) & i378;
        state.T0 = i375 ^ (i337 ^ i336 & i374) & i378;
        state.N0 = i325 ^ (i321 ^ i323) & i374 | i344;
        state.Q1 = (state.k1 = (i374 | i340) ^ i339) ^ (i360 ^ i376 | i344);
        state.f1 = (state.Z1 = i245 ^ i374 & ~i245) ^ (i374 & i332 ^ i318 | i344);
        // j1 is the last field written; its old value was already consumed near the middle of the
        // call.
        state.j1 = i335 ^ i376;
    }

    @Override
    public Object get() {
        // Kind 5 builds a new ClientProvider on every call, with a retry policy and executor
        // config created fresh each time; every other kind returns the package name from the
        // supplied Context.
        switch (this.kind) {
            case 5:
                Context context = (Context) ((ContextHolder) this.payload).value;
                RetryPolicy retryPolicy = new RetryPolicy(3);
                ExecutorConfig executorConfig = new ExecutorConfig(0);

                return new ClientProvider(7, context, retryPolicy, executorConfig, false);
            default:
                String packageName = ((Context) ((ContextSupplier) payload).get()).getPackageName();
                // A null package name is reported through Assertions.throwNpe with the given
                // message, since the value is declared non-null to its consumers.
                if (packageName == null) {
                    Assertions.throwNpe("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
        }
    }

    @Override
    public Object createTracker() {
        // A new AppTracker is created on each call from the payload's b field cast to Application;
        // nothing is cached.
        Application application = (Application) ((AppProvider) payload).b;
        return new AppTracker(application);
    }

    @Override
    public int getParentStart() {
        // Left padding is used as the start edge whatever the layout direction. Together with
        // getParentEnd this bounds the content area; for example, width 1080 with 16 px padding on
        // each side gives 16 to 1064.
        return ((RecyclerView.LayoutManager) payload).getPaddingLeft();
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) payload).getChildAt(i);
    }

    @Override
    public int getDecoratedEnd(View view) {
        LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
        // The end includes the item decoration's right inset and the right margin; for example,
        // right 500, inset 8 and margin 12 give 520.
        return view.getRight() + ((LayoutParamsWrapper)view.getLayoutParams()).b.right + layoutParamsWrapper.rightMargin;
    }

    @Override
    public Object attachListener(ListenerOwner owner) {
        // The registration is returned straight away; the ListenerTask built around it is handed
        // to the owner's a() for whatever scheduling that performs. The payload is not used.
        ListenerRegistration registration = new ListenerRegistration(owner);
        owner.a(new ListenerTask(7, registration));
        return registration;
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) payload;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public int getDecoratedStart(View view) {
        LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
        // Mirror of getDecoratedEnd: left edge minus decoration inset and left margin; for
        // example, left 100, inset 4 and margin 10 give 86.
        return view.getLeft() - ((LayoutParamsWrapper)view.getLayoutParams()).b.left - layoutParamsWrapper.leftMargin;
    }

    /**
     * Intentionally does nothing for this holder.
     */
    @Override
    public void onPause() {
    }

    @Override
    public Object rewindBuffer() {
        ByteBuffer buffer = (ByteBuffer) this.payload;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public kq0 createLoader(LoaderArgs args) {
        // The default label is listed first, but Java matches labels by value, so kinds 6 and 16
        // still reach their own cases and all other kinds get a NullLoader built around this
        // holder.
        switch (this.kind) {
            default:
                return new NullLoader(this);
            case 6:
                // Kind 6 relies on the ByteQueue created by the int constructor.
                return new ResourceLoader(1, (ByteQueue) payload);
            case 16:
                // Kind 16 needs a Resources payload and a Uri-to-InputStream loader obtained from
                // the args.
                return new StreamLoader((Resources) payload, args.b(Uri.class, InputStream.class));
        }
    }

    @Override
    public File getFile() {
        // Returns the directory stored by the kind 24 constructor; other kinds fail the cast.
        return (File) payload;
    }

    @Override
    public Type getType() {
        return (Type) payload;
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (kind) {
            case 7:
                DetailsActivity activity = (DetailsActivity) payload;
                // Settings are replaced only on success; on failure the dialog still opens below
                // with whatever settings the activity already had.
                if (response.isSuccessful()) {
                    activity.settings = (AppSettings) response.body();
                }

                activity.showSocialDialog();
                break;
            case 11:
                Continuation continuation = (Continuation) payload;
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        // The body is passed directly as the success value.
                        continuation.resumeWith(body);
                    } else {
                        // A successful response with a null body becomes a failure that names the
                        // declaring class and method. If the request has no Invocation tag, a
                        // KotlinNullPointerException is logged and thrown instead of resuming.
                        Object holder = Invocation.class.cast(call.request().tag(Invocation.class));
                        if (holder == null) {
                            KotlinNullPointerException error = new KotlinNullPointerException();
                            AppLog2.r(error, AppLog2.class.getName());
                            throw error;
                        }
                        Method method = ((Invocation) holder).method();
                        Class<?> declaringClass = method.getDeclaringClass();
                        declaringClass.getClass();
                        // The message names the declaring class and method; for example, method
                        // load on class Api gives "Response from Api.load was null but response
                        // body type was declared as non-null".
                        String s = ("Response from " + declaringClass.getName() + "." + method.getName() + " was null but response body type was declared as non-null");
                        KotlinNullPointerException error = new KotlinNullPointerException(s);
                        continuation.resumeWith(new Result.Failure(error));
                    }
                } else {
                    // A response that is not successful resumes with an HttpException that wraps
                    // it.
                    HttpException httpError = new HttpException(response);
                    continuation.resumeWith(new Result.Failure(httpError));
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) payload;
                LegalPage page = (LegalPage) response.body();

                // A failed response, a missing body and a page whose success flag is false all
                // produce the same toast and no dialog.
                if (!response.isSuccessful() || page == null || !page.success) {
                    Config.showToast(settingsActivity, "Page not available");
                    break;
                }

                Dialog dialog = new Dialog(settingsActivity);
                // The feature is requested before setContentView, which Dialog requires for window
                // features.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                LinearLayout card = new LinearLayout(settingsActivity);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setBackgroundResource(R.drawable.bg_settings_card);
                // Padding is 14 dp on each side, converted to pixels by the activity.
                card.setPadding(settingsActivity.dpToPx(14), settingsActivity.dpToPx(14), settingsActivity.dpToPx(14), settingsActivity.dpToPx(14));

                LinearLayout header = new LinearLayout(settingsActivity);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setOrientation(LinearLayout.HORIZONTAL);

                TextView titleView = new TextView(settingsActivity);
                titleView.setText(Config.orDefault(page.title, "Page"));
                titleView.setTextColor(settingsActivity.getColor(R.color.primary));
                titleView.setTextSize(20.0F);
                titleView.setTypeface(null, Typeface.BOLD);
                // Width 0 with weight 1 lets the title take all header width left over after the
                // fixed-size close button.
                header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

                TextView closeButton = new TextView(settingsActivity);
                closeButton.setText("X");
                closeButton.setGravity(Gravity.CENTER);
                closeButton.setTextColor(settingsActivity.getColor(R.color.primary));
                closeButton.setTextSize(18.0F);
                closeButton.setTypeface(null, Typeface.BOLD);
                closeButton.setBackgroundResource(R.drawable.bg_icon_circle);

                int closeWidth = settingsActivity.dpToPx(42);
                int closeHeight = settingsActivity.dpToPx(42);
                // The close button is 42 by 42 dp.
                header.addView(closeButton, new LinearLayout.LayoutParams(closeWidth, closeHeight));
                card.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                WebView webView = new WebView(settingsActivity);
                WebSettings settings = webView.getSettings();
                // JavaScript and DOM storage are off, so scripts inside the page content do not
                // run.
                settings.setJavaScriptEnabled(false);
                settings.setDomStorageEnabled(false);
                webView.setBackgroundColor(Color.TRANSPARENT);
                // Wraps the page in a minimal document: CSS goes into the style element and HTML
                // into the body, with null fields replaced by empty strings. For example, null CSS
                // and body "<p>Hi</p>" give
                // "...<style></style></head><body><p>Hi</p></body></html>".
                webView.loadDataWithBaseURL(null, ("<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>" + Config.orDefault(page.cssContent, "") + "</style></head><body>" + Config.orDefault(page.htmlContent, "") + "</body></html>"), "text/html", "UTF-8", null);

                // Height 0 with weight 1 makes the WebView fill the card's remaining height below
                // the header, after a 12 dp top margin.
                LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F);
                webParams.setMargins(0, settingsActivity.dpToPx(12), 0, 0);
                card.addView(webView, webParams);


                // The click listener is given the dialog, and the dismiss listener set below is
                // given the WebView, so each acts on its own object.
                closeButton.setOnClickListener(new DialogCloseAction(dialog, 2));
                ViewUtils.makeAccessible(closeButton);

                dialog.setContentView(card);
                dialog.setOnDismissListener(new DialogCloseAction(webView, 2));

                Window window = dialog.getWindow();
                if (window != null) {
                    // Making the window background transparent leaves the card's own drawable as
                    // the only visible background.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                dialog.setOnShowListener(new DialogShowAction(dialog, 2));
                dialog.show();
                break;
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        // Each kind mirrors its onResponse role: kind 7 shows a toast, kind 11 resumes the
        // coroutine with the throwable as a failure, and every other kind shows "No internet"
        // whatever the error was.
        switch (kind) {
            case 7:
                Config.showToast((DetailsActivity) payload, "Social links not available");
                break;
            case 11:
                ((Continuation) payload).resumeWith(new Result.Failure(error));
                break;
            default:
                Config.showToast((SettingsActivity) payload, "No internet");
                break;
        }
    }

    @Override
    public BannerAd loadBannerAd() {
        BannerHost host = (BannerHost) payload;
        try {
            // Requests a "BANNER" ad with the host's c field and a new empty Bundle, then follows
            // the result's b field and calls c() on it. A NullPointerException anywhere in that
            // chain is turned into the logged failure result instead of being thrown.
            return (BannerAd) host.h4(host.c, null, "BANNER", null, null, new Bundle()).b.c();
        } catch (NullPointerException e) {
            return AdErrors.logLoadFailure(e);
        }
    }

    @Override
    public ContentSourceRef openContentSource(Uri uri) {
        // Each call builds a new ContentSource from the resolver payload and the given uri;
        // nothing is shared between calls.
        return new ContentSource((ContentResolver) payload, uri, 1);
    }
}
