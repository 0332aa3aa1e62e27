/*
 * Robolectric tests of TranslatorActivity against a local HTTP translation service started once
 * per class on a free port. open stores the service URL and, if asked, an English to Spanish pair
 * in default shared preferences, then reaches the translator through a home entry. translate and
 * answer type text, press translate and wait until the progress dialog closes before reading the
 * answer. The tests cover text and voice input, long answers opening OutputActivity, speak, copy
 * and share, unsupported pairs, and picking, swapping and keeping languages.
 */
package com.quatelix.translator.ui.activity;

import static com.quatelix.translator.ui.activity.MainActivityTest.click;
import static com.quatelix.translator.ui.activity.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelix.translator.App;
import com.quatelix.translator.R;
import com.quatelix.translator.model.LanguageModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorActivityTest {

    private static HttpServer service;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system choose a free port, read back later by open.
        service = TranslationServer.start(0);
    }

    @AfterClass
    public static void stopService() {
        // Zero seconds of delay: the server stops at once after the last test.
        service.stop(0);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the translator from a home entry, its service pointed at the stand-in; English to Spanish if asked. */
    static TranslatorActivity open(int entry, boolean englishToSpanish) throws Exception {
        // Points the activity at the local server; the path matches what that server serves.
        SharedPreferences.Editor edit = prefs().edit()
                .putString("translateUrl", "http://127.0.0.1:" + service.getAddress().getPort() + "/translate_a/single");
        if (englishToSpanish) {
            edit.putString("storedFrom", "en").putString("storedLangFrom", "English")
                    .putString("storedTo", "es").putString("storedLangTo", "Spanish");
        }
        // commit writes synchronously, so the activity created below reads these values.
        edit.commit();
        Intent intent = click(launch(), entry);
        return Robolectric.buildActivity(TranslatorActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits while the request is in flight, then returns the answer shown. */
    static String answer(Activity activity) throws InterruptedException {
        // Requires that a request showed a dialog; with none shown, wait is null and isShowing
        // throws.
        Dialog wait = ShadowDialog.getLatestDialog();
        // Polls up to 600 times at 50 ms, about 30 seconds, draining the main looper so the posted
        // answer is applied.
        for (int i = 0; i < 600 && wait.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(activity, R.id.txtAnswer);
    }

    static String translate(Activity activity, String input) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editInput)).setText(input);
        // Cleared so a later check sees only activities started by this translation.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.translateBtn).performClick();
        return answer(activity);
    }

    @Test
    public void typedEnglishComesBackSpanishAndEmptyInputSendsNothing() throws Exception {
        TranslatorActivity translator = open(R.id.layTextTrans, true);
        assertEquals(View.GONE, translator.findViewById(R.id.speechBtn).getVisibility());
        // Empty input sends no request, so no dialog is shown.
        click(translator, R.id.translateBtn);
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals("Hola Mundo", translate(translator, "Hello world"));
        // A short answer stays on this screen rather than opening the output screen.
        assertNull(shadowOf(translator).getNextStartedActivity());
    }

    @Test
    public void spokenTextFillsTheInputAndIsTranslated() throws Exception {
        TranslatorActivity translator = open(R.id.layVoiceTranslator, true);
        assertEquals(View.GONE, translator.findViewById(R.id.translateBtn).getVisibility());
        translator.findViewById(R.id.speechBtn).performClick();
        ShadowActivity.IntentForResult speech = shadowOf(translator).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // Speech is requested with code 10 in the source language stored as storedFrom.
        assertEquals(10, speech.requestCode);
        assertEquals("en", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Hello world", "Yellow word")));
        shadowOf(translator).receiveResult(speech.intent, Activity.RESULT_OK, heard);
        // Only the first recognized result fills the input, and translation then runs without
        // pressing translate.
        assertEquals("Hello world", text(translator, R.id.editInput));
        assertEquals("Hola Mundo", answer(translator));
    }

    @Test
    public void longAnswerOpensOutputWithCopyShareAndBack() throws Exception {
        TranslatorActivity translator = open(R.id.layTextTrans, true);
        // "Hello world " is 12 characters, so 40 copies give 480 characters of input.
        String answer = translate(translator, "Hello world ".repeat(40));
        assertTrue(answer.length() >= 340);
        Intent output = shadowOf(translator).getNextStartedActivity();
        assertEquals(OutputActivity.class.getName(), output.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(OutputActivity.class, output).setup().get();
        assertEquals(answer, text(screen, R.id.txtOutput));
        click(screen, R.id.copyBtn);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent share = click(screen, R.id.shareBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(answer, share.getStringExtra(Intent.EXTRA_TEXT));
        int counter = App.getInstance().getAdsClickCounter();
        click(screen, R.id.backImg);
        assertTrue(screen.isFinishing());
        // Back from the output screen adds 3 to the shared counter.
        assertEquals(counter + 3, App.getInstance().getAdsClickCounter());
        // past the threshold, the back image resets the counter as the back key does
        App.getInstance().setAdsClickCounter(12);
        // A fresh output screen from the same intent is used, since the first one is already
        // finishing.
        click(Robolectric.buildActivity(OutputActivity.class, output).setup().get(), R.id.backImg);
        assertEquals(0, App.getInstance().getAdsClickCounter());
    }

    @Test
    public void answerIsSpokenCopiedAndSharedButNeverWhenEmpty() throws Exception {
        TranslatorActivity translator = open(R.id.layTextTrans, true);
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        // txtToSpeech is read directly to compare what was last spoken before and after.
        String spoken = shadowOf(translator.txtToSpeech).getLastSpokenText();
        click(translator, R.id.speakBtn);
        click(translator, R.id.copyBtn);
        assertNull(click(translator, R.id.shareBtn));
        assertEquals(spoken, shadowOf(translator.txtToSpeech).getLastSpokenText());
        // Before any answer exists, speak, copy and share do nothing.
        assertFalse(clipboard.hasPrimaryClip());

        String answer = translate(translator, "Hello world");
        click(translator, R.id.speakBtn);
        assertEquals(answer, shadowOf(translator.txtToSpeech).getLastSpokenText());
        // Speech uses the target language of the pair.
        assertEquals(new Locale("es"), shadowOf(translator.txtToSpeech).getCurrentLanguage());
        click(translator, R.id.copyBtn);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent share = click(translator, R.id.shareBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(answer, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pairThatTheServiceLacksShowsNoAnswerNotTheLastOne() throws Exception {
        TranslatorActivity translator = open(R.id.layTextTrans, true);
        assertEquals("Hola Mundo", translate(translator, "Hello world"));
        // Delivers a language-pick result directly with request code 11, putting Arabic into the
        // pair, which the local service does not translate.
        translator.onActivityResult(11, Activity.RESULT_OK, new Intent()
                .putExtra("lang", new LanguageModel("Arabic", "ar")).putExtra("which", 1));
        // The answer must be empty, not the earlier "Hola Mundo".
        assertEquals("", translate(translator, "Hello world"));
    }

    @Test
    public void chosenLanguagesComeBackAreSwappedAndRestored() throws Exception {
        TranslatorActivity translator = open(R.id.layTextTrans, false);
        assertEquals("Deutsch", text(translator, R.id.btnLang));
        assertEquals("Arabic", text(translator, R.id.btnDest));
        translator.findViewById(R.id.btnDest).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(translator).getNextStartedActivityForResult();
        // Picking a language uses request code 11.
        assertEquals(11, pick.requestCode);

        Activity select = Robolectric.buildActivity(SelectLangActivity.class, pick.intent).setup().get();
        ListView list = select.findViewById(R.id.selectLangList);
        String[] names = select.getResources().getStringArray(R.array.languages_name);
        // One row per name in R.array.languages_name.
        assertEquals(names.length, list.getAdapter().getCount());
        int spanish = Arrays.asList(names).indexOf("Spanish");
        // A null convertView makes the adapter inflate a new row.
        View row = list.getAdapter().getView(spanish, null, list);
        assertEquals("Spanish", ((TextView) row.findViewById(R.id.txtLanguage)).getText().toString());
        list.performItemClick(row, spanish, spanish);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(translator).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Spanish", text(translator, R.id.btnDest));
        // The choice is persisted, not only shown.
        assertEquals("es", prefs().getString("storedTo", null));

        click(translator, R.id.btnSwitch);
        assertEquals("Spanish", text(translator, R.id.btnLang));
        assertEquals("Deutsch", text(translator, R.id.btnDest));
        // A new translator reads the swapped pair back from preferences.
        TranslatorActivity again = open(R.id.layTextTrans, false);
        assertEquals("Spanish", text(again, R.id.btnLang));
        assertEquals("Deutsch", text(again, R.id.btnDest));
    }
}
