/*
 * Keeps a local SQLite cache of site pages, menus, key/value info rows and messages, and offers
 * insert, update, delete and query helpers over them. onCreate builds the four tables. When the
 * version from the resource integer rises, onUpgrade copies five info values into GC.minFields,
 * drops every table, rebuilds the schema and sets GC.databaseUpdateStatus. checkDataBase opens the
 * file directly through DB_PATH and compares the version stored in info row 21 with the helper's
 * version. Each method gets its own readable or writable database from the helper, and the list
 * queries map cursor rows into StickyPageItem or MessageItem objects.
 */
package com.brareza.aec297.customclasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brareza.aec297.R;
import com.brareza.aec297.items.MessageItem;
import com.brareza.aec297.items.StickyPageItem;

import java.util.ArrayList;
import java.util.Collections;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Table names, then column names. The pages and menus tables share the PAGE_* columns; only
	 * the menus table has page_link.
	 */
	public static final String	PAGES_TABLE_NAME	= "kcms_pages";
	public static final String	MENUS_TABLE_NAME	= "kcms_menus";
	public static final String	INFO_TABLE_NAME		= "kcms_info";
	public static final String	Message_Center_Table = "kcms_message";
	public static final String	PAGE_ID				= "page_id";
	public static final String	PAGE_MODULE			= "page_module";
	public static final String	PAGE_ICON			= "page_icon";
	public static final String	PAGE_ORDER			= "page_order";
	public static final String	PAGE_PARENT			= "page_parent";
	public static final String	PAGE_TITLE			= "page_title";
	public static final String	PAGE_MENUTITLE		= "page_menutitle";
	public static final String	PAGE_IMAGE			= "page_image";
	public static final String	PAGE_LINK			= "page_link";
	public static final String	INFO_ID				= "id";

	public static String		DB_NAME				= "site.db";
	/**
	 * Static and set only by the constructor, so at least one DBHelper must be built before
	 * checkDataBase can use it.
	 */
	public static String		DB_PATH;

	public DBHelper(final Context context) {
		// The schema version comes from a resource. Raising that integer makes the next
		// getReadableDatabase or getWritableDatabase call run onUpgrade.
		super(context, DB_NAME, null, context.getResources().getInteger(R.integer.db_version));
		// Only checkDataBase uses this path. It has to name the same file the helper opens through
		// DB_NAME.
		DB_PATH = String.format("//data//data//%s//databases//", context.getPackageName());
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		GC.monitorLog("OnCreate Database!!!");
		// page_id is the integer primary key, so inserting an id that already exists fails instead
		// of replacing the row. page_parent is text, so getPages matches parents by string.
		db.execSQL("create table " +
			PAGES_TABLE_NAME +
			" (" +
			PAGE_ID +
			" integer primary key, " +
			PAGE_IMAGE +
			" text,"
			+ PAGE_ICON +
			" text,"
			+ PAGE_MODULE +
			" text," +
			PAGE_ORDER +
			" integer, " +
			PAGE_PARENT +
			" text, " +
			PAGE_TITLE +
			" text, " +
			PAGE_MENUTITLE +
			" text)");
		db.execSQL("create table " +
			MENUS_TABLE_NAME +
			" (" +
			PAGE_ID +
			" integer primary key, " +
			PAGE_IMAGE +
			" text,"
			+ PAGE_ICON +
			" text,"
			+ PAGE_LINK +
			" text, "
			+ PAGE_MODULE +
			" text," +
			PAGE_ORDER +
			" integer, " +
			PAGE_PARENT +
			" text, " +
			PAGE_TITLE +
			" text, " +
			PAGE_MENUTITLE +
			" text)");
		// Key/value store addressed by integer id. The value column sits at index 2, which
		// getInfoData relies on.
		db.execSQL("create table " + INFO_TABLE_NAME + " (" +
				INFO_ID+" integer primary key, "+
				"name text, value text)");
		// This table has no primary key, so rows with the same message_id can coexist. expire_date
		// is the column getMessages and deleteExpireMessages filter on.
		db.execSQL("create table " + Message_Center_Table + " (" +
				"message_id text, title string, message text, " +
				"image text, notification_url text, expire_date integer)");
	}

	/**
	 * Returns true only when the file opens and the stored version in info row 21 equals
	 * getVersion(). A missing file, a missing row or a mismatch gives false.
	 */
	public boolean checkDataBase() {
		GC.monitorLog("Check Database!!");
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
			if (checkDB!=null) {
				try {
					// getVersion goes through getReadableDatabase, which first runs onUpgrade if
					// the stored version is lower. After such an upgrade the info table is empty,
					// so row 21 reads as "", parseInt throws, and the catch returns false.
					int newDBVersion = getVersion();
					int oldDBVersion = Integer.parseInt(getInfoData(21));
					if (oldDBVersion!=newDBVersion) {
						GC.monitorLog("Version Updates");
						checkDB.close();
						return false;
					}
				} catch (Exception e) {
					checkDB.close();
					return false;
				}
			}
		} catch (SQLException e) {
			Log.e(getClass().toString(), "Error while checking db");
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB != null ? true : false;
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		GC.monitorLog("oldVersion: " + oldVersion + ", newVersion:" + newVersion);
		// Only acts on a real increase; an equal or lower version leaves the tables untouched
		// here.
		if (newVersion > oldVersion) {
			// Reads these info rows before the drop, because the values are lost afterwards. It
			// uses the db argument instead of getReadableDatabase, since asking the helper for a
			// database while onUpgrade runs throws IllegalStateException.
			GC.minFields = new GC.mimimumFields(
					getInfoDataInUpdateDB(db, 9),
					getInfoDataInUpdateDB(db, 11),
					getInfoDataInUpdateDB(db, 12),
					getInfoDataInUpdateDB(db, 14),
					getInfoDataInUpdateDB(db, 15));
			// Every cached page, menu, info row and message is discarded. Only the five values
			// copied above survive, in GC.minFields.
			db.execSQL("DROP TABLE IF EXISTS " + INFO_TABLE_NAME);
			db.execSQL("DROP TABLE IF EXISTS " + PAGES_TABLE_NAME);
			db.execSQL("DROP TABLE IF EXISTS " + MENUS_TABLE_NAME);
			db.execSQL("DROP TABLE IF EXISTS " + Message_Center_Table);
			onCreate(db);
			GC.databaseUpdateStatus = true;
		}
	}

	/**
	 * Always returns true. The insert's own result (a row id, or -1 when page_id already exists)
	 * is not passed on.
	 */
	public boolean insertPage(Integer pageID, String pageImage, String pageIcon, String pageModule, Integer pageOrder, String pageParent, String pageTitle, String pageMenuTitle) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(PAGE_ID, pageID);
		contentValues.put(PAGE_ICON, pageIcon);
		contentValues.put(PAGE_IMAGE, pageImage);
		contentValues.put(PAGE_MODULE, pageModule);
		contentValues.put(PAGE_ORDER, pageOrder);
		contentValues.put(PAGE_PARENT, pageParent);
		contentValues.put(PAGE_TITLE, pageTitle);
		contentValues.put(PAGE_MENUTITLE, pageMenuTitle);
		db.insert(PAGES_TABLE_NAME, null, contentValues);
		return true;
	}

	/**
	 * Same as insertPage, plus page_link, and writes to the menus table.
	 */
	public boolean insertMenu(Integer pageID, String pageImage, String pageIcon, String pageLink, String pageModule, Integer pageOrder, String pageParent, String pageTitle, String pageMenuTitle) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(PAGE_ID, pageID);
		contentValues.put(PAGE_ICON, pageIcon);
		contentValues.put(PAGE_IMAGE, pageImage);
		contentValues.put(PAGE_LINK, pageLink);
		contentValues.put(PAGE_MODULE, pageModule);
		contentValues.put(PAGE_ORDER, pageOrder);
		contentValues.put(PAGE_PARENT, pageParent);
		contentValues.put(PAGE_TITLE, pageTitle);
		contentValues.put(PAGE_MENUTITLE, pageMenuTitle);
		db.insert(MENUS_TABLE_NAME, null, contentValues);
		return true;
	}

	/**
	 * Because id is the primary key, a second insert with the same id leaves the old value. Use
	 * existInfoId and updateInfo to change a value.
	 */
	public boolean insertInfo(Integer id, String name, String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("name", name);
		contentValues.put("value", value);
		db.insert(INFO_TABLE_NAME, null, contentValues);
		return true;
	}

	/**
	 * Given the primary key, the count is 0 or 1.
	 */
	public boolean existInfoId(Integer id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + INFO_TABLE_NAME + " WHERE id=" + id, null);
		boolean exist = (res.getCount() > 0);
		res.close();
		return exist;
	}

	/**
	 * Hands back an open cursor positioned before its first row. The caller must move it and close
	 * it.
	 */
	public Cursor getData(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + PAGES_TABLE_NAME + " WHERE " + PAGE_ID + "=" + id, null);
		return res;
	}
	/**
	 * Returns "" when no row has this id. The loop keeps the last match, which is the only match
	 * since id is unique.
	 */
	public String getInfoData(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + INFO_TABLE_NAME + " WHERE id=" + id, null);
		String value = "";
		if (res.moveToFirst()) {
			do {
				value = res.getString(2);
			}while(res.moveToNext());
		}
		res.close();
		return value;
	}
	
	/**
	 * Same lookup as getInfoData, but on the database passed in, so onUpgrade can call it without
	 * reopening through the helper.
	 */
	public String getInfoDataInUpdateDB(SQLiteDatabase db, int id) {
		Cursor res = db.rawQuery("SELECT *" + " FROM " + INFO_TABLE_NAME + " WHERE id=" + id, null);
		String value = "";
		if (res.moveToFirst()) {
			do {
				value = res.getString(2);
			}while(res.moveToNext());
		}
		res.close();
		return value;
	}

	/**
	 * Counts only the pages table.
	 */
	public int numberOfRows() {
		SQLiteDatabase db = this.getReadableDatabase();
		int numRows = (int) DatabaseUtils.queryNumEntries(db, PAGES_TABLE_NAME);
		return numRows;
	}

	/**
	 * Matches by pageID and rewrites every column, page_id included, with the values given. A
	 * missing id changes nothing and still returns true. A null pageID throws when unboxed for the
	 * where argument.
	 */
	public boolean updatePage(Integer pageID, String pageImage, String pageIcon, String pageModule, Integer pageOrder, String pageParent, String pageTitle, String pageMenuTitle) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(PAGE_ID, pageID);
		contentValues.put(PAGE_IMAGE, pageImage);
		contentValues.put(PAGE_ICON, pageIcon);
		contentValues.put(PAGE_MODULE, pageModule);
		contentValues.put(PAGE_ORDER, pageOrder);
		contentValues.put(PAGE_PARENT, pageParent);
		contentValues.put(PAGE_TITLE, pageTitle);
		contentValues.put(PAGE_MENUTITLE, pageMenuTitle);
		db.update(PAGES_TABLE_NAME, contentValues, PAGE_ID + "= ? ", new String[] { Integer.toString(pageID) });
		return true;
	}

	/**
	 * Updates only. If the id is absent nothing is written, and the method still returns true.
	 */
	public boolean updateInfo(Integer id, String name, String value){

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValue = new ContentValues();
		contentValue.put("id",id);
		contentValue.put("name",name);
		contentValue.put("value", value);
		db.update(INFO_TABLE_NAME,contentValue, INFO_ID+" = ? ",new String[]{Integer.toString(id)});
		return true;
	}

	/**
	 * Returns the number of rows removed, 0 or 1.
	 */
	public Integer deletePage(Integer pageID) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(PAGES_TABLE_NAME, PAGE_ID + "= ? ", new String[] { Integer.toString(pageID) });
	}
	
	/**
	 * A null where clause deletes every row; the table itself stays.
	 */
	public void removeAllPages() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PAGES_TABLE_NAME, null, null);
	}
	
	public void removeAllMenus___() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(MENUS_TABLE_NAME, null, null);
	}

	/**
	 * Looks up the table in sqlite_master first, so the delete runs only when the menus table
	 * exists.
	 */
	public void removeAllMenus() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + MENUS_TABLE_NAME + "'", null);
		if(c.moveToFirst()){
			db.delete(MENUS_TABLE_NAME, null, null);
		}
		c.close();
	}

	/**
	 * Returns the children of pageParent sorted by ascending page_order. Integer columns are read
	 * back as strings. With no match, moveToFirst leaves the cursor after the end, so the loop is
	 * skipped and the list is empty.
	 */
	public ArrayList<StickyPageItem> getPages(String pageParent) {
		ArrayList<StickyPageItem> array_list = new ArrayList<StickyPageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + PAGES_TABLE_NAME + " WHERE " + PAGE_PARENT + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageParent });
		res.moveToFirst();

		while (res.isAfterLast() == false) {
			StickyPageItem page = new StickyPageItem();
			page.setPageId(res.getString(res.getColumnIndex(PAGE_ID)));
			page.setPageImage(res.getString(res.getColumnIndex(PAGE_IMAGE)));
			page.setPageIcon(res.getString(res.getColumnIndex(PAGE_ICON)));
			page.setPageModule(res.getString(res.getColumnIndex(PAGE_MODULE)));
			page.setPageOrder(res.getString(res.getColumnIndex(PAGE_ORDER)));
			page.setPageParent(res.getString(res.getColumnIndex(PAGE_PARENT)));
			page.setPageTitle(res.getString(res.getColumnIndex(PAGE_TITLE)));
			page.setMenuTitle(res.getString(res.getColumnIndex(PAGE_MENUTITLE)));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}
	
	/**
	 * Same mapping as getPages over the menus table, plus page_link.
	 */
	public ArrayList<StickyPageItem> getMenus(String pageParent) {
		ArrayList<StickyPageItem> array_list = new ArrayList<StickyPageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + MENUS_TABLE_NAME + " WHERE " + PAGE_PARENT + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageParent });
		res.moveToFirst();

		while (res.isAfterLast() == false) {
			StickyPageItem page = new StickyPageItem();
			page.setPageId(res.getString(res.getColumnIndex(PAGE_ID)));
			page.setPageImage(res.getString(res.getColumnIndex(PAGE_IMAGE)));
			page.setPageIcon(res.getString(res.getColumnIndex(PAGE_ICON)));
			page.setPageLink(res.getString(res.getColumnIndex(PAGE_LINK)));
			page.setPageModule(res.getString(res.getColumnIndex(PAGE_MODULE)));
			page.setPageOrder(res.getString(res.getColumnIndex(PAGE_ORDER)));
			page.setPageParent(res.getString(res.getColumnIndex(PAGE_PARENT)));
			page.setPageTitle(res.getString(res.getColumnIndex(PAGE_TITLE)));
			page.setMenuTitle(res.getString(res.getColumnIndex(PAGE_MENUTITLE)));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}

	/**
	 * page_id is unique, so the list holds at most one page.
	 */
	public ArrayList<StickyPageItem> getPageByID(String pageID) {
		ArrayList<StickyPageItem> array_list = new ArrayList<StickyPageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + PAGES_TABLE_NAME + " WHERE " + PAGE_ID + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageID });
		res.moveToFirst();

		while (res.isAfterLast() == false) {
			StickyPageItem page = new StickyPageItem();
			page.setPageId(res.getString(res.getColumnIndex(PAGE_ID)));
			page.setPageImage(res.getString(res.getColumnIndex(PAGE_IMAGE)));
			page.setPageIcon(res.getString(res.getColumnIndex(PAGE_ICON)));
			page.setPageModule(res.getString(res.getColumnIndex(PAGE_MODULE)));
			page.setPageOrder(res.getString(res.getColumnIndex(PAGE_ORDER)));
			page.setPageParent(res.getString(res.getColumnIndex(PAGE_PARENT)));
			page.setPageTitle(res.getString(res.getColumnIndex(PAGE_TITLE)));
			page.setMenuTitle(res.getString(res.getColumnIndex(PAGE_MENUTITLE)));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}
	
	/**
	 * Menus counterpart of getPageByID, also holding at most one item.
	 */
	public ArrayList<StickyPageItem> getMenuByID(String pageID) {
		ArrayList<StickyPageItem> array_list = new ArrayList<StickyPageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + MENUS_TABLE_NAME + " WHERE " + PAGE_ID + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageID });
		res.moveToFirst();

		while (res.isAfterLast() == false) {
			StickyPageItem page = new StickyPageItem();
			page.setPageId(res.getString(res.getColumnIndex(PAGE_ID)));
			page.setPageImage(res.getString(res.getColumnIndex(PAGE_IMAGE)));
			page.setPageIcon(res.getString(res.getColumnIndex(PAGE_ICON)));
			page.setPageLink(res.getString(res.getColumnIndex(PAGE_LINK)));
			page.setPageModule(res.getString(res.getColumnIndex(PAGE_MODULE)));
			page.setPageOrder(res.getString(res.getColumnIndex(PAGE_ORDER)));
			page.setPageParent(res.getString(res.getColumnIndex(PAGE_PARENT)));
			page.setPageTitle(res.getString(res.getColumnIndex(PAGE_TITLE)));
			page.setMenuTitle(res.getString(res.getColumnIndex(PAGE_MENUTITLE)));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}

	/**
	 * Every page regardless of parent, in ascending page_order.
	 */
	public ArrayList<StickyPageItem> getAllPages() {
		ArrayList<StickyPageItem> array_list = new ArrayList<StickyPageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + PAGES_TABLE_NAME + " ORDER BY " + PAGE_ORDER, null);
		res.moveToFirst();

		while (res.isAfterLast() == false) {
			StickyPageItem page = new StickyPageItem();
			page.setPageId(res.getString(res.getColumnIndex(PAGE_ID)));
			page.setPageImage(res.getString(res.getColumnIndex(PAGE_IMAGE)));
			page.setPageIcon(res.getString(res.getColumnIndex(PAGE_ICON)));
			page.setPageModule(res.getString(res.getColumnIndex(PAGE_MODULE)));
			page.setPageOrder(res.getString(res.getColumnIndex(PAGE_ORDER)));
			page.setPageParent(res.getString(res.getColumnIndex(PAGE_PARENT)));
			page.setPageTitle(res.getString(res.getColumnIndex(PAGE_TITLE)));
			page.setMenuTitle(res.getString(res.getColumnIndex(PAGE_MENUTITLE)));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}

	/**
	 * Prefers the menu title and falls back to the title when the menu title is empty. For
	 * example, menutitle "" with title "Home" returns "Home". Expects a matching row with a
	 * non-null menu title.
	 */
	public String getPageTile(String pageID) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT " + PAGE_TITLE + "," + PAGE_MENUTITLE + " FROM " + PAGES_TABLE_NAME + " WHERE " + PAGE_ID + "=?", new String[] { pageID });
		res.moveToFirst();
		String title = "";
		if (!res.getString(res.getColumnIndex(PAGE_MENUTITLE)).isEmpty()) {
			title = res.getString(res.getColumnIndex(PAGE_MENUTITLE));
		} else {
			title = res.getString(res.getColumnIndex(PAGE_TITLE));
		}
		res.close();
		return title;
	}

	/**
	 * Menus counterpart of getPageTile, with the same fallback and the same expectation of an
	 * existing row.
	 */
	public String getMenuTitle(String pageID){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT " + PAGE_TITLE + "," + PAGE_MENUTITLE + " FROM " + MENUS_TABLE_NAME + " WHERE " + PAGE_ID + "=?", new String[] { pageID });
		res.moveToFirst();
		String title = "";
		if (!res.getString(res.getColumnIndex(PAGE_MENUTITLE)).isEmpty()) {
			title = res.getString(res.getColumnIndex(PAGE_MENUTITLE));
		} else {
			title = res.getString(res.getColumnIndex(PAGE_TITLE));
		}
		res.close();
		return title;
	}
	
	/**
	 * Expects a row with this id to exist; the cursor is read without checking moveToFirst.
	 */
	public String getMenuLink(String pageID){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT " + PAGE_LINK + " FROM " + MENUS_TABLE_NAME + " WHERE " + PAGE_ID + "=?", new String[] { pageID });
		res.moveToFirst();
		String link = res.getString(res.getColumnIndex(PAGE_LINK));
		res.close();
		return link;
	}

	/**
	 * Counts the rows getPages would return for the same parent.
	 */
	public int getPagesCount(String pageParent) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + PAGES_TABLE_NAME + " WHERE " + PAGE_PARENT + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageParent });
		int count = res.getCount();
		res.close();
		return count;
	}
	
	public int getMenusCount(String pageParent) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT *" + " FROM " + MENUS_TABLE_NAME + " WHERE " + PAGE_PARENT + "=?" + " ORDER BY " + PAGE_ORDER, new String[] { pageParent });
		int count = res.getCount();
		res.close();
		return count;
	}
	
	/**
	 * The version reported after any onCreate or onUpgrade that getReadableDatabase ran.
	 */
	public int getVersion(){
		SQLiteDatabase db = this.getReadableDatabase();
		return db.getVersion();
	}

	/**
	 * Returns true whatever the insert's result.
	 */
	public boolean insertMessage (String message_id, String title, String message, String image, String notification_url, Integer expire_date) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("message_id", message_id);
		contentValues.put("title", title);
		contentValues.put("message", message);
		contentValues.put("image", image);
		contentValues.put("notification_url", notification_url);
		contentValues.put("expire_date", expire_date);
		db.insert(Message_Center_Table, null, contentValues);
		return true;
	}
	/**
	 * Keeps only messages whose expire_date is greater than the value in info row 10. That value
	 * is placed directly into the SQL text.
	 */
	public ArrayList<MessageItem> getMessages() {
		ArrayList<MessageItem> array_list = new ArrayList<MessageItem>();
		SQLiteDatabase db = this.getReadableDatabase();
		String expireLimit = getInfoData(10);
		if (expireLimit.isEmpty())
			return array_list;
		Cursor res = db.rawQuery("SELECT *" + " FROM " + Message_Center_Table + " WHERE expire_date > " + expireLimit, null);
		res.moveToFirst();
		while (res.isAfterLast() == false) {
			MessageItem page = new MessageItem();
			page.setMessageId(res.getString(res.getColumnIndex("message_id")));
			page.setExpireDate(res.getInt(res.getColumnIndex("expire_date")));
			page.setTitle(res.getString(res.getColumnIndex("title")));
			page.setMessage(res.getString(res.getColumnIndex("message")));
			page.setImage(res.getString(res.getColumnIndex("image")));
			page.setNotificationUrl(res.getString(res.getColumnIndex("notification_url")));
			array_list.add(page);
			res.moveToNext();
		}
		res.close();
		// Reverses the order the query returned the rows in, so the last row of the cursor comes
		// first.
		Collections.reverse(array_list);
		return array_list;
	}

	/**
	 * Deletes only rows strictly below the info row 10 value. With that value at 500, a message
	 * expiring at 499 is deleted, 501 is shown, and 500 is kept but hidden by getMessages.
	 */
	public void deleteExpireMessages() {
		SQLiteDatabase db = this.getReadableDatabase();
		String expireLimit = getInfoData(10);
		if (!expireLimit.isEmpty())
			db.execSQL("DELETE FROM " + Message_Center_Table + " WHERE expire_date < " + expireLimit);
	}
}
