/*
 * Flattens a list of companies and their carts into ListView rows. Each company yields a header
 * row followed by one row per cart, and the last cart row of a company also shows the company's
 * order total and order button. Rows are built in the constructor and rebuilt in
 * notifyDataSetChanged from the same companies list, so a caller must change that list and then
 * call notifyDataSetChanged for the change to show. getView binds one shared layout, switching
 * between its company and product sections, and wires the buttons to listeners that read the row
 * item back from the button tag.
 */
package com.privalia.tara.store.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.util.DiskBitmapCache;
import com.privalia.tara.view.CircleImageView;
import com.privalia.tara.view.TextWrapView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

final class CartListAdapter extends BaseAdapter {
	final StoreCartActivity activity;
	/**
	 * Held by reference, not copied, so removals made through the activity are picked up by the
	 * next notifyDataSetChanged.
	 */
	private ArrayList<StoreCompany> companies;
	private LayoutInflater inflater = null;
	private com.android.volley.toolbox.ImageLoader imageLoader;
	private int layoutResId = 0;
	private NumberFormat priceFormat;
	private ArrayList<CartListItem> rows;

	public CartListAdapter(StoreCartActivity activity, ArrayList companies) {
		super();
		this.activity = activity;
		this.layoutResId = R.layout.goodsstore_cart_list_template;
		this.companies = companies;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Thumbnails go through a Volley ImageLoader backed by an on-disk JPEG cache named
		// store_cart_image.
		DiskBitmapCache diskBitmapCache = new DiskBitmapCache(activity.getApplicationContext(), "store_cart_image", Bitmap.CompressFormat.JPEG);
		this.imageLoader = new com.android.volley.toolbox.ImageLoader(AppContext.getVolleyRequestQueue(), diskBitmapCache);
		// Prices are always formatted as US currency, whatever the device locale. For example,
		// 12.5 becomes $12.50.
		this.priceFormat = NumberFormat.getCurrencyInstance(Locale.US);
		this.rows = new ArrayList<CartListItem>();
		// Example: company A with two carts and company B with one give rows A(0), A-cart1(1),
		// A-cart2(2, last), B(3), B-cart1(4, last). A company with no carts gets only a header
		// row, and because no cart row is marked last, it gets no order footer.
		int position = 0;
		Iterator companyIterator = companies.iterator();
		while (companyIterator.hasNext()) {
			StoreCompany company = (StoreCompany) companyIterator.next();
			CartListItem companyItem = new CartListItem(this, (byte) 0);
			companyItem.company = company;
			companyItem.position = position;
			companyItem.lastInCompany = false;
			this.rows.add(companyItem);
			Iterator<StoreCart> cartIterator = company.getCarts().iterator();
			position++;
			while (cartIterator.hasNext()) {
				StoreCart cart = cartIterator.next();
				CartListItem cartItem = new CartListItem(this, (byte) 0);
				cartItem.company = company;
				cartItem.cart = cart;
				int nextPosition = position + 1;
				cartItem.position = position;
				companyItem.lastInCompany = false;
				this.rows.add(cartItem);
				// Flags the cart that sits at the end of its company's list, so getView shows the
				// order footer under that row.
				if (company.getCarts().indexOf(cart) == company.getCarts().size() - 1) {
					cartItem.lastInCompany = true;
				}
				position = nextPosition;
			}
		}
	}

	@Override
	public final int getCount() {
		return this.rows != null ? this.rows.size() : 0;
	}

	@Override
	public final Object getItem(int i) {
		return this.rows != null ? this.rows.get(i) : null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		CartViewHolder holder;
		// Recycled rows reuse the holder stored as the view's tag. Only new views are inflated and
		// have their children looked up.
		if (view == null) {
			holder = new CartViewHolder(this, (byte) 0);
			view = this.inflater.inflate(this.layoutResId, viewGroup, false);
			holder.companyLayout = (RelativeLayout) view.findViewById(R.id.layoutCompany);
			holder.productLayout = (LinearLayout) view.findViewById(R.id.layoutProduct);
			holder.orderLayout = (LinearLayout) view.findViewById(R.id.layoutOrder);
			holder.companyNameText = (TextView) view.findViewById(R.id.textViewCompanyName);
			holder.productNameText = (TextWrapView) view.findViewById(R.id.textViewProductName);
			holder.productContentsText = (TextView) view.findViewById(R.id.textViewProductContents);
			holder.cartDeleteButton = (Button) view.findViewById(R.id.btnCartDelete);
			holder.companyDeleteButton = (Button) view.findViewById(R.id.btnCompanyDelete);
			holder.orderButton = (Button) view.findViewById(R.id.btnOrder);
			holder.orderPriceText = (TextView) view.findViewById(R.id.textViewOrderPrice);
			holder.productImage = (CircleImageView) view.findViewById(R.id.imgProduct);
			holder.companyTextLayout = (LinearLayout) view.findViewById(R.id.layoutCompanyText);
			holder.productTextLayout = (LinearLayout) view.findViewById(R.id.layoutProductText);
			view.setTag(holder);
		} else {
			holder = (CartViewHolder) view.getTag();
		}
		CartListItem item = this.rows.get(i);
		if (item == null) {
			return null;
		}
		// A null cart marks a company header row. The product section is hidden, and the delete
		// button's padding is fixed up after layout.
		if (item.cart == null) {
			holder.companyLayout.setVisibility(View.VISIBLE);
			holder.productLayout.setVisibility(View.GONE);
			holder.companyNameText.setText(item.company.getName());
			// Posted rather than run now, because measured heights are only valid once the row has
			// been laid out.
			holder.companyTextLayout.post(new CompanyPaddingRunnable(this, holder));
		} else {
			StoreCart cart = item.cart;
			holder.productLayout.setVisibility(View.VISIBLE);
			holder.companyLayout.setVisibility(View.GONE);
			holder.productTextLayout.post(new ProductPaddingRunnable(this, holder));
			// The image is requested only when the cart has a thumbnail URL. The callback sets it
			// on this holder's image view.
			if (item.cart.getProductThumbImgUrl() != null) {
				this.imageLoader.get(item.cart.getProductThumbImgUrl(), new ProductImageCallback(this, holder));
			}
			holder.productNameText.setText(cart.getProductName());
			// Builds a line such as "Red / L / <count text> / $12.50". Each option with a positive
			// sequence adds its name and a separator. Next comes goods_sold_count formatted with
			// the quantity, then the sale price.
			String options = "";
			if (cart.getOption1Seq() > 0) {
				options = cart.getOption1Name() + " / ";
			}
			if (cart.getOption2Seq() > 0) {
				options = options + cart.getOption2Name() + " / ";
			}
			String withQuantity = options + String.format(this.activity.getString(R.string.goods_sold_count),
					Integer.valueOf(cart.getQuantity())) + " / ";
			String withPrice = withQuantity + String.format(this.priceFormat.format(cart.getSaleOrderPrice()));
			holder.productContentsText.setText(withPrice);
		}
		// The footer with the company's total order price appears only on the row flagged last in
		// its company.
		if (item.lastInCompany) {
			holder.orderLayout.setVisibility(View.VISIBLE);
			holder.orderPriceText.setText(String.format(this.priceFormat.format(item.company.getTotalOrderPrice())));
		} else {
			holder.orderLayout.setVisibility(View.GONE);
		}
		// Each button carries the row item as its tag, so the listener classes can tell which cart
		// or company was tapped. The listeners are created anew on every bind.
		holder.cartDeleteButton.setTag(item);
		holder.companyDeleteButton.setTag(item);
		holder.orderButton.setTag(item);
		holder.cartDeleteButton.setOnClickListener(new CartDeleteClickListener(this));
		holder.companyDeleteButton.setOnClickListener(new CompanyDeleteClickListener(this));
		holder.orderButton.setOnClickListener(new CompanyOrderClickListener(this));
		return view;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Rebuilds rows exactly as the constructor does, then lets BaseAdapter notify observers so
		// the ListView redraws.
		this.rows = new ArrayList<CartListItem>();
		int position = 0;
		Iterator companyIterator = this.companies.iterator();
		while (companyIterator.hasNext()) {
			StoreCompany company = (StoreCompany) companyIterator.next();
			CartListItem companyItem = new CartListItem(this, (byte) 0);
			companyItem.company = company;
			int cartPosition = position + 1;
			companyItem.position = position;
			companyItem.lastInCompany = false;
			this.rows.add(companyItem);
			Iterator<StoreCart> cartIterator = company.getCarts().iterator();
			while (cartIterator.hasNext()) {
				StoreCart cart = cartIterator.next();
				CartListItem cartItem = new CartListItem(this, (byte) 0);
				cartItem.company = company;
				cartItem.cart = cart;
				int nextPosition = cartPosition + 1;
				cartItem.position = cartPosition;
				companyItem.lastInCompany = false;
				this.rows.add(cartItem);
				if (company.getCarts().indexOf(cart) == company.getCarts().size() - 1) {
					cartItem.lastInCompany = true;
				}
				cartPosition = nextPosition;
			}
			position = cartPosition;
		}
		super.notifyDataSetChanged();
	}
}
