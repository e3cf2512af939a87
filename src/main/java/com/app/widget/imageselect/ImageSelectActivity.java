/*
 * Lets the user pick images for a caller that passes a callback through start. onCreate clamps
 * maxNum to at least 1, builds a four-column grid, and fills it from MediaStore, newest first,
 * once the image-read permission is held. If the permission is refused or the gallery is empty, it
 * falls back to the system ACTION_GET_CONTENT picker. Taps toggle entries in selected, up to
 * maxNum. Each successful exit copies the chosen content into the cache directory and hands the
 * file paths to the callback. The callback is cleared before it is called, so it fires at most
 * once per start.
 */
package com.app.widget.imageselect;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses up to maxNum pictures from the device's gallery in a grid. "Done" hands the chosen
 * pictures (copied to files) to the callback; back cancels. Without the permission to read the
 * pictures the system picker is used instead.
 */
public class ImageSelectActivity extends FragmentActivity {
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_SYSTEM_PICKER = 2;
    /**
     * Static because a callback cannot travel in an Intent. start sets it, and each exit path
     * takes it and sets it back to null before calling it.
     */
    private static ImageSelectCallback callback;

    private int maxNum;
    /**
     * Content URIs of all gallery images in display order; the adapter binds directly from this
     * list.
     */
    private final List<Uri> images = new ArrayList<Uri>();
    /**
     * URIs chosen in the grid, in tap order and never more than maxNum; finishWith copies them in
     * this order.
     */
    private final List<Uri> selected = new ArrayList<Uri>();
    private ImageAdapter adapter;
    private TextView doneView;

    public interface ImageSelectCallback {
        void onSelected(List<String> selectImages);

        void onCancel();
    }

    public static void start(Context context, int maxNum, ImageSelectCallback imageSelectCallback) {
        callback = imageSelectCallback;
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra("maxNum", maxNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.image_select_activity);
        // A missing or non-positive extra becomes 1; for example, 0 or -3 both give maxNum = 1.
        maxNum = Math.max(1, getIntent().getIntExtra("maxNum", 1));
        ((TextView) findViewById(ResourceIds.hl_image_select_hint)).setText(getString(R.string.dlg_image_select_max, maxNum));
        findViewById(R.id.iv_dlg_image_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneView = (TextView) findViewById(ResourceIds.fab_image_select_floating);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done with nothing chosen only shows a toast and keeps the activity open.
                if (selected.isEmpty()) {
                    Toast.makeText(ImageSelectActivity.this, R.string.dlg_image_select_none, Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(selected);
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.rv_image_select_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
        showDone();
        // From API 33 image access is granted through READ_MEDIA_IMAGES rather than the storage
        // permission, so the name depends on the running SDK.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults, which Android reports when the request is interrupted, counts
            // as a refusal and opens the system picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                openSystemPicker();
            }
        }
    }

    private void loadImages() {
        images.clear();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only _ID is read, and each image URI is rebuilt by appending it to the collection URI.
        // DATE_ADDED DESC puts the newest image first.
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        // An empty gallery leaves the grid with nothing to show, so the system picker is offered
        // instead.
        if (images.isEmpty()) {
            openSystemPicker();
        }
    }

    private void openSystemPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when more than one image may be taken; with maxNum
        // 1 the picker returns a single data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        try {
            startActivityForResult(intent, REQUEST_SYSTEM_PICKER);
        } catch (Exception e) {
            Toast.makeText(this, R.string.dlg_no_picture_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Items beyond maxNum are dropped; for example, 5 picked with maxNum 3 keeps the
                // first 3.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxNum; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // A cancelled picker closes the activity only when there is no grid to fall back on; with
        // gallery images the user is returned to the grid.
        if (uris.isEmpty()) {
            if (images.isEmpty()) {
                onBackPressed();
            }
        } else {
            finishWith(uris);
        }
    }

    @Override
    public void onBackPressed() {
        ImageSelectCallback cb = callback;
        callback = null;
        finish();
        if (cb != null) {
            cb.onCancel();
        }
    }

    private void finishWith(List<Uri> uris) {
        List<String> paths = new ArrayList<String>();
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        for (Uri uri : uris) {
            // The time stamp plus the number of copies made so far keeps names apart within one
            // call, for example SELECT_<ms>_0.jpg and then SELECT_<ms>_1.jpg.
            File file = new File(dir, "SELECT_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            // Any failure to open or copy skips this image and deletes the partial file, so paths
            // holds only complete copies.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                file.delete();
            }
        }
        ImageSelectCallback cb = callback;
        callback = null;
        finish();
        if (cb != null) {
            // If every copy failed, the caller gets onCancel rather than an empty list.
            if (paths.isEmpty()) {
                cb.onCancel();
            } else {
                cb.onSelected(paths);
            }
        }
    }

    private void showDone() {
        doneView.setText(getString(R.string.dlg_image_select_done, selected.size(), maxNum));
    }

    private void toggle(Uri uri) {
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() >= maxNum) {
            Toast.makeText(this, getString(R.string.dlg_image_select_max, maxNum), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(uri);
        }
        showDone();
        // The whole grid is rebound because the check marks are set in onBindViewHolder.
        adapter.notifyDataSetChanged();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.image_select_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            final Uri uri = images.get(position);
            Glide.with(ImageSelectActivity.this).load(uri).centerCrop().into(holder.image);
            // The check state comes from membership in selected, so recycled cells show the right
            // mark after any rebind.
            holder.check.setSelected(selected.contains(uri));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(uri);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(ResourceIds.iv_image_select_image);
            check = (ImageView) itemView.findViewById(ResourceIds.iv_image_select_check);
        }
    }
}
