/*
 * Shows the launching intent's "title" extra as the screen title; if that extra is missing,
 * getStringExtra gives null.
 */
package bizhi.haomm.tianfa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One category's screen, opened from SortFragment with the extras "name" (the position) and
 * "title"; it shows the title.
 */
public class SortActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
