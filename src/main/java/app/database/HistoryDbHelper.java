/*
 * Opens the BarcodeDatabase SQLite file at schema version 1 and owns the product table that holds
 * scan history.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {


    public HistoryDbHelper(Context context) {
        super(context,"BarcodeDatabase",null,1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order matters: MainApp.loadProducts reads columns 0 to 4 by index as id, content,
        // title, time and date.
        String history="create table if not exists product (id integer primary key autoincrement, product_content varchar(100), product_title varchar(30), scan_time varchar(30),  scan_date varchar(30));";

       db.execSQL(history);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A version change drops the table, so all saved history is lost before the empty table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS product");

        String history="create table if not exists product (id integer primary key autoincrement, product_content varchar(100), product_title varchar(30), scan_time varchar(30),  scan_date varchar(30));";

        db.execSQL(history);

    }


    public boolean deleteProduct(int id){

        boolean result=false;

        SQLiteDatabase database=getReadableDatabase();

        // id is an int, so the selection is built by concatenation, for example id=7.
        String selection= "id="+id;

        int deletedRows=database.delete("product",selection,null);

        // True when at least one row matched. An id with no row gives false.
        if (deletedRows>0)result=true;

        return result;
    }


}
