/*
 * Edits the shop's banner images. The current banner is read from the locally stored ShopInfo as
 * comma-separated paths and shown in a grid, followed by a "paizhao" marker entry that draws as an
 * add-photo tile. Tapping the tile opens a multi-select picker and tapping an image opens a
 * preview; each result rebuilds imagePaths, the list the grid shows, and listFilePhoto, the new
 * local files waiting to be uploaded. Saving first uploads any pending files, then joins the
 * returned paths with the already-remote ones into one comma-separated banner string, sends it,
 * writes it back into ShopInfo and closes the screen.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class ShopBannerActivity extends BaseActivity implements View.OnClickListener {

    private GridView gridView;
    private GridAdapter gridAdapter;
    /**
     * Grid data: remote image URLs, local file paths, and at most one trailing "paizhao" marker
     * for the add tile.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private TextView shopShowTxt;
    /**
     * Compressed copies of newly chosen local images; cleared and refilled from scratch on every
     * picker or preview result.
     */
    private ArrayList<File> listFilePhoto = new ArrayList<>();
    private ProgressSubscriber progressSubscriber;
    private ProgressSubscriber progressPhoto;
    /**
     * Banner value being built: uploaded paths from upLoading first, then remote paths added in
     * updataShopInfo.
     */
    private String photoReturnStr = "";
    /**
     * Local ShopInfo row read through LitePal; null if none is stored.
     */
    private ShopInfo shopInfo;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_banner, R.string.banner_title, 0);
    }

    @Override
    protected void setUpView() {
        gridView = (GridView) findViewById(R.id.gridView);
        shopShowTxt = (TextView) findViewById(R.id.shop_show_txt);
        shopShowTxt.setOnClickListener(this);
        initPhoto();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    private void initPhoto() {
        shopInfo = LitePal.findFirst(ShopInfo.class);
        if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getStoreBanner())) {
            // The stored banner holds relative paths separated by commas; each is expanded into a
            // full URL for display.
            String[] stringArray = shopInfo.getStoreBanner().split(",");
            for (int i = 0; i < stringArray.length; i++) {
                imagePaths.add(ConstantValues.getUserImageUrl(stringArray[i]));
            }
        }
        // Columns equal screen width in pixels divided by dpi, that is width in whole inches, with
        // a floor of 3; for example 1080 px at 420 dpi gives 2 by integer division and is raised
        // to 3.
        int maxQuality = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (maxQuality < 3) {
            maxQuality = 3;
        }
        gridView.setNumColumns(maxQuality);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                if ("paizhao".equals(item)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ShopBannerActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    // Six images at most; GridAdapter hides the add tile once the grid reaches
                    // that count.
                    intent.setMaxTotal(6); // 最多选择照片数量
                    ArrayList<String> paths = new ArrayList<>();
                    // paths is a copy of imagePaths, so removing the last entry leaves the add
                    // tile in the grid data.
                    paths = new ArrayList<>(imagePaths);
                    paths.remove(paths.size() - 1);
                    intent.setSelectedPaths(paths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ShopBannerActivity.this);
                    // The marker is always the last entry, so stripping it leaves the tapped
                    // position pointing at the same image.
                    intent.setCurrentItem(position);
                    ArrayList<String> paths = new ArrayList<>();
                    paths = new ArrayList<>(imagePaths);
                    if ("paizhao".equals(paths.get(paths.size() - 1))) {
                        paths.remove(paths.size() - 1);
                    }
                    intent.setPhotoPaths(paths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // Adding the marker last, after any stored images, makes it the final grid cell.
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
        // A cancelled picker or preview leaves the grid and the pending files as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker returns the whole selection, not only additions, so pending files are
                // worked out again from the full list.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                listFilePhoto.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Entries holding the remote image host are already uploaded; only the other,
                    // local paths are compressed by ImageUtils.getimage and queued.
                    if (!"paizhao".equals(list.get(i)) && !list.get(i).contains("shopimg.example")) {
                        File imageF = ImageUtils.getimage(list.get(i));
                        listFilePhoto.add(imageF);
                    }
                }
                loadAdpater(list);
            } else if (requestCode == REQUEST_PREVIEW_CODE) {
                ArrayList<String> list = data.getStringArrayListExtra("preview_result");
                // loadAdpater appends the marker to this same list, so the loop below meets it and
                // skips it through the "paizhao" check.
                loadAdpater(list);
                listFilePhoto.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (!"paizhao".equals(list.get(i)) && !list.get(i).contains("shopimg.example")) {
                        File imageF = ImageUtils.getimage(list.get(i));
                        listFilePhoto.add(imageF);
                    }
                }
            }
        }
    }

    /**
     * Replaces imagePaths in place with the given paths plus one trailing marker, then sets a new
     * adapter; it also adds the marker to the caller's list, and removes only the first earlier
     * marker it finds.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    public void onClick(View v) {
        // Upload runs only when there are new local files; otherwise the banner is rebuilt from
        // remote images alone, starting from an empty string.
        if (listFilePhoto.size() > 0) {
            upLoading();
        } else {
            photoReturnStr = "";
            updataShopInfo();
        }
    }

    /**
     * 图片上传
     */
    private void upLoading() {
        progressPhoto = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                progressPhoto.dismissProgressDialog();
                // Joins the "filePath" of each entry in the response's "list" with commas and no
                // trailing comma; two entries p1 and p2 give "p1,p2".
                JSONObject jsonObject = JSONObject.parseObject(o.toString());
                photoReturnStr = "";
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.size(); i++) {
                    if (jsonArray.size() - 1 == i) {
                        photoReturnStr = photoReturnStr + jsonArray.getJSONObject(i).getString("filePath");
                    } else {
                        photoReturnStr = photoReturnStr + jsonArray.getJSONObject(i).getString("filePath") + ",";
                    }
                }
                // Saving runs only after a successful upload, so a failed upload leaves the banner
                // unchanged.
                updataShopInfo();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                progressPhoto.dismissProgressDialog();
                showErrorCookieBar(message);
            }
        }, this, true, R.string.base_update);
        // A multipart form with an "imagetype" field and one "file" part per queued file, each
        // sent as image/jpg.
        MultipartBody.Builder mB = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("imagetype", "multipart/form-data");
        for (int i = 0; i < listFilePhoto.size(); i++) {
            // Null entries in the queue are skipped rather than added as parts.
            if (listFilePhoto.get(i) != null) {
                mB.addFormDataPart("file", listFilePhoto.get(i).getName(), RequestBody.create(MediaType.parse("image/jpg"), listFilePhoto.get(i)));
            }
        }
        MultipartBody multipartBody = mB.build();
        HttpMethods.getInstance().tokenClient().fileUpload(progressPhoto, multipartBody);
    }

    /**
     * 更新店铺信息
     */
    private void updataShopInfo() {
        // Adds each remote image in grid order, with its host prefix removed, after the uploaded
        // paths; "p1" plus one remote image becomes "p1," followed by that image's relative path.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).contains("shopimg.example")) {
                // A comma is added only when something is already there, so the string never
                // starts with one.
                if (TextUtils.isEmpty(photoReturnStr) || photoReturnStr.length() == 0) {

                } else {
                    photoReturnStr = photoReturnStr + ",";
                }
                photoReturnStr = photoReturnStr + imagePaths.get(i).replace("http://img.shopimg.example", "");
            }
        }
        JSONObject obj = new JSONObject();
        obj.put("banner", photoReturnStr.toString());
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showSuccessCookieBar("更新成功");
                // The same string is stored in the local row keyed by storeId, so initPhoto shows
                // the new banner next time.
                shopInfo.setStoreBanner(photoReturnStr.toString());
                shopInfo.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId()));
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                showErrorCookieBar(message);
            }
        }, this, false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        HttpMethods.getInstance().tokenClient().modifyMyinfoShowBanner(progressSubscriber, requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pending requests are unsubscribed so their callbacks stop once the activity is
        // gone.
        if (progressPhoto != null) {
            progressPhoto.unsubscribe();
        }
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }

    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            // The adapter shares the activity's list rather than copying it, so changes below also
            // change imagePaths.
            this.listUrls = listUrls;
            // Seven entries means six images plus the trailing marker; removing the marker hides
            // the add tile once the six-photo limit is reached.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(ShopBannerActivity.this);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflated rows keep their ImageView in a holder tag so recycled rows skip
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The marker draws a fixed add icon; every other entry is loaded by Glide,
            // center-cropped, with a placeholder and error image and a cross-fade.
            if ("paizhao".equals(path)) {
                holder.image.setImageResource(R.drawable.ic_add_photo);
            } else {
                Glide.with(ShopBannerActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * 电话权限申请
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Asks AndPermission for CALL_PHONE under REQUEST_CODE_PERMISSION and sends the outcome to
     * permissionListener.
     */
    private void andPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(permissionListener)
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == REQUEST_CODE_PERMISSION) {
                // The permission is checked again before the call, since ACTION_CALL needs
                // CALL_PHONE to be granted.
                if (ActivityCompat.checkSelfPermission(ShopBannerActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000")));
            }
        }

        // The settings dialog appears only for a permanently denied permission; an ordinary denial
        // does nothing.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(ShopBannerActivity.this, deniedPermissions)) {
                // 这个权限已被用户永久拒绝，只能引导用户去设置中开启。
                AndPermission.defaultSettingDialog(ShopBannerActivity.this, REQUEST_CODE_SETTING)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要拨打电话权限被您拒绝或者系统发生错误申请失败，否则不能联系总部哦！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };
}
