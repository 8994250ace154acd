/*
 * Shows category shortcuts as an icon and a name. A tap on the entry with id "-99" opens
 * `BrokenLotActivity`. Any other tap posts `OpenSortEvent` on the default `EventBus` and then
 * opens the store sort screen, passing only the store category id.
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

public class HomeChildTopSortItemAdapter extends BaseRecyclerViewAdapter<SortBean> {

    public HomeChildTopSortItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_child_top_sort,parent,false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, final SortBean sortBean, int position) {
        ImageView imageView = (ImageView)holder.getView(R.id.item_image);
        TextView name = (TextView)holder.getView(R.id.item_name);
        // Falls back to a built-in drawable when the category image is null or empty.
        if(sortBean.getCateImg()!=null&&!"".equals(sortBean.getCateImg())) {
            Glide.with(context).load(sortBean.getCateImg()).into(imageView);
        }else{
            Glide.with(context).load(R.drawable.icon_home_tab_yes).into(imageView);
        }
        name.setText(sortBean.getCateName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calling `equals` on the literal keeps a null category id on the else path
                // instead of throwing.
                if("-99".equals(sortBean.getCateId())){
                    Intent intent = new Intent(context, BrokenLotActivity.class);
                    context.startActivity(intent);
                }else{
                    String catePath = sortBean.getCatePath();
                    // The event is posted before the activity starts, so subscribers receive it
                    // first.
                    EventBus.getDefault().post(new OpenSortEvent());
                    // The split result is discarded; it only runs when catePath is set.
                    if(catePath!=null) catePath.split("\\|");
                    Intent intent = new Intent(context, StoreSortActivityForHomeNative_New.class);
                    intent.putExtra("storeCateId", sortBean.getStoreCateId());
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Delegates unchanged to the base adapter's binding.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
