package com.example.administrator.xzysoftv.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompat activity, so that the AppCompat dialogs (SpinnerDialog) find
 * their theme.
 */
public class MainActivity extends AppCompatActivity {
}
