/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * edge, unless singleLine is set. onMeasure applies the same wrap rule to compute the view's size.
 * onLayout places the children, tags each with its row index and sets rowCount. itemSpacing
 * separates items within a row and lineSpacing separates rows. Right-to-left layouts are handled
 * by mirroring positions in onLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.studio.wahgames.R;

public abstract class FlowLayout extends ViewGroup {
  public int itemSpacing;
  public int lineSpacing;
  public boolean singleLine;
  /**
   * Number of rows found by the last onLayout; it is 0 when there are no children.
   */
  public int rowCount;

  public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
  public int getItemSpacing() { return itemSpacing; }
  public int getLineSpacing() { return lineSpacing; }
  public int getRowCount() { return rowCount; }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() == 0) {
      rowCount = 0;
      return;
    }
    // Starts at 1 even when every child is GONE.
    rowCount = 1;
    boolean isRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
    // Positions are computed as if left to right from the start padding, then mirrored when isRtl.
    int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
    int maxWidth = r - l - (isRtl ? getPaddingLeft() : getPaddingRight());
    int curX = paddingStart;
    int curY = getPaddingTop();
    // Bottom of the most recently placed child; a wrapped row starts lineSpacing below it.
    int childBottom = curY;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        // GONE children are tagged -1 so readers of the tag can tell they are in no row.
        child.setTag(R.id.row_index_key, -1);
        continue;
      }
      int leftMargin =
              child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                      ? MarginHelper.getMarginStart((ViewGroup.MarginLayoutParams) child.getLayoutParams())
                      : 0;
      int rightMargin =
              child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                      ? MarginHelper.getMarginEnd((ViewGroup.MarginLayoutParams) child.getLayoutParams())
                      : 0;
      // Only the start margin and width are tested against maxWidth. Example: maxWidth 300, curX
      // 250, margin 8, width 60 gives 318 > 300, so the child moves to a new row at paddingStart.
      if (!singleLine && curX + leftMargin + child.getMeasuredWidth() > maxWidth) {
        curX = paddingStart;
        curY = childBottom + lineSpacing;
        ++rowCount;
      }
      // Row indexes in the tag are zero-based.
      child.setTag(R.id.row_index_key, rowCount - 1);
      int childLeft = curX + leftMargin;
      int childRight = childLeft + child.getMeasuredWidth();
      childBottom = curY + child.getMeasuredHeight();
      // Mirroring around maxWidth: with maxWidth 300, childLeft 20 and childRight 80, the child is
      // laid out from 220 to 280.
      if (isRtl) {
        child.layout(
                maxWidth - childRight,
                curY,
                maxWidth - curX - leftMargin,
                childBottom);
      } else {
        child.layout(childLeft, curY, childRight, childBottom);
      }
      curX += (leftMargin + child.getMeasuredWidth() + rightMargin) + itemSpacing;
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
    // With an UNSPECIFIED width the limit is Integer.MAX_VALUE, so children never wrap during
    // measuring.
    int selfWidth = modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST
            ? sizeWidth
            : Integer.MAX_VALUE;
    int currentWidth = getPaddingLeft();
    int currentHeight = getPaddingTop();
    int maxWidth = selfWidth - getPaddingRight();

    int usedWidth = 0;
    int childBottom = currentHeight;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int leftMargin =
              child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                      ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).leftMargin
                      : 0;
      int rightMargin =
              child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                      ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin
                      : 0;
      // Same wrap test as onLayout, but with left and right margins instead of start and end.
      if (currentWidth + leftMargin + child.getMeasuredWidth() > maxWidth && !singleLine) {
        currentWidth = getPaddingLeft();
        currentHeight = childBottom + lineSpacing;
      }
      int childRight = currentWidth + leftMargin + child.getMeasuredWidth();
      childBottom = currentHeight + child.getMeasuredHeight();
      if (childRight > usedWidth) {
        usedWidth = childRight;
      }
      currentWidth += leftMargin + child.getMeasuredWidth() + rightMargin + itemSpacing;
      // Only the last child's right margin is added to the used width.
      if (i == getChildCount() - 1) {
        usedWidth += rightMargin;
      }
    }
    usedWidth += getPaddingRight();
    currentHeight = childBottom + getPaddingBottom();

    int selfWidth2;
    // Example: AT_MOST 400 with 250 used gives 250, and EXACTLY 400 gives 400 whatever is used.
    switch (modeWidth) {
      case MeasureSpec.EXACTLY:
        selfWidth2 = sizeWidth;
        break;
      case MeasureSpec.AT_MOST:
        selfWidth2 = Math.min(usedWidth, sizeWidth);
        break;
      default:
        selfWidth2 = usedWidth;
    }

    int selfHeight;
    switch (modeHeight) {
      case MeasureSpec.EXACTLY:
        selfHeight = sizeHeight;
        break;
      case MeasureSpec.AT_MOST:
        selfHeight = Math.min(currentHeight, sizeHeight);
        break;
      default:
        selfHeight = currentHeight;
    }

    setMeasuredDimension(selfWidth2, selfHeight);
  }

  /** Set the item space width. */
  public void setItemSpacing(int itemSpacing) {
    // Stores the value only; it takes effect on the next measure and layout pass.
    this.itemSpacing = itemSpacing;
  }

  /** Set the line space width. */
  public void setLineSpacing(int lineSpacing) {
    this.lineSpacing = lineSpacing;
  }

  /** Set whether layout forces to be a single line. */
  public void setSingleLine(boolean singleLine) {
    this.singleLine = singleLine;
  }
}
