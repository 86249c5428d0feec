/*
 * Lets a shop turn six plug-in switches on or off and stores them together as one bit mask.
 * setUpData reads the mask from the first locally stored ShopInfo row, splits it into six 0/1 tags
 * and sets each toggle to match, and each toggle's listener then keeps its tag in step with the
 * switch. When the confirm view is clicked, onViewClicked refuses an all-off choice; otherwise
 * updatePlug packs the tags into a new mask and sends it to the server. Only on success is the
 * mask written to the local row and the screen closed, and a request still running is unsubscribed
 * in onDestroy.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.BaseActivity;
import com.alvolix.businessman.entity.ShopInfo;
import com.alvolix.businessman.network.retrofithttp.HttpMethods;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnErrorListener;
import com.alvolix.businessman.network.retrofithttp.subscriber.SubscriberOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * 店铺插件设置
 */
public class ShopPlugActivity extends BaseActivity {
    /**
     * Six switches, one per mask bit, from bit 0 (One) to bit 5 (Six);
     * ShopPlugActivity_ViewBinding assigns these fields.
     */
    ToggleButton secKillOneToggle;
    ToggleButton secKillTwoToggle;
    ToggleButton secKillThreeToggle;
    ToggleButton secKillFourToggle;
    ToggleButton secKillFireToggle;
    ToggleButton secKillSixToggle;
    TextView shopPlugSureTxt;
    private ShopInfo shopInfo;
    /**
     * Each tag is 0 or 1 and mirrors one mask bit; onViewClicked and updatePlug read these tags,
     * never the toggles themselves.
     */
    private int oneTag, twoTag, threeTag, fourTag, fireTag, sixTag;
    private int storeLeve;
    /**
     * Kept in a field so the success callback stores exactly the mask that was sent.
     */
    private int newStoreLeve;
    /**
     * Held so both callbacks can dismiss its dialog and onDestroy can unsubscribe it.
     */
    private ProgressSubscriber progressSubscriber;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_shop_plug, R.string.plug_title, 0);
    }

    @Override
    protected void setUpView() {
        // The listener only mirrors the switch into oneTag, and nothing is sent until confirm is
        // clicked; the other five toggles repeat this pattern.
        secKillOneToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    oneTag = 1;
                } else {
                    oneTag = 0;
                }
            }

        });
        secKillTwoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    twoTag = 1;
                } else {
                    twoTag = 0;
                }
            }

        });
        secKillThreeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    threeTag = 1;
                } else {
                    threeTag = 0;
                }
            }

        });
        secKillFourToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fourTag = 1;
                } else {
                    fourTag = 0;
                }
            }

        });
        secKillFireToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fireTag = 1;
                } else {
                    fireTag = 0;
                }
            }

        });
        secKillSixToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sixTag = 1;
                } else {
                    sixTag = 0;
                }
            }

        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The mask lives in the storeLeve field of the first ShopInfo row in the local LitePal
        // database.
        shopInfo = LitePal.findFirst(ShopInfo.class);
        storeLeve = shopInfo.getStoreLeve();
        // Bit n goes into its tag: storeLeve 37 (binary 100101) gives oneTag 1, twoTag 0, threeTag
        // 1, fourTag 0, fireTag 0, sixTag 1. Bits above bit 5 are not read, so a mask rebuilt by
        // updatePlug has them clear.
        oneTag = storeLeve >> 0 & 0x1;
        twoTag = storeLeve >> 1 & 0x1;
        threeTag = storeLeve >> 2 & 0x1;
        fourTag = storeLeve >> 3 & 0x1;
        fireTag = storeLeve >> 4 & 0x1;
        sixTag = storeLeve >> 5 & 0x1;

        // Any listener fired by setChecked writes back the value the tag already holds, so tags
        // and switches agree whichever runs first.
        if (oneTag == 1) {
            secKillOneToggle.setChecked(true);
        } else {
            secKillOneToggle.setChecked(false);
        }
        if (twoTag == 1) {
            secKillTwoToggle.setChecked(true);
        } else {
            secKillTwoToggle.setChecked(false);
        }
        if (threeTag == 1) {
            secKillThreeToggle.setChecked(true);
        } else {
            secKillThreeToggle.setChecked(false);
        }
        if (fourTag == 1) {
            secKillFourToggle.setChecked(true);
        } else {
            secKillFourToggle.setChecked(false);
        }
        if (fireTag == 1) {
            secKillFireToggle.setChecked(true);
        } else {
            secKillFireToggle.setChecked(false);
        }
        if (sixTag == 1) {
            secKillSixToggle.setChecked(true);
        } else {
            secKillSixToggle.setChecked(false);
        }


    }

    /**
     * Handles clicks on the confirm view. With all six tags at 0 it only shows a warning asking
     * for at least one plug-in and sends nothing.
     */
    public void onViewClicked() {
        if (oneTag == 0 && twoTag == 0 && threeTag == 0 && fourTag == 0 && fireTag == 0 && sixTag == 0) {
            showWarnCookieBar("至少要开启一个插件哦");
        } else {
            updatePlug();
        }
    }

    private void updatePlug() {
        // Packs each tag times its bit weight; with only One and Three on, the mask is 1 + 4 = 5,
        // sent under the JSON key showLev.
        newStoreLeve = oneTag * 1 + twoTag * 2 + threeTag * 4 + fourTag * 8 + fireTag * 16 + sixTag * 32;
        JSONObject object = new JSONObject();
        object.put("showLev", newStoreLeve);
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object object) {
                showSuccessCookieBar("更新成功");
                progressSubscriber.dismissProgressDialog();
                // The local row changes only after the server accepts the update.
                shopInfo.setStoreLeve(newStoreLeve);
                // saveOrUpdate matches on storeId, so it updates this shop's row instead of adding
                // another.
                shopInfo.saveOrUpdate("storeId = ?", String.valueOf(shopInfo.getStoreId()));
                finish();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String msg) {
                // On failure the screen stays open with the toggles as the user left them, so
                // confirm can be pressed again.
                progressSubscriber.dismissProgressDialog();
            }
        }, this, true, R.string.base_update);
        // The body is the JSON text of the object, e.g. {"showLev":5}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        HttpMethods.getInstance().tokenClient().modifyMyinfoShowLev(progressSubscriber, requestBody);
    }

    /**
     * 取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null if confirm never sent a request; unsubscribing keeps callbacks from
        // reaching a destroyed activity.
        if (progressSubscriber != null) {
            progressSubscriber.unsubscribe();
        }
    }

}
