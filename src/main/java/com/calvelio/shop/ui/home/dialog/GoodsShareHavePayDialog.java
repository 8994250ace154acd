/*
 * Shows a centered popup with a product's image, name, market price and a QR code made from its
 * barcode, and offers three actions. setData must run before the popup is created, because
 * onCreate reads goods and goodsInfoBarcode and the share link reads goodsInfoId. The two share
 * actions build a WeChat webpage message, download the product image on an io thread to make a
 * thumbnail, then send the request on the main thread. The save action hides showGroup, draws
 * clGroup into a bitmap and, once storage permissions are granted, writes it as a JPEG and adds it
 * to the gallery.
 */
package com.calvelio.shop.ui.home.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.util.CodeUtils;
import com.calvelio.shop.util.T;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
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
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 备注：已付款后分享链接
 */
public class GoodsShareHavePayDialog extends CenterPopupView {
    /**
     * Kept for Glide loading and for the FragmentActivity cast in saveImageToGallery, so the popup
     * must be built with an activity that is a FragmentActivity for the save action to work.
     */
    private Context context;

    public GoodsShareHavePayDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate; the binding class fills
     * them and clears them again on unbind.
     */
    @BindView(R.id.store_image)
    ImageView storeImage;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_code_image)
    ImageView goodsCodeImage;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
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
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.show_group)
    Group showGroup;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_goods_have_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding happens here, after the parent has set up the popup, so any use of the view
        // fields before this line would see null.
        ButterKnife.bind(this);
        Glide.with(context)
                .load(goods.getGoodsImg())
                .into(goodsImage);
        goodsName.setText(goods.getGoodsName());
        // getMarketPrice must return a non-null value, since toString is called on it directly.
        goodsPrice.setText("¥"+goods.getMarketPrice().toString());
        // The QR image encodes the barcode string passed to setData, not the share link.
        Bitmap bitmap = CodeUtils.createQrcode(goodsInfoBarcode);
        goodsCodeImage.setImageBitmap(bitmap);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at three quarters of the screen height; on a 2400-pixel-tall screen the
        // limit is (int)(2400 * 0.75) = 1800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private String goodsInfoId;
    private GoodsDetailBean.GoodsBean goods;
    private String  goodsInfoBarcode;


    @OnClick({R.id.friend_tv, R.id.friend_iv, R.id.friend_blog_iv, R.id.friend_blog_tv, R.id.copy_link_iv, R.id.copy_link_tv})
    public void onViewClicked(View view) {
        // Image and text of each action share one case, so tapping either has the same effect.
        switch (view.getId()) {
            case R.id.friend_tv:
            case R.id.friend_iv:
                shareMeothed(1);
                // Dismissing does not stop the share; the download and send carry on and use the
                // goods and message already captured.
                dismiss();
                break;
            case R.id.friend_blog_iv:
            case R.id.friend_blog_tv:
                shareMeothed(2);//1微信，2朋友圈
                dismiss();
                break;
            case R.id.copy_link_iv:
            case R.id.copy_link_tv:
                // Hides showGroup before the snapshot so those views are left out of the saved
                // image; it is not restored because the popup is dismissed right after.
                showGroup.setVisibility(View.GONE);
                Bitmap bitmap = viewConversionBitmap(clGroup);
                // The bitmap is captured before this call, so the asynchronous permission request
                // can finish after dismiss without needing the views.
                saveImageToGallery(context, bitmap);
                dismiss();
                break;
        }
    }

    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // The bitmap is the view's current size at 4 bytes per pixel, so a 1000 x 1500 view takes
        // 6,000,000 bytes; a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        // Draws the view and its children onto the white-filled canvas after the layout call above
        // fixes its bounds at the origin.
        v.draw(c);

        return bmp;
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // The request only emits once the user has answered, so the file is written later, on the
        // subscriber's callback.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        FileOutputStream fos = null;
                        File fileDir = new File(context.getExternalFilesDir(null).getPath()+"BarcodeBitmap");
                        if (!fileDir.exists()) {
                            // mkdir creates just one directory level and its result is not
                            // checked; a failure surfaces later as the FileNotFoundException
                            // below.
                            fileDir.mkdir();
                        }
                        // Names use the current time in milliseconds, so two saves are only kept
                        // apart if they fall in different milliseconds.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(fileDir, fileName);
                        try {
                            fos = new FileOutputStream(file);
                            // Quality 100 is the highest JPEG setting; JPEG keeps no transparency,
                            // which is why the canvas was filled with white first.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            T.showCenterShort("图片保存失败");
                            // Returning here skips the gallery insert, the success toast and the
                            // scan broadcast.
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            T.showCenterShort("图片保存失败");
                            return;
                        } finally {
                            if (fos != null) {
                                fos.close();
                            }
                        }
                        // 其次把文件插入到系统图库

                        try {
                            // Copies the file into the system gallery; this only happens once
                            // the file was written above.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                        } catch (FileNotFoundException e) {
                            // A failed gallery insert is only logged; the success toast below
                            // still appears.
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        T.showCenterShort("图片已保存到相册");

                        // Asks the media scanner to index the written file so gallery apps pick it
                        // up.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    } else {
                        // Denial of either permission leads here and nothing is written.
                        T.showCenterShort("请至权限中心打开应用权限");
                    }
                });


    }

    /**
     * Must be called before the popup is shown, since onCreate and the share code read these three
     * values without null checks.
     */
    public void setData(String goodsInfoId, GoodsDetailBean.GoodsBean goods, String goodsInfoBarcode) {
        this.goodsInfoId = goodsInfoId;
        this.goods = goods;
        this.goodsInfoBarcode=goodsInfoBarcode;
    }

    /**
     * mode 1 sends to a single chat; any other value, including the 2 used above, posts to the
     * timeline.
     */
    private void shareMeothed(int mode) {
        String Url = RequestUrl.URL_SHARE;
        String receiveId = goodsInfoId;
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // The id is appended straight after the base share URL followed by "skuId=", with no
        // separator added here.
        webpage.webpageUrl = Url + "skuId=" + receiveId;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "我发现了一件好货，赶紧来看看吧...";
        // The goods image is downloaded on the io thread and the message is sent on the main
        // thread; if the download throws, the error is reported and no share happens.
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                try {
                    Bitmap bitmap;
                    // With no image URL the launcher icon is used as the thumbnail source instead
                    // of a download.
                    if (goods.getGoodsImg() != null) {
                        URL urls = new URL(goods.getGoodsImg());
                        try (InputStream in = urls.openStream()) {
                            // Try-with-resources closes the network stream even when decoding
                            // fails.
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    }

                    // Scales to exactly 120 x 150 pixels whatever the source aspect ratio, keeping
                    // the thumbnail small.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                    // The Message is only a holder: what 0 marks a thumbnail result and obj
                    // carries the bitmap to onNext.
                    Message m = new Message();
                    m.what = 0;
                    m.obj = thumbBmp;
                    emitter.onNext(m);
                    emitter.onComplete();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Observable.create also routes other exceptions thrown in subscribe to
                    // onError, so any failure ends in the same toast.
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showCenterShort("分享失败");
                    }


                    @Override
                    public void onNext(Message m) {
                        if (m.what == 0) {
                            msg.title = goods.getGoodsName();
                            // Title and thumbnail are set on the message on the main thread, just
                            // before it is sent.
                            msg.thumbData = Bitmap2Bytes((Bitmap) m.obj);
                            //创建一个请求对象
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            //填写唯一标识
                            req.transaction = "webpage";
                            //用 WXWebpageObject 对象初始化一个 SendMessageToWX.Req
                            req.message = msg;
                            if (mode == 1) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;//微信好友
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
                            }
                            // Reads the signed-in user's open id from the shared application
                            // object, which must be set by this point.
                            req.userOpenId = XiYaYaApplicationLike.userBean.getOpenId();
                            //调用api接口发送数据到微信
                            XiYaYaApplicationLike.api.sendReq(req);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Callback carrying a type and a coupon item; setGetCouponListener stores it in the field
     * below.
     */
    public interface GetCouponListener {
        void getCouponListener(int type, CouponsCenterBean.CouponViewsBean.ContentBean id);
    }

    private GetCouponListener getCouponListener;

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

}
