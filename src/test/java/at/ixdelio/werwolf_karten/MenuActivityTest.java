/*
 * Drives the menu screen as a player would. It checks the defaults (8 players, 2 werewolves, 10
 * credits), the bounds the counters keep, and the cost dialog, whose price is one credit per
 * player. It also checks how dealing fills both sides with checked special roles and plain cards,
 * then charges the balance. Last, it opens the all-rules screen.
 */
package at.ixdelio.werwolf_karten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private static String text(MenuActivity menu, int id) {
		return App.text(menu.findViewById(id));
	}

	/**
	 * Clicks one button the given number of times, so a test can push a counter past its bounds.
	 */
	private static void click(MenuActivity menu, int id, int times) {
		for (int i = 0; i < times; i++)
			menu.findViewById(id).performClick();
	}

	@Test
	public void startsFromLauncherWithCountsRolesAndBalance() throws Exception {
		MenuActivity menu = App.startMenu().get();
		assertEquals("Guthaben: 10 Credits", text(menu, R.id.BalanceView));
		assertEquals("8", text(menu, R.id.PlayerCountView));
		assertEquals("2", text(menu, R.id.WerewolfCountView));
		// These labels follow checkbox order; later tests rely on checkBox1 being Hexe and
		// checkBox8 being Weißer Werwolf.
		String[] roles = {"Hexe", "Amor", "Heiler", "Jäger", "Mädchen", "Seherin", "Wildes Kind", "Weißer Werwolf"};
		int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4,
				R.id.checkBox5, R.id.checkBox6, R.id.checkBox7, R.id.checkBox8};
		for (int i = 0; i < roles.length; i++)
			assertEquals(roles[i], text(menu, boxes[i]));
	}

	@Test
	public void countersKeepTheirBounds() throws Exception {
		MenuActivity menu = App.startMenu().get();
		// 8 - 6 would give 2, but the player count stops at 3.
		click(menu, R.id.MinusPlayerButton, 6);
		assertEquals("3", text(menu, R.id.PlayerCountView));
		// Raising werewolves from 2 to 4 pushes the player count from 3 up to 4, so there are
		// never fewer players than werewolves.
		click(menu, R.id.PlusWerewolfButton, 2);
		assertEquals("4", text(menu, R.id.PlayerCountView));
		assertEquals("4", text(menu, R.id.WerewolfCountView));
		// In the other direction, dropping players to 3 pulls the werewolf count down with it.
		click(menu, R.id.MinusPlayerButton, 1);
		assertEquals("3", text(menu, R.id.PlayerCountView));
		assertEquals("3", text(menu, R.id.WerewolfCountView));
		// 3 - 3 would give 0, but at least one werewolf stays.
		click(menu, R.id.MinusWerewolfButton, 3);
		assertEquals("1", text(menu, R.id.WerewolfCountView));
	}

	@Test
	public void recreatedMenuShowsBalance() throws Exception {
		ActivityController<MenuActivity> controller = App.startMenu();
		// The rebuilt activity must read the balance again rather than keep it in view state.
		controller.recreate();
		assertEquals("Guthaben: 10 Credits", text(controller.get(), R.id.BalanceView));
	}

	@Test
	public void costDialogOffersContinueOnlyWhenBalanceCovers() throws Exception {
		MenuActivity menu = App.startMenu().get();
		AlertDialog dialog = App.openCostDialog(menu);
		// 8 players cost 8 credits, which the balance of 10 covers, so Continue is shown.
		assertEquals("Dieses Spiel kostet 8 Credits. Dein Guthaben: 10 Credits.", shadowOf(dialog).getMessage().toString());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// 8 + 3 = 11 players cost 11 credits, more than 10. The positive button is then GONE, not
		// merely disabled.
		click(menu, R.id.PlusPlayerButton, 3);
		dialog = App.openCostDialog(menu);
		assertEquals("Dieses Spiel kostet 11 Credits, dein Guthaben von 10 Credits reicht nicht.",
				shadowOf(dialog).getMessage().toString());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void dealsCheckedSpecialsPaddedAndShuffledAndSpendsCredits() throws Exception {
		ActivityController<MenuActivity> controller = App.startMenu();
		MenuActivity menu = controller.get();
		((CheckBox) menu.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) menu.findViewById(R.id.checkBox8)).setChecked(true);
		Intent intent = App.deal(menu);
		assertEquals(ShowCardsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(-1, intent.getIntExtra("playernr", 0));
		Map<String, Integer> counts = new HashMap<String, Integer>();
		int werewolves = 0;
		for (Parcelable p : intent.getExtras().getParcelableArray("cards")) {
			Card card = (Card) p;
			counts.merge(card.getName(), 1, Integer::sum);
			if (card.isWerewolf())
				werewolves++;
		}
		// 8 players with 2 werewolves: the werewolf side gets Weißer Werwolf plus one plain
		// Werwolf. The 6 villager slots get Hexe plus 5 Dorfbewohner.
		Map<String, Integer> expected = new HashMap<String, Integer>();
		expected.put("Hexe", 1);
		expected.put("Dorfbewohner", 5);
		expected.put("Weißer Werwolf", 1);
		expected.put("Werwolf", 1);
		assertEquals(expected, counts);
		assertEquals(2, werewolves);

		// Resuming refreshes the label: 10 - 8 = 2 credits.
		controller.pause().resume();
		assertEquals("Guthaben: 2 Credits", text(menu, R.id.BalanceView));
	}

	@Test
	public void specialsBeyondTheirSideSlotsAreDropped() throws Exception {
		MenuActivity menu = App.startMenu().get();
		// 8 - 5 = 3 players and 2 - 1 = 1 werewolf leave two villager slots for the three checked
		// villager roles.
		click(menu, R.id.MinusPlayerButton, 5);
		click(menu, R.id.MinusWerewolfButton, 1);
		for (int id : new int[] {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3})
			((CheckBox) menu.findViewById(id)).setChecked(true);
		Parcelable[] cards = App.deal(menu).getExtras().getParcelableArray("cards");
		String names = "";
		for (Parcelable p : cards)
			names += ((Card) p).getName() + ",";
		assertEquals(3, cards.length);
		// Here Hexe and Amor take the two slots and Heiler is left out; the single werewolf slot
		// holds a plain Werwolf.
		assertTrue(names, names.contains("Hexe,") && names.contains("Amor,") && names.contains("Werwolf,"));
		assertFalse(names, names.contains("Heiler"));
	}

	@Test
	public void allRulesListsEveryRoleAndCloses() throws Exception {
		MenuActivity menu = App.startMenu().get();
		menu.findViewById(R.id.AllRulesButton).performClick();
		// The rules screen is opened from the Intent the button sent, so its extras arrive as they
		// would on a device.
		ShowAllRulesActivity rules = App.open(ShowAllRulesActivity.class, App.next(menu));
		String all = App.text(rules.findViewById(R.id.AllRulesView));
		int[][] roles = {{R.string.witch_name, R.string.witch_description}, {R.string.amor_name, R.string.amor_description},
				{R.string.healer_name, R.string.healer_description}, {R.string.hunter_name, R.string.hunter_description},
				{R.string.girl_name, R.string.girl_description}, {R.string.soothsayer_name, R.string.soothsayer_description},
				{R.string.wildchild_name, R.string.wildchild_description}, {R.string.peasant_name, R.string.peasant_description},
				{R.string.werewolf_name, R.string.werewolf_description},
				{R.string.whitewerewolf_name, R.string.whitewerewolf_description}};
		for (int[] role : roles)
			assertTrue(all.contains(rules.getString(role[0]) + "\n" + rules.getString(role[1])));
		rules.findViewById(R.id.DoneButton).performClick();
		assertTrue(rules.isFinishing());
	}
}
