/*
 * Lets the user type a note and saves it with a timestamp to the private SQLite database
 * "StudentRecordsDB", in table news_inf, which onCreate opens or creates. The save handler and the
 * back button run the same steps: format the current time, insert the row, show a toast and start
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. The shared db handle stays open until onDestroy
 * closes it.
 */
package com.draritro.bhanu1.simplenotepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Add extends Activity {
    EditText  noteEdit;
    SQLiteDatabase db;
    String noteText, dateText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add1);
        // initialize all required variables
        noteEdit = findViewById(R.id.et10);
        // Create an ad request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        db = openOrCreateDatabase("StudentRecordsDB",
                Context.MODE_PRIVATE, null);
        // IF NOT EXISTS keeps an existing table and its rows untouched on later launches.
        db.execSQL("CREATE TABLE IF NOT EXISTS news_inf(_id integer primary key autoincrement,news_title VARCHAR,date VARCHAR);");

    }

    /**
     * The View parameter is unused.
     */
    public void three(View v) {
        // add notes if save button is clicked
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mm a"); //this format changeable
       // The pattern gives the day, short month name, year and 12-hour time with an AM/PM marker,
       // in the default locale.
       dateText= sdf.format(Calendar.getInstance().getTime());
        noteText=noteEdit.getText().toString();

        insertData(db,noteText,dateText);
        Toast.makeText(this, "Added", Toast.LENGTH_SHORT).show();
        Intent main = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        noteEdit.setText("");

    }
    private void insertData(SQLiteDatabase db, String noteText, String dateText){
        // The null _id lets autoincrement pick the key. The note gets two leading spaces, so an
        // empty note is stored as just those two spaces.
        db.execSQL("insert into news_inf values(null , ? ,?)", new String[]{"  "+noteText,dateText});
    }
    @Override
    public void onBackPressed() {
        // if back(phone button) pressed, also save notes
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mm a"); //this format changeable
        // super is not called: back saves and opens MainActivity, which clears this activity.
        dateText= sdf.format(Calendar.getInstance().getTime());
        noteText=noteEdit.getText().toString();

        insertData(db,noteText,dateText);
        Toast.makeText(this, "Added", Toast.LENGTH_SHORT).show();
        Intent main = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        noteEdit.setText("");
    }

    @Override
    protected void onDestroy() {
        // Any insert after this close would fail, because db is not reopened.
        db.close();
        super.onDestroy();
    }
}
