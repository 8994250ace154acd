/*
 * Shows store categories as tiles with an icon and a name, and turns a tap into navigation. The
 * base adapter calls onCreateView to inflate each tile and onBindView to fill it from a SortBean.
 * A tap opens BrokenLotActivity for the category id "-99". Any other category posts an
 * OpenSortEvent and opens StoreSortActivityForHomeNative_New, passing the category ids and the
 * store details held in this adapter. Those store details come from the setters and are read only
 * when a tile is tapped, so the setters should be called before the user can tap.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.BrokenLotActivity;
import com.calvelio.shop.ui.home.event.OpenSortEvent;
import com.calvelio.shop.ui.sort.StoreSortActivityForHomeNative_New;
import com.calvelio.shop.ui.sort.bean.SortBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class HomeNativeTopSortItemAdapter extends BaseRecyclerViewAdapter<SortBean> {
    /**
     * Store details copied into the sort-screen intent on every tap. If a setter is never called,
     * the value stays at 0 or null.
     */
    private int companyType;
    private int companyId;
    private String storeName;

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public HomeNativeTopSortItemAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the tile the parent's layout params but leaves
        // attaching it to the RecyclerView.
        View sortItemView = LayoutInflater.from(context).inflate(R.layout.item_home_native_top_sort, parent, false);
        return new BaseViewHolder(sortItemView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, SortBean sortBean, int position) {
        ImageView sortIcon = (ImageView) holder.getView(R.id.item_image);
        TextView sortName = (TextView) holder.getView(R.id.item_name);
        // A null or empty image URL falls back to a bundled drawable, so a recycled tile never
        // keeps the previous category's icon.
        if (sortBean.getCateImg() != null && !"".equals(sortBean.getCateImg())) {
            Glide.with(context).load(sortBean.getCateImg()).into(sortIcon);
        } else {
            Glide.with(context).load(R.drawable.icon_home_tab_yes).into(sortIcon);

        }
        // The name is set on every bind, so a recycled tile always shows its current category.
        sortName.setText(sortBean.getCateName());
        // The listener is replaced on each bind, and the anonymous class keeps this bind's
        // sortBean, so a tap always acts on the category now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant is compared first, so a null cateId does not throw and takes the
                // else branch.
                if ("-99".equals(sortBean.getCateId())){
                    Intent intent = new Intent(context, BrokenLotActivity.class);
                    context.startActivity(intent);
                }else {
                    String catePath = sortBean.getCatePath();
                    // The event is posted before the new activity starts, so subscribers hear
                    // about it first.
                    EventBus.getDefault().post(new OpenSortEvent());
                    // The split result is not passed on; it only runs when catePath is set.
                    if (catePath != null) catePath.split("\\|");
                    Intent intent = new Intent(context, StoreSortActivityForHomeNative_New.class);
                    // The category id is sent under the key threeCateID, and the store category id
                    // is sent alongside it.
                    intent.putExtra("threeCateID", sortBean.getCateId());
                    intent.putExtra("storeCateId", sortBean.getStoreCateId());
                    // The store details are read here, at tap time, not at bind time, so setter
                    // calls made after binding still take effect.
                    intent.putExtra("companyType", companyType);
                    intent.putExtra("companyId",companyId);
                    intent.putExtra("storeName", storeName);
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Only passes the call to the base class, which does the binding.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
