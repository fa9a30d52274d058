/*
 * The constructors for code, for layout inflation and for a default style attribute each call
 * super and then init, so the field gets the regular font however it is created.
 */
package com.pelravio.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.pelravio.common.Constants;
import com.pelravio.common.Utils;

/**
 * EditText in the regular font, loaded from the app's assets.
 */
public class CustomEdittextView extends AppCompatEditText {

    public CustomEdittextView(Context context) {
        super(context);
        init(context);
    }

    public CustomEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs after super, so it overrides any typeface that XML attributes set.
        setTypeface(Utils.SetCustomFont(Constants.robotoRegularTtf, context));
    }
}
