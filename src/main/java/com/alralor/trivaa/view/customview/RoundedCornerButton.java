/*
 * A button whose background is a GradientDrawable filled with the color string in styled attribute
 * 0 and rounded by the dimension in attribute 1, which defaults to 8 dp.
 */
package com.alralor.trivaa.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.alralor.trivaa.AppResources;
import com.alralor.trivaa.helper.Utils;

@SuppressLint("AppCompatCustomView")
public class RoundedCornerButton extends Button {
    public RoundedCornerButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, AppResources.Styleable.RoundedCornerButton, 0, 0);

        GradientDrawable shapeDrawable = new GradientDrawable();
        // The attribute must hold a string Color.parseColor accepts, such as "#FF0000".
        shapeDrawable.setColor(Color.parseColor(ta.getString(0)));

        shapeDrawable.setCornerRadius(ta.getDimension(1, Utils.dipToPixels(8)));
        // Recycled after the last read, as TypedArray requires.
        ta.recycle();

        setBackground(shapeDrawable);
    }
}
