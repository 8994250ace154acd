/*
 * Shows the IM conversation list through a ConversationPresenter and sends the user on from it. A
 * tap checks four runtime permissions, asking for them when any are missing. It then opens
 * TGroupChatActivity at once if the IM SDK is logged in, or logs in first and opens it from the
 * success callback. A long press builds a popup menu from mConversationPopActions that acts on the
 * pressed conversation. popWindowConversationId links the open popup to its conversation so that
 * an update to that conversation can close it. Header clicks open AppMessageActivity, and
 * setCostomerMessage pushes header data into the list adapter.
 */
package com.calvelio.shop.ui.message.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.AppMessageActivity;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.util.PermissionXUtil;
import com.calvelio.shop.util.T;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.model.CostomerMessageDto;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tomtaw.common_ui.utils.PermissionHintUtils;

import java.util.ArrayList;
import java.util.List;

public class TConversationFragment extends BaseFragment {
    private View mBaseView;
    private ConversationLayout mConversationLayout;

    /**
     * Conversation id of the row whose popup is open. showItemPopMenu sets it just before showing,
     * the dismiss listener resets it to "", and onConversationChanged compares it with updates;
     * empty means no popup is open.
     */
    private String popWindowConversationId;
    private ConversationPresenter presenter;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    /**
     * Backing list for the popup adapter, rebuilt on every long press. Item clicks index into it
     * by position, so its order must match what the adapter shows.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment returns it for
        // attaching; initView must run after this line since every lookup goes through mBaseView.
        mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        // 从布局文件中获取会话列表面板
        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
        // A new presenter is made for each created view; the listener and show type 1 are set on
        // it before it is handed to the layout and initDefault loads data.
        presenter = new ConversationPresenter();
        presenter.setConversationListener();

        presenter.setShowType(1);
        // 将会话列表面板与其绑定的Presenter绑定，加载数据
        mConversationLayout.setPresenter(presenter);
        // 初始化会话列表默认设置
        mConversationLayout.initDefault();

        // 会话列表项点击事件回调
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // These are the same four permissions passed as varargs to the request below;
                // changing one list without the other lets the check and the request disagree.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                

                
                // When lacksPermissions reports nothing missing, the chat opens straight away;
                // otherwise the user sees a rationale and is asked, and onGranted repeats this
                // same login-and-open path.
                if (!PermissionXUtil.lacksPermissions(getActivity(), permissions)) {
                    int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                    // The extras are built before the login check so the direct start and the
                    // login callback send the same chatType 2, conversation id, shown name and
                    // isTopChat false.
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("chatId", messageInfo.getId());
                    bundle.putString("chatName", messageInfo.getShowName());
                    bundle.putBoolean("isTopChat", false);
                    if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {//登录成功状态下，开启chat界面
                        Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {//未登录时先登录IM，再开启chat界面
                        // The login name prefers getLoginName and falls back to
                        // getQiangShiLoginName when the first is null or "", since
                        // TextUtils.isEmpty treats both alike.
                        String loginName;
                        if (!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())) {
                            loginName = XiYaYaPreferencesManage.getInstance().getLoginName();
                        } else {
                            loginName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
                        }
                        // The signature is made on the device from the chosen login name and
                        // passed with the app id from preferences to TUILogin.login.
                        String userSig = GenerateTestUserSig.genTestUserSig(loginName);
                        int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
                        // Login runs asynchronously, so its callbacks can arrive after the user
                        // has left this screen.
                        TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, loginName,
                                userSig, TUIUtils.getLoginConfig(), new TUICallback() {
                                    @Override
                                    public void onSuccess() {//登录成功后，开启chat界面
                                        // The screen may have been left while the login ran.
                                        if (!isAdded()) {
                                            // Returning here stops startActivity being called on a
                                            // fragment that is no longer attached, where it would
                                            // throw IllegalStateException.
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {//如果登录失败，界面toast“请重新登录APP账号，再次联系客服”
                                        // Only a toast is shown on failure; errorCode and errorMsg
                                        // are not used and no chat screen opens.
                                        ToastUtil.toastLongMessage("请重新登录APP账号，再次联系客服");
                                    }
                                });
                    }
                }else {
                    // The cast means the host activity must be an AppCompatActivity, or a
                    // ClassCastException is thrown here; the permissions to request are the
                    // varargs at the end of this call.
                    PermissionHintUtils.requestPermissionActivity((AppCompatActivity) getActivity(), "联系客服中需要使用相机、相册、保存图片（读写手机存储）、发送语音（录音权限）等权限，请您确认后继续", new PermissionHintUtils.RequestPromissionListener() {
                        @Override
                        public void onGranted(boolean allGranted) {
                            // A partial grant (allGranted false) opens nothing and only shows the
                            // retry toast.
                            if (allGranted){
                                int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", messageInfo.getId());
                                bundle.putString("chatName", messageInfo.getShowName());
                                bundle.putBoolean("isTopChat", false);
                                if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {//登录成功状态下，开启chat界面
                                    Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {//未登录时先登录IM，再开启chat界面
                                    String loginName;
                                    if (!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())) {
                                        loginName = XiYaYaPreferencesManage.getInstance().getLoginName();
                                    } else {
                                        loginName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
                                    }
                                    String userSig = GenerateTestUserSig.genTestUserSig(loginName);
                                    int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
                                    TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, loginName,
                                            userSig, TUIUtils.getLoginConfig(), new TUICallback() {
                                                @Override
                                                public void onSuccess() {//登录成功后，开启chat界面
                                                    // The screen may have been left while the login ran.
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onError(int errorCode, String errorMsg) {//如果登录失败，界面toast“请重新登录APP账号，再次联系客服”
                                                    ToastUtil.toastLongMessage("请重新登录APP账号，再次联系客服");
                                                }
                                            });
                                }
                            }else {
                                T.showCenterShort("权限被拒绝,请再次申请");
                            }
                        }
                        @Override
                        public void onDenied(List<String> deniedPermission, boolean never) {
                            // When never is set, a dialog listing deniedPermission is shown so the
                            // user can grant by hand; otherwise the same retry toast as a partial
                            // grant appears.
                            if (never){
                                PermissionHintUtils.showPermissionNotAskAgainDialog(getActivity(), "申请权限被拒，请手动授权", deniedPermission);
                            }else {
                                T.showCenterShort("权限被拒绝,请再次申请");
                            }
                        }
                    },Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

                }

            }

            @Override
            public void OnItemLongClick(View view, ConversationInfo messageInfo) {
                // A long press only builds and shows the popup; the chosen action runs later from
                // the popup's item click.
                showItemPopMenu(view, messageInfo);
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> metadata) {

                // Only the first entry of the batch is checked, so a change to any other
                // conversation in the same list leaves the popup open.
                if (metadata == null || metadata.isEmpty()) {
                    return;
                }

                ConversationInfo info = metadata.get(0);
                if (info == null) {
                    return;
                }

                //弹窗对应的会话发生变化时主动关闭弹窗，防止操作与会话不匹配
                if (!TextUtils.isEmpty(popWindowConversationId)) {
                    // The popup closes only when the changed conversation is the one it was opened
                    // for, so an action such as delete cannot be applied to a row that has since
                    // changed.
                    if (popWindowConversationId.equals(info.getConversationId())) {
                        if (mConversationPopWindow != null) {
                            //弹窗消失
                            mConversationPopWindow.dismiss();
                        }
                    }
                }
            }
        });

        // The header listener is attached only if both the list and its adapter exist; otherwise
        // header clicks do nothing.
        ConversationListLayout conversationList = mConversationLayout.getConversationList();
        if (conversationList != null) {
            ConversationListAdapter baseConversationAdapter = conversationList.getAdapter();
            if (baseConversationAdapter != null) {
                baseConversationAdapter.setOnHeadviewClickListener(headviewClickListener);
            }
        }

        // Run once at setup to clear any pressed-row highlight flag left in the adapter.
        restoreConversationItemBackground();
    }

    /**
     * Both handlers open AppMessageActivity and differ only in the messageType extra: "1" for the
     * service header, "0" for the offers header. As a field initializer it exists before
     * onCreateView, so initView can attach it.
     */
    private ConversationListAdapter.OnHeadviewClickListener headviewClickListener = new ConversationListAdapter.OnHeadviewClickListener(){

        @Override
        public void onClickService() {
            //客服点击
            Intent intent = new Intent(getActivity(), AppMessageActivity.class);
            intent.putExtra("messageType","1");
            startActivity(intent);
        }

        @Override
        public void onClickPreferential() {
            //优惠信息点击
            Intent intent = new Intent(getActivity(), AppMessageActivity.class);
            intent.putExtra("messageType","0");
            startActivity(intent);
        }
    };


    /**
     * If the adapter's click flag is set, it clears the flag and redraws only the row at
     * getCurrentPosition, returning that row to its normal background. mConversationLayout must
     * already be set, so calling this before onCreateView throws NullPointerException.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null) {
            if (mConversationLayout.getConversationList().getAdapter().isClick()) {
                mConversationLayout.getConversationList().getAdapter().setClick(false);
                mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
            }
        }
    }

    /**
     * Resets the action list to a single "not display" entry. clear then addAll keeps actions from
     * an earlier long press from piling up, and the add methods below then insert around this
     * entry.
     */
    private void initPopMenuAction() {
        // 长按点击弹框事件
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction pinAction = new PopMenuAction();

        pinAction.setActionName(getResources().getString(R.string.not_display));
        pinAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // data is the conversationInfo passed from the popup item click. For the folded
                // marker entry the folded item is hidden; for any other conversation only that
                // conversation is marked hidden.
                ConversationInfo info = (ConversationInfo) data;
                if (info.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(info);
                }
            }
        });
        actions.add(pinAction);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }

    /**
     * isMarkUnread is captured for the click: true labels the entry mark_unread and marks the
     * conversation unread, false labels it mark_read. Inserting at index 0 puts it first in the
     * menu.
     */
    private void addMarkUnreadPopMenuAction(final boolean isMarkUnread) {
        PopMenuAction markUnreadAction = new PopMenuAction();
        markUnreadAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.markConversationUnread((ConversationInfo) data, isMarkUnread);
            }
        });

        if (isMarkUnread) {
            markUnreadAction.setActionName(getResources().getString(R.string.mark_unread));
        } else {
            markUnreadAction.setActionName(getResources().getString(R.string.mark_read));
        }
        mConversationPopActions.add(0, markUnreadAction);
    }

    /**
     * Appended at the end, so delete always shows as the last entry when it is present.
     */
    private void addDeletePopMenuAction() {
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation((ConversationInfo) data);
            }
        });
        deleteAction.setActionName(getResources().getString(R.string.chat_delete));
        mConversationPopActions.add(deleteAction);
    }

    /**
     * Menu contents depend on the conversation. A normal row with 3 unread gives [mark read, not
     * display, delete]; a row with no unread and no unread mark gives [mark unread, not display,
     * delete]; the folded marker row gives only [not display].
     */
    private void showItemPopMenu(View view, final ConversationInfo conversationInfo) {
        initPopMenuAction();
        if (!conversationInfo.isMarkFold()) {
            // An unread count above zero and a manual unread mark both lead to the mark-read
            // entry; only a row with neither gets mark-unread.
            if (conversationInfo.getUnRead() > 0) {
                addMarkUnreadPopMenuAction(false);
            } else if (conversationInfo.isMarkUnread()) {
                addMarkUnreadPopMenuAction(false);
            } else {
                addMarkUnreadPopMenuAction(true);
            }

            addDeletePopMenuAction();
        }
        // 设置长按弹框视图
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter below, so the action matches
                // the tapped entry; conversationInfo is the row that was long-pressed.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }

                // dismiss runs the dismiss listener, which already restores the background and
                // clears the id; the restore call that follows then finds the flag cleared and
                // does nothing.
                mConversationPopWindow.dismiss();
                restoreConversationItemBackground();
            }
        });
        // Swaps the pin and unpin labels to match the conversation's pinned state; only actions
        // whose name equals one of those two strings are changed.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // 展示弹框
        mConversationPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable background together with outside-touchable lets a touch outside
        // the window close the popup.
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        // The width is measured from the adapter's items, so the window fits its widest entry
        // instead of WRAP_CONTENT.
        int width = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
        mConversationPopWindow.setWidth(width);

        // Stored before showing so that onConversationChanged can match updates against this row
        // while the popup is open.
        popWindowConversationId = conversationInfo.getConversationId();
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                popWindowConversationId = "";
            }
        });

        // The popup is placed a third of the row height above the row's bottom, starting at its
        // horizontal middle. For a row 150 px high and 1080 px wide, offsetY is -50 and offsetX is
        // 540.
        int offsetY = -view.getHeight() / 3;
        int offsetX = view.getWidth() / 2;
        // The popup is assumed to be three 45 dp rows tall. At density 3 that is 135 × 3 = 405 px,
        // whatever the menu actually holds.
        int popHeight = ScreenUtil.dip2px(45) * 3;
        // 如果屏幕显示不开View，那么就显示在上方
        if (view.getY() + offsetY + view.getHeight() + popHeight > mConversationLayout.getBottom()) {
            // With the row at y 1500 and the layout bottom at 1900, the sum 1500 - 50 + 150 + 405
            // = 2005 is past the bottom. offsetY becomes -50 - 405 = -455, so the popup opens
            // above the row.
            offsetY = offsetY - popHeight;
        }

        mConversationPopWindow.showAsDropDown(view, offsetX, offsetY, Gravity.TOP | Gravity.START);
    }

    private void startFoldedConversationActivity() {
        // Opens the folded-conversation screen with no extras.
        Intent intent = new Intent(getActivity(), TUIFoldedConversationActivity.class);//折叠面板的容器
        startActivity(intent);
    }

    /**
     * If the view has not been created yet or the adapter is null, the dto is dropped rather than
     * kept, so callers must call this after onCreateView for the header to update.
     */
    public void setCostomerMessage(CostomerMessageDto dto){
        if (null!=mConversationLayout){
            ConversationListAdapter conversationListAdapter = mConversationLayout.getConversationList().getAdapter();
            if (null!=conversationListAdapter){
                conversationListAdapter.setHeadMessageData(dto);
            }
        }
    }
}
