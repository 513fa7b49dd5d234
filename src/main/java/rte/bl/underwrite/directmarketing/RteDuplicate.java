/*
 * Walks every row of the dmnameload@dmapp file, passes each row's fields to one DuplicatedProcess
 * built per run, and writes its verdict back to the same row. execute unwraps the String[]
 * parameter and maps the outcome to a Result: an exception gives its message with code -1, true
 * gives code 0 and false gives code 1. The DuplicatedProcess instance and its temp record are
 * shared by all rows.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteDuplicate implements Task {
	
	Mrecord nmload;

   public Result execute(Object obj) {
	
	Result r = null;
	
	boolean chkbool = false;
	String str = "";
	try {
	   String[] param = (String[]) obj;
	   chkbool = getBoolDup(param);
	} 
	catch (Exception e) {   
	   return new Result(e.getMessage(), -1);
	}
	if (chkbool) {
          r = new Result(new Boolean(chkbool),0);
	}
	else {
	  r = new Result(new Boolean(false),1);
	} 
	return r;
	
   }

   boolean getBoolDup(String[] param) throws Exception {
   	
		/** strs : 0 index, 1 preName, 2 firstName, 3 lastName, 4 address,
		 *  5-7 phoneNumber1-3, 8 sex, 9 birthDate, 10 financialAmount */
		
		boolean chk = false;
		// Only the exact text "true" turns the flag on; any other value, including "TRUE", leaves
		// it false.
		if(param[0].equals("true")) chk = true;
				
		DuplicatedProcess Dup = new DuplicatedProcess(chk);
		
		nmload = CFile.opens("dmnameload@dmapp");
		chk = nmload.first();
		
		while(chk) {
			String[] strs = new String[12];
			String s = "";
			
			System.out.println("nmload.ge"+nmload.get("index").trim());
			strs[0] = nmload.get("index").trim();
			strs[1] = nmload.get("preName").trim();
			strs[2] = nmload.get("firstName").trim();
			strs[3] = nmload.get("lastName").trim();
			strs[4] = nmload.get("address").trim();
			strs[5] = nmload.get("phoneNumber1").trim();
			strs[6] = nmload.get("phoneNumber2").trim();
			strs[7] = nmload.get("phoneNumber3").trim();
			strs[8] = nmload.get("sex");
			// A birth date that M.itis matches against blanks or against zeros is replaced with
			// the fixed text 00/00/0000 before the check.
			if(M.itis(nmload.get("birthDate"),' ') || M.itis(nmload.get("birthDate"),'0')) strs[9] = "00/00/0000";
			else strs[9] = nmload.get("birthDate").trim();
			strs[10] = nmload.get("financialAmount").trim();
			
		 s = Dup.checkOneItem(strs);
		
			System.out.println(" ----- s"+s);
			
			System.out.println(" ----- s"+Dup.temp.equal("d"+nmload.get("index")));
		
			// When the process's temp record holds an entry keyed "d" plus this row's index, that
			// entry's date is put in front of the stored address.
			if(Dup.temp.equal("d"+nmload.get("index"))){
				nmload.set("address",Dup.temp.get("date")+nmload.get("address"));
				nmload.update();
			}
			
			// An empty result clears status; any other result replaces remark and leaves status as
			// it was.
			if(s.equals("")){
				nmload.set("status",s.trim());
				nmload.update();
			}
			else{
				System.out.println("--------"+nmload.get("remark")+s.trim()+" "+(nmload.get("remark")+s.trim()).length());
				nmload.set("remark",s.trim());
				nmload.update();
				System.out.println("--------"+nmload.get("remark"));
			}
			chk = nmload.next();
			System.out.println("---- ch "+chk);
		}		
		// The loop only stops when next() returns false, so a normal return is false and execute
		// then reports code 1.
		return chk;
   }

}
