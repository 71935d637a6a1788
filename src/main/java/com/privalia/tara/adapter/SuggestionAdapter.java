package com.privalia.tara.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalia.honeyside.R;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.SuggestionData;

import java.util.ArrayList;

/**
 * 건의 리스트 RecyclerView adapter
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlFormats {

    protected Activity activity = null;
    protected Context context = null;
    protected LayoutInflater inflater = null;
    protected OnSuggestionClickListener listener = null;
    protected int layoutResId = 0;
    protected ArrayList<SuggestionData> suggestions = null;

    /**
     * 건의 리스트 RecyclerView adapter 생성자
     *
     * @param activity    Activity
     * @param suggestions 건의 정보 ArrayList
     */
    public SuggestionAdapter(Activity activity, ArrayList<SuggestionData> suggestions) {
        this.activity = activity;
        context = this.activity.getApplicationContext();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutResId = R.layout.suggestion_list_item;

        this.suggestions = suggestions;

        int sdk = Build.VERSION.SDK_INT;
        // On every SDK above 9, this switches off StrictMode checks for the calling thread, so
        // main-thread disk and network access is not flagged. The policy is per thread and stays
        // in force after the adapter is gone.
        if (sdk > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * item 개수를 반환하는 함수
     *
     * @return item 개수
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return suggestions == null ? 0 : suggestions.size();
    }

    /**
     * item type을 구분하는 함수
     *
     * @param position 현재 index
     * @return item type
     */
    @Override
    public int getItemViewType(int position) {
        // There is one row type. onCreateViewHolder builds a row only for type 1, so both must
        // change together.
        return 1;
    }

    /**
     * csSeq에 해당하는 건의 index를 반환하는 함수
     *
     * @param csSeq 검색할 csSeq
     * @return 해당 index, 없으면 -1
     */
    public int findPosition(long csSeq) {
        // Starts at -1 and is incremented before the check, so the first element reports index 0.
        // Returns the first match only. Throws if the list is null.
        int position = -1;
        for (SuggestionData data : suggestions) {
            position++;
            if (data.getCsSeq() == csSeq) {
                return position;
            }
        }

        return -1;
    }

    /**
     * ViewHolder 생성 call-back 함수
     *
     * @param parent   parent
     * @param viewType view Type
     * @return ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any other view type returns null, which RecyclerView does not accept.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            viewHolder = new SuggestionViewHolder(v);
        }

        return viewHolder;
    }

    /**
     * Item Binding call-back 함수
     *
     * @param holder   ViewHolder
     * @param position 현재 index
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestionViewHolder) {
            SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
            if (suggestions == null) {
                return;
            }

            final SuggestionData data = suggestions.get(position);
            if (data == null || position < 0 || suggestions == null || position >= suggestions.size()) {
                return;
            }

            viewHolder.titleView.setText(data.getTitle());

            // The count is shown in brackets, for example "[3]", only when positive. GONE rather
            // than INVISIBLE hides it on recycled rows and frees its space.
            if (data.getCommentCount() > 0) {
                viewHolder.commentCountView.setVisibility(View.VISIBLE);
                viewHolder.commentCountView.setText("[" + data.getCommentCount() + "]");
            } else {
                viewHolder.commentCountView.setVisibility(View.GONE);
            }

            // The member must not be null, or binding throws.
            viewHolder.nameView.setText(data.getMember().getName());
            viewHolder.dateView.setText("| " + data.getRegDate());

            // A new listener is set on each bind so a recycled row reports its current data. A
            // listener set later is still used, because it is read at click time.
            viewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSuggestionClick(data);
                    }
                }
            });
        }
    }

    /**
     * 건의 click listener 등록 함수
     *
     * @param listener 건의 click listener
     */
    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

}
