/*
 * Connects BindWechatActivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each required view by id and casts it to the field's type. For
 * the three clickable views it keeps the view and attaches a debouncing listener that forwards
 * clicks to onViewClicked. unbind reverses this by clearing the fields and removing the listeners.
 */
package com.calvelio.shop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private BindWechatActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View ivActionBarLeftBackView;
  private View getSmsCodeTvView;
  private View btPasswordLoginView;

  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is not in the layout; the description string names the
    // field and method in that error.
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack' and method 'onViewClicked'");
    target.ivActionBarLeftBack = Utils.castView(view, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    ivActionBarLeftBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = Utils.castView(view, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    getSmsCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_password_login, "field 'btPasswordLogin' and method 'onViewClicked'");
    target.btPasswordLogin = Utils.castView(view, R.id.bt_password_login, "field 'btPasswordLogin'", TextView.class);
    btPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarCenter = null;
    target.ivActionBarLeftBack = null;
    target.etPhone = null;
    target.etPassword = null;
    target.getSmsCodeTv = null;
    target.btPasswordLogin = null;

    // Removing listeners drops the views' references back to the activity through the anonymous
    // listeners.
    ivActionBarLeftBackView.setOnClickListener(null);
    ivActionBarLeftBackView = null;
    getSmsCodeTvView.setOnClickListener(null);
    getSmsCodeTvView = null;
    btPasswordLoginView.setOnClickListener(null);
    btPasswordLoginView = null;
  }
}
