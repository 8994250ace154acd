/*
 * Connects GoodsShareHavePayDialog to the views of its layout by id. The constructor looks up each
 * required view, casts it to the field's type and stores it on the dialog; the six share and save
 * views also get a debouncing click listener that forwards to onViewClicked. unbind reverses this,
 * nulling every field and removing those listeners, and may run only once.
 */
package com.calvelio.shop.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class GoodsShareHavePayDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks that the bindings are gone.
   */
  private GoodsShareHavePayDialog target;

  /**
   * Each clickable view is also held here, so unbind can remove its listener after the dialog's
   * fields are nulled.
   */
  private View friendTvView;
  private View friendIvView;
  private View friendBlogIvView;
  private View friendBlogTvView;
  private View copyLinkIvView;
  private View copyLinkTvView;

  public GoodsShareHavePayDialog_ViewBinding(GoodsShareHavePayDialog target) {
    // The popup is itself a View, so it serves as the root that views are searched under.
    this(target, target);
  }

  public GoodsShareHavePayDialog_ViewBinding(final GoodsShareHavePayDialog target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsCodeImage = Utils.findRequiredViewAsType(source, R.id.goods_code_image, "field 'goodsCodeImage'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    View view;
    // The view is found first as a plain View and then cast, because the same reference is also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.friend_tv, "field 'friendTv' and method 'onViewClicked'");
    target.friendTv = Utils.castView(view, R.id.friend_tv, "field 'friendTv'", TextView.class);
    friendTvView = view;
    // The debouncing listener drops repeat taps that come in right after one that was handled, so
    // a fast double tap starts one share or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_iv, "field 'friendIv' and method 'onViewClicked'");
    target.friendIv = Utils.castView(view, R.id.friend_iv, "field 'friendIv'", ImageView.class);
    friendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_blog_iv, "field 'friendBlogIv' and method 'onViewClicked'");
    target.friendBlogIv = Utils.castView(view, R.id.friend_blog_iv, "field 'friendBlogIv'", ImageView.class);
    friendBlogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_blog_tv, "field 'friendBlogTv' and method 'onViewClicked'");
    target.friendBlogTv = Utils.castView(view, R.id.friend_blog_tv, "field 'friendBlogTv'", TextView.class);
    friendBlogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_iv, "field 'copyLinkIv' and method 'onViewClicked'");
    target.copyLinkIv = Utils.castView(view, R.id.copy_link_iv, "field 'copyLinkIv'", ImageView.class);
    copyLinkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_tv, "field 'copyLinkTv' and method 'onViewClicked'");
    target.copyLinkTv = Utils.castView(view, R.id.copy_link_tv, "field 'copyLinkTv'", TextView.class);
    copyLinkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clGroup is the area drawn into the saved image and showGroup is the part hidden before that
    // drawing.
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.showGroup = Utils.findRequiredViewAsType(source, R.id.show_group, "field 'showGroup'", Group.class);
  }

  @Override
  public void unbind() {
    GoodsShareHavePayDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeImage = null;
    target.goodsImage = null;
    target.goodsName = null;
    target.goodsCodeImage = null;
    target.textView = null;
    target.goodsPrice = null;
    target.friendTv = null;
    target.friendIv = null;
    target.friendBlogIv = null;
    target.friendBlogTv = null;
    target.copyLinkIv = null;
    target.copyLinkTv = null;
    target.clGroup = null;
    target.showGroup = null;

    // Clearing listeners stops later taps from calling into the released dialog.
    friendTvView.setOnClickListener(null);
    friendTvView = null;
    friendIvView.setOnClickListener(null);
    friendIvView = null;
    friendBlogIvView.setOnClickListener(null);
    friendBlogIvView = null;
    friendBlogTvView.setOnClickListener(null);
    friendBlogTvView = null;
    copyLinkIvView.setOnClickListener(null);
    copyLinkIvView = null;
    copyLinkTvView.setOnClickListener(null);
    copyLinkTvView = null;
  }
}
