/*
 * Inserts one leave record into the leavescore file named by data[4]. Employee number, start date,
 * ddhhmm and leave type come from data[0] to data[3], and the insert result is returned as a
 * Boolean.
 */
package rte.bl.underwrite.scoring;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertLeave extends Mrte{
	public boolean paramOK(Object param){
		return(CheckParam.checkStringArray(param ,5)) ;
	}
	
	public Object result(Object param)throws Exception{
		String [] data = (String[])param ;
		
		Mrecord leavescore = CFile.opens("leavescore"+data[4]+"@cunderwrite") ;
		
		leavescore.set("employeeNo" ,data[0]) ;
		leavescore.set("startDate" ,data[1]) ;
		leavescore.set("ddhhmm" ,data[2]) ;
		leavescore.set("leaveType" ,data[3]) ;
		
		if(leavescore.insert())
			return(new Boolean(true)) ;
		else
			return(new Boolean(false)) ;
	}
}
