package com.example.administrator.xzysoftv.Activity;

import adapter.ImageViewPagerAdapter;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.xzysoftv.R;

import effect.CompressPageTransformer;
import effect.IndexAnimation;
import effect.MySurfaceView;

import utils.IntToConstellation;

/**
 * The start: an endless carousel of the twelve constellations (a page opens its fortune) and the
 * entries to the picture tests and to the pairing.
 */
public class IndexActivity extends MainActivity implements View.OnClickListener {

    /**
     * Builds the carousel, keeps the adapter's current point in step with the pager, and hooks up
     * the two entries and the blinds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // Slot i holds constellation i + 1, so slot 0 is 白羊座 and slot 11 is 双鱼座.
        int[] images = new int[12];
        for (int i = 0; i < images.length; i++) {
            images[i] = IntToConstellation.getConstellationToImageID(i + 1);
        }
        final ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this);
        adapter.setImages(images);
        // A multiple of 12 (白羊座) far from both ends, so the carousel turns either way.
        int start = Integer.MAX_VALUE / 2 / 12 * 12;
        adapter.setNowPoint(start);
        ViewPager pager = (ViewPager) findViewById(R.id.index_pager);
        // ViewPager keeps two pages alive on each side of the current one.
        pager.setOffscreenPageLimit(2);
        // true reverses the pages' drawing order while the transformer runs.
        pager.setPageTransformer(true, new CompressPageTransformer());
        pager.setAdapter(adapter);
        // This must come after setAdapter, because a pager with no adapter ignores the call.
        pager.setCurrentItem(start);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setNowPoint(position);
            }
        });

        findViewById(R.id.index_test).setOnClickListener(this);
        findViewById(R.id.index_pair).setOnClickListener(this);
        new IndexAnimation().setView(findViewById(R.id.index_entries));
        // The blinds open over the screen, so their surface lies on top and is clear where they
        // have gone.
        MySurfaceView surfaceView = (MySurfaceView) findViewById(R.id.index_surface);
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.index_test:
                startActivity(new Intent(this, TestActivity.class));
                break;
            case R.id.index_pair:
                startActivity(new Intent(this, PairActivity.class));
                break;
        }
    }
}
