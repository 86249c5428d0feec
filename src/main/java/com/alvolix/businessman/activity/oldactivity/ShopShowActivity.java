/*
 * Lets the shop owner edit the store summary and up to six store photos, then saves both to the
 * server and to the local ShopInfo record. initPhoto fills the grid from the first stored
 * ShopInfo, turning its comma-separated picture paths into full URLs and appending a "paizhao" add
 * tile. imagePaths is the one list shared by the grid adapter, the picker and the preview. Picker
 * and preview results replace imagePaths through loadAdpater and rebuild listFilePhoto with
 * compressed files for the local paths. Submitting uploads those files first when there are any,
 * and the upload callback then calls updataShopInfo, which merges uploaded and already-hosted
 * paths and posts them with the summary.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;
import com.alvolix.businessman.widget.ImageUtils;
import com.alvolix.businessman.widget.photopicker.SelectModel;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPickerIntent;
import com.alvolix.businessman.widget.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * 店铺简介
 */
public class ShopShowActivity extends BaseActivity implements View.OnClickListener {

    private GridView gridView;
    private GridAdapter gridAdapter;
    /**
     * Request codes tell onActivityResult whether a result came from the picker or from the
     * preview.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Grid contents in display order. While the grid holds fewer than six photos, the last entry
     * is the "paizhao" add tile. GridAdapter keeps this same list object rather than a copy.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Compressed local images waiting to be uploaded, rebuilt from each picker or preview result.
     * When it is empty, submit skips the upload.
     */
    private ArrayList<File> listFilePhoto = new ArrayList<>();
    private EditText shopShowEdit;
    private TextView shopShowTxt;
    private String shopContent;
    private ShopInfo shopInfo;
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber progressPhoto;
    /**
     * Comma-separated server paths sent as pics. The upload response fills it, and updataShopInfo
     * extends it with hosted photos.
     */
    private String photoReturnStr = "";

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_show, R.string.show_title, 0);
    }

    @Override
    protected void setUpView() {
        gridView = findViewById(R.id.gridView);
        shopShowEdit = findViewById(R.id.shop_show_edit);
        shopShowTxt = findViewById(R.id.shop_show_txt);
        shopShowTxt.setOnClickListener(this);
        initPhoto();
    }

    private void initPhoto() {
        // Only the first ShopInfo row is read. With none saved, the grid starts with just the add
        // tile and the summary stays empty.
        shopInfo = LitePal.findFirst(ShopInfo.class);

        if (shopInfo!=null&&!TextUtils.isEmpty(shopInfo.getStorePics())){
            String[] originUrl = shopInfo.getStorePics().split(",");
            for (int i=0;i<originUrl.length;i++){
                imagePaths.add(ConstantValues.getUserImageUrl(originUrl[i]));
            }
        }

        if (shopInfo!=null&&!TextUtils.isEmpty(shopInfo.getStoreSummary())) {
            shopContent = shopInfo.getStoreSummary();
            shopShowEdit.setText(shopContent);
        }

        // Screen width in pixels divided by dpi gives the width in whole inches. Example: 1080 px
        // at 480 dpi gives 2, which is raised to 3 below, while 1600 px at 160 dpi gives 10
        // columns.
        int densityDpi = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi);
        //默认为3列
        if (densityDpi < 3) {
            densityDpi = 3;
        }
        gridView.setNumColumns(densityDpi);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile is recognised by its marker string. Any other item is a photo, so
                // tapping it opens the preview.
                if ("paizhao".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ShopShowActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(6); // 最多选择照片数量
                    ArrayList<String> param1 = new ArrayList<>();
                    // tempList is a copy of imagePaths, so this removal drops the trailing add
                    // tile only from the paths handed to the picker, not from the adapter's list.
                    ArrayList<String> tempList = new ArrayList<>(imagePaths);
                    tempList.remove(tempList.size() - 1);
                    intent.setSelectedPaths(tempList); // 已选中的照片地址， 用于回显选中状态
                    // The picker's choice comes back in onActivityResult under
                    // REQUEST_CAMERA_CODE, with the paths stored under "select_result".
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ShopShowActivity.this);
                    // position matches the index in tempList because the add tile, when present,
                    // is always last.
                    intent.setCurrentItem(position);
                    ArrayList<String> param = new ArrayList<>();
                    // A copy of imagePaths. The last item is dropped only when it is the add tile,
                    // because a full grid has no add tile (see GridAdapter).
                    ArrayList<String> tempList = new ArrayList<>(imagePaths);
                    if (tempList.contains("paizhao")) {
                        tempList.remove(tempList.size() - 1);
                    }
                    intent.setPhotoPaths(tempList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The tile is appended after the stored photos so it stays last. With six stored photos
        // the list reaches seven items, and GridAdapter drops the tile.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview leaves the grid and the upload queue unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list1 = data.getStringArrayListExtra("select_result");
                    listFilePhoto.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        // Paths containing the image host are photos already on the server, so
                        // only local paths are compressed and queued. Clearing the queue first
                        // means a new result replaces it rather than adding to it.
                        if (!"paizhao".equals(list1.get(i)) && !list1.get(i).contains("storehost.example")) {
                            File file = ImageUtils.getimage(list1.get(i));
                            listFilePhoto.add(file);
                        }
                    }
                    loadAdpater(list1);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    // The preview's returned list becomes the grid contents, and the upload queue
                    // is rebuilt from it by the same rule as picker results.
                    loadAdpater(ListExtra);
                    listFilePhoto.clear();
                    for (int i = 0; i < ListExtra.size(); i++) {
                        if (!"paizhao".equals(ListExtra.get(i)) && !ListExtra.get(i).contains("storehost.example")) {
                            File file = ImageUtils.getimage(ListExtra.get(i));
                            listFilePhoto.add(file);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 加载适配器
     */
    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is cleared in place, not replaced, because the click handler and the adapters
        // read this same list object.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Removing and re-adding the marker moves the add tile to the end. Example: five photos
        // give six items with the tile; six photos give seven, and GridAdapter trims that back to
        // six.
        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Adapter over the list it is given, which here is always imagePaths. Each cell shows either
     * the add-photo icon or an image loaded by Glide.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Seven entries means six photos plus the add tile, which is the picker's limit. The
            // tile is therefore removed from the shared list itself, so a full grid offers no add
            // tile.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(ShopShowActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled cell reuses its holder, so findViewById runs only when a cell is first
            // inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent,
                        false);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String path = listUrls.get(position);
            if ("paizhao".equals(path)) {
                holder.image.setImageResource(R.drawable.ic_add_photo);
            } else {
                // Loads both remote URLs and local file paths. default_error shows while an image
                // loads and if loading fails.
                Glide.with(ShopShowActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Only shopShowTxt registers this listener, so this runs on submit. A summary is required;
        // photos are not.
        shopContent = shopShowEdit.getText().toString();
        if (TextUtils.isEmpty(shopContent)) {
            showWarnCookieBar("请输入店铺简介");
            return;
        }
        // With local files pending, the save waits for the upload callback. Otherwise the path
        // string is reset so updataShopInfo builds it only from already-hosted photos.
        if (listFilePhoto.size() > 0) {
            upLoading();
        } else {
            photoReturnStr = "";
            updataShopInfo();
        }

    }

    /**
     * 上传图片
     */
    private void upLoading() {
        // The upload dialog is dismissed before parsing. updataShopInfo is reached only from this
        // success path.
        progressPhoto = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                progressPhoto.dismissProgressDialog();
                JSONObject jsonObject = JSONObject.parseObject(o.toString());
                // Joins the returned filePath values with commas. For example, ["a.jpg","b.jpg"]
                // becomes "a.jpg,b.jpg". On error, the dialog is closed, the error is shown and
                // nothing is saved.
                photoReturnStr = "";
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.size(); i++) {
                    if (jsonArray.size() - 1 == i) {
                        photoReturnStr += jsonArray.getJSONObject(i).getString("filePath");
                    } else {
                        photoReturnStr += jsonArray.getJSONObject(i).getString("filePath") + ",";
                    }
                }
                updataShopInfo();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String e) {
                progressPhoto.dismissProgressDialog();
                showErrorCookieBar(e);
            }
        }, this, true, R.string.base_update);

        // Each non-null queued file becomes a "file" part sent as image/jpg, after the fixed
        // imagetype field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imagetype", "multipart/form-data");
        for (int i = 0; i < listFilePhoto.size(); i++) {
            if (listFilePhoto.get(i) != null) {
                builder.addFormDataPart("file",
                        listFilePhoto.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), listFilePhoto.get(i)));
            }
        }
        MultipartBody requestBody = builder.build();
        HttpMethods.getInstance().tokenClient().fileUpload(progressPhoto, requestBody);
    }

    /**
     * 更新店铺简介
     */
    private void updataShopInfo() {
        // Appends every hosted photo still in the grid after the uploaded paths, with the host
        // prefix stripped. Example: photoReturnStr "a.jpg" and a grid URL ending in "/b.jpg" give
        // "a.jpg,/b.jpg".
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).contains("storehost.example")) {
                if (!TextUtils.isEmpty(photoReturnStr) || photoReturnStr.length() != 0){
                    photoReturnStr += ",";
                }
                photoReturnStr += imagePaths.get(i).replace("http://img.storehost.example","");
            }
        }
        // The request body is a JSON object with pics and summary. pics is empty when the grid has
        // no photos.
        JSONObject json = new JSONObject();
        json.put("pics", photoReturnStr.toString());
        json.put("summary", shopContent);

        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showSuccessCookieBar("更新成功");
                // The local copy is updated, keyed by storeId, only after the server accepts the
                // change, and then the screen closes. On error the screen stays open so the user
                // can submit again.
                if (shopInfo != null) {
                    shopInfo.setStorePics(photoReturnStr.toString());
                    shopInfo.setStoreSummary(shopContent);
                    shopInfo.saveOrUpdate("storeId = ?",
                            String.valueOf(shopInfo.getStoreId()));
                }
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String e) {
                showErrorCookieBar(e);
            }
        }, this, false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        HttpMethods.getInstance().tokenClient().storeModifySummary(progressSubscriber, requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request is unsubscribed when the screen is destroyed. Either field is null if its
        // request never started.
        if (progressPhoto != null) {
            progressPhoto.unsubscribe();
        }
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }
}
