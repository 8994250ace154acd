/*
 * Bottom sheet that shares a goods page to WeChat as a web-page message, either to a chat or to
 * the timeline. The constructor captures the goods identifiers, text and image URL, and the two
 * share buttons call shareMethod with 1 or 2. shareMethod builds the page link and description,
 * then loads the goods image through Glide and scales it to a 120 by 120 thumbnail, falling back
 * to the launcher icon when loading fails. The thumbnail is emitted through an RxJava Observable
 * observed on the main thread, where the request is completed and sent through the
 * application-wide api object. The optional ShareCall listener receives the chosen mode just
 * before the request is sent.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * 作用:分享
 **/
public class ShareFragment extends BottomPopupView {
    /**
     * Goods data captured at construction: id and storeId go into the shared link, goodsDesc and
     * goodsName become the message description and title, and img is the thumbnail source.
     */
    private String id, storeId, goodsDesc, img;
    public String goodsName;
    private Context context;
    private ShareCall shareCall;

    public ShareCall getShareCall() {
        return shareCall;
    }

    public void setShareCall(ShareCall shareCall) {
        this.shareCall = shareCall;
    }

    public ShareFragment(@NonNull Context context, String id, String storeId, String goodsName, String goodsDesc, String img) {
        super(context);
        this.context = context;
        this.id = id;
        this.storeId = storeId;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.img = img;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The left button shares to a chat (mode 1) and the right button to the timeline (mode 2);
        // see the scene choice in onNext.
        findViewById(R.id.ll_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMethod(1);
            }
        });
        findViewById(R.id.ll_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMethod(2);
            }
        });
    }

    private void shareMethod(int mode) {
        // Without WeChat installed, only a toast is shown and the sheet stays open; otherwise the
        // sheet closes before the share is prepared.
        if (!XiYaYaApplicationLike.api.isWXAppInstalled()) {
            ToastUtil.toastLongMessage("您还没有安装微信");

            return;
        } else {
            dismiss();
            //初始化一个WXWebpageObject对象
            WXWebpageObject object = new WXWebpageObject();
            // The goods id and store id are appended as query values; for example, id 42 and
            // storeId 7 end the link with goods-info-id=42&store-id=7.
            object.webpageUrl = "https://share.example/goods-info?type=android&goods-info-id="+ id+"&store-id="+storeId;
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.description = goodsDesc;
            // Wraps Glide's callbacks so that the thumbnail reaches onNext on the main thread
            // whichever path produced it. Each path emits one message with what set to 0 and then
            // completes.
            Observable.create(new ObservableOnSubscribe<Message>() {
                @Override
                public void subscribe(final @NonNull ObservableEmitter<Message> e) throws Exception {
                    Glide.with(context)
                            .asBitmap()
                            .load(img)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        //这里压缩下图片
                                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = bitmap;
                                        e.onNext(message);
                                        e.onComplete();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A failed image load still produces a share, using the
                                    // launcher icon scaled to the same 120 by 120 size.
                                    try {
                                        //加载失败时用应用图标压缩后作缩略图
                                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 120, 120, true);
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = bitmap;
                                        e.onNext(message);
                                        e.onComplete();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }

                            });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Message>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Message message) {
                            // Both load paths set what to 0, so this branch runs for every emitted
                            // thumbnail, turning the scaled bitmap into thumbData bytes before the
                            // request is built.
                            if (message.what == 0) {
                                //设置标题
                                msg.title = goodsName;
                                //设置缩略图
                                msg.thumbData = Bitmap2Bytes((Bitmap) message.obj);
                                //构造一个Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                //transaction用于唯一标识一个请求
                                req.transaction = "webpage";
                                req.message = msg;
                                //                  SendMessageToWX.Req.WXSceneSession 是分享到好友会话
                                //                  SendMessageToWX.Req.WXSceneTimeline 是分享到朋友圈
                                if (mode == 1) {
                                    // Mode 1 (left button) selects the chat scene; any other
                                    // value, which in practice is 2 from the right button, selects
                                    // the timeline.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                } else {
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                }
                                // The user's open id comes from the application-wide userBean.
                                req.userOpenId = XiYaYaApplicationLike.userBean.getOpenId();
                                // The listener is told the mode before the request goes out.
                                if (shareCall != null) {
                                    shareCall.shareCall(mode);
                                }
                                //调用api接口，发送数据到微信
                                XiYaYaApplicationLike.api.sendReq(req);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }
    }

    /**
     * Notified with the share mode: 1 for chat, 2 for timeline.
     */
    public interface ShareCall {
        void shareCall(int i);
    }

    /**
     * Encodes the bitmap as PNG into a byte array for thumbData. PNG is lossless, so the quality
     * value 100 has no effect, and the byte size depends on the earlier 120 by 120 scaling.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
