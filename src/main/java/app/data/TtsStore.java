/*
 * Keeps the clue lines of every built-in puzzle and copies one puzzle's lines into the shared
 * static entries array. Because entries is static, all instances of TtsStore and every caller read
 * the same slots. The last load call decides what they hold.
 */
package app.data;

/**
 * The puzzles of the game. load(n) puts puzzle n's clue lines into entries[1..k] with no gaps;
 * entries[0] stays null, and a number without a puzzle leaves every slot as it was.
 * A line reads "D|13|KATA|clue|" or "T|13|KATA|clue|": D runs across (+1 a box), T runs down
 * (+12 a box), on a board 12 boxes wide whose boxes are numbered from 1 (row r, column c is
 * (r - 1) * 12 + c). Answers are upper-case A-Z; crossing words share their letter.
 */
public final class TtsStore {

    /**
     * Its 150 slots leave room for up to 149 clue lines, in slots 1 to 149.
     */
    public static final String[] entries = new String[150];

    /**
     * Row 0 is empty so that a puzzle's number equals its row index. Puzzle 2's first line,
     * "D|13|RUMAH", fills boxes 13 to 17 across.
     */
    private static final String[][] PUZZLES = {
            {},
            {
                    "D|1|BUKU|Lembaran kertas berjilid untuk dibaca|",
                    "T|1|BOLA|Benda bulat yang ditendang dalam sepak bola|",
                    "T|4|UDANG|Hewan air bercangkang yang badannya bengkok|",
                    "D|37|AMAN|Tidak dalam bahaya|",
                    "D|52|GULA|Pemanis yang dibuat dari tebu|",
                    "T|55|AIR|Cairan bening untuk diminum|",
            },
            {
                    "D|13|RUMAH|Tempat tinggal sebuah keluarga|",
                    "T|13|RODA|Bagian kendaraan yang berputar|",
                    "T|15|MALU|Merasa tidak enak hati karena berbuat salah|",
                    "T|17|HUJAN|Air yang turun dari langit|",
                    "D|51|ULAR|Hewan melata yang tidak berkaki|",
            },
            {
                    "D|2|SAPI|Hewan ternak penghasil susu|",
                    "T|2|SUSU|Minuman putih yang diperah dari sapi|",
                    "T|5|IKAN|Hewan yang hidup dan berenang di air|",
                    "D|37|TURUN|Bergerak ke bawah, lawan kata naik|",
                    "T|39|RUSA|Hewan hutan yang tanduknya bercabang|",
                    "D|75|AYAM|Unggas peliharaan penghasil telur|",
            },
    };

    public void load(int n) {
        // Only 1 to PUZZLES.length - 1 are accepted, so with three puzzles, 0 and 4 return at
        // once.
        if (n < 1 || n >= PUZZLES.length) {
            return;
        }
        String[] lines = PUZZLES[n];
        for (int i = 0; i < lines.length; i++) {
            // Lines shift up by one slot, so puzzle 2's five lines go to entries[1] to entries[5].
            entries[i + 1] = lines[i];
        }
    }
}
