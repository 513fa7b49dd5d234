/*
 * Helpers that place an application number in time and in type. getThisYYMM reads yymm from the
 * first appno record. whichYYMM starts from that month and steps back one month at a time until
 * appln<yymm> holds the application. whichType classifies a number by its leading characters.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ApplnFunction {
	public static String getThisYYMM() {
	    //Get yymm			
		Mrecord appno = Masic.opens("appno@cunderwrite");
		appno.first();
		String thisYYMM = appno.get("yymm");  
		 
		appno.close();
        return thisYYMM;
	}
	
	public static String whichYYMM(String applicationNo) {
		String thisYYMM = ApplnFunction.getThisYYMM(); //latest yymm in appno@cunderwrite
		System.out.println("get yymm --> "+thisYYMM);
		try {		
			boolean match = false;
			// Each month's file is opened, probed and closed before stepping back; any exception,
			// such as a failed open, makes the method return null.
			while (!match) {  
				Mrecord appTemp = Masic.opens("appln" +thisYYMM+"@cunderwrite");
				match = appTemp.equal((applicationNo));
				appTemp.close();
				if(!match) {
				   thisYYMM = DateInfo.previousYYMM(thisYYMM);	
				}
				
			}
			return thisYYMM; //match!
		} catch (Exception e) {
			return null;
		}
		
		
	
	}
	public static char whichType(String applicationNo) { 
		//determine type of application(parameter : application no.)
		char type = 0;
		// For example, "A…", "B…" or "I…" give 'I', "PA…" gives 'P', and "PX…" gives 'O'. The
		// string must be non-empty, and one starting with 'P' needs a second character, because
		// charAt throws otherwise.
		if (applicationNo.charAt(0)=='A' || applicationNo.charAt(0)=='B' || applicationNo.charAt(0)=='I') {
			 type = 'I';
			
		} else if (applicationNo.charAt(0)=='P'&&applicationNo.charAt(1)=='A') {
			type = 'P';
		} else {
			type = 'O';
		}
		return type;
		
		
	}
}
