/*
 * Lays out a shop's tables in two row styles chosen by desk state: state 0 rows read as idle, any
 * other state as in use with a user count. The constructor appends an empty ShopTable whose last
 * position is bound as an "add table" tile while TableMangerActivity.isEdit is set, and the same
 * static flag shows or hides each row's delete button. Adding opens a name dialog and deleting a
 * confirmation dialog, and both pass their result to listeners set by the host. Tapping a table
 * image opens a popup built from a QR-image URL for that desk.
 */
package com.alvolix.businessman.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.oldactivity.TableMangerActivity;
import com.alvolix.businessman.entity.ShopTable;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.widget.dialog.AlertDialog;
import com.alvolix.businessman.widget.dialog.CommonDialog;
import com.alvolix.businessman.widget.dialog.TablePopupWindow;

import java.util.ArrayList;

/**
 * 描述：自定义Adapter继承RecycleView.adapter
 */
public class CustomTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Includes the placeholder appended by the constructor, so its size is the real table count
     * plus one.
     */
    private ArrayList<ShopTable> listData;
    private Context context;

    /**
     * Only read in this class, so the id given to the item-click listener and returned by
     * getPageTypeId keeps its default of 0, and pageTypeName stays null.
     */
    private int pageTypeId;
    private String pageTypeName;
    private LayoutInflater layoutInflater;

    /**
     * The ordinals 0 and 1 serve as the integer view types returned by getItemViewType and tested
     * in onCreateViewHolder.
     */
    public enum ITEM_TYPE {

        ITEM_TYPE_LEFT,

        ITEM_TYPE_RIGHT
    }

    /**
     * State 0 picks the idle layout and every other state the in-use layout; the placeholder gets
     * whichever type its own state gives, so either holder branch may bind it.
     */
    public int getItemViewType(int position) {
        return listData.get(position).getMfoyouDeskState()==0?ITEM_TYPE.ITEM_TYPE_LEFT.ordinal():ITEM_TYPE.ITEM_TYPE_RIGHT.ordinal();
    }

    //Item的监听事件
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    //桌号添加删除监听事件
    private addItemClickListener addItemClickListener;
    /**
     * Both action listeners are called without null checks, so they must be set before the user
     * confirms an add or a delete.
     */
    private delItemClickListener delItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public void setAddItemClickListener(addItemClickListener listener){
        addItemClickListener=listener;
    }
    public void setDelItemClickListener(delItemClickListener listener){
        this.delItemClickListener=listener;
    }
    //用于监听的Item点击接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);
    }

    //用于监听的Item点击接口   添加台位
    public interface addItemClickListener {
        void onAddClick(String desk_name);
    }
    //用于监听的Item点击接口   删除台位
    public interface delItemClickListener {
        void onDelClick(int desk_id);
    }
    //在列表末尾追加一个空桌位，用作“添加”按钮
    public CustomTableAdapter(Context mContext, ArrayList<ShopTable> arrayList) {
        context = mContext;
        // Adding to the caller's list means the caller sees the extra entry, and building another
        // adapter from the same list appends a second one.
        arrayList.add(new ShopTable());
        listData = arrayList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        if (viewType == ITEM_TYPE.ITEM_TYPE_LEFT.ordinal()) {
            return new MyViewHolderLeft(layoutInflater.inflate(R.layout.item_rob_square_table_no, parent, false));
        } else {
            return new MyViewHolderRight(layoutInflater.inflate(R.layout.item_rob_square_table, parent, false));
        }
    }

    //自定义一个ViewHolder类，实现对RecycleView中控件的直接引用
    class MyViewHolderRight extends RecyclerView.ViewHolder {

        /**
         * Each holder keeps the add tile and the table content as separate containers that binding
         * shows or hides depending on whether the row is the placeholder.
         */
        private final LinearLayout tableYesLl;
        private final ImageView tableYesImg;
        private final TextView tableYesName;
        private final TextView tableYesState;
        private final TextView tableYesDel;
        private final LinearLayout tableYesAddLl;
        private final LinearLayout tableYesThemLl;

        public MyViewHolderRight(View itemView) {
            super(itemView);
            tableYesImg = (ImageView) itemView.findViewById(R.id.table_yes_img);
            tableYesName = (TextView) itemView.findViewById(R.id.table_yes_name);
            tableYesState = (TextView) itemView.findViewById(R.id.table_yes_state);
            tableYesDel = (TextView) itemView.findViewById(R.id.table_yes_del);
            tableYesAddLl = (LinearLayout) itemView.findViewById(R.id.table_yes_add_ll);
            tableYesThemLl = (LinearLayout) itemView.findViewById(R.id.table_yes_them_ll);
            tableYesLl = (LinearLayout)itemView.findViewById(R.id.table_yes_ll);
        }
    }
    //自定义一个ViewHolder类，实现对RecycleView中控件的直接引用
    class MyViewHolderLeft extends RecyclerView.ViewHolder {
        private final LinearLayout tableNoLl;
        private final ImageView tableNoImg;
        private final TextView tableNoName;
        private final TextView tableNoState;
        private final TextView tableNoDel;
        private final LinearLayout tableNoAddLl;
        private final LinearLayout tableNoThemLl;

        public MyViewHolderLeft(View itemView) {
            super(itemView);
            tableNoImg = (ImageView) itemView.findViewById(R.id.table_no_img);
            tableNoName = (TextView) itemView.findViewById(R.id.table_no_name);
            tableNoState = (TextView) itemView.findViewById(R.id.table_no_state);
            tableNoDel = (TextView) itemView.findViewById(R.id.table_no_del);
            tableNoAddLl = (LinearLayout) itemView.findViewById(R.id.table_no_add_ll);
            tableNoThemLl = (LinearLayout) itemView.findViewById(R.id.table_no_them_ll);
            tableNoLl = (LinearLayout)itemView.findViewById(R.id.table_no_ll);
        }
    }

    public int getPageTypeId() {
        return pageTypeId;
    }

    public String getPageTypeName() {
        return pageTypeName;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolderLeft) {
            // The last position is the placeholder: its table content is hidden and only the add
            // tile can appear, and only while editing.
            if(listData.size()-1 == position){
                MyViewHolderLeft holderLeft = (MyViewHolderLeft) holder;
                holderLeft.tableNoThemLl.setVisibility(View.GONE);
                if (TableMangerActivity.isEdit){
                    holderLeft.tableNoAddLl.setVisibility(View.VISIBLE);
                }else {
                    holderLeft.tableNoAddLl.setVisibility(View.GONE);
                }
                holderLeft.tableNoAddLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overriding ok checks the name: an empty one shows a warning toast and
                        // leaves the dialog open, otherwise the dialog closes and the name goes to
                        // the add listener.
                        CommonDialog dialog = new CommonDialog(context) {
                            @Override
                            public void ok(Dialog dialog, String mText) {
                                if(TextUtils.isEmpty(mText)){
                                    ToastyUtils.showWarnShortToast("请输入桌位名称");
                                }else{
                                    dialog.dismiss();
                                    addItemClickListener.onAddClick(mText);
                                }
                            }
                        };
                        dialog.isShowTitle(true);
                        dialog.isShowContentEdit(true);
                        dialog.cancel("取消");
                        dialog.ok("添加");
                        dialog.title("添加桌位");
                        dialog.setContentMaxLength(6,true);
                        dialog.contentEditHint("请输入桌位名称");
                        dialog.isCancel(true);
                        dialog.dialog();
                    }
                });
            }else {
                MyViewHolderLeft holderLeft = (MyViewHolderLeft) holder;
                holderLeft.tableNoThemLl.setVisibility(View.VISIBLE);
                holderLeft.tableNoAddLl.setVisibility(View.GONE);
                // Captured so the delete confirmation sends the id of the desk bound to this row.
                final ShopTable shopTable = listData.get(position);
                holderLeft.tableNoName.setText(shopTable.getMfoyouDeskName());
                // Rows of this layout always read idle, matching desk state 0.
                holderLeft.tableNoState.setText("空闲中");
                //监听事件相应操作
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the pageTypeId field rather than the desk id, with the
                            // holder's position read at tap time.
                            mOnItemClickListener.onItemClick(holder.itemView, pageTypeId, holder.getLayoutPosition());
                        }
                    });
                }
                if (TableMangerActivity.isEdit){
                    holderLeft.tableNoDel.setVisibility(View.VISIBLE);
                }else {
                    holderLeft.tableNoDel.setVisibility(View.GONE);
                }
                // The handler is attached even when the button is hidden, so only its visibility
                // keeps deletion out of reach outside edit mode.
                holderLeft.tableNoDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation cannot be cancelled, and only the positive button
                        // reaches the delete listener; the negative handler does nothing itself.
                        new AlertDialog(context).builder()
                                .setTitle("提示")
                                .setMsg("你确认要删除该桌位吗？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delItemClickListener.onDelClick(shopTable.getMfoyouDeskId());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setCancelable(false).show();
                    }
                });
                holderLeft.tableNoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the desk up again by the position captured at bind time to build
                        // its QR popup.
                        getImage(listData.get(position).getMfoyouDeskId(), listData.get(position).getMfoyouDeskName());
                    }
                });
            }
        } else if (holder instanceof MyViewHolderRight) {
            // Unlike the idle branch, this also requires isEdit, so outside edit mode the last
            // position in this layout is bound as a regular in-use table.
            if(listData.size()-1 == position && TableMangerActivity.isEdit){
                MyViewHolderRight holderRight = (MyViewHolderRight) holder;
                holderRight.tableYesThemLl.setVisibility(View.GONE);
                if (TableMangerActivity.isEdit) {
                    holderRight.tableYesAddLl.setVisibility(View.VISIBLE);
                } else {
                    holderRight.tableYesAddLl.setVisibility(View.GONE);
                }
                holderRight.tableYesAddLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog dialog = new CommonDialog(context) {
                            @Override
                            public void ok(Dialog dialog, String mText) {
                                if (TextUtils.isEmpty(mText)) {
                                    ToastyUtils.showWarnShortToast("请输入桌位名称");
                                } else {
                                    dialog.dismiss();
                                    addItemClickListener.onAddClick(mText);
                                }
                            }
                        };
                        dialog.isShowTitle(true);
                        dialog.isShowContentEdit(true);
                        dialog.cancel("取消");
                        dialog.ok("添加");
                        dialog.title("添加桌位");
                        dialog.setContentMaxLength(6, true);
                        dialog.contentEditHint("请输入桌位名称");
                        dialog.isCancel(true);
                        dialog.dialog();
                    }
                });
            }else {
                MyViewHolderRight holderRight = (MyViewHolderRight) holder;
                holderRight.tableYesThemLl.setVisibility(View.VISIBLE);
                holderRight.tableYesAddLl.setVisibility(View.GONE);
                final ShopTable shopTable = listData.get(position);
                holderRight.tableYesName.setText(shopTable.getMfoyouDeskName());
                // A count of -1 is shown as more than 10; any other value is shown as it is, e.g.
                // 3 gives "使用中(3)".
                if (shopTable.getMfoyouDeskUserCount() == -1) {
                    holderRight.tableYesState.setText("使用中(10以上)");
                } else {
                    holderRight.tableYesState.setText("使用中(" + shopTable.getMfoyouDeskUserCount() + ")");
                }


                if (TableMangerActivity.isEdit) {
                    holderRight.tableYesDel.setVisibility(View.VISIBLE);
                } else {
                    holderRight.tableYesDel.setVisibility(View.GONE);
                }
                holderRight.tableYesDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog(context).builder()
                                .setTitle("提示")
                                .setMsg("你确认要删除该桌位吗？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delItemClickListener.onDelClick(shopTable.getMfoyouDeskId());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setCancelable(false).show();
                    }
                });
                holderRight.tableYesImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getImage(listData.get(position).getMfoyouDeskId(), listData.get(position).getMfoyouDeskName());
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Builds the QR-image URL from the base URL, the URI-encoded desk name, the desk id and the
     * stored token (empty when none is saved), e.g. desk 12 adds "&deskId=12"; the popup is
     * created with that URL and a fixed label, and its get callback does nothing here.
     */
    private void getImage(int deskId, String deskName){
        String url = ConstantValues.getBaseUrl()+
                "wx/getQCImg?deskName="+Uri.encode(deskName)+"&deskId="+deskId+"&token="
                + SPUtils.getInstance().getString("token", "");
        new TablePopupWindow(context,"测试",url) {
            @Override
            protected void get(String text) {

            }
        };
    }
    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change for every row after an added or removed
        // table.
        return position;
    }

}
