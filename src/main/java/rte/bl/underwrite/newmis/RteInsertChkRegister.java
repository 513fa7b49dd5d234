/*
 * Takes an Object array whose first element is a Vector of String rows. For each row, it finds the
 * policy number in field 2 in diffpremium@cunderwrite and sets clearFlag to "Y". The other fields
 * are only printed. chk keeps the result of the last update, and "" is always returned.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertChkRegister extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	Mrecord chkRegis;
	Mrecord diffPrem;
	
	boolean chk = false;
	
	public Object result(Object param) throws Exception {
		System.out.println("========= RteInsertChkRegister ==========");
		Vector value = (Vector)((Object[])param)[0];
		String temp0 = "";
		String temp1 = "";
		String temp2 = "";
		String temp3 = "";
		String temp4 = "";
		String temp5 = "";
				
		System.out.println("size : " + value.size());
		
		for(int i = 0;i < value.size();i++){
			// Each row needs at least six elements, or indexing throws
			// ArrayIndexOutOfBoundsException.
			String[] temp = (String[])value.elementAt(i);
			temp0 = temp[0];	// branchCode
			temp1 = temp[1]; //receiptDate
			temp2 = temp[2]; //policyNo
			temp3 = temp[3]; //applicationNo
			temp4 = temp[4];	//firstName
			temp5 = temp[5];
			
			System.out.println("branch : " + temp0);
			System.out.println("date : " + temp1);
			System.out.println("policyNo : " + temp2);
			System.out.println("appNo : " + temp3);
			System.out.println("name : " + temp4);
			System.out.println("diff : " + temp5);
		
			// The store is reopened and set to key 1 for every row, so each lookup starts from a
			// fresh position.
			diffPrem = Masic.opens("diffpremium@cunderwrite");
			diffPrem.start(1);
			
			// Rows whose policy number is not found are skipped without any update.
			if(diffPrem.equal(temp2)){
				System.out.println("**********************************");
				diffPrem.set("clearFlag", "Y");
				chk = diffPrem.update();
			}//end if
			
		}
		return "";
	}
	
}//end RteInsertChkRegister object
