/*
 * Marks one job record by setting its reserve field to "O". Element 0 is appended to "job" to
 * choose the file, and element 1 plus "0101" forms the key. Nothing changes when the key is
 * absent, and null is always returned.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertUseOldCard extends Mrte {
	public boolean paramOK(Object obj){
		return obj instanceof String[];
	}
	public Object result(Object obj) throws Exception {
		String[] mParam 	= (String[])obj;
		Mrecord	job 			= (Mrecord)CFile.opens("job" + mParam[0] + "@cunderwrite" );
		if(job.equal(mParam[1] + "0101")){
			job.set("reserve","O");
			job.update();
		}
		return null;
	}
public static void main(String[] args) {
	try {
			boolean obResult = ((Boolean)(new RteCheckNewYC().result(args))).booleanValue();
			System.out.println(obResult);
	} catch (Exception e) {
		System.out.println("Error - " + e.getMessage());
	} 
}
}
