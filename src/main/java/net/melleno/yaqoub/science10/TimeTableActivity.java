package net.melleno.yaqoub.science10;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;

/**
 * Shows a five-day timetable of eight periods per day, Sunday through Thursday, stored through
 * MyTimeTableDb. It switches between an empty state with an add button, an insert form, and a
 * read-only table.
 */
public class TimeTableActivity extends AppCompatActivity {

    private MyTimeTableDb db;
    /**
     * Exactly one of these three layouts is visible at a time: the stored table, the add button
     * when nothing is stored, or the insert form after the add button is pressed.
     */
    LinearLayout tableLinearLayout, addBtnLinearLayout, insertTimeTableLayout;
    FloatingActionButton addBTN;
    /**
     * The first forty views are display cells, one per day and period. The insert-prefixed forty
     * are the matching input cells. Eghit is the spelling used for the eighth period throughout.
     */
    TextView sunOne, sunTwo, sunThree, sunFour, sunFive, sunSix, sunSeven, sunEghit,
            monOne, monTwo, monThree, monFour, monFive, monSix, monSeven, monEghit,
            tuesOne, tuesTwo, tuesThree, tuesFour, tuesFive, tuesSix, tuesSeven, tuesEghit,
            wednOne, wednTwo, wednThree, wednFour, wednFive, wednSix, wednSeven, wednEghit,
            thursOne, thursTwo, thursThree, thursFour, thursFive, thursSix, thursSeven, thursEghit,
            insertsunOne, insertsunTwo, insertsunThree, insertsunFour, insertsunFive, insertsunSix, insertsunSeven, insertsunEghit,
            insertmonOne, insertmonTwo, insertmonThree, insertmonFour, insertmonFive, insertmonSix, insertmonSeven, insertmonEghit,
            inserttuesOne, inserttuesTwo, inserttuesThree, inserttuesFour, inserttuesFive, inserttuesSix, inserttuesSeven, inserttuesEghit,
            insertwednOne, insertwednTwo, insertwednThree, insertwednFour, insertwednFive, insertwednSix, insertwednSeven, insertwednEghit,
            insertthursOne, insertthursTwo, insertthursThree, insertthursFour, insertthursFive, insertthursSix, insertthursSeven, insertthursEghit;
    /**
     * The plain day-and-period names receive the value of the database column with the same name,
     * and id receives the row's _id.
     */
    String sunone, sunonee, suntwo, suntwoe, sunthree, sunthreee, sunfour, sunfoure, sunfive, sunfivee,
            sunsix, sunsixe, sunseven, sunsevene, suneghit, suneghite,
            monone, mononee, montwo, montwoe, monthree, monthreee, monfour, monfoure, monfive, monfivee,
            monsix, monsixe, monseven, monsevene, moneghit, moneghite,
            tuesone, tuesonee, tuestwo, tuestwoe, tuesthree, tuesthreee, tuesfour, tuesfoure, tuesfive, tuesfivee,
            tuessix, tuessixe, tueseven, tuesevene, tueseghit, tueseghite,
            wedone, wedonee, wedtwo, wedtwoe, wedthree, wedthreee, wedfour, wedfoure, wedfive, wedfivee,
            wedsix, wedsixe, wedseven, wedsevene, wedeghit, wedeghite,
            thursone, thursonee, thurstwo, thurstwoe, thursthree, thursthreee, thursfour, thursfoure, thursfive, thursfivee,
            thurssix, thurssixe, thursseven, thurssevene, thurseghit, thurseghite,
            id, updatesunone, updatesuntwo, updatesunthree, updatesunfour, updatesunfive, updatesunsix, updatesunseven, updatesuneghit,
            updatemonone, updatemontwo, updatemonthree, updatemonfour, updatemonfive, updatemonsix, updatemonseven, updatemoneghit,
            updatetuesone, updatetuestwo, updatetuesthree, updatetuesfour, updatetuesfive, updatetuessix, updatetueseven, updatetueseghit,
            updatewedone, updatewedtwo, updatewedthree, updatewedfour, updatewedfive, updatewedsix, updatewedseven, updatewedeghit,
            updatethursone, updatethurstwo, updatethursthree, updatethursfour, updatethursfive, updatethurssix, updatethursseven, updatethurseghit;
    /**
     * Menu items kept so their visibility can be toggled outside onCreateOptionsMenu.
     */
    MenuItem action_save, action_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        db = new MyTimeTableDb(this);
        // The database must be open before the fetchAllData calls below; no query in this class
        // runs before this line.
        db.open();
        // All view lookups come after setContentView, because findViewById searches the inflated
        // layout and would return null before it.
        addBTN = (FloatingActionButton) findViewById(R.id.add_new_table_btn);
        tableLinearLayout = (LinearLayout) findViewById(R.id.table_layout);
        addBtnLinearLayout = (LinearLayout) findViewById(R.id.addBtn_layout);
        insertTimeTableLayout = (LinearLayout) findViewById(R.id.insert_table_layout);
        // The second and third periods use ids ending in _second and _third while the rest use
        // cardinal numbers; these ids must match the layout as written.
        sunOne = (TextView) findViewById(R.id.sunday_one);
        sunTwo = (TextView) findViewById(R.id.sunday_second);
        sunThree = (TextView) findViewById(R.id.sunday_third);
        sunFour = (TextView) findViewById(R.id.sunday_four);
        sunFive = (TextView) findViewById(R.id.sunday_five);
        sunSix = (TextView) findViewById(R.id.sunday_six);
        sunSeven = (TextView) findViewById(R.id.sunday_seven);
        sunEghit = (TextView) findViewById(R.id.sunday_eghit);
        monOne = (TextView) findViewById(R.id.monday_one);
        monTwo = (TextView) findViewById(R.id.monday_second);
        monThree = (TextView) findViewById(R.id.monday_third);
        monFour = (TextView) findViewById(R.id.monday_four);
        monFive = (TextView) findViewById(R.id.monday_five);
        monSix = (TextView) findViewById(R.id.monday_six);
        monSeven = (TextView) findViewById(R.id.monday_seven);
        monEghit = (TextView) findViewById(R.id.monday_eghit);
        tuesOne = (TextView) findViewById(R.id.tuesday_one);
        tuesTwo = (TextView) findViewById(R.id.tuesday_second);
        tuesThree = (TextView) findViewById(R.id.tuesday_third);
        tuesFour = (TextView) findViewById(R.id.tuesday_four);
        tuesFive = (TextView) findViewById(R.id.tuesday_five);
        tuesSix = (TextView) findViewById(R.id.tuesday_six);
        tuesSeven = (TextView) findViewById(R.id.tuesday_seven);
        tuesEghit = (TextView) findViewById(R.id.tuesday_eghit);
        // Wednesday resource ids are spelled wednsday; a corrected spelling would not resolve
        // against the layout.
        wednOne = (TextView) findViewById(R.id.wednsday_one);
        wednTwo = (TextView) findViewById(R.id.wednsday_second);
        wednThree = (TextView) findViewById(R.id.wednsday_third);
        wednFour = (TextView) findViewById(R.id.wednsday_four);
        wednFive = (TextView) findViewById(R.id.wednsday_five);
        wednSix = (TextView) findViewById(R.id.wednsday_six);
        wednSeven = (TextView) findViewById(R.id.wednsday_seven);
        wednEghit = (TextView) findViewById(R.id.wednsday_eghit);
        thursOne = (TextView) findViewById(R.id.thursday_one);
        thursTwo = (TextView) findViewById(R.id.thursday_second);
        thursThree = (TextView) findViewById(R.id.thursday_third);
        thursFour = (TextView) findViewById(R.id.thursday_four);
        thursFive = (TextView) findViewById(R.id.thursday_five);
        thursSix = (TextView) findViewById(R.id.thursday_six);
        thursSeven = (TextView) findViewById(R.id.thursday_seven);
        thursEghit = (TextView) findViewById(R.id.thursday_eghit);
        // Input-side counterparts of the display cells, bound in the same day and period order.
        insertsunOne = (TextView) findViewById(R.id.insert_sunday_one);
        insertsunTwo = (TextView) findViewById(R.id.insert_sunday_second);
        insertsunThree = (TextView) findViewById(R.id.insert_sunday_third);
        insertsunFour = (TextView) findViewById(R.id.insert_sunday_four);
        insertsunFive = (TextView) findViewById(R.id.insert_sunday_five);
        insertsunSix = (TextView) findViewById(R.id.insert_sunday_six);
        insertsunSeven = (TextView) findViewById(R.id.insert_sunday_seven);
        insertsunEghit = (TextView) findViewById(R.id.insert_sunday_eghit);
        insertmonOne = (TextView) findViewById(R.id.insert_monday_one);
        insertmonTwo = (TextView) findViewById(R.id.insert_monday_second);
        insertmonThree = (TextView) findViewById(R.id.insert_monday_third);
        insertmonFour = (TextView) findViewById(R.id.insert_monday_four);
        insertmonFive = (TextView) findViewById(R.id.insert_monday_five);
        insertmonSix = (TextView) findViewById(R.id.insert_monday_six);
        insertmonSeven = (TextView) findViewById(R.id.insert_monday_seven);
        insertmonEghit = (TextView) findViewById(R.id.insert_monday_eghit);
        inserttuesOne = (TextView) findViewById(R.id.insert_tuesday_one);
        inserttuesTwo = (TextView) findViewById(R.id.insert_tuesday_second);
        inserttuesThree = (TextView) findViewById(R.id.insert_tuesday_third);
        inserttuesFour = (TextView) findViewById(R.id.insert_tuesday_four);
        inserttuesFive = (TextView) findViewById(R.id.insert_tuesday_five);
        inserttuesSix = (TextView) findViewById(R.id.insert_tuesday_six);
        inserttuesSeven = (TextView) findViewById(R.id.insert_tuesday_seven);
        inserttuesEghit = (TextView) findViewById(R.id.insert_tuesday_eghit);
        insertwednOne = (TextView) findViewById(R.id.insert_wednsday_one);
        insertwednTwo = (TextView) findViewById(R.id.insert_wednsday_second);
        insertwednThree = (TextView) findViewById(R.id.insert_wednsday_third);
        insertwednFour = (TextView) findViewById(R.id.insert_wednsday_four);
        insertwednFive = (TextView) findViewById(R.id.insert_wednsday_five);
        insertwednSix = (TextView) findViewById(R.id.insert_wednsday_six);
        insertwednSeven = (TextView) findViewById(R.id.insert_wednsday_seven);
        insertwednEghit = (TextView) findViewById(R.id.insert_wednsday_eghit);
        insertthursOne = (TextView) findViewById(R.id.insert_thursday_one);
        insertthursTwo = (TextView) findViewById(R.id.insert_thursday_second);
        insertthursThree = (TextView) findViewById(R.id.insert_thursday_third);
        insertthursFour = (TextView) findViewById(R.id.insert_thursday_four);
        insertthursFive = (TextView) findViewById(R.id.insert_thursday_five);
        insertthursSix = (TextView) findViewById(R.id.insert_thursday_six);
        insertthursSeven = (TextView) findViewById(R.id.insert_thursday_seven);
        insertthursEghit = (TextView) findViewById(R.id.insert_thursday_eghit);

        addBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The table and add button are both hidden so the insert form is the only visible
                // layout, which keeps the one-visible-layout rule.
                tableLinearLayout.setVisibility(View.GONE);
                insertTimeTableLayout.setVisibility(View.VISIBLE);
                addBtnLinearLayout.setVisibility(View.GONE);
                // action_save is not assigned in onCreate, so it must already hold the menu item
                // by the time the add button can be clicked.
                action_save.setVisible(true);
                // Called only after the insert form is made visible, so it works with the insert
                // views already on screen.
                insertTheTimeTable();
            }
        });

        // No stored timetable yet: only the add button is shown
        if (db.fetchAllData().getCount() == 0) {
            tableLinearLayout.setVisibility(View.GONE);
            insertTimeTableLayout.setVisibility(View.GONE);
            addBtnLinearLayout.setVisibility(View.VISIBLE);
        }

        // A timetable is stored: load it into the table views
        if (db.fetchAllData().getCount() != 0) {
            tableLinearLayout.setVisibility(View.VISIBLE);
            addBtnLinearLayout.setVisibility(View.GONE);
            insertTimeTableLayout.setVisibility(View.GONE);
            // Runs before the row is read below, so the values loaded and shown afterwards are
            // whatever the database holds once it returns.
            updateChangesInTimetable();
            // A new cursor is requested here rather than reusing the one from the count checks
            // above.
            Cursor cursor = db.fetchAllData();
            // Only the row the cursor is positioned on is read, so a single stored timetable is
            // assumed and any further rows are ignored. Each key must match a column in
            // MyTimeTableDb exactly; getColumnIndexOrThrow throws IllegalArgumentException for a
            // missing name, and a NULL column yields a null string.
            id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            sunone = cursor.getString(cursor.getColumnIndexOrThrow("sunone"));
            suntwo = cursor.getString(cursor.getColumnIndexOrThrow("suntwo"));
            sunthree = cursor.getString(cursor.getColumnIndexOrThrow("sunthree"));
            sunfour = cursor.getString(cursor.getColumnIndexOrThrow("sunfour"));
            sunfive = cursor.getString(cursor.getColumnIndexOrThrow("sunfive"));
            sunsix = cursor.getString(cursor.getColumnIndexOrThrow("sunsix"));
            sunseven = cursor.getString(cursor.getColumnIndexOrThrow("sunseven"));
            suneghit = cursor.getString(cursor.getColumnIndexOrThrow("suneghit"));
            monone = cursor.getString(cursor.getColumnIndexOrThrow("monone"));
            montwo = cursor.getString(cursor.getColumnIndexOrThrow("montwo"));
            monthree = cursor.getString(cursor.getColumnIndexOrThrow("monthree"));
            monfour = cursor.getString(cursor.getColumnIndexOrThrow("monfour"));
            monfive = cursor.getString(cursor.getColumnIndexOrThrow("monfive"));
            monsix = cursor.getString(cursor.getColumnIndexOrThrow("monsix"));
            monseven = cursor.getString(cursor.getColumnIndexOrThrow("monseven"));
            moneghit = cursor.getString(cursor.getColumnIndexOrThrow("moneghit"));
            tuesone = cursor.getString(cursor.getColumnIndexOrThrow("tuesone"));
            tuestwo = cursor.getString(cursor.getColumnIndexOrThrow("tuestwo"));
            tuesthree = cursor.getString(cursor.getColumnIndexOrThrow("tuesthree"));
            tuesfour = cursor.getString(cursor.getColumnIndexOrThrow("tuesfour"));
            tuesfive = cursor.getString(cursor.getColumnIndexOrThrow("tuesfive"));
            tuessix = cursor.getString(cursor.getColumnIndexOrThrow("tuessix"));
            // The column is named tueseven, not tuesseven; the key has to match the table as
            // written, even though the TextView is tuesSeven.
            tueseven = cursor.getString(cursor.getColumnIndexOrThrow("tueseven"));
            tueseghit = cursor.getString(cursor.getColumnIndexOrThrow("tueseghit"));
            wedone = cursor.getString(cursor.getColumnIndexOrThrow("wedone"));
            wedtwo = cursor.getString(cursor.getColumnIndexOrThrow("wedtwo"));
            wedthree = cursor.getString(cursor.getColumnIndexOrThrow("wedthree"));
            wedfour = cursor.getString(cursor.getColumnIndexOrThrow("wedfour"));
            wedfive = cursor.getString(cursor.getColumnIndexOrThrow("wedfive"));
            wedsix = cursor.getString(cursor.getColumnIndexOrThrow("wedsix"));
            wedseven = cursor.getString(cursor.getColumnIndexOrThrow("wedseven"));
            wedeghit = cursor.getString(cursor.getColumnIndexOrThrow("wedeghit"));
            thursone = cursor.getString(cursor.getColumnIndexOrThrow("thursone"));
            thurstwo = cursor.getString(cursor.getColumnIndexOrThrow("thurstwo"));
            thursthree = cursor.getString(cursor.getColumnIndexOrThrow("thursthree"));
            thursfour = cursor.getString(cursor.getColumnIndexOrThrow("thursfour"));
            thursfive = cursor.getString(cursor.getColumnIndexOrThrow("thursfive"));
            thurssix = cursor.getString(cursor.getColumnIndexOrThrow("thurssix"));
            thursseven = cursor.getString(cursor.getColumnIndexOrThrow("thursseven"));
            thurseghit = cursor.getString(cursor.getColumnIndexOrThrow("thurseghit"));

            // Each display cell gets the column of the same day and period. The exception is
            // Tuesday's seventh cell, which takes tueseven.
            sunOne.setText(sunone);
            sunTwo.setText(suntwo);
            sunThree.setText(sunthree);
            sunFour.setText(sunfour);
            sunFive.setText(sunfive);
            sunSix.setText(sunsix);
            sunSeven.setText(sunseven);
            sunEghit.setText(suneghit);
            monOne.setText(monone);
            monTwo.setText(montwo);
            monThree.setText(monthree);
            monFour.setText(monfour);
            monFive.setText(monfive);
            monSix.setText(monsix);
            monSeven.setText(monseven);
            monEghit.setText(moneghit);
            tuesOne.setText(tuesone);
            tuesTwo.setText(tuestwo);
            tuesThree.setText(tuesthree);
            tuesFour.setText(tuesfour);
            tuesFive.setText(tuesfive);
            tuesSix.setText(tuessix);
            tuesSeven.setText(tueseven);
            tuesEghit.setText(tueseghit);
            wednOne.setText(wedone);
            wednTwo.setText(wedtwo);
            wednThree.setText(wedthree);
            wednFour.setText(wedfour);
            wednFive.setText(wedfive);
            wednSix.setText(wedsix);
            wednSeven.setText(wedseven);
            wednEghit.setText(wedeghit);
            thursOne.setText(thursone);
            thursTwo.setText(thurstwo);
            thursThree.setText(thursthree);
            thursFour.setText(thursfour);
            thursFive.setText(thursfive);
            thursSix.setText(thurssix);
            thursSeven.setText(thursseven);
            thursEghit.setText(thurseghit);
        }
    }
}
