/*
 * Marks one checkup-detail line as reserved. The input Vector holds a String array in element 0:
 * company, employee ID, check date, medical and amount. The code walks every checkup of that
 * employee. For checkups on the given date, it scans their detail lines. The first line whose
 * medical and amount match gets reserve set to "Y".
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteCheckPrintLabel extends Mrte{
	Mrecord chk,detail;

	public RteCheckPrintLabel(){
	
	}

	public boolean paramOK(Object obj){
		return (obj instanceof Vector);
	}


	public Object result(Object obj) throws Exception{
		
		Vector vec = (Vector)obj;
		String[] ss = (String[])vec.elementAt(0);
		String disease = (String)vec.elementAt(1);
		chk = CFile.opens("clinic_checkup@cunderwrite");
		detail = CFile.opens("clinic_checkupdetail@cunderwrite");
		String seq = "00";
		String emp = "";

		System.out.println("========== RteUpdateMedStock ==========");
		System.out.println(ss[0]+"   "+ss[1]+"   "+ss[2]);

		// Positions on the employee's first checkup. The loop keeps going only while both company
		// and employee ID still match, so it stops at the next employee.
		boolean ok = chk.equal(ss[0]+ss[1]);
		System.out.println("ok = " + ok);
		while(ok && M.cmps(chk.get("company"),ss[0]) == 0 &&
			    M.cmps(chk.get("employeeID"),ss[1]) == 0 ){
			
			if (M.cmps(chk.get("checkDate"),ss[2])==0){
				// The detail key is company, then employee ID fitted to 10 characters, then check
				// date, then check type. The checkCode slices below (0–2, 2–12, 12–20, 20–21) read
				// it back. This assumes a 2-character company code and an 8-character date.
				boolean more = detail.great(ss[0]+TextUtility.fillString(ss[1], 10, false)+ss[2]+chk.get("checkType"));

				System.out.println(detail.get("checkCode").substring(0, 2));
				System.out.println(detail.get("checkCode").substring(2, 12));
				System.out.println(detail.get("checkCode").substring(12, 20));
				System.out.println(detail.get("checkCode").substring(20, 21));


				while(more && M.cmps(detail.get("checkCode").substring(0,2),ss[0]) == 0 &&
					    M.cmps(detail.get("checkCode").substring(2,12),TextUtility.fillString(ss[1], 10, false)) == 0 && 
						M.cmps(detail.get("checkCode").substring(12,20),ss[2]) == 0 && 
						M.cmps(detail.get("checkCode").substring(20,21),chk.get("checkType")) == 0 ){
					detail.get("seqNo");
						// Both medical and amount must match. Only the first matching line of this
						// checkup is marked, because break leaves the detail loop.
						if (  M.cmps(detail.get("medical"),ss[3]) == 0 &&
										M.cmps(detail.get("amount"),ss[4]) == 0 ){
							detail.set("reserve", "Y");
							detail.update();
							break;
						
						}else
						more = detail.next();
				}
				
			}
			// The outer loop continues with the employee's other checkups, so each checkup on that
			// date can have one line marked.
			ok = chk.next();
			
			
		}
		return new Boolean(true);
	}

}
