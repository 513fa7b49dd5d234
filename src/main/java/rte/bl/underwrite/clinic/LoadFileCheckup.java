/*
 * Copies every checkup row from the old checkup table into the new one. It moves seven named
 * fields per row, walking the old table from first() through next().
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadFileCheckup extends Mrte{

	public LoadFileCheckup(){
	
	}

	public boolean paramOK(Object obj){
		return true;
	}


	public Object result(Object obj) throws Exception{
		
		Vector all = new Vector();
		Mrecord checkF,checkN;

		checkF = Masic.opens("oldclinic_checkup@cunderwrite");
		checkN = Masic.opens("clinic_checkup@cunderwrite");
	
		// When the old table is empty, first() returns false and nothing is inserted. The loop
		// ends when next() reports no further row.
		boolean ok = checkF.first();
		while(ok){
			checkN.set("company",checkF.get("company"));
			checkN.set("employeeID",checkF.get("employeeID"));
			checkN.set("checkDate",checkF.get("checkDate"));
			checkN.set("checkType",checkF.get("checkType"));
			checkN.set("sequenceNo",checkF.get("sequenceNo"));
			checkN.set("disease",checkF.get("disease"));
			checkN.set("checker",checkF.get("checker"));
			// The insert result is not checked, so a row the new table refuses is skipped without
			// an error.
			checkN.insert();
			ok = checkF.next();
		}
		return null;
	}


	public static void main(String[] args){
		try{
			LoadFileCheckup xx = new LoadFileCheckup();
			Object obj = xx.result("");
		}catch(Exception e){
			System.out.println("Error " + e.getMessage());
		}
	}


}
