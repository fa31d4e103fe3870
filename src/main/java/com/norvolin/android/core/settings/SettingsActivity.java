/*
 * Hosts settings screens from a header list, showing two panes only on extra-large screens, and
 * contains the connection settings fragment that serves as ConnectionPreferencesPresenter's view.
 * The activity's onCreate records the default preferences file name in a static field, which the
 * fragment passes to the presenter. Each time the fragment is created it builds a new model and
 * presenter. Each time it pauses, it hands the current username, password and base URL to the
 * presenter.
 */
package com.norvolin.android.core.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.norvolin.android.core.R;
import com.norvolin.android.core.activities.AppCompatPreferenceActivity;
import com.norvolin.android.core.helpers.settings.SettingsHelperFactory;
import com.norvolin.android.core.utils.StringCipher;

import java.util.List;

/**
 * A {@link PreferenceActivity} that presents a set of application settings. On
 * extra-large screens, settings are shown in multiple panes with category
 * headers.
 */
public class SettingsActivity extends AppCompatPreferenceActivity {
    /**
     * Set in onCreate to the package name plus "_preferences", the file name Android uses for
     * default shared preferences.
     */
    private static String settingsPreferenceName = "";

    public static String getConnectionPreferenceClassName() {
        return ConnectionPreferencesFragment.class.getName();
    }

    /**
     * Determines whether the device has an extra-large screen.
     */
    private static boolean isXLargeTablet(Context context) {
        // Masks out the size bits of screenLayout. XLARGE is the largest size value, so >= holds
        // only for extra-large screens.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Only the base fragment class and the connection fragment may be loaded from a header;
        // any other fragment name is refused.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || ConnectionPreferencesFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.settings_pref_headers, target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        settingsPreferenceName = getPackageName() + "_preferences";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onIsMultiPane() {
        return isXLargeTablet(this);
    }

    /**
     * This fragment shows the connection preferences.
     */
    public static class ConnectionPreferencesFragment extends PreferenceFragment implements ConnectionPreferencesContract.View {
        private static ConnectionPreferencesContract.Presenter presenter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences must be inflated first so the findPreference calls below can find them.
            addPreferencesFromResource(R.xml.pref_connection);
            setHasOptionsMenu(false);

            StringCipher stringCipher = new StringCipher(getActivity());

            SettingsModel settingsModel = new SettingsModelImpl(
                    PreferenceManager.getDefaultSharedPreferences(getActivity()),
                    SettingsHelperFactory.getSettingsHelper(getActivity()),
                    getString(R.string.user_credentials_name_key),
                    getString(R.string.user_credentials_pswd_key),
                    getString(R.string.user_credentials_base_url_key),
                    getString(R.string.device_id_key),
                    stringCipher);

            // initialize runs first, so the tap counter and starting base URL are reset before the
            // device ID and summaries are bound.
            presenter = new ConnectionPreferencesPresenter(this, settingsModel);
            presenter.initialize();
            presenter.initDeviceIdPref(findPreference(getString(R.string.device_id_key)));
            // The username is stored encrypted, so its summary is decrypted with the cipher, while
            // the base URL is stored as plain text. The password gets no summary binding.
            presenter.setPreferenceValueBindListener(settingsPreferenceName, findPreference(getString(R.string.user_credentials_name_key)), true, stringCipher);
            presenter.setPreferenceValueBindListener(settingsPreferenceName, findPreference(getString(R.string.user_credentials_base_url_key)), false, null);
        }

        @Override
        public void onPause() {
            // getText on the secure preferences returns decrypted values, so the presenter
            // receives plain credentials. The URL check follows and may reset the field.
            presenter.activateCredentials(
                    ((SecureEditTextPreference) findPreference(getString(R.string.user_credentials_name_key))).getText(),
                    ((SecureEditTextPreference) findPreference(getString(R.string.user_credentials_pswd_key))).getText());
            presenter.activateChangedUrl(((EditTextPreference) findPreference(getString(R.string.user_credentials_base_url_key))).getText());

            super.onPause();
        }

        @Override
        public void enableBaseUrl() {
            EditTextPreference baseUrl_pref = (EditTextPreference) getPreferenceManager().findPreference(getString(R.string.user_credentials_base_url_key));

            // The lookup can return null, so it is checked before enabling.
            if (baseUrl_pref != null) {
                baseUrl_pref.setEnabled(true);
            }
        }

        @Override
        public void notifyUnsecureUrl(String base_url_orig_value, String base_url_save_value) {
            EditTextPreference base_url_et = (EditTextPreference) findPreference(getString(R.string.user_credentials_base_url_key));
            // Writing the original value back replaces the rejected URL in the stored preference.
            // The toast appends the rejected URL to the message.
            base_url_et.setText(base_url_orig_value);
            Toast.makeText(getActivity(), getString(R.string.unsecure_url_rejected) + base_url_save_value, Toast.LENGTH_LONG).show();
        }
    }
}
