/*
 * The constructor, getOver and main each throw an Error when called, so getOver never returns a
 * String for any Record or name it is given.
 */
package rte.bl.underwrite.directmarketing;

import manit.Record;

 class Project5293{
	Project5293(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	String getOver(Record rec,String name)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}
}
