/*
 * Adds a distributor with the next free salesID for a branch and places it under that branch's
 * strID row. Input positions are listed below, and s[6] is not read.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertDistributor extends Mrte {

	public Object result(Object obj) throws Exception {
		System.out.println("==================== Insert Distributor");
		boolean b=false;
		String[] s = ((String[])obj);
		Mrecord r = CFile.opens("distributor@cunderwrite");
		Mrecord emp = CFile.opens("employee@cunderwrite");
		
		//0------	license 
		//1------ preName 
		//2------ firstName
		//3------	lastName 
		//4------	validDate
		//5------	branch code
		//7------	type
		
		// Distributor
		String branch = "C"+s[5];
		// For branch 798 the search lands on the record just before the key that M.inc builds from
		// "C798". Other branches use the last key below "C8". The new number comes from M.inc on
		// characters 5 to 9 of that salesID.
		if(M.cmps(s[5],"798") == 0) {
			r.equalGreat(M.inc(branch));
			r.previous();
		}
		else {
			r.less("C8");
		}
		String mustSave = M.inc(r.get("salesID").substring(5,10));
		String saleID = branch+"0"+mustSave;
		System.out.println("saleID ------------- > "+saleID);
		
		r.start(3);
		
		// With s[5] "798" and a new number "00042", saleID is "C798000042", the parent search key
		// is "B7980" and strID is "A79800042Z". When no row exists at or after the parent key,
		// nothing is inserted and false is returned.
		if (r.equalGreat("B"+saleID.substring(1,5))){
			String parentStrID = r.get("strID");
			String strID = "A"+saleID.substring(1,5)+saleID.substring(6,10)+"Z";
			r.set("salesID", saleID);
			r.set("preName", s[1]);
			r.set("firstName", s[2]);
			r.set("lastName", s[3]);
			r.set("license", s[0]);
			r.set("validDate",s[4]);
			r.set("employeeID","0000000");			
			r.set("strID",strID);
			r.set("parentStrID",parentStrID);					
			r.set("type",s[7]);							
			b = r.insert();
			System.out.println("saleID  -------> "+saleID);			
			System.out.println("license -------> "+s[0]);			
			System.out.println("strID   -------> "+strID);					
			System.out.println("inset ---------> "+b);					
		}
		
		if(b)	return new Boolean(true);
		else    return new Boolean(false);
	} 
	
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,8);
	} 
}
