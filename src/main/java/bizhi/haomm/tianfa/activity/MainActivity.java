/*
 * Hosts SortFragment as the whole content view, adding it only on a fresh start because after
 * recreation the fragment manager restores the one already added.
 */
package bizhi.haomm.tianfa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bizhi.haomm.tianfa.fragment.SortFragment;

/**
 * Launcher: shows the category grid.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SortFragment()).commit();
        }
    }
}
