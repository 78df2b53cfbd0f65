package net.melleno.yaqoub.science10;

/**
 * Chapter two's understanding test, downloaded into science10/ekhtaberfahmek/chaptwo and opened from UnitOne.
 */
public class EkhtaberFahmekTwo extends PdfDownloadActivity {

    public EkhtaberFahmekTwo() {
        super("https://downloads.example/science10/ekhFahTwo.pdf", "/ekhtaberfahmek/chaptwo", "ekhFahTwo.pdf",
                R.string.chapter_two, UnitOne.class);
    }
}
