/*
 * Launches PrivacyAgreementActivity with a "from" extra and answers its privacy dialog. Agreeing
 * should start AppActivity with the extra passed through and finish the activity. A later launch
 * should show no new dialog and start the game at once. Declining should start nothing and also
 * finish.
 */
package com.dorrivan.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dorrivan.integrate.PrivacyAgreementActivity;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The entry screen: privacy prompt, then the game's main activity. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementActivityTest {

    /**
     * Each call builds a fresh activity; the "from"="push" extra lets the tests see whether extras
     * reach the game.
     */
    private static PrivacyAgreementActivity launch() {
        Intent intent = new Intent().putExtra("from", "push");
        return Robolectric.buildActivity(PrivacyAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void agreeingStartsGameWithExtrasAndLaterLaunchesGoStraightOn() {
        PrivacyAgreementActivity first = launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button is the agreement; its effects are posted, hence the idle that
        // follows.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadowOf(first).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("push", game.getStringExtra("from"));
        assertTrue(first.isFinishing());

        PrivacyAgreementActivity second = launch();
        // The latest dialog is still the first one, which shows that the second launch built no
        // prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(AppActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningStartsNothing() {
        PrivacyAgreementActivity entry = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null here means that no activity was started at all.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }
}
