/*
 * Lists every language from MainActivity.getAllLang and returns the tapped one to its caller. The
 * result carries the chosen LanguageModel under "lang" and echoes back the "which" value it was
 * started with, so the caller knows whether the source or the target was picked.
 */
package com.quatelix.translator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatelix.translator.databinding.ActivityLangSelectedBinding;
import com.quatelix.translator.model.LanguageModel;
import com.quatelix.translator.ui.adapter.LanguageListAdapter;

import java.util.ArrayList;

public class SelectLangActivity extends AppCompatActivity {

    ArrayList<LanguageModel> allLanguages;
    Context mContext = this;

    LanguageListAdapter languageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLangSelectedBinding binding = ActivityLangSelectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        allLanguages = MainActivity.getAllLang();

        languageAdapter = new LanguageListAdapter(mContext, allLanguages);

        binding.selectLangList.setAdapter(languageAdapter);

        // position indexes allLanguages directly, the same list the adapter shows.
        binding.selectLangList.setOnItemClickListener((adapterView, view, position, l) -> {
            Intent returnIntent = new Intent(mContext, TranslatorActivity.class);
            returnIntent.putExtra("lang", allLanguages.get(position));
            // Defaults to 0, which the caller treats as the source side.
            returnIntent.putExtra("which", getIntent().getIntExtra("which", 0));
            // The caller checks RESULT_OK before reading the extras.
            setResult(RESULT_OK, returnIntent);
            finish();
        });

        // Leaving this way sets no result, so the caller gets RESULT_CANCELED and keeps its
        // languages.
        binding.backBtn.setOnClickListener(view -> onBackPressed());

    }
}
