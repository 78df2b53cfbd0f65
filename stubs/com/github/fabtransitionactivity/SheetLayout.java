// Stand-in for SheetLayout (com.github.fabtransitionactivity), which no registry serves: a
// FrameLayout that starts hidden; expandFab() shows it in place of the FAB and tells the listener,
// contractFab() hides it and shows the FAB again. No animation.
package com.github.fabtransitionactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SheetLayout extends FrameLayout {

    public interface OnFabAnimationEndListener {
        void onFabAnimationEnd();
    }

    private View fab;
    private OnFabAnimationEndListener listener;

    public SheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setFab(View fab) {
        this.fab = fab;
    }

    public void setFabAnimationEndListener(OnFabAnimationEndListener listener) {
        this.listener = listener;
    }

    public void expandFab() {
        setVisibility(VISIBLE);
        fab.setVisibility(INVISIBLE);
        if (listener != null) {
            listener.onFabAnimationEnd();
        }
    }

    public void contractFab() {
        setVisibility(GONE);
        fab.setVisibility(VISIBLE);
    }
}
