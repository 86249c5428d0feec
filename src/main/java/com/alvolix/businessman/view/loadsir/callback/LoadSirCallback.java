package com.alvolix.businessman.view.loadsir.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvolix.businessman.R;

/**
 * One state page of a LoadService (loading, empty, error...). A subclass names its layout in
 * onCreateView(); the page is inflated the first time it is shown. A tap on the page calls the
 * reload listener unless onReloadEvent() consumes it.
 */
public abstract class LoadSirCallback {

    /**
     * Called when the user taps a state page to retry.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    /**
     * The text the layout gives the message view, restored when a page is shown without a
     * message.
     */
    private CharSequence defaultMessage;

    public LoadSirCallback() {
    }

    /**
     * @return the layout of this page, or 0 for a page without a view of its own
     */
    protected abstract int onCreateView();

    /**
     * Called when the page is tapped. Returning true consumes the tap, so no reload happens.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Called each time the page is shown.
     */
    protected void onAttach(Context context, View view) {
    }

    /**
     * Hands the callback the context and the listener of the service that shows it.
     */
    public LoadSirCallback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The page view, inflated on first use.
     */
    public View getRootView() {
        if (rootView == null) {
            int layoutId = onCreateView();
            rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage != null) {
                defaultMessage = tvMessage.getText();
            }
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    /**
     * Shows the message on the page; null or empty restores the layout's own text.
     */
    public void setMessage(String message) {
        TextView tvMessage = getRootView().findViewById(R.id.tv_message);
        if (tvMessage == null) {
            return;
        }
        tvMessage.setText(TextUtils.isEmpty(message) ? defaultMessage : message);
    }

    public void onAttach() {
        onAttach(context, getRootView());
    }

    public Context getContext() {
        return context;
    }
}
