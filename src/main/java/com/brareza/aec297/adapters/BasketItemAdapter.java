/*
 * Shows the shopping basket in a RecyclerView, one card per BasketProductItem, with count, unit,
 * variant, unit price, line total and image. A tap on a card's top panel opens that product's
 * page. The first row can also carry an HTML notice taken from the application object. Whether the
 * notice appears is decided in each holder's constructor from an app config flag, and holders are
 * created before they are bound, so the flag is set by the first bind. The notice is clamped to
 * four lines after layout, and one shared toggle expands or collapses it; removeAt drops a row and
 * rebinds the rows after it, and getSumPrices totals the line prices.
 */
package com.brareza.aec297.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BasketProductItem;

import java.util.ArrayList;

public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.MyViewHolder> {

    Context activityContext;
    private ArrayList<BasketProductItem> basketList;
    /**
     * Size captured once at construction; getItemCount reads the live list instead, so this value
     * no longer matches the list after removeAt.
     */
    int numberItems;
    String theme;

    public BasketItemAdapter(ArrayList<BasketProductItem> HorizontalList, Context context, String activityTheme)
    {
        this.activityContext = context;
        this.basketList=HorizontalList;
        numberItems=basketList.size();
        this.theme=activityTheme;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // The check ignores case: "normal" selects basket_list_item2, and every other theme value
        // selects basket_list_item.
        if(theme.equalsIgnoreCase("normal"))
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.basket_list_item2, parent, false);
        }else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.basket_list_item, parent, false);
        }


        return new MyViewHolder(itemView);
    }
    /**
     * These flags belong to the adapter, not to a row, so every holder shares them. expandable
     * lets the four-line clamp run once each time the notice is bound, and basketTextExpand is one toggle for all
     * holders.
     */
    boolean showBasketText=false;
    boolean basketTextExpand=false;
    boolean expandable=true;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        BasketProductItem basketProductItem = basketList.get(position);



        if(showBasketText){
            // Only position 0 shows the notice; other rows hide the card so a recycled holder that
            // once held position 0 does not keep showing it.
            if(position>0){
                holder.basketTextCV.setVisibility(View.GONE);
            }else{
                holder.basketTextCV.setVisibility(View.VISIBLE);
                holder.basketText.setTextViewHTML(((AppStarter)activityContext.getApplicationContext()).basketText);
                // Each bind of row 0 resets both flags, so the notice starts collapsed and the
                // layout listener below is allowed to clamp it again.
                expandable=true;
                basketTextExpand=false;


                // Line count is only known after layout, so the clamp waits for a global layout
                // pass. The listener removes itself on its first pass.
                ViewTreeObserver vto = holder.basketText.getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                               holder.basketText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                               if(expandable){
                                   expandable=false;
                                   // Example: a notice that lays out to 7 lines is cut to 4, with
                                   // the fade and continue button shown; a notice of 3 lines is
                                   // left alone and those views are not touched here.
                                   if(holder.basketText.getLineCount()>4) {
                                       holder.continueLayout.setVisibility(View.VISIBLE);
                                       holder.fadeBg.setVisibility(View.VISIBLE);
                                       holder.basketText.setMaxLines(4);
                                       holder.continueText.setText(activityContext.getString(R.string.continue_text));
                                       holder.expandText.setImageResource(R.drawable.ic_expand_arrow);
                                   }
                               }

                        }
                    });
                }
            }

        }else{
            holder.basketTextCV.setVisibility(View.GONE);
        }


       final String productId=basketProductItem.getProductId();
       final String productTitle=basketProductItem.getTitle();
       // An empty unit means a plain count, labelled with the generic count and number strings;
       // otherwise the product's own unit labels both the count and the total title, e.g. count 3
       // with unit kg shows "3 kg".
       if(basketProductItem.getProductUnit().isEmpty()){
           holder.countTitle.setText(activityContext.getString(R.string.count));
           holder.countView.setText(GC.toPersianNumber(basketProductItem.getCount())+" "+activityContext.getString(R.string.number));

           holder.sumPriceTitle.setText(activityContext.getString(R.string.full_price)+"("+
                   GC.toPersianMoney(basketProductItem.getCount())
                   +" "+activityContext.getString(R.string.number)+"):");
       }else{
           holder.countTitle.setText(activityContext.getString(R.string.howmany));
           holder.sumPriceTitle.setText(activityContext.getString(R.string.full_price)+"("+
                   GC.toPersianMoney(basketProductItem.getCount())
                   +" "+basketProductItem.getProductUnit()+"):");
           holder.countView.setText(GC.toPersianNumber(basketProductItem.getCount())+" "+basketProductItem.getProductUnit());
       }


       // The tag joins the bound position, product id and variant id with underscores, e.g.
       // "2_15_7", so a handler can tell from the button alone which row and item was tapped.
       holder.btnRemove.setTag(position+
               "_"+basketProductItem.getProductId()+
               "_"+basketProductItem.getVariantId());
       // The view id is set to the numeric product id; Integer.parseInt throws
       // NumberFormatException if that id is not a decimal integer.
       holder.btnRemove.setId(Integer.parseInt(basketProductItem.getProductId()));

        holder.titleView.setText(basketProductItem.getTitle());
       // The empty case hides the variant views; otherwise they are shown again, so a recycled
       // holder does not keep them hidden for an item that has a variant.
       if(basketProductItem.getVariantTitle().isEmpty()){
           holder.variantView.setVisibility(View.GONE);
           holder.variantTitleView.setVisibility(View.GONE);
       }else {
           holder.variantView.setVisibility(View.VISIBLE);
           holder.variantTitleView.setVisibility(View.VISIBLE);
           holder.variantView.setText(basketProductItem.getVariantTitle());
       }

        // Unit price and line total are both formatted by GC.toPersianMoney and followed by the
        // toman string.
        holder.priceView.setText(GC.toPersianMoney(basketProductItem.getPrice())+" "+activityContext.getString(R.string.toman));
        holder.sumPriceView.setText(GC.toPersianMoney(basketProductItem.getProductPrice().toString())+" "+activityContext.getString(R.string.toman));

        // An empty URL sets the placeholder directly instead of asking Glide to load anything.
        if (!basketProductItem.getImageUrl().isEmpty()) {
            Glide.with(activityContext)
                    .load(basketProductItem.getImageUrl())
                    .into(holder.imageView);
        }else
            holder.imageView.setImageResource(R.drawable.placeholder);

        // productId and productTitle are final locals captured on each bind, so the listener opens
        // the item bound at that moment and passes them to ProductPage as the "uniqueId" and
        // "productTitle" extras.
        holder.basketTopPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pageIntent = new Intent(activityContext, ProductPage.class);
                pageIntent.putExtra("uniqueId", productId);
                pageIntent.putExtra("productTitle", productTitle);
                activityContext.startActivity(pageIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return basketList.size();

    }

    /**
     * Inner rather than static, so its constructor and click listener read and write the adapter's
     * context and its shared notice flags.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TypefacedTextView titleView;
        private TypefacedTextView variantTitleView;
        private TypefacedTextView variantView;
        private TypefacedTextView countView;
        private TypefacedTextView priceView;
        private TypefacedTextView sumPriceView;
        private ImageButton btnRemove;
        RelativeLayout basketTopPanel;
        RelativeLayout basketItem;
        private TypefacedTextView countTitle;
        private TypefacedTextView sumPriceTitle;
        private TypefacedTextView basketText;
        private LinearLayout basketTextBox;
        private CardView basketTextCV;


        private RelativeLayout continueBox;
        private RelativeLayout basketTextLayout;
        private TypefacedTextView continueText;
        private LinearLayout fadeBg;
        private LinearLayout continueLayout;
        private ImageView expandText;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.thumbImage);
            titleView = (TypefacedTextView) view.findViewById(R.id.title);
            variantTitleView = (TypefacedTextView) view.findViewById(R.id.variant_title);
            variantView = (TypefacedTextView) view.findViewById(R.id.variant);
            countView = (TypefacedTextView) view.findViewById(R.id.count);
            priceView= (TypefacedTextView) view.findViewById(R.id.price);
            sumPriceView = (TypefacedTextView) view.findViewById(R.id.sum_price);
            btnRemove = (ImageButton) view.findViewById(R.id.remove);
            basketTopPanel= (RelativeLayout) view.findViewById(R.id.basket_top_panel);
            basketItem = (RelativeLayout) view.findViewById(R.id.basket_item);
            countTitle = (TypefacedTextView) view.findViewById(R.id.count_title);
            sumPriceTitle = (TypefacedTextView) view.findViewById(R.id.sum_price_title);
            basketText= (TypefacedTextView) view.findViewById(R.id.basket_text);
            basketTextBox= (LinearLayout) view.findViewById(R.id.basket_text_box);
            basketTextCV= (CardView) view.findViewById(R.id.basket_text_cv);


            continueBox= (RelativeLayout) view.findViewById(R.id.continue_box);
            basketTextLayout= (RelativeLayout) view.findViewById(R.id.basket_text_layout);
            continueText= (TypefacedTextView) view.findViewById(R.id.continue_text);
            fadeBg=(LinearLayout) view.findViewById(R.id.fade_bg);
            continueLayout=(LinearLayout) view.findViewById(R.id.continue_layout);
            expandText=(ImageView)view.findViewById(R.id.expand_text);


            // Recomputed for every holder created: true only when the show_basket_text config flag
            // is on and the application's basketText is non-null and non-empty.
            showBasketText=GC.getAppBoolConfig(activityContext,"config",
                    "show_basket_text") &&
                    ((AppStarter)activityContext.getApplicationContext()).basketText!=null
                    &&!((AppStarter)activityContext.getApplicationContext()).basketText.isEmpty();

            continueBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // Flips the adapter-wide flag. Expanding hides the fade and animates maxLines
                     // up to the current line count over 350 ms; collapsing animates back to 4,
                     // the same limit the layout listener sets.
                     basketTextExpand=!basketTextExpand;
                    if(basketTextExpand){
                        fadeBg.setVisibility(View.GONE);
                        continueText.setText(activityContext.getString(R.string.close));
                        ObjectAnimator.ofInt(basketText, "maxLines", basketText.getLineCount()).setDuration(350).start();
                        expandText.setImageResource(R.drawable.ic_collapse_arrow);
                    }else{
                        fadeBg.setVisibility(View.VISIBLE);
                        continueText.setText(activityContext.getString(R.string.continue_text));
                        ObjectAnimator.ofInt(basketText, "maxLines", 4).setDuration(350).start();
                        expandText.setImageResource(R.drawable.ic_expand_arrow);
                    }

                }
            });



        }
    }

    public void removeAt(int position) {
        // notifyItemRangeChanged rebinds the rows from this position on, so each later row gets a
        // remove tag with its shifted position. An out-of-range index throws inside the try and is
        // only logged.
        try {
            basketList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, basketList.size());
        }catch(Exception e){
           GC.monitorLog("Basket Item Remove: Catch error: "+e.toString());
        }
    }

    /**
     * Adds each item's getProductPrice into a Long that starts at 0, so an empty basket gives 0
     * and prices of 1000 and 2500 give 3500.
     */
    public Long getSumPrices(){
        Long SumPrices=(long)0;
        for(BasketProductItem basketItem: basketList){
            SumPrices=SumPrices+basketItem.getProductPrice();
        }

        return SumPrices;
    }
}
