/*
 * Totals scores from a monthly mispre_newproduct table by employee position. It opens the table
 * named by the first two parameter strings and walks every employee record. Each employee number
 * is looked up by key 1 of the score table, and the score is added into one of four running totals
 * for positions P4, P3, P2 and P1. The totals start as "0" and are combined with M.addnum. The
 * third parameter is only printed.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchAuto extends Mrte{
		
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,3);
	}//end param
	
	Vector rows = new Vector();
	Mrecord mispre;
	Mrecord employee;

	public Object result(Object param) throws Exception{
		System.out.println("========== RteSearchAuto ==========");
		String [] temp = (String [])param;
		System.out.println("str 0 : " + temp[0]);
		System.out.println("str 1 : " + temp[1]);
		System.out.println("str 2 : " + temp[2]);
		
		// Example: {"15","03",x} opens mispre_newproduct1503@cunderwrite.
		String yymm = temp[0] + temp[1];
		mispre = CFile.opens("mispre_newproduct" +yymm+"@cunderwrite");
		mispre.start(1);
		
		employee = CFile.opens("employee@cunderwrite");
		
		String str1 = "";
		String str2 = "";
		String str3 = "";
		String str4 = "0";
		
		String str5 = "0";
		String str6 = "0";
		String str7 = "0";
		
		int i = 0;
		boolean status2 = employee.first();
		
		while(status2){
			String employeeNo = employee.get("employeeNo");
			String p = employee.get("position");
			
			// equal positions on a single score record, so only that record counts for an
			// employee. An employee with no record adds nothing, and a position other than P1 to
			// P4 is skipped.
			if(mispre.equal(employeeNo)){
				System.out.println("employeeNO : " + mispre.get("employeeID"));
				System.out.println("position : " + p);
			
				if(p.compareTo("P4") == 0){
					String score = mispre.get("score");
					System.out.println("score >>>>>>>>>>" + score);
					str4 = M.addnum(str4,score);
				}//end if
				if(p.compareTo("P3") == 0){
					String score = mispre.get("score");
					System.out.println("score >>>>>>>>>> " + score);
					str5 = M.addnum(str5,score);
				}//end if
				if(p.compareTo("P2") == 0){
					String score = mispre.get("score");
					System.out.println("score >>>>>>>>>>> " + score);
					str6 = M.addnum(str6,score);
				}//end if
				if(p.compareTo("P1") == 0){
					String score = mispre.get("score");
					System.out.println("score >>>>>>>>>>> " + score);
					str7 = M.addnum(str7,score);
				}//end if
				
			}//end if
			i++;
			status2 = employee.next();
		}//end while
		
		// The order is P4, P3, P2, P1. A position with no matching employee stays "0".
		return new String []{str4,str5,str6,str7};
	}//end method
}//end Class
