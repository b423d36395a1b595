/*
 * Shows a list of a_2 items as language rows, with the selected row highlighted and its radio icon
 * filled. onCreateViewHolder inflates a row and the holder finds its views once, and
 * onBindViewHolder fills them from the item at that position. A tap goes to handleItemClick, which
 * reports the item's b value to the IClickItemLanguage callback. It then calls setCheck, which
 * updates every item's c flag and rebinds all rows.
 */
package com.midaren.drawanimation.animationcreator.feature.languageStart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;
import com.bumptech.glide.b_2;

import i6.a_2;

import java.util.List;

public class LanguageStartAdapter extends RecyclerView.e<LanguageStartAdapter.LanguageViewHolder> {
    private List<a_2> languageModelList;
    private IClickItemLanguage iClickItemLanguage;
    private Context context;

    public LanguageStartAdapter(List<a_2> languageModelList, IClickItemLanguage iClickItemLanguage, Context context) {
        this.languageModelList = languageModelList;
        this.iClickItemLanguage = iClickItemLanguage;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing instead of failing.
        if (languageModelList != null) {
            return languageModelList.size();
        }
        return 0;
    }

    /**
     * Sets c to true on each item whose b equals languageCode and to false on all others, then
     * redraws every row. With distinct codes exactly one item is selected; a code with no match
     * clears them all. The list and each item's b must not be null.
     */
    public void setCheck(String languageCode) {
        for (a_2 i : languageModelList) {
            if (i.b.equals(languageCode)) {
                i.c = true;
            } else {
                i.c = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        a_2 language = languageModelList.get(position);
        // A null entry leaves the row's views as they were.
        if (language == null) {
            return;
        }
        holder.tvLang.setText(language.a);

        // The c flag drives both the row background here and the radio image below, so they always
        // agree.
        if (language.c) {
            holder.layoutItem.setBackground(e0.a_2.getDrawable(context, R.drawable.bg_c10_ffe771_str_2b281b));
        } else {
            holder.layoutItem.setBackground(e0.a_2.getDrawable(context, R.drawable.bg_c15_f2e5d9));
        }

        // The flag drawable is picked by the b value; for example "fr" gives ic_fr. Values other
        // than these seven make no load call.
        if (language.b.equals("en")) {
            b_2.e(context).a().w(R.drawable.ic_en).t(holder.icLang);
        } else if (language.b.equals("hi")) {
            b_2.e(context).a().w(R.drawable.ic_hi).t(holder.icLang);
        } else if (language.b.equals("es")) {
            b_2.e(context).a().w(R.drawable.ic_span).t(holder.icLang);
        } else if (language.b.equals("fr")) {
            b_2.e(context).a().w(R.drawable.ic_fr).t(holder.icLang);
        } else if (language.b.equals("de")) {
            b_2.e(context).a().w(R.drawable.ic_ger).t(holder.icLang);
        } else if (language.b.equals("in")) {
            b_2.e(context).a().w(R.drawable.ic_indo).t(holder.icLang);
        } else if (language.b.equals("pt")) {
            b_2.e(context).a().w(R.drawable.ic_port).t(holder.icLang);
        }

        // The listener is set again on each bind and captures this item, so a recycled row reports
        // the item it now shows.
        holder.layoutItem.setOnClickListener(l -> {
            handleItemClick(language, l);
        });
        if (language.c) {
            holder.rdbCheck.setImageResource(R.drawable.ic_rb_select);
        } else {
            holder.rdbCheck.setImageResource(R.drawable.ic_rb_not_select);
        }
    }

    /**
     * The callback gets the code before setCheck redraws the list.
     */
    private void handleItemClick(a_2 language, View l) {
        iClickItemLanguage.onClickItemLanguage(language.b);
        setCheck(language.b);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_start, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.a0 {
        private TextView tvLang;
        private ImageView rdbCheck;
        private ImageView icLang;
        private View divider;
        private LinearLayout layoutItem;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            icLang = itemView.findViewById(R.id.ic_lang);
            tvLang = itemView.findViewById(R.id.txtName);
            layoutItem = itemView.findViewById(R.id.layoutItemStart);
            rdbCheck = itemView.findViewById(R.id.imgCheck);
        }
    }
}
