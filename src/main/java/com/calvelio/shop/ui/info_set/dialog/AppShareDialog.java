/*
 * Bottom-sheet popup that shares a link built from the signed-in user's account name. The actions
 * are: copy the link, send it to a WeChat chat, post it to WeChat Moments, or open a second
 * picture-and-text share popup. onCreate binds the views through ButterKnife, then builds the link
 * once into stringBuilder, which every action reads. The two WeChat paths decode and scale the
 * launcher icon on an IO thread, then switch to the main thread to wrap it with the link into a
 * webpage message for the shared WeChat API object. setData supplies the bean that the
 * picture-and-text action passes on.
 */
package com.calvelio.shop.ui.info_set.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.info_set.Bean.AppShareBean;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.util.T;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class AppShareDialog extends BottomPopupView {
    private Context context;
    @BindView(R.id.friend_tv)
    TextView friendTv;
    @BindView(R.id.friend_iv)
    ImageView friendIv;
    @BindView(R.id.friend_blog_iv)
    ImageView friendBlogIv;
    @BindView(R.id.friend_blog_tv)
    TextView friendBlogTv;
    @BindView(R.id.copy_link_iv)
    ImageView copyLinkIv;
    @BindView(R.id.copy_link_tv)
    TextView copyLinkTv;
    @BindView(R.id.image_text_iv)
    ImageView imageTextIv;
    @BindView(R.id.image_text_tv)
    TextView imageTextTv;
    @BindView(R.id.cancel_share)
    TextView cancelShare;
    /**
     * Holds the share link. It is null until initData runs from onCreate.
     */
    private StringBuilder stringBuilder;
    private AppShareBean appShareBean;
    private GetCouponListener getCouponListener;

    public AppShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding sets the @BindView fields and routes every @OnClick id to onViewClicked through
        // AppShareDialog_ViewBinding.
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        stringBuilder = new StringBuilder();
        stringBuilder.append("https://shop.example/index?");
        // The account name is read once, at creation. For an account named abc, the link ends in
        // shareFriendPhoneNum=abc.
        stringBuilder.append("shareFriendPhoneNum=").append(XiYaYaApplicationLike.userBean.getAccountName());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the screen height; for example, a 1800 px screen
        // gives 1350 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_goods;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.cancel_share, R.id.copy_link_iv, R.id.copy_link_tv, R.id.friend_blog_iv, R.id.friend_blog_tv, R.id.friend_iv, R.id.friend_tv, R.id.image_text_iv, R.id.image_text_tv})
    public void onViewClicked(View view) {
        // Each action can be reached from both its icon and its label, so ids fall through in
        // pairs. Every branch ends by dismissing this sheet.
        switch (view.getId()) {
            case R.id.cancel_share://取消
                dismiss();
                break;
            case R.id.copy_link_iv://复制链接
            case R.id.copy_link_tv:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", stringBuilder.toString());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                T.showCenterShort("复制成功，可以发给朋友们了...");
                dismiss();
                break;
            case R.id.friend_blog_iv://朋友圈
            case R.id.friend_blog_tv:
                shareMeothed(2);
                dismiss();
                break;
            case R.id.friend_iv://微信好友
            case R.id.friend_tv:
                shareMeothed(1);
                dismiss();
                break;
            case R.id.image_text_iv://分享图文
            case R.id.image_text_tv:
                // The bean from setData is passed on unchanged, and is null if setData was never
                // called. The second popup is shown before this sheet is dismissed.
                AppShareHavePayDialog shareHavePayDialog = new AppShareHavePayDialog(context);
                shareHavePayDialog.setData(appShareBean);
                new XPopup.Builder(context)
                        .asCustom(shareHavePayDialog)
                        .show();
                dismiss();
                break;
        }
    }

    /**
     * type 1 sends to a chat; any other value posts to Moments. The thumbnail is prepared on an IO
     * thread, and the request is sent from the main thread.
     */
    private void shareMeothed(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = stringBuilder.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "我们只做精品食材";
        Observable.create(new ObservableOnSubscribe<android.os.Message>() {
            @Override
            public void subscribe(ObservableEmitter<android.os.Message> emitter) throws Exception {
                try {
                    // Scales the launcher icon to 120 by 120 pixels. If decoding or scaling
                    // throws, the exception is only printed, nothing is emitted, and no share
                    // request is sent.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    android.os.Message message = new android.os.Message();
                    message.what = 0;
                    message.obj = thumbBmp;
                    emitter.onNext(message);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<android.os.Message>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(android.os.Message msg1) {
                // 0 is the only what value the producer emits, and it marks a ready thumbnail.
                if (msg1.what == 0) {
                    msg.title = "示例食材app";
                    Bitmap thumb = (Bitmap) msg1.obj;

                    // The thumbnail goes in as PNG bytes. The title is set here, while the
                    // description was set before subscribing; both go on the same msg captured
                    // from the outer method.
                    msg.thumbData = Bitmap2Bytes(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    if (type == 1) {
                        req.scene = SendMessageToWX.Req.WXSceneSession; //发送到聊天界面
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline; //发送到朋友圈
                    }
                    // The open id and the API object are both read from static fields on
                    // XiYaYaApplicationLike at send time.
                    req.userOpenId = XiYaYaApplicationLike.userBean.getOpenId();
                    XiYaYaApplicationLike.api.sendReq(req);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void setData(AppShareBean appShareBean) {
        this.appShareBean = appShareBean;
    }

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    public interface GetCouponListener {
        void getCouponListener(int position, CouponsCenterBean.CouponViewsBean.ContentBean data);
    }

    /**
     * PNG is lossless, so the quality argument of 100 does not change the output. The byte count
     * depends only on the pixel content.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
