/*
 * Package-private class whose constructor and main both throw an Error on entry, so running it
 * ends at once with that Error.
 */
package rte.bl.underwrite.directmarketing;

class ClearDMTicket {
		ClearDMTicket() {
			throw new Error("Unresolved compilation problem: \n"
					+ "\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
		}

		public static void main(String[] args) {
			throw new Error("Unresolved compilation problem: \n");
		}
	}
