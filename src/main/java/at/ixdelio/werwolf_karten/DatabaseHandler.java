/*
 * Stores card definitions in one SQLite table, cards, with an id, name, description, image id and
 * a 0/1 werewolf flag. Constructing the helper registers it as a static instance that getInstance
 * returns; before any construction that is null. Each write or read method opens the database,
 * runs one statement and closes it again. Raising DATABASE_VERSION makes onUpgrade drop and
 * recreate the table, so all stored cards are lost.
 */
package at.ixdelio.werwolf_karten;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;

public class DatabaseHandler extends SQLiteOpenHelper {
	
	/**
	 * Raising this number wipes the cards table on next open, through onUpgrade.
	 */
	private static final int DATABASE_VERSION = 6;
	
	// A file of its own: PtsDatabaseHandler keeps the credits in werewolfCardsDB at another version.
	private static final String DATABASE_NAME = "werewolfCardStoreDB";
	
	private static final String TABLE_CARDS = "cards";
	
	private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_IMAGEID = "imageid";
    private static final String KEY_ISWEREWOLF = "iswerewolf";
    
    
    
    private static DatabaseHandler instance;
	
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Each new construction replaces the shared instance, so getInstance returns the most
		// recently created helper.
		instance = this;
	}
	
	public static DatabaseHandler getInstance() {
		return instance;
	}
	
	public void onCreate(SQLiteDatabase db) {
		// INTEGER PRIMARY KEY lets SQLite assign the id on insert, since addCard never supplies
		// one.
		String createCardsTable = "CREATE TABLE " + TABLE_CARDS
				+ "(" + KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_NAME + " TEXT," + KEY_DESCRIPTION + " TEXT,"
				+ KEY_IMAGEID + " INTEGER," + KEY_ISWEREWOLF + " INTEGER)";
		db.execSQL(createCardsTable);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARDS);
		onCreate(db);
	}
	
	public void addCard(Card card) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, card.getName());
		values.put(KEY_DESCRIPTION, card.getDescription());
		values.put(KEY_IMAGEID, card.getImageId());
		// The flag is stored as 1 or 0; getAllCards turns it back into a boolean by comparing with
		// 1.
		if(card.isWerewolf()) {
			values.put(KEY_ISWEREWOLF, 1);
		} else {
			values.put(KEY_ISWEREWOLF, 0);
		}

		db.insert(TABLE_CARDS, null, values);
		db.close(); // Closing database connection

	}
	
	public void updateCard(Card card) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, card.getName());
		values.put(KEY_DESCRIPTION, card.getDescription());
		values.put(KEY_IMAGEID, card.getImageId());
		if(card.isWerewolf()) {
			values.put(KEY_ISWEREWOLF, 1);
		} else {
			values.put(KEY_ISWEREWOLF, 0);
		}

		// Rows are matched by name, not id, so every row sharing the name is overwritten and a
		// card's name itself can never be changed this way.
		db.update(TABLE_CARDS, values, "name = ? ", new String[] {card.getName()});
		db.close(); // Closing database connection
	}
	
	public LinkedList<Card> getAllCards(Context context){
		LinkedList<Card> cards = new LinkedList<Card>();
		String selectQuery = "SELECT  * FROM " + TABLE_CARDS;
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		// An empty table makes moveToFirst false, so the loop is skipped and an empty list is
		// returned.
		if(cursor.moveToFirst()) {
			do {
				// Columns are read by position, relying on the CREATE TABLE order: 0 is the id and
				// is skipped, 1 name, 2 description, 3 image id, 4 werewolf flag.
				Card toAdd = new Card(context, cursor.getString(1), cursor.getString(2), 
						cursor.getInt(3), cursor.getInt(4)==1);
				cards.add(toAdd);
			}while(cursor.moveToNext());
			
		}
		cursor.close();
		db.close();
		return cards;
	}
	
	public Card[] getAllCardsArray(Context context) {
		LinkedList<Card> allCards = getAllCards(context);
		Card[] cards;
		
		// No stored cards yields a zero-length array, never null.
		if (allCards!=null && !allCards.isEmpty()) {
			Object[] tmpArr = allCards.toArray();
			cards = new Card[tmpArr.length];
			for (int i = 0; i < tmpArr.length; i++) {
				cards[i] = (Card) tmpArr[i];
			}
		} else 
			cards =  new Card[0];
		
		return cards;
	}
	
	public void clearCards() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes all rows but keeps the table, so addCard works again afterwards.
		db.execSQL("DELETE FROM " + TABLE_CARDS);
		db.close();
	}
}
