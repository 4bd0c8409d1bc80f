package com.wa.sdk.stub;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.wa.sdk.apw.WAIApw;

/**
 * STAND-IN, not the real service: a plain stand-in for a platform's app wall, for tests and the
 * example. Its entry icon is a small plain view, one solid shape.
 */
public class WAStubApw implements WAIApw {

    private View mIcon;

    @Override
    public void showEntryFlowIcon(Activity activity) {
        if (mIcon != null) {
            return;
        }
        mIcon = new View(activity);
        mIcon.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        activity.addContentView(mIcon, new ViewGroup.LayoutParams(64, 64));
    }

    @Override
    public void hideEntryFlowIcon(Activity activity) {
        if (mIcon != null) {
            ((ViewGroup) mIcon.getParent()).removeView(mIcon);
            mIcon = null;
        }
    }
}
