package net.melleno.yaqoub.science10;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Holds the text views for the weekly timetable cells and the method that wires each cell
 * to a subject picker dialog.
 */
public class TimeTableActivity extends AppCompatActivity {


    /**
     * Sunday cells, listed in the order insertTheTimeTable wires them. They start as null and must
     * be bound to views before that method is called.
     */
    TextView insertsunOne;
    TextView insertsunTwo;
    TextView insertsunThree;
    TextView insertsunFour;
    TextView insertsunFive;
    TextView insertsunSix;
    TextView insertsunSeven;
    TextView insertsunEghit;

    /**
     * Monday cells. They have the same rule: bind every field before insertTheTimeTable runs.
     */
    TextView insertmonOne;
    TextView insertmonTwo;
    TextView insertmonThree;
    TextView insertmonFour;
    TextView insertmonFive;
    TextView insertmonSix;
    TextView insertmonSeven;
    TextView insertmonEghit;

    /**
     * Tuesday cells. A null among these also leaves every Wednesday and Thursday cell unwired.
     */
    TextView inserttuesOne;
    TextView inserttuesTwo;
    TextView inserttuesThree;
    TextView inserttuesFour;
    TextView inserttuesFive;
    TextView inserttuesSix;
    TextView inserttuesSeven;
    TextView inserttuesEghit;

    /**
     * Wednesday cells. A null among these also leaves every Thursday cell unwired.
     */
    TextView insertwednOne;
    TextView insertwednTwo;
    TextView insertwednThree;
    TextView insertwednFour;
    TextView insertwednFive;
    TextView insertwednSix;
    TextView insertwednSeven;
    TextView insertwednEghit;

    /**
     * Thursday cells. These are the last wired, so a null here affects only the Thursday cells
     * after it.
     */
    TextView insertthursOne;
    TextView insertthursTwo;
    TextView insertthursThree;
    TextView insertthursFour;
    TextView insertthursFive;
    TextView insertthursSix;
    TextView insertthursSeven;
    TextView insertthursEghit;


    /**
     * Gives each of the forty timetable cells its own click listener that opens the subject list.
     * The cells run eight per day from Sunday to Thursday. Every field must already point at a
     * view before this runs. The calls go in order, so a null field throws NullPointerException at
     * its own setOnClickListener, and every cell after it is left with no listener. A view holds
     * one click listener, so calling this method again replaces the earlier listeners rather than
     * adding to them.
     */
    private void insertTheTimeTable(){

        //لإضافة محتوى لصندوق النص نستخدم setText
        //لاحظ ترقيم الأيام والحصص وضع في بالك عند الفهم
        insertsunOne.setOnClickListener(new View.OnClickListener() {
            // Each cell gets its own anonymous listener object, so the forty listeners share no
            // state with each other.
            @Override
            public void onClick(View view) {

                // The list is rebuilt on every tap. It is final so the anonymous item listener
                // below can read it. Its order is both the order of rows in the dialog and the
                // meaning of position, so reordering or removing an entry changes which subject
                // each row writes. All forty copies in this method hold the same twelve entries,
                // and a change to one cell's copy reaches only that cell.
                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأحد - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                // The builder above takes TimeTableActivity.this because plain this inside the
                // anonymous listener is the listener, not a Context. Every cell's dialog uses the
                // same fixed title.
                subjectBuilder.setTitle("المواد الدراسية");
                // The dialog closes by itself after a row is tapped. If it is cancelled instead,
                // by back or by touching outside, this item listener never runs and the cell keeps
                // its previous text.
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // position is the index of the tapped row in the same array handed to
                        // setItems, so here it always lies from 0 to 11. Tapping the third row
                        // gives 2 and reads subjects[2]. toString on a String gives back the same
                        // text.
                        String subject = subjects[position].toString();
                        // setText replaces whatever the cell showed before. The field written here
                        // must be the same one whose listener opened the dialog. The shown code
                        // keeps the choice nowhere but in the cell's text.
                        insertsunOne.setText(subject);
                    }
                });
                // Each tap builds and shows a new dialog from a builder local to that tap.
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertsunTwo, the cell that opened this dialog. Keep the two
                        // names paired when copying the block.
                        insertsunTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target must stay insertsunThree, matching the view this listener was
                        // set on.
                        insertsunThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertsunFour. A mismatched name here would put the pick
                        // in another cell.
                        insertsunFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The pick goes to insertsunFive, the same field as the outer listener.
                        insertsunFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertsunSix. Both names in this block must refer to the same
                        // cell.
                        insertsunSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target stays insertsunSeven, matching the outer setOnClickListener.
                        insertsunSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // insertsunEghit is the last Sunday cell. A null here leaves all Monday to Thursday cells
        // without listeners.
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
                        // Writes back to insertsunEghit, the field whose tap opened the dialog.
                        insertsunEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الأحد وبدأ الإثنين

        insertmonOne.setOnClickListener(new View.OnClickListener() {
            // Monday starts here. It is wired only if every Sunday field was non-null, since an
            // exception above ends the method.
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الإثنين - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        // Writes to insertmonOne, the cell that opened this dialog.
                        insertmonOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target must stay insertmonTwo, paired with its outer listener.
                        insertmonTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertmonThree. A different name would fill the wrong
                        // cell.
                        insertmonThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The pick goes to insertmonFour, the same field the listener is set on.
                        insertmonFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertmonFive. Keep it matched with the outer call.
                        insertmonFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target stays insertmonSix, matching this block's view.
                        insertmonSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertmonSeven, the cell whose tap opened the dialog.
                        insertmonSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertmonEghit, the last Monday cell, matching its outer
                        // listener.
                        insertmonEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });


        //انتهى محتوى الإثنين وبدأ الثلاثاء

        inserttuesOne.setOnClickListener(new View.OnClickListener() {
            // Tuesday starts here. It is reached only when every Sunday and Monday field was
            // non-null.
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الثلاثاء - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        // Writes to inserttuesOne, the cell that opened this dialog.
                        inserttuesOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target must stay inserttuesTwo, paired with its outer listener.
                        inserttuesTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to inserttuesThree. A mismatched name would fill another
                        // cell.
                        inserttuesThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The pick goes to inserttuesFour, the same field as the outer call.
                        inserttuesFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to inserttuesFive. Both names in this block must match.
                        inserttuesFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target stays inserttuesSix, matching this block's view.
                        inserttuesSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to inserttuesSeven, the cell whose tap opened the dialog.
                        inserttuesSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to inserttuesEghit, the last Tuesday cell, matching its outer
                        // listener.
                        inserttuesEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الثلاثاء وبدأ الأربعاء

        insertwednOne.setOnClickListener(new View.OnClickListener() {
            // Wednesday starts here. It is reached only when every earlier field was non-null.
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الأربعاء - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        // Writes to insertwednOne, the cell that opened this dialog.
                        insertwednOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target must stay insertwednTwo, paired with its outer listener.
                        insertwednTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertwednThree. A mismatched name would fill another
                        // cell.
                        insertwednThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The pick goes to insertwednFour, the same field as the outer call.
                        insertwednFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertwednFive. Both names in this block must match.
                        insertwednFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target stays insertwednSix, matching this block's view.
                        insertwednSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertwednSeven, the cell whose tap opened the dialog.
                        insertwednSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertwednEghit, the last Wednesday cell, matching its outer
                        // listener.
                        insertwednEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        //انتهى محتوى الأربعاء وبدأ الخميس

        insertthursOne.setOnClickListener(new View.OnClickListener() {
            // Thursday starts here. It is reached only when all thirty-two earlier fields were
            // non-null.
            @Override
            public void onClick(View view) {

                final String [] subjects = new String[]{"التربية الإسلامية" , "العلوم" , "اللغة الإنجليزية" , "لغتي الجميلة" , "الرياضيات"
                        , "المهارات الحياتية" , "الدراسات الإجتماعية" , "المهارات الموسيقية" , "الفنون التشكيلية" , "الرياضة المدرسية" , "الحاسوب" , "التوجيه المهني"};
                //اليوم الخميس - الساعه الأولى
                AlertDialog.Builder subjectBuilder = new AlertDialog.Builder(TimeTableActivity.this);
                subjectBuilder.setTitle("المواد الدراسية");
                subjectBuilder.setItems(subjects, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        String subject = subjects[position].toString();
                        // Writes to insertthursOne, the cell that opened this dialog.
                        insertthursOne.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target must stay insertthursTwo, paired with its outer listener.
                        insertthursTwo.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertthursThree. A mismatched name would fill another
                        // cell.
                        insertthursThree.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The pick goes to insertthursFour, the same field as the outer call.
                        insertthursFour.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes to insertthursFive. Both names in this block must match.
                        insertthursFive.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // The target stays insertthursSix, matching this block's view.
                        insertthursSix.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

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
                        // Writes back to insertthursSeven, the cell whose tap opened the dialog.
                        insertthursSeven.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

        // This is the last cell wired. Once this call returns, all forty cells open the subject
        // list when tapped.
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
                        // Writes to insertthursEghit, matching the outer listener of this final
                        // block.
                        insertthursEghit.setText(subject);
                    }
                });
                subjectBuilder.create().show();
            }
        });

    }//نهاية إضافة حصص الجدول في الأيام


}//نهاية السكرين
