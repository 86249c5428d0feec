package com.alvolix.distributor.fast.module.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.i.ActivityFragmentControl;
import com.alvolix.distributor.fast.i.ToastControl;
import com.alvolix.distributor.fast.util.eventbusutils.EventBusUtils;
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the Fast fragments. onCreateView runs beforeSetContentView, builds the view
 * (createContentView), binds it with ButterKnife, lets subclasses set it up (onFastViewCreated)
 * and runs initView. onViewCreated then applies applySystemBarDrawable, runs
 * initViewAfterViewCreated, registers on EventBus when isEventBusEnable and calls loadData.
 * mContext is the host activity from onAttach on.
 */
public abstract class FastFragment extends Fragment {

    protected Activity mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        beforeSetContentView();
        View rootView = createContentView(inflater, container);
        mUnbinder = ButterKnife.bind(this, rootView);
        onFastViewCreated(rootView);
        initView(savedInstanceState);
        return rootView;
    }

    /**
     * The content layout inside a FrameLayout, so every view of the layout has a parent.
     */
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(getContentLayout(), rootView, true);
        return rootView;
    }

    /**
     * Runs after the view is built and bound, before initView.
     */
    protected void onFastViewCreated(View rootView) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (applySystemBarDrawable()) {
            ActivityFragmentControl control = FastManager.getInstance().getActivityFragmentControl();
            if (control != null) {
                control.setStatusBar(requireActivity());
            }
        }
        initViewAfterViewCreated(savedInstanceState);
        if (isEventBusEnable()) {
            EventBusUtils.register(this);
        }
        loadData();
    }

    public abstract int getContentLayout();

    /**
     * Runs before the view is built: read the arguments here.
     */
    public void beforeSetContentView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Runs in onViewCreated, when getView()/requireView() are available.
     */
    public void initViewAfterViewCreated(Bundle savedInstanceState) {
    }

    /**
     * Runs once after the view is created; subclasses load their data here.
     */
    public void loadData() {
    }

    /**
     * A fragment that sets the system bars itself does it here and returns false; true has the
     * global status bar (ActivityFragmentControl) applied to the host activity.
     */
    public boolean applySystemBarDrawable() {
        return false;
    }

    /**
     * @return true to have the fragment registered on EventBus while its view exists
     */
    public boolean isEventBusEnable() {
        return false;
    }

    /**
     * Receives EventMessage events (sticky ones too) while registered; delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage<?> event) {
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showSuccessCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null && getActivity() != null) {
            control.showSuccess(getActivity(), message);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showWarnCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null && getActivity() != null) {
            control.showWarn(getActivity(), message);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as {@link #showWarnCookieBar(String)}.
     */
    public void showWarnMsgCookieBar(String message) {
        showWarnCookieBar(message);
    }

    public void showErrorCookieBar(String message) {
        ToastControl control = FastManager.getInstance().getToastControl();
        if (control != null && getActivity() != null) {
            control.showError(getActivity(), message);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
