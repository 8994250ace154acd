/*
 * Lists marketing campaigns as labels in a dialog where at most one is highlighted at a time. Each
 * label's text comes from getMarketName, which builds it from the campaign's levels, and its
 * colors depend on whether its position equals selectPosition. setOriginMarketBean preselects the
 * row whose marketing id matches the given bean. A label click moves the selection, and
 * getSelectPosition lets the caller read the chosen index.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullDiscountLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullReductionLevelBean;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.view.CustomLabel;
import com.calvelio.shop.view.recyclerview.BViewHolder;
import com.calvelio.shop.view.recyclerview.BaseRecycAdapter;

import java.util.List;

/**
 * @ Description: 更换营销活动弹窗
 */
public class ShopCarChangeActiveDialogAdapter extends BaseRecycAdapter<MarketingBean> {

    /**
     * -1 means no row is selected; only setOriginMarketBean and the label click handler change it.
     */
    private int selectPosition = -1;    //选择按钮
    @BindView(R.id.label_name)
    CustomLabel labelName;

    /**
     * Marketing id of the bean passed to setOriginMarketBean, used there to find the row to
     * preselect.
     */
    private long originMarketId;

    public ShopCarChangeActiveDialogAdapter(Context mContext, List<MarketingBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void covert(BViewHolder holder, MarketingBean item, int position) {
        // The selected row gets a width-1 yellow stroke on a light yellow fill. Other rows set the
        // stroke width back to 0 and use grey fill with dark text, so a rebound row loses an
        // earlier highlight.
        if (selectPosition == position){
            labelName.setStrokeWidth(1);
            labelName.setStrokeColor(mContext.getResources().getColor(R.color.app_color_yellow));
            labelName.setColor(mContext.getResources().getColor(R.color.app_color_yellowFFF1E8));
            labelName.setTextColor(mContext.getResources().getColor(R.color.app_color_yellow));

        }else {
            labelName.setStrokeWidth(0);
            labelName.setColor(mContext.getResources().getColor(R.color.color_f5f5f5));
            labelName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        labelName.setText(getMarketName(item));
        labelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing. Otherwise the old index
                // is refreshed before selectPosition is overwritten, then the new one, so covert
                // redraws both rows with the right colors.
                if (position!=selectPosition){
                    notifyItemChanged(selectPosition);
                    selectPosition = position;
                    notifyItemChanged(selectPosition);
                }
            }
        });
    }

    /**
     * Joins one phrase per level with "/", picking the level list by marketingType: 0 reduction, 1
     * discount, 2 gift. Any other type, or a null or empty list, gives an empty string. Example:
     * type 0, subType 0, levels (100, 20) and (200, 50) give 满100元减20元/满200元减50元.
     */
    private String getMarketName(MarketingBean bean) {
        StringBuilder builder = new StringBuilder();
        if (bean.getMarketingType() == 0) { //满减
            if (bean.getMarketingFullReductionLevels() != null && bean.getMarketingFullReductionLevels().size()  > 0){
                for (int i =0; i < bean.getMarketingFullReductionLevels().size(); i ++) {
                    MarketingFullReductionLevelBean marketingFullReductionLevelBean = bean.getMarketingFullReductionLevels().get(i);
                    builder.append("满");
                    // subType 0 adds an amount threshold and 1 a count threshold. Any other value
                    // adds no threshold, so the text runs straight from 满 to the reduction.
                    if (bean.getSubType() == 0) {
                        builder.append(marketingFullReductionLevelBean.getFullAmount());
                        builder.append("元减");
                    } else if (bean.getSubType() == 1){
                        builder.append(marketingFullReductionLevelBean.getFullCount());
                        builder.append("件减");

                    }
                    builder.append(marketingFullReductionLevelBean.getReduction());
                    builder.append("元");
                    // Only the last level is written without a trailing separator.
                    if (i != bean.getMarketingFullReductionLevels().size()-1) {
                        builder.append("/");
                    }
                }
            }
        } else if (bean.getMarketingType() == 1) {
            if (bean.getMarketingFullDiscountLevels() != null && bean.getMarketingFullDiscountLevels().size() > 0) {
                for (int i =0; i < bean.getMarketingFullDiscountLevels().size(); i ++) {
                    MarketingFullDiscountLevelBean marketingFullDiscountLevelBean = bean.getMarketingFullDiscountLevels().get(i);
                    builder.append("满");
                    // Discount campaigns use subType 2 for an amount threshold and 3 for a count
                    // threshold. The discount is passed through StringUtil.getDiscount and then
                    // formatDecimalToStr before 折 is appended.
                    if (bean.getSubType() == 2) {
                        builder.append(marketingFullDiscountLevelBean.getFullAmount());
                        builder.append("元打");
                    } else if (bean.getSubType() == 3){
                        builder.append(marketingFullDiscountLevelBean.getFullCount());
                        builder.append("件打");
                    }
                    builder.append(StringUtil.formatDecimalToStr(StringUtil.getDiscount(marketingFullDiscountLevelBean.getDiscount())));
                    builder.append("折");
                    if (i != bean.getMarketingFullDiscountLevels().size()-1) {
                        builder.append("/");
                    }
                }
            }
        } else if (bean.getMarketingType() == 2) {
            if (bean.getMarketingFullGiftLevels() != null && bean.getMarketingFullGiftLevels().size() > 0) {
                for (int i =0; i < bean.getMarketingFullGiftLevels().size(); i ++) {
                    MarketingFullGiftLevelBean marketingFullGiftLevelBean = bean.getMarketingFullGiftLevels().get(i);
                    builder.append("满");
                    // Gift campaigns use subType 4 for an amount threshold and 5 for a count
                    // threshold. giftType 0 then adds 多件, and any other giftType adds 1件.
                    if (bean.getSubType() == 4) {
                        builder.append(marketingFullGiftLevelBean.getFullAmount());
                        builder.append("元赠");
                    } else if (bean.getSubType() ==5){
                        builder.append(marketingFullGiftLevelBean.getFullCount());
                        builder.append("件赠");
                    }
                    builder.append(marketingFullGiftLevelBean.getGiftType() == 0 ? "多件":"1件");
                    if (i != bean.getMarketingFullGiftLevels().size()-1) {
                        builder.append("/");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * 设置最初的营销对象
     * @param marketBean
     */
    public void setOriginMarketBean(MarketingBean marketBean) {
        // marketBean must not be null, because its id is read first. The list is scanned in order
        // and the first matching id wins. If nothing matches, selectPosition keeps its previous
        // value. The whole list is then redrawn so the highlight follows.
        originMarketId = marketBean.getMarketingId();
        for (int i =0; i < mList.size(); i++) {
            MarketingBean marketingBean = mList.get(i);
            if (originMarketId == marketingBean.getMarketingId()) {
                selectPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Index into mList of the chosen campaign, or -1 while none has been selected.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    protected int getContentView(int i) {
        return R.layout.item_shop_car_change_active_dialog;
    }
}
