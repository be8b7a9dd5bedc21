/*
 * Follows the deal as players pass the phone: the back is shown, a tap reveals the current
 * player's card, and the next button hides it again. After the last player, the game master screen
 * opens with the same cards in the same order. A second test opens the rules for the revealed
 * card.
 */
package at.ixdelio.werwolf_karten;

import static at.ixdelio.werwolf_karten.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowCardsActivityTest {

	/**
	 * Robolectric's bitmap shadow records which resource id a bitmap was decoded from, so the
	 * shown card can be compared with Card.getImageId.
	 */
	static int shownImage(ShowCardsActivity show) {
		ImageButton card = (ImageButton) show.findViewById(R.id.cardImageButton);
		return shadowOf(((BitmapDrawable) card.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void eachPlayerSeesOwnCardThenGameMasterScreenOpens() throws Exception {
		Intent dealt = App.deal(App.startMenu().get());
		Parcelable[] cards = dealt.getExtras().getParcelableArray("cards");
		ShowCardsActivity show = App.open(ShowCardsActivity.class, dealt);
		View next = show.findViewById(R.id.nextPlayerButton);
		assertEquals(R.drawable.rueckseite, shownImage(show));
		// The next button stays INVISIBLE until the card is revealed, so nobody can skip past a
		// card unseen.
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals("Nächster Spieler", text(next));
		for (int i = 0; i < cards.length; i++) {
			Card card = (Card) cards[i];
			show.findViewById(R.id.cardImageButton).performClick();
			assertEquals(card.getImageId(), shownImage(show));
			assertEquals(card.getName(), text(show.findViewById(R.id.roleNameView)));
			assertEquals("Spieler " + (i + 1), text(show.findViewById(R.id.playerNumberView)));
			assertEquals(View.VISIBLE, next.getVisibility());
			// The last player's button reads Fertig instead of Nächster Spieler.
			assertEquals(i == cards.length - 1 ? "Fertig" : "Nächster Spieler", text(next));
			next.performClick();
			assertEquals(R.drawable.rueckseite, shownImage(show));
			// Hiding the card also clears its role name for the next player.
			assertEquals("", text(show.findViewById(R.id.roleNameView)));
		}
		assertTrue(show.isFinishing());
		Intent game = App.next(show);
		assertEquals(RunningGameActivity.class.getName(), game.getComponent().getClassName());
		Parcelable[] passed = game.getExtras().getParcelableArray("cards");
		// The dealt order must be kept when the cards are passed on.
		for (int i = 0; i < cards.length; i++)
			assertEquals(((Card) cards[i]).getName(), ((Card) passed[i]).getName());
	}

	@Test
	public void revealedCardShowsItsRules() throws Exception {
		ShowCardsActivity show = App.open(ShowCardsActivity.class, App.deal(App.startMenu().get()));
		show.findViewById(R.id.cardImageButton).performClick();
		String name = text(show.findViewById(R.id.roleNameView));
		show.findViewById(R.id.showRulesButton).performClick();
		ShowRulesActivity rules = App.open(ShowRulesActivity.class, App.next(show));
		assertEquals(name, text(rules.findViewById(R.id.CardNameView)));
		// The default deal has no special roles checked, so the card is either a Werwolf or a
		// Dorfbewohner.
		String description = name.equals("Werwolf") ? rules.getString(R.string.werewolf_description)
				: rules.getString(R.string.peasant_description);
		assertEquals(description, text(rules.findViewById(R.id.RulesView)));
		rules.findViewById(R.id.DoneButton).performClick();
		assertTrue(rules.isFinishing());
	}
}
