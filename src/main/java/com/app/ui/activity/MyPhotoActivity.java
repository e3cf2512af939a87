/*
 * Shows the current user's image list in a grid that starts with an add tile, and keeps the grid
 * in step with uploads. onResume reloads the grid from the current user each time, so changes made
 * to that list elsewhere, such as in the preview, show on return. Tapping the tile whose image
 * state is -1 picks a picture and uploads it, with this activity as the callback; onSuccess
 * appends the returned image to the user's list and redraws. Other taps open ImagePreviewActivity
 * over the photos without the first grid entry.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.MyPhotoAdapter;
import com.base.util.ToastUtil;
import com.base.util.file.FileUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.ImageSelectHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * My photos: the current user's photos behind an add tile; adding uploads a photo
 * (UploadImgRequest, not as avatar), tapping a photo opens the big preview.
 */
public class MyPhotoActivity extends BCBaseActivity implements HttpCallback {
    /**
     * Created in onCreate and refilled by showPhotos; its first entry is left out when photos are
     * passed to the preview.
     */
    private MyPhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_photo_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_my_photo_title);
        GridView gridView = (GridView) findViewById(ResourceIds.fg_my_photo);
        adapter = new MyPhotoAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Image image = (Image) adapter.getItem(position);
            // State -1 marks the add tile; any other item is a real photo.
            if (image.getState() == -1) {
                addPhoto();
            } else {
                // Drops the first grid entry, so photo indexes run one below grid positions:
                // tapping position 3 previews index 2 of this list, which matches the position - 1
                // sent below.
                ArrayList<Image> photos = new ArrayList<Image>(adapter.getPhotoList().subList(1, adapter.getCount()));
                // The preview offers delete and set-as-profile to the photos' owner, whom it knows by memberId;
                // as jumpBigImagePreview does, userTweetDetailsActivity hides the greeting button.
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("imagePosition", position - 1);
                intent.putExtra("userTweetDetailsActivity", true);
                intent.putExtra("listImage", photos);
                intent.putExtra("memberId", BCApplication.getInstance().getCurrentUser().getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showPhotos();
    }

    /**
     * Clears the adapter, then refills it from the current user's image list, using an empty list
     * when there is no user or no list so the adapter is never given null.
     */
    private void showPhotos() {
        User user = BCApplication.getInstance().getCurrentUser();
        adapter.clearData();
        adapter.setData(user != null && user.getListImage() != null ? user.getListImage() : new ArrayList<Image>());
        adapter.notifyDataSetChanged();
    }

    private void addPhoto() {
        showInsertSinglePictureDialog(new ImageSelectHelper.ImagePickListener() {
            @Override
            public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                // A blank path means nothing usable was picked, so no request is sent.
                if (UrlUtils.isBlank(imagePath)) {
                    return;
                }
                // Opening the file can throw, for example when the path no longer exists; that and
                // any failure in building or sending the request end in the upload-failed toast
                // rather than a crash.
                try {
                    UploadImgRequest request = new UploadImgRequest(0, new FileInputStream(new File(imagePath)),
                            FileUtil.getFileName(imagePath), BCApplication.getInstance().buildParams(true));
                    RequestManager.getInstance().send(request, UploadImgResponse.class, MyPhotoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(R.string.str_upload_image_fail));
                }
            }
        });
    }

    @Override
    public void onResponeStart(String path) {
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        // Only an upload response that carries an image changes anything; other successes just
        // close the dialog.
        if (response instanceof UploadImgResponse && ((UploadImgResponse) response).getImage() != null) {
            User user = BCApplication.getInstance().getCurrentUser();
            if (user != null) {
                // Copies the user's list into a new one before adding, so the list object the user
                // held before is left unchanged, then stores the new list back on the user.
                List<Image> images = user.getListImage() != null ? new ArrayList<Image>(user.getListImage()) : new ArrayList<Image>();
                images.add(((UploadImgResponse) response).getImage());
                user.setListImage(images);
            }
            // Redraws even when there is no current user; showPhotos then shows an empty grid.
            showPhotos();
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        // Only a non-blank server message is shown; otherwise the failure passes silently once the
        // dialog closes.
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
