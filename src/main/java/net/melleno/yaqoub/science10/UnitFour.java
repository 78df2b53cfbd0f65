/*
 * Screen for the fourth unit. onCreate inflates the unit_four layout, looks up eleven FancyButton
 * views by id and gives each a click listener. Five of those buttons start other activities of the
 * app: two chapter screens, a book screen, a question screen and a definitions screen. The other
 * six only show a short toast and go nowhere. The Up item closes the screen, while Back also
 * brings MainActivity forward.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class UnitFour extends AppCompatActivity {
    /**
     * These are assigned only in onCreate, after setContentView. findViewById searches the layout
     * inflated there.
     */
    FancyButton book , question ,chap9 ,chap10 ,
            difinationsUnitFourBTN,endQuestionsChapterNineBTN,
            endQuestionsChapterTenBTN,ekhtaberFahmekChapterNineBTN,
            ekhtaberFahmekChapterTenBTN,mindMapChapterNineBTN,mindMapChapterTenBTN;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the lookups below; before inflation, findViewById finds none of
        // these views.
        setContentView(R.layout.unit_four);
         chap9 = (FancyButton)findViewById(R.id.chap9_btn);
         chap10 = (FancyButton)findViewById(R.id.chap10_btn);
         book = (FancyButton)findViewById(R.id.unit4book);
         question = (FancyButton)findViewById(R.id.quiz3_btn);
         difinationsUnitFourBTN = (FancyButton)findViewById(R.id.difination_unit_four_btn);
         endQuestionsChapterNineBTN = (FancyButton)findViewById(R.id.end_questions_chap_nine_btn);
         endQuestionsChapterTenBTN = (FancyButton)findViewById(R.id.end_questions_chap_ten_btn);
         ekhtaberFahmekChapterNineBTN = (FancyButton)findViewById(R.id.ekhtaber_fahmek_chap_nine_btn);
         ekhtaberFahmekChapterTenBTN = (FancyButton)findViewById(R.id.ekhtaber_fahmek_chap_ten_btn);
         mindMapChapterNineBTN = (FancyButton)findViewById(R.id.mind_map_chap_nine_btn);
         mindMapChapterTenBTN =  (FancyButton)findViewById(R.id.mind_map_chap_ten_btn);

        // The mind-map buttons for both chapters share one toast text and start no activity.
        mindMapChapterTenBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });
        mindMapChapterNineBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });

        // The two ekhtaberFahmek buttons show the same toast as the mind-map buttons.
        ekhtaberFahmekChapterTenBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });
        ekhtaberFahmekChapterNineBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });

        // The two end-of-chapter question buttons show a longer text, written as Unicode escapes.
        // With LENGTH_SHORT it stays on screen only briefly, like the others.
        endQuestionsChapterTenBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "\u0633\u064a\u062a\u0648\u0641\u0631 \u0642\u0631\u064a\u0628\u0627\u064b \u0641\u064a \u0627\u0644\u0641\u0635\u0644 \u0627\u0644\u062f\u0631\u0627\u0633\u064a \u0627\u0644\u062b\u0627\u0646\u064a\u064b ...", Toast.LENGTH_SHORT).show();

            }
        });

        endQuestionsChapterNineBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitFour.this, "\u0633\u064a\u062a\u0648\u0641\u0631 \u0642\u0631\u064a\u0628\u0627\u064b \u0641\u064a \u0627\u0644\u0641\u0635\u0644 \u0627\u0644\u062f\u0631\u0627\u0633\u064a \u0627\u0644\u062b\u0627\u0646\u064a\u064b ...", Toast.LENGTH_SHORT).show();

            }
        });


        // The chapter, book and question buttons are wired only when findViewById returned a view.
        // If the layout lacks one of these ids, that button gets no listener and onCreate carries
        // on.
        if (chap9 != null) {
            chap9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This explicit intent names the target class. The new activity is pushed
                    // above this one, so leaving it with Back returns here.
                    Intent intent = new Intent(UnitFour.this, ChapterNine.class);
                    startActivity(intent);

                }
            });


        }
        if (chap10 != null) {
            chap10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitFour.this, ChapterTen.class);
                    startActivity(intent);

                }
            });


        }


        if (book != null) {
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitFour.this, BookFour.class);
                    startActivity(intent);

                }
            });



        }
        if (question != null) {
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(UnitFour.this, QuestionFour.class);
                    startActivity(intent);

                }
            });
        }


        // The definitions button opens DefenationUnitFourActivity the same way, but it is wired
        // without a null check.
        difinationsUnitFourBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(UnitFour.this, DefenationUnitFourActivity.class);

                startActivity(intent);

            }
        });


    }

    /**
     * The superclass is called first, which normally finishes this activity. Then MainActivity is
     * started with FLAG_ACTIVITY_CLEAR_TOP. If a MainActivity already sits lower in the task,
     * every activity above it is removed and it comes forward instead of being stacked again. The
     * closing finish() ends this screen even if the superclass did not.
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
     * The action-bar home arrow only finishes this screen, which shows whatever activity lies
     * beneath it; it does not reopen MainActivity the way Back does. Any other item goes to the
     * superclass, and its result is returned.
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
