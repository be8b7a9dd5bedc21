/*
 * Keeps a score and a subtraction total in a small SQLite table, storing each one twice as
 * name/value rows under two different linear encodings. The setters update both encoded rows by
 * name. The getters read both rows back, undo each encoding and return the decoded number only
 * when the two agree, otherwise 0. onCreate seeds the rows, and the setters need them to exist
 * because they only update. addSubtraction combines the getter and setter, and clearPoints removes
 * every row.
 */
package at.ixdelio.werwolf_karten;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PtsDatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Set by each constructor call, so getInstance returns the most recently built handler, or
	 * null before any is built.
	 */
	private static PtsDatabaseHandler instance;
	private static final int DATABASE_VERSION = 7;
	private static final String DATABASE_NAME = "werewolfCardsDB";
	private static final String TABLE_POINTS = "pts";
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_VAL = "val";
	
	public PtsDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		instance = this;
	}
	public static PtsDatabaseHandler getInstance() {
		return instance;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Rows are found by the name column, not by id.
		String CREATE_HIGHSCORE_TABLE = "CREATE TABLE " + TABLE_POINTS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT," + KEY_VAL + " INTEGER" + ")"; 
	    db.execSQL(CREATE_HIGHSCORE_TABLE);
	    ContentValues values = new ContentValues();
		values.put(KEY_NAME, "pts");
		// Seeds a score of 10: 10*13+97 = 227 and 10*11-53 = 57, which decode back to (227-97)/13
		// = 10 and (57+53)/11 = 10.
		values.put(KEY_VAL, 10*13+97);
		db.insert(TABLE_POINTS, null, values);
		values = new ContentValues();
		values.put(KEY_NAME, "pts2");
		values.put(KEY_VAL, 10*11-53);
		db.insert(TABLE_POINTS, null, values);
		values = new ContentValues();
		values.put(KEY_NAME, "sub");
		// Seeds a subtraction of 0, encoded as -157 and 217.
		values.put(KEY_VAL, 0*23-157);
		db.insert(TABLE_POINTS, null, values);
		values = new ContentValues();
		values.put(KEY_NAME, "sub2");
		values.put(KEY_VAL, 0*17+217);
		db.insert(TABLE_POINTS, null, values);
		values = new ContentValues();
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade of the database version discards the stored values and reseeds score 10 and
		// subtraction 0.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POINTS);
	    // Create tables again
	    onCreate(db);
	}

	public void setPoints(int points) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, "pts");
		values.put(KEY_VAL, points*13+97);
		db.update(TABLE_POINTS, values, KEY_NAME + " = ? ", new String[] {"pts"});
		db = this.getWritableDatabase();
		// The same ContentValues is reused, and putting the keys again replaces the previous name
		// and value.
		values.put(KEY_NAME, "pts2");
		values.put(KEY_VAL, points*11-53);
		db.update(TABLE_POINTS, values, KEY_NAME + " = ? ", new String[] {"pts2"});
	}
	public void setSubtraction(int points) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, "sub");
		values.put(KEY_VAL, points*23-157);
		db.update(TABLE_POINTS, values, KEY_NAME + " = ? ", new String[] {"sub"});
		db = this.getWritableDatabase();
		values.put(KEY_NAME, "sub2");
		values.put(KEY_VAL, points*17+217);
		db.update(TABLE_POINTS, values, KEY_NAME + " = ? ", new String[] {"sub2"});
	}
	/**
	 * Read-modify-write: adds the argument to the current decoded total, which is 0 if the two
	 * rows disagree.
	 */
	public void addSubtraction(int subtraction) {
		setSubtraction(getSubtraction()+subtraction);
	}
	public int getScore() {
		String selectQuery = "SELECT  " + KEY_VAL + " FROM " + TABLE_POINTS + " WHERE " + KEY_NAME + " = 'pts'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		int i1 = 0;
		// If several rows share the name, the last one read wins; if there is no row, the value
		// stays 0.
		if (cursor.moveToFirst()) {
			do {
				i1 = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db = this.getWritableDatabase();
		selectQuery = "SELECT  " + KEY_VAL + " FROM " + TABLE_POINTS + " WHERE " + KEY_NAME + " = 'pts2'";
		cursor = db.rawQuery(selectQuery, null);
		int i2 = 0;
		if (cursor.moveToFirst()) {
			do {
				i2 = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		System.err.println("i1:"+i1+" demangled:"+((i1-97)/13));
		System.err.println("i2:"+i2+" demangled:"+((i2+53)/11));
		// Integer division truncates, so after clearPoints (both values 0) this compares -7 with 4
		// and returns 0.
		if ((i1-97)/13==(i2+53)/11) {
			cursor.close();
			return (i1-97)/13;
		} else {
			return 0;
		}
	}
	public int getSubtraction() {
		String selectQuery = "SELECT  " + KEY_VAL + " FROM " + TABLE_POINTS + " WHERE " + KEY_NAME + " = 'sub'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		int i1 = 0;
		if (cursor.moveToFirst()) {
			do {
				i1 = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db = this.getWritableDatabase();
		selectQuery = "SELECT  " + KEY_VAL + " FROM " + TABLE_POINTS + " WHERE " + KEY_NAME + " = 'sub2'";
		cursor = db.rawQuery(selectQuery, null);
		int i2 = 0;
		if (cursor.moveToFirst()) {
			do {
				i2 = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		// With both rows missing, this compares 6 with -12, so the result is 0.
		if ((i1+157)/23==(i2-217)/17) {
			cursor.close();
			return (i1+157)/23;
		} else {
			return 0;
		}
	}
	/**
	 * After this the setters match no rows and have no effect until the table is created again.
	 */
	public void clearPoints() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DELETE FROM " + TABLE_POINTS);
	}
	@Override
	public void close() {
		this.getWritableDatabase().close();
		super.close();
	}
}
