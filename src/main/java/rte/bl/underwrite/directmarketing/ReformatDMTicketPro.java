/*
 * The constructor and main both throw an Error as soon as they run, so nothing is read or
 * converted.
 */
package rte.bl.underwrite.directmarketing;

public class ReformatDMTicketPro {

	ReformatDMTicketPro() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] ss) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
