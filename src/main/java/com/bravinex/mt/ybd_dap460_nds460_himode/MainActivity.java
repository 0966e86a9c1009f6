/*
 * Starts the app by placing the crossover page fragment over the activity's whole content area.
 */
package com.bravinex.mt.ybd_dap460_nds460_himode;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bravinex.mt.ybd_dap460_nds460_himode.fragment.Xover_Fragment;

/** The app's start: shows the crossover page. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Xover_Fragment()).commit();
        }
    }
}
