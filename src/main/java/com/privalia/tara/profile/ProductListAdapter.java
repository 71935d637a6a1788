/*
 * Binds a list of products to list rows. getView inflates each row once, keeps its child views in
 * a ProductViewHolder stored as the view's tag, and fills the row again on every bind. Each bind
 * sizes the image and progress bar from the screen width and starts an asynchronous image load
 * with ImageLoadingListener and ImageProgressListener. It then fills in the name, prices, new
 * badge and a status line. The screen width is read once in the constructor and shared with
 * ImageSizeRunnable.
 */
package com.privalia.tara.profile;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.store.model.Product;
import com.privalia.tara.util.AppPreferences;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

final class ProductListAdapter extends BaseAdapter {

    final ProductListFragment fragment;

    private LayoutInflater inflater = null;
    private int layoutId = 0;
    ArrayList<Product> products;
    /**
     * Screen width in pixels, read once at construction; it is used as the image height and,
     * halved, as the progress bar width.
     */
    int screenWidth = 0;

    private Context context;

    /**
     * The screen size is read through the fragment's activity, so the fragment is expected to be
     * attached here. The list reference is kept, so changes to that list show after the next
     * notifyDataSetChanged.
     */
    public ProductListAdapter(ProductListFragment fragment, Context c, ArrayList products) {
        this.fragment = fragment;
        this.layoutId = R.layout.product_list_template;
        this.products = products;

        inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = c;
        Point size = AppPreferences.getScreenSize(fragment.getActivity());
        this.screenWidth = size.x;
    }

    @Override
    public int getCount() {
        return (products != null ? products.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return (products != null ? products.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are cached in a new holder. Otherwise the holder is taken back from the tag.
        if(convertView == null){
            holder = new ProductViewHolder(this);
            convertView = inflater.inflate(this.layoutId, null);

            holder.image = (ImageView)convertView.findViewById(R.id.main_image);
            holder.name = (TextView)convertView.findViewById(R.id.main_item_name);
            holder.price = (TextView)convertView.findViewById(R.id.main_item_price);
            holder.salePrice = (TextView)convertView.findViewById(R.id.main_item_sale_price);
            holder.status = (TextView)convertView.findViewById(R.id.main_item_status);
            holder.newBadge = (ImageView)convertView.findViewById(R.id.main_item_new);
            holder.progress = (ProgressBar)convertView.findViewById(R.id.loading);

            convertView.setTag(holder);
        }else{
            holder = (ProductViewHolder)convertView.getTag();
        }

        Product item = (Product)this.products.get(position);
        // A null product leaves a recycled row showing whatever it showed before.
        if(item != null) {
            holder.image.post(new ImageSizeRunnable(this, holder));

            // The progress bar is half the screen wide and centered (-1 is RelativeLayout.TRUE);
            // on a 1080 px screen it is 540 px wide.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.screenWidth/2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            holder.progress.setLayoutParams(params);

            // Loads the main image with the fragment's display options; the two listeners drive
            // this row's progress bar and the first-time fade-in.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getMainImgUrl(), holder.image, fragment.displayOptions, new ImageLoadingListener(this, holder), new ImageProgressListener(this, holder));
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.name.setText(item.getName());

            // Prices are formatted as US dollars; for example 12.5 becomes $12.50.
            NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
            // The price view shows the sale price. When that differs from the list price, the
            // salePrice view shows the list price struck through; otherwise it is hidden.
            // Visibility is set in both branches because recycled rows keep their earlier state.
            holder.price.setText(String.format(currencyFormatter.format(item.getSalePrice())));
            if(item.getSalePrice() != item.getPrice()) {
                holder.salePrice.setVisibility(View.VISIBLE);
                holder.salePrice.setText(String.format(currencyFormatter.format(item.getPrice())));
                holder.salePrice.setPaintFlags(holder.salePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.salePrice.setVisibility(View.GONE);
            }

            if(item.isNew()) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }

            // Type "A" hides the status line. Otherwise it shows out of stock, or the display
            // count through a format string when it is above zero, or else the plain sale text.
            if("A".equals(item.getType())) {
                holder.status.setVisibility(View.GONE);
            } else {
                holder.status.setVisibility(View.VISIBLE);
                if(item.isSoldOut()) {
                    holder.status.setText(context.getString(R.string.goods_out_of_stock));
                } else {
                    if(item.getDisplayCount() > 0) {
                        holder.status.setText(String.format(context.getString(R.string.goods_sold_count), item.getDisplayCount()));
                    } else {
                        holder.status.setText(context.getString(R.string.goods_sale));
                    }
                }
            }
        }
        return convertView;
    }

}
