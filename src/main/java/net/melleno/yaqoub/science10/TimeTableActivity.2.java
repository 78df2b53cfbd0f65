package net.melleno.yaqoub.science10;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This activity holds a timetable grid of forty TextView cells: five day groups (sun, mon, tues,
 * wedn, thurs), each with eight periods named One to Eghit. Every cell is edited through the same
 * single-choice subject dialog. Calling updateChangesInTimetable again replaces each listener
 * rather than adding a second one, so a tap still opens only one dialog. The method dereferences
 * every field without a null check. If a field is still null, a NullPointerException stops the
 * wiring at that cell, and every cell after it in the method is left without a listener.
 */
public class TimeTableActivity extends AppCompatActivity {
    /**
     * The fields are declared alphabetically, not in grid order. The order that matters at runtime
     * is the order updateChangesInTimetable wires them: Sunday, Monday, Tuesday, Wednesday,
     * Thursday, then periods One through Eghit within each day. All forty must refer to views
     * before that method runs.
     */
    TextView monEghit;
    TextView monFive;
    TextView monFour;
    TextView monOne;
    TextView monSeven;
    TextView monSix;
    TextView monThree;
    TextView monTwo;
    TextView sunEghit;
    TextView sunFive;
    TextView sunFour;
    TextView sunOne;
    TextView sunSeven;
    TextView sunSix;
    TextView sunThree;
    TextView sunTwo;
    TextView thursEghit;
    TextView thursFive;
    TextView thursFour;
    TextView thursOne;
    TextView thursSeven;
    TextView thursSix;
    TextView thursThree;
    TextView thursTwo;
    TextView tuesEghit;
    TextView tuesFive;
    TextView tuesFour;
    TextView tuesOne;
    TextView tuesSeven;
    TextView tuesSix;
    TextView tuesThree;
    TextView tuesTwo;
    TextView wednEghit;
    TextView wednFive;
    TextView wednFour;
    TextView wednOne;
    TextView wednSeven;
    TextView wednSix;
    TextView wednThree;
    TextView wednTwo;

    /**
     * Each timetable cell opens a subject picker and shows the chosen subject in that cell.
     */
    private void updateChangesInTimetable() {
        // ----------- start sunday events
        sunOne.setOnClickListener(new View.OnClickListener() {
            // This handler runs once per tap on the cell and opens a fresh dialog each time. It
            // keeps no state between taps.
            @Override
            public void onClick(View v) {
                // The array is rebuilt on every tap. It is declared final because the dialog
                // listener created below reads it after this method has returned. The position of
                // each entry is the index the dialog reports, so reordering entries changes which
                // label a given row writes. The twelve entries give a valid index range of 0 to
                // 11.
                final String[] subjects = {"التربية الإسلامية", "العلوم", "اللغة الإنجليزية", "لغتي الجميلة",
                "الرياضيات", "المهارات الحياتية", "الدراسات الإجتماعية", "المهارات الموسيقية", "الفنون التشكيلية",
                "الرياضة المدرسية", "الحاسوب" , "التوجيه المهني"};
                // TimeTableActivity.this is required here rather than this. Inside the anonymous
                // listener, this is the View.OnClickListener, not a Context. The dialog has to be
                // built on the activity so it can attach to the activity's window.
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeTableActivity.this);
                // Every cell uses the same title and item list. A change to the subject set has to
                // be repeated in all forty copies of the array, or different cells will offer
                // different choices.
                builder.setTitle("المواد الدراسية");
                // setItems shows a plain list with no radio buttons and no confirm button. Tapping
                // a row dismisses the dialog and calls this listener with that row's index.
                // Cancelling the dialog, for example with Back, never reaches this listener, so
                // the cell keeps whatever text it had before.
                builder.setItems(subjects, new DialogInterface.OnClickListener() {
                    // This runs only after a row is chosen, which can be well after the outer
                    // onClick has returned. That is why subjects must be captured as a final
                    // local.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which comes straight from the tapped list row, so it always falls inside
                        // the array bounds. Calling toString() on a String returns the same
                        // string, so text is the entry exactly as listed.
                        String text = subjects[which].toString();
                        // The listener reads the field sunOne when the row is chosen; it does not
                        // use the tapped View v. The text therefore goes to whatever view the
                        // field holds at that moment. This target must be the same field the
                        // listener was set on, or a tap on one cell writes into another.
                        sunOne.setText(text);
                    }
                });
                // create() followed by show() is equivalent to builder.show(). A new dialog is
                // built for each tap; nothing is reused between taps.
                builder.create().show();
            }
        });
        // This uses the same picker as sunOne; only the cell differs. The field in
        // setOnClickListener and the field in setText must be the same, or a tap here would change
        // a different cell.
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
                        // The result is written back to sunTwo, the same cell that was tapped.
                        sunTwo.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
        // This is the last Sunday cell; Monday wiring follows. Sunday cells get listeners before
        // any Monday cell, so a null Sunday field leaves the whole week unwired after it.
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
            // The Monday row repeats the Sunday pattern for the eight mon cells. Each block pairs
            // one field with its own setText call, and the dialog list is identical to the Sunday
            // one.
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
                        // This writes back into monOne, the cell that was tapped. The value is the
                        // chosen subject's text exactly as listed.
                        monOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
                        // The result goes to monFour; the blank line above has no effect on
                        // behaviour.
                        monFour.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
            // The Tuesday row uses the same picker for the eight tues cells. These run only if
            // every Sunday and Monday field was non-null, because wiring stops at the first null
            // field.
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
                        // This writes back into tuesOne, the cell that was tapped.
                        tuesOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
            // The Wednesday row uses the same picker for the eight wedn cells, again with the same
            // twelve-entry list and index range 0 to 11.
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
                        // This writes back into wednOne, the cell that was tapped.
                        wednOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
            // The Thursday row is the last group wired. It is reached only when all thirty-two
            // earlier cell fields were non-null.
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
                        // This writes back into thursOne, the cell that was tapped.
                        thursOne.setText(text);
                    }
                });
                builder.create().show();
            }
        });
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
                        // This is the last cell in the grid. Once this listener is set, all forty
                        // cells open the subject dialog.
                        thursEghit.setText(text);
                    }
                });
                builder.create().show();
            }
        });
        // ----------- end thursday events
    }

}
