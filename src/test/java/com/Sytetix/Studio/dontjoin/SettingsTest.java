/*
 * Robolectric tests that drive the Settings activity through its own views and popups, then check
 * the latest toast, the labels and what landed in YourPreference. Each test seeds storage through
 * stored() before open() where it needs a starting PIN or tone, because the activity fills its
 * labels and popups from storage. The PIN checks share one popup opened by enterPin, so a test's
 * later entries see the checkbox state left by earlier ones.
 */
package com.Sytetix.Studio.dontjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Settings open() {
        // setup() runs the activity through creation and resume, so the labels already hold what
        // was read from storage.
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    private static YourPreference stored() {
        // A new wrapper over the same file, so it reads what Settings saved and writes what a
        // later open() will read.
        return YourPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String label(Settings settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Taps the PIN row, types the entry into the popup's field and presses Enter. */
    private static View enterPin(Settings settings, boolean tickBox, String entry) {
        // Taps the row only when no popup is open, so repeated entries within one test reuse the
        // same window and keep its checkbox state.
        if (settings.password_window == null || !settings.password_window.isShowing()) {
            settings.findViewById(R.id.pass_layout).performClick();
        }
        View popup = settings.password_window.getContentView();
        // The box is only ever ticked here, never unticked, so passing false keeps whatever state
        // the popup already has.
        if (tickBox) {
            ((CheckBox) popup.findViewById(R.id.checkBox1)).setChecked(true);
        }
        EditText field = popup.findViewById(R.id.txt_edit);
        field.setText(entry);
        // Sends a full Enter press, down then up, so the field's key handling sees the same events
        // as from a real keyboard.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return popup;
    }

    @Test
    public void openShowsStoredPinAndTone() {
        Settings settings = open();
        assertNotNull(settings.getSupportActionBar());
        // Empty storage reads as 0 for both keys, giving the no-PIN text and the first tone.
        assertEquals("PIN has not been set yet", label(settings, R.id.sugg_pass));
        assertEquals("Tone1", label(settings, R.id.sugg_tones));

        stored().saveData("password", 2580);
        stored().save_tone("tone", 6);
        settings = open();
        assertEquals("PIN is set", label(settings, R.id.sugg_pass));
        // Tone names are one-based: stored index 6 shows as Tone7.
        assertEquals("Tone7", label(settings, R.id.sugg_tones));
    }

    @Test
    public void setPinStoresFourDigitsAndRefusesShorter() {
        Settings settings = open();
        // Three digits are refused: the field is cleared, nothing is stored, and with no PIN saved
        // the remove box stays disabled.
        View popup = enterPin(settings, false, "258");
        assertEquals("PIN length should be atlest 4 digits", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) popup.findViewById(R.id.txt_edit)).getText().toString());
        assertFalse(popup.findViewById(R.id.checkBox1).isEnabled());
        assertEquals(0, stored().getData("password"));

        // "0000" parses to 0, the same value as no PIN, and 25802580258 is larger than the int
        // maximum of 2147483647, so neither can be kept as a PIN.
        for (String unstorable : new String[] {"0000", "25802580258"}) {
            enterPin(settings, false, unstorable);
            assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
            assertFalse(popup.findViewById(R.id.checkBox1).isEnabled());
            assertEquals(0, stored().getData("password"));
        }

        enterPin(settings, false, "2580");
        assertEquals("PIN code saved successfully", ShadowToast.getTextOfLatestToast());
        // A stored PIN enables the box that allows removal.
        assertTrue(popup.findViewById(R.id.checkBox1).isEnabled());
        assertEquals(2580, stored().getData("password"));
        // A fresh activity reads the non-zero 2580 and reports the PIN as set.
        assertEquals("PIN is set", label(open(), R.id.sugg_pass));
    }

    @Test
    public void removePinNeedsTheBoxAndTheRightPin() {
        stored().saveData("password", 2580);
        Settings settings = open();
        // The right PIN without the box ticked only prompts for the box and leaves the PIN in
        // place.
        enterPin(settings, false, "2580");
        assertEquals("Check The CheckBox to Remove Current Password", ShadowToast.getTextOfLatestToast());
        assertEquals(2580, stored().getData("password"));

        // With the box ticked, a wrong PIN and a number too large for an int both give the same
        // message.
        for (String wrong : new String[] {"1111", "25802580258"}) {
            enterPin(settings, true, wrong);
            assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
            assertEquals(2580, stored().getData("password"));
        }

        // A successful removal stores 0 and resets the box to unticked and disabled, as it was
        // before any PIN existed.
        CheckBox box = enterPin(settings, true, "2580").findViewById(R.id.checkBox1);
        assertEquals("PIN Removed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().getData("password"));
        assertFalse(box.isChecked());
        assertFalse(box.isEnabled());
    }

    @Test
    public void cancelAndBackClosePinPopup() {
        Settings settings = open();
        settings.findViewById(R.id.pass_layout).performClick();
        settings.password_window.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(settings.password_window.isShowing());

        settings.findViewById(R.id.pass_layout).performClick();
        assertTrue(settings.password_window.isShowing());
        // The first Back only closes the open popup; the second one finishes the activity.
        settings.onBackPressed();
        assertFalse(settings.password_window.isShowing());
        assertFalse(settings.isFinishing());

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void toneIsPreselectedAndPickIsStored() {
        stored().save_tone("tone", 4);
        Settings settings = open();
        settings.findViewById(R.id.tones_layout).performClick();
        RadioGroup group = settings.tone_window.getContentView().findViewById(R.id.radio_group);
        // Stored index 4 preselects the fifth button, a5, because button ids are one-based while
        // the stored index starts at 0.
        assertEquals(R.id.a5, group.getCheckedRadioButtonId());

        // One click stores the zero-based index 1, updates the label without reopening the
        // activity and closes the popup.
        group.findViewById(R.id.a2).performClick();
        assertEquals(1, stored().get_tone("tone"));
        assertEquals("Tone2", label(settings, R.id.sugg_tones));
        assertEquals("Tone Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.tone_window.isShowing());
        assertEquals("Tone2", label(open(), R.id.sugg_tones));
    }
}
