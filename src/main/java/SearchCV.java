/*
 * Prints every cash-value row in the extended table for one plan, sex and insured age, each shown
 * beside a value scaled by the divide argument.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class SearchCV {
	SearchCV(String planCode, String sex, String age, String divide) throws Exception {
		Mrecord exten = CFile.opens("extended@commontable");
		// The key is the plan code padded to four characters, then sex, then age. The loop stops
		// at the first row where any of the three no longer matches after trimming.
		for(boolean b=exten.equalGreat(TextUtility.fillString(planCode,4,false)+sex+age);
			b && planCode.trim().equals(exten.get("planCode").trim()) && sex.trim().equals(exten.get("sex").trim()) && age.trim().equals(exten.get("insuredAge").trim());
			b=exten.next()) {
			String ret =  M.multiply(M.endot(exten.get("cashValue"),4),divide,0);
			System.out.println("year : "+exten.get("year")+"    cashValue : "+exten.get("cashValue")+"   "+M.edits(ret));
		}
	}
	
	public static void main(String args[]){
		try {
			new SearchCV(args[0], args[1], args[2], args[3]);
		}
		catch (Exception ex) {
			System.out.println("Error = "+ex.getMessage());
		}
	}
}
