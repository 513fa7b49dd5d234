/*
 * Declares a TempFile and four Mrecord fields, but the constructor, createFile, getOrd and main
 * each throw an Error as soon as they are called, so no instance exists and no file or record is
 * touched.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.TempFile;

 class Project4243{

	TempFile temp;
	Mrecord dmapp, ord, ind, dmmaster;

	Project4243(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void createFile()throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	void getOrd(Mrecord dmapp)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}
}
