/*
 * Lists candy purchase records by inflating candystore_purchase_template rows and reusing them
 * through ItemHolder tags. Each row shows the registration date and either the monthly icon and
 * label for type NOLIMIT30 or a candy count with an optional bonus. Each row also gets a
 * background chosen by its position, so the first, middle and last rows look different.
 */
package com.privalia.tara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.CandyHistoryData;

import java.util.ArrayList;

/**
 * 캔디 충전 및 결제 내역 아답터 클래스
 * 
 */
public final class CandyHistoryAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    private int layoutRes = 0;
    private ArrayList<CandyHistoryData> items;
    /**
     * Holds the row currently being bound; getView overwrites it on each call, so it is only
     * meaningful within that call.
     */
    private ItemHolder holder;

    /**
     * 생성자
     * 
     * @param context
     *            현재 컨텍스트
     * @param items
     *            아이템 정보
     */
    public CandyHistoryAdapter(Context context, ArrayList<CandyHistoryData> items) {
        this.context = context;
        this.layoutRes = R.layout.candystore_purchase_template;
        this.items = items;
        // The inflater is fetched once here and reused for every new row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * get View Count
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing.
        return items != null ? items.size() : 0;
    }

    /**
     * Get Item
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int paramInt) {
        return items != null ? items.get(paramInt) : null;
    }

    /**
     * get Item Id
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int paramInt) {
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return paramInt;
    }

    /**
     * get view
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(int index, View view, ViewGroup viewgroup) {
        // 여기서 각 화면에 필요한 뷰에 정보를 로딩한다
        if (view == null) {
            // The views of a new row are looked up once and stored as the view's tag, so recycled
            // rows skip findViewById.
            this.holder = new ItemHolder(this, (byte) 0);
            view = this.inflater.inflate(this.layoutRes, null);
            this.holder.root = ((RelativeLayout) view.findViewById(R.id.layout_candy_history));
            this.holder.firstText = ((TextView) view.findViewById(R.id.txt_candy_item_name));
            this.holder.secondText = ((TextView) view.findViewById(R.id.txt_candy_item_date));
            this.holder.imageView = ((ImageView) view.findViewById(R.id.img_candy_purchase));

            view.setTag(this.holder);
        } else {
            this.holder = ((ItemHolder) view.getTag());
            // A recycled row may come from the first position and carry a dp_10 top margin, so its
            // params are reset to a dp_66 height with no margin before it is rebound.
            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1,
                    (int) this.context.getResources().getDimension(R.dimen.dp_66));
            this.holder.root.setLayoutParams(localLayoutParams);
        }

        CandyHistoryData localCandyHistoryData = this.items.get(index);
        // A null entry skips binding, so a recycled row keeps whatever it showed before.
        if (localCandyHistoryData != null) {
            this.holder.secondText.setText(localCandyHistoryData.getRegDate());
            String candyCount = Integer.toString(localCandyHistoryData.getAmount());
            String bonusCount = Integer.toString(localCandyHistoryData.getExtraAmount());

            // The type is matched ignoring case, so nolimit30 also gets the monthly icon and
            // label, which show no amount.
            if (localCandyHistoryData.getType().equalsIgnoreCase("NOLIMIT30")) {
                this.holder.imageView.setImageResource(R.drawable.icon_store_candy_monthly);
                this.holder.firstText.setText(R.string.candyshop_history_monthly);
            } else {
                this.holder.imageView.setImageResource(R.drawable.icon_store_candy);

                // For example, amount 10 with extra 2 reads "10(+2)" followed by the
                // candyshop_buy_candy text, while extra 0 reads "10" followed by that text.
                if (localCandyHistoryData.getExtraAmount() > 0) {
                    this.holder.firstText.setText(candyCount + "(+" + bonusCount + ")" + this.context.getResources().getString(R.string.candyshop_buy_candy));
                } else {
                    this.holder.firstText.setText(candyCount + this.context.getResources().getString(R.string.candyshop_buy_candy));
                }
            }

            int viewCount = getCount();
            // Backgrounds by position: a lone row uses bg_store_picker; otherwise index 0 is top,
            // the last index is bottom and the rest are middle, so 3 rows read top, middle,
            // bottom.
            if (viewCount == 1) {
                this.holder.root.setBackgroundResource(R.drawable.bg_store_picker);
                RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1,
                        (int) this.context.getResources().getDimension(R.dimen.dp_66));
                localLayoutParams.setMargins(0, (int) this.context.getResources().getDimension(R.dimen.dp_10), 0, 0);

                this.holder.root.setLayoutParams(localLayoutParams);
            } else if (index == 0) {
                this.holder.root.setBackgroundResource(R.drawable.list_bg_top_selector);
                RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1,
                        (int) this.context.getResources().getDimension(R.dimen.dp_66));
                localLayoutParams.setMargins(0, (int) this.context.getResources().getDimension(R.dimen.dp_10), 0, 0);

                this.holder.root.setLayoutParams(localLayoutParams);
            } else if (index == viewCount - 1) {
                this.holder.root.setBackgroundResource(R.drawable.list_bg_bottom_selector);
            } else {
                this.holder.root.setBackgroundResource(R.drawable.list_bg_middle_selector);
            }
        }

        return view;
    }
}
