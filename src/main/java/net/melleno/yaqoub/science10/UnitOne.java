/*
 * Screen for the first unit. onCreate inflates unit_one, finds ten FancyButton views and makes
 * each start a different activity when clicked. The targets are two chapter summaries, a book, a
 * question screen, brain maps, definitions, two ekhtaberFahmek screens and two end-of-chapter
 * question screens. Back leaves for MainActivity, and the Up item just closes the screen.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class UnitOne extends AppCompatActivity {
    FancyButton question, book, definationBTN, chap1, chap2, ekhtaberFahmekOneBTN,ekhtaberFahmektwoBTN, endChapterOneQuestionsBTN, endChapterTwoQuestionsBTN ,brainMapBTN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any of the findViewById calls below can return views.
        setContentView(R.layout.unit_one);
        // These five buttons are looked up together and wired at once without a null check. The
        // buttons further down are each fetched just before use and wired only when found.
        definationBTN = (FancyButton) findViewById(R.id.defnitationsBTN);
        endChapterOneQuestionsBTN = (FancyButton) findViewById(R.id.endchap_one_endquestions_BTN);
        endChapterTwoQuestionsBTN = (FancyButton) findViewById(R.id.endchap_two_endquestions_BTN);
        ekhtaberFahmekOneBTN = (FancyButton) findViewById(R.id.ekhtaberfahmekchap_one_endquestions_BTN);
        ekhtaberFahmektwoBTN = (FancyButton) findViewById(R.id.ekhtaberfahmekchap_two_endquestions_BTN);

        ekhtaberFahmektwoBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity is pushed above this one, so Back from there returns to this
                // screen.
                Intent intent = new Intent(UnitOne.this, EkhtaberFahmekTwo.class);
                startActivity(intent);
            }
        });

        ekhtaberFahmekOneBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnitOne.this, EkhtaberFahmekOne.class);
                startActivity(intent);

            }
        });
        endChapterTwoQuestionsBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UnitOne.this, EndChapterTwoQuestion.class);
                startActivity(intent);
            }
        });

        endChapterOneQuestionsBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UnitOne.this, EndChapterOneQuestion.class);
                startActivity(intent);
            }
        });


        // This listener has no @Override; the annotation is optional and the method still
        // implements onClick.
        definationBTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(UnitOne.this, DefenitionOneActivity.class);
                startActivity(intent);
            }
        });


        chap1 = (FancyButton) findViewById(R.id.chap1_btn);

        // When the layout has no chap1_btn, chap1 stays null and the button simply gets no
        // listener.
        if (chap1 != null) {

            chap1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitOne.this, SummryOne.class);


                    startActivity(intent);

                }
            });


        }


        // This uses the same fetch-and-guard pattern as chap1, opening the second summary.
        chap2 = (FancyButton) findViewById(R.id.chap2_btn);

        if (chap2 != null) {

            chap2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitOne.this, SummryTwo.class);


                    startActivity(intent);

                }
            });


        }


        book = (FancyButton) findViewById(R.id.unit1book);

        if (book != null) {
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitOne.this, BookOne.class);
                    startActivity(intent);

                }
            });
        }


        // The quiz1_btn id opens QuestionOne, using the same guard.
        question = (FancyButton) findViewById(R.id.quiz1_btn);

        if (question != null) {


            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(UnitOne.this, QuestionOne.class);
                    startActivity(intent);

                }
            });
        }

        // The brain-map button is looked up last and wired only if present.
        brainMapBTN = (FancyButton)findViewById(R.id.brain_maps);

        if (brainMapBTN != null){

            brainMapBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UnitOne.this, UnitOneBrainMaps.class);
                    startActivity(intent);

                }
            });
        }

    }

    /**
     * Back lets the superclass run first, which normally finishes this activity. It then starts
     * MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity lower in the task
     * comes forward and everything above it is cleared. finish() then ends this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The home arrow closes only this activity. Other items fall through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);


    }
}
