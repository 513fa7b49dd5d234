package utility.text;

/** Thai consonants by the word that names each in the Thai alphabet (ro ruea = boat, ...). */
public class ThaiConsonant {

	/**
	 * Each value is one Thai consonant. SOLDIER here is a letter, unlike OccupationID.SOLDIER,
	 * which is a code.
	 */
	public static final String TRAY = "\u0e1e"; // pho phan
	public static final String BOAT = "\u0e23"; // ro ruea
	public static final String TIGER = "\u0e2a"; // so suea
	public static final String BASIN = "\u0e2d"; // o ang
	public static final String RING = "\u0e27"; // wo waen
	public static final String SOLDIER = "\u0e17"; // tho thahan
	public static final String CYMBAL = "\u0e09"; // cho ching
	public static final String DISH = "\u0e08"; // cho chan
	public static final String LEAF = "\u0e1a"; // bo baimai
	public static final String BUFFALO = "\u0e04"; // kho khwai
	public static final String TURTLE = "\u0e15"; // to tao
	public static final String BELL = "\u0e06"; // kho rakhang
	public static final String FISH = "\u0e1b"; // po pla
	public static final String ELEPHANT = "\u0e0a"; // cho chang
}
