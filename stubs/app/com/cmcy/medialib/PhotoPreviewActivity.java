// Stand-in for com.cmcy.medialib.PhotoPreviewActivity (cmcy media library, not served by any registry): full-screen preview.
package com.cmcy.medialib;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Extras: "url" (local path/URI or remote URL), "type" 1 image, 2 video. A tap closes it. */
public class PhotoPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        int type = getIntent().getIntExtra("type", 1);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View content;
        if (type == 2) {
            VideoView videoView = new VideoView(this);
            if (url != null) {
                videoView.setVideoURI(url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
                videoView.start();
            }
            content = videoView;
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(url).into(imageView);
            content = imageView;
        }
        content.setOnClickListener(v -> finish());
        root.setOnClickListener(v -> finish());
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
    }
}
