/*
 * The constructors for code, for layout inflation and for a default style attribute each call
 * super and then init, so the text gets the bold font however the view is created.
 */
package com.pelravio.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pelravio.common.Constants;
import com.pelravio.common.Utils;

/**
 * TextView in the bold font, loaded from the app's assets.
 */
public class CustomBoldTextView extends AppCompatTextView {

    public CustomBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs after super, so it overrides any typeface that XML attributes set.
        setTypeface(Utils.SetCustomFont(Constants.robotoBoldTtf, context));
    }
}
