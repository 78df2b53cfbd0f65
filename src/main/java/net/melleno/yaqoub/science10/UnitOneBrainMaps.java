package net.melleno.yaqoub.science10;

/**
 * Unit one's brain maps, downloaded into science10/brainmind/unitone and opened from UnitOne.
 */
public class UnitOneBrainMaps extends PdfDownloadActivity {

    public UnitOneBrainMaps() {
        super("https://downloads.example/science10/brainmapsunitone.pdf", "/brainmind/unitone", "brainmapsunitone.pdf",
                R.string.brain_maps_unit_one, UnitOne.class);
    }
}
