/*
 * Packs one of several AppLovin SDK callbacks into a single Runnable so it can be posted to run
 * later. The opcode chosen at construction selects which static target receives the three stored
 * objects and the boolean. Those objects are cast to the target's parameter types only inside run,
 * so a mismatched argument fails there rather than in the constructor.
 */
package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Map;

public final class EventRunnable implements Runnable
{
    @Override
    public final void run()
    {
        // Opcodes 0 through 5 each have their own target, and any other value, including a
        // negative one, falls through to the default branch.
        switch ( opcode )
        {
            case 0:
                // Opcode 0 passes the service, a string, a map and the flag to the service class's
                // static method.
                EventServiceImpl.a( (EventServiceImpl) this.arg1, (String) this.arg2, (Map) this.arg3, this.flag );
                break;
            case 1:
                com.applovin.impl.v2.o( this.flag, (MaxRewardedAdListener) this.arg1, (MaxAd) this.arg2, (MaxReward) this.arg3 );
                break;
            case 2:
                com.applovin.impl.v2.N( this.flag, (MaxNativeAdListener) this.arg1, (MaxNativeAdView) this.arg2, (MaxAd) this.arg3 );
                break;
            case 3:
                com.applovin.impl.v2.f( this.flag, (MaxAdListener) this.arg1, (String) this.arg2, (MaxError) this.arg3 );
                break;
            case 4:
                com.applovin.impl.v2.K( this.flag, (MaxAdExpirationListener) this.arg1, (MaxAd) this.arg2, (MaxAd) this.arg3 );
                break;
            case 5:
                com.applovin.impl.v2.g( this.flag, (MaxAdListener) this.arg1, (MaxAd) this.arg2, (MaxError) this.arg3 );
                break;
            default:
                com.applovin.impl.v2.B( this.flag, (MaxNativeAdListener) this.arg1, (String) this.arg2, (MaxError) this.arg3 );
                break;
        }
    }

    /**
     * Shortcut for opcode 0; the arguments must keep the order service, string, map, because run
     * casts them in that order.
     */
    public EventRunnable(EventServiceImpl service, String successType, Map eventProperties, boolean credit)
    {
        this.opcode = 0;

        this.arg1 = service;
        this.arg2 = successType;
        this.arg3 = eventProperties;
        this.flag = credit;
    }

    /**
     * The three objects must match the types that run casts them to for the given opcode.
     */
    public EventRunnable(int opcode, Object arg1, Object arg2, Object arg3, boolean flag)
    {
        this.opcode = opcode;

        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    // INSTANCE VARIABLES
    public final int opcode;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
}
