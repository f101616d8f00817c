package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.screens.ReadQRCodeActivity;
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
        waitFor("the copy item", () -> toolbar.getMenu().findItem(R.id.filter) != null && toolbar.getMenu().findItem(R.id.filter).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.filter, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("card-0004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu's scan item and the screen's QR button both open the scanner in its card mode.
        toolbar.getMenu().performIdentifierAction(R.id.action_scan_qr, 0);
        assertEquals(1, nextStarted(main).getIntExtra("mode", 0));
        clickText(main, main.getString(R.string.label_qrCodeButton));
        Intent scan = nextStarted(main);
        assertEquals(ReadQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        QRScannerActivity scanner = Robolectric.buildActivity(ReadQRCodeActivity.class, scan).setup().get();
        // The camera is not there: the scanner is handed the code it read, Sara's card.
        scanner.readCode("card-0003");
        JSONArray cards = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("business_cards");
        waitFor("the exchange", () -> cards.length() == 3 && cards.optJSONObject(1).optInt("participantId") == 3);
        waitFor("the scanner to close", scanner::isFinishing);
        Shadows.shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent());
        waitForText(main, "Data Labs");

        clickText(main, main.getString(R.string.action_remove));
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.action_remove));
        waitFor("the removal", () -> "d".equals(cards.optJSONObject(0).optString("status")));
        waitFor("Tom's card to go", () -> findText(main.getWindow().getDecorView(), "Green Energy", true) == null);
    }
}
