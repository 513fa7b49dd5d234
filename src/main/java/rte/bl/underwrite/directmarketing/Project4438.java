/*
 * Declares a serialVersionUID constant and a TempFile field, but the constructor, getNewCase and
 * main each throw an Error when invoked, so the class cannot be instantiated or run.
 */
package rte.bl.underwrite.directmarketing;

import utility.cfile.TempFile;

 class Project4438{
	static final long serialVersionUID = 25550720001L;
	TempFile temp;

	Project4438(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void getNewCase()throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String []arg){
		throw new Error("Unresolved compilation problem: \n");
	}
}
