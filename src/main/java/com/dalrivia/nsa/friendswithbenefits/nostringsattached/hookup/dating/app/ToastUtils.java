/*
 * Shows a message in one shared custom Toast inflated from R.layout.view_toast and placed at the
 * bottom, 160 dp up.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.picture.tools.ScreenUtils;

/**
 * toast 提示
 */

public class ToastUtils {
    /**
     * Created on the first call with the application context and reused, so later calls only
     * replace the text in R.id.text1 and show it again.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dip2px(context, 160.0F));
            toast.setView(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_toast, null));
        }
        TextView text = toast.getView().findViewById(R.id.text1);
        text.setText(msg);
        toast.show();
    }
}
