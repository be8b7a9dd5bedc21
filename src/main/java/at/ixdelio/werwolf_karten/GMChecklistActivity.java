/*
 * Shows the running-game screen from cards and a phase number passed in the starting intent's
 * extras. The phase number 2 maps to DAY, 3 to NIGHT and any other value to INIT.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

public class GMChecklistActivity extends Activity {
	
	private Card[] cards;
	private PHASES currentPhase;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_runninggame);
		
		// The intent must carry extras with a "cards" parcelable array; every element is cast to
		// Card.
		Parcelable[] cardsParcel = getIntent().getExtras().getParcelableArray("cards");
		cards = new Card[cardsParcel.length];
		
		for (int i = 0; i < cardsParcel.length; i++) {
			cards[i] = (Card) cardsParcel[i];
		}
		
		// A missing "phase" extra reads as 0, which falls to the default INIT.
		int phase = getIntent().getExtras().getInt("phase");
		switch(phase) {
			case 2: currentPhase = PHASES.DAY;
					break;
			case 3: currentPhase = PHASES.NIGHT;
					break;
			default: currentPhase = PHASES.INIT;
		}
		
	}
	
	public void init() {
		
	}
	
	private boolean containsCard(String cardname) {
		boolean found = false;
		for (Card c : cards) {
			if(c.getName().equals(cardname)) {
				found = true;
				break;
			}
		}
		
		return found;
	}

	public enum PHASES {INIT, DAY, NIGHT};
	
}
