/*
 * Looks up two rates for one insured life and returns them as a two-element String array: index 0
 * holds the life or renewal rate and index 1 holds the tpd rate. result unpacks four String
 * parameters and hands them to doSearch. A four-character account code reads cl_repmliferate keyed
 * by accountCode+age+sex. Any other code reads the policy's type from mortpolicy and then reads
 * reinrate keyed by type+age+sex. A missing record or any exception leaves the default rates in
 * place.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MrtaFindExpmRate extends Mrte {

	static final long serialVersionUID = 25550720001L;

	public MrtaFindExpmRate() {
	}

	/**
	 * result casts every element to String, so a non-String element throws ClassCastException
	 * before any lookup runs.
	 */
	public boolean paramOK(Object param) { // (policyNo + age + sex + mrtapolicy.accountCode)
		return CheckParam.checkObjectArray(param, 4); 
	}
	
	public Object result(Object param) throws Exception {
		System.out.println("=============  MrtaFindExpmRate  (RTE)  ===============");
		String exrate[] = null;
		Object pa[] = (Object[])param;
		String policyNo = (String)pa[0];
		String age = (String)pa[1];
		String sex = (String)pa[2];
		String accountCode = (String)pa[3];
		exrate = doSearch(policyNo,age,sex,accountCode);		
		return exrate;
	}
	
	public String[] doSearch(String policyNo,String age,String sex
						, String accountCode) throws Exception {
		// These defaults come back unchanged when no key matches or when any lookup throws,
		// because the catch below swallows the error.
		String[] exrate = {"000.0","00.00"};
		try{
			if(accountCode.trim().length()==4){// MRTA rated by account code
				Mrecord rate = Masic.opens("cl_repmliferate@headtable");
				if(rate.equal(accountCode+age+sex)){
					exrate[0] = rate.get("life");
					exrate[1] = rate.get("tpd");
				}
				rate.close();
			}else{// MRTA rated by policy type
				Mrecord mort = CFile.opens("mortpolicy@mortgage");
				if(mort.equal(policyNo)){
					Mrecord rein = CFile.opens("reinrate@mortgage");
					// Calling set on the open record changes the type to "S" before it is read
					// back, so a type starting with 'G' is keyed as "S"+age+sex; nothing here
					// writes the record.
					if(mort.get("type").charAt(0)=='G')
						mort.set("type","S");
					String type = mort.get("type");
					// For the six listed policy codes the type read from mortpolicy is ignored and
					// "R" is used instead. A type starting with 'X' also becomes "R". An empty
					// type makes charAt throw, and the catch then returns the defaults.
					if(policyNo.equals("OD01") || policyNo.equals("OD05") ||
							policyNo.equals("ML21") || policyNo.equals("ML22") ||
							policyNo.equals("ML23") || policyNo.equals("ML26")){
						type = "R";
					}
					if(type.charAt(0)=='X'){
						type = "R";
					}
					if(rein.equal(type+age+sex)){
						exrate[0] =rein.get("renewal");
						exrate[1] = rein.get("tpd");
					}					
				}				
			}
		
		}catch(Exception e){
			// keep the default rates on any lookup failure
		}
			
		return exrate;
	}
}
