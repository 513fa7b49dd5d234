/*
 * Checks the bankruptcy person file by citizen ID or by first and last name, using whether
 * courtName is blank to judge each matching record.
 */
package rte.bl.underwrite.newcase;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;

public class Bankruptcy {
	private Mrecord file; 
	public Bankruptcy() throws Exception{
		file = CFile.opens("mstperson","bankruptcy");
	}
	
	public boolean searchByID(String idNo) {
		if (CitizenID.isUndefined(idNo))
			return false;
		file.start(2);
		boolean b=false,ok;
		// Stops at the first record with this idNo whose courtName is not blank, then restores
		// index 0.
		for (ok = file.equal(idNo);!b && ok && file.get("idNo").compareTo(idNo) == 0; ok = file.next()){
			b = !isActive(file.copy());
		}
		file.start(0);
		return b;
	}
		
	public boolean searchByName(String first,String last)  {
		boolean b=false,ok;
		// Names are compared trimmed, and the first match with a blank courtName returns true.
		for (ok = file.equal(first);ok && file.get("firstName").trim().compareTo(first.trim()) == 0; ok = file.next()){
		  	if (file.get("lastName").trim().compareTo(last.trim()) == 0){
		  		b = isActive(file.copy());
		  		if (b)
		  			return b;
		  	}
		}
		return false;
	}
	
	
	private boolean isActive(Record rec) {
		return rec.get("courtName").trim().length()==0;
	}
}
