/*
 * A Robolectric test that builds the About_Us screen, checks the version text it shows and checks
 * that its back button finishes it.
 */
package com.garrinia.goavevpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrinia.goavevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void showsManifestVersionAndBackFinishes() {
        // setup() drives the activity through create, start and resume, so its views exist and
        // hold their text before the asserts.
        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        assertEquals("Version : - 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        // The back control is clicked as a view; isFinishing shows that the click called finish().
        about.findViewById(R.id.tool_back).performClick();
        assertTrue(about.isFinishing());
    }
}
