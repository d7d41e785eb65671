/*
 * Reads and writes a SQLite table of status texts through DatabaseHelper. createDatabase runs
 * checkAndCopyDatabase and then openDatabase sets the readable handle used by getAllStatuses and
 * hasStatus; both of those need openDatabase to have run first. insertStatus and deleteStatus take
 * a writable handle from the helper on each call, and close releases the helper.
 */
package com.renlerel.lovedp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import app.wallpaper.model.StatusItem;

public class StatusDatabaseAdapter {

	private final Context context;
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	public StatusDatabaseAdapter(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(context);
	}
	public void close() {
		dbHelper.close();
	}

	public StatusDatabaseAdapter createDatabase() throws SQLException {
		try {
			dbHelper.checkAndCopyDatabase();
		} catch (IOException mIOException) {
			Log.e("DataAdapter", mIOException.toString() + "  UnableToCreateDatabase");
			// An IOException becomes an Error, which a catch of Exception in the caller will not
			// catch.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}
	/**
	 * Returns rows newest id first; an SQLException is logged and the rows read so far are
	 * returned, empty if the query failed.
	 */
	public ArrayList<StatusItem> getAllStatuses() {
		ArrayList<StatusItem> wordList = new ArrayList();
		try {
			
			String sql = "SELECT id,text FROM status  order by id desc";

			Log.d("", "sql="+sql);
			Cursor cursor = database.rawQuery(sql, null);
			Log.d("", "cursor size="+cursor.getCount());
			if (cursor != null) {
				
				while (cursor.moveToNext()) {
					StatusItem item = new StatusItem();	
					item.setId(cursor.getInt(0));
					item.setText(cursor.getString(1));
					wordList.add(item);
				}
				cursor.close();
			}
		} catch (SQLException mSQLException) {
			Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());

		}
		return wordList;
	}
	public StatusDatabaseAdapter openDatabase() throws SQLException {
		try {
			dbHelper.openDatabase();
			dbHelper.close();
			database = dbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e("DataAdapter", "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}
	
	/**
	 * Returns true as soon as one row has this id; the cursor is closed on both return paths.
	 */
	public boolean hasStatus(int id) {
		Cursor cursor=database.query("status", new String[] { "id" }, "id=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
				
		if (cursor != null) {
			
			while (cursor.moveToNext()) {				
				cursor.close();
				return true;
			}
			
		}
		cursor.close();
		return false;
	}
	
	public void insertStatus(StatusItem item) {
		// Uses a fresh writable handle from the helper, not the database field that openDatabase
		// set.
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", item.getId());
		values.put("text", item.getText());		
		// Inserting Row
		db.insert("status", null, values);	
	}
	
	/**
	 * The id arrives as a String here, unlike the int in hasStatus and insertStatus, and is bound
	 * as a query argument.
	 */
	public void deleteStatus(String id) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		db.delete("status", "id= ?",
				new String[] { id });
	}
}
