/*
 * Shows the brand list in a two-column grid loaded from the server. onCreate sets a custom toolbar
 * title and the grid, then starts LoadBrands on the brands URL. LoadBrands reports back through
 * GetBrands. On success GetBrands hides the progress view and attaches an adapter. On failure it
 * either shows the error and closes, or opens the no-internet screen and closes.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.BrandsVerticalAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.LoadBrands;
import com.brareza.aec297.customviews.ScrollingGridLayoutManager;
import com.brareza.aec297.items.BrandItem;

import java.util.HashMap;
import java.util.List;

public class Brands extends AppCompatActivity implements LoadBrands.GetBrands {

    RecyclerView brandsRV;
    BrandsVerticalAdapter brandsVerticalAdapter;
    ScrollingGridLayoutManager gridLayoutManagaer;
    CircularProgressView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.brands);

        // app bar
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar mActionBar = getSupportActionBar();
        // Hides the default title so the inflated appbar_title view can show the brands heading.
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.appbar_title, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(getString(R.string.brands_list));
        mActionBar.setCustomView(mCustomView);

        // init
        brandsRV = (RecyclerView) findViewById(R.id.brands_rv);
        // The grid has two columns.
        gridLayoutManagaer = new ScrollingGridLayoutManager(this, 2, 0);
        brandsRV.setLayoutManager(gridLayoutManagaer);

        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // Passes this activity as the receiver of the GetBrands callback before the load starts.
        LoadBrands loadBrands = new LoadBrands(Brands.this, null, 0);
        loadBrands.execute(getString(R.string.brands_url));
    }


    /**
     * Only status, countServer, error, brands and lastUpdateTime are read. config and
     * minServerVersionCode are not used here.
     */
    @Override
    public void GetBrands(boolean status, int countServer, String error, List<BrandItem> brands, String lastUpdateTime, HashMap<String, String> config, int minServerVersionCode) {

        if (status) {
            progressView.setVisibility(View.GONE);
            // An empty list hides the progress view but sets no adapter, so the grid stays blank.
            if (brands.size() > 0) {
                brandsVerticalAdapter = new BrandsVerticalAdapter(brands, Brands.this, lastUpdateTime);
                brandsRV.setAdapter(brandsVerticalAdapter);
            }
        } else {
            // A countServer of -1 routes to NoInternet and passes "Brands" as whichActivity. Any
            // other failure shows the error. Both paths close this screen.
            if (countServer != -1) {
                GC.makeToast(Brands.this.getApplicationContext(), error);
                Brands.this.finish();
            } else {
                Intent intent = new Intent(Brands.this, NoInternet.class);
                intent.putExtra("whichActivity", "Brands");
                Brands.this.startActivity(intent);
                Brands.this.finish();
            }
        }
    }

    public void manageClicks(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }

    }

}
