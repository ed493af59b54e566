/*
 * Holder of an elliptic-curve public point with curve, encoding and cofactor values, exposed
 * through BaseScreen's accessors. getRouter yields the encoding, getSchedulerState the curve and
 * getPriority the cofactor, a boxed Integer the constructor does not null-check.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcKeyParams extends BaseScreen {
    public final av4 curve;
    public final yx4 encoding;
    public final Integer cofactor;
    public final ECPoint publicPoint;

    public EcKeyParams(av4 curve, ECPoint publicPoint, yx4 encoding, Integer cofactor) {
        super();
        this.curve = curve;
        this.publicPoint = publicPoint;
        this.encoding = encoding;
        this.cofactor = cofactor;
    }

    @Override
    public final yx4 getRouter() {
        return this.encoding;
    }

    @Override
    public final SchedulerState getSchedulerState() {
        return this.curve;
    }

    @Override
    public final Integer getPriority() {
        return this.cofactor;
    }
}
