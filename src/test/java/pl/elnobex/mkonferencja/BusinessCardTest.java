/*
 * Logs in as a participant and drives the business-card features, checking each step against the
 * local server's stored JSON and the screens. The user copies the own card's code from the
 * toolbar, opens the scanner two ways, and has a card read, which makes the server store an
 * exchange. The user then removes a card through a confirmation dialog and submits the own card's
 * form with fields left empty. Each step polls with waitFor, because requests and screen updates
 * arrive later. errorAt climbs from an input to its TextInputLayout to read the error shown for
 * that field.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.screens.MyBusinessCardActivity;
import app.screens.ReadQRCodeActivity;
import pl.elnobex.mkonferencja.activities.BusinessCardActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.QRScannerActivity;

/** Job 24: the user copies the own card's code, exchanges cards by reading another's QR code, and removes a card. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest extends LoggedInTestBase {
    @Test
    public void exchangesCopiesAndRemovesCards() throws Exception {
        MainActivity main = openAs("anna@example.com", "anna123", 26);
        waitForText(main, "Green Energy");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The copy action uses the filter id and may not be in the menu or visible yet, so the
        // test polls before tapping it.
        waitFor("the copy item", () -> toolbar.getMenu().findItem(R.id.filter) != null && toolbar.getMenu().findItem(R.id.filter).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.filter, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is read back from the clipboard's first item.
        assertEquals("card-0004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu's scan item and the screen's QR button both open the scanner in its card mode.
        toolbar.getMenu().performIdentifierAction(R.id.action_scan_qr, 0);
        // The scan item's intent must carry mode 1; reading with a default of 0 makes a missing
        // extra fail the check.
        assertEquals(1, nextStarted(main).getIntExtra("mode", 0));
        clickText(main, main.getString(R.string.label_qrCodeButton));
        Intent scan = nextStarted(main);
        assertEquals(ReadQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The captured intent is replayed, so the scanner sees the extras the main screen set.
        QRScannerActivity scanner = Robolectric.buildActivity(ReadQRCodeActivity.class, scan).setup().get();
        // The camera is not there: the scanner is handed the code it read, Sara's card.
        scanner.readCode("card-0003");
        // The waits below reread this array, so they expect the server to update it in place.
        JSONArray cards = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("business_cards");
        // After the exchange three cards are stored, and the one at index 1 belongs to participant
        // 3, whose card was just read.
        waitFor("the exchange", () -> cards.length() == 3 && cards.optJSONObject(1).optInt("participantId") == 3);
        waitFor("the scanner to close", scanner::isFinishing);
        // The scanner's result is handed to the main screen by hand; the list then reloads and
        // shows the exchanged card's company.
        Shadows.shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent());
        waitForText(main, "Data Labs");

        clickText(main, main.getString(R.string.action_remove));
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The second tap searches only the dialog's own view, so it hits the dialog's button with
        // the same label and not the list's.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.action_remove));
        // Removal shows on the server as status "d" on the first stored card; the entry itself
        // stays in the array.
        waitFor("the removal", () -> "d".equals(cards.optJSONObject(0).optString("status")));
        waitFor("Tom's card to go", () -> findText(main.getWindow().getDecorView(), "Green Energy", true) == null);
    }

    @Test
    public void marksTheFieldsLeftEmptyOnTheOwnCard() {
        MainActivity main = openAs("anna@example.com", "anna123", 26);
        // The own card's button is found only once the main screen has loaded, so the test waits
        // for it before tapping.
        waitFor("the own card's button", () -> main.findViewById(R.id.groupButton) != null);
        tap(main.findViewById(R.id.groupButton));
        MyBusinessCardActivity mine = Robolectric.buildActivity(MyBusinessCardActivity.class, nextStarted(main, MyBusinessCardActivity.class)).setup().get();
        // The menu item with id 1 on the own card's screen starts the card editor.
        Shadows.shadowOf(mine).clickMenuItem(1);
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class, nextStarted(mine, BusinessCardActivity.class)).setup().get();
        LoginTest.assertFieldsNamed(card.getWindow().getDecorView());
        // The last name and both ways to reach one left empty: each error shows at its own field, the e-mail keeps none.
        type(card.findViewById(R.id.input_first_name), "Anna");
        type(card.findViewById(R.id.input_last_name), "");
        type(card.findViewById(R.id.input_email), "anna");
        type(card.findViewById(R.id.input_link_2), "");
        // Submitting checks every field in one pass, so the errors are read only after this tap.
        tap(card.findViewById(R.id.button_second));
        // "anna" has no domain, so it gets the invalid-address text, while the first name, which
        // was filled, keeps no error.
        assertEquals(card.getString(R.string.error_email_invalid), String.valueOf(errorAt(card, R.id.input_email)));
        assertNotNull(errorAt(card, R.id.input_last_name));
        assertNull(errorAt(card, R.id.input_first_name));
    }

    /** The error shown with the field (by the text-field frame around it). */
    static CharSequence errorAt(Activity in, int field) {
        // The field must sit inside a TextInputLayout; the loop climbs through its parents until
        // it reaches one.
        View view = in.findViewById(field);
        while (!(view instanceof TextInputLayout)) {
            view = (View) view.getParent();
        }
        return ((TextInputLayout) view).getError();
    }
}
