/*
 * Opens the game master screen straight from an Intent holding three fixed cards: Hexe, Werwolf
 * and Amor, in that order. Player n therefore holds card n. Tests check that the tabs show one
 * panel at a time and that the player list hides roles until asked. They also check the to-do
 * list's night and day phases and showing one chosen player's card.
 */
package at.ixdelio.werwolf_karten;

import static at.ixdelio.werwolf_karten.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunningGameActivityTest {

	private static final int[] TODO = {R.id.gmcbtodo1, R.id.gmcbtodo2, R.id.gmcbtodo3, R.id.gmcbtodo4,
			R.id.gmcbtodo5, R.id.gmcbtodo6, R.id.gmcbtodo7};
	private RunningGameActivity game;

	@Before
	public void startGame() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Card[] cards = {new Card(context, "Hexe", "h", R.drawable.vorderseitehexe, false),
				new Card(context, "Werwolf", "w", R.drawable.vorderseitewerwolf, true),
				new Card(context, "Amor", "a", R.drawable.vorderseiteamor, false)};
		// The cards go in directly, without a Parcel round trip, unlike the Intents App.next
		// passes on.
		game = App.open(RunningGameActivity.class, new Intent(context, RunningGameActivity.class).putExtra("cards", cards));
	}

	/**
	 * Exactly one panel is VISIBLE, the other two are GONE, and only the matching toggle is
	 * checked.
	 */
	private void assertTab(int shownPanel, int checkedToggle) {
		int[] panels = {R.id.gmCardSelectLayout, R.id.gmTodoLayout, R.id.gmPlayerListScrollView};
		int[] toggles = {R.id.gmShowCardsTabButton, R.id.gmTodoButton, R.id.gmShowPlayerListButton};
		for (int i = 0; i < 3; i++) {
			assertEquals(panels[i] == shownPanel ? View.VISIBLE : View.GONE, game.findViewById(panels[i]).getVisibility());
			assertEquals(toggles[i] == checkedToggle, ((ToggleButton) game.findViewById(toggles[i])).isChecked());
		}
	}

	@Test
	public void tabsShowOnePanelEach() {
		assertTab(R.id.gmCardSelectLayout, R.id.gmShowCardsTabButton);
		game.findViewById(R.id.gmTodoButton).performClick();
		assertTab(R.id.gmTodoLayout, R.id.gmTodoButton);
		game.findViewById(R.id.gmShowPlayerListButton).performClick();
		assertTab(R.id.gmPlayerListScrollView, R.id.gmShowPlayerListButton);
		game.findViewById(R.id.gmShowCardsTabButton).performClick();
		assertTab(R.id.gmCardSelectLayout, R.id.gmShowCardsTabButton);
	}

	@Test
	public void playerListHidesCardsUntilAskedAndKeepsAliveBoxes() {
		TableLayout table = (TableLayout) game.findViewById(R.id.gmPlayerListTableLayout);
		// Three rows come before the player rows, so player n sits at child n + 2 and Spieler 2 is
		// child 4.
		assertEquals(3 + 3, table.getChildCount());
		TableRow second = (TableRow) table.getChildAt(4);
		assertEquals("Spieler 2", text(second.getChildAt(0)));
		assertEquals("verdeckt", text(second.getChildAt(1)));
		((CheckBox) second.getChildAt(2)).setChecked(false);
		game.findViewById(R.id.gmShowPlayersCardsCheckBox).performClick();
		// Player 2 was dealt the second card, the Werwolf.
		assertEquals("Werwolf", text(second.getChildAt(1)));
		assertFalse(((CheckBox) second.getChildAt(2)).isChecked());
		game.findViewById(R.id.gmShowPlayersCardsCheckBox).performClick();
		assertEquals("verdeckt", text(second.getChildAt(1)));
	}

	/**
	 * Visible box labels joined with "|" in id order, so the expected strings match phase and
	 * order.
	 */
	private String todoList() {
		String shown = "";
		for (int id : TODO) {
			CheckBox box = (CheckBox) game.findViewById(id);
			if (box.getVisibility() == View.VISIBLE)
				shown += box.getText() + "|";
		}
		return shown;
	}

	private void checkAll() {
		// Clicks only unchecked boxes, since a click on a checked one would uncheck it.
		for (int id : TODO)
			if (!((CheckBox) game.findViewById(id)).isChecked())
				game.findViewById(id).performClick();
	}

	@Test
	public void todoListMovesThroughPhasesWithWhiteWolfEveryOtherNight() {
		String init = todoList();
		assertEquals("Die Nacht beginnt|Amor erwacht|Die Hexe erwacht|Der Heiler erwacht|Die Seherin erwacht|"
				+ "Die Werwölfe erwachen|Der Tag beginnt|", init);
		// One checked box does not end the phase; all seven must be checked.
		game.findViewById(R.id.gmcbtodo1).performClick();
		assertEquals(init, todoList());
		checkAll();
		// Day phase, reached after the first night is completed.
		String day = "Hauptmann wählen|Abstimmen, wer gehängt wird|Die Nacht beginnt|";
		assertEquals(day, todoList());
		checkAll();
		// Amor wakes only on the first night. The white werewolf is missing on night one, wakes on
		// night two, and is missing again on night three.
		String night = "Die Hexe erwacht|Der Heiler erwacht|Die Seherin erwacht|Die Werwölfe erwachen|";
		assertEquals(night + "Der weiße Werwolf erwacht|Der Tag beginnt|", todoList());
		checkAll();
		assertEquals(day, todoList());
		checkAll();
		assertEquals(night + "Der Tag beginnt|", todoList());
	}

	@Test
	public void showsOnePickedPlayersCardAlone() throws Exception {
		// Four clicks end at 3, the number of dealt cards, so the count stops there.
		for (int i = 0; i < 4; i++)
			game.findViewById(R.id.PlusPlayerButton).performClick();
		assertEquals("3", text(game.findViewById(R.id.PlayerCountView)));
		// Down to player 2, whose card is the Werwolf.
		game.findViewById(R.id.MinusPlayerButton).performClick();
		game.findViewById(R.id.showPlayersCardButton).performClick();
		ShowCardsActivity show = App.open(ShowCardsActivity.class, App.next(game));
		// Only one card is shown, so the button already reads Fertig.
		assertEquals("Fertig", text(show.findViewById(R.id.nextPlayerButton)));
		show.findViewById(R.id.cardImageButton).performClick();
		assertEquals("Werwolf", text(show.findViewById(R.id.roleNameView)));
		assertEquals("Spieler 2", text(show.findViewById(R.id.playerNumberView)));
		show.findViewById(R.id.nextPlayerButton).performClick();
		assertTrue(show.isFinishing());
		// Unlike a full round, finishing here starts no next activity.
		assertNull(App.next(show));

		// Three clicks from 2 end at 1, so the count stops at its lower bound.
		for (int i = 0; i < 3; i++)
			game.findViewById(R.id.MinusPlayerButton).performClick();
		assertEquals("1", text(game.findViewById(R.id.PlayerCountView)));
		game.findViewById(R.id.endRoundButton1).performClick();
		assertTrue(game.isFinishing());
	}
}
