/*
 * Lets the user choose a print count from 1 to 4 and switch three flags (outFoodTag, inStoreTag,
 * bespeakTag), then saves them to a local ShopConfigure row. setUpView loads the first stored row,
 * if there is one, and shows its values; with no row the field defaults (count 1, all flags 1)
 * stand, and the views keep their layout state. Each flag image flips its own 0/1 field and icon
 * when clicked, the four count rows call initNumber, and the save view writes all four values to
 * the row and closes the screen. Nothing is stored until save is clicked.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopConfigure;

import org.litepal.LitePal;

/**
 * 打印设置
 */
public class ShopPrintCurrencyActivity extends BaseActivity {

    /**
     * Each count row (Ll) has an image (Img) that is visible only while that count is selected.
     */
    ImageView settingOneImg;
    LinearLayout settingOneLl;
    ImageView settingTwoImg;
    LinearLayout settingTwoLl;
    ImageView settingThreeImg;
    LinearLayout settingThreeLl;
    ImageView settingFourImg;
    LinearLayout settingFourLl;
    /**
     * Flag switches drawn as images: the background ic_begin_32 stands for 1 and ic_close_32 for
     * 0.
     */
    ImageView settingOneToggle;
    ImageView settingTwoToggle;
    ImageView settingThreeToggle;
    TextView settingSaveTxt;
    /**
     * Current choices that save writes; each flag is 0 or 1 when changed by a click.
     */
    private int printNumber = 1;
    private int outFoodTag = 1;
    private int inStoreTag = 1;
    private int bespeakTag = 1;
    /**
     * Null until a stored row is loaded or save creates a new one.
     */
    private ShopConfigure shopConfigure;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_print_currency, R.string.shop_currency_title, 0);
    }

    @Override
    protected void setUpView() {
        // findFirst returns null on an empty table, and then initData is skipped.
        shopConfigure = LitePal.findFirst(ShopConfigure.class);
        if (shopConfigure != null) {
            initData();
        }
    }

    private void initData() {
        // initNumber sets both the row marks and the printNumber field.
        initNumber(shopConfigure.getPrintNumber());
        outFoodTag = shopConfigure.getOutFoodTag();
        inStoreTag = shopConfigure.getInStoreTag();
        bespeakTag = shopConfigure.getBespeakTag();
        // Only a stored 1 shows the on icon; any other value shows the off icon.
        if (shopConfigure.getOutFoodTag() == 1){
            settingOneToggle.setBackgroundResource(R.drawable.ic_begin_32);
        }else {
            settingOneToggle.setBackgroundResource(R.drawable.ic_close_32);
        }
        if (shopConfigure.getInStoreTag() == 1){
            settingTwoToggle.setBackgroundResource(R.drawable.ic_begin_32);
        }else {
            settingTwoToggle.setBackgroundResource(R.drawable.ic_close_32);
        }
        if (shopConfigure.getBespeakTag() == 1){
            settingThreeToggle.setBackgroundResource(R.drawable.ic_begin_32);
        }else {
            settingThreeToggle.setBackgroundResource(R.drawable.ic_close_32);
        }
    }

    /**
     * Shows the mark on the chosen row only and records the count. A value outside 1 to 4 matches
     * no case and changes nothing, so a stored 0 leaves printNumber at its default of 1.
     */
    private void initNumber(int printNumber) {
        switch (printNumber) {
            case 1:
                settingOneImg.setVisibility(View.VISIBLE);
                settingTwoImg.setVisibility(View.GONE);
                settingThreeImg.setVisibility(View.GONE);
                settingFourImg.setVisibility(View.GONE);
                this.printNumber = 1;
                break;
            case 2:
                settingOneImg.setVisibility(View.GONE);
                settingTwoImg.setVisibility(View.VISIBLE);
                settingThreeImg.setVisibility(View.GONE);
                settingFourImg.setVisibility(View.GONE);
                this.printNumber = 2;
                break;
            case 3:
                settingOneImg.setVisibility(View.GONE);
                settingTwoImg.setVisibility(View.GONE);
                settingThreeImg.setVisibility(View.VISIBLE);
                settingFourImg.setVisibility(View.GONE);
                this.printNumber = 3;
                break;
            case 4:
                settingOneImg.setVisibility(View.GONE);
                settingTwoImg.setVisibility(View.GONE);
                settingThreeImg.setVisibility(View.GONE);
                settingFourImg.setVisibility(View.VISIBLE);
                this.printNumber = 4;
                break;
        }
    }

    /**
     * Each handler flips its own field between 0 and 1 and swaps the icon to match; with
     * outFoodTag at 1, a click sets 0 and ic_close_32.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        settingOneToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outFoodTag == 0){
                   settingOneToggle.setBackgroundResource(R.drawable.ic_begin_32);
                    outFoodTag = 1;
                }else {
                    settingOneToggle.setBackgroundResource(R.drawable.ic_close_32);
                    outFoodTag = 0;
                }

            }
        });
        settingTwoToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inStoreTag == 0){
                    settingTwoToggle.setBackgroundResource(R.drawable.ic_begin_32);
                    inStoreTag = 1;
                }else {
                    settingTwoToggle.setBackgroundResource(R.drawable.ic_close_32);
                    inStoreTag = 0;
                }
            }
        });
        settingThreeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bespeakTag == 0){
                    settingThreeToggle.setBackgroundResource(R.drawable.ic_begin_32);
                    bespeakTag = 1;
                }else {
                    settingThreeToggle.setBackgroundResource(R.drawable.ic_close_32);
                    bespeakTag = 0;
                }

            }
        });
    }


    /**
     * Receives clicks on the four count rows and the save view, which the binding class routes
     * here, and tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_one_ll:
                initNumber(1);
                break;
            case R.id.setting_two_ll:
                initNumber(2);
                break;
            case R.id.setting_three_ll:
                initNumber(3);
                break;
            case R.id.setting_four_ll:
                initNumber(4);
                break;
            case R.id.setting_save_txt:
                // With no stored row a new ShopConfigure is built, and its storeId is the key
                // saveOrUpdate matches on.
                if (shopConfigure == null) {
                    shopConfigure = new ShopConfigure();
                }
                shopConfigure.setPrintNumber(printNumber);
                shopConfigure.setOutFoodTag(outFoodTag);
                shopConfigure.setInStoreTag(inStoreTag);
                shopConfigure.setBespeakTag(bespeakTag);
                // saveOrUpdate updates any row whose storeId equals this one's, or inserts a new
                // row if none matches.
                shopConfigure.saveOrUpdate("storeId = ?", String.valueOf(shopConfigure.getStoreId()));
                // The save is local and synchronous, so the screen can close at once; nothing is
                // sent to a server here.
                finish();
                break;
        }
    }
}
