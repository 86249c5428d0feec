/*
 * Wraps one view in a FrameLayout that takes the view's place in its parent, and switches state
 * pages over it. The constructor makes this service's own instance of each registered page class,
 * swaps the frame in, then shows the default page or the content. showCallback inflates a page and
 * adds it to the frame only the first time it is shown; later calls only change visibility, and
 * showSuccess hides every added page. The message helpers set a page's text and then show it.
 */
package com.alvolix.businessman.view.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state pages of one registered view. The view is put into a frame that takes its place in
 * its parent; the frame holds the view and, on top of it, the page of the current state.
 */
public class LoadService {

    private final Context context;
    private final View target;
    private final FrameLayout loadLayout;
    private final LoadSirCallback.OnReloadListener onReloadListener;
    private final Convertor convertor;
    /**
     * This service's own copies of the registered pages, by class.
     */
    private final Map<Class<? extends LoadSirCallback>, LoadSirCallback> callbacks = new LinkedHashMap<>();
    /**
     * The pages already added to the frame.
     */
    private final List<LoadSirCallback> attached = new ArrayList<>();

    /**
     * Order matters here: the callbacks map must be filled before showCallback calls obtain, and
     * the target must be inside the frame before a page is shown above it.
     */
    LoadService(View target, LoadSirCallback.OnReloadListener onReloadListener, Convertor convertor,
                List<LoadSirCallback> registered, Class<? extends LoadSirCallback> defaultCallback) {
        this.target = target;
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        this.convertor = convertor;
        for (LoadSirCallback callback : registered) {
            // A fresh instance per service, because a callback caches its inflated view and a view
            // can have only one parent. The map is keyed by exact class, so two registered
            // instances of one class leave a single entry.
            callbacks.put(callback.getClass(), newCopy(callback.getClass()));
        }
        loadLayout = new FrameLayout(context);
        // The frame goes in at the target's old index with the target's own layout params, so the
        // parent lays it out as it did the target; a target without a parent is wrapped but not
        // attached anywhere.
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        // The target is added first, so pages added later are drawn above it.
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The default comes from LoadSir.Builder.setDefaultCallback; without one the content shows
        // at once.
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        } else {
            showSuccess();
        }
    }

    private LoadSirCallback newCopy(Class<? extends LoadSirCallback> cls) {
        try {
            // newInstance needs a public no-argument constructor; setCallback gives the copy this
            // service's context and reload listener, which its taps use.
            return cls.newInstance().setCallback(context, onReloadListener);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }

    /**
     * Lookup is by exact class, so EmptyCallback does not stand in for EmptyLoadSirCallback;
     * showEmptyCallback and the other helpers need the *LoadSirCallback classes themselves
     * registered.
     */
    private LoadSirCallback obtain(Class<? extends LoadSirCallback> cls) {
        LoadSirCallback callback = callbacks.get(cls);
        if (callback == null) {
            throw new IllegalArgumentException(cls.getSimpleName()
                    + " is not registered with LoadSir.beginBuilder().addCallback(..)");
        }
        return callback;
    }

    /**
     * Shows the page of the given class; SuccessLoadSirCallback shows the content.
     */
    public void showCallback(Class<? extends LoadSirCallback> cls) {
        // null is handled like success and shows the content.
        if (cls == null || cls == SuccessLoadSirCallback.class) {
            showSuccess();
            return;
        }
        LoadSirCallback callback = obtain(cls);
        View page = callback.getRootView();
        // attached keeps each page in the frame once; showing it again only changes visibility.
        if (!attached.contains(callback)) {
            loadLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            attached.add(callback);
        }
        // Only the requested page stays visible; pages never shown are not in the frame and need
        // no hiding.
        for (LoadSirCallback other : attached) {
            if (other != callback) {
                other.getRootView().setVisibility(View.GONE);
            }
        }
        page.setVisibility(View.VISIBLE);
        // A page added earlier lies below pages added later, so it is raised each time it is
        // shown.
        page.bringToFront();
        // INVISIBLE, unlike GONE, keeps the target in layout, so the frame keeps the space the
        // content takes.
        target.setVisibility(View.INVISIBLE);
        // Runs on every show, not only the first.
        callback.onAttach();
    }

    /**
     * Hides every page and shows the registered view.
     */
    public void showSuccess() {
        for (LoadSirCallback callback : attached) {
            callback.getRootView().setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the page that the convertor given at register time picks for this result.
     */
    public void showWithConvertor(Result result) {
        // Only the three-argument register passes a convertor; the two-argument one passes null.
        if (convertor == null) {
            throw new IllegalStateException("register(..) was called without a Convertor");
        }
        showCallback(convertor.map(result));
    }

    /**
     * Lets the transport work on the page's view (e.g. set a message), whether or not it shows.
     */
    public LoadService setCallBack(Class<? extends LoadSirCallback> cls, Transport transport) {
        // For success the transport gets the wrapped content view; any other class must be
        // registered, and its page is inflated here if needed but not added to the frame.
        if (cls == SuccessLoadSirCallback.class) {
            transport.order(context, target);
        } else {
            transport.order(context, obtain(cls).getRootView());
        }
        return this;
    }

    public void showLoadingCallback() {
        // A null message restores the text the layout gives the message view.
        showLoadingCallback(null);
    }

    public void showLoadingCallback(String message) {
        showWithMessage(LoadingLoadSirCallback.class, message);
    }

    public void showEmptyCallback(String message) {
        showWithMessage(EmptyLoadSirCallback.class, message);
    }

    public void showErrorCallback(String message) {
        showWithMessage(ErrorLoadSirCallback.class, message);
    }

    private void showWithMessage(Class<? extends LoadSirCallback> cls, String message) {
        // The text is set before the page shows, so it never appears with the previous message; an
        // unregistered class throws before anything changes.
        obtain(cls).setMessage(message);
        showCallback(cls);
    }
}
