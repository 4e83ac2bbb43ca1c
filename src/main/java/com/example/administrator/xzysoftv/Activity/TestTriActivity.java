/*
 * Shows the details of one option chosen in TestSecondActivity and lets the user go back, return
 * to the index or move on to the next test. Each onStart binds the views, fills them from the
 * items, num, position and id extras read in onCreate, focuses the next button and sets the
 * background, which onStop recycles. The option's five strings start at items[num*5], and the test
 * title comes from the Psychtests list at position*5+id. The next button finishes the open test
 * screens, then starts TestSecondActivity for the following list entry, or TestActivity after the
 * entry at position 7, id 5.
 */
package com.example.administrator.xzysoftv.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.xzysoftv.R;
import com.facebook.drawee.view.SimpleDraweeView;

import entity.test.Psychtests_child;

import java.util.List;

import utils.BitmapUtils;
import utils.ToastUtils;

public class TestTriActivity extends MainActivity implements View.OnClickListener {
    private TextView tittle, name, content, next;
    private ViewGroup root_layout;
    private Intent intent;
    private List<String> items;
    private int num, position1, id1;
    private SimpleDraweeView leftImage;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_tri);
        intent = getIntent();
        items = (List<String>) (intent.getSerializableExtra("items"));
        // These defaults apply when an extra is missing: num 9 matches no letter branch in
        // refreshUI, and position 8 takes the no-next-test path.
        num = intent.getIntExtra("num", 9);
        position1 = intent.getIntExtra("position", 8);
        id1 = intent.getIntExtra("id", 9);
        rootView = getWindow().getDecorView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the views are looked up and the listeners set again each time
        // the screen becomes visible.
        findView();
        refreshUI();
        // Focus starts on the next button, and dispatchKeyEvent keeps it from moving upward off
        // that button.
        ViewgetFocus(next);
        BitmapUtils.ViewSetBitmap(root_layout,getResources(),R.mipmap.taluo2,1920,1080);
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
        BitmapUtils.RecycleBitmap(root_layout);
    }

    //Focus to view
    private void ViewgetFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();
    }

    //Movement processing
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View view = rootView.findFocus();
        if (view == null) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (event.hasNoModifiers()) {
                        // Up from next is consumed; up from any other view reaches the default
                        // handling through the break.
                        if (view == next) {
                            return true;
                        }
                        break;
                    }
                    break;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //refresh UI
    private void refreshUI() {
        // The letter prefix follows num 0 to 5, and the name is items[num*5], the option_name
        // field. For num 2, the name is items[10], the content items[11] and the image name
        // items[14].
        if (num == 0) {
            name.setText(getString(R.string.A) + items.get(num * 5));
        } else if (num == 1) {
            name.setText(getString(R.string.B) + items.get(num * 5));
        } else if (num == 2) {
            name.setText(getString(R.string.C) + items.get(num * 5));
        } else if (num == 3) {
            name.setText(getString(R.string.D) + items.get(num * 5));
        } else if (num == 4) {
            name.setText(getString(R.string.E) + items.get(num * 5));
        } else if (num == 5) {
            name.setText(getString(R.string.F) + items.get(num * 5));
        }
        // The current test sits at index position*5+id; for example, position 2 with id 3 reads
        // index 13.
        tittle.setText(((List<Psychtests_child>)
                intent.getSerializableExtra("Psychtests")).get(position1*5+id1).getTitle());
        content.setText(items.get(num * 5 + 1));
        // The title of the following test is read at index + 1, except at position 8 and at the
        // list's last test (position 7, id 5), where the button shows the no-next-test text instead.
        if(position1!=8&&!(id1==5&&position1==7)) {
            next.setText(getString(R.string.next_test) + ((List<Psychtests_child>)
                    intent.getSerializableExtra("Psychtests")).get(position1 * 5 + id1 + 1).getTitle());
        }else {
            next.setText(R.string.not_next_test);
        }
        // The option's image_addres string names the image file in this URL.
        leftImage.setImageURI(Uri.parse("http://image.tarot.example/2011images/xlcs/tarottest/" +
                items.get(num * 5 + 4) + ".jpg"));
    }

    //findView
    private void findView() {
        leftImage = (SimpleDraweeView) findViewById(R.id.test_tri_left_image);
        tittle = (TextView) findViewById(R.id.test_tri_tittle);
        name = (TextView) findViewById(R.id.test_tri_name);
        content = (TextView) findViewById(R.id.test_tri_content);
        next = (TextView) findViewById(R.id.test_tri_next);
        root_layout = (ViewGroup) findViewById(R.id.test_tri_root_layout);
        // All three clickable views are routed to onClick.
        findViewById(R.id.test_tri_go_back).setOnClickListener(this);
        findViewById(R.id.test_tri_go_index).setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_tri_go_back:
                // Closes both this screen and the test screen it came from before calling
                // onBackPressed.
                finish();
                TestSecondActivity.testSecondActivity.finish();
                onBackPressed();
                break;
            case R.id.test_tri_go_index:
                // Like go_back, but it also finishes TestActivity.
                finish();
                TestSecondActivity.testSecondActivity.finish();
                TestActivity.testActivity.finish();
                onBackPressed();
                break;
            case R.id.test_tri_next:
                // Position 8 shows a toast instead, which matches the not_next_test text that
                // refreshUI set.
                if(position1!=8) {
                    TestSecondActivity.testSecondActivity.finish();
                    finish();
                    // The case position 7 with id 5 returns to TestActivity instead of opening
                    // another test, in place of the list still open.
                    if(id1==5&&position1==7){
                        TestActivity.testActivity.finish();
                        // A fresh TestActivity is started after the old one is finished.
                        Intent intent_go_next = new Intent(TestTriActivity.this,TestActivity.class);
                        startActivity(intent_go_next);
                    }else {
                        Intent intent_go_next = new Intent(TestTriActivity.this, TestSecondActivity.class);
                        // An id below 5 moves to the next test in the same group. id 5 is id 0 of
                        // the next position, so it moves on to id 1 there, at index (position+1)*5+1.
                        if(id1!=5) {
                            // The tid is boxed as an Integer, so TestSecondActivity's getIntExtra
                            // reads it. Example: position 2 with id 3 opens index 14 and sends id
                            // 4 and position 2.
                            intent_go_next.putExtra("tid", Integer.valueOf(((List<Psychtests_child>)
                                    intent.getSerializableExtra("Psychtests")).get(position1 * 5 + id1 + 1).getTid()));
                            intent_go_next.putExtra("id", id1+1);
                            intent_go_next.putExtra("Psychtests", intent.getSerializableExtra("Psychtests"));
                            intent_go_next.putExtra("position", position1);
                        }else {
                            // Example: position 2 with id 5 opens index 16 and sends id 1 and
                            // position 3.
                            intent_go_next.putExtra("tid", Integer.valueOf(((List<Psychtests_child>)
                                    intent.getSerializableExtra("Psychtests")).get((position1+1) * 5 + 1).getTid()));
                            intent_go_next.putExtra("id", 1);
                            intent_go_next.putExtra("Psychtests", intent.getSerializableExtra("Psychtests"));
                            intent_go_next.putExtra("position", position1+1);
                        }
                        startActivity(intent_go_next);
                    }
                }else {
                    ToastUtils.showToast(TestTriActivity.this, getString(R.string.last_question));
                }
                break;
        }
    }
}
