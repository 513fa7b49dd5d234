/*
 * Checks that a waiting period after an application's policy date has passed, then returns the
 * application's details. The application is found by key 3 of nbapplication. From the policy date
 * the code counts forward to the third non-holiday day, looking at five days at most. If today is
 * still before that day, it throws an exception with a fixed message. Otherwise it adds a
 * four-element array to rows: application number, yymm, and the insured's first and last names.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class RteSearchCancelPolicy extends Mrte{
	
	Mrecord application;
	Mrecord insured;
		
	public boolean paramOK(Object param){
		return param instanceof String;
	}//end param
	
	/**
	 * rows is a field, so repeated calls on one instance keep the earlier results.
	 */
	Vector rows = new Vector();
	
	public Object result(Object param) throws Exception{
		System.out.println("========== RteSearchCancelPolicy ==========");
		
		String [] arrS = new String[4];
		String strA = (String)param;
		application = Masic.opens("nbapplication@cbranch");
		application.start(3);
		insured     = Masic.opens("nbinsured@cbranch");
		if(application.equal(strA)){
			String day = "00000000";
			String ndate = application.get("policyDate");
			System.out.println("ndate : " + ndate);
			int i = 0;
			// stop on the third non-holiday day from the policy date, looking at most five days
			for(int j=1; j<=5; j++){
				if(!DateInfo.isHoliday(ndate)){
					i++;
				}//end if
				if(i == 3){
					break;
				}//end if
				ndate = M.nextdate(ndate,1);
			}//end for
			String date1 = ndate;
			System.out.println("permisDate = " + date1);
			// Today equal to the permitted date passes; only an earlier date throws.
			if(M.cmps(DateInfo.sysDate(),date1) < 0){
				throw new Exception(M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00cd\u00cd\u00a1\u00e4\u00c1\u00e8\u00e0\u00a1\u00d4\u00b9 3 \u00c7\u00d1\u00b9 \u00a1\u00c3\u00d8\u00b3\u00d2\u00e1\u00a8\u00e9\u00a7\u00c3\u00d1\u00ba\u00bb\u00d0\u00c3\u00a1\u00d1\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e0\u00c5\u00a2"));
			}//end if
			arrS[0] = application.get("applicationNo");
			arrS[1] = application.get("yymm");
			// arrS[2] and arrS[3] stay null when no insured record matches tempPolicyNo.
			if(insured.equal(application.get("tempPolicyNo"))){
				arrS[2] = insured.get("firstName");
				arrS[3] = insured.get("lastName");
			}//end if
			rows.add(arrS);
		}//end if
		// An unknown application key returns rows without adding anything.
		return rows;
	}//end method
}//end Class
