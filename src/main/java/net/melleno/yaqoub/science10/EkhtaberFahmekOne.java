package net.melleno.yaqoub.science10;

/**
 * Chapter one's understanding test, downloaded into science10/ekhtaberfahmek/chapone and opened from UnitOne.
 */
public class EkhtaberFahmekOne extends PdfDownloadActivity {

    public EkhtaberFahmekOne() {
        super("https://downloads.example/science10/ekhFahOne.pdf", "/ekhtaberfahmek/chapone", "ekhFahOne.pdf",
                R.string.chapter_one, UnitOne.class);
    }
}
