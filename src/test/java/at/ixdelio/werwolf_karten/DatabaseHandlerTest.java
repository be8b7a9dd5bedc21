/*
 * Checks that the card table stores, updates, lists and clears cards on its own, while the
 * separate credit store keeps its starting 10 credits.
 */
package at.ixdelio.werwolf_karten;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void storesUpdatesListsAndClearsCardsBesideTheCredits() throws Exception {
		MenuActivity menu = App.startMenu().get();
		DatabaseHandler store = new DatabaseHandler(menu);
		store.addCard(new Card(menu, "Hexe", "alt", R.drawable.vorderseitehexe, false));
		store.addCard(new Card(menu, "Werwolf", "frisst", R.drawable.vorderseitewerwolf, true));
		// Same name as the first card, so its row is replaced in place rather than a third row
		// being added.
		store.updateCard(new Card(menu, "Hexe", "neu", R.drawable.vorderseiteamor, false));

		LinkedList<Card> cards = store.getAllCards(menu);
		assertEquals(2, cards.size());
		// The list keeps insertion order, so the updated Hexe is still first.
		Card witch = cards.get(0);
		assertEquals("Hexe|neu|" + R.drawable.vorderseiteamor + "|false",
				witch.getName() + "|" + witch.getDescription() + "|" + witch.getImageId() + "|" + witch.isWerewolf());
		assertEquals(true, cards.get(1).isWerewolf());
		// Card writes leave the credit store untouched.
		assertEquals(10, PtsDatabaseHandler.getInstance().getScore());

		store.clearCards();
		assertEquals(0, store.getAllCardsArray(menu).length);
	}
}
