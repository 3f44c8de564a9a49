/*
 * Checks the dialog that asks a seller whose sign-in has lapsed to sign in again. Setup builds the
 * order screen with a token the server rejects and waits for the dialog to show. Each test then
 * presses one of its buttons and checks which plug-in is started next.
 */
package plugin.sellerorder.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import plugin.sellerorder.R;
import plugin.sellerorder.TestShop;
import plugin.sellerorder.ui.OrderManagerActivity;

@RunWith(RobolectricTestRunner.class)
public class UIDialogTest {

    private ActivityController<OrderManagerActivity> controller;
    private Dialog dialog;

    /** A token that the shop API no longer takes answers code 918. */
    @Before
    public void setUp() throws Exception {
        TestShop.signIn();
        System.setProperty("login.token", "lapsed");
        controller = Robolectric.buildActivity(OrderManagerActivity.class).setup();
        // The dialog appears only after the list request has been answered, hence the wait.
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void confirmStartsTheLoginPlugin() {
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirm dismisses the dialog and starts an intent aimed at the login plug-in's package.
        assertEquals("plugin.login", shadowOf(controller.get()).getNextStartedActivity().getPackage());
    }

    @Test
    public void cancelClosesEveryActivityAndStartsTheMainPluginWithTheLoginExtra() {
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel also finishes this screen, then starts the main plug-in with the LOGIN extra set
        // to "token".
        assertTrue(controller.get().isFinishing());
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("plugin.main", intent.getPackage());
        assertEquals("token", intent.getStringExtra("LOGIN"));
    }

    @Test
    public void aSecondShowLeavesNoEarlierDialogOnScreen() {
        // Showing the dialog again and confirming the newest one must also leave the first one
        // closed, so repeated lapses do not stack dialogs on screen.
        UIDialog.showDialog(controller.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
    }
}
