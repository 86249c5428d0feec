/*
 * Builds the screen where a store creates or edits a tiered spend-and-reduce promotion with a date
 * range, an auto-extend switch and up to AMOUNT_LIMIT rules. When mActiveId is not -1 it fetches
 * the existing activity, and setupView fills the dates, the switch and the rule list from that
 * response. Rules are added or edited through dialogs that keep the tiers strictly rising in both
 * threshold and reduction. On submit, the rows are converted with NavUtils.changeY2FLong and
 * serialized to JSON, then sent as a create or an update request depending on mActiveId.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.SatisfyToReduceListAdapter;
import com.alvolix.businessman.entity.SatisfyToReduceActivityDetailBean;
import com.alvolix.businessman.entity.TestBean;
import com.alvolix.businessman.entity.eventbus.RefreshMarketingActivitiesListEvent;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Screen state is kept in fields shared by the dialogs, the list adapter and the submit path, so
 * each handler reads what earlier steps left there.
 */
public class CreateSatisfyToReduceActivity extends FastTitleActivity {

    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    @BindView(R.id.default_divider)
    View mDefaultDivider;

    @BindView(R.id.stv_choiceDate)
    SuperTextView mStvChoiceDate;

    @BindView(R.id.stv_autoExtend)
    SuperTextView mStvAutoExtend;

    @BindView(R.id.stv_add)
    SuperTextView mStvAdd;

    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Adapter for the rule rows; setupView and the dialogs read its data list, so it must exist
     * before any of them run.
     */
    private SatisfyToReduceListAdapter mAdapter;

    /**
     * Wraps mLyContent so the content area can swap between loading, success and error states; the
     * retry click reloads through loadData.
     */
    private LoadService mLoadService;

    /**
     * Request code passed as the "what" argument to CallServer for the create or update call.
     */
    private static final int CREAT = 10000;

    /**
     * Maximum number of rule rows; the add row is hidden whenever the list holds this many or
     * more.
     */
    private int AMOUNT_LIMIT = 5;

    /**
     * Holds whichever create or update request submitData built most recently.
     */
    private LauEntityRequest<HttpEntity> mSatisfyToReduceRequest;

    /**
     * -1 marks a new activity; any other value makes submitData send an update for that id and
     * makes the detail fetch ask for it.
     */
    private int mActiveId = -1;

    //点击开始结束时间的时候开始日期
    private String allowedSmallestTime;

    //点击开始结束时间的时候结束日期
    private String allowedBiggestTime;

    //    默认打开的开始结束时间日期
    private String defaultChooseDate;

    //    默认开始结束日期
    private String defaultSmallestDate;


    /**
     * Start and end dates currently chosen, as yyyy-MM-dd strings; initDate, setupView and the
     * date dialog callback all overwrite them.
     */
    private String choiceStartTime;

    private String choiceEndTime;

    /**
     * Formats the millisecond begin and end times from the detail response into the same
     * yyyy-MM-dd form the date view shows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Created lazily on the first date click and then reused, so its allowed range is fixed at
     * that moment.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    /**
     * Captured once when the activity is created; every default and bound in initDate is measured
     * from this instant.
     */
    DateTime dt = new DateTime();

    /**
     * Rows filled by setupView; the submit branch iterates this list to build the payload.
     */
    private List<TestBean> testDateList = new ArrayList<>();

    //    是否顺延
    private int isPostpone = 0;

    private RadiusEditText mEtInputMoney;

    /**
     * Request code used for the detail fetch of an existing activity.
     */
    private static final int GET_DETAILS = 10001;

    /**
     * initDate and initLoadSirView run before initRecyclerView; the recycler setup is what creates
     * mAdapter, which setupView later fills.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initDate();
        initLoadSirView();
        // A click anywhere on the row flips the switch, so the whole row acts as the toggle.
        mStvAutoExtend.setOnSuperTextViewClickListener(view -> {
            boolean switchIsChecked = view.getSwitchIsChecked();
            view.setSwitchIsChecked(!switchIsChecked);
        }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {

        });
        initRecyclerView();
    }

    /**
     * Registers the load-state wrapper and a converter that maps each request Result to the
     * callback class to show.
     */
    private void initLoadSirView() {
        // Retry handler: shows the loading state with its message, then repeats the detail fetch.
        mLoadService = LoadSir.getDefault().register(mLyContent, v -> {
            mLoadService.showLoadingCallback("正在获取满减活动数据...");
            loadData();
        }, result -> {
            int logicCode = result.getLogicCode();
            boolean succeed = result.isSucceed();
            String errorMsg = result.error();
            if (logicCode == 401) {
                return NeedLoginLoadSirCallback.class;
            } else {
                if (succeed) {
                    return SuccessLoadSirCallback.class;
                } else {
                    // Matching is by exact string equality with the resource text, so an error
                    // message worded differently lands in ErrorLoadSirCallback.
                    if (errorMsg.equals(StringUtils.getString(R.string.http_exception_network))) {
                        return NetworkErrorLoadSirCallback.class;
                    } else if (errorMsg.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                        return TimeoutLoadSirCallback.class;
                    } else {
                        return ErrorLoadSirCallback.class;
                    }
                }
            }
        });
    }


    /**
     * Runs before the layout is set, so mActiveId is known before any view or request uses it.
     */
    @Override
    public void beforeSetContentView() {
        Bundle bundle = getIntent().getExtras();
        if (ObjectUtils.isNotEmpty(bundle)) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "activeId"
            // leaves the id at 0 rather than -1.
            mActiveId = bundle.getInt("activeId");
        }
    }


    @Override
    public void loadData() {
        getHasExistSatisfyToReduceActivityData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("店铺满减");
    }


    /**
     * Fetches the activity for the current store and mActiveId; the response drives both the load
     * state and the form contents.
     */
    private void getHasExistSatisfyToReduceActivityData() {
        LauEntityRequest hasExistSatisfyToReduceActivityRequest = ApiClient.getHasExistSatisfyToReduceActivityRequest(NavUtils.getStoreId(), mActiveId);
        // The callback passes every response to showWithConvertor first, so the state view updates
        // on failure too, and only parses the data when the request succeeded.
        CallServer.getInstance().request(GET_DETAILS, mContext, hasExistSatisfyToReduceActivityRequest, (what, response) -> {
            boolean succeed = response.isSucceed();
            mLoadService.showWithConvertor(response);
            if (succeed) {
                HttpEntity responseEntity = (HttpEntity) response.get();
                String data = responseEntity.getData();
                // The entity's data field is a JSON string parsed into the detail bean with Gson.
                SatisfyToReduceActivityDetailBean detailBean = new Gson().fromJson(data, SatisfyToReduceActivityDetailBean.class);
                setupView(detailBean);
            }
        }, true, false, "正在获取满减活动数据...");
    }

    /**
     * Does nothing for an empty bean, so the defaults from initDate stay in place.
     */
    private void setupView(SatisfyToReduceActivityDetailBean detailBean) {
        if (ObjectUtils.isNotEmpty(detailBean)) {
            // Begin and end arrive as milliseconds and are shown as dates; for example, a begin at
            // midnight of a given day shows as that day in yyyy-MM-dd.
            choiceStartTime = TimeUtils.millis2String(detailBean.getActiveBegin(), dateFormat);
            choiceEndTime = TimeUtils.millis2String(detailBean.getActiveEnd(), dateFormat);
            String isPostpone = detailBean.getIsPostpone();
            // Only the exact string "0" turns the switch off; null or any other value turns it on.
            if ("0".equals(isPostpone)) {
                mStvAutoExtend.setSwitchIsChecked(false);
            } else {
                mStvAutoExtend.setSwitchIsChecked(true);
            }
            // Taking the id from the response makes a later submit send an update for this
            // activity.
            mActiveId = detailBean.getActiveId();
            mStvChoiceDate.setLeftString(choiceStartTime).setRightString(choiceEndTime);
            List<SatisfyToReduceActivityDetailBean.FullcutActiveInfosBean> fullcutActiveInfos = detailBean.getFullcutActiveInfos();
            if (ObjectUtils.isNotEmpty(fullcutActiveInfos)) {
                // Each tier's amount and reduction are integers from the server, converted through
                // NavUtils.changeF2Y into the strings the rows display and edit.
                for (int i = 0; i < fullcutActiveInfos.size(); i++) {
                    SatisfyToReduceActivityDetailBean.FullcutActiveInfosBean fullcutActiveInfosBean = fullcutActiveInfos.get(i);
                    int amount = fullcutActiveInfosBean.getAmount();
                    int reduction = fullcutActiveInfosBean.getReduction();
                    TestBean testBean = new TestBean();
                    testBean.setFull(NavUtils.changeF2Y(String.valueOf(amount)));
                    testBean.setMinus(NavUtils.changeF2Y(String.valueOf(reduction)));
                    testDateList.add(testBean);
                }
                //将数据填充到列表当中
                mAdapter.setNewData(testDateList);
                // Re-evaluates the add row after loading; five or more fetched tiers hide it.
                if (mAdapter.getData().size() < AMOUNT_LIMIT) {
                    mStvAdd.setVisibility(View.VISIBLE);
                } else {
                    mStvAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化时间
     */
    private void initDate() {
        /*
            dt.plusMonths() 加减月
            dt.plusDays()   加减天
            dt.plusHours()  加减小时
         */
        //选择开始时间开始时间
        allowedSmallestTime = dt.toString("yyyy-MM-dd");
        //可选择的最晚日期
        allowedBiggestTime = dt.plusMonths(12).toString("yyyy-MM-dd");
        //双日期控件的默认打开的时间点
        defaultChooseDate = dt.toString("yyyy-MM-dd");
        //默认结束日期为30天后
        defaultSmallestDate = dt.plusDays(30).toString("yyyy-MM-dd");


        // Default range runs from today to thirty days later, and both ends are shown at once so
        // the view never starts blank.
        choiceStartTime = allowedSmallestTime;
        choiceEndTime = defaultSmallestDate;
        mStvChoiceDate.setLeftTextIsBold(true).setRightTextIsBold(true);

        mStvChoiceDate.setLeftString(choiceStartTime).setRightString(choiceEndTime);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_satisfy_to_reduce;
    }

    /**
     * Sets up the rule list and its click handling; it runs once from initView.
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        // Nested scrolling is off so the list scrolls with the surrounding content instead of on
        // its own.
        mRecyclerview.setNestedScrollingEnabled(false);

        mAdapter = new SatisfyToReduceListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);


        // Binds the adapter to testDateList, which is still empty at this point, so the add row
        // starts visible.
        mAdapter.setNewData(testDateList);
        if (mAdapter.getData().size() < AMOUNT_LIMIT) {
            mStvAdd.setVisibility(View.VISIBLE);
        } else {
            mStvAdd.setVisibility(View.GONE);
        }
        setupListener();
    }

    /**
     * Child clicks on a row either open the edit dialog or delete the row, depending on which view
     * was tapped.
     */
    private void setupListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ly_editor:
                    case R.id.et_full:
                    case R.id.et_minus:
                        showUpdateInputRuleDialog(position);
                        break;
                    // Deleting drops the row and then re-shows the add row whenever the count
                    // falls below AMOUNT_LIMIT.
                    case R.id.iv_delete:
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() < AMOUNT_LIMIT) {
                            mStvAdd.setVisibility(View.VISIBLE);
                        } else {
                            mStvAdd.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Edits the rule at position in a dialog that is prefilled from the row's current full and
     * minus values.
     */
    private void showUpdateInputRuleDialog(final int position) {
        RadiusTextView et_full = (RadiusTextView) mAdapter.getViewByPosition(mRecyclerview, position, R.id.et_full);
        RadiusTextView et_minus = (RadiusTextView) mAdapter.getViewByPosition(mRecyclerview, position, R.id.et_minus);
        List<TestBean> datas = mAdapter.getData();
        String fullData = datas.get(position).getFull();
        String minusData = datas.get(position).getMinus();
        // autoDismiss(false) keeps the dialog open when validation fails, so every accepting path
        // must call dismiss itself.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("请输入金额")
                .customView(R.layout.dialog_input_satisfy_to_reduce, true)
                .positiveText("确定")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false);

        // The dialog is built here so its custom view can be looked up and prefilled before the
        // button handlers are attached.
        final MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();
        //        根据布局id找到控件
        final RadiusEditText et_full_dialog = customView.findViewById(R.id.et_full);
        final RadiusEditText et_minus_dialog = customView.findViewById(R.id.et_minus);
        et_full_dialog.setText(fullData);
        et_minus_dialog.setText(minusData);

//        允许弹窗中的输入框弹出软键盘
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the dialog's inputs;
        // the focus calls then put the cursor in the full field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_full_dialog.setFocusableInTouchMode(true);
        et_full_dialog.requestFocus();
        et_full_dialog.setFocusable(true);
        KeyboardUtils.showSoftInput(et_full_dialog);

//        限制输入最大金额
        InputFilter[] filters = {new CashierInputFilter(10000d)};
        et_full_dialog.setFilters(filters);
        et_minus_dialog.setFilters(filters);
        // Accepting requires both fields to be filled, and the new values must fit between the
        // neighbouring tiers; after that the row is updated in place.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                String full = et_full_dialog.getText().toString();
                String minus = et_minus_dialog.getText().toString();
                if (!ObjectUtils.isEmpty(full) && !ObjectUtils.isEmpty(minus)) {
                    Long fullLong = NavUtils.changeY2FLong(full);
                    Long minusLong = NavUtils.changeY2FLong(minus);
                    List<TestBean> datas = mAdapter.getData();
                    // With more than one row, the edited tier is checked against its neighbours:
                    // the first row only against the next, the last only against the previous, and
                    // middle rows against both.
                    if (datas.size() > 1) {
                        // Example: with rows (100,10) and (200,30), editing row 0 to (150,20)
                        // passes, because 20≤150, 200>150 and 30>20; editing it to (250,20) fails
                        // because 200≤250.
                        if (position == 0) {
//                            获取下一个门槛所设定的满和立减
                            TestBean testBean = datas.get(position + 1);
                            String nextMinus = testBean.getMinus();
                            String nextFull = testBean.getFull();
                            Long nextFullLong = NavUtils.changeY2FLong(nextFull);
                            Long nextMinusLong = NavUtils.changeY2FLong(nextMinus);
                            if (minusLong > fullLong || nextFullLong <= fullLong || nextMinusLong <= minusLong) {
                                ToastyUtils.showWarnShortToast("请设置正确的满减规则!");
                                return;
                            }
                        } else if (position == datas.size() - 1) {
                            TestBean testBean = datas.get(position - 1);
                            String preMinus = testBean.getMinus();
                            String preFull = testBean.getFull();
                            Long preFullLong = NavUtils.changeY2FLong(preFull);
                            Long preMinusLong = NavUtils.changeY2FLong(preMinus);
                            if (minusLong > fullLong || preFullLong >= fullLong || preMinusLong >= minusLong) {
                                ToastyUtils.showWarnShortToast("请设置正确的满减规则!");
                                return;
                            }
                        } else {
                            // The variables ending in 1 are converted from position-1 and those
                            // ending in 2 from position+1, so the first test compares against the
                            // previous row and the second against the next.
                            TestBean preTestBean1 = datas.get(position + 1);
                            TestBean preTestBean2 = datas.get(position - 1);
                            String preMinus1 = preTestBean1.getMinus();
                            String preFull1 = preTestBean1.getFull();
                            String preMinus2 = preTestBean2.getMinus();
                            String preFull2 = preTestBean2.getFull();
                            Long preFullLong1 = NavUtils.changeY2FLong(preFull2);
                            Long preMinusLong1 = NavUtils.changeY2FLong(preMinus2);
                            Long preFullLong2 = NavUtils.changeY2FLong(preFull1);
                            Long preMinusLong2 = NavUtils.changeY2FLong(preMinus1);
                            if (minusLong > fullLong || preFullLong1 >= fullLong || preMinusLong1 >= minusLong) {
                                ToastyUtils.showWarnShortToast("请设置正确的满减规则!");
                                return;
                            }
                            if (minusLong > fullLong || preFullLong2 <= fullLong || preMinusLong2 <= minusLong) {
                                ToastyUtils.showWarnShortToast("请设置正确的满减规则!");
                                return;
                            }
                        }
                    } else {
                        // A single row only needs its reduction to be no larger than its
                        // threshold; equal values pass.
                        if (minusLong > fullLong) {
                            ToastyUtils.showWarnShortToast("请设置正确的满减规则!");
                            return;
                        }
                    }
                    // The typed strings are stored as they are and are converted again only at
                    // submit time.
                    datas.get(position).setFull(full);
                    datas.get(position).setMinus(minus);
                    mAdapter.notifyDataSetChanged();
                    KeyboardUtils.hideSoftInput(et_full_dialog);
                    dialog.dismiss();
                } else {
                    ToastyUtils.showWarnShortToast("请输入完整的满减规则!");
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                KeyboardUtils.hideSoftInput(et_full_dialog);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * One handler serves three views: the add row, the submit button and the date range view.
     */
    @OnClick({R.id.stv_add, R.id.sbt_submit, R.id.stv_choiceDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_add:
                List<TestBean> datas = mAdapter.getData();
                // A new tier may be added only once the last row is complete: a row whose full or
                // minus is empty or equal to "-1" blocks the add.
                if (datas.size() > 0) {
                    TestBean testBean = datas.get(datas.size() - 1);
                    String minus = testBean.getMinus();
                    String full = testBean.getFull();
                    if (ObjectUtils.isEmpty(minus) || ObjectUtils.isEmpty(full) || "-1".equals(full) || "-1".equals(minus)) {
                        showWarnCookieBar("请先完善前一条折扣规则 !");
                        return;
                    }
                }
                // Enforces the cap even if the add row was clicked while visible: once the limit
                // is reached it hides the row and no dialog opens.
                if (mAdapter.getData().size() >= AMOUNT_LIMIT) {
                    mStvAdd.setVisibility(View.GONE);
                    return;
                } else {
                    mStvAdd.setVisibility(View.VISIBLE);
                }
                showAddRuleDialog();
                break;
            case R.id.sbt_submit:
                //提交数值 是否顺延
                boolean switchIsChecked = mStvAutoExtend.getSwitchIsChecked();
                // The switch state is sent as the integer 1 for on and 0 for off.
                if (switchIsChecked) {
                    isPostpone = 1;
                } else {
                    isPostpone = 0;
                }
                //开始时间  结束时间 金额  已经在控件当中
                String choiceStartTime = mStvChoiceDate.getLeftString();
                // Dates are read from the view's strings, so they reflect the latest choice from
                // either setupView or the date dialog.
                String choiceEndTime = mStvChoiceDate.getRightString();
                //汇总数据
                List<TestBean> submitList = new ArrayList<>();
                // Each row's values go through NavUtils.changeY2FLong and back to String in new
                // beans, so the list shown on screen stays unchanged.
                for (int i = 0; i < testDateList.size(); i++) {
                    TestBean testBean = testDateList.get(i);
                    TestBean submitBean = new TestBean();
                    submitBean.setMinus(String.valueOf(NavUtils.changeY2FLong(testBean.getMinus())) );
                    submitBean.setFull(String.valueOf(NavUtils.changeY2FLong(testBean.getFull())));
                    submitList.add(submitBean);
                }
                // The tiers are sent as a single JSON array string built by Gson from the
                // converted beans.
                String fullcutAmountDescribe = new Gson().toJson(submitList);
                KLog.json("fullcutAmountDescribe:  "+fullcutAmountDescribe);

                submitData(choiceStartTime, choiceEndTime, fullcutAmountDescribe,isPostpone);
                break;
            case R.id.stv_choiceDate:
                showChoiceDataDialog();
                break;
        }
    }

    /**
     * Adds a tier after the current last one. Unlike the edit dialog, its fields start empty.
     */
    private void showAddRuleDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("请输入金额").customView(R.layout.dialog_input_satisfy_to_reduce, true).positiveText("确定")
                .negativeText("取消").autoDismiss(false).canceledOnTouchOutside(false);

        // Built before show so the inputs can be found and focused; the positive handler again
        // dismisses manually because autoDismiss is off.
        final MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();
        //        根据布局id找到控件
        final RadiusEditText et_full_dialog = customView.findViewById(R.id.et_full);
        final RadiusEditText et_minus_dialog = customView.findViewById(R.id.et_minus);

//        允许弹窗中的输入框弹出软键盘
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_full_dialog.setFocusableInTouchMode(true);
        et_full_dialog.requestFocus();
        KeyboardUtils.showSoftInput(et_full_dialog);

//        限制输入最大金额
        InputFilter[] filters = {new CashierInputFilter(10000d)};
        et_full_dialog.setFilters(filters);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            // Holds the last existing tier while the positive handler compares against it.
            private TestBean mTestBean;

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                String full = et_full_dialog.getText().toString();
                String minus = et_minus_dialog.getText().toString();
                // Both fields must be non-empty. Otherwise a warning is shown and the dialog stays
                // open.
                if (!ObjectUtils.isEmpty(full) && !ObjectUtils.isEmpty(minus)) {
//                    判空才开始
                    Long fullLong = NavUtils.changeY2FLong(full);
                    Long minusLong = NavUtils.changeY2FLong(minus);
//                    添加进列表
                    List<TestBean> datas = mAdapter.getData();
                    // When rows exist, the new tier must strictly exceed the last tier in both
                    // amounts. Example: after (100,10), (200,30) is accepted but (200,10) is
                    // rejected because 10≥10.
                    if (ObjectUtils.isNotEmpty(datas)) {
                        //获取最后一个台阶的消费金额创建规则
                        mTestBean = datas.get(datas.size() - 1);
                        String preMinus = mTestBean.getMinus();
                        String preFull = mTestBean.getFull();
                        Long preFullLong = NavUtils.changeY2FLong(preFull);
                        Long preMinusLong = NavUtils.changeY2FLong(preMinus);
                        //                        判断金额
                        if (minusLong > fullLong || preFullLong >= fullLong || preMinusLong >= minusLong) {

                            ToastyUtils.showWarnShortToast("设置金额不得小于上个台阶金额!");
                            return;
                        }
                        // The new row is appended to the adapter's own list and rebound. Then the
                        // add row is hidden if the count reached AMOUNT_LIMIT.
                        TestBean testBean = new TestBean();
                        testBean.setFull(full);
                        testBean.setMinus(minus);
                        datas.add(testBean);

                        mAdapter.setNewData(datas);
                        if (mAdapter.getData().size() < AMOUNT_LIMIT) {
                            mStvAdd.setVisibility(View.VISIBLE);
                        } else {
                            mStvAdd.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    } else {
                        // For the first tier, the only rule is that the reduction must not exceed
                        // the threshold.
                        if (minusLong > fullLong) {
                            ToastyUtils.showWarnShortToast("满减金额设置有误!");
                            return;
                        }
                        TestBean testBean = new TestBean();
                        testBean.setFull(full);
                        testBean.setMinus(minus);
                        datas.add(testBean);
                        mAdapter.setNewData(datas);
                        if (mAdapter.getData().size() < AMOUNT_LIMIT) {
                            mStvAdd.setVisibility(View.VISIBLE);
                        } else {
                            mStvAdd.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }

                } else {
                    ToastyUtils.showWarnShortToast("设置金额不得为空!");
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * Submit data.
     *
     * @param choiceStartTime          the choice start time
     * @param choiceEndTime            the choice end time
     * @param fullcutAmountDescribe    the fullcut amount describe
     * @param isAutomaticExtensionLong the is automatic extension long
     */
    private void submitData(String choiceStartTime, String choiceEndTime, String fullcutAmountDescribe, int isAutomaticExtensionLong) {
        // Chooses the endpoint from mActiveId: -1 creates a new activity, and any other id updates
        // that activity with the same fields.
        if (mActiveId == -1) {
            mSatisfyToReduceRequest = ApiClient.createSatisfyToReduceRequest(choiceStartTime, choiceEndTime, fullcutAmountDescribe,isAutomaticExtensionLong);
        } else {
            mSatisfyToReduceRequest = ApiClient.updateSatisfyToReduceRequest(mActiveId,choiceStartTime, choiceEndTime, fullcutAmountDescribe,isAutomaticExtensionLong);
        }
        // The call uses CREAT as its request code and shows the loading text while it runs.
        CallServer.getInstance().request(CREAT, mContext, mSatisfyToReduceRequest, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                // Returns early if the screen is already closing, so no cookie bar or finish call
                // reaches a dying activity.
                if (isFinishing()) {
                    return;
                }
                if (response.isSucceed()) {
                    // Only the update path posts RefreshMarketingActivitiesListEvent(0); the
                    // create path just shows its own success text.
                    if(mActiveId == -1){
                        showSuccessCookieBar("满减活动创建成功!");
                    }else{
                        showSuccessCookieBar("满减活动修改成功!");
                        new RefreshMarketingActivitiesListEvent(0).post();
                    }
                    // The delay leaves time for the success message to show before the screen
                    // closes.
                    ViewUtils.runOnUiThreadDelayed(() -> finish(), 2000);
                } else {
                    String errorMsg = response.error();
                    showErrorCookieBar(errorMsg);
                }
            }
        }, false, true, "正在创建满减活动,请稍等...");
    }


    /**
     * Opens the range picker, bounded from today to twelve months ahead, with the default view at
     * today.
     */
    private void showChoiceDataDialog() {
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            // A confirmed range updates both the fields and the view, so the submit path reads the
            // new dates from the view.
            mDoubleTimeSelectDialog.setOnDateSelectFinished((choiceStartTime, choiceEndTime) -> {
                this.choiceStartTime = choiceStartTime;
                this.choiceEndTime = choiceEndTime;
                mStvChoiceDate.setLeftString(choiceStartTime).setRightString(choiceEndTime);
            });
        }
        // The isShowing check stops a second tap from showing a dialog that is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
