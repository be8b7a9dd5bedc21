/*
 * Passes cards from player to player: each card stays face down until tapped, then shows its
 * image, name and player number. Next hides the card and advances. After the last card of a
 * multi-card deal, it starts RunningGameActivity with the whole array and closes. With a single
 * card from RunningGameActivity, it closes only.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class ShowCardsActivity extends Activity {

	private Card[] cards;
	private int currentPlayer;
	/**
	 * Decoded once so that onNextPlayerClicked can turn the card face down again.
	 */
	private Bitmap cardBackside;
	/**
	 * When the value is anything other than -1, this number is shown for every card; -1 makes the
	 * number follow currentPlayer+1.
	 */
	private int displayPlayer;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        cardBackside = BitmapFactory.decodeResource(getResources(), R.drawable.rueckseite);
        
        setContentView(R.layout.activity_showcards);
        
        displayPlayer = getIntent().getExtras().getInt("playernr");
        
        Parcelable[] cardsParcel = getIntent().getExtras().getParcelableArray("cards");
        cards = new Card[cardsParcel.length];
        for(int i=0;i<cardsParcel.length;i++)
        	cards[i] = (Card)cardsParcel[i];
        
        // Both buttons stay hidden until onCardClicked reveals the current card.
        findViewById(R.id.showRulesButton).setVisibility(View.INVISIBLE);
        findViewById(R.id.nextPlayerButton).setVisibility(View.INVISIBLE);
        
        // A single card needs only a "done" label from the start; onNextPlayerClicked switches a
        // longer deal to "done" at its last card.
        if(cards.length > 1)
        	((Button)findViewById(R.id.nextPlayerButton)).setText(getString(R.string.next_player));
        else
        	((Button)findViewById(R.id.nextPlayerButton)).setText(getString(R.string.done));
	}

	/**
	 * Replaces the array without resetting currentPlayer.
	 */
	public void init(Card[] cards) {
		this.cards = cards;
	}
	
	public void onCardClicked(View view) {
		((ImageButton)findViewById(R.id.cardImageButton)).setImageBitmap(cards[currentPlayer].getImage());
		((TextView)findViewById(R.id.roleNameView)).setText(cards[currentPlayer].getName());
		if(displayPlayer != -1)
			((TextView)findViewById(R.id.playerNumberView)).setText(getString(R.string.player)+" "+displayPlayer);
		else
			((TextView)findViewById(R.id.playerNumberView)).setText(getString(R.string.player)+" "+(currentPlayer+1));
		findViewById(R.id.showRulesButton).setVisibility(View.VISIBLE);
		findViewById(R.id.nextPlayerButton).setVisibility(View.VISIBLE);
	}

    public void onShowRulesClicked(View view) {
    	Intent intent = new Intent(this, ShowRulesActivity.class);
    	// Opens the rules screen for the card currently revealed.
    	intent.putExtra("card", cards[currentPlayer]);
    	startActivity(intent);
    }
    
    public void onNextPlayerClicked(View view) {
    	((ImageButton)findViewById(R.id.cardImageButton)).setImageBitmap(cardBackside);
		((TextView)findViewById(R.id.roleNameView)).setText("");
		((TextView)findViewById(R.id.playerNumberView)).setText("");
		// Advances before the end check, so with 4 cards the fourth press makes currentPlayer 4,
		// which is at or past the length.
		currentPlayer++;
		if(currentPlayer >= cards.length) {
			// A single-card view came from RunningGameActivity, so it only closes and does not
			// start another game.
			if(cards.length > 1) {
				Intent intent = new Intent(this, RunningGameActivity.class);
		    	intent.putExtra("cards", cards);
				startActivity(intent);
			}
			finish();
		}
		// For example, with 5 cards, moving to index 4 relabels the button "done".
		if(currentPlayer == cards.length-1)
			((Button)findViewById(R.id.nextPlayerButton)).setText(getString(R.string.done));
		findViewById(R.id.showRulesButton).setVisibility(View.INVISIBLE);
		findViewById(R.id.nextPlayerButton).setVisibility(View.INVISIBLE);
    }    
}
