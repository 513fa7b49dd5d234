/*
 * Lists one employee's leave entries: data[0] selects the leavescore file and data[1] is the
 * employee number. The returned Vector starts with a four-string header of name, section, position
 * and class. Then comes one five-string row per leave entry: type name, score, start date, ddhhmm
 * and a running count for that type. It is empty when the employee is not found.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class RteSearchDetailLeave extends Mrte{
	Mrecord score ;
	Mrecord leave ;
	/**
	 * Running counters per leave type letter A, B, C, N, S, P in that order. They are never reset,
	 * so they keep growing across result() calls on the same instance.
	 */
	String sum[] = {"0" ,"0" ,"0" ,"0" ,"0" ,"0"} ;
	
	public boolean paramOK(Object param){
		return(CheckParam.checkStringArray(param ,2)) ;
	}
	
	public Object result(Object param)throws Exception{
		String[] data = (String[])param ;
		Vector indata = new Vector() ;
		score = CFile.opens("leavescore"+data[0]+"@cunderwrite") ;
		leave = CFile.opens("leaveformat@cunderwrite") ;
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
			// Stops at the first leavescore row of another employee or when next() fails.
			while(t && score.get("employeeNo").equals(data[1])){
				row = new String[5] ;
				if(leave.equal(score.get("leaveType"))){
					row[0] = leave.get("name") ;
				}
				else
					row[0] = "" ;
				row[1] = leave.get("score") ;
				row[2] = score.get("startDate") ;
				row[3] = score.get("ddhhmm") ;
				// Gives the count of this type seen so far, e.g. "2" for the second 'S' entry. Any
				// letter outside the six gives null.
				row[4] = countLeave(score.get("leaveType")) ;
				indata.addElement(row) ;
				t = score.next() ;
			}	
		}
		return(indata) ;
	}
	
	String countLeave(String leaveType){
		switch(leaveType.charAt(0)){
			case 'A' :
				sum[0] = M.inc(sum[0]) ;
				return(sum[0]) ;
			case 'B' :
				sum[1] = M.inc(sum[1]) ;
				return(sum[1]) ;
			case 'C' :
				sum[2] = M.inc(sum[2]) ;
				return(sum[2]) ;
			case 'N' :
				sum[3] = M.inc(sum[3]) ;
				return(sum[3]) ;
			case 'S' :
				sum[4] = M.inc(sum[4]) ;
				return(sum[4]) ;
			case 'P' :
				sum[5] = M.inc(sum[5]) ;
				return(sum[5]) ;
		}
		return(null) ;
	}
}
