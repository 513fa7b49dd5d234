/*
 * Builds a temporary report file of one month's MRTA renewal transactions. execute reads the month
 * from element 0 and the policy number from element 2, builds the keyed temp file and opens the
 * reinsurance file and mrtarntrans<month>@cunderwrite. It then runs startSearch and closes both
 * files before returning the temp file's name with code 0. startSearch writes each chosen renewal
 * as one row, with every value from the renewal record except the account code. That code is
 * computed from the reinsurance record found by policy plus certificate, or set to "XXXX" when
 * none exists.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReportRN implements Task{
	static final long serialVersionUID = 25550720001L;
	
	Mrecord reins;
	Mrecord renew;
	TempMasicFile temp;
	
	String yyyymm;
	String policy;
	
	/**
	 * 20 widths matched by position with the 20 names in field.
	 */
	int len[] = { 4,4,8,1,80,8,8,2,3,10,10,10,11,11,11,11,11,11,2,2 };
	
	String field[] 	= { "accountCode","policyNo","certNo","reType","name","startDate","endDate","insuredAge","days","amtRiskLife",
								      			"amtRiskAcc","amtRiskTPD","premiumLife","premiumAcc","premiumTPD","extraPmLife",
								      			"extraPmAcc","extraPmTPD","yearOfPayment","reserve" };
	
	public Result execute(Object param){
		
		if(!(param instanceof Object[]))
			return new Result("Invalid Parameter  : Object [] ",-1);
		
		try{
			
			Object o[]    = (Object[]) param;
			yyyymm = (String)o[0];
			// The policy number is element 2 here, not 1 as in MrtaRteReportNB; element 1 is not
			// read.
			policy = (String)o[2];
			
			temp = new TempMasicFile("rptcunw",field,len);
			temp.keyField(false,false,new String[]{"accountCode","policyNo","certNo","reType"});
			temp.buildTemp();
			
			reins =  CFile.opens("mrtareinsure@cunderwrite");
			renew = CFile.opens("mrtarntrans"+yyyymm+"@cunderwrite");
			
			startSearch(yyyymm,policy);
			
			// Both files are closed once startSearch returns normally; the catch below has no
			// close calls.
			reins.close();
			renew.close();
			
			return new Result(temp.name(),0);
			
		}catch (Exception e){
			return new Result(e.getMessage(),2);
		}
	}
	
	private void startSearch(String yyyymm,String policy) throws Exception{
			
		boolean st;
		// Empty policy: every renewal from first to last, one row each.
		if(policy.length() == 0){
			for ( st = renew.first(); st; st = renew.next() ){
				// There is no flagEnd check, so every renewal gets a row whether or not a
				// reinsurance record exists.
				if( reins.equal(renew.get("policyNo")+renew.get("certNo")) ){
					temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(renew.get("policyNo"),
							reins.get("commencementDate"),
							reins.get("reType"),
							reins.get("companyCode")));
				}else temp.set("accountCode","XXXX");
				temp.set("policyNo", renew.get("policyNo"));
				temp.set("certNo", renew.get("certNo"));
				temp.set("reType", renew.get("reType"));
				temp.set("name", renew.get("name"));
				temp.set("startDate", renew.get("startDate"));
				temp.set("endDate", renew.get("endDate"));
				temp.set("insuredAge", renew.get("insuredAge"));
				temp.set("days", renew.get("days"));
				temp.set("amtRiskLife", renew.get("amtRiskLife"));
				temp.set("amtRiskTPD", renew.get("amtRiskTPD"));
				temp.set("amtRiskAcc",renew.get("amtRiskAcc"));
				temp.set("premiumLife", renew.get("premiumLife"));
				temp.set("premiumTPD", renew.get("premiumTPD"));
				temp.set("premiumAcc", renew.get("premiumAcc"));
				temp.set("extraPmLife", renew.get("extraPmLife"));
				temp.set("extraPmTPD", renew.get("extraPmTPD"));
				temp.set("extraPmAcc", renew.get("extraPmAcc"));
				temp.set("yearOfPayment", renew.get("yearOfPayment"));
				temp.set("reserve", renew.get("reserve"));
				temp.insert();
			}//end for
		}else{
			// Codes are unpadded here; fillString widens each to four characters before the policy
			// number is appended.
			String cpcode[] = {"SR","SCOR","TR"};
			for (int i=0;i<3;i++){
				 // For example, "TR" widened to four characters with "1234" appended forms the key
				 // where the scan for company TR and policy 1234 begins.
				 st = renew.equalGreat(TextUtility.fillString(cpcode[i], 4, false)+policy);
				 // The loop stops at the first record whose trimmed companyCode differs from the
				 // code or whose policyNo is not exactly policy; any policy length is accepted,
				 // unlike the four-character rule in MrtaRteReportIF.
				 while(st && cpcode[i].trim().compareTo(renew.get("companyCode").trim()) == 0 &&	policy.compareTo(renew.get("policyNo")) == 0){
					if( reins.equal(renew.get("policyNo")+renew.get("certNo"))){
						temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(renew.get("policyNo"),
								reins.get("commencementDate"),
								reins.get("reType"),
								reins.get("companyCode")));
					}else  temp.set("accountCode","XXXX");
					temp.set("policyNo", renew.get("policyNo"));
					temp.set("certNo", renew.get("certNo"));
					temp.set("reType", renew.get("reType"));
					temp.set("name", renew.get("name"));
					temp.set("startDate", renew.get("startDate"));
					temp.set("endDate", renew.get("endDate"));
					temp.set("insuredAge", renew.get("insuredAge"));
					temp.set("days", renew.get("days"));
					temp.set("amtRiskLife", renew.get("amtRiskLife"));
					temp.set("amtRiskTPD", renew.get("amtRiskTPD"));
					temp.set("amtRiskAcc",renew.get("amtRiskAcc"));
					temp.set("premiumLife", renew.get("premiumLife"));
					temp.set("premiumTPD", renew.get("premiumTPD"));
					temp.set("premiumAcc", renew.get("premiumAcc"));
					temp.set("extraPmLife", renew.get("extraPmLife"));
					temp.set("extraPmTPD", renew.get("extraPmTPD"));
					temp.set("extraPmAcc", renew.get("extraPmAcc"));
					temp.set("yearOfPayment", renew.get("yearOfPayment"));
					temp.set("reserve", renew.get("reserve"));
					temp.insert();
					// st must advance on each pass for the while to end.
					st = renew.next();
				}
			}//end for
		}
		
	}
	
}
