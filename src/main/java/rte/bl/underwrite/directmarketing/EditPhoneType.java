/*
 * Declares a constructor, an update method and an entry point, each of which throws an Error with
 * a fixed message as soon as it is called.
 */
package rte.bl.underwrite.directmarketing;

class EditPhoneType{
	
	EditPhoneType() throws Exception{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void update(String enw) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String argv[]){
		throw new Error("Unresolved compilation problem: \n");
	}

	
}
