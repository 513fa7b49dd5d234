/*
 * Returns each hdcard_cause row in file order as causeSeq, a colon, and description.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetCauseText extends Mrte {
	public boolean paramOK(Object o) {
		return true;
	}
	public Object result(Object o) throws Exception {
		return getCauseText();
	}
	
	public String[] getCauseText() throws Exception {
		Mrecord cause = CFile.opens("cunderwrite", "hdcard_cause");
		// The array length comes from fileSize, so it must match the number of rows the loop
		// visits.
		String result[] = new String[(int)cause.fileSize()];
		int i=0;
		boolean loop = cause.first();
		while(loop) {
			result[i] = cause.get("causeSeq") + " : "+ cause.get("description");
			loop = cause.next();
			i++;
		}
		return result;
	}
}
