package net.melleno.yaqoub.science10;

/**
 * Chapter six's understanding test, downloaded into science10/ekhtaberfahmek/chapsix and opened from UThree.
 */
public class EkhtaberFahmekSix extends PdfDownloadActivity {

    public EkhtaberFahmekSix() {
        super("https://downloads.example/science10/ekhFahSix.pdf", "/ekhtaberfahmek/chapsix", "ekhFahSix.pdf",
                R.string.chapter_sex, UThree.class);
    }
}
