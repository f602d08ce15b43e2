/*
 * Hosts a SearchFragment in main_container and does nothing else.
 */
package com.brareza.aec297;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brareza.aec297.fragments.SearchFragment;

public class SearchActivity extends AppCompatActivity{

    final Fragment searchFragment = new SearchFragment();
    final FragmentManager fm = getSupportFragmentManager();
    LayoutInflater inflator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would put a second copy on screen.
        if (savedInstanceState == null)
            loadFragment(searchFragment);

    }
    private void loadFragment(Fragment fragment) {
        // load fragment
        if(fragment != null)
            fm.beginTransaction()
                    .add(R.id.main_container, fragment)
                    .commit();
    }
}
