/*
 * Builds a temporary report file from one month's MRTA new-business transactions. execute reads
 * the month and policy number, builds the keyed temp file, opens mrtanbtrans<month>@cunderwrite
 * and the reinsurance file, and then calls startSearch. startSearch writes each chosen transaction
 * as one temp row. It computes the account code from the transaction's own policy, commencement
 * date, reinsurance type and company code, and takes insuredAge from the reinsurance record found
 * by policy plus certificate. An empty policy number selects every transaction; any other value
 * selects only transactions with exactly that policy number.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReportNB implements Task{
	static final long serialVersionUID = 25550720001L;

	/**
	 * Both cursors are opened in execute before startSearch runs, and startSearch relies on them
	 * being open.
	 */
	Mrecord nb;
	Mrecord reins;
	TempMasicFile temp;

	String yyyymm;
	String policy;	

	/**
	 * 31 widths matched by position with the 31 names in field; name is the widest at 80.
	 */
	int len[] = { 4,4,8,1,2,80,1,8,2,8,10,10,8,8,8,8,10,10,10,10,11,11,11,11,11,11,5,5,6,2,1 };
	
	String field[] 	= { "accountCode","policyNo","certNo","reType","payYear","name","sex","birthDate","insuredAge","commencementDate",
					      				  "sumLife","sumAcc","pvRetLife","pvRetAcc","psRetLife","psRetAcc","pvReLife","pvReAcc","psReLife",
							              "psReAcc","premiumLife","premiumAcc","premiumTPD","extraPmLife","extraPmAcc","extraPmTPD",
							              "emRate","tpdRate","accTime","accyear","class" };
	
	public Result execute(Object param){
		
		if(!(param instanceof Object[]))
			return new Result("Invalid Parameter  : Object [] ",-1);
		
		try{
		
			// o[0] is the yyyymm part of the transaction file name and o[1] the policy number; a
			// null o[1] makes startSearch throw on length(), which is returned as code 2.
			Object o[]    = (Object[]) param;
			yyyymm = (String)o[0];
			policy = (String)o[1];
			
			temp = new TempMasicFile("rptcunw",field,len);
			// Keyed on account code, policy, certificate and reinsurance type.
			temp.keyField(false,false,new String[]{"accountCode","policyNo","certNo","reType"});
			temp.buildTemp();
			
			nb = CFile.opens("mrtanbtrans"+yyyymm+"@cunderwrite");
			reins =  CFile.opens("mrtareinsure@cunderwrite");
			
			startSearch(yyyymm,policy);
			return new Result(temp.name(),0);
			
		}catch (Exception e){
			return new Result(e.getMessage(),2);
		}
	}
	
		
	private void startSearch(String yyyymm,String policy)throws Exception{
		boolean st,ok;
		
		if( policy.length() == 0 ){
		
			// The for header advances the cursor, so the body needs no next call.
			for(st = nb.first(); st; st = nb.next()){
				// set(' ') precedes each row; insuredAge is written only on a reinsurance match,
				// so an unmatched row keeps whatever this call leaves in that column.
				temp.set(' ');
				// Unlike MrtaRteReportIF and MrtaRteReportRN, the account code comes from the
				// transaction record, so every row gets one even without a reinsurance record.
				temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(nb.get("policyNo"),
						nb.get("commencementDate"),
						nb.get("reType"),
						nb.get("companyCode")));
				temp.set("policyNo",nb.get("policyNo"));
				temp.set("certNo",nb.get("certNo"));
				temp.set("reType",nb.get("reType"));
				temp.set("payYear",nb.get("payYear"));
				temp.set("name",nb.get("name"));
				temp.set("sex",nb.get("sex"));
				temp.set("birthDate",nb.get("birthDate"));
				// In the all-records branch sumLife comes from the transaction record, as in the
				// single-policy branch.
				if(reins.equal(nb.get("policyNo")+nb.get("certNo"))){
					temp.set("insuredAge",reins.get("insuredAge"));
				}
				temp.set("sumLife",nb.get("sumLife"));
				temp.set("commencementDate",nb.get("commencementDate"));
				temp.set("sumAcc",nb.get("sumAcc"));
				temp.set("pvRetLife",nb.get("pvRetLife"));
				temp.set("pvRetAcc",nb.get("pvRetAcc"));
				temp.set("pvReLife",nb.get("pvReLife"));
				temp.set("pvReAcc",nb.get("pvReAcc"));
				temp.set("psRetLife",nb.get("psRetLife"));
				temp.set("psRetAcc",nb.get("psRetAcc"));
				temp.set("psReLife",nb.get("psReLife"));
				temp.set("psReAcc",nb.get("psReAcc"));
				temp.set("premiumLife",nb.get("premiumLife"));
				temp.set("premiumAcc",nb.get("premiumAcc"));
				temp.set("premiumTPD",nb.get("premiumTPD"));
				temp.set("extraPmLife",nb.get("extraPmLife"));
				temp.set("extraPmAcc",nb.get("extraPmAcc"));
				temp.set("extraPmTPD",nb.get("extraPmTPD"));
				temp.set("emRate",nb.get("emRate"));
				temp.set("tpdRate",nb.get("tpdRate"));
				temp.set("accTime",nb.get("accTime"));
				temp.set("accyear",nb.get("accyear"));
				temp.set("class",nb.get("class"));
				temp.insert();
			}
		}else{
			// The partial search runs under nb.start(1), and nb.start(0) switches back after the
			// loop.
			nb.start(1);
			ok = nb.equalGreat(policy);
			// The scan starts at the policy key and stops at the first record whose policyNo is
			// not equal to policy by String.equals, so the value must match the stored field
			// exactly, padding included.
			while(ok && nb.get("policyNo").equals(policy)){
				temp.set(' ');
				temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(nb.get("policyNo"),
						nb.get("commencementDate"),
						nb.get("reType"),
						nb.get("companyCode")));
				temp.set("policyNo",nb.get("policyNo"));
				temp.set("certNo",nb.get("certNo"));
				temp.set("reType",nb.get("reType"));
				temp.set("payYear",nb.get("payYear"));
				temp.set("name",nb.get("name"));
				temp.set("sex",nb.get("sex"));
				temp.set("birthDate",nb.get("birthDate"));
				if(reins.equal(nb.get("policyNo")+nb.get("certNo")))
					temp.set("insuredAge",reins.get("insuredAge"));
				temp.set("commencementDate",nb.get("commencementDate"));
				// As in the all-records branch, sumLife here comes from the transaction record.
				temp.set("sumLife",nb.get("sumLife"));
				temp.set("sumAcc",nb.get("sumAcc"));
				temp.set("pvRetLife",nb.get("pvRetLife"));
				temp.set("pvRetAcc",nb.get("pvRetAcc"));
				temp.set("pvReLife",nb.get("pvReLife"));
				temp.set("pvReAcc",nb.get("pvReAcc"));
				temp.set("psRetLife",nb.get("psRetLife"));
				temp.set("psRetAcc",nb.get("psRetAcc"));
				temp.set("psReLife",nb.get("psReLife"));
				temp.set("psReAcc",nb.get("psReAcc"));
				temp.set("premiumLife",nb.get("premiumLife"));
				temp.set("premiumAcc",nb.get("premiumAcc"));
				temp.set("premiumTPD",nb.get("premiumTPD"));
				temp.set("extraPmLife",nb.get("extraPmLife"));
				temp.set("extraPmAcc",nb.get("extraPmAcc"));
				temp.set("extraPmTPD",nb.get("extraPmTPD"));
				temp.set("emRate",nb.get("emRate"));
				temp.set("tpdRate",nb.get("tpdRate"));
				temp.set("accTime",nb.get("accTime"));
				temp.set("accyear",nb.get("accyear"));
				temp.set("class",nb.get("class"));
				temp.insert();
				// Unlike the for loop above, ok must advance here or the while would never end.
				ok = nb.next();
			}//end while
			nb.start(0);
		}//end if
		
	}//end method
	
}//end class
