/*
 * Lists the carts of one purchase history as rows, each showing the product thumbnail, the name
 * and a line of options, quantity and price. The history is held as given, and getCount, getItem
 * and getView all read its cart list directly. A null history gives an empty list. Thumbnails come
 * through a Volley ImageLoader backed by a disk cache, and DetailImageListener puts each result
 * into the row's holder.
 */
package com.privalia.tara.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.util.DiskBitmapCache;
import com.privalia.tara.view.TextWrapView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 상품 구매내역을 출력하는 목록 Adapter이다.<br>
 *
 */

public final class HistoryDetailAdapter extends BaseAdapter
{	
	private StoreHistory history; // 구매내역 상세정보
	private Context context; // Activity context
	
	private LayoutInflater inflater = null;
	private int layoutId = 0; // 구매내역 상세정보 목록 레이아웃 Id
	
	private ImageLoader imageLoader;	// Volley 이미지 로더 및 캐시
	
	private NumberFormat numberFormat; // 상품 가격(금액) 형식
	
	/**
	 * 구매내역 목록 Adapter 생성자이다.<br>
	 *
	 * @param context	상위 Activity이다.
	 * @param item			구매내역 상세정보이다.
	 */
	
	public HistoryDetailAdapter(Context context, StoreHistory item)
	{
		layoutId = R.layout.goodsstore_history_view_list_template;
		
		history = item;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Volley disk 이미지 로더 및 캐시 생성
        DiskBitmapCache cache = new DiskBitmapCache(context, "store_product_image", Bitmap.CompressFormat.JPEG);
        // Each adapter builds its own loader, but the cache name is the same one the cart and
        // history adapters use.
        this.imageLoader = 
        		new ImageLoader(AppContext.getVolleyRequestQueue(), cache);
        
        // Prices are formatted as US currency whatever the device locale; for example, 12.5
        // becomes $12.50.
        this.numberFormat = NumberFormat.getCurrencyInstance(Locale.US);	        
	}
	
	@Override
	public int getCount()
	{
		int count = 0;
		if( history != null )
			count = history.getCarts().size();
		
		return count;
	}
	
	@Override
	public Object getItem(int position)
	{
		// The position is not range-checked, so an index outside the cart list throws from the
		// list's get.
		Object item = null;
		if( history != null )
			item = history.getCarts().get(position);
		
		return item;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View contentView, ViewGroup parent)
	{
		DetailViewHolder viewHolder = null;
		
		// Only a fresh row is inflated and looked up. A recycled row brings its holder back
		// through getTag.
		if( contentView == null )
		{
			viewHolder = new DetailViewHolder(this);
			
			contentView = inflater.inflate(layoutId, null);

			viewHolder.layout = (RelativeLayout)contentView.findViewById(R.id.layoutProduct);
			viewHolder.image = (ImageView)contentView.findViewById(R.id.imageViewProduct);
			viewHolder.productName = (TextWrapView)contentView.findViewById(R.id.textViewProductName);
			viewHolder.productContents = (TextView)contentView.findViewById(R.id.textViewProductContents);
			viewHolder.divider = (View)contentView.findViewById(R.id.viewDivider);
			
			contentView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (DetailViewHolder)contentView.getTag();
		}
		
		if( history != null && history.getCarts() != null )
		{
			StoreCart cart = history.getCarts().get(position);
			
			// 상품이미지 및 상품이름을 출력한다.
			String url = cart.getProductThumbImgUrl();
			// Clearing first keeps a recycled row from showing the previous product's image while
			// the new one loads, or when this cart has no URL.
			viewHolder.image.setImageDrawable(null);
			if( url != null )
				imageLoader.get(url, 
						new DetailImageListener(this, viewHolder));
			
			viewHolder.productName.setText(cart.getProductName());
			
			// 주문정보를 출력한다.
			String strText = "";
			// An option is added only when its sequence is positive. For example, option1 "Red"
			// with seq 3, option2 with seq 0, quantity 2 and price 12.5 give "Red / " + the count
			// string + " / $12.50".
			if( cart.getOption1Seq() > 0 )
				strText += cart.getOption1Name() + " / ";
			
			if( cart.getOption2Seq() > 0 )
				strText += cart.getOption2Name() + " / ";
			
			strText += String.format(context.getString(R.string.goods_sold_count), cart.getQuantity()) + " / ";
			
			strText += String.format(numberFormat.format(cart.getSaleOrderPrice()));
			
			viewHolder.productContents.setText(strText);
			
			// 마지막 항목은 구분선이 표시되지 않도록 한다.
			if( position == history.getCarts().size() - 1 )
				viewHolder.divider.setVisibility(View.GONE);
			else
				viewHolder.divider.setVisibility(View.VISIBLE);
		}
		
		return contentView;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		// Only delegates to the base class, so the list redraws from the same history object.
		super.notifyDataSetChanged();
	}
}
