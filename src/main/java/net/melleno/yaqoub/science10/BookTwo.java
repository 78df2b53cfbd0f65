package net.melleno.yaqoub.science10;

/**
 * Unit two's book, downloaded into science10/unittwo/book and opened from UnitThree.
 */
public class BookTwo extends PdfDownloadActivity {

    public BookTwo() {
        super("https://downloads.example/science10/UnitTwo.pdf", "/unittwo/book", "UnitTwo.pdf",
                R.string.book_unit_two, UnitThree.class);
    }
}
