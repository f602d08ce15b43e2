/*
 * Lists brands vertically, each row loading a logo from a base URL plus the brand's image name and
 * showing the brand's name. A tap on a row opens CategoryProducts with a brand_id filter map and a
 * page title built from the brand name. The holder learns which brand it shows through setPostion,
 * which onBindViewHolder calls on every bind. addItems appends more brands to the same list and
 * refreshes every row.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.CategoryProducts;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BrandItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandsVerticalAdapter extends RecyclerView.Adapter<BrandsVerticalAdapter.BrandViewHolder>  {

    private List<BrandItem> dataList = new ArrayList<>();
    Context context;
    String imageUrl;

    public BrandsVerticalAdapter(List<BrandItem> list,Context cont, String imageUrl){
        this.dataList=list;
        this.context=cont;
        this.imageUrl=imageUrl;
    }

    @Override
    public BrandsVerticalAdapter.BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vertical_brand_item, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandItem brandItem = dataList.get(position);
        // The click listener is set once in the constructor, so at click time it reads this stored
        // position to find the brand that is currently bound.
        holder.setPostion(position);
        // The base imageUrl and the image name are joined with no separator added, so the base has
        // to end where the name begins.
        String imgUrl=imageUrl+brandItem.getImageName();
        if (!imgUrl.isEmpty()) {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .into(holder.brandLogo);
        }else {
            holder.brandLogo.setImageBitmap(null);
        }
        holder.brandName.setText(brandItem.getName());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView brandLogo;
        TypefacedTextView brandName;
        private int position;

        BrandViewHolder(View itemView) {
            super(itemView);
            brandLogo = (ImageView)itemView.findViewById(R.id.brand_logo);
            brandName = (TypefacedTextView)itemView.findViewById(R.id.brand_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GC.monitorLog("Brand Clicked!!!: "+dataList.get(position).getId());
                    Intent intent = new Intent(context, CategoryProducts.class);
                    // The filter is passed as a HashMap extra under "itemSetting", with the
                    // brand's id under "brand_id".
                    HashMap<String,String>itemSetting=new HashMap<>();
                    itemSetting.put("brand_id",dataList.get(position).getId());

                    intent.putExtra("itemSetting",itemSetting);
                    intent.putExtra("pageTitle", context.getString(R.string.brand_products_list)+" "+dataList.get(position).getName());

                    context.startActivity(intent);


                }
            });
        }

        public void setPostion(int position)
        {
            this.position = position;
        }
    }

    /**
     * Appends to the list given at construction, because dataList holds that reference and not a
     * copy, then redraws every row.
     */
    public void addItems(List<BrandItem> brandItems){
        dataList.addAll(brandItems);
        notifyDataSetChanged();
    }
}
