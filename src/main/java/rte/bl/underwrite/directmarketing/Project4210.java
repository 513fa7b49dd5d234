/*
 * Holds a TempFile, three Mrecord handles and a FileOutputStream as fields, but the constructor,
 * searchData and main each throw an Error when called, so these fields are never assigned or used.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.TempFile;

 class Project4210{
	TempFile temp;
	Mrecord ord , ind , dmmaster;
	FileOutputStream fout;

	Project4210(){
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void searchData(Mrecord dmapphead)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String [] args){
		throw new Error("Unresolved compilation problem: \n");
	}
}
