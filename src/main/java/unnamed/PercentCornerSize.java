package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSizing {
    public final float percent;

    @Override
    public final float getCornerSize(RectF rectF) {
        return rectF.height() * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PercentCornerSize) && this.percent == ((PercentCornerSize) obj).percent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    public PercentCornerSize(float f) {
        this.percent = f;
    }
}
