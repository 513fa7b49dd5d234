/*
 * Records a caller-supplied receipt number range for a branch, in "liferpng" for type O or
 * "rprange" for type P. The call is refused when the branch already has an "R" row. The new row
 * becomes the active "*" range when the branch has none, otherwise the reserve "R" range. The
 * start, max and current values are written as given.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * 	Reserve Receipt Range
 *
 */
 
public class ReserveReceiptRange extends Mrte {
	
	/**
	 *	Param String[] { branch, policyType, from, to }
	 *		policyType = "O" or "P"
	 *		from	-	start receiptNo
	 *		to		-	end receiptNo
	 *	result = null
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 4);						
	}
	
	public Object result(Object param) throws Exception {
		String[] fl = (String[])param;
		reserveRange(fl[0],fl[1],fl[2],fl[3]);
		return null;
		
	}
	
	public void reserveRange(String branch, String policyType, String from, String to) throws Exception {
		System.out.println("- ReserveReceiptRange for "+ branch+" policyType = "
						+ policyType+" from "+from+" to "+to);
		if(policyType.compareTo("O") != 0 && policyType.compareTo("P") != 0) 
			throw new UnwException(UT.INVALID_POLICYTYPE+"< O/P >",1);
			
		String receiptFile = 	(policyType.compareTo("O") == 0) ? "liferpng" : "rprange";
		Mrecord receiptRange = CFile.opens("unwrange",receiptFile);
		// Range rows are keyed by branch plus use flag; an "R" row means a reserve range is
		// already waiting.
		if(receiptRange.equal(""+branch+"R")) {
			// have reserve
			System.out.println("- ReserveReceiptRange : already have reserve");
			receiptRange.close();
			throw new UnwException(UT.RECEIPT_RESERVED, 2);
		}
		String useFlag = "*";
		
		// When an active range already exists, the new one is queued as the reserve.
		if(receiptRange.equal(branch+"*"))
			useFlag = "R";
		
		receiptRange.set(' ');
		receiptRange.set("portBranch",branch);
		receiptRange.set("start",from);
		receiptRange.set("max", to);
		receiptRange.set("current",from);
		receiptRange.set("useFlag",useFlag);
					
		CFile.insert(receiptRange);
		
		receiptRange.close();
	}
}
