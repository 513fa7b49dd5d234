/*
 * Sets the officer field userNo on a duppolicy record. The Vector parameter holds a key and a
 * String array whose first element is the new officer. A key of exactly nine characters is treated
 * as a register number and updated directly. Any other key is treated as a policy number: the
 * policy's rows are scanned on index 1, and the row with the highest registerNo is updated through
 * index 0.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateChangeOfficer implements Task {

		Mrecord dppol;
		boolean flag =false;
		
		public Result execute(Object parameter) {
			System.out.println(" =======  RteUpdateChangeOfficer  ========");
				if (! (parameter instanceof Vector))
						 return new Result (M.stou("Parameter must be Vector"),-1);
				Vector paraVt = (Vector) parameter;
				try {
						dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
						flag = changeOfficer((String)paraVt.elementAt(0),(String [] )paraVt.elementAt(1));
					
						System.out.println("falg = "+flag);	
						if (flag) 
							return new Result("true",0);			
						else 
							return new Result("false",2);	
					} catch (Exception e) {
					return new Result(e.getMessage(),-1);
				}
		}
		
	public boolean changeOfficer(String key,String [] s)throws Exception {
		// The direct path returns true even when no record matches the key.
		if (key.length() ==9) {
			if (dppol.equal(key)) {
				dppol.set("userNo",s[0]);
				dppol.update();
			}	
			return true;
		}
		boolean next;
		String greatReg = "000000000";
		// Index 1 is the one searched here: the loop below matches rows by policyNo.
		dppol.start(1);		//------ create cursor ------
			if (next= dppol.equal(key)) {
					while (next  && (key.compareTo(dppol.get("policyNo")) == 0 )){
						// Plain string comparison keeps the highest registerNo; the all-zero start
						// value loses to any real one.
						if (greatReg.compareTo(dppol.get("registerNo")) < 0) 
							greatReg = dppol.get("registerNo");
						next = dppol.next();
					}
			}	
			else {
					// The index is set back to 0 before the throw, so the record is left on its
					// primary index.
					dppol.start(0);
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 \u00e1\u00bf\u00e9\u00c1 duppolicy"));
			}   
			dppol.start(0);
			// The lookup by the highest register number needs index 0, so the cursor is switched
			// back first.
			if (dppol.equal(greatReg)) {
				dppol.set("userNo",s[0]);
				dppol.update();
				return true;
			}
			else return false;
	}

}
