/*
 * Lets the user type or dictate text, sends it to an HTTP translation service for the chosen
 * language pair, and shows, speaks, copies or shares the answer. The pair is held in two
 * LanguageModel fields. setSelectedLanguage copies their codes into transFrom and transTo, updates
 * the button labels and saves them to default shared preferences, which onCreate reads back.
 * SelectLangActivity results (request code 11) change one side, and speech results (code 10) fill
 * the input and start a translation. The request runs on a worker thread and posts parsing and
 * display back to the main thread.
 */
package com.quatelix.translator.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.quatelix.translator.R;
import com.quatelix.translator.databinding.ActivityTranslatorBinding;
import com.quatelix.translator.model.LanguageModel;
import com.quatelix.translator.utils.MyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class TranslatorActivity extends AppCompatActivity {

    private ActivityTranslatorBinding binding;

    ProgressDialog progressDialog;

    /**
     * Defaults that match the preference defaults read in onCreate; they are used until those
     * values are loaded.
     */
    LanguageModel startTransFrom = new LanguageModel("Deutsch", "de"), // created lang objects based in languagemodel
            endTransTo = new LanguageModel("Arabic", "ar");

    // Stored Languages
    String storedFrom = "", storedTo = "", storedLangFrom = "", storedLangTo = "";
    /**
     * Language codes placed in the request URL and the speech intent; setSelectedLanguage keeps
     * them in step with the two models.
     */
    String transFrom = "", transTo = "";
    int intentValue;

    TextToSpeech txtToSpeech;
    /**
     * Raw response body, written on the worker thread and parsed in the callback that thread posts
     * to the main thread.
     */
    private String result = "";
    /**
     * Cleaned input, read by the worker when it encodes the request.
     */
    String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTranslatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        // Must run before the speak call below, which would otherwise hit a null engine.
        initTxtToSpeech();
        txtToSpeech.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "utteranceId");


        // GET SHARED __ STORED LANGUAGES
        try {
            // Defaults give Deutsch to Arabic on first launch. Any exception here is ignored, and
            // the pair stays as the fields already held it.
            SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(this);
            storedFrom = mShared.getString("storedFrom", "de");
            storedTo = mShared.getString("storedTo", "ar");
            storedLangFrom = mShared.getString("storedLangFrom", "Deutsch");
            storedLangTo = mShared.getString("storedLangTo", "Arabic");
            startTransFrom = new LanguageModel(storedLangFrom, storedFrom);
            endTransTo = new LanguageModel(storedLangTo, storedTo);
            // Writes the loaded values straight back to preferences and fills the button labels.
            setSelectedLanguage();
        } catch (Exception e) {
        }
        // A value of 5 pre-fills the input from "text" and hides the speech controls, 1 hides the
        // speech controls, and 0 hides the translate button. Any other value leaves every control
        // visible.
        int value = getIntent().getIntExtra("which", 0);
        intentValue = value;
        // INPUT AND BUTTON HIDE
        if (value == 5) {
            String text = getIntent().getStringExtra("text");
            binding.editInput.setText(text);
            // Puts the cursor after the pre-filled text.
            binding.editInput.setSelection(text.length());
            binding.speechBtn.setVisibility(View.GONE);
            binding.speechCount.setVisibility(View.GONE);

        } else if (value == 1) {
            binding.speechBtn.setVisibility(View.GONE);
            binding.speechCount.setVisibility(View.GONE);
        } else if (value == 0) {
            binding.translateBtn.setVisibility(View.GONE);
        }

    }

    public void initTxtToSpeech() {
        txtToSpeech = new TextToSpeech(this, status -> {
        });
        // Replaced by the target language's locale each time the speak button is used.
        txtToSpeech.setLanguage(Locale.getDefault());
        txtToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId) {
            }
        });

    }

    // Activity for result code
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the speech recognizer request and 11 the language picker.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            // Recognizer results, best match first. Every match is logged, and the first one fills
            // the input.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null) {
                for (String match : matches) {
                    Log.e("AAA", match);
                }
                String textMatch = matches.get(0);
                binding.editInput.setText(textMatch);
                binding.editInput.setSelection(textMatch.length());
                // performClick runs the translate listener even when the button is hidden, as it
                // is for mode 0.
                binding.translateBtn.performClick();

            }
            return;
        } else if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // The returned "which" picks the side to replace: 0 replaces the source, and any other
            // value replaces the target.
            LanguageModel language = (LanguageModel) Objects.requireNonNull(bundle).get("lang");
            int value = data.getIntExtra("which", 0);
            if (value == 0) {
                this.startTransFrom = language;
            } else {
                this.endTransTo = language;
            }
            // Refreshes the codes, labels and saved preferences for the new pair.
            setSelectedLanguage();
        }
    }

    public void init() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        // Cancelable, so a back press hides the dialog while the request keeps running.
        progressDialog.setCancelable(true);        // translate
        binding.translateBtn.setOnClickListener(view -> translateInBackGround());
        // speak to voice
        binding.speechBtn.setOnClickListener(view -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Asks the recognizer to listen in the current source language code.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, transFrom);
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech");
            try {
                // The result arrives in onActivityResult with code 10.
                startActivityForResult(intent, 10);
            } catch (ActivityNotFoundException a) {
                Log.e("AAA", "Your device doesn't support Speech Recognition");
            }
        });
        // lang from
        binding.btnLang.setOnClickListener(view -> {
            Intent intent = new Intent(this, SelectLangActivity.class);
            // 0 marks the source side; SelectLangActivity returns it unchanged.
            intent.putExtra("which", 0);
            startActivityForResult(intent, 11);
        });
        // lang to
        binding.btnDest.setOnClickListener(view -> {
            Intent intent = new Intent(this, SelectLangActivity.class);
            // 1 marks the target side.
            intent.putExtra("which", 1);
            startActivityForResult(intent, 11);
        });
        // when switch
        binding.btnSwitch.setOnClickListener(view -> {
            // Swaps only the models; setSelectedLanguage then refreshes the codes, labels and
            // preferences from them.
            LanguageModel tmpLang = startTransFrom;    // switching "from"'s input with "to"'s input
            startTransFrom = endTransTo;
            endTransTo = tmpLang;
            setSelectedLanguage();
        });

        binding.speakBtn.setOnClickListener(view -> {
            // A tap while speech is playing is ignored rather than restarting it.
            if (!txtToSpeech.isSpeaking()) {
                int languageStatus = txtToSpeech.setLanguage(new Locale(endTransTo.getLanguageCode()));    // objects based in language model
                // The warning does not stop the attempt to speak below.
                if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    MyUtils.Toast(this, endTransTo.getLanguageName() + getString(R.string.language_not_supported));
                }
                String toSpeak = binding.txtAnswer.getText().toString();
                if (toSpeak.length() > 0) {
                    txtToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                }
            }
        });
        binding.copyBtn.setOnClickListener(view -> {
            String q = binding.txtAnswer.getText().toString();
            if (q.length() > 0) {
                MyUtils.copyClipboard(this, q);
            }
        });
        binding.shareBtn.setOnClickListener(view -> {
            String sAux = binding.txtAnswer.getText().toString();
            if (sAux.length() > 0) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, getString(R.string.share_app)));
            }
        });
        // Clears a stale answer as soon as the input changes and is not empty.
        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.txtAnswer.setText("");
                }
            }

        });
    }

    private void translateInBackGround() {

        // A fresh single-thread executor on each call; it is shut down at the end of this method
        // once the task is queued.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Lets the worker hand parsing and view updates back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // Empty input skips the request, but the answer is still cleared below.
        if (binding.editInput.getText().toString().length() > 0) {
            query = binding.editInput.getText().toString();
            // Newlines are dropped and periods become spaces: "Hi.\nBye." becomes "Hi.Bye." and
            // then "Hi Bye ".
            query = query.replace("\n", "");
            query = query.replace(".", " ");
            Log.e("AAABBB", "query  :" + query);

            progressDialog.show();

            executor.execute(() -> {
                String encodedQuery;
                try {
                    // Java requires UTF-8 support, so the fallback below is not expected to run.
                    encodedQuery = URLEncoder.encode(query, "UTF-8");
                } catch (UnsupportedEncodingException encodingException) {
                    encodingException.printStackTrace();
                    progressDialog.dismiss();
                    encodedQuery = "try Another";
                }

                // sl and tl take the current source and target codes, and q takes the encoded
                // text. The service's address is the "translateUrl" setting.
                String url = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("translateUrl", "https://translate.googleapis.com/translate_a/single")
                        + "?client=gtx&sl=" + transFrom + "&tl=" + transTo + "&dt=t&ie=UTF-8&ae=UTF-8&q=" + encodedQuery;

                Log.e("AAABBB", "translate from  :" + transFrom);
                Log.e("AAABBB", "translate to  :" + transTo);
                Log.e("AAABBB", "st  :" + encodedQuery);

                String line;
                // A failed request must not leave the previous answer to be shown again.
                result = "";
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpPost request = new HttpPost(url);
                    HttpResponse response = client.execute(request);
                    // Any other status leaves result empty. The JSON parse below then rejects it,
                    // and the user sees the failure toast.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

                        while((line = reader.readLine()) != null) {
                            // Only the last line is kept, so a body spread over several lines
                            // keeps only its final line.
                            result = line;
                            Log.e("AAABBB", "result  :" + result);
                            Log.e("AAABBB", "data  :" + line);
                        }
                    }
                    // Releases the client's connections after a response, whether or not its
                    // status was 200.
                    client.getConnectionManager().shutdown();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    // On a network failure, result stays empty and the posted callback shows the
                    // failure toast.
                    progressDialog.dismiss();
                }

                handler.post(() -> {
                    progressDialog.dismiss();

                    String answer;
                    try  {
                        answer = "";
                        // The first element must be an array of segments, each starting with its
                        // translated piece. For example, [[["Hallo","Hello"],["Welt","World"]]]
                        // yields "HalloWelt".
                        JSONArray translation = new JSONArray(result);

                        // Runs exactly once; only element 0 of the response is read.
                        for(int i = 0; i < 1; ++i) {
                            JSONArray segments = translation.getJSONArray(0);

                            for(int j = 0; j < segments.length(); ++j) {
                                JSONArray segment = segments.getJSONArray(j);
                                answer = answer + segment.get(0).toString();
                            }

                            progressDialog.dismiss();
                            // An answer of 340 or more characters also opens OutputActivity.
                            // Shorter answers stay inline, and the keyboard is hidden.
                            if (answer.length() >= 340) {
                                binding.txtAnswer.setText(answer);
                                Log.e("AAABBB", "answer  :" + answer);
                                Intent intent = new Intent(this, OutputActivity.class);
                                intent.putExtra("output", answer);
                                startActivity(intent);
                            } else {

                                binding.txtAnswer.setText(answer);
                                try {
                                    InputMethodManager mgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    Objects.requireNonNull(mgr);
                                    // A null focus view throws and is caught below.
                                    mgr.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                } catch (Exception ignored) {
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Any parse or display error ends here, including the empty result left by
                        // a failed request.
                        MyUtils.Toast(this, getString(R.string.translation_failed));
                    }
                });

            });

        }
        // Runs on the main thread before the posted callback can, so the old answer is cleared
        // before the new one arrives.
        binding.txtAnswer.setText("");
        // Queued work still runs; the thread ends when it is done.
        executor.shutdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the dialog so it is not left attached to a destroyed window.
        progressDialog.dismiss();
        // Frees the speech engine created in onCreate.
        txtToSpeech.shutdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Derives transFrom and transTo from the two models, labels the buttons with the language
     * names, and saves all four values under the keys onCreate reads back.
     */
    public void setSelectedLanguage() {
        this.transFrom = this.startTransFrom.getLanguageCode();
        // Writes the same code back, so the model is unchanged.
        this.startTransFrom.setLanguageCode(this.transFrom);
        binding.btnLang.setText(this.startTransFrom.getLanguageName());
        this.transTo = this.endTransTo.getLanguageCode();
        this.endTransTo.setLanguageCode(this.transTo);
        binding.btnDest.setText(this.endTransTo.getLanguageName());
        SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edt.putString("storedFrom", this.startTransFrom.getLanguageCode());
        edt.putString("storedTo", this.endTransTo.getLanguageCode());
        edt.putString("storedLangFrom", this.startTransFrom.getLanguageName());
        edt.putString("storedLangTo", this.endTransTo.getLanguageName());
        // apply saves in the background, so the call does not block the UI thread.
        edt.apply();
    }

    // ADMOB
    private void showAdBanner() {
        final AdRequest request = new AdRequest.Builder().build();
        binding.adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("ADMOB", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADMOB", "onAdFailedToLoad");
            }
        });
        binding.adview.loadAd(request);
    }

}
