/*
 * Wires an AppShareDialog to its layout. The constructor finds nine required views by id, casts
 * each into the dialog's matching field, and gives each a debouncing click listener that calls
 * onViewClicked. Each found view is also kept in a private field so unbind can detach its listener
 * later. unbind clears both the dialog's fields and these references, and it may run only once.
 */
package com.calvelio.shop.ui.info_set.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class AppShareDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private AppShareDialog target;

  /**
   * This view is held only so unbind can detach its listener; the other view fields below serve
   * the same role.
   */
  private View view1241;

  private View view123f;

  private View view1232;

  private View view1230;

  private View view1226;

  private View view1225;

  private View view1237;

  private View view1236;

  private View view114f;

  public AppShareDialog_ViewBinding(AppShareDialog target) {
    // The one-argument form searches the dialog itself for the views, which compiles only because
    // the dialog is a View.
    this(target, target);
  }

  public AppShareDialog_ViewBinding(final AppShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the given description, when the id is absent from the
    // layout. A missing view therefore shows up at bind time rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.friend_tv, "field 'friendTv' and method 'onViewClicked'");
    // castView checks that the found view matches the field's type before assigning it.
    target.friendTv = Utils.castView(view, R.id.friend_tv, "field 'friendTv'", TextView.class);
    view1241 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once. All nine views use this same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_iv, "field 'friendIv' and method 'onViewClicked'");
    target.friendIv = Utils.castView(view, R.id.friend_iv, "field 'friendIv'", ImageView.class);
    view123f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_blog_iv, "field 'friendBlogIv' and method 'onViewClicked'");
    target.friendBlogIv = Utils.castView(view, R.id.friend_blog_iv, "field 'friendBlogIv'", ImageView.class);
    view1232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_blog_tv, "field 'friendBlogTv' and method 'onViewClicked'");
    target.friendBlogTv = Utils.castView(view, R.id.friend_blog_tv, "field 'friendBlogTv'", TextView.class);
    view1230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_iv, "field 'copyLinkIv' and method 'onViewClicked'");
    target.copyLinkIv = Utils.castView(view, R.id.copy_link_iv, "field 'copyLinkIv'", ImageView.class);
    view1226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_tv, "field 'copyLinkTv' and method 'onViewClicked'");
    target.copyLinkTv = Utils.castView(view, R.id.copy_link_tv, "field 'copyLinkTv'", TextView.class);
    view1225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_text_iv, "field 'imageTextIv' and method 'onViewClicked'");
    target.imageTextIv = Utils.castView(view, R.id.image_text_iv, "field 'imageTextIv'", ImageView.class);
    view1237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_text_tv, "field 'imageTextTv' and method 'onViewClicked'");
    target.imageTextTv = Utils.castView(view, R.id.image_text_tv, "field 'imageTextTv'", TextView.class);
    view1236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is bound the same way, and onViewClicked tells all nine views apart by their
    // id.
    view = Utils.findRequiredView(source, R.id.cancel_share, "field 'cancelShare' and method 'onViewClicked'");
    target.cancelShare = Utils.castView(view, R.id.cancel_share, "field 'cancelShare'", TextView.class);
    view114f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppShareDialog target = this.target;
    // target is cleared before anything else, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the bound views.
    target.friendTv = null;
    target.friendIv = null;
    target.friendBlogIv = null;
    target.friendBlogTv = null;
    target.copyLinkIv = null;
    target.copyLinkTv = null;
    target.imageTextIv = null;
    target.imageTextTv = null;
    target.cancelShare = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the dialog.
    view1241.setOnClickListener(null);
    view1241 = null;
    view123f.setOnClickListener(null);
    view123f = null;
    view1232.setOnClickListener(null);
    view1232 = null;
    view1230.setOnClickListener(null);
    view1230 = null;
    view1226.setOnClickListener(null);
    view1226 = null;
    view1225.setOnClickListener(null);
    view1225 = null;
    view1237.setOnClickListener(null);
    view1237 = null;
    view1236.setOnClickListener(null);
    view1236 = null;
    view114f.setOnClickListener(null);
    view114f = null;
  }
}
