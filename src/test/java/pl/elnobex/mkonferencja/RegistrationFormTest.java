package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.PaymentActivity;

/** Job 33: a user picks a workshop in the form; a registered user's "order and pay" opens the payment of the ticket, where a ticked workshop adds its price to the total, and which orders it and opens the payment page. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest extends LoggedInTestBase {
    @Test
    public void ordersAndPaysTheTicketWithAWorkshop() throws Exception {
        // Anna has filled both steps of the form, picking the VIP ticket.
        JSONObject conference = server.data().getJSONArray("conferences").getJSONObject(0);
        JSONObject anna = new JSONObject().put("token", "t-anna").put("step", 2)
                .put("fields", new JSONObject().put("firstName", "Anna").put("lastName", "Nowak").put("ticket", "vip").put("terms", "1"));
        conference.put("state", new JSONObject().put("registrations", new JSONObject().put("u4", anna)));
        MainActivity main = openAs("anna@example.com", "anna123", 24);

        clickText(main, "Zamawiam i p\u0142ac\u0119");
        // The summary's status rows show no checkbox, and no field an info button it has no info for.
        assertNull(findView(main.getWindow().getDecorView(), v -> (v.getId() == R.id.checkbox_cb || v.getId() == R.id.info_btn) && v.isShown()));
        Intent pay = nextStarted(main);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        waitForText(payment, "250 PLN");
        waitForText(payment, "VIP");
        waitForText(payment, payment.getString(R.string.finaltotal, "250 PLN"));
        clickText(payment, "Smart buildings workshop");
        // One workshop on the VIP ticket costs 50.
        waitForText(payment, payment.getString(R.string.finaltotal, "300 PLN"));
        assertEquals("Pay", ((TextView) payment.findViewById(R.id.payment_submit)).getText().toString());
        tap(payment.findViewById(R.id.payment_submit));
        clickText(LoginTest.messageDialog(payment, "MessageDialog").getWindow().getDecorView(), payment.getString(R.string.btn_try_again));

        Intent page = nextStarted(payment);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("/payment/t-anna", page.getData().getPath());
        assertEquals(1, anna.getInt("ticketStatus"));
    }

    @Test
    public void picksAWorkshopUnderItsDateInTheForm() throws Exception {
        // The form's first step offers the workshops.
        JSONObject conference = server.data().getJSONArray("conferences").getJSONObject(0);
        conference.getJSONObject("data").getJSONObject("registration").getJSONObject("config").getJSONArray("registerForm")
                .getJSONObject(0).getJSONObject("form").getJSONArray("main").put(new JSONObject().put("id", "agendaItems").put("label", "Workshops"));
        MainActivity main = openAs("anna@example.com", "anna123", 24);

        // The day's date heads its rows (the keynote's and the workshop's); a tap on the workshop ticks it.
        waitForText(main, "16 March 2027");
        clickText(main, "Smart buildings workshop");
        View row = (View) findText(main.getWindow().getDecorView(), "Smart buildings workshop", true).getParent();
        assertTrue(((CheckBox) row.findViewById(R.id.agenda_cb)).isChecked());
        clickText(main, "Kontynuuj");
        JSONObject booked = conference.getJSONObject("state").getJSONObject("agendaRegistrations");
        waitFor("the workshop booked", () -> booked.has("u4"));
        assertTrue(booked.getJSONObject("u4").has("2"));
    }

    @Test
    public void sendsTheTypedFieldsOfTheFormsStep() throws Exception {
        // The first step has a box that repeats the first name, and a button that sends the step.
        JSONObject form = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONObject("registration")
                .getJSONObject("config").getJSONArray("registerForm").getJSONObject(0).getJSONObject("form");
        form.getJSONArray("main").put(new JSONObject().put("id", "nameAgain").put("type", "text").put("fieldType", "text")
                .put("label", "First name again").put("repeatValidateBy", "firstName").put("options", new JSONObject()));
        form.getJSONArray("footer").put(new JSONObject().put("id", "send").put("type", "button").put("label", "Send"));
        MainActivity main = openAs("anna@example.com", "anna123", 24);

        // The first box shown takes the first name, the box that repeats it the same; the rest as the form asks.
        View screen = main.getWindow().getDecorView();
        waitForText(main, "First name again");
        type(findView(screen, v -> v instanceof EditText && v.isShown()), "Ola");
        View again = ((View) findText(screen, "First name again", true).getParent()).findViewById(R.id.field_edittext);
        // Each row's label stands above its field.
        assertTrue(findText(screen, "First name again", true).getBottom() <= again.getTop());
        type(again, "Ole");
        type(((View) findText(screen, "Last name", true).getParent()).findViewById(R.id.field_edittext), "Lis");
        clickText(main, "VIP");
        clickText(main, "I accept the terms");
        View send = findView(screen, v -> v.getId() == R.id.material_button && ((TextView) v).getText().toString().startsWith("Send"));
        // A repeat that differs is named in a message.
        tap(send);
        waitForText(main, main.getString(R.string.error_repeat_field, "First name"));
        type(again, "Ola");
        tap(send);
        JSONObject expo = server.data().getJSONArray("conferences").getJSONObject(0);
        waitFor("the step sent", () -> String.valueOf(expo.optJSONObject("state")).contains("\"firstName\":\"Ola\""));
        assertEquals("Lis", expo.getJSONObject("state").getJSONObject("registrations").getJSONObject("u4").getJSONObject("fields").getString("lastName"));
    }

    @Test
    public void sendsTheStepWithAnOptionalMailLeftEmpty() throws Exception {
        // The first step has an optional e-mail box, and a button that sends the step.
        JSONObject form = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONObject("registration")
                .getJSONObject("config").getJSONArray("registerForm").getJSONObject(0).getJSONObject("form");
        form.getJSONArray("main").put(new JSONObject().put("id", "workMail").put("type", "text").put("fieldType", "text")
                .put("mobileType", "email").put("label", "Work e-mail").put("options", new JSONObject()));
        form.getJSONArray("footer").put(new JSONObject().put("id", "send").put("type", "button").put("label", "Send"));
        MainActivity main = openAs("anna@example.com", "anna123", 24);

        // Anna fills the rest and leaves the e-mail box empty.
        View screen = main.getWindow().getDecorView();
        waitForText(main, "Work e-mail");
        type(findView(screen, v -> v instanceof EditText && v.isShown()), "Ola");
        type(((View) findText(screen, "Last name", true).getParent()).findViewById(R.id.field_edittext), "Lis");
        clickText(main, "VIP");
        clickText(main, "I accept the terms");
        tap(findView(screen, v -> v.getId() == R.id.material_button && ((TextView) v).getText().toString().startsWith("Send")));
        JSONObject expo = server.data().getJSONArray("conferences").getJSONObject(0);
        waitFor("the step sent", () -> String.valueOf(expo.optJSONObject("state")).contains("\"firstName\":\"Ola\""));
    }

    @Test
    public void showsTheDaysOfTheReservedWorkshopsInTheSummary() throws Exception {
        // Anna has filled both steps of the form and holds a session on each day of the event.
        JSONObject conference = server.data().getJSONArray("conferences").getJSONObject(0);
        JSONObject anna = new JSONObject().put("token", "t-anna").put("step", 2)
                .put("fields", new JSONObject().put("firstName", "Anna").put("lastName", "Nowak").put("ticket", "vip").put("terms", "1"));
        conference.put("state", new JSONObject().put("registrations", new JSONObject().put("u4", anna))
                .put("agendaRegistrations", new JSONObject().put("u4", new JSONObject().put("2", 1).put("4", 1))));
        MainActivity main = openAs("anna@example.com", "anna123", 24);

        // Each reserved row stands under its day's date.
        waitForText(main, "Smart buildings workshop");
        waitForText(main, "16 March 2027");
        waitForText(main, "Materials of tomorrow");
        waitForText(main, "17 March 2027");
    }

    @Test
    public void showsTheKeptFormWhenTheServerIsDown() {
        MainActivity main = openAs("anna@example.com", "anna123", 24);
        waitForText(main, "Last name");
        waitFor("the form's requests answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        // Opened again while the server is down, the form is the one its last load kept.
        server.outage = 503;
        main.showEntry(main.findMenuEntry(24), true, false);
        waitFor("the form's reload failed", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        waitForText(main, "Last name");
    }
}
