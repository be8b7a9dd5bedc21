/*
 * Reads the dealt cards from the launching intent and runs the game-master screen, which has three
 * panels switched by tab buttons. The player list shows one row per card, with the card name shown
 * or hidden according to a checkbox, and an alive checkbox. The checklist fills seven checkboxes
 * with steps for the current phase and advances when all are ticked: INIT or NIGHT goes to DAY,
 * and DAY goes to NIGHT while flipping whiteWolfTime. The card panel keeps a player counter from 1
 * to cards.length and opens ShowCardsActivity for that single player's card.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

public class RunningGameActivity extends Activity {

	private Card[] cards;
	/**
	 * INIT selects only the opening checklist; after the first DAY the phase alternates between
	 * DAY and NIGHT.
	 */
	private static enum Time { INIT, DAY, NIGHT };
	private Time currentTime = Time.INIT;
	/**
	 * Flipped on every DAY-to-NIGHT switch. Starting from false, the first night after a day
	 * includes the white wolf step, the next night omits it, and so on in turn.
	 */
	private boolean whiteWolfTime = false;
	/**
	 * Seven slots match the longest label list (INIT). setTodoLabels hides unused slots and leaves
	 * them checked so the all-checked test in onTodoItemClicked can still pass.
	 */
	private CheckBox[] todoCheckboxes = new CheckBox[7];
	// View ids of the card cells in the player list are this base plus the player index
	private int playerListTextIDBase = 2130972672;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runninggame);
        
        // The "cards" extra must be present; each element is cast separately because the returned
        // array is typed Parcelable[].
        Parcelable[] cardsParcel = getIntent().getExtras().getParcelableArray("cards");
        cards = new Card[cardsParcel.length];
        for(int i=0;i<cardsParcel.length;i++)
        	cards[i] = (Card)cardsParcel[i];
        
        // Slot order here is the order in which setTodoLabels assigns labels.
        todoCheckboxes[0] = (CheckBox)findViewById(R.id.gmcbtodo1);
        todoCheckboxes[1] = (CheckBox)findViewById(R.id.gmcbtodo2);
        todoCheckboxes[2] = (CheckBox)findViewById(R.id.gmcbtodo3);
        todoCheckboxes[3] = (CheckBox)findViewById(R.id.gmcbtodo4);
        todoCheckboxes[4] = (CheckBox)findViewById(R.id.gmcbtodo5);
        todoCheckboxes[5] = (CheckBox)findViewById(R.id.gmcbtodo6);
        todoCheckboxes[6] = (CheckBox)findViewById(R.id.gmcbtodo7);
        
        // With currentTime still INIT, this shows the opening checklist.
        generatePlayerList();
        generateDayTodo();
    }
    
    /**
     * Only relabels the existing card cells instead of rebuilding the table, so the alive
     * checkboxes keep their state.
     */
    public void onGeneratePlayerList(View view) {
    	updatePlayerList();
    }
    
    /**
     * Rebuilds the whole table: a blank spacer row, the header row, an empty row, then one row per
     * card. Every alive checkbox is reset to checked.
     */
    public void generatePlayerList() {
    	boolean showPlayerCards = ((CheckBox)findViewById(R.id.gmShowPlayersCardsCheckBox)).isChecked();
    	TableLayout table = (TableLayout)findViewById(R.id.gmPlayerListTableLayout);
    	// Clearing first keeps repeated calls from stacking duplicate rows.
    	table.removeAllViews();
    	// Weight 1 on rows and cells shares the space evenly, so the three columns get equal
    	// width.
    	TableLayout.LayoutParams rowLp = new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,
                                                                      LayoutParams.FILL_PARENT,
                                                                      1f);
    	TableRow.LayoutParams cellLp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT,
    															 LayoutParams.FILL_PARENT,
                                                                 1f);
    	
    	TableRow row = new TableRow(this);
    	TextView emptyCell = new TextView(this);
    	emptyCell.setText("");
    	row.addView(emptyCell, cellLp);
    	table.addView(row, rowLp);

        TableRow headerRow = new TableRow(this);
    	
    	TextView numberHeader = new TextView(this);
    	numberHeader.setText(getString(R.string.gmPlayerNr));
    	numberHeader.setTextColor(Color.WHITE);
    	headerRow.addView(numberHeader, cellLp);

    	TextView cardHeader = new TextView(this);
    	cardHeader.setText(getString(R.string.gmPlayerCard));
    	cardHeader.setTextColor(Color.WHITE);
    	headerRow.addView(cardHeader, cellLp);
    	
    	TextView aliveHeader = new TextView(this);
    	aliveHeader.setText(getString(R.string.gmAlive));
    	aliveHeader.setTextColor(Color.WHITE);
    	headerRow.addView(aliveHeader, cellLp);
    	
        table.addView(headerRow, rowLp);
        table.addView(new TableRow(this),rowLp);

        for(int i=0;i<cards.length;i++) {
        	TableRow playerRow = new TableRow(this);
        	TextView playerNumberLabel = new TextView(this);
            playerNumberLabel.setText(getString(R.string.player)+" "+(i+1));
            playerNumberLabel.setTextColor(Color.WHITE);
            playerNumberLabel.setGravity(Gravity.CENTER_VERTICAL);
            playerRow.addView(playerNumberLabel, cellLp);

            TextView playerCardView = new TextView(this);
            if(showPlayerCards)
            	playerCardView.setText(cards[i].getName());
            else
            	playerCardView.setText(getString(R.string.gmHidden));
            playerCardView.setTextColor(Color.WHITE);
            // Player i's cell gets id base+i so updatePlayerList can find it again. These ids must
            // not clash with the layout's own view ids.
            playerCardView.setId(playerListTextIDBase + i);
            playerCardView.setGravity(Gravity.CENTER_VERTICAL);
            playerRow.addView(playerCardView, cellLp);

            CheckBox aliveBox = new CheckBox(this);
            aliveBox.setChecked(true);
            aliveBox.setText("");
            playerRow.addView(aliveBox, cellLp);
            
            table.addView(playerRow, rowLp);
        }
    }
    
    /**
     * Assumes generatePlayerList has already built one cell per card with the same cards array.
     */
    private void updatePlayerList() {
    	boolean showPlayerCards = ((CheckBox)findViewById(R.id.gmShowPlayersCardsCheckBox)).isChecked();
        for(int i=0;i<cards.length;i++) {
            TextView tv = (TextView)findViewById(playerListTextIDBase + i);
            if(showPlayerCards)
            	tv.setText(cards[i].getName());
            else
            	tv.setText(getString(R.string.gmHidden));
        }    	
    }
    
    /**
     * Hidden slots are pre-checked, so in DAY the three visible items plus four hidden ones reach
     * 7 only once all three are ticked. Any count below 7 leaves the phase unchanged.
     */
    public void onTodoItemClicked(View view) {
        int checked=0;
        for(int i=0;i<todoCheckboxes.length;i++)
        	if(todoCheckboxes[i].isChecked())
        		checked++;
        System.out.println("CHECKED: "+checked);
        if(checked == todoCheckboxes.length) {
        	if(currentTime == Time.INIT || currentTime == Time.NIGHT) {
        		currentTime = Time.DAY;
        		generateDayTodo();
        	} else if(currentTime == Time.DAY) {
        		currentTime = Time.NIGHT;
        		// Toggled before generateDayTodo so that the night list it builds already reflects
        		// the new value.
        		whiteWolfTime = !whiteWolfTime;
        		generateDayTodo();
        	}
        }
    }
    
    /**
     * Chooses the label list for currentTime. INIT has 7 steps, NIGHT has 6 with the white wolf or
     * 5 without, and DAY has 3.
     */
    public void generateDayTodo() {
    	if(currentTime == Time.INIT) {
    		setTodoLabels(new String[]{getString(R.string.gmAnnounceNight),
				                       getString(R.string.gmCallAmor),
				                       getString(R.string.gmCallWitch),
				                       getString(R.string.gmCallHealer),
				                       getString(R.string.gmCallSoothSayer),
				                       getString(R.string.gmCallWerewolf),
				                       getString(R.string.gmAnnounceDay)});
		} else if(currentTime == Time.NIGHT) {
			if(whiteWolfTime)
				setTodoLabels(new String[]{getString(R.string.gmCallWitch),
			                               getString(R.string.gmCallHealer),
			                               getString(R.string.gmCallSoothSayer),
			                               getString(R.string.gmCallWerewolf),
			                               getString(R.string.gmCallWhiteWolf),
			                               getString(R.string.gmAnnounceDay)});
			else
				setTodoLabels(new String[]{getString(R.string.gmCallWitch),
	                                       getString(R.string.gmCallHealer),
	                                       getString(R.string.gmCallSoothSayer),
	                                       getString(R.string.gmCallWerewolf),
	                                       getString(R.string.gmAnnounceDay)});
		} else if (currentTime == Time.DAY) {
			setTodoLabels(new String[]{getString(R.string.gmVoteCaptain),
					                   getString(R.string.gmVoteHang),
					                   getString(R.string.gmAnnounceNight)});
		}
    }

    /**
     * Slots below labels.length get a label, are unchecked and become visible. The rest are
     * blanked, checked and removed from layout. For example, 5 labels leave slots 5 and 6 hidden
     * and checked.
     */
    private void setTodoLabels(String[] labels) {
    	for(int i=0;i<todoCheckboxes.length;i++) {
    		if(i<labels.length) {
    			todoCheckboxes[i].setText(labels[i]);
        		todoCheckboxes[i].setChecked(false);
        		todoCheckboxes[i].setVisibility(View.VISIBLE);
    		} else {
    			todoCheckboxes[i].setText("");
        		todoCheckboxes[i].setChecked(true);
        		todoCheckboxes[i].setVisibility(View.GONE);
    		}
    	}
    }
    
    /**
     * The counter text is parsed as an integer and capped at cards.length, so it stays within
     * 1..cards.length.
     */
    public void onPlusPlayerClicked(View view) {
    	TextView plcttv = (TextView)findViewById(R.id.PlayerCountView);
    	int nr = Integer.parseInt((String)(plcttv.getText()));
    	if(nr < cards.length)
    		plcttv.setText(""+(nr+1));
    }
    
    public void onMinusPlayerClicked(View view) {
    	TextView plcttv = (TextView)findViewById(R.id.PlayerCountView);
    	int nr = Integer.parseInt((String)(plcttv.getText()));
    	// Decrements only from 2 or more, keeping the counter at least 1.
    	if(nr >= 2)
    		plcttv.setText(""+(nr-1));
    }
    
    /**
     * nr is 1-based, hence cards[nr-1]. Passing a one-card array makes ShowCardsActivity label its
     * button "done" and finish without starting a new game, and playernr makes it display this
     * player's number.
     */
    public void onShowPlayersCardClicked(View view) {
    	TextView plcttv = (TextView)findViewById(R.id.PlayerCountView);
    	int nr = Integer.parseInt((String)(plcttv.getText()));
    	
    	Intent intent = new Intent(this, ShowCardsActivity.class);
    	intent.putExtra("cards", new Card[]{cards[nr-1]});
    	intent.putExtra("playernr", nr);
    	
    	startActivity(intent);
    }

    /**
     * Finishing returns to whichever activity is below on the back stack.
     */
    public void onEndGameClicked(View view) {
    	finish();
    }
    
    /**
     * Each tab handler shows exactly one of the three panels and checks only its own toggle, so
     * the toggles behave like a radio group.
     */
    public void onShowCardsTabClicked(View view) {
    	findViewById(R.id.gmCardSelectLayout).setVisibility(View.VISIBLE);
    	findViewById(R.id.gmTodoLayout).     setVisibility(View.GONE);
    	findViewById(R.id.gmPlayerListScrollView).setVisibility(View.GONE);
    	
    	((ToggleButton)findViewById(R.id.gmShowCardsTabButton)).setChecked(true);
    	((ToggleButton)findViewById(R.id.gmTodoButton)).setChecked(false);
    	((ToggleButton)findViewById(R.id.gmShowPlayerListButton)).setChecked(false);
    }
    
    public void onTodoTabClicked(View view) {
    	findViewById(R.id.gmCardSelectLayout).setVisibility(View.GONE);
    	findViewById(R.id.gmTodoLayout).     setVisibility(View.VISIBLE);
    	findViewById(R.id.gmPlayerListScrollView).setVisibility(View.GONE);

    	((ToggleButton)findViewById(R.id.gmShowCardsTabButton)).setChecked(false);
    	((ToggleButton)findViewById(R.id.gmTodoButton)).setChecked(true);
    	((ToggleButton)findViewById(R.id.gmShowPlayerListButton)).setChecked(false);
    }
    
    public void onShowPlayerListTabClicked(View view) {
    	findViewById(R.id.gmCardSelectLayout).setVisibility(View.GONE);
    	findViewById(R.id.gmTodoLayout).     setVisibility(View.GONE);
    	findViewById(R.id.gmPlayerListScrollView).setVisibility(View.VISIBLE);

    	((ToggleButton)findViewById(R.id.gmShowCardsTabButton)).setChecked(false);
    	((ToggleButton)findViewById(R.id.gmTodoButton)).setChecked(false);
    	((ToggleButton)findViewById(R.id.gmShowPlayerListButton)).setChecked(true);
    }
}
