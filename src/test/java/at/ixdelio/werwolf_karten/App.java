/*
 * Test helpers that start the app through its real launcher entry and step from screen to screen
 * by taking the Intent the previous activity started. Each Intent is sent through a Parcel, so
 * Card extras are really written and rebuilt through Card.CREATOR. After each click that opens a
 * dialog or starts a game, the main looper is idled so that posted work has run before a test
 * asserts anything.
 */
package at.ixdelio.werwolf_karten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: starts it from the manifest's launcher and follows its Intents. */
class App {

	@SuppressWarnings("unchecked")
	static ActivityController<MenuActivity> startMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher activity is read from the manifest, so the test fails if the manifest no
		// longer launches a menu.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume; the unchecked cast holds only if the launcher is
		// MenuActivity.
		return (ActivityController<MenuActivity>) Robolectric.buildActivity(launcher, launch).setup();
	}

	static AlertDialog openCostDialog(Activity menu) {
		menu.findViewById(R.id.StartGameButton).performClick();
		// Runs the click's queued work so the dialog is showing before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		// The most recently shown dialog, which is the one the click just opened.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Starts a game from the menu and returns the Intent it sends, as it arrives in the next activity. */
	static Intent deal(Activity menu) {
		openCostDialog(menu).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(menu);
	}

	/** The next Intent that activity started, sent through a Parcel as Android does between activities. */
	static Intent next(Activity activity) {
		// Takes the oldest started Intent off the shadow's queue, so a second call gives the next
		// one, or null when none is left.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		if (sent == null)
			return null;
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		// Rewinds to the start, or the read would begin past the written data.
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// Needed so the Card objects inside the extras can be found when the bundle is unpacked.
		received.setExtrasClassLoader(Card.class.getClassLoader());
		return received;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
