/*
 * Robolectric tests check that the manifest, the generated resource IDs and the styled attributes
 * resolve in the built app, and both tests use the shared application context.
 */
package com.mivinia.pianoanimegame;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	Application c = RuntimeEnvironment.getApplication();

	@Test public void manifestAndIdsNameTheirResources() throws Exception {
		// Flag 128 is PackageManager.GET_META_DATA, without which a.metaData would not be filled.
		var a = c.getPackageManager().getApplicationInfo(c.getPackageName(), 128);
		assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector, 12451000},
			new int[] {a.labelRes, a.icon, a.banner, a.theme, a.metaData.getInt("com.google.android.gms.version")});
		// Each field's ID must resolve to "package:type/name", and dots in the name become
		// underscores. Styleable is skipped because its fields hold arrays and indices, not
		// resource IDs.
		for (var t : R.class.getClasses())
			for (var f : t.getFields())
				if (t != R.styleable.class)
					assertEquals(t.getSimpleName() + "/" + f.getName(), c.getResources().getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
		assertTrue(c.getString(R.string.common_google_play_services_unknown_issue, "App").startsWith("App "));
	}

	@Test public void adViewAndThemesReadStyledAttributes() {
		// The attribute set is built in memory, so no layout file is needed to read adUnitId.
		var a = c.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
		int[] s = {R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme};
		int[] w = {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating};
		// Each theme s[i] must set flag w[i]. The default false makes a missing attribute fail.
		for (int i = 0; i < 3; i++)
			assertTrue(c.obtainStyledAttributes(s[i], new int[] {w[i]}).getBoolean(0, false));
	}
}
