/*
 * Carries a target, four arguments and a type code so one Runnable class can deliver several
 * four-argument calls; run() switches on type, casts the five objects to the types that case
 * expects and passes them to one static method. Types 0 to 3 have their own cases and any other
 * value reaches the default. Arrow-form cases never fall through, and a wrong pairing of type and
 * objects fails with ClassCastException only when run() executes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;
import com.studio.wahgames.download.AdditionalFilesService;

import java.util.Map;

public final class MultiArgDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;
    public final Object arg4;

    /**
     * Here type comes last, after all four arguments.
     */
    public MultiArgDispatchRunnable(Object target, Object arg1, Object arg2, Object arg3, Object arg4, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }
    @Override public final void run() {switch(type){
        // Passes the service and four strings to AdditionalFilesService.downloadSafely; a null
        // string casts without error and is handed on as null.
        case 0 -> { AdditionalFilesService service = (AdditionalFilesService) target;
        String arg1 = (String) this.arg1;
        String arg2 = (String) this.arg2;
        String arg3 = (String) this.arg3;
        String arg4 = (String) this.arg4;
        AdditionalFilesService.downloadSafely(service, arg1, arg2, arg3, arg4);
    }
        case 1 -> { MediationServiceImpl service = (MediationServiceImpl) target;
        com.applovin.impl.e3 adWrapper = (com.applovin.impl.e3) arg1;
        Map serverParams = (Map) arg2;
        Map phaseStats = (Map) arg3;
        Activity activity = (Activity) arg4;
        MediationServiceImpl.h(service, adWrapper, serverParams, phaseStats, activity);
    }
        case 2 -> { com.applovin.impl.f1 menuEventListener = (com.applovin.impl.f1) target;
        View scaleOverlay = (View) arg1;
        FrameLayout layout = (FrameLayout) arg2;
        ViewTreeObserver observer = (ViewTreeObserver) arg3;
        InteractionEvent interactionEvent = (InteractionEvent) arg4;
        com.applovin.impl.f1.a(menuEventListener, scaleOverlay, layout, observer, interactionEvent);
    }
        case 3 -> { com.applovin.impl.i6 adListener = (com.applovin.impl.i6) target;
        String mode = (String) arg1;
        com.applovin.impl.a3 style = (com.applovin.impl.a3) arg2;
        Activity ctx = (Activity) arg3;
        MaxAdFormat adFormat = (MaxAdFormat) arg4;
        com.applovin.impl.i6.f(adListener, mode, style, ctx, adFormat);
    }
        // Any type other than 0 to 3, negatives included, ends up in this branch.
        default -> { com.applovin.impl.p2 presenter = (com.applovin.impl.p2) target;
        AdViewHolder editText = (AdViewHolder) arg1;
        AppLovinAd maxAd = (AppLovinAd) arg2;
        ViewGroup container = (ViewGroup) arg3;
        Activity activity = (Activity) arg4;
        com.applovin.impl.p2.a(presenter, editText, maxAd, container, activity);
    }
    }}}
