package net.melleno.yaqoub.science10;

/**
 * Chapter seven's understanding test, downloaded into science10/ekhtaberfahmek/chapseven and opened from UThree.
 */
public class EkhtaberFahmekSeven extends PdfDownloadActivity {

    public EkhtaberFahmekSeven() {
        super("https://downloads.example/science10/ekhFahSeven.pdf", "/ekhtaberfahmek/chapseven", "ekhFahSeven.pdf",
                R.string.chapter_seven, UThree.class);
    }
}
