/*
 * Declares a package-private class whose constructor and main each throw an Error when reached, so
 * it can neither be instantiated nor run.
 */
package rte.bl.underwrite.directmarketing;

 class Project4206{
	Project4206(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}
}
