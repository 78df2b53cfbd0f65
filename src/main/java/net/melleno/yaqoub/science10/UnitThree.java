/*
 * Shows the unit_three layout and gives each of its buttons a click action: most open one activity
 * through an explicit Intent, while two brain-mind buttons only show a short toast. All wiring
 * happens once in onCreate, with every view looked up before any listener is attached. Back and
 * the action-bar home arrow leave this screen in different ways: back relaunches MainActivity and
 * clears what sits above it, while home only finishes this activity.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Menu screen for unit two. Each button either opens one activity or shows a toast, and back
 * returns to MainActivity.
 */
public class UnitThree extends AppCompatActivity {
    /**
     * Views from unit_three, assigned in onCreate; they stay null until then and afterwards only
     * hold their click listeners.
     */
    FancyButton chap3;
    FancyButton chap4;
    FancyButton chap5;
    FancyButton book;
    FancyButton question;
    FancyButton defination,endQuestionsChapThreeBTN,endQuestionsChapFourBTN,endQuestionsChapFiveBTN,ekhtaberFahmekChapterThreeBTN,
            ekhtaberFahmekChapterFourBTN,ekhtaberFahmekChapterFiveBTN,brainmindChapterThree,brainmindChapterFour,brainmindChapterFive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_three);

        // Lookups must follow setContentView, because findViewById searches the layout set on the
        // line above, and an id missing from it yields null.
        defination = (FancyButton) findViewById(R.id.difination_unit_two_btn);
        book = (FancyButton) findViewById(R.id.unit3book);
        chap3 = (FancyButton) findViewById(R.id.chap3_btn);
        chap4 = (FancyButton) findViewById(R.id.chap4_btn);
        chap5 = (FancyButton) findViewById(R.id.chap5_btn);
        question = (FancyButton) findViewById(R.id.quiz3_btn);
        endQuestionsChapThreeBTN = findViewById(R.id.end_questions_chap_three_btn);
        endQuestionsChapFourBTN = findViewById(R.id.end_questions_chap_four_btn);
        endQuestionsChapFiveBTN = findViewById(R.id.end_questions_chap_five_btn);
        ekhtaberFahmekChapterThreeBTN = findViewById(R.id.ekhtaber_fahmek_chap_three_btn);
        ekhtaberFahmekChapterFourBTN = findViewById(R.id.ekhtaber_fahmek_chap_four_btn);
        ekhtaberFahmekChapterFiveBTN = findViewById(R.id.ekhtaber_fahmek_chap_five_btn);
        brainmindChapterThree =  findViewById(R.id.brain_mind_chap_three_btn);
        brainmindChapterFour =  findViewById(R.id.brain_mind_chap_four_btn);
        brainmindChapterFive =  findViewById(R.id.brain_mind_chap_five_btn);
        // These listeners are attached without a null check, so the layout must contain every id
        // looked up above except the five guarded ones below, or onCreate throws a
        // NullPointerException.
        brainmindChapterFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed Arabic notice for a short duration instead of opening a screen;
                // the chapter four button does the same.
                Toast.makeText(UnitThree.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT)
                        .show();
            }
        });

        brainmindChapterFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UnitThree.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT)
                        .show();
            }
        });

        brainmindChapterThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each explicit Intent names its target class directly, so that activity must be
                // declared in the manifest, and startActivity stacks it over this menu, which
                // stays in the back stack.
                Intent intent = new Intent(UnitThree.this,BrainMindChapThree.class);
                startActivity(intent);
            }
        });

        ekhtaberFahmekChapterFiveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EkhtaberFahmekFive.class);
                startActivity(intent);
            }
        });

        ekhtaberFahmekChapterFourBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EkhtaberFahmekFour.class);
                startActivity(intent);
            }
        });

        ekhtaberFahmekChapterThreeBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EkhtaberFahmekThree.class);
                startActivity(intent);
            }
        });
        endQuestionsChapFiveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EndChapterFiveQuestion.class);
                startActivity(intent);
            }
        });

        endQuestionsChapFourBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EndChapterFourQuestion.class);
                startActivity(intent);
            }
        });

        endQuestionsChapThreeBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this,EndChapterThreeQuestion.class);
                startActivity(intent);
            }
        });
        defination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnitThree.this, DefenitionTwoActivity.class);
                startActivity(intent);
            }
        });

        // When the layout lacks this view, the button is simply left unwired and the screen still
        // opens; the same guard covers the chapter and quiz buttons.
        if (book != null) {
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitThree.this, BookTwo.class);
                    startActivity(intent);
                }
            });
        }

        if (chap3 != null) {
            chap3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitThree.this, ChapterThree.class);
                    startActivity(intent);
                }
            });
        }

        if (chap4 != null) {
            chap4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitThree.this, ChapterFour.class);
                    startActivity(intent);
                }
            });
        }

        if (chap5 != null) {
            chap5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitThree.this, ChapterFive.class);
                    startActivity(intent);
                }
            });
        }
        if (question != null) {
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UnitThree.this, QuestionTwo.class);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first, and the relaunch below happens
        // after that.
        super.onBackPressed();
        Intent intent = new Intent(this,MainActivity.class);
        // With CLEAR_TOP, if a MainActivity is already in the task, the activities above it are
        // removed instead of a second MainActivity being stacked on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Calling finish again after super makes sure this menu does not remain in the back stack.
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar up arrow is handled here: it finishes this activity and returns to
        // whatever lies beneath it, without the MainActivity relaunch that back performs.
        // Returning true marks the event consumed, and other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
