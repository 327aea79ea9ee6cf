/*
 * Loads a promotion image with Glide, then either follows its link or just closes.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.util.SchemeUtil;

/**
 * Promotion popup: the image "imageUrl"; a tap opens "url".
 */
public class AlertBusinessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_business);
        // Read once, so the click handler uses the link given at start.
        final String url = getIntent().getStringExtra("url");
        ImageView image = findViewById(R.id.alert_business_img);
        // Glide.with(this) ties the load to this activity, so the load stops when the popup
        // closes.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(image);
        image.setOnClickListener(v -> {
            // The popup closes right after go returns.
            SchemeUtil.go(this, url);
            finish();
        });
        findViewById(R.id.alert_business_close).setOnClickListener(v -> finish());
    }
}
