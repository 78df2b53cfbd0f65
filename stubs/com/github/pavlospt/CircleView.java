// Stand-in for CircleView (com.github.pavlospt), which no registry serves: a centred text view
// whose title text is set by setTitleText.
package com.github.pavlospt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircleView extends TextView {

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
