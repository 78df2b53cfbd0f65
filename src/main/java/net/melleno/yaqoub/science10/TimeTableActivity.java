/*
 * Shows and edits a school timetable of five days (Sunday to Thursday) with eight periods each,
 * stored through a MyTimeTableDb that onCreate opens. onCreate finds three layouts and eighty
 * TextViews, then picks a screen by row count. With no stored row, only the add panel shows. With
 * a stored row, the _id and forty period columns are loaded into the display cells, and those
 * cells become tappable. Tapping any cell opens a dialog of twelve subject names and writes the
 * chosen name into that cell. The menu's save item sends the forty entry cells to db.insert, and
 * its edit item sends the forty display cells to db.update, keyed by the stored _id.
 */
package net.melleno.yaqoub.science10;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;

/**
 * Single-screen activity. Views, loaded strings and menu items are kept as fields, so onCreate,
 * the anonymous click listeners, the menu callbacks and the two save methods all work on the same
 * instances instead of passing values around.
 */
public class TimeTableActivity extends AppCompatActivity {

    /**
     * Database helper shared by onCreate's row-count checks and cursor read, by saveDataIntable's
     * insert and by saveUpadteTimeTable's update. It is opened in onCreate before any of those
     * run.
     */
    private MyTimeTableDb db;
    /**
     * The three containers are the screen's possible states: stored table, add-button panel and
     * entry form. Every visibility change in this class leaves exactly one of them visible, and
     * onPrepareOptionsMenu reads that state to choose menu items.
     */
    LinearLayout tableLinearLayout, addBtnLinearLayout, insertTimeTableLayout;
    /**
     * Button from the clans fab library that switches from the add panel to the entry form.
     */
    FloatingActionButton addBTN;
    /**
     * The first forty cells display the stored timetable and the forty insert-prefixed cells form
     * the entry form. Each group runs Sunday to Thursday with eight slots per day, from One to
     * Eghit, in the same order the database calls use.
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
     * Plain names such as sunone hold cursor values read in onCreate. Names ending in an extra e,
     * such as sunonee, hold entry-form text for db.insert. Names with the update prefix hold
     * display-cell text for db.update. id holds the stored row's _id.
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
     * Both menu items start as null and are assigned in onCreateOptionsMenu and again in
     * onPrepareOptionsMenu. The add button's listener uses action_save directly, so it needs the
     * menu to exist first.
     */
    MenuItem action_save, action_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, so AppCompat is set up before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Inflating the layout must come before every findViewById below; any lookup made earlier
        // would return null.
        setContentView(R.layout.activity_time_table);
        // The helper is built with the activity as context and opened at once, because the two
        // row-count checks below query it before any user action.
        db = new MyTimeTableDb(this);
        db.open();
        // The add button is the only way into the blank entry form; its listener is attached
        // further down.
        addBTN = (FloatingActionButton) findViewById(R.id.add_new_table_btn);
        // The ids of these three containers must match the layout, since the visibility switching
        // below calls methods on each of them without null checks.
        tableLinearLayout = (LinearLayout) findViewById(R.id.table_layout);
        addBtnLinearLayout = (LinearLayout) findViewById(R.id.addBtn_layout);
        insertTimeTableLayout = (LinearLayout) findViewById(R.id.insert_table_layout);
        // The forty display cells for Sunday to Thursday start here, eight per day. Their ids use
        // second and third for slots two and three, while the other slots use one, four, five,
        // six, seven and eghit.
        sunOne = (TextView) findViewById(R.id.sunday_one);
        sunTwo = (TextView) findViewById(R.id.sunday_second);
        sunThree = (TextView) findViewById(R.id.sunday_third);
        sunFour = (TextView) findViewById(R.id.sunday_four);
        sunFive = (TextView) findViewById(R.id.sunday_five);
        sunSix = (TextView) findViewById(R.id.sunday_six);
        sunSeven = (TextView) findViewById(R.id.sunday_seven);
        sunEghit = (TextView) findViewById(R.id.sunday_eghit);
        // Monday display cells, with monday_ ids in the same eight-slot pattern as Sunday.
        monOne = (TextView) findViewById(R.id.monday_one);
        monTwo = (TextView) findViewById(R.id.monday_second);
        monThree = (TextView) findViewById(R.id.monday_third);
        monFour = (TextView) findViewById(R.id.monday_four);
        monFive = (TextView) findViewById(R.id.monday_five);
        monSix = (TextView) findViewById(R.id.monday_six);
        monSeven = (TextView) findViewById(R.id.monday_seven);
        monEghit = (TextView) findViewById(R.id.monday_eghit);
        // Tuesday display cells, with tuesday_ ids and the same slot order.
        tuesOne = (TextView) findViewById(R.id.tuesday_one);
        tuesTwo = (TextView) findViewById(R.id.tuesday_second);
        tuesThree = (TextView) findViewById(R.id.tuesday_third);
        tuesFour = (TextView) findViewById(R.id.tuesday_four);
        tuesFive = (TextView) findViewById(R.id.tuesday_five);
        tuesSix = (TextView) findViewById(R.id.tuesday_six);
        tuesSeven = (TextView) findViewById(R.id.tuesday_seven);
        tuesEghit = (TextView) findViewById(R.id.tuesday_eghit);
        // Wednesday display cells. The ids are spelled wednsday_ and must match the layout
        // exactly; a mismatch returns null, and the later setText and setOnClickListener calls on
        // that cell would fail.
        wednOne = (TextView) findViewById(R.id.wednsday_one);
        wednTwo = (TextView) findViewById(R.id.wednsday_second);
        wednThree = (TextView) findViewById(R.id.wednsday_third);
        wednFour = (TextView) findViewById(R.id.wednsday_four);
        wednFive = (TextView) findViewById(R.id.wednsday_five);
        wednSix = (TextView) findViewById(R.id.wednsday_six);
        wednSeven = (TextView) findViewById(R.id.wednsday_seven);
        wednEghit = (TextView) findViewById(R.id.wednsday_eghit);
        // Thursday display cells close the display grid: five days times eight slots gives forty
        // views.
        thursOne = (TextView) findViewById(R.id.thursday_one);
        thursTwo = (TextView) findViewById(R.id.thursday_second);
        thursThree = (TextView) findViewById(R.id.thursday_third);
        thursFour = (TextView) findViewById(R.id.thursday_four);
        thursFive = (TextView) findViewById(R.id.thursday_five);
        thursSix = (TextView) findViewById(R.id.thursday_six);
        thursSeven = (TextView) findViewById(R.id.thursday_seven);
        thursEghit = (TextView) findViewById(R.id.thursday_eghit);
        // The forty entry-form cells start here, with ids prefixed insert_. They are read only by
        // saveDataIntable and never by the update path, so the two forms stay independent.
        insertsunOne = (TextView) findViewById(R.id.insert_sunday_one);
        insertsunTwo = (TextView) findViewById(R.id.insert_sunday_second);
        insertsunThree = (TextView) findViewById(R.id.insert_sunday_third);
        insertsunFour = (TextView) findViewById(R.id.insert_sunday_four);
        insertsunFive = (TextView) findViewById(R.id.insert_sunday_five);
        insertsunSix = (TextView) findViewById(R.id.insert_sunday_six);
        insertsunSeven = (TextView) findViewById(R.id.insert_sunday_seven);
        insertsunEghit = (TextView) findViewById(R.id.insert_sunday_eghit);
        // Monday entry cells, in the same slot order as the Monday display cells.
        insertmonOne = (TextView) findViewById(R.id.insert_monday_one);
        insertmonTwo = (TextView) findViewById(R.id.insert_monday_second);
        insertmonThree = (TextView) findViewById(R.id.insert_monday_third);
        insertmonFour = (TextView) findViewById(R.id.insert_monday_four);
        insertmonFive = (TextView) findViewById(R.id.insert_monday_five);
        insertmonSix = (TextView) findViewById(R.id.insert_monday_six);
        insertmonSeven = (TextView) findViewById(R.id.insert_monday_seven);
        insertmonEghit = (TextView) findViewById(R.id.insert_monday_eghit);
        // Tuesday entry cells.
        inserttuesOne = (TextView) findViewById(R.id.insert_tuesday_one);
        inserttuesTwo = (TextView) findViewById(R.id.insert_tuesday_second);
        inserttuesThree = (TextView) findViewById(R.id.insert_tuesday_third);
        inserttuesFour = (TextView) findViewById(R.id.insert_tuesday_four);
        inserttuesFive = (TextView) findViewById(R.id.insert_tuesday_five);
        inserttuesSix = (TextView) findViewById(R.id.insert_tuesday_six);
        inserttuesSeven = (TextView) findViewById(R.id.insert_tuesday_seven);
        inserttuesEghit = (TextView) findViewById(R.id.insert_tuesday_eghit);
        // Wednesday entry cells, with the same wednsday_ spelling as the display ids.
        insertwednOne = (TextView) findViewById(R.id.insert_wednsday_one);
        insertwednTwo = (TextView) findViewById(R.id.insert_wednsday_second);
        insertwednThree = (TextView) findViewById(R.id.insert_wednsday_third);
        insertwednFour = (TextView) findViewById(R.id.insert_wednsday_four);
        insertwednFive = (TextView) findViewById(R.id.insert_wednsday_five);
        insertwednSix = (TextView) findViewById(R.id.insert_wednsday_six);
        insertwednSeven = (TextView) findViewById(R.id.insert_wednsday_seven);
        insertwednEghit = (TextView) findViewById(R.id.insert_wednsday_eghit);
        // Thursday entry cells complete the form's forty views.
        insertthursOne = (TextView) findViewById(R.id.insert_thursday_one);
        insertthursTwo = (TextView) findViewById(R.id.insert_thursday_second);
        insertthursThree = (TextView) findViewById(R.id.insert_thursday_third);
        insertthursFour = (TextView) findViewById(R.id.insert_thursday_four);
        insertthursFive = (TextView) findViewById(R.id.insert_thursday_five);
        insertthursSix = (TextView) findViewById(R.id.insert_thursday_six);
        insertthursSeven = (TextView) findViewById(R.id.insert_thursday_seven);
        insertthursEghit = (TextView) findViewById(R.id.insert_thursday_eghit);

        // The listener is attached before the row-count checks, so it exists in both startup
        // branches; it only does something when the add button can be seen and pressed.
        addBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the table and the add panel and shows the form, so exactly one container
                // stays visible.
                tableLinearLayout.setVisibility(View.GONE);
                insertTimeTableLayout.setVisibility(View.VISIBLE);
                addBtnLinearLayout.setVisibility(View.GONE);
                // Makes save visible at once instead of waiting for onPrepareOptionsMenu. This
                // depends on onCreateOptionsMenu having already set action_save.
                action_save.setVisible(true);
                // Entry cells get their pickers only here, so they ignore taps until the add
                // button is pressed. Pressing it again registers fresh listeners, each replacing
                // the one before, because a View keeps a single click listener.
                insertTheTimeTable();
            }
        });

        // No stored timetable yet: only the add button is shown
        if (db.fetchAllData().getCount() == 0) {
            // With zero rows only the add panel shows. Both menu items stay hidden, because
            // onCreateOptionsMenu hides them and onPrepareOptionsMenu changes neither while only
            // this panel is visible.
            tableLinearLayout.setVisibility(View.GONE);
            insertTimeTableLayout.setVisibility(View.GONE);
            addBtnLinearLayout.setVisibility(View.VISIBLE);
        }

        // A timetable is stored: load it into the table views
        if (db.fetchAllData().getCount() != 0) {
            // A stored row exists, so the table is shown and the add panel and form are hidden;
            // onPrepareOptionsMenu will then reveal only the edit item.
            tableLinearLayout.setVisibility(View.VISIBLE);
            addBtnLinearLayout.setVisibility(View.GONE);
            insertTimeTableLayout.setVisibility(View.GONE);
            // Wires the forty display pickers before their texts are set. The order is harmless
            // because the listeners act only on later taps and write the cell as it is at that
            // time.
            updateChangesInTimetable();
            // Fetches a separate cursor for reading. getString reads the row the cursor is
            // positioned on, so these reads depend on fetchAllData returning a cursor already
            // placed on a row; only that one row is loaded.
            Cursor cursor = db.fetchAllData();
            // Keeps _id as text until saveUpadteTimeTable parses it, for example the string 3
            // becomes the int 3. It is the only link between the displayed table and the row that
            // edit rewrites, and it is set only in this branch.
            id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            // Sunday columns sunone to suneghit go into the plain-named fields.
            // getColumnIndexOrThrow throws IllegalArgumentException if any of these names is
            // missing from the cursor, so the names must match the table schema exactly.
            sunone = cursor.getString(cursor.getColumnIndexOrThrow("sunone"));
            suntwo = cursor.getString(cursor.getColumnIndexOrThrow("suntwo"));
            sunthree = cursor.getString(cursor.getColumnIndexOrThrow("sunthree"));
            sunfour = cursor.getString(cursor.getColumnIndexOrThrow("sunfour"));
            sunfive = cursor.getString(cursor.getColumnIndexOrThrow("sunfive"));
            sunsix = cursor.getString(cursor.getColumnIndexOrThrow("sunsix"));
            sunseven = cursor.getString(cursor.getColumnIndexOrThrow("sunseven"));
            suneghit = cursor.getString(cursor.getColumnIndexOrThrow("suneghit"));
            // Monday columns monone to moneghit, read in slot order.
            monone = cursor.getString(cursor.getColumnIndexOrThrow("monone"));
            montwo = cursor.getString(cursor.getColumnIndexOrThrow("montwo"));
            monthree = cursor.getString(cursor.getColumnIndexOrThrow("monthree"));
            monfour = cursor.getString(cursor.getColumnIndexOrThrow("monfour"));
            monfive = cursor.getString(cursor.getColumnIndexOrThrow("monfive"));
            monsix = cursor.getString(cursor.getColumnIndexOrThrow("monsix"));
            monseven = cursor.getString(cursor.getColumnIndexOrThrow("monseven"));
            moneghit = cursor.getString(cursor.getColumnIndexOrThrow("moneghit"));
            // Tuesday columns. The seventh is read under the name tueseven as it stands, and the
            // field that receives it uses the same spelling.
            tuesone = cursor.getString(cursor.getColumnIndexOrThrow("tuesone"));
            tuestwo = cursor.getString(cursor.getColumnIndexOrThrow("tuestwo"));
            tuesthree = cursor.getString(cursor.getColumnIndexOrThrow("tuesthree"));
            tuesfour = cursor.getString(cursor.getColumnIndexOrThrow("tuesfour"));
            tuesfive = cursor.getString(cursor.getColumnIndexOrThrow("tuesfive"));
            tuessix = cursor.getString(cursor.getColumnIndexOrThrow("tuessix"));
            tueseven = cursor.getString(cursor.getColumnIndexOrThrow("tueseven"));
            tueseghit = cursor.getString(cursor.getColumnIndexOrThrow("tueseghit"));
            // Wednesday columns use the wed prefix while the views use wedn. Values are paired
            // with views by their position in these lists, not by matching names.
            wedone = cursor.getString(cursor.getColumnIndexOrThrow("wedone"));
            wedtwo = cursor.getString(cursor.getColumnIndexOrThrow("wedtwo"));
            wedthree = cursor.getString(cursor.getColumnIndexOrThrow("wedthree"));
            wedfour = cursor.getString(cursor.getColumnIndexOrThrow("wedfour"));
            wedfive = cursor.getString(cursor.getColumnIndexOrThrow("wedfive"));
            wedsix = cursor.getString(cursor.getColumnIndexOrThrow("wedsix"));
            wedseven = cursor.getString(cursor.getColumnIndexOrThrow("wedseven"));
            wedeghit = cursor.getString(cursor.getColumnIndexOrThrow("wedeghit"));
            // Thursday columns thursone to thurseghit, the last eight of the forty period values.
            thursone = cursor.getString(cursor.getColumnIndexOrThrow("thursone"));
            thurstwo = cursor.getString(cursor.getColumnIndexOrThrow("thurstwo"));
            thursthree = cursor.getString(cursor.getColumnIndexOrThrow("thursthree"));
            thursfour = cursor.getString(cursor.getColumnIndexOrThrow("thursfour"));
            thursfive = cursor.getString(cursor.getColumnIndexOrThrow("thursfive"));
            thurssix = cursor.getString(cursor.getColumnIndexOrThrow("thurssix"));
            thursseven = cursor.getString(cursor.getColumnIndexOrThrow("thursseven"));
            thurseghit = cursor.getString(cursor.getColumnIndexOrThrow("thurseghit"));

            // Each loaded string goes into its display cell. A null column value reaches setText
            // as null, which TextView shows as empty text.
            sunOne.setText(sunone);
            sunTwo.setText(suntwo);
            sunThree.setText(sunthree);
            sunFour.setText(sunfour);
            sunFive.setText(sunfive);
            sunSix.setText(sunsix);
            sunSeven.setText(sunseven);
            sunEghit.setText(suneghit);
            // Monday values go into the Monday display cells in the same slot order they were
            // read.
            monOne.setText(monone);
            monTwo.setText(montwo);
            monThree.setText(monthree);
            monFour.setText(monfour);
            monFive.setText(monfive);
            monSix.setText(monsix);
            monSeven.setText(monseven);
            monEghit.setText(moneghit);
            // Tuesday values; tueseven lands in tuesSeven, keeping the seventh-slot pairing.
            tuesOne.setText(tuesone);
            tuesTwo.setText(tuestwo);
            tuesThree.setText(tuesthree);
            tuesFour.setText(tuesfour);
            tuesFive.setText(tuesfive);
            tuesSix.setText(tuessix);
            tuesSeven.setText(tueseven);
            tuesEghit.setText(tueseghit);
            // Wednesday values fill the wedn-named cells from the wed-named fields.
            wednOne.setText(wedone);
            wednTwo.setText(wedtwo);
            wednThree.setText(wedthree);
            wednFour.setText(wedfour);
            wednFive.setText(wedfive);
            wednSix.setText(wedsix);
            wednSeven.setText(wedseven);
            wednEghit.setText(wedeghit);
            // Thursday values complete the forty display cells. From here on, the text on screen,
            // not these fields, is what saveUpadteTimeTable saves.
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

    /**
     * Each timetable cell opens a subject picker and shows the chosen subject in that cell.
     */
    private void updateChangesInTimetable() {
        // ----------- start sunday events
        sunOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new twelve-name array is built on every tap. It is final because the inner
                // dialog listener reads it after this method returns. Every picker in this class
                // lists the same names in the same order, so an index means the same subject
                // everywhere.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                // The builder takes TimeTableActivity.this, because inside the anonymous listener
                // a plain this would be the listener, and a dialog needs the activity as its
                // context.
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                // Each of the eighty pickers uses this same title.
                builder.setTitle("المواد الدراسية");
                // setItems passes the zero-based row index as which, so which runs from 0 to 11
                // for the twelve names and always indexes the array in range.
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // toString on a String returns the same string. For example, which equal
                        // to 4 gives the fifth name in the list.
                        String text = subjects[which].toString();
                        // Only the on-screen text changes here. Nothing reaches the database until
                        // the edit menu item runs saveUpadteTimeTable, which reads this cell as
                        // updatesunone, argument 2 of db.update.
                        sunOne.setText(text);
                    }
                });
                // create builds the dialog and show displays it. Choosing a row in a setItems list
                // closes the dialog after the listener runs, so no separate dismiss call is
                // needed.
                builder.create().show();
            }
        });
        // Sunday slot two uses the same picker pattern as sunOne. Its text comes from the suntwo
        // column in onCreate and goes back as updatesuntwo, argument 3 of db.update, only when
        // edit is chosen.
        sunTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Sunday slot three is loaded from sunthree and saved as updatesunthree, argument 4.
        // Picking index 2 shows the third name here. Picking again before saving simply replaces
        // the earlier choice, because setText overwrites the whole text.
        sunThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunThree.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Sunday slot four comes in from sunfour and leaves as updatesunfour, argument 5. The
        // inner listener reads the sunFour field when a row is picked, not a copy taken when the
        // dialog opened.
        sunFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Sunday slot five maps sunfive to updatesunfive, argument 6. Index 11, the last of the
        // twelve names, is the highest value the dialog can pass.
        sunFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunFive.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Sunday slot six maps sunsix to updatesunsix, argument 7. Cancelling the dialog, for
        // example with back, never calls the item listener, so the cell keeps its earlier text.
        sunSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunSix.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Sunday slot seven maps sunseven to updatesunseven, argument 8. Like every display cell,
        // it responds to taps only after onCreate has found a stored row and called
        // updateChangesInTimetable.
        sunSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunSeven.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // The eighth and last Sunday cell maps suneghit to updatesuneghit, argument 9, which ends
        // the Sunday range of db.update at arguments 2 to 9.
        sunEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        sunEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end sunday events
        // ----------- start monday events
        monOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Monday slot one starts the Monday block, arguments 10 to 17 of db.update. monone
                // fills the cell and updatemonone carries it back. The listener body matches the
                // Sunday ones except for the captured view.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot two maps montwo to updatemontwo, argument 11. Picking index 1 shows the
        // second name; leaving the screen without pressing edit drops the pick, since it exists
        // only in the view.
        monTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot three maps monthree to updatemonthree, argument 12. A pick changes only the
        // view; the monthree field loaded in onCreate keeps the old value, and the save path reads
        // the view.
        monThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monThree.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot four maps monfour to updatemonfour, argument 13. Because the subject array
        // is local to each tap, changing the list means editing each of the eighty copies.
        monFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot five maps monfive to updatemonfive, argument 14. which is zero-based, so
        // index 4 is the fifth name.
        monFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monFive.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot six maps monsix to updatemonsix, argument 15. Nothing checks whether the
        // same subject is already used elsewhere, so one name may fill several slots on the same
        // day.
        monSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monSix.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Monday slot seven maps monseven to updatemonseven, argument 16. A new builder is made on
        // each tap and dropped after show, so no dialog state carries over between taps.
        monSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monSeven.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // The eighth Monday cell maps moneghit to updatemoneghit, argument 17, closing the Monday
        // range of the update call.
        monEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        monEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end monday events
        // ----------- start tuesday events
        tuesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tuesday slot one starts arguments 18 to 25 of db.update. tuesone fills this cell
                // and updatetuesone carries it back when edit runs.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot two maps tuestwo to updatetuestwo, argument 19. Click and dialog callbacks
        // both run on the main thread, so setText here needs no thread handoff.
        tuesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot three maps tuesthree to updatetuesthree, argument 20. A pick made twice in
        // a row with the same index leaves the same text, so repeating a pick is harmless.
        tuesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesThree.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot four maps tuesfour to updatetuesfour, argument 21; the dialog title is the
        // shared one used by every picker.
        tuesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot five maps tuesfive to updatetuesfive, argument 22. Index 0 gives the first
        // name in the list.
        tuesFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesFive.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot six maps tuessix to updatetuessix, argument 23, counting the id as argument
        // 1.
        tuesSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesSix.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Tuesday slot seven is loaded from the tueseven column into tuesSeven and saved back as
        // updatetueseven, argument 24. The three names share that spelling, which keeps them lined
        // up.
        tuesSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesSeven.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // The eighth Tuesday cell maps tueseghit to updatetueseghit, argument 25, the end of the
        // Tuesday range.
        tuesEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        tuesEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end tuesday events
        // ----------- start wednesday events
        wednOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wednesday slot one starts arguments 26 to 33. The view is named wednOne, but the
                // column and field are wedone and the update value is updatewedone; they are
                // paired by position, not by name.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot two maps wedtwo to updatewedtwo, argument 27. The pick stays on screen
        // only until edit stores it.
        wednTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot three maps wedthree to updatewedthree, argument 28. Choosing index 6
        // shows the seventh name here.
        wednThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednThree.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot four maps wedfour to updatewedfour, argument 29.
        wednFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot five maps wedfive to updatewedfive, argument 30. The listener writes only
        // wednFive and never touches another cell.
        wednFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednFive.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot six maps wedsix to updatewedsix, argument 31.
        wednSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednSix.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Wednesday slot seven maps wedseven to updatewedseven, argument 32. Cancelling the picker
        // leaves the loaded value in place.
        wednSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednSeven.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // The eighth Wednesday cell maps wedeghit to updatewedeghit, argument 33, the end of the
        // Wednesday range.
        wednEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        wednEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end wednesday events
        // ----------- start thursday events
        thursOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thursday slot one starts the last block, arguments 34 to 41 of db.update.
                // thursone fills the cell and updatethursone carries it back.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot two maps thurstwo to updatethurstwo, argument 35.
        thursTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot three maps thursthree to updatethursthree, argument 36. Picking index 10
        // shows the eleventh name.
        thursThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursThree.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot four maps thursfour to updatethursfour, argument 37.
        thursFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot five maps thursfive to updatethursfive, argument 38. Its pick, like every
        // other, is kept only in the view until edit runs.
        thursFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursFive.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot six maps thurssix to updatethurssix, argument 39.
        thursSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursSix.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // Thursday slot seven maps thursseven to updatethursseven, argument 40.
        thursSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursSeven.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // The eighth Thursday cell maps thurseghit to updatethurseghit, the 41st and last argument
        // of db.update. This is the final display picker that updateChangesInTimetable registers.
        thursEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                        "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                        "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                builder.setTitle("المواد الدراسية");
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = subjects[which].toString();
                        thursEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end thursday events
    }

    /**
     * Registers a subject picker on each of the forty entry-form cells. It runs only from the add
     * button's listener, so these cells stay inert until then. Each pick writes a name into an
     * entry cell; saveDataIntable later collects all forty cells for db.insert.
     */
    private void insertTheTimeTable(){

        //لإضافة محتوى لصندوق النص نستخدم setText
        //لاحظ ترقيم الأيام والحصص وضع في بالك عند الفهم
        insertsunOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sunday entry slot one. The chosen name goes into insertsunOne, which
                // saveDataIntable reads into sunonee, argument 1 of db.insert. Unlike the display
                // pickers, the insert arguments start at 1 because there is no id.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                // Same title as the display pickers, so entry and edit dialogs look the same.
                subjectBuilder.setTitle("المواد الدراسية");
                // position is the zero-based index of the tapped row, from 0 to 11, and matches
                // subjects one to one.
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // For example, position 3 picks the fourth name.
                        String subject = subjects[position].toString();
                        // Sets only the entry cell's text. The database sees it only when the save
                        // menu item calls saveDataIntable.
                        insertsunOne.setText(subject);
                    }
                });
                // The dialog closes after the listener runs, because picking from a setItems list
                // dismisses it.
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot two goes to suntwoe, argument 2 of db.insert.
        insertsunTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الثانية
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot three goes to sunthreee, argument 3. A later pick replaces the earlier
        // text, because setText overwrites it.
        insertsunThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الثالثه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot four goes to sunfoure, argument 4.
        insertsunFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الرابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot five goes to sunfivee, argument 5. Index 11 gives the last name in the
        // list.
        insertsunFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الخامسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot six goes to sunsixe, argument 6.
        insertsunSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه السادسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Sunday entry slot seven goes to sunsevene, argument 7. Cancelling the dialog keeps
        // whatever text the cell had before.
        insertsunSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه السابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // The eighth Sunday entry cell goes to suneghite, argument 8, the last Sunday value for
        // db.insert.
        insertsunEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الاخيره
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertsunEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الأحد وبدأ الإثنين

        insertmonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Monday entry slot one goes to mononee, argument 9, the start of the Monday range
                // 9 to 16 in db.insert.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot two goes to montwoe, argument 10.
        insertmonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الثانية
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot three goes to monthreee, argument 11. Index 2 gives the third name.
        insertmonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الثالثه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot four goes to monfoure, argument 12.
        insertmonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الرابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot five goes to monfivee, argument 13. The entry cells do not check for
        // repeated subjects, so the same name may fill several Monday slots.
        insertmonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الخامسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot six goes to monsixe, argument 14.
        insertmonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه السادسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Monday entry slot seven goes to monsevene, argument 15.
        insertmonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه السابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // The eighth Monday entry cell goes to moneghite, argument 16, ending the Monday range.
        insertmonEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الاخيره
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertmonEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });


        //انتهى محتوى الإثنين وبدأ الثلاثاء

        inserttuesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tuesday entry slot one goes to tuesonee, argument 17, the start of the Tuesday
                // range 17 to 24.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot two goes to tuestwoe, argument 18.
        inserttuesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الثانية
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot three goes to tuesthreee, argument 19. Index 5 gives the sixth name.
        inserttuesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الثالثه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot four goes to tuesfoure, argument 20.
        inserttuesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الرابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot five goes to tuesfivee, argument 21.
        inserttuesFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الخامسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot six goes to tuessixe, argument 22.
        inserttuesSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه السادسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Tuesday entry slot seven goes to tuesevene, argument 23. The name follows the tueseven
        // spelling used on the display side.
        inserttuesSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه السابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // The eighth Tuesday entry cell goes to tueseghite, argument 24, ending the Tuesday range.
        inserttuesEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الاخيره
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        inserttuesEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الثلاثاء وبدأ الأربعاء

        insertwednOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wednesday entry slot one goes to wedonee, argument 25. The view uses the wedn
                // prefix and the field uses wed, so they are paired by position.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot two goes to wedtwoe, argument 26.
        insertwednTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الثانية
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot three goes to wedthreee, argument 27.
        insertwednThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الثالثه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot four goes to wedfoure, argument 28. Index 8 gives the ninth name.
        insertwednFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الرابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot five goes to wedfivee, argument 29.
        insertwednFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الخامسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot six goes to wedsixe, argument 30.
        insertwednSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه السادسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Wednesday entry slot seven goes to wedsevene, argument 31.
        insertwednSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه السابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // The eighth Wednesday entry cell goes to wedeghite, argument 32, ending the Wednesday
        // range.
        insertwednEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الاخيره
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertwednEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الأربعاء وبدأ الخميس

        insertthursOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Thursday entry slot one goes to thursonee, argument 33, the start of the last
                // range 33 to 40.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot two goes to thurstwoe, argument 34.
        insertthursTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الثانية
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot three goes to thursthreee, argument 35.
        insertthursThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الثالثه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot four goes to thursfoure, argument 36. Index 9 gives the tenth name.
        insertthursFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الرابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot five goes to thursfivee, argument 37.
        insertthursFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الخامسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot six goes to thurssixe, argument 38.
        insertthursSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه السادسه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // Thursday entry slot seven goes to thurssevene, argument 39.
        insertthursSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه السابعه
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // The eighth Thursday entry cell goes to thurseghite, the 40th and last argument of
        // db.insert, which completes the forty entry pickers.
        insertthursEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الاخيره
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        insertthursEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

    }//نهاية إضافة حصص الجدول في الأيام

    // Reads the entry fields and stores them as a new timetable row.
    private void saveDataIntable() {
        // Copies the current text of each entry cell into its e-suffixed field. A cell that was
        // never picked contributes whatever text the layout gave it, so a partly filled form is
        // still saved, with those slots holding that text.
        sunonee = insertsunOne.getText().toString();
        suntwoe = insertsunTwo.getText().toString();
        sunthreee = insertsunThree.getText().toString();
        sunfoure = insertsunFour.getText().toString();
        sunfivee = insertsunFive.getText().toString();
        sunsixe = insertsunSix.getText().toString();
        sunsevene = insertsunSeven.getText().toString();
        suneghite = insertsunEghit.getText().toString();

        // Monday entry text is read in slot order into the e-suffixed Monday fields.
        mononee = insertmonOne.getText().toString();
        montwoe = insertmonTwo.getText().toString();
        monthreee = insertmonThree.getText().toString();
        monfoure = insertmonFour.getText().toString();
        monfivee = insertmonFive.getText().toString();
        monsixe = insertmonSix.getText().toString();
        monsevene = insertmonSeven.getText().toString();
        moneghite = insertmonEghit.getText().toString();

        // Tuesday entry text, including tuesevene for the seventh slot.
        tuesonee = inserttuesOne.getText().toString();
        tuestwoe = inserttuesTwo.getText().toString();
        tuesthreee = inserttuesThree.getText().toString();
        tuesfoure = inserttuesFour.getText().toString();
        tuesfivee = inserttuesFive.getText().toString();
        tuessixe = inserttuesSix.getText().toString();
        tuesevene = inserttuesSeven.getText().toString();
        tueseghite = inserttuesEghit.getText().toString();

        // Wednesday entry text is read from the wedn views into the wed fields.
        wedonee = insertwednOne.getText().toString();
        wedtwoe = insertwednTwo.getText().toString();
        wedthreee = insertwednThree.getText().toString();
        wedfoure = insertwednFour.getText().toString();
        wedfivee = insertwednFive.getText().toString();
        wedsixe = insertwednSix.getText().toString();
        wedsevene = insertwednSeven.getText().toString();
        wedeghite = insertwednEghit.getText().toString();

        // Thursday entry text completes the forty values.
        thursonee = insertthursOne.getText().toString();
        thurstwoe = insertthursTwo.getText().toString();
        thursthreee = insertthursThree.getText().toString();
        thursfoure = insertthursFour.getText().toString();
        thursfivee = insertthursFive.getText().toString();
        thurssixe = insertthursSix.getText().toString();
        thurssevene = insertthursSeven.getText().toString();
        thurseghite = insertthursEghit.getText().toString();



        // All forty arguments are Strings, so a swap in order still compiles but would put
        // subjects in the wrong slots. The order must match MyTimeTableDb.insert's parameters, day
        // by day and slot by slot. Each press of save calls this again, so each press sends a
        // fresh set of forty values to db.insert.
        db.insert(sunonee, suntwoe, sunthreee, sunfoure, sunfivee, sunsixe, sunsevene, suneghite,
                mononee, montwoe, monthreee, monfoure, monfivee, monsixe, monsevene, moneghite,
                tuesonee, tuestwoe, tuesthreee, tuesfoure, tuesfivee, tuessixe, tuesevene, tueseghite,
                wedonee, wedtwoe, wedthreee, wedfoure, wedfivee, wedsixe, wedsevene, wedeghite,
                thursonee, thurstwoe, thursthreee, thursfoure, thursfivee, thurssixe, thurssevene, thurseghite);


    }




        // Shows "save" while the entry form is visible and "edit" while the table is visible.
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            // Fetches the items again from the menu passed in, so the fields point at the items in
            // the menu currently being prepared.
            action_save = menu.findItem(R.id.menu_item_save);
            action_edit = menu.findItem(R.id.menu_item_edit);


            // While the stored table is showing, only edit is offered, which runs the update path.
            if (tableLinearLayout.getVisibility() == View.VISIBLE) {
                action_save.setVisible(false);
                action_edit.setVisible(true);

            }
            // While the entry form is showing, only save is offered. This check runs second, so it
            // wins if both containers were ever visible. When only the add panel shows, neither
            // branch runs and both items keep their earlier visibility.
            if (insertTimeTableLayout.getVisibility() == View.VISIBLE) {
                action_edit.setVisible(false);
                action_save.setVisible(true);

            }

            // Returning true lets the menu be displayed.
            return true;

        }

        /**
         * Inflates the menu and hides both items. onPrepareOptionsMenu then reveals the one that
         * fits the visible container. This is also where action_save is first set for the add
         * button's listener.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // time_table_menu must contain both item ids, or findItem returns null and the
            // setVisible calls below fail.
            getMenuInflater().inflate(R.menu.time_table_menu, menu);
            action_save = menu.findItem(R.id.menu_item_save);
            action_edit = menu.findItem(R.id.menu_item_edit);
            // Starts hidden, so the add-panel state shows neither item.
            action_save.setVisible(false);
            action_edit.setVisible(false);
            return true;

        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Dispatches on the selected item id; ids not handled here fall through to the
            // superclass.
            switch (item.getItemId()) {
                case R.id.menu_item_edit:
                    // Edit sends the display cells to db.update and then shows a success toast.
                    // The toast does not depend on anything update returns, since that result is
                    // not checked.
                    saveUpadteTimeTable();
                    Toast.makeText(this, "تم حفظ التعديلات بنجاح...", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.menu_item_save:
                    // Save sends the entry cells to db.insert, followed by its own toast. The
                    // screen stays on the entry form afterwards.
                    saveDataIntable();
                    Toast.makeText(this, "تم حفظ البيانات بنجاح...", Toast.LENGTH_SHORT).show();
                    return true;

            }
            // Passes any other item, such as one added by the framework, to the default handling.
            return super.onOptionsItemSelected(item);
        }


    // Reads the displayed table fields and updates the row with the current id.
    private void saveUpadteTimeTable() {
        // Reads the forty display cells as they are on screen, including picks made through
        // updateChangesInTimetable. It does not read the fields loaded in onCreate.
        updatesunone = sunOne.getText().toString();
        updatesuntwo = sunTwo.getText().toString();
        updatesunthree = sunThree.getText().toString();
        updatesunfour = sunFour.getText().toString();
        updatesunfive = sunFive.getText().toString();
        updatesunsix = sunSix.getText().toString();
        updatesunseven = sunSeven.getText().toString();
        updatesuneghit = sunEghit.getText().toString();

        // Monday display text goes into the update fields in slot order.
        updatemonone = monOne.getText().toString();
        updatemontwo = monTwo.getText().toString();
        updatemonthree = monThree.getText().toString();
        updatemonfour = monFour.getText().toString();
        updatemonfive = monFive.getText().toString();
        updatemonsix = monSix.getText().toString();
        updatemonseven = monSeven.getText().toString();
        updatemoneghit = monEghit.getText().toString();

        // Tuesday display text, including updatetueseven for the seventh slot.
        updatetuesone = tuesOne.getText().toString();
        updatetuestwo = tuesTwo.getText().toString();
        updatetuesthree = tuesThree.getText().toString();
        updatetuesfour = tuesFour.getText().toString();
        updatetuesfive = tuesFive.getText().toString();
        updatetuessix = tuesSix.getText().toString();
        updatetueseven = tuesSeven.getText().toString();
        updatetueseghit = tuesEghit.getText().toString();

        // Wednesday display text is read from the wedn views into the updatewed fields.
        updatewedone = wednOne.getText().toString();
        updatewedtwo = wednTwo.getText().toString();
        updatewedthree = wednThree.getText().toString();
        updatewedfour = wednFour.getText().toString();
        updatewedfive = wednFive.getText().toString();
        updatewedsix = wednSix.getText().toString();
        updatewedseven = wednSeven.getText().toString();
        updatewedeghit = wednEghit.getText().toString();

        // Thursday display text completes the forty update values.
        updatethursone = thursOne.getText().toString();
        updatethurstwo = thursTwo.getText().toString();
        updatethursthree = thursThree.getText().toString();
        updatethursfour = thursFour.getText().toString();
        updatethursfive = thursFive.getText().toString();
        updatethurssix = thursSix.getText().toString();
        updatethursseven = thursSeven.getText().toString();
        updatethurseghit = thursEghit.getText().toString();

        // The id string from onCreate is parsed to an int, for example the string 7 becomes 7. It
        // is set only in onCreate's stored-row branch, so this path depends on that branch having
        // run. The forty Strings must match the parameter order of db.update after the id, since a
        // swap would still compile.
        db.update(Integer.parseInt(id), updatesunone, updatesuntwo, updatesunthree,
                updatesunfour, updatesunfive, updatesunsix, updatesunseven, updatesuneghit,
                updatemonone, updatemontwo, updatemonthree, updatemonfour, updatemonfive, updatemonsix, updatemonseven, updatemoneghit,
                updatetuesone, updatetuestwo, updatetuesthree, updatetuesfour, updatetuesfive, updatetuessix, updatetueseven, updatetueseghit,
                updatewedone, updatewedtwo, updatewedthree, updatewedfour, updatewedfive, updatewedsix, updatewedseven, updatewedeghit,
                updatethursone, updatethurstwo, updatethursthree, updatethursfour, updatethursfive, updatethurssix, updatethursseven, updatethurseghit);


    }
}//نهاية السكرين
