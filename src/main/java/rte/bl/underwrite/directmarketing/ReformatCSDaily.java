/*
 * The constructor and main both throw an Error as soon as they run, so this class reads and writes
 * no records.
 */
package rte.bl.underwrite.directmarketing;

class ReformatCSDaily {

	ReformatCSDaily() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
