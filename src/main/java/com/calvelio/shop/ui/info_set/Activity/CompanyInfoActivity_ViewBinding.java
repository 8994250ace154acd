/*
 * Looks up each view of CompanyInfoActivity by id and stores it in the matching field. It fails at
 * once when a required view is missing or has the wrong type. The back icon is stored as a field
 * and also gets a debouncing click listener that calls onViewClicked. unbind clears all fields and
 * that listener, and it may be called only once.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View view2131363042;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Defaults the lookup root to the window's decor view, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    // The view is looked up once as a plain View and then cast, because the same instance serves
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack' and method 'onViewClicked'");
    target.ivActionBarLeftBack = Utils.castView(view, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    view2131363042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_right, "field 'tvActionBarRight'", TextView.class);
    target.companyDetails = Utils.findRequiredViewAsType(source, R.id.company_details, "field 'companyDetails'", TextView.class);
    target.companyArray = Utils.findRequiredViewAsType(source, R.id.company_array, "field 'companyArray'", TextView.class);
    target.ivActionBarRight = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_right, "field 'ivActionBarRight'", ImageView.class);
    // Stored without a cast because the field is declared as a plain View.
    target.ivActionBarBottomLine = Utils.findRequiredView(source, R.id.iv_actionBar_bottom_line, "field 'ivActionBarBottomLine'");
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarCenter = null;
    target.ivActionBarLeftBack = null;
    target.tvActionBarRight = null;
    target.companyDetails = null;
    target.companyArray = null;
    target.ivActionBarRight = null;
    target.ivActionBarBottomLine = null;
    target.rlActionbar = null;

    view2131363042.setOnClickListener(null);
    view2131363042 = null;
  }
}
