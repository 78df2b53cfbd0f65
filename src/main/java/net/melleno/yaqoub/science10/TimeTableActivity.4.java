package net.melleno.yaqoub.science10;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Timetable screen with eight text slots for each of five days, Sunday to Thursday. One layout
 * shows the stored table and the other is an entry form. The menu offers "save" (insert a new row)
 * or "edit" (update the row for id), depending on which layout is visible.
 */
public class TimeTableActivity extends AppCompatActivity {

        MenuItem action_save,action_edit;
        TextView sunOne,sunTwo,sunThree,sunFour,sunFive,sunSix,sunSeven,sunEghit;
        TextView insertsunOne,insertsunTwo,insertsunThree,insertsunFour,insertsunFive,insertsunSix,insertsunSeven,insertsunEghit;
        TextView monOne,monTwo,monThree,monFour,monFive,monSix,monSeven,monEghit;
        TextView insertmonOne,insertmonTwo,insertmonThree,insertmonFour,insertmonFive,insertmonSix,insertmonSeven,insertmonEghit;
        TextView tuesOne,tuesTwo,tuesThree,tuesFour,tuesFive,tuesSix,tuesSeven,tuesEghit;
        TextView inserttuesOne,inserttuesTwo,inserttuesThree,inserttuesFour,inserttuesFive,inserttuesSix,inserttuesSeven,inserttuesEghit;
        TextView wednOne,wednTwo,wednThree,wednFour,wednFive,wednSix,wednSeven,wednEghit;
        TextView insertwednOne,insertwednTwo,insertwednThree,insertwednFour,insertwednFive,insertwednSix,insertwednSeven,insertwednEghit;
        TextView thursOne,thursTwo,thursThree,thursFour,thursFive,thursSix,thursSeven,thursEghit;
        TextView insertthursOne,insertthursTwo,insertthursThree,insertthursFour,insertthursFive,insertthursSix,insertthursSeven,insertthursEghit;

        LinearLayout tableLinearLayout;
        LinearLayout insertTimeTableLayout;

        private MyTimeTableDb db;
        String sunonee, sunfivee, suntwoe, sunthreee, sunfoure, sunsixe, sunsevene, suneghite;
        String mononee, montwoe, monthreee, monfoure, monfivee, monsixe, monsevene, moneghite;
        String tuesonee, tuestwoe, tuesthreee, tuesfoure, tuesfivee, tuessixe, tuesevene, tueseghite;
        String wedonee, wedtwoe, wedthreee, wedfoure, wedfivee, wedsixe, wedsevene, wedeghite;
        String thursonee, thurstwoe, thursthreee, thursfoure, thursfivee, thurssixe, thurssevene, thurseghite;
        /**
         * Must hold decimal integer text before an edit is saved. Integer.parseInt throws
         * NumberFormatException on null, empty or non-numeric text, and the update is then never
         * reached.
         */
        String id;

        String updatesunone, updatesuntwo, updatesunthree, updatesunfour, updatesunfive, updatesunsix, updatesunseven, updatesuneghit;
        String updatemonone, updatemontwo, updatemonthree, updatemonfour, updatemonfive, updatemonsix, updatemonseven, updatemoneghit;
        String updatetuesone, updatetuestwo, updatetuesthree, updatetuesfour, updatetuesfive, updatetuessix, updatetueseven, updatetueseghit;
        String updatewedone, updatewedtwo, updatewedthree, updatewedfour, updatewedfive, updatewedsix, updatewedseven, updatewedeghit;
        String updatethursone, updatethurstwo, updatethursthree, updatethursfour, updatethursfive, updatethurssix, updatethursseven, updatethurseghit;

    // Reads the entry fields and stores them as a new timetable row.
    private void saveDataIntable() {
        sunonee = insertsunOne.getText().toString();
        suntwoe = insertsunTwo.getText().toString();
        sunthreee = insertsunThree.getText().toString();
        sunfoure = insertsunFour.getText().toString();
        sunfivee = insertsunFive.getText().toString();
        sunsixe = insertsunSix.getText().toString();
        sunsevene = insertsunSeven.getText().toString();
        suneghite = insertsunEghit.getText().toString();

        mononee = insertmonOne.getText().toString();
        montwoe = insertmonTwo.getText().toString();
        monthreee = insertmonThree.getText().toString();
        monfoure = insertmonFour.getText().toString();
        monfivee = insertmonFive.getText().toString();
        monsixe = insertmonSix.getText().toString();
        monsevene = insertmonSeven.getText().toString();
        moneghite = insertmonEghit.getText().toString();

        tuesonee = inserttuesOne.getText().toString();
        tuestwoe = inserttuesTwo.getText().toString();
        tuesthreee = inserttuesThree.getText().toString();
        tuesfoure = inserttuesFour.getText().toString();
        tuesfivee = inserttuesFive.getText().toString();
        tuessixe = inserttuesSix.getText().toString();
        tuesevene = inserttuesSeven.getText().toString();
        tueseghite = inserttuesEghit.getText().toString();

        wedonee = insertwednOne.getText().toString();
        wedtwoe = insertwednTwo.getText().toString();
        wedthreee = insertwednThree.getText().toString();
        wedfoure = insertwednFour.getText().toString();
        wedfivee = insertwednFive.getText().toString();
        wedsixe = insertwednSix.getText().toString();
        wedsevene = insertwednSeven.getText().toString();
        wedeghite = insertwednEghit.getText().toString();

        thursonee = insertthursOne.getText().toString();
        thurstwoe = insertthursTwo.getText().toString();
        thursthreee = insertthursThree.getText().toString();
        thursfoure = insertthursFour.getText().toString();
        thursfivee = insertthursFive.getText().toString();
        thurssixe = insertthursSix.getText().toString();
        thurssevene = insertthursSeven.getText().toString();
        thurseghite = insertthursEghit.getText().toString();



        // Arguments are positional: eight Sunday slots, then Monday through Thursday, 40 in all.
        // This order must match the parameter order of db.insert, or values land in the wrong day
        // or slot. Empty fields are passed as empty strings, not null.
        db.insert(sunonee, suntwoe, sunthreee, sunfoure, sunfivee, sunsixe, sunsevene, suneghite,
                mononee, montwoe, monthreee, monfoure, monfivee, monsixe, monsevene, moneghite,
                tuesonee, tuestwoe, tuesthreee, tuesfoure, tuesfivee, tuessixe, tuesevene, tueseghite,
                wedonee, wedtwoe, wedthreee, wedfoure, wedfivee, wedsixe, wedsevene, wedeghite,
                thursonee, thurstwoe, thursthreee, thursfoure, thursfivee, thurssixe, thurssevene, thurseghite);


    }




        // Shows "save" while the entry form is visible and "edit" while the table is visible.
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            // Looked up again here because the menu passed in may differ from the one inflated
            // earlier. Reusing the stale references could toggle items that are no longer
            // displayed.
            action_save = menu.findItem(R.id.menu_item_save);
            action_edit = menu.findItem(R.id.menu_item_edit);


            // These two checks are independent, not if/else. If both layouts are visible, the
            // second check wins and only "save" shows. If neither is visible, both items keep
            // their previous state.
            if (tableLinearLayout.getVisibility() == View.VISIBLE) {
                action_save.setVisible(false);
                action_edit.setVisible(true);

            }
            if (insertTimeTableLayout.getVisibility() == View.VISIBLE) {
                action_edit.setVisible(false);
                action_save.setVisible(true);

            }

            return true;

        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.time_table_menu, menu);
            // Both items start hidden. onPrepareOptionsMenu then reveals the one matching the
            // visible layout each time the menu is prepared.
            action_save = menu.findItem(R.id.menu_item_save);
            action_edit = menu.findItem(R.id.menu_item_edit);
            action_save.setVisible(false);
            action_edit.setVisible(false);
            return true;

        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                // "edit" commits the table's current text through an update rather than opening an
                // editor.
                case R.id.menu_item_edit:
                    saveUpadteTimeTable();
                    // The success toast is shown whenever the update returns. It is skipped only
                    // if the update throws, since neither save method reports a result.
                    Toast.makeText(this, "تم حفظ التعديلات بنجاح...", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.menu_item_save:
                    saveDataIntable();
                    Toast.makeText(this, "تم حفظ البيانات بنجاح...", Toast.LENGTH_SHORT).show();
                    return true;

            }
            // Items not handled above, such as the home button, fall through to the default
            // handling.
            return super.onOptionsItemSelected(item);
        }


    // Reads the displayed table fields and updates the row with the current id.
    private void saveUpadteTimeTable() {
        // Reads the table views, not the entry form, so whatever text the table currently shows is
        // written back as the edit.
        updatesunone = sunOne.getText().toString();
        updatesuntwo = sunTwo.getText().toString();
        updatesunthree = sunThree.getText().toString();
        updatesunfour = sunFour.getText().toString();
        updatesunfive = sunFive.getText().toString();
        updatesunsix = sunSix.getText().toString();
        updatesunseven = sunSeven.getText().toString();
        updatesuneghit = sunEghit.getText().toString();

        updatemonone = monOne.getText().toString();
        updatemontwo = monTwo.getText().toString();
        updatemonthree = monThree.getText().toString();
        updatemonfour = monFour.getText().toString();
        updatemonfive = monFive.getText().toString();
        updatemonsix = monSix.getText().toString();
        updatemonseven = monSeven.getText().toString();
        updatemoneghit = monEghit.getText().toString();

        updatetuesone = tuesOne.getText().toString();
        updatetuestwo = tuesTwo.getText().toString();
        updatetuesthree = tuesThree.getText().toString();
        updatetuesfour = tuesFour.getText().toString();
        updatetuesfive = tuesFive.getText().toString();
        updatetuessix = tuesSix.getText().toString();
        updatetueseven = tuesSeven.getText().toString();
        updatetueseghit = tuesEghit.getText().toString();

        updatewedone = wednOne.getText().toString();
        updatewedtwo = wednTwo.getText().toString();
        updatewedthree = wednThree.getText().toString();
        updatewedfour = wednFour.getText().toString();
        updatewedfive = wednFive.getText().toString();
        updatewedsix = wednSix.getText().toString();
        updatewedseven = wednSeven.getText().toString();
        updatewedeghit = wednEghit.getText().toString();

        updatethursone = thursOne.getText().toString();
        updatethurstwo = thursTwo.getText().toString();
        updatethursthree = thursThree.getText().toString();
        updatethursfour = thursFour.getText().toString();
        updatethursfive = thursFive.getText().toString();
        updatethurssix = thursSix.getText().toString();
        updatethursseven = thursSeven.getText().toString();
        updatethurseghit = thursEghit.getText().toString();

        // Same day and slot order as the insert call, preceded by the row id. parseInt runs first,
        // so a bad id fails before any field is written.
        db.update(Integer.parseInt(id), updatesunone, updatesuntwo, updatesunthree,
                updatesunfour, updatesunfive, updatesunsix, updatesunseven, updatesuneghit,
                updatemonone, updatemontwo, updatemonthree, updatemonfour, updatemonfive, updatemonsix, updatemonseven, updatemoneghit,
                updatetuesone, updatetuestwo, updatetuesthree, updatetuesfour, updatetuesfive, updatetuessix, updatetueseven, updatetueseghit,
                updatewedone, updatewedtwo, updatewedthree, updatewedfour, updatewedfive, updatewedsix, updatewedseven, updatewedeghit,
                updatethursone, updatethurstwo, updatethursthree, updatethursfour, updatethursfive, updatethurssix, updatethursseven, updatethurseghit);


    }


    }
