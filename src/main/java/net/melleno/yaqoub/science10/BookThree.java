package net.melleno.yaqoub.science10;

/**
 * Unit three's book, downloaded into science10/unitthree/book and opened from UThree.
 */
public class BookThree extends PdfDownloadActivity {

    public BookThree() {
        super("https://downloads.example/science10/UnitThree.pdf", "/unitthree/book", "UnitThree.pdf",
                R.string.book_unit_three, UThree.class);
    }
}
