package com.weldadex.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's loading dialog: a spinning ProgressBar on a transparent window. show, dismiss (which
 * does nothing when the dialog is not showing), setCancelable and setTitle are Dialog's own.
 */
public class WeldaDexProgress extends Dialog {

    public WeldaDexProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
