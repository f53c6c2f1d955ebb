// Stands in for PictureSelector's gallery screen: a grid of the device's media of the opened type; the picked files, compressed when asked, go back as LocalMedia.
package com.luck.picture.lib;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends AppCompatActivity {
    static final String EXTRA_RESULT_MEDIA = "extra_result_media";
    private static final int SPAN = 4;
    static PictureSelectionModel model;

    private final List<String> paths = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private RecyclerView grid;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryMedia();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int cellSize = getResources().getDisplayMetrics().widthPixels / SPAN;
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return paths.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
                cell.setPadding(2, 2, 2, 2);
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(parent.getContext());
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xFFFA632D);
                check.setText("✓");
                cell.addView(check, new FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP | Gravity.END));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String path = paths.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                Glide.with(PictureSelectorActivity.this).load(new File(path)).into((ImageView) cell.getChildAt(0));
                cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
                cell.setOnClickListener(v -> toggle(path));
            }
        });
        done = new TextView(this);
        done.setGravity(Gravity.CENTER);
        done.setPadding(pad, pad, pad, pad);
        done.setTextSize(16);
        done.setOnClickListener(v -> finishWithSelection());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
    }

    private void queryMedia() {
        // Any type other than 2 (video) or 3 (audio) lists only images here, so 0 (ofAll) does
        // too, while the library's ofAll shows images and videos together.
        Uri uri = model.mimeType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : model.mimeType == 3 ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= model.maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + model.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        grid.getAdapter().notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + model.maxSelectNum + ")");
        done.setEnabled(!selected.isEmpty());
        done.setTextColor(selected.isEmpty() ? Color.GRAY : 0xFFFA632D);
    }

    private void finishWithSelection() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : selected) {
            String compressPath = null;
            if (model.compress) {
                File file = new File(path);
                compressPath = path;
                if (file.length() > model.minimumCompressSize * 1024L) {
                    try {
                        // This stub compresses synchronously on the main thread, while
                        // PictureSelector compresses off the main thread before returning the
                        // result.
                        compressPath = Luban.with(this).load(file).get().get(0).getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            result.add(new LocalMedia(compressPath));
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_MEDIA, result));
        finish();
    }
}
