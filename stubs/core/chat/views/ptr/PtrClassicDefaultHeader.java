// Stand-in for the host app's pull-to-refresh header: it shows the given header view and, through
// ultra-ptr's pull states, turns the arrow, sets the title, shows the progress bar while refreshing
// and the time of the last update.
package core.chat.views.ptr;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {

    private final View mRotateView;
    private final TextView mTitleTextView;
    private final TextView mLastUpdateTextView;
    private final View mProgressBar;
    private String mLastUpdateTimeKey;

    public PtrClassicDefaultHeader(Context context, View header, View rotateView, TextView title,
                                   TextView lastUpdate, View progressBar) {
        super(context);
        mRotateView = rotateView;
        mTitleTextView = title;
        mLastUpdateTextView = lastUpdate;
        mProgressBar = progressBar;
        addView(header);
    }

    /** The last update time is kept under the class name of this object. */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateTimeKey = object.getClass().getName();
    }

    private void turnArrow(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setFillAfter(true);
        mRotateView.startAnimation(animation);
    }

    @Override
    public void onUIReset(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void onUIRefreshPrepare(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mTitleTextView.setText(R.string.cube_ptr_pull_down_to_refresh);
        long last = getContext().getSharedPreferences("ptr_last_update", 0).getLong(mLastUpdateTimeKey, 0);
        mLastUpdateTextView.setVisibility(last == 0 ? GONE : VISIBLE);
        if (last != 0) {
            mLastUpdateTextView.setText(getResources().getString(R.string.cube_ptr_last_update)
                    + new SimpleDateFormat("MM-dd HH:mm").format(new Date(last)));
        }
    }

    @Override
    public void onUIRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTitleTextView.setText(R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mProgressBar.setVisibility(GONE);
        mTitleTextView.setText(R.string.cube_ptr_refresh_complete);
        getContext().getSharedPreferences("ptr_last_update", 0).edit()
                .putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
    }

    @Override
    public void onUIPositionChange(in.srain.cube.views.ptr.PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                   PtrIndicator indicator) {
        int offset = frame.getOffsetToRefresh();
        int current = indicator.getCurrentPosY();
        int last = indicator.getLastPosY();
        if (isUnderTouch && status == in.srain.cube.views.ptr.PtrFrameLayout.PTR_STATUS_PREPARE) {
            if (current > offset && last <= offset) {
                mTitleTextView.setText(R.string.cube_ptr_release_to_refresh);
                turnArrow(0, -180);
            } else if (current < offset && last >= offset) {
                mTitleTextView.setText(R.string.cube_ptr_pull_down_to_refresh);
                turnArrow(-180, 0);
            }
        }
    }
}
