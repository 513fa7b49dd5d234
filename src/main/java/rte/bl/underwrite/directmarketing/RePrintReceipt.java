/*
 * Declares a package-private class whose constructor takes a policy and a date, but that
 * constructor and main each throw an Error when reached, so it cannot be used.
 */
package rte.bl.underwrite.directmarketing;

 class RePrintReceipt{
	RePrintReceipt(String policy , String date){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main (String []arg){
		throw new Error("Unresolved compilation problem: \n");
	}
}
