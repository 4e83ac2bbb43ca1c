/*
 * Shows the pairing result received from PairActivity: the two signs with their pictures, four
 * scores as round progress bars and two text passages. onCreate reads the Pair extra once, and
 * every onStart looks the views up again, fills them from that Pair and sets the background, which
 * onStop recycles. setView draws all text and numbers from the Pair, while setImage maps each sign
 * name to one of twelve pictures.
 */
package com.example.administrator.xzysoftv.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.xzysoftv.R;

import effect.RoundProgressbar;

import entity.pair.Pair;

import utils.BitmapUtils;

public class PairSecondActivity extends MainActivity {
    private ImageView man_constellation,woman_constellation;
    private TextView man_constellation_tv,woman_constellation_tv;
    private RoundProgressbar love,auo,wed,kinship;
    private TextView pair_sc_text1,pair_sc_text2;
    /**
     * Set once in onCreate from the intent extra and read by setView on every start; setView
     * dereferences it and its exponent and document parts without a null check.
     */
    private Pair pair;
    private ViewGroup root_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair_second);
        // Must run before the first onStart, since setView reads pair there.
        getDataFromActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // findView has to come before setView because setView writes into the fields that findView
        // assigns.
        findView();
        setView();
        // Applied again on every start because onStop recycles it.
        BitmapUtils.ViewSetBitmap(root_layout,getResources(), R.mipmap.xzpd2,960,540);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the background while the screen is not visible; onStart sets it again.
        BitmapUtils.RecycleBitmap(root_layout);
    }

    /**
     * Called on each start, so the fields always point at the views of the current layout before
     * setView fills them.
     */
    private void findView(){
        man_constellation = (ImageView) findViewById(R.id.pair_sc_man);
        woman_constellation = (ImageView) findViewById(R.id.pair_sc_woman);
        man_constellation_tv = (TextView) findViewById(R.id.pair_sc_man_tv);
        woman_constellation_tv = (TextView) findViewById(R.id.pair_sc_woman_tv);
        love = (RoundProgressbar) findViewById(R.id.pair_sc_love);
        auo = (RoundProgressbar) findViewById(R.id.pair_sc_auo);
        wed = (RoundProgressbar) findViewById(R.id.pair_sc_wed);
        kinship = (RoundProgressbar) findViewById(R.id.pair_sc_kinship);
        pair_sc_text1 = (TextView) findViewById(R.id.pair_sc_text1);
        pair_sc_text2 = (TextView) findViewById(R.id.pair_sc_text2);
        root_layout = (ViewGroup) findViewById(R.id.pair_sc_root_layout);
    }

    public void getDataFromActivity(){
        // PairActivity stores the Pair under this key; the extra must be present, because pair
        // stays null otherwise and setView reads it directly.
        pair = (Pair) getIntent().getSerializableExtra("Pair");
    }

    private void setView(){
        // The Y sign is labelled with the man suffix and drawn in the man's image view, the T sign
        // with the woman suffix and the woman's view.
        man_constellation_tv.setText(pair.getY_astro()+getString(R.string.man));
        woman_constellation_tv.setText(pair.getT_astro()+getString(R.string.woman));
        setImage(pair.getY_astro(),true);
        setImage(pair.getT_astro(),false);
        love.setText(getString(R.string.love));
        // Each exponent arrives as a string and is scaled by 10 for the progress bar, so "8.5"
        // becomes 85; a string that is not a number makes Float.valueOf throw
        // NumberFormatException.
        love.setProgress(Float.valueOf(pair.getExponent().getLove())*10);
        auo.setText(getString(R.string.auo));
        auo.setProgress(Float.valueOf(pair.getExponent().getAuo())*10);
        wed.setText(getString(R.string.wed));
        wed.setProgress(Float.valueOf(pair.getExponent().getWed())*10);
        kinship.setText(getString(R.string.ship));
        kinship.setProgress(Float.valueOf(pair.getExponent().getKinship())*10);
        pair_sc_text1.setText(pair.getPair_doc().getLove());
        pair_sc_text2.setText(pair.getPair_doc().getMessage());
    }

    /**
     * Picks one of twelve sign pictures by exact sign name and puts it in the man's view when flag
     * is true, otherwise in the woman's; a name outside the twelve cases leaves the view
     * unchanged, and a null str throws NullPointerException, as any switch on a null String does.
     */
    private void setImage(String str,boolean flag){
        switch (str){
            // The cases follow the order of textStar in PairActivity, mapped in turn to satr01
            // through satr12.
            case "白羊座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr01);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr01);
                }
                break;
            case "金牛座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr02);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr02);
                }
                break;
            case "双子座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr03);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr03);
                }
                break;
            case "巨蟹座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr04);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr04);
                }
                break;
            case "狮子座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr05);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr05);
                }
                break;
            case "处女座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr06);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr06);
                }
                break;
            case "天秤座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr07);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr07);
                }
                break;
            case "天蝎座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr08);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr08);
                }
                break;
            case "射手座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr09);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr09);
                }
                break;
            case "摩羯座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr10);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr10);
                }
                break;
            case "水瓶座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr11);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr11);
                }
                break;
            case "双鱼座":
                if(flag){
                    man_constellation.setImageResource(R.mipmap.satr12);
                }else{
                    woman_constellation.setImageResource(R.mipmap.satr12);
                }
                break;
        }
    }

}
