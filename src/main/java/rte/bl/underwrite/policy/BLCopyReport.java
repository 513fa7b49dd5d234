/*
 * Builds a temporary file listing policies for a report and returns that file's name. It walks
 * every portbook record whose laserDate is not after reportDate. For each one it reads the run of
 * records in the month's daily file that share its region, the report type and the day part of
 * reportDate, and copies four fields of each qualifying record into the temporary file. reportDate
 * must have at least six characters, because its first six name the daily file and the rest become
 * part of the key.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class BLCopyReport extends	Mrte{
	public BLCopyReport(){}
	public boolean	paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2) ;
	}
	public Object result(Object obj)
	throws Exception{
		String[] param = (String[]) obj  ;
		String reportType = param[0] ;
		String reportDate = param[1] ;
		Mrecord	daily 	= 	CFile.opens("cunderwrite","daily"+reportDate.substring(0,6))	;
		Mrecord	portbook	=	CFile.opens("cunderwrite","portbook")	;
		Vector 	vrs 	= 	new	Vector()	;
		String[] fname = {"policyNo","insuredName","planCode","branch"} ;
		int [] flen = {8,90,4,3} ;
		String[][] 	key = {{"policyNo"}} ;
		Layout t = new Layout() ;
		t.field("policyNo",	'T',8) ;
		t.field("insuredName",	'T',90) ;
		t.field("planCode",'T', 4) ;
		t.field("branch",'T',3) ;
		MasicSpec spec 	= 	new	MasicSpec(t) ;
		spec.addKey(false,false) ;
		spec.addSegment("policyNo") ;
		// The temporary file is keyed on policyNo through the spec above, and the caller receives
		// only its name.
		Mrecord	ptr	 =	Masic.makeTemp("rptcunw",spec)	 ;
		String 	tempName = ptr.name() ;
		for(boolean res = portbook.first();res;res=portbook	.next()){
			// A portbook record is skipped when its laserDate compares greater than reportDate.
			if(M.cmps(portbook.get("laserDate"),reportDate)>0)	continue ;
			// For example, regionCode "N01", reportType "R" and a reportDate ending in "15" give
			// key2 "N01R15".
			String 	key2 = portbook.get("regionCode")+reportType+reportDate.substring(6) ;
			for(boolean r1 = daily.equalGreat(key2);r1;r1=daily.next()){
				// equalGreat positions on the first key at or after key2, so the first record
				// whose region, type and date differ ends the run.
				if(key2.compareTo(daily.get("regionCode")+daily.get("policyType")+daily.get("policyDate")) != 0)	break;
				// Type "R" copies every record in the run; any other type copies only records with
				// a non-blank attachment.
				if(reportType.compareTo("R") == 0 || daily.get("attachment").trim().length() > 0){
					 ptr.set("policyNo", daily.get("policyNo")) ;
					 ptr.set("insuredName", daily.get("insuredName")) ;
					 ptr.set("planCode", daily.get("planCode")) ;
					 ptr.set("branch", daily.get("branch")) ;
					 ptr.insert() ;					 
				}
			}
		}
		return 	tempName ;
	}
}
