/*
 * Keeps airports, recently searched airports and member details in a local SQLite database through
 * SQLiteOpenHelper, which creates the three tables on first open and rebuilds them when the
 * version changes. Airport rows are written by the insert methods and read back as Region objects
 * by code, by parent code or all at once. AirportSearched stores a reduced record for every type
 * but 41, and getAirportSearched looks rows up by the same split. Each data method gets the
 * database from the helper and catches its own exceptions, passing them to
 * HiHoliday.trackException and returning null, -1 or nothing instead of throwing.
 */
package ir.jalnonia.hiholiday.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.airport.AirportList;
import ir.jalnonia.hiholiday.model.airport.Region;
import ir.jalnonia.hiholiday.model.member.Member;

import java.util.ArrayList;
import java.util.List;

public class HiHolidayDatabase extends SQLiteOpenHelper {

    public HiHolidayDatabase(Context context) {
        // Database file HiHoDb at schema version 16; raising the number makes the helper call
        // onUpgrade, which wipes all tables, while lowering it reaches SQLiteOpenHelper's default
        // onDowngrade, which throws.
        super(context, "HiHoDb", null, 16);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; an SQLException is reported rather than
        // rethrown, so a failing statement skips the tables after it while the open still
        // succeeds.
        try {
            db.execSQL("CREATE TABLE Airport(id INTEGER PRIMARY KEY AUTOINCREMENT,region_type_id INTEGER," +
                    "region_name TEXT,region_name_long TEXT,code TEXT,parent_region_code TEXT," +
                    "parent_region_name TEXT)");

            db.execSQL("CREATE TABLE AirportSearched(id INTEGER PRIMARY KEY AUTOINCREMENT,region_type_id INTEGER," +
                    "region_name TEXT,region_name_long TEXT,code TEXT,parent_region_code TEXT," +
                    "parent_region_name TEXT)");

            db.execSQL("CREATE TABLE Member(id INTEGER PRIMARY KEY,username TEXT,email TEXT," +
                    "full_name TEXT,mobile TEXT)");

        } catch (SQLException e) {
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any version change discards every stored airport, search and member, then rebuilds
            // the empty schema through onCreate.
            db.execSQL("DROP TABLE IF EXISTS Airport");
            db.execSQL("DROP TABLE IF EXISTS AirportSearched");
            db.execSQL("DROP TABLE IF EXISTS Member");
            onCreate(db);
        } catch (SQLException e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Adds one Airport row from the Region's six fields with id left to AUTOINCREMENT; nothing
     * stops the same code being stored twice, and lookups by code then return only the first
     * match.
     */
    public void insertAirport(Region airport) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("region_type_id", airport.getRegionTypeId());
            values.put("region_name", airport.getRegionName());
            values.put("region_name_long", airport.getRegionNameLong());
            values.put("code", airport.getCode());
            values.put("parent_region_code", airport.getParentRegionCode());
            values.put("parent_region_name", airport.getParentRegionName());

            db.insert("Airport", null, values);
            db.close();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Inserts every Region of the list over one connection, one insert per row with no enclosing
     * transaction, so rows written before an exception stay; a row SQLite rejects makes insert
     * return -1 and the loop goes on.
     */
    public void insertAirports(AirportList airportList) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Region airport : airportList.getAirports()) {
                ContentValues values = new ContentValues();
                values.put("region_type_id", airport.getRegionTypeId());
                values.put("region_name", airport.getRegionName());
                values.put("region_name_long", airport.getRegionNameLong());
                values.put("code", airport.getCode());
                values.put("parent_region_code", airport.getParentRegionCode());
                values.put("parent_region_name", airport.getParentRegionName());

                db.insert("Airport", null, values);
            }

            db.close();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Returns the first row whose code matches, or null when no row matches or the query or any
     * read throws. The stored id is read but not carried into the
     * Region.
     */
    public Region getAirportByCode(String code){
        Region airport = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.query(
                    "Airport",
                    new String[]{
                            "id",
                            "region_type_id",
                            "region_name",
                            "region_name_long",
                            "code",
                            "parent_region_code",
                            "parent_region_name"},
                    "code = ?",
                    new String[]{code},
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {

                int id = Integer.parseInt(cursor.getString(0));
                // A NULL region_type_id makes getString return null and parseInt throw
                // NumberFormatException, which the catch turns into a null result.
                int region_type_id = Integer.parseInt(cursor.getString(1));
                String region_name = cursor.getString(2);
                String region_name_long = cursor.getString(3);
                String code_ = cursor.getString(4);
                String parent_region_code = cursor.getString(5);
                String parent_region_name = cursor.getString(6);

                airport = new Region(region_type_id, region_name, region_name_long, code_,
                        parent_region_code, parent_region_name);
                db.close();
                cursor.close();
            }else {
                if (cursor != null) cursor.close();
                db.close();
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return airport;
    }

    /**
     * Finds the first type-7 row under the given parent region code, or null when none matches or
     * anything throws; the type is bound as the text "7", which SQLite compares numerically
     * against the INTEGER column.
     */
    public Region getAirportByParentCode(String parentCode){
        Region airport = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(
                    "Airport",
                    new String[]{"id",
                            "region_type_id",
                            "region_name",
                            "region_name_long",
                            "code",
                            "parent_region_code",
                            "parent_region_name"},
                    "parent_region_code = ? AND region_type_id = ?",
                    new String[]{parentCode, String.valueOf(7)},
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {

                int id = Integer.parseInt(cursor.getString(0));
                int region_type_id = Integer.parseInt(cursor.getString(1));
                String region_name = cursor.getString(2);
                String region_name_long = cursor.getString(3);
                String code = cursor.getString(4);
                String parent_region_code = cursor.getString(5);
                String parent_region_name = cursor.getString(6);

                airport = new Region(region_type_id, region_name, region_name_long, code,
                        parent_region_code, parent_region_name);
                db.close();
                cursor.close();
            }else {
                if (cursor != null) cursor.close();
                db.close();
            }
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return airport;
    }

    /**
     * Returns all Airport rows as Regions in the order SQLite yields them: an empty list for an
     * empty table, and null if anything throws, such as a NULL region_type_id.
     */
    public List<Region> getAirports() {

        List<Region> airports = null;
        try {
            airports = new ArrayList<Region>();
            SQLiteDatabase db = this.getWritableDatabase();

            String selectQuery = "SELECT * FROM Airport";

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {

                    // Columns are read by position in CREATE TABLE order, skipping the id at index
                    // 0, so adding or reordering columns shifts these indexes.
                    Region airport = new Region(Integer.parseInt(cursor.getString(1)),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6));

                    airports.add(airport);
                } while (cursor.moveToNext());
            }

            db.close();
            cursor.close();

        } catch (Exception e) {
            HiHoliday.trackException(e);
            airports = null;
        }
        return airports;
    }

    /**
     * Records one search in AirportSearched without merging duplicates, so repeating a search adds
     * another row that can appear twice in getRecentSearchedAirports.
     */
    public void insertAirportSearched(Region airport) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Region type 41 keeps the full record; any other is stored as type 7 by its parent region only
            if (airport.getRegionTypeId() == 41) {
                values.put("region_type_id", airport.getRegionTypeId());
                values.put("region_name", airport.getRegionName());
                values.put("region_name_long", airport.getRegionNameLong());
                values.put("code", airport.getCode());
                values.put("parent_region_code", airport.getParentRegionCode());
                values.put("parent_region_name", airport.getParentRegionName());
            } else {
                // These rows leave region_name, region_name_long and code NULL, so a Region read
                // back from them carries nulls in those fields.
                values.put("region_type_id", 7);
                values.put("parent_region_code", airport.getParentRegionCode());
                values.put("parent_region_name", airport.getParentRegionName());
            }
            db.insert("AirportSearched", null, values);
            db.close();
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Matches code when type is 41 and parent_region_code otherwise, mirroring
     * insertAirportSearched. Example: a type-3 Region with parent code P is stored as type 7, so
     * getAirportSearched(P, 7) returns it, while getAirportSearched(P, 3) returns null because no
     * row holds type 3.
     */
    public Region getAirportSearched(String code, int type) {

        Region airport = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = null;

            if (type == 41)
                cursor = db.query(
                        "AirportSearched",
                        new String[]{
                                "id",
                                "region_type_id",
                                "region_name",
                                "region_name_long",
                                "code",
                                "parent_region_code",
                                "parent_region_name"},
                        "code = ? AND region_type_id = ?",
                        new String[]{code, String.valueOf(type)},
                        null,
                        null,
                        null,
                        null);
            else
                cursor = db.query(
                        "AirportSearched",
                        new String[]{
                                "id",
                                "region_type_id",
                                "region_name",
                                "region_name_long",
                                "code",
                                "parent_region_code",
                                "parent_region_name"},
                        "parent_region_code = ? AND region_type_id = ?",
                        new String[]{code, String.valueOf(type)},
                        null,
                        null,
                        null,
                        null);

            // With several matches the first row in query order is returned; with none, airport
            // stays null.
            if (cursor != null && cursor.moveToFirst()) {

                int id = Integer.parseInt(cursor.getString(0));
                int region_type_id = Integer.parseInt(cursor.getString(1));
                String region_name = cursor.getString(2);
                String region_name_long = cursor.getString(3);
                String code_ = cursor.getString(4);
                String parent_region_code = cursor.getString(5);
                String parent_region_name = cursor.getString(6);

                airport = new Region(region_type_id, region_name, region_name_long, code_,
                        parent_region_code, parent_region_name);
                db.close();
                cursor.close();
            }else {
                if (cursor != null) cursor.close();
                db.close();
            }

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return airport;
    }

    /**
     * Returns at most the last five rows of AirportSearched in scan order: with 8 rows subList(3,
     * 8) keeps rows four to eight, and with 3 rows max(-2, 0) is 0 so all three stay. The result
     * is a subList view backed by the ArrayList, or null on any exception.
     */
    public List<Region> getRecentSearchedAirports() {

        List<Region> airports = null;
        try {
            airports = new ArrayList<Region>();
            SQLiteDatabase db = this.getWritableDatabase();

            String selectQuery = "SELECT * FROM AirportSearched";

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {

                    Region airport = new Region(Integer.parseInt(cursor.getString(1)),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6));

                    airports.add(airport);
                } while (cursor.moveToNext());
            }

            db.close();
            cursor.close();

            // Only the last five searches are returned
            airports = airports.subList(Math.max(airports.size() - 5, 0), airports.size());

        } catch (Exception e) {
            HiHoliday.trackException(e);
            airports = null;
        }
        return airports;
    }

    /**
     * Adds a Member row without an id, so SQLite assigns the INTEGER PRIMARY KEY; each call adds a
     * row rather than replacing the previous member.
     */
    public void insertMember(Member member) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("username", member.getUsername());
            values.put("email", member.getEmail());
            values.put("full_name", member.getFullName());
            values.put("mobile", member.getMobile());

            // Inserting Row
            db.insert("Member", null, values);

            db.close(); // Closing database connection

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /**
     * Returns the last row of an unordered SELECT over Member, or null for an empty table or on
     * any exception; columns go to Member by position in table order id, username, email,
     * full_name, mobile.
     */
    public Member getLastMember() {

        Member member = null;

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String selectQuery = "SELECT * FROM Member";

            Cursor cursor = db.rawQuery(selectQuery, null);

            // The count is checked first because reading from a cursor with no rows throws.
            if (cursor.getCount() > 0) {
                cursor.moveToLast();
                member = new Member(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4));
            }

            db.close();
            cursor.close();

        } catch (Exception e) {
            HiHoliday.trackException(e);
            member = null;
        }

        return member;
    }

    /**
     * Overwrites the four text fields of the row with this id and returns the number of rows
     * changed: 1 when it exists, 0 when no row has the id, and -1 when an exception is caught
     * before update returns.
     */
    public int updateMember(long id, Member member) {

        int current = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("username", member.getUsername());
            values.put("email", member.getEmail());
            values.put("full_name", member.getFullName());
            values.put("mobile", member.getMobile());

            current = db.update(
                    "Member",
                    values,
                    "id = ?",
                    new String[]{String.valueOf(id)});

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
        return current;

    }
}
