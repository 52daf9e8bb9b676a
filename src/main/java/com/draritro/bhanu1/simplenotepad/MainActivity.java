/*
 * Shows every row of the news_inf table in a two-line list, creating the private database and
 * table on first use. A tap on a row starts Update with that row's title and id as extras, and the
 * add handler starts Add. The query runs once in onCreate, so the list holds the rows present when
 * the activity was created.
 */
package com.draritro.bhanu1.simplenotepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The app's start: the list of notes. Its button opens Add, a tap on a note opens Update.
 */
public class MainActivity extends Activity {
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        db = openOrCreateDatabase("StudentRecordsDB",
                Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS news_inf(_id integer primary key autoincrement,news_title VARCHAR,date VARCHAR);");
        // SimpleCursorAdapter needs a column named _id, which select * supplies from the table's
        // primary key.
        Cursor notes = db.rawQuery("select * from news_inf", null);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, notes,
                new String[]{"news_title", "date"}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
        // Column 1 is news_title, since select * returns _id, news_title and date in table order;
        // the listener's id is that row's _id, so tapping the second of rows 1 and 2 sends k3 "2".
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, Update.class)
                        .putExtra("k1", ((Cursor) parent.getItemAtPosition(position)).getString(1))
                        .putExtra("k3", String.valueOf(id))));
    }

    public void add(View v) {
        startActivity(new Intent(this, Add.class));
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
