/*
 * A remote service that either lists or clears policies waiting for laser printing. result parses
 * the first string as a policy type and picks a branch: 15 ordinary, 16 individual, 17 PA, 20 PA
 * renewal. Any other type returns an empty Vector. With option '1', a branch returns the byte
 * image of one fixed-width record per queued policy, with the plan code looked up. Any other
 * option clears the queue instead. Each branch opens and closes its own files, so calls share no
 * state.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.underwrite.policy.DocumentType;

public class XSearchPrintPolicyLaser extends Mrte {
  DocumentType DT;
  /**
   * Layout shared by every branch. Callers must decode each returned byte array with these same
   * five names and widths.
   */
  private static String[] field={"policyNo","applicationNo","rpNo","planCode","yymm"};
	private static int[] flen={8,6,8,4,4};


  public boolean paramOK(Object ob) {
	  // Expects a String array of two elements: the policy type flag and the option.
	  return CheckParam.checkStringArray(ob,2);
  }

  public Object result(Object ob) throws Exception {
		String[] str = (String[])ob;
		String flag = str[0];
		String option = str[1];
		
		int polType = M.ctoi(flag);
		Vector vResult = new Vector();

		System.out.println("----------XSearchPrintPolicy polType = "+polType+" option ="+option);

		//choose type of policy
		if(polType == 15){ //for normal policy
			vResult = ordinaryPolicy(polType,option);
		}else if(polType == 17){ // for PA
			vResult = paPolicy(flag,option);
		}else if(polType == 20){ // for PA renewal
			vResult = paRenewPolicy(flag,option);   
		}else if(polType == 16){ //for IND
			vResult = indPolicy(polType,option);
		}

		return vResult;
	}

	Vector ordinaryPolicy(int polType,String option) throws Exception{
		Vector vRec = new Vector();
		Mrecord printq =CFile.opens("policyprintq@cunderwrite");
		Mrecord ord =CFile.opens("ordmast@mstpolicy");
		boolean st;
		
		if(option.charAt(0) == '1'){
			// planCode is set to empty first, so it stays blank when ordmast has no record for the
			// queued policy.
			for(st = printq.first(); st; st = printq.next()){
					Record rec = new Rtemp(field,flen);
					rec.set("policyNo",printq.get("policyNo"));
					rec.set("applicationNo",printq.get("applicationNo"));
					rec.set("rpNo",printq.get("rpNo"));
					rec.set("yymm",printq.get("yymm"));
					rec.set("planCode","");
					if(ord.equal(printq.get("policyNo"))){
						rec.set("planCode",ord.get("planCode"));
					}
					vRec.addElement(rec.getBytes());
			}
		}else{  //  Delete
			// After each delete the loop goes back to first rather than next. It therefore runs
			// until first finds no record, which leaves the queue empty.
			for(st = printq.first(); st; st = printq.first()){
				 printq.delete();
			}
		}

		printq.close();
		ord.close();
		return vRec;

	}
	/**
	 * Reads the same print queue and ordinary master as ordinaryPolicy and builds records the same
	 * way.
	 */
	Vector paPolicy(String flag,String option) throws Exception{
		Vector vRec = new Vector();
		Mrecord printq = CFile.opens("policyprintq@cunderwrite");
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		boolean st;
		if(option.charAt(0) == '1'){
			for(st = printq.first(); st; st = printq.next()){
					Record rec = new Rtemp(field,flen);
					rec.set("policyNo",printq.get("policyNo"));
					rec.set("applicationNo",printq.get("applicationNo"));
					rec.set("rpNo",printq.get("rpNo"));
					rec.set("yymm",printq.get("yymm"));
					rec.set("planCode","");

					if(ord.equal(printq.get("policyNo"))){
						rec.set("planCode",ord.get("planCode"));
					}
					vRec.addElement(rec.getBytes());
			}
		}else{
			for(st = printq.first(); st; st = printq.first()){ 
				 printq.delete();
			}

		}
		printq.close();
		ord.close();
		return vRec;
	}	
	Vector paRenewPolicy(String flag,String option) throws Exception{
		System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE");
		Vector vRec = new Vector();
    // The renewal file name carries the year, with yyyy being the first four characters of
    // sysDate.
    String yyyy = DateInfo.sysDate().substring(0,4);
		System.out.println("yyyy:"+yyyy);		
		Mrecord renew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite"); 
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE open renew");		
		System.out.println("flag:"+flag);			
    boolean st;
		st = renew.first();	
		
		if(option.charAt(0) == '1'){
			for(;st ; st = renew.next()){	
				// Only renewal records with pFlag '1' are listed. All other renewal records are
				// skipped.
				if(renew.get("pFlag").charAt(0)=='1'){
					Record rec = new Rtemp(field,flen);
					rec.set("policyNo",renew.get("policyNo"));
					// application number taken from the DM master reference number
					if(dmmaster.equal(renew.get("policyNo"))){
						// Drops the first four characters of referenceNo. When dmmaster has no
						// record for the policy, applicationNo keeps whatever value Rtemp started
						// with.
						rec.set("applicationNo",dmmaster.get("referenceNo").substring(4));
					}	
					rec.set("rpNo",renew.get("rpNo"));
					rec.set("yymm",renew.get("yymm"));
					rec.set("planCode",renew.get("planCode"));
					vRec.addElement(rec.getBytes());
				}
			}
			}else{
			// Clearing does not delete renewal records. It resets pFlag to "0" on every record in
			// the year's file.
			for(; st; st = renew.next()){ 
				renew.set("pFlag","0");
				renew.update();
			}
		}
		
		renew.close();
		dmmaster.close();
		System.out.println("---XSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return");										
		return vRec;
	}


	/**
	 * Same queue handling as ordinaryPolicy, but the plan code is looked up in the individual
	 * master.
	 */
	Vector indPolicy(int polType,String option) throws Exception{
		Vector vRec = new Vector();
		Mrecord printq = CFile.opens("policyprintq@cunderwrite");
		Mrecord ind = CFile.opens("indmast@mstpolicy");
		
		boolean st;

		if(option.charAt(0) == '1'){
			for(st = printq.first(); st; st = printq.next()){
					Record rec = new Rtemp(field,flen);
					rec.set("policyNo",printq.get("policyNo"));
					rec.set("applicationNo",printq.get("applicationNo"));
					rec.set("rpNo",printq.get("rpNo"));
					rec.set("yymm",printq.get("yymm"));
					rec.set("planCode","");

					if(ind.equal(printq.get("policyNo"))){
						rec.set("planCode",ind.get("planCode"));
					}
					vRec.addElement(rec.getBytes());
			}
		}else{
			for(st = printq.first(); st; st = printq.first()){ 
				 printq.delete();
			}
		}
		printq.close();
		ind.close();
		return vRec;
	}
}
