/*
 * Tests the settings screen in Robolectric: the slider dialogs, what they save, and how the
 * day-cycle list enables the time-of-day list. Each test opens SettingsActivity fresh, takes
 * SettingsFragment from the content view, and clears the settings-changed flag, so only the test's
 * own actions can raise it. Slider tests open a SeekBarPreference's dialog, find its SeekBar by
 * walking the dialog's views, and read the percentage label beside it.
 */
package com.galvonor.digginxmas2.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvonor.digginxmas2.DigginXmas2WallpaperService;
import com.galvonor.digginxmas2.PreferenceNameProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private SettingsFragment fragment;

    @Before
    public void openScreen() {
        // setup runs the whole start-up, create through resume, so the fragment is attached before
        // it is looked up.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Opening the screen the first time stores the list defaults; start from a clean flag.
        DigginXmas2WallpaperService.setSettingsChanged(false);
    }

    private AlertDialog openSlider(String key) {
        SeekBarPreference slider = (SeekBarPreference) fragment.findPreference(key);
        // showDialog(null) opens the dialog as a tap would; idling the main looper runs posted
        // work so getDialog returns a built, showing dialog.
        slider.showDialog(null);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) slider.getDialog();
    }

    /**
     * The tests rely on the label being the second child of the bar's own LinearLayout.
     */
    private static LinearLayout layoutOf(SeekBar bar) {
        return (LinearLayout) bar.getParent();
    }

    private static SeekBar barOf(AlertDialog dialog) {
        return (SeekBar) findBar(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first, returning the first SeekBar met or null when the tree holds none.
     */
    private static android.view.View findBar(android.view.View view) {
        if (view instanceof SeekBar) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findBar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean settingsChanged() {
        // Read by reflection straight from the static field, so the value is exactly what the
        // listeners set.
        return ReflectionHelpers.getStaticField(DigginXmas2WallpaperService.class, "settingsChanged");
    }

    @Test
    public void movingASliderAndPressingOkSavesItForTheWallpaper() {
        AlertDialog dialog = openSlider("snow_amount");
        SeekBar bar = barOf(dialog);
        assertEquals(20, bar.getMax());
        // 5 of a maximum of 20 is the stored snow_amount default the dialog opens with.
        assertEquals(5, bar.getProgress());

        bar.setProgress(10);
        TextView label = (TextView) layoutOf(bar).getChildAt(1);
        // The label shows progress over maximum as a percentage: 10 of 20 gives 50%.
        assertEquals("50%", label.getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Context context = RuntimeEnvironment.getApplication();
        String name = new PreferenceNameProvider(context).getPreferencesName();
        // OK writes the raw progress, 10 and not 50, into the named preferences file, with -1 only
        // if it is absent.
        assertEquals(10, context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt("snow_amount", -1));
        assertFalse(dialog.isShowing());
        assertTrue(settingsChanged());
    }

    @Test
    public void aCancelledSliderSavesNothing() {
        AlertDialog dialog = openSlider("brightness");
        SeekBar bar = barOf(dialog);
        // Brightness opens at 15 of 20; after moving to 4 the label reads 4 / 20 = 20%.
        assertEquals(15, bar.getProgress());
        bar.setProgress(4);
        assertEquals("20%", ((TextView) layoutOf(bar).getChildAt(1)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Cancel leaves the key unwritten in the default preferences and leaves the flag down,
        // though the bar had moved.
        assertFalse(prefs.contains("brightness"));
        assertFalse(settingsChanged());
    }

    @Test
    public void theTimeOfDayListIsEnabledOnlyWhileTheDayCycleIsOff() {
        ListPreference cycle = (ListPreference) fragment.findPreference("day_cycle");
        ListPreference lock = (ListPreference) fragment.findPreference("day_cycle_lock");
        // With the day cycle in its default state the lock list starts disabled and shows the
        // placeholder summary in place of an entry.
        assertFalse(lock.isEnabled());
        assertEquals("Used when day cycle is disabled", lock.getSummary().toString());

        // Choosing "0" enables the lock list, whose summary switches to the entry of its current
        // value, "Noon".
        assertTrue(cycle.getOnPreferenceChangeListener().onPreferenceChange(cycle, "0"));
        assertTrue(lock.isEnabled());
        assertEquals("Noon", lock.getSummary().toString());

        // Picking a time of day stores it by hand and keeps the list enabled with the new entry.
        assertFalse(lock.getOnPreferenceChangeListener().onPreferenceChange(lock, "0.25"));
        // The lock listener returns false, so the framework stores nothing; the value read back is
        // the one the listener saved itself, and the summary follows it.
        assertEquals("0.25", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("day_cycle_lock", null));
        assertEquals("Morning", lock.getSummary().toString());

        // Choosing "2" turns the lock list off again and brings back the placeholder summary.
        assertTrue(cycle.getOnPreferenceChangeListener().onPreferenceChange(cycle, "2"));
        assertFalse(lock.isEnabled());
        assertEquals("Used when day cycle is disabled", lock.getSummary().toString());
    }
}
