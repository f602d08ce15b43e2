package com.brareza.aec297;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;
import com.brareza.aec297.fragments.CategoryFragment;
import com.brareza.aec297.items.PageInfoItem;

/**
 * Hosts CategoryFragment and, as the page-info callback, routes to whatever page a tapped link
 * describes.
 */
public class CategoryList extends AppCompatActivity implements GetPageInfo.GetInfo {

    LayoutInflater inflator;
    CircularProgressView progressView;
    /**
     * Created with the activity, so a new fragment instance exists for every activity instance.
     */
    final Fragment categoryFragment = new CategoryFragment();
    final FragmentManager fm = getSupportFragmentManager();
    private boolean isFullCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list);
        // A recreated screen drops the restored fragment, whose tab pages would be built before
        // the category lists are loaded again, and adds a new one.
        if (savedInstanceState != null)
            for (Fragment restored : fm.getFragments())
                fm.beginTransaction().remove(restored).commitNow();
        loadFragment(categoryFragment);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu each time the screen returns to the foreground.
        invalidateOptionsMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void manageClicks(View view) {
        int clickedId = view.getId();
        if (clickedId == R.id.back_button) {
            finish();
        }
    }

    private void loadFragment(Fragment fragment) {
        // load fragment
        if (fragment != null) {
            fm.beginTransaction().add(R.id.main_container, fragment).commit();
        }
    }

    @Override
    public void getPageInfoFinished(PageInfoItem pageInfoItem) {
        // ارجاع بر حسب نوع لینکی که در صفحه مربوط به لینک داده شده است
        GC.gotoPageByInfo(this, pageInfoItem);
    }
}
