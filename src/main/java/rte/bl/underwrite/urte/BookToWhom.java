/*
 * Looks up, for the calling user, the book record for a line code, a year widened to four
 * characters, the fixed type "H" and a run character. It returns that record's toSection, or
 * "1100" when no record is found.
 */
package rte.bl.underwrite.urte;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.support.TextUtility;

public class  BookToWhom extends MrteUsr{
	
	public BookToWhom() {
	}
	
	public boolean paramOK(Object parameters) {
		 return  CheckParam.checkStringArray(parameters , 0);
	}
	
	/**
	 * Reads the first three elements as line code, book year and run character.
	 */
	public Object result(Object parameters) throws Exception{
		String[] args = (String[])parameters ;
		String lineCode = args[0];		
		String bookYear = args[1];
		String runChar = args[2];		
		// The user comes from MrteUsr, and the year is passed through TextUtility.fillString to
		// width 4 before the lookup.
		Record bookYYYY = new CbranchCenter().getBookYYYYRecordBookNo(user, lineCode, TextUtility.fillString(bookYear, 4, false), "H", runChar);
		if(bookYYYY != null){
    		return bookYYYY.get("toSection");
    	}
		return "1100";
	}
        
}
