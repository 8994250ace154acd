/*
 * Binds address records into a RecyclerView list, one inflated row per GetAddressBean. Before a
 * row is shown, missing province, city and area names are filled in by scanning code lists held in
 * static fields on XiYaYaApplicationLike. Any name found is written back into the bean, so
 * rebinding that bean skips the scan. Taps on the edit icon and on the two menu layouts go to one
 * shared RecycleViewItemChlidClickListener, along with the bean and the row position.
 */
package com.calvelio.shop.ui.info_set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class GetAddressAdapter extends BaseRecyclerViewAdapter<GetAddressBean> {
    private Context context;
    /**
     * One listener is shared by every row. Its field is read only when a tap happens, so it must
     * be set before the user taps a row.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public GetAddressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_address_list2, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, final GetAddressBean getAddressBean, final int position) {
        ImageView editAddressIv = (ImageView) holder.getView(R.id.edit_address_iv);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView isDefaultAddress = (TextView) holder.getView(R.id.is_default_address);
        TextView tvAddressInfo = (TextView) holder.getView(R.id.tv_address_info);
        TextView tvAddressCity = (TextView) holder.getView(R.id.tv_address_city);
        LinearLayout meauTv1 = (LinearLayout) holder.getView(R.id.meau_tv_1);
        LinearLayout meauTv2 = (LinearLayout) holder.getView(R.id.meau_tv_2);
        // The lookup runs only while the name is null. The loop never breaks, so if several
        // entries share the code, the last match wins. A null list leaves the name null.
        if (getAddressBean.getProvinceName() == null) {
            if (XiYaYaApplicationLike.provinceList != null) {
                for (JsonAddressBean bean : XiYaYaApplicationLike.provinceList) {
                    if (bean.getCode().equals(getAddressBean.getProvinceId())) {
                        getAddressBean.setProvinceName(bean.getName());
                    }
                }
            }
        }


        // The same lazy fill as above, run over cityList, stores the city name on the bean.
        if (getAddressBean.getCityName() == null) {
            if (XiYaYaApplicationLike.cityList != null) {
                for (JsonAddressBean bean : XiYaYaApplicationLike.cityList) {
                    if (bean.getCode().equals(getAddressBean.getCityId())) {
                        getAddressBean.setCityName(bean.getName());

                    }
                }
            }
        }

        // The same lazy fill, run over areaList. A name still null after this prints as the word
        // null in the city line below.
        if (getAddressBean.getAreaName() == null) {
            if (XiYaYaApplicationLike.areaList != null) {
                for (JsonAddressBean bean : XiYaYaApplicationLike.areaList) {
                    if (bean.getCode().equals(getAddressBean.getAreaId())) {
                        getAddressBean.setAreaName(bean.getName());
                    }
                }
            }
        }

        tvName.setText(getAddressBean.getConsigneeName());
        tvPhone.setText(getAddressBean.getConsigneeNumber());
        tvAddressInfo.setText(getAddressBean.getDeliveryAddress());
        // The four region parts are joined with single spaces. String concatenation renders a null
        // part as null, so province A with no city shows as "A null ...".
        tvAddressCity.setText(getAddressBean.getProvinceName() + " " + getAddressBean.getCityName() + " " + getAddressBean.getAreaName() + " " + getAddressBean.getTwonName());

        // Only the value 1 shows the default badge. Any other value hides the badge with GONE, so
        // it takes no space in the row.
        if (getAddressBean.getIsDefaltAddress() == 1) {
            isDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            isDefaultAddress.setVisibility(View.GONE);
        }

        // The edit icon maps to callback 3 and the two menu layouts to callbacks 1 and 2. Each
        // passes the bean and the position captured when the row was bound.
        editAddressIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemChlidClickListener.setChlidClickListener_3(v, getAddressBean, position);
            }
        });

        meauTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemChlidClickListener.setChlidClickListener_1(v, getAddressBean, position);
            }
        });
        meauTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemChlidClickListener.setChlidClickListener_2(v, getAddressBean, position);
            }
        });

    }

    /**
     * Rows already bound pick up a newly set listener, because their click handlers read this
     * field at click time.
     */
    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
