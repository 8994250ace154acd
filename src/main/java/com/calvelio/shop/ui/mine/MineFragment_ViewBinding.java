/*
 * Connects a MineFragment to the views of its inflated layout. The constructor finds each required
 * view under the given root, stores it in the fragment's fields, and attaches debounced click
 * listeners that all forward to the fragment's one onViewClicked method. Each clickable view is
 * also kept in one of this object's own view2131... fields, so unbind can later detach every
 * listener. The binder holds the fragment in target from construction until unbind, which clears
 * the fragment's view fields, removes the listeners and then refuses to run again. Construction
 * therefore needs the layout to exist already, and unbind belongs where those views are torn down.
 */
package com.calvelio.shop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calvelio.shop.R;
import com.calvelio.shop.view.ImageTextNoCountView;
import com.calvelio.shop.view.ImageTextView;
import com.calvelio.shop.view.VerticalSwitchView;

/**
 * Implements ButterKnife's Unbinder contract, so the fragment can keep this object and call unbind
 * when its view hierarchy goes away. One instance serves one binding pass.
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * source is the root that every lookup searches under. A lookup throws, with the quoted field
     * or method description in its message, when the ID is absent or the view has another type. A
     * layout that drops or retypes one of these IDs therefore fails here at bind time, not later
     * with a null field. The steps run in order, so such a failure leaves every earlier field and
     * listener already set.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Stored first. unbind reads it back both to reach the fragment's fields and as the flag
        // that says whether the bindings are still live.
        this.target = target;

        // Scratch variable reused for each view that both fills a field and gets a listener. Its
        // reference is copied into a dedicated field right after each lookup, because the next
        // lookup overwrites it.
        View view;
        // The two-step findRequiredView then castView is used where the view also needs a
        // listener. The untyped View is kept for the listener field, and the cast result goes into
        // the fragment's typed field.
        view = Utils.findRequiredView(source, R.id.user_icon_iv, "field 'userIconIv' and method 'onViewClicked'");
        target.userIconIv = Utils.castView(view, R.id.user_icon_iv, "field 'userIconIv'", ImageView.class);
        // Remembers the exact view object that carries the listener, so unbind can still clear
        // that listener after the fragment's userIconIv field has been nulled.
        view2131755257 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable step
        // runs on a later main-thread pass. In ButterKnife the enabled flag is shared by all such
        // listeners, so a tap on one bound view also briefly blocks taps on any other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view.
                // onViewClicked must tell the sources apart itself, for example by the view's ID,
                // so adding a clickable view here also means adding a branch there.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
        target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        view2131755737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_tel_tv, "field 'userTelTv' and method 'onViewClicked'");
        target.userTelTv = Utils.castView(view, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
        view2131755738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call. They need no extra field, since there is no listener to remove later.
        target.user_login_phone_iv = Utils.findRequiredViewAsType(source, R.id.user_login_phone_iv, "field 'user_login_phone_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_sing_in_tv, "field 'userSingInTv' and method 'onViewClicked'");
        target.userSingInTv = Utils.castView(view, R.id.user_sing_in_tv, "field 'userSingInTv'", SuperTextView.class);
        view2131755740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_login_tv, "field 'userLoginTv' and method 'onViewClicked'");
        target.userLoginTv = Utils.castView(view, R.id.user_login_tv, "field 'userLoginTv'", TextView.class);
        view2131755286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_order_tv, "field 'allOrderTv' and method 'onViewClicked'");
        target.allOrderTv = Utils.castView(view, R.id.all_order_tv, "field 'allOrderTv'", ImageTextView.class);
        view2131755743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_home, "field 'rdHome' and method 'onViewClicked'");
        target.rdHome = Utils.castView(view, R.id.rd_home, "field 'rdHome'", ImageTextView.class);
        view2131755750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_sort, "field 'rdSort' and method 'onViewClicked'");
        target.rdSort = Utils.castView(view, R.id.rd_sort, "field 'rdSort'", ImageTextView.class);
        view2131755751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_video, "field 'rdVideo' and method 'onViewClicked'");
        target.rdVideo = Utils.castView(view, R.id.rd_video, "field 'rdVideo'", ImageTextView.class);
        view2131755752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_mine, "field 'rdMine' and method 'onViewClicked'");
        target.rdMine = Utils.castView(view, R.id.rd_mine, "field 'rdMine'", ImageTextView.class);
        view2131755753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the group reference is stored; no listener is attached to the group itself here.
        // The four tab views above each carry their own listener, so their taps reach
        // onViewClicked directly.
        target.rgOper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rgOper'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rd_coupons_center, "field 'rdCouponsCenter' and method 'onViewClicked'");
        target.rdCouponsCenter = Utils.castView(view, R.id.rd_coupons_center, "field 'rdCouponsCenter'", ImageTextNoCountView.class);
        view2131755758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_company_check, "field 'rdCompanyCheck' and method 'onViewClicked'");
        target.rdCompanyCheck = Utils.castView(view, R.id.rd_company_check, "field 'rdCompanyCheck'", ImageTextNoCountView.class);
        view2131363695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_people_service, "field 'rdPeopleService' and method 'onViewClicked'");
        target.rdPeopleService = Utils.castView(view, R.id.rd_people_service, "field 'rdPeopleService'", ImageTextNoCountView.class);
        view2131363704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_new_user, "field 'rdNewUser' and method 'onViewClicked'");
        target.rdNewUser = Utils.castView(view, R.id.rd_new_user, "field 'rdNewUser'", ImageTextNoCountView.class);
        view2131755759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A ConstraintLayout Group applies visibility to all the views it references, so the
        // fragment can show or hide several views with one call on topLoginGroup.
        target.topLoginGroup = Utils.findRequiredViewAsType(source, R.id.top_login_group, "field 'topLoginGroup'", Group.class);
        target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_set_iv, "field 'userInfoSetIv' and method 'onViewClicked'");
        target.userInfoSetIv = Utils.castView(view, R.id.user_info_set_iv, "field 'userInfoSetIv'", ImageView.class);
        view2131755293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_message_iv, "field 'userMessageIv' and method 'onViewClicked'");
        target.userMessageIv = Utils.castView(view, R.id.user_message_iv, "field 'userMessageIv'", ImageView.class);
        view2131755294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // top_show_view, and tempView below, are bound as plain View with no cast, so any view
        // type under these IDs is accepted.
        target.top_show_view = Utils.findRequiredView(source, R.id.top_show_view, "field 'top_show_view'");
        view = Utils.findRequiredView(source, R.id.rd_merchant_apply, "field 'rdMerchantApply' and method 'onViewClicked'");
        target.rdMerchantApply = Utils.castView(view, R.id.rd_merchant_apply, "field 'rdMerchantApply'", ImageTextNoCountView.class);
        view2131755749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_people_service_2, "field 'rdPeopleService2' and method 'onViewClicked'");
        target.rdPeopleService2 = Utils.castView(view, R.id.rd_people_service_2, "field 'rdPeopleService2'", ImageTextNoCountView.class);
        view2131755760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        target.user_is_vip_iv = Utils.findRequiredViewAsType(source, R.id.user_is_vip_iv, "field 'user_is_vip_iv'", ImageView.class);
        target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layoutSwitch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.share_friend_rl, "field 'share_friend_rl' and method 'onViewClicked'");
        target.share_friend_rl = Utils.castView(view, R.id.share_friend_rl, "field 'share_friend_rl'", LinearLayout.class);
        view2131755761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.switcherView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switcherView'", VerticalSwitchView.class);
        target.tempView = Utils.findRequiredView(source, R.id.temp, "field 'tempView'");
        // The last three views are needed only for their clicks. Each gets a listener and a
        // view2131... field but no field on the fragment, and the description names only the
        // method, so a missing view is reported as a missing click target.
        view = Utils.findRequiredView(source, R.id.rd_shangjia, "method 'onViewClicked'");
        view2131755755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_yonghu, "method 'onViewClicked'");
        view2131755754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_pos, "method 'onViewClicked'");
        view2131755756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call at most once per binder. Clearing runs in two passes: first the fragment's fields, then
     * the listeners on the remembered views.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws here. Otherwise the listener loop
        // below would dereference view fields the first call had already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field reset, so from this point the binder no longer references the
        // fragment, even if a later step throws.
        this.target = null;
        // Nulling each fragment field keeps the fragment, which can outlive its view hierarchy,
        // from holding views that are no longer shown.
        target.userIconIv = null;
        target.userNameTv = null;
        target.userTelTv = null;
        target.user_login_phone_iv = null;
        target.userSingInTv = null;
        target.userLoginTv = null;
        target.allOrderTv = null;
        target.rdHome = null;
        target.rdSort = null;
        target.rdVideo = null;
        target.rdMine = null;
        target.rgOper = null;
        target.rdCouponsCenter = null;
        target.rdCompanyCheck = null;
        target.rdPeopleService = null;
        target.rdNewUser = null;
        target.topLoginGroup = null;
        target.tv_message_count = null;
        target.userInfoSetIv = null;
        target.userMessageIv = null;
        target.top_show_view = null;
        target.rdMerchantApply = null;
        target.rdPeopleService2 = null;
        target.textView6 = null;
        target.user_is_vip_iv = null;
        target.layoutSwitch = null;
        target.share_friend_rl = null;
        target.switcherView = null;
        target.tempView = null;

        // Each anonymous listener captured target, so removing it stops the view from keeping the
        // fragment reachable. Nulling the field next makes the binder drop the view as well. Each
        // of the 22 listeners set in the constructor has a matching pair of steps here.
        view2131755257.setOnClickListener(null);
        view2131755257 = null;
        view2131755737.setOnClickListener(null);
        view2131755737 = null;
        view2131755738.setOnClickListener(null);
        view2131755738 = null;
        view2131755740.setOnClickListener(null);
        view2131755740 = null;
        view2131755286.setOnClickListener(null);
        view2131755286 = null;
        view2131755743.setOnClickListener(null);
        view2131755743 = null;
        view2131755750.setOnClickListener(null);
        view2131755750 = null;
        view2131755751.setOnClickListener(null);
        view2131755751 = null;
        view2131755752.setOnClickListener(null);
        view2131755752 = null;
        view2131755753.setOnClickListener(null);
        view2131755753 = null;
        view2131755758.setOnClickListener(null);
        view2131755758 = null;
        view2131363695.setOnClickListener(null);
        view2131363695 = null;
        view2131363704.setOnClickListener(null);
        view2131363704 = null;
        view2131755759.setOnClickListener(null);
        view2131755759 = null;
        view2131755293.setOnClickListener(null);
        view2131755293 = null;
        view2131755294.setOnClickListener(null);
        view2131755294 = null;
        view2131755749.setOnClickListener(null);
        view2131755749 = null;
        view2131755760.setOnClickListener(null);
        view2131755760 = null;
        view2131755761.setOnClickListener(null);
        view2131755761 = null;
        view2131755755.setOnClickListener(null);
        view2131755755 = null;
        view2131755754.setOnClickListener(null);
        view2131755754 = null;
        view2131755756.setOnClickListener(null);
        view2131755756 = null;
    }

    /**
     * One field per view that received a listener. Each is set in the constructor and cleared in
     * unbind, and the order of these declarations has no effect.
     */
    private View view2131755737;
    private View view2131755743;
    private View view2131755293;
    private View view2131755257;
    private View view2131363695;
    private View view2131363704;
    /**
     * Non-null from construction until unbind. Null afterwards, which marks the bindings as
     * cleared and makes any further unbind call throw.
     */
    private MineFragment target;
    private View view2131755286;
    private View view2131755756;
    private View view2131755740;
    private View view2131755754;
    private View view2131755753;
    private View view2131755759;
    private View view2131755294;
    private View view2131755760;
    private View view2131755751;
    private View view2131755758;
    private View view2131755738;
    private View view2131755752;
    private View view2131755761;
    private View view2131755755;
    private View view2131755750;
    private View view2131755749;
}
