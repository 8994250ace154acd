/*
 * Lists bank account cards, each showing bank name, account name and account number over a
 * background and bank icon, with a copy button that puts the account number on the system
 * clipboard. Card artwork comes from the item's URLs when present, otherwise from bundled
 * drawables.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Bean.CompanyBankBean;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class CompanyBankAdapter extends BaseRecyclerViewAdapter<CompanyBankBean> {
    public CompanyBankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_bank, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, final CompanyBankBean companyBankBean, int position) {
        TextView bankNameTv = holder.getView(R.id.bank_name_tv);
        TextView storeNameTv = holder.getView(R.id.store_name_tv);
        TextView bankNumTv = holder.getView(R.id.bank_num_tv);
        ImageView itemImageBg = holder.getView(R.id.item_image_bg);
        ImageView itemBankIconIv = holder.getView(R.id.item_bank_icon_iv);
        TextView copyNumTv = holder.getView(R.id.copy_num_tv);
        // Only the background URL decides the branch: when it is non-empty both images load from
        // URLs, including the icon URL even if that one is null or empty; when it is null or empty
        // both fall back to the built-in drawables.
        if (companyBankBean.getImageUrl() != null && companyBankBean.getImageUrl().length() > 0) {
            Glide.with(context).load(companyBankBean.getImageUrl()).into(itemImageBg);
            Glide.with(context).load(companyBankBean.getIconUrl()).into(itemBankIconIv);
        } else {
            Glide.with(context).load(R.drawable.icon_bank_def_bg).into(itemImageBg);
            Glide.with(context).load(R.drawable.icon_bank_icon).into(itemBankIconIv);
        }
        bankNameTv.setText(companyBankBean.getBankName());
        storeNameTv.setText(companyBankBean.getAccountName());
        bankNumTv.setText(companyBankBean.getBankNo());
        copyNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the account number shown on the card, not the account name, and then
                // passes a confirmation message to T.showCenterShort.
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(companyBankBean.getBankNo());
                T.showCenterShort("已复制到剪切板");
            }
        });
    }
}
