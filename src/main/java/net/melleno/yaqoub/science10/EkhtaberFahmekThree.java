package net.melleno.yaqoub.science10;

/**
 * Chapter three's understanding test, downloaded into science10/ekhtaberfahmek/chapthree and opened from UnitThree.
 */
public class EkhtaberFahmekThree extends PdfDownloadActivity {

    public EkhtaberFahmekThree() {
        super("https://downloads.example/science10/ekhFahThree.pdf", "/ekhtaberfahmek/chapthree", "ekhFahThree.pdf",
                R.string.chapter_three, UnitThree.class);
    }
}
