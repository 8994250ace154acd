/*
 * Wires the fields and click handlers of ForgetPayPwdActivity to views in the source layout, and
 * unbind undoes it. The constructor resolves nine views into the target's fields, then attaches a
 * debouncing listener to each of three views. All three forward to target.onViewClicked, which
 * must tell them apart by the clicked view. The three clickable views are also kept here so unbind
 * can detach their listeners; unbind may run only once.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calvelio.shop.R;

/**
 * Binds the views and clicks of ForgetPayPwdActivity (hand-written in the form ButterKnife generates).
 */
public class ForgetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private ForgetPayPwdActivity target;
  private View viewIvActionBarLeftBack;
  private View viewTvActionBarRight;
  private View viewGetSmsCodeTv;

  public ForgetPayPwdActivity_ViewBinding(final ForgetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain all of these views.
    target.ivActionBarLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_right, "field 'tvActionBarRight'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    target.ivActionBarRight = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_right, "field 'ivActionBarRight'", ImageView.class);
    target.ivActionBarBottomLine = Utils.findRequiredView(source, R.id.iv_actionBar_bottom_line, "field 'ivActionBarBottomLine'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_sms_code_et, "field 'etSmsCodeEt'", EditText.class);
    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    // The back button is looked up again for its click binding, even though it is also bound as a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "method 'onViewClicked'");
    viewIvActionBarLeftBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionBar_right, "method 'onViewClicked'");
    viewTvActionBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "method 'onViewClicked'");
    viewGetSmsCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPwdActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind fail the check above.
    this.target = null;

    target.ivActionBarLeftBack = null;
    target.tvActionBarRight = null;
    target.textView = null;
    target.tvActionBarCenter = null;
    target.ivActionBarRight = null;
    target.ivActionBarBottomLine = null;
    target.etPhone = null;
    target.etSmsCodeEt = null;
    target.getSmsCodeTv = null;
    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    viewIvActionBarLeftBack.setOnClickListener(null);
    viewIvActionBarLeftBack = null;
    viewTvActionBarRight.setOnClickListener(null);
    viewTvActionBarRight = null;
    viewGetSmsCodeTv.setOnClickListener(null);
    viewGetSmsCodeTv = null;
  }
}
