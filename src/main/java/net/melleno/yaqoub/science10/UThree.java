/*
 * Menu screen for unit three. Each button either starts the activity for a chapter, book, quiz,
 * definitions list, mind map or understanding check, or shows a toast for content that is not yet
 * available. Back returns to MainActivity with CLEAR_TOP, and the toolbar home item just finishes.
 */
package net.melleno.yaqoub.science10;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class UThree extends AppCompatActivity {


    /**
     * Buttons from the unit_three_three layout. All of them are looked up in onCreate before any
     * listener is set.
     */
    FancyButton chap8,book,chap6,chap7,quiz3_btn, difenationsUnitThree, endQusetionsChapterSix, endQusetionsChapterSeven,
            endQusetionsChapterEghit, ekhtaberFahamekChapterSix, ekhtaberFahamekChapterSeven, ekhtaberFahamekChapterEghit,
            mapMindChapterSix, mapMindChapterSeven, mapMindChapterEghit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_three_three);
        chap6 = (FancyButton)findViewById(R.id.chap6_btn);
        chap7 = (FancyButton)findViewById(R.id.chap7_btn);
        chap8 = (FancyButton)findViewById(R.id.chap8_btn);
        quiz3_btn = (FancyButton)findViewById(R.id.quiz3_btn);
        book = (FancyButton)findViewById(R.id.unit3book);
        difenationsUnitThree = (FancyButton)findViewById(R.id.unit_three_definations);
        // The generic findViewById infers FancyButton from the field's type, so no cast is needed.
        endQusetionsChapterSix = findViewById(R.id.end_questions_chap_six_btn);
        endQusetionsChapterSeven = findViewById(R.id.end_questions_chap_seven_btn);
        endQusetionsChapterEghit = findViewById(R.id.end_questions_chap_eghit_btn);
        ekhtaberFahamekChapterSix = findViewById(R.id.ekhtaber_fahmek_chap_six_btn);
        ekhtaberFahamekChapterSeven = findViewById(R.id.ekhtaber_fahmek_chap_seven_btn);
        ekhtaberFahamekChapterEghit = findViewById(R.id.ekhtaber_fahmek_chap_eghit_btn);
        mapMindChapterSix = findViewById(R.id.map_mind_chap_six_btn);
        mapMindChapterSeven = findViewById(R.id.map_mind_chap_seven_btn);
        mapMindChapterEghit = findViewById(R.id.map_mind_chap_eghit_btn);
        // The ten mind-map, understanding-check, end-of-chapter and definitions buttons are used
        // without a null check, so the layout must contain each of them or onCreate throws.
        mapMindChapterEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a toast; nothing is launched for chapter eight's mind map.
                Toast.makeText(UThree.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });
        mapMindChapterSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, BrainMindChapSeven.class);
                startActivity(intent);
            }
        });
        mapMindChapterSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, BrainMindChapSex.class);
                startActivity(intent);
            }
        });
        ekhtaberFahamekChapterEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UThree.this, "سيتوفر قريباً ...", Toast.LENGTH_SHORT).show();
            }
        });
        ekhtaberFahamekChapterSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, EkhtaberFahmekSeven.class);
                startActivity(intent);
            }
        });
        ekhtaberFahamekChapterSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, EkhtaberFahmekSix.class);
                startActivity(intent);
            }
        });
        // The three end-of-chapter question buttons all show the same toast and launch nothing.
        endQusetionsChapterEghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UThree.this, "سيتوفر قريباً في الفصل الدراسي الثاني ...", Toast.LENGTH_SHORT).show();
            }
        });
        endQusetionsChapterSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UThree.this, "سيتوفر قريباً في الفصل الدراسي الثاني ...", Toast.LENGTH_SHORT).show();
            }
        });
        endQusetionsChapterSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UThree.this, "سيتوفر قريباً في الفصل الدراسي الثاني ...", Toast.LENGTH_SHORT).show();
            }
        });
        difenationsUnitThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, DefenitionUnitThreeActivity.class);
                startActivity(intent);
            }
        });
        // The chapter, quiz and book buttons are null-checked, so the layout may leave any of
        // these five out.
        if (chap6 != null)
            chap6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Class name used as it stands.
                    Intent intent = new Intent(UThree.this,ChapterSex.class);
                    startActivity(intent);
                }
            });

        if (chap7 != null)
            chap7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UThree.this,ChapterSeven.class);
                    startActivity(intent);
                }
            });
        if (chap8 != null)
            chap8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UThree.this, ChapterEight.class);
                    startActivity(intent);
                }
            });
        if (quiz3_btn != null)
        quiz3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UThree.this, QuestionsThree.class);
                startActivity(intent);
            }
        });
        if(book != null)
            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UThree.this, BookThree.class);
                    startActivity(intent);
                }
            });



    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it starts MainActivity with CLEAR_TOP so activities
        // above an existing MainActivity are removed, then finishes this screen.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item only finishes this screen and returns true to consume the event.
        // Other items go to the superclass.
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
