// Stands in for StatusLayoutManager (Bakumon): puts a loading, empty or error layout in the place of a
// content view within its parent, and the content back. The empty layout is the one given (clicking
// anywhere on it is its child click) or a text with a button; the error layout is a text with a
// retry button.
package com.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * The builder's settings are fixed at construction, and each status layout is built on first use
 * and then reused. show keeps current as the view in the parent, so the next swap finds it by
 * index, and does nothing while that view has no parent. Clicks reach the listener only if one was
 * set. The error layout's texts are fixed.
 */
public class StatusLayoutManager {
    private final View contentLayout;
    private final int emptyLayoutId;
    private final String emptyText;
    private final String emptyClickViewText;
    private final OnStatusChildClickListener listener;
    private View current;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        emptyLayoutId = builder.emptyLayoutId;
        emptyText = builder.defaultEmptyText;
        emptyClickViewText = builder.defaultEmptyClickViewText;
        listener = builder.listener;
        current = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            FrameLayout frame = new FrameLayout(contentLayout.getContext());
            frame.addView(new ProgressBar(contentLayout.getContext()), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingLayout = frame;
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        show(getEmptyLayout());
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = messageLayout("Loading failed", "Retry", v -> {
                if (listener != null) listener.onErrorChildClick(v);
            });
        }
        show(errorLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public View getEmptyLayout() {
        if (emptyLayout == null) {
            View.OnClickListener click = v -> {
                if (listener != null) listener.onEmptyChildClick(v);
            };
            if (emptyLayoutId != 0) {
                emptyLayout = LayoutInflater.from(contentLayout.getContext()).inflate(emptyLayoutId, null);
                emptyLayout.setOnClickListener(click);
            } else {
                emptyLayout = messageLayout(emptyText, emptyClickViewText, click);
            }
        }
        return emptyLayout;
    }

    /** Swaps the layout shown for the given one, at the same index and with the content's layout params. */
    private void show(View layout) {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (layout == current || parent == null) return;
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(layout, index, contentLayout.getLayoutParams());
        current = layout;
    }

    private View messageLayout(String text, String buttonText, View.OnClickListener click) {
        Context context = contentLayout.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(text);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(click);
        layout.addView(message);
        layout.addView(button);
        return layout;
    }

    public static class Builder {
        private final View contentLayout;
        private int emptyLayoutId;
        private String defaultEmptyText = "Nothing here yet";
        private String defaultEmptyClickViewText = "Retry";
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(@LayoutRes int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            defaultEmptyText = text;
            return this;
        }

        public Builder setDefaultEmptyClickViewText(String text) {
            defaultEmptyClickViewText = text;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
