/*
 * Feeds SelectLangActivity's ListView from a caller-supplied list of LanguageModel, one row per
 * entry with the language name shown. The list is held by reference, not copied, so count and rows
 * follow whatever the caller's list holds when the view asks.
 */
package com.quatelix.translator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatelix.translator.databinding.ItemLanguageBinding;
import com.quatelix.translator.model.LanguageModel;

import java.util.ArrayList;

/**
 * Rows of SelectLangActivity's list, one a language, showing its name.
 */
public class LanguageListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<LanguageModel> languages;

    public LanguageListAdapter(Context context, ArrayList<LanguageModel> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public LanguageModel getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id; rows carry no other stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row by binding to it, and inflates a new one only when the list has
        // none to offer; either way the text is set fresh below.
        ItemLanguageBinding binding = convertView == null
                ? ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemLanguageBinding.bind(convertView);
        binding.txtLanguage.setText(getItem(position).getLanguageName());
        return binding.getRoot();
    }
}
