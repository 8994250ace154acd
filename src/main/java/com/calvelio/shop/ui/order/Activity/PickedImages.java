/*
 * Keeps the paths of gallery pictures for an upload and shows them through an adapter on a
 * horizontal list, where each item can be deleted. The add button opens PictureSelector limited to
 * the free slots. The owning activity must forward its onActivityResult here so the picks are
 * added, then call parts() to build the multipart body. Every change to paths is followed by
 * notifyDataSetChanged.
 */
package com.calvelio.shop.ui.order.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.order.adapter.CanDelectedImageForMoreStoreAdapter;
import com.calvelio.shop.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Pictures picked from the gallery for an upload, at most max of them, in a horizontal list where
 * each can be deleted. The screen hands its results to onActivityResult.
 */
final class PickedImages {

    /**
     * The order of this list is both the display order and the upload order.
     */
    final List<String> paths = new ArrayList<>();
    private final CanDelectedImageForMoreStoreAdapter adapter;

    PickedImages(BaseActivity<?> activity, int listId, int addId, int max) {
        adapter = new CanDelectedImageForMoreStoreAdapter(activity);
        RecyclerView list = activity.findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setDataList(paths);
        // Only the first child click acts, removing the picture at its position.
        adapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<String>() {
            @Override
            public void setChlidClickListener_1(View view, String bean, int position) {
                paths.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void setChlidClickListener_2(View view, String bean, int position) {
            }

            @Override
            public void setChlidClickListener_3(View view, String bean, int position) {
            }
        });
        activity.findViewById(addId).setOnClickListener(v -> {
            // Example: with max 9 and 9 picked the toast shows; with 6 picked the gallery allows 3
            // more.
            if (paths.size() >= max) {
                activity.showToast("最多上传" + max + "张");
                return;
            }
            PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .maxSelectNum(max - paths.size())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    /** Adds the pictures of a gallery answer. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored; the compressed file is preferred
        // because the gallery was opened with compress(true).
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /** One "uploadFile" part per picture, as the upload call takes them. */
    List<MultipartBody.Part> parts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("uploadFile", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }
}
