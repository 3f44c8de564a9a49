/*
 * Draws a divider drawable after each attached child of a RecyclerView and reserves matching space
 * for it. getItemOffsets adds the drawable's intrinsic height below each item in a vertical list,
 * or its intrinsic width to the right of each item in a horizontal one. onDraw then paints the
 * drawable into that gap, spanning the parent minus its padding. Both methods read the orientation
 * and drawable fixed in the constructor. With no drawable, no space is reserved and nothing is
 * drawn.
 */
package plugin.sellerorder.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider after each row of a vertical list, or each column of a horizontal one. Drawable 0 takes
 * the theme's list divider.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Any value other than LinearLayoutManager.VERTICAL is treated as horizontal by both methods.
     */
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        if (drawableId == 0) {
            // The attribute array is recycled right after reading. A theme with no list divider
            // leaves mDivider null.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDivider = a.getDrawable(0);
            a.recycle();
        } else {
            mDivider = ContextCompat.getDrawable(context, drawableId);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // For example, a 2px-high divider under a child whose bottom is at 100 gets top
                // 100 and bottom 102, which is the 2px gap reserved below that child.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
