package at.ixdelio.werwolf_karten;

import static at.ixdelio.werwolf_karten.App.text;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.tapjoy.TapjoyConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

	@After
	public void closeAccount() {
		// Without this, a later test would find this test's account still open.
		TapjoyConnect.setAccountPoints(null);
	}

	@Test
	public void serviceTotalReplacesStoredScoreAndPendingSpendIsRetried() throws Exception {
		ActivityController<MenuActivity> controller = App.startMenu();
		// No account exists yet, so spending this game's 8 credits fails and stays pending.
		App.deal(controller.get());
		TapjoyConnect.setAccountPoints(30);
		// On resume the pending spend is retried against the 30-point account: 30 - 8 = 22. That
		// total replaces the stored score and clears the pending amount.
		controller.pause().resume();
		assertEquals("Guthaben: 22 Credits", text(controller.get().findViewById(R.id.BalanceView)));
		assertEquals(22, PtsDatabaseHandler.getInstance().getScore());
		assertEquals(0, PtsDatabaseHandler.getInstance().getSubtraction());
	}

	@Test
	public void disagreeingScoreRowsCountAsNoCredits() throws Exception {
		PtsDatabaseHandler points = new PtsDatabaseHandler(RuntimeEnvironment.getApplication());
		ContentValues values = new ContentValues();
		values.put("val", 10 * 11 - 53 + 11);
		// Changes only the pts2 row, so it no longer agrees with the other stored score value.
		points.getWritableDatabase().update("pts", values, "name = ?", new String[] {"pts2"});
		MenuActivity menu = App.startMenu().get();
		assertEquals("Guthaben: 0 Credits", text(menu.findViewById(R.id.BalanceView)));
	}
}
