package com.draritro.bhanu1.simplenotepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Edits an existing note, identified by the id passed in the intent extras.
 */
public class Update extends Activity {

    // required variables
    EditText  titleEdit;
    TextView idView;
    TextView extraView;
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update);
        titleEdit = findViewById(R.id.textView);
        idView = findViewById(R.id.textView3);
        // Create an ad request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        Intent i= getIntent();//to get extras from the list activity
        // "k1" carries the note text and "k3" its id. These keys must match the ones the sender
        // uses.
        String s1= i.getStringExtra("k1");
        String s2= i.getStringExtra("k3");
        titleEdit.setText(s1);// set note text
        idView.setText(s2);//set id of the note
        // This does not create the table, so it must already exist.
        db = openOrCreateDatabase("StudentRecordsDB",
                Context.MODE_PRIVATE, null);
    }

    public void four(View v) {
        // when edit button is pressed
       db.execSQL("update  news_inf SET news_title=? WHERE _id=?", new Object[]{titleEdit.getText().toString(), idView.getText().toString()});
        Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();

        returnHome();// go to home through this function
    }

    @Override
    public void onBackPressed() {
        // when back (phone button) is pressed
        db.execSQL("update  news_inf SET news_title=? WHERE _id=?", new Object[]{titleEdit.getText().toString(), idView.getText().toString()});
        Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();

        returnHome();
    }


    private void returnHome() {// start the main activity, clearing the activities above it with FLAG_ACTIVITY_CLEAR_TOP
        Intent home_intent = new Intent(getApplicationContext(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
