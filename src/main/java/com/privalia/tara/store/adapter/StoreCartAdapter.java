/*
 * Shows the cart as one flat list in which each company is a header row followed by one row for
 * each of its products. The constructor flattens the companies into CartItem rows once, so later
 * changes to the passed list are not seen. getView shows the header or the product section of a
 * shared row template depending on whether the item has a cart. Product thumbnails load through
 * Volley into the row via CartImageListener.
 */
package com.privalia.tara.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.DiskBitmapCache;
import com.privalia.tara.view.TextWrapView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 장바구니 정보를 출력하는 목록 Adapter이다.<br>
 *
 */

public final class StoreCartAdapter extends BaseAdapter {
	private ArrayList<CartItem> items; // 장바구니 정보
	private Context context; // Activity context

	private LayoutInflater inflater = null;
	private int layoutId = 0; // 장바구니 목록 레이아웃 Id

	private NumberFormat numberFormat; // 상품 가격(금액) 형식
	private ImageLoader imageLoader; // Volley 이미지 로더 및 캐시

	/**
	 * 장바구니 목록 Adapter 생성자이다.<br>
	 * 
	 * @param context
	 *            상위 Activity이다.
	 * @param items
	 *            장바구니 정보이다.
	 */

	public StoreCartAdapter(Context context, ArrayList<StoreCompany> items) {
		this.context = context;
		layoutId = R.layout.goodsstore_cart_list_template;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Volley disk 이미지 로더 및 캐시 생성
		DiskBitmapCache cache = new DiskBitmapCache(context,
				"store_product_image", Bitmap.CompressFormat.JPEG,
				AppPreferences.dpToPx(context, 80),
				AppPreferences.dpToPx(context, 80));

		// The cache gets two 80dp values converted to pixels for this device. Its name matches the
		// one the other store adapters use.
		this.imageLoader = new ImageLoader(AppContext.getVolleyRequestQueue(),
				cache);

		// US currency format, so 12.5 prints as $12.50 on any device locale.
		this.numberFormat = NumberFormat.getCurrencyInstance(Locale.US);

		// 장바구니 정보를 설정한다.
		this.items = new ArrayList<CartItem>();
		// The index gives each row's place in the flat list. Company A with two carts and company
		// B with one give A=0, its carts 1 and 2, B=3 and its cart 4, so position always equals
		// list index.
		int index = 0;
		// The companies list and each company's cart list are iterated, so neither may be null.
		for (StoreCompany item : items) {
			CartItem company = new CartItem(this);
			company.company = item;
			company.position = index;
			this.items.add(company);

			for (StoreCart cart : item.getCarts()) {
				CartItem child = new CartItem(this);
				child.company = item;
				child.cart = cart;
				child.position = ++index;
				this.items.add(child);
			}
			// Steps past this company's last row so the next header gets the following index.
			index++;
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		if (items != null)
			count = items.size();

		return count;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		// The list is set by the constructor, and an out-of-range position throws from get.
		if (items != null)
			item = items.get(position);

		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		CartViewHolder viewHolder = null;

		if (contentView == null) {
			viewHolder = new CartViewHolder(this);
			contentView = inflater.inflate(layoutId, null);

			viewHolder.layoutCompany = (RelativeLayout) contentView
					.findViewById(R.id.layoutCompany);
			viewHolder.layoutProduct = (LinearLayout) contentView
					.findViewById(R.id.layoutProduct);
			viewHolder.layoutOrder = (LinearLayout) contentView
					.findViewById(R.id.layoutOrder);
			viewHolder.companyName = (TextView) contentView
					.findViewById(R.id.textViewCompanyName);
			viewHolder.companyName.setTypeface(null, Typeface.NORMAL);
			viewHolder.productName = (TextWrapView) contentView
					.findViewById(R.id.textViewProductName);
			viewHolder.productContents = (TextView) contentView
					.findViewById(R.id.textViewProductContents);
			viewHolder.productImage = (ImageView) contentView
					.findViewById(R.id.imgProduct);
			viewHolder.cartDeleteButton = (Button) contentView
					.findViewById(R.id.btnCartDelete);
			viewHolder.companyDeleteButton = (Button) contentView
					.findViewById(R.id.btnCompanyDelete);
			viewHolder.orderButton = (Button) contentView
					.findViewById(R.id.btnOrder);

			// 삭제 버튼과 주문 영역은 보이지 않도록 한다.
			viewHolder.cartDeleteButton.setVisibility(View.GONE);
			// These are hidden only here at inflation. No later code shows them, so recycled rows
			// keep them hidden.
			viewHolder.companyDeleteButton.setVisibility(View.GONE);
			viewHolder.layoutOrder.setVisibility(View.GONE);

			contentView.setTag(viewHolder);
		} else {
			viewHolder = (CartViewHolder) contentView.getTag();
		}

		CartItem item = items.get(position);
		if (item != null) {
			// A null cart marks a company header row. Each branch shows one section and hides the
			// other, because a recycled row may come from either kind.
			if (item.cart == null) {
				viewHolder.layoutCompany.setVisibility(View.VISIBLE);
				viewHolder.layoutProduct.setVisibility(View.GONE);

				viewHolder.companyName.setText(item.company.getName());

			} else {
				StoreCart cart = item.cart;

				viewHolder.layoutProduct.setVisibility(View.VISIBLE);
				viewHolder.layoutCompany.setVisibility(View.GONE);

				// 상품 이름 및 상품 이미지를 출력한다.
				viewHolder.productName.setText(cart.getProductName());
				// A load starts only when the cart has a thumbnail URL. The listener sets the
				// result on this holder's product image.
				if (item.cart.getProductThumbImgUrl() != null)
					imageLoader.get(item.cart
							.getProductThumbImgUrl(),
							new CartImageListener(this, viewHolder));

				// 장바구니 상품정보를 출력한다.
				String strText = "";
				// Options appear only when their sequence is positive, followed by the quantity
				// string and then the price. For example, no options, quantity 1 and price 3 give
				// the count text + " / $3.00".
				if (cart.getOption1Seq() > 0)
					strText += cart.getOption1Name() + " / ";

				if (cart.getOption2Seq() > 0)
					strText += cart.getOption2Name() + " / ";

				strText += String.format(
						context.getString(R.string.goods_sold_count),
						cart.getQuantity()) + " / ";

				strText += String.format(numberFormat.format(cart
						.getSaleOrderPrice()));

				viewHolder.productContents.setText(strText);
			}
		}

		return contentView;
	}
}
