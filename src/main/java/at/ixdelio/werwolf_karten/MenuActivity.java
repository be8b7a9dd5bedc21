/*
 * Main menu where the players set player and werewolf counts, tick which of eight special role
 * cards to include, and start a game. onCreate builds the eight cards in a fixed order matching
 * checkBoxIds, labels the checkboxes with their names, and creates plain peasant and werewolf
 * cards used as filler. Starting opens CostDialog; its positive callback spends credits equal to
 * the player count, builds a deck from the ticked cards plus filler, shuffles it and sends it to
 * ShowCardsActivity. The Tapjoy balance is requested on create and on every resume, with tph
 * passed to receive it.
 */
package at.ixdelio.werwolf_karten;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

public class MenuActivity extends FragmentActivity implements CostDialog.NoticeDialogListener {
	
	private Card[] peasantCards;
	private Card peasant;
	private Card[] werewolfCards;
	private Card werewolf;
	private Card[] allCards;
	public static final boolean FULLVERSION = false;
	private int[] checkBoxIds;
	
	/**
	 * Static; each onCreate builds it anew, bound to the BalanceView of the menu being created, so a
	 * recreated menu shows its balance too.
	 */
	private static TapPointsHandler tph;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		//Initialize DatabaseHandlers
		new PtsDatabaseHandler(this);
		tph = new TapPointsHandler(this, (TextView) findViewById(R.id.BalanceView));
		
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tph);
		

		// Must run before the splitting calls and the label loop below, which all read allCards.
		initCards();
		
		peasantCards = getPeasants(allCards);
		
		werewolfCards = getWerewolfs(allCards);
		
		initCheckBoxIds();
		
		peasant = new Card(this, getString(R.string.peasant_name), getString(R.string.peasant_description),
				R.drawable.vorderseitedorfbewohner, false);
		
		werewolf = new Card(this, getString(R.string.werewolf_name), getString(R.string.werewolf_description),
				R.drawable.vorderseitewerwolf, true);

		// Pairs allCards[i] with checkBoxIds[i]; both hold eight entries, so adding a card needs
		// another checkbox id too.
		for (int i = 0; i < allCards.length; i++) {
			CheckBox cb = (CheckBox) findViewById(checkBoxIds[i]);
			cb.setText(allCards[i].getName());
		}

	}

	private void initCheckBoxIds() {
		// Order must match initCards: the checkbox at index i selects allCards[i].
		checkBoxIds = new int[8];
		checkBoxIds[0] = R.id.checkBox1;
		checkBoxIds[1] = R.id.checkBox2;
		checkBoxIds[2] = R.id.checkBox3;
		checkBoxIds[3] = R.id.checkBox4;
		checkBoxIds[4] = R.id.checkBox5;
		checkBoxIds[5] = R.id.checkBox6;
		checkBoxIds[6] = R.id.checkBox7;
		checkBoxIds[7] = R.id.checkBox8;
	}

	private Card[] getWerewolfs(Card[] cards) {
		LinkedList<Card> tmpList = new LinkedList<Card>();
		for (Card c : cards) {
			if (c.isWerewolf()) {
				tmpList.add(c);
			}
		}
		return tmpList.toArray(new Card[0]);
	}

	private Card[] getPeasants(Card[] cards) {
		LinkedList<Card> tmpList = new LinkedList<Card>();
		for (Card c : cards) {
			if (!c.isWerewolf()) {
				tmpList.add(c);
			}
		}
		return tmpList.toArray(new Card[0]);
	}

	/**
	 * Runs processCardCheck for the same eight cards that initCards builds, inserting or updating
	 * each in DatabaseHandler against the given stored cards.
	 */
	private void initCardsDBH(Card[] givenCards) {
		DatabaseHandler.getInstance();

		Card tmp;

		// Add more cards to DatabaseHandler

		tmp = new Card(this, getString(R.string.witch_name), getString(R.string.witch_description),
				R.drawable.vorderseitehexe, false);
		processCardCheck(givenCards, tmp);

		tmp = new Card(this, getString(R.string.amor_name), getString(R.string.amor_description),
				R.drawable.vorderseiteamor, false);
		processCardCheck(givenCards, tmp);

		tmp = new Card(this, getString(R.string.healer_name), getString(R.string.healer_description),
				R.drawable.vorderseiteheiler, false);
		processCardCheck(givenCards, tmp);

		tmp = new Card(this, getString(R.string.hunter_name), getString(R.string.hunter_description),
				R.drawable.vorderseitejaeger, false);
		processCardCheck(givenCards, tmp);
		
		tmp = new Card(this, getString(R.string.girl_name), getString(R.string.girl_description),
				R.drawable.vorderseitemaedchen, false);
		processCardCheck(givenCards, tmp);
		
		tmp = new Card(this, getString(R.string.soothsayer_name), getString(R.string.soothsayer_description),
				R.drawable.vorderseiteseherin, false);
		processCardCheck(givenCards, tmp);

		tmp = new Card(this, getString(R.string.wildchild_name), getString(R.string.wildchild_description),
				R.drawable.vorderseitewildeskind, false);
		processCardCheck(givenCards, tmp);

		tmp = new Card(this, getString(R.string.whitewerewolf_name), getString(R.string.whitewerewolf_description),
				R.drawable.vorderseiteweisserwerwolf, true);
		processCardCheck(givenCards, tmp);
	}

	private void initCards() {
		allCards = new Card[8];

		allCards[0] = new Card(this, getString(R.string.witch_name), getString(R.string.witch_description),
				R.drawable.vorderseitehexe, false);

		allCards[1] = new Card(this, getString(R.string.amor_name), getString(R.string.amor_description),
				R.drawable.vorderseiteamor, false);

		allCards[2] = new Card(this, getString(R.string.healer_name), getString(R.string.healer_description),
				R.drawable.vorderseiteheiler, false);

		allCards[3] = new Card(this, getString(R.string.hunter_name), getString(R.string.hunter_description),
				R.drawable.vorderseitejaeger, false);
		
		allCards[4] = new Card(this, getString(R.string.girl_name), getString(R.string.girl_description),
				R.drawable.vorderseitemaedchen, false);
		
		allCards[5] = new Card(this, getString(R.string.soothsayer_name), getString(R.string.soothsayer_description),
				R.drawable.vorderseiteseherin, false);

		allCards[6] = new Card(this, getString(R.string.wildchild_name), getString(R.string.wildchild_description),
				R.drawable.vorderseitewildeskind, false);

		allCards[7] = new Card(this, getString(R.string.whitewerewolf_name), getString(R.string.whitewerewolf_description),
				R.drawable.vorderseiteweisserwerwolf, true);
	}
	
	private void processCardCheck(Card[] givenCards, Card check) {
		DatabaseHandler dbh = DatabaseHandler.getInstance();
		
		// Insert when there are no given cards or none shares the name; update when one shares the
		// name but differs in description or image; do nothing when an identical card exists.
		// Example: a stored witch with an old description is updated, a missing hunter is added.
		if(givenCards==null || givenCards.length==0 || !containsSimmilarCard(givenCards,check)) {
			dbh.addCard(check);
		} else if(givenCards.length>0 && containsSimmilarCard(givenCards,check) && !containsCard(givenCards,check)) {
			dbh.updateCard(check);
		}
		
	}
	
	/**
	 * Matches on name alone; containsCard below also requires equal description and image id.
	 */
	private boolean containsSimmilarCard(Card[] allCards, Card search) {
		for (int i = 0; i < allCards.length; i++) {
			if(allCards[i].getName().equals(search.getName())){
				return true;
			}
		}
		
		return false;
	}
	
	private boolean containsCard(Card[] allCards, Card search) {
		for (int i = 0; i < allCards.length; i++) {
			if(allCards[i].getName().equals(search.getName())
					&& allCards[i].getDescription().equals(search.getDescription())
					&& allCards[i].getImageId()==search.getImageId()) {
				return true;
			}
		}
		
		return false;
	}

	// Handle Button clicks
	public void onPlusPlayerClicked(View view) {
		TextView plcttv = (TextView) findViewById(R.id.PlayerCountView);
		// Has no upper bound; only decreases are limited.
		plcttv.setText("" + (Integer.parseInt((String) plcttv.getText()) + 1));
	}

	public void onMinusPlayerClicked(View view) {
		// Prevent negative numbers
		TextView plcttv = (TextView) findViewById(R.id.PlayerCountView);
		int nr = Integer.parseInt((String) plcttv.getText());
		// Players only drop from 4 or more, so the minimum is 3. If werewolves already equal the
		// players they are reduced first: 4 players and 4 werewolves become 3 and 3.
		if (nr >= 4) {
			if (nr <= Integer.parseInt((String) ((TextView) findViewById(R.id.WerewolfCountView)).getText()))
				onMinusWerewolfClicked(view);
			plcttv.setText("" + (nr - 1));
		}
	}

	public void onPlusWerewolfClicked(View view) {
		// Prevent more werewolfs than players
		TextView wwcttv = (TextView) findViewById(R.id.WerewolfCountView);
		int nr = Integer.parseInt((String) wwcttv.getText());
		// With werewolves already at the player count a player is added first: 3 and 3 become 4
		// players and 4 werewolves.
		if (nr >= Integer.parseInt((String) ((TextView) findViewById(R.id.PlayerCountView)).getText()))
			onPlusPlayerClicked(view);
		wwcttv.setText("" + (Integer.parseInt((String)wwcttv.getText()) + 1));
	}

	public void onMinusWerewolfClicked(View view) {
		// Prevent negative numbers
		TextView wwcttv = (TextView) findViewById(R.id.WerewolfCountView);
		int nr = Integer.parseInt((String) wwcttv.getText());
		// Keeps at least one werewolf.
		if(nr>=2)
			wwcttv.setText("" + (nr - 1));
	}

	public void onStartGameClicked(View view) {
		// The deck is built only after the player confirms, in onDialogPositiveClick.
		CostDialog cd = new CostDialog();
		cd.show(getSupportFragmentManager(), "");
	}
	
	private Card[] getUsableCards(Card[] allCards) {
		LinkedList<Card> usableList = new LinkedList<Card>();
		
		// Index i links each card to its checkbox, so allCards must stay in checkBoxIds order.
		for (int i = 0; i < allCards.length; i++) {
			CheckBox cb = (CheckBox) findViewById(checkBoxIds[i]); 
			if (cb.isChecked()) {
				usableList.add(allCards[i]);
			}
		}
				
		return usableList.toArray(new Card[usableList.size()]);
	}
	
	/**
	 * The first players minus werewolfs slots take peasant cards, then playerFill; the rest take
	 * werewolf cards, then wolfFill; surplus ticked cards are dropped. Example: 6 players, 2
	 * wolves, witch, amor and white werewolf ticked gives witch, amor, peasant, peasant, white
	 * werewolf, werewolf.
	 */
	private Card[] compileCardArray(Card[] playerCards, Card[] werewolfCards, int players, int werewolfs, Card playerFill, Card wolfFill) {
		int regularPlayers = players - werewolfs;
		Card[] out = new Card[players];
		int i;
		
		for (i = 0; i < regularPlayers; i++) {
			if(i<playerCards.length) {
				out[i] = playerCards[i];
			} else {
				out[i] = playerFill;
			}
		}
		
		for (i = regularPlayers; i < players; i++) {
			if(i-regularPlayers<werewolfCards.length) {
				out[i] = werewolfCards[i-regularPlayers];
			} else {
				out[i] = wolfFill;
			}
		}
		
		return out;
	}
	
	private Card[] randomSort(Card[] cards) {
		// Arrays.asList is backed by the array, so shuffling the list reorders the array in place
		// and the same array is returned.
		Collections.shuffle(Arrays.asList(cards));
		return cards;
	}
	
		

	public void onShowAllRulesClicked(View view) {
		Intent intent = new Intent(this, ShowAllRulesActivity.class);
		startActivity(intent);
	}
	
	public void onShowAdsClicked(View view) {
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	public void onResume() {
		super.onResume();
		// Fetches the balance again whenever the menu returns to the foreground, so a balance
		// changed while away is requested anew.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tph);
	}

	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		int playerCount = Integer.parseInt((String)((TextView)findViewById(R.id.PlayerCountView)).getText());
		int werewolfCount = Integer.parseInt((String)((TextView)findViewById(R.id.WerewolfCountView)).getText());
		
		// Credits are spent before the deck is built, at one per player, the same figure
		// CostDialog showed as needed.
		TapPointsHandler.getInstance().spendPoints(playerCount);
		
		Card[] usableCards = getUsableCards(allCards);
		
		Card[] usablePeasants = getPeasants(usableCards);
		Card[] usableWerewolfs = getWerewolfs(usableCards);
		
		// The deck is shuffled after compiling, so the fixed peasant-then-werewolf order from
		// compileCardArray never reaches the players.
		Card[] usedCards = randomSort(compileCardArray(usablePeasants, usableWerewolfs, playerCount, werewolfCount, peasant, werewolf));
		// Start ShowCardsActivity
		Intent intent = new Intent(this, ShowCardsActivity.class);
		
		// Pass the shuffled cards to ShowCardsActivity
		intent.putExtra("cards", usedCards);
		intent.putExtra("playernr", -1);
		startActivity(intent);
	}
	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		
	}
	@Override
	public void onDialogNeutralClick(DialogFragment dialog) {
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	public void onDestroy() {
		super.onDestroy();
		// Closes the PtsDatabaseHandler created at the start of onCreate.
		PtsDatabaseHandler.getInstance().close();
	}
}
