/*
 * Lists the error entries of one employee: data[0] selects the errorscore file and data[1] is the
 * employee number. The Vector starts with the same four-string header of name, section, position
 * and class. Each following row holds the error name, score, trimmed detail, date and sequence.
 * The Vector is empty when the employee is missing.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class RteSearchError extends Mrte{
	public boolean paramOK(Object param){
		return(CheckParam.checkStringArray(param ,2)) ;
	}
	
	public Object result(Object param)throws Exception{
		System.out.println("--------- Rte Search Error ------------") ;
		String[] data = (String[])param ;
		Vector indata = new Vector() ;
		Mrecord score = CFile.opens("errorscore"+data[0]+"@cunderwrite") ;
		Mrecord error = CFile.opens("errorname@cunderwrite") ;
		Mrecord empRecord = CFile.opens("employee@cunderwrite") ;
		String [] row = new String[4] ;
		String getSection = "" ;
		if(empRecord.equal(data[1])){
			getSection = MiscFnc.toUnderwrite(empRecord.get("section")) ;	
			row[0] = empRecord.get("preName")+empRecord.get("firstName")+" "+empRecord.get("lastName") ;
			row[1] = getSection ;
			row[2] = empRecord.get("position") ;
			row[3] = empRecord.get("class") ;
			indata.addElement(row) ;
			System.out.println("section = "+getSection) ;
			
			boolean t = score.equalGreat(data[1]) ;
			// Reads from the first errorscore row at or after the employee number until the number
			// changes or next() fails.
			while(t && score.get("employeeNo").equals(data[1])){
				row = new String[5] ;
				// An error code with no errorname row gets an empty name.
				if(error.equal(score.get("code")))
					row[0] = error.get("name") ;
				else
					row[0] = "" ;
				row[1] = score.get("score") ;
				row[2] = score.get("detail").trim() ;
				row[3] = score.get("date") ;
				row[4] = score.get("sequence") ;
				indata.addElement(row) ;
				t = score.next() ;
			}
		
		}
		return(indata) ;
	}
}
