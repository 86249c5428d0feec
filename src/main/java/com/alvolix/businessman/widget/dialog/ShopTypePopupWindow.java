/*
 * Shows a bottom-anchored popup that lists goods categories fetched from the server and lets the
 * user pick one. Tapping OK reports the choice through the abstract get callback. Construction
 * does everything: it inflates the layout, requests the category list, shows the popup and dims
 * the host Activity's window to half opacity. The selected typeId and its name typeStr live in the
 * outer class and are shared with the inner adapter, which updates them on row clicks and redraws
 * the checkmarks. However the popup closes, the dismiss listener restores full window opacity.
 */
package com.alvolix.businessman.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.utils.klog.KLog;

import java.util.ArrayList;

public abstract class ShopTypePopupWindow extends PopupWindow {

    private View popupWindowView;
    private PopupWindow popupWindow;
    private Context context;
    private ImageView tableImg;
    private TextView tableSaveTxt;
    private String path;
    private RecyclerView popupTypeRecycler;
    private ArrayList<Object> listOrderData = new ArrayList<>();
    private MyRecyclerAdapter adapter;

    private ProgressSubscriber progressSubscriber;
    /**
     * Currently selected category id; it starts as the constructor argument and is overwritten by
     * adapter row clicks.
     */
    private int typeId;
    /**
     * Name of the selected category; it stays empty until a row whose typeId matches is bound or
     * clicked.
     */
    private String typeStr = "";

    /**
     * The context must be an Activity, because backgroundAlpha casts it to dim its window; typeId
     * preselects the matching row once the data arrives.
     */
    public ShopTypePopupWindow(Context context, int typeId) {
        super(context);
        this.context = context;
        this.typeId = typeId;
        initPopupWindow();
        KLog.e("当前type："+typeId);
    }


    public void initPopupWindow() {
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_shop_type, null);
        // Focusable inner window that spans the full width and is as tall as its content; all
        // showing and dismissing goes through this instance, not the superclass.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView cancelTxt = (TextView) popupWindowView.findViewById(R.id.popup_type_cancel_txt);
        TextView okTxt = (TextView) popupWindowView.findViewById(R.id.popup_type_ok_txt);
        popupTypeRecycler = (RecyclerView) popupWindowView.findViewById(R.id.popup_type_recycler);
        popupTypeRecycler.setLayoutManager(new LinearLayoutManager(context));

        // OK only passes the current selection to get and does not dismiss the popup itself, so
        // typeStr is still empty if no row has matched yet.
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get(typeId, typeStr);
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimss();
            }
        });
        //获取分类接口
        getType();
        // 设置弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.anim_sex_popup);
        ColorDrawable dw = new ColorDrawable(0xddffffff);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_table_manger, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The host window stays half transparent while the popup is open; popupDismissListener
        // sets it back to 1.
        backgroundAlpha(0.5f);

        popupWindow.setOnDismissListener(new popupDismissListener());

        // Returning false leaves touches unconsumed, so normal click handling inside the popup
        // still runs.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                return false;
            }
        });
        dealWithSelect();

    }


    /**
     * The alpha applies to the whole host Activity window; a context that is not an Activity makes
     * the cast throw ClassCastException.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * Dismissing fires popupDismissListener, which restores the window's opacity.
     */
    public void dimss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    //获取分类
    private void getType() {
        // On success the whole category list is replaced and a fresh adapter is installed over it;
        // on failure the error is only logged, so the list stays empty or keeps its last contents.
        progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object object) {
                        KLog.e("获取商品分类成功："+object.toString());
                        // The list is cleared before refilling so a repeated response does not
                        // duplicate categories.
                        listOrderData.clear();
                        JSONObject json = JSON.parseObject(object.toString());//定义json
                        // The categories sit under the response's list key, and each element is
                        // one category object carrying typeId and typeName.
                        JSONArray array = JSON.parseArray(json.getString("list"));//取出list数组
                        listOrderData.addAll(array);
                        // The adapter keeps a reference to listOrderData itself, so mDatas and the
                        // outer list are the same object.
                        adapter=new MyRecyclerAdapter(context,listOrderData);
                        popupTypeRecycler.setAdapter(adapter);
                    }
                },

                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(String msg) {
                        KLog.e("获取商品分类失败");
                    }
                },
                context, false);

        HttpMethods.getInstance().tokenClient().goodsGetTypeList(progressSubscriber);
    }

    /**
     * Receives the selected id and name when OK is tapped.
     */
    protected abstract void get(int typeId, String typeStr);

    private void dealWithSelect() {

    }

    /**
     * Renders one row per category, puts a checkmark on the row whose typeId equals the outer
     * typeId, and moves the selection on tap.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyHolder> {
        private ArrayList<Object> mDatas;
        private Context mContext;
        private int layoutPosition = 0;

        //构造函数，传入要现实的集合
        public MyRecyclerAdapter(Context mContext, ArrayList<Object> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
        }

        //自定义viewholder，加载item的布局
        class MyHolder extends RecyclerView.ViewHolder {
            //在这里面加载具体的控件
            private ImageView itemTypeStateImg;
            private TextView itemTypeNameTxt;
            private LinearLayout itemTypeLl;
            public MyHolder(View itemView) {
                super(itemView);
                itemTypeStateImg = (ImageView) itemView.findViewById(R.id.item_type_state_img);
                itemTypeNameTxt = (TextView) itemView.findViewById(R.id.item_type_name_txt);
                itemTypeLl= (LinearLayout) itemView.findViewById(R.id.item_type_ll);
            }

        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            //将自定义好的布局文件转化为View对象
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_type_popup, null);
            //创建Holder对象，并传入布局View
            MyHolder itemHolder = new MyHolder(view);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Reads the outer listOrderData, which is the same list as mDatas; the element is
            // serialized back to text and parsed to obtain a JSONObject.
            final JSONObject jsonObject = JSONObject.parseObject(listOrderData.get(position).toString());
            holder.itemTypeNameTxt.setText(jsonObject.getString("typeName"));
            holder.itemTypeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click writes the outer selection, then notifyDataSetChanged rebinds every
                    // row so the old checkmark clears and the new one appears.
                    layoutPosition = position;
                    typeId=jsonObject.getIntValue("typeId");
                    typeStr=jsonObject.getString("typeName");
                    notifyDataSetChanged();
                }
            });

            // Binding also fills typeStr for a preselected id: if the constructor got typeId 3,
            // binding the row whose typeId is 3 sets typeStr to that row's name and shows
            // ic_type_yes, while every other row shows ic_type_no.
            if (jsonObject.getIntValue("typeId")==typeId){
                typeId=jsonObject.getIntValue("typeId");
                typeStr=jsonObject.getString("typeName");
                holder.itemTypeStateImg.setBackgroundResource(R.drawable.ic_type_yes);
            }else {
                holder.itemTypeStateImg.setBackgroundResource(R.drawable.ic_type_no);
            }
        }

        @Override
        public int getItemCount() {
            // Counts mDatas, which is listOrderData, so the count follows the clear and addAll in
            // getType.
            return mDatas.size();
        }
    }

    /**
     * Resets the window alpha to full opacity whichever way the popup closes, including Cancel.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

}
