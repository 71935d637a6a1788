/*
 * Lists purchase histories one row each, showing the first product's thumbnail, a product title,
 * the company and the purchase date. The list passed in is kept by reference, so the adapter reads
 * whatever it holds at each call. Thumbnails load through Volley. The request for a row is
 * remembered on its image view so that a reused row can cancel it.
 */
package com.privalia.tara.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.store.model.StoreHistory;
import com.privalia.tara.util.DiskBitmapCache;
import com.privalia.tara.view.TextWrapView;

import java.util.ArrayList;

/**
 * 상품 구매내역을 출력하는 목록 Adapter이다.<br>
 *
 */

public final class StoreHistoryAdapter extends BaseAdapter
{	
	private ArrayList<StoreHistory> histories; // 구매내역
	private Context context; // Activity context
	
	private LayoutInflater inflater = null;
	private int layoutId = 0; // 구매내역 목록 레이아웃 Id
	
	private ImageLoader imageLoader;	// Volley 이미지 로더 및 캐시
	
	/**
	 * 구매내역 목록 Adapter 생성자이다.<br>
	 *
	 * @param context	상위 Activity이다.
	 * @param items			구매내역이다.
	 */
	
	public StoreHistoryAdapter(Context context, ArrayList<StoreHistory> items)
	{
		layoutId = R.layout.goodsstore_history_list_template;
		
		// A null list makes getCount return 0 and getItem return null.
		histories = items;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Volley disk 이미지 로더 및 캐시 생성
        DiskBitmapCache cache = new DiskBitmapCache(context, "store_product_image", Bitmap.CompressFormat.JPEG);
        this.imageLoader = 
        		new ImageLoader(AppContext.getVolleyRequestQueue(), cache);
	}
	
	@Override
	public int getCount()
	{
		int count = 0;
		if( histories != null )
			count = histories.size();
		
		return count;
	}
	
	@Override
	public Object getItem(int position)
	{
		Object item = null;
		if( histories != null )
			item = histories.get(position);
		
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
		HistoryViewHolder viewHolder = null;
		
		// New rows are inflated and their views looked up once. Reused rows get their holder back
		// from the tag.
		if( contentView == null )
		{
			viewHolder = new HistoryViewHolder(this);
			
			contentView = inflater.inflate(layoutId, null);

			viewHolder.image = (ImageView)contentView.findViewById(R.id.imageViewProduct);
			viewHolder.productName = (TextWrapView)contentView.findViewById(R.id.textViewProductName);
			viewHolder.companyName = (TextView)contentView.findViewById(R.id.textViewCompanyName);
			viewHolder.purchaseText = (TextView)contentView.findViewById(R.id.textViewPurchase);		
			
			contentView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (HistoryViewHolder)contentView.getTag();
		}
		
		StoreHistory history = histories.get(position);		
		// Nothing in the row is updated when the history has no cart list.
		if( histories != null && history.getCarts() != null )
		{
			// 첫 상품의 이미지와 상품 이름을 출력한다.
			if( history.getCarts().size() > 0  )
			{
				String url = history.getCarts().get(0).getProductThumbImgUrl();
				if( url != null )
				{
					// A recycled row drops the load it was still waiting on for its earlier history.
					Object pendingLoad = viewHolder.image.getTag(R.id.imageView);
					if( pendingLoad instanceof ImageLoader.ImageContainer )
						((ImageLoader.ImageContainer) pendingLoad).cancelRequest();
					// ImageLoader.get returns the container for this request. Storing it under the
					// imageView key lets the next bind of this row cancel it.
					viewHolder.image.setTag(R.id.imageView, imageLoader.get(url, 
							new HistoryImageListener(this, viewHolder)));
				}
			}
			
			// One cart shows its product name. More carts show the first name with the count of
			// the rest; for example, three carts pass the first name and 2 to the
			// goodsstore_and_others string. With no carts the name is left unchanged.
			if( history.getCarts().size() == 1 )
				viewHolder.productName.setText(history.getCarts().get(0).getProductName());
			else if( history.getCarts().size() > 1 )
			{
				String title = String.format(context.getString(R.string.goodsstore_and_others),  
						history.getCarts().get(0).getProductName(), history.getCarts().size() - 1).toString();
				viewHolder.productName.setText(title);
			}
			
			// 기업정보 및 구매일자를 출력한다.
			viewHolder.companyName.setText(String.format(context.getString(R.string.goodsstore_history_company), 
					history.getCompanyName()));
			
			// The company name and the registration date are each put into their string resources
			// as returned by the history, with no further conversion.
			viewHolder.purchaseText.setText(String.format(context.getString(R.string.goodsstore_history_payed_date), 
					history.getRegDate()));
		}
		
		return contentView;
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		// Only delegates. Rows rebuild from the same list reference, so edits to that list show
		// after this call.
		super.notifyDataSetChanged();
	}
}
