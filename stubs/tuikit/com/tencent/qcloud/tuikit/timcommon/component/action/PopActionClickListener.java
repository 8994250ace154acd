/*
 * Stand-in for Tencent TUIKit TIMCommon (not served): a tapped pop-menu action.
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
