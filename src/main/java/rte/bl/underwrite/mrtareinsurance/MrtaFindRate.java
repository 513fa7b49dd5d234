/*
 * Computes reinsurance figures for MRTA certificates: the net amount at risk (NAR) and premium
 * rates, each as a String. result picks a method by the number of parameters. With 7 it calls
 * findNAR with an account code, with 8 and an 'A' at index 6 it calls findNAR_ADD, with 2
 * findPremiumADDRateTLP, and with 5 findPremiumAccRate; every other count goes to findPremiumRate.
 * NAR is the sum insured times the clamountrisk amount divided by 1000, with no decimals. Rates
 * come from cl_repmliferate when the account code has four characters, otherwise from mortpolicy
 * and reinrate.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.grouplife.mortgage.MortgageService;
import utility.underwrite.MrtaReinsFunction;

public class MrtaFindRate extends Mrte {

	static final long serialVersionUID = 25550720001L;
	
	/**
	 * Holds the last result computed by this instance; result overwrites it on every call.
	 */
	String sum  = "";	

	/**
	 * Accepts object arrays of 2, 4, 5, 7 or 8 elements, but result casts param to String[], so
	 * the array itself must be a String array.
	 */
	public boolean paramOK(Object param) {		
		if(!CheckParam.checkObjectArray(param, 2)&&!CheckParam.checkObjectArray(param, 4)&&
				!CheckParam.checkObjectArray(param, 5)&&
				!CheckParam.checkObjectArray(param, 7)&&
				!CheckParam.checkObjectArray(param, 8))
			return false;
		return true;
	}

	public Object result(Object param) throws Exception {
		System.out.println("========================= MrtaFindRate ============================");		
		String pa[] = (String[])param; 
		if(pa.length==7){
			sum = findNAR(pa[0]
				, pa[1]
				, pa[2]
				, pa[3]
				, pa[4]
				, pa[5]
				, pa[6]);
		}else if(pa.length==8 && pa[6].charAt(0)=='A'){  // ADD rider
			// Only the first six elements are passed: pa[6] selects this branch and pa[7] is not
			// used. An 8-element array whose seventh element does not start with 'A' falls through
			// to findPremiumRate with its first four elements.
			sum = findNAR_ADD(pa[0]
			         , pa[1]
				     , pa[2]
				     , pa[3]
				     , pa[4]
				     , pa[5]);
		} else if(pa.length==2) {
			sum = findPremiumADDRateTLP(pa[0], pa[1]);
		} else if(pa.length==5) {
			// Five elements: pa[4] is ignored.
			sum = findPremiumAccRate(pa[0], pa[1], pa[2], pa[3]); //accountCode
		} else {
			sum= findPremiumRate(pa[0], pa[1], pa[2], pa[3]); //accountCode
		}		
		return sum;
	}
	
	public static String findNAR_ADD(String policyNo,
            String polyear,
            String sex,
            String payYear,
            String insuredAge,
            String sumADD) throws Exception{
		System.out.println("==================================   findNAR ADD ======================================");
		
		if (MrtaReinsFunction.isOldPlanTLP(policyNo)) { // no reinsurance in TLP
			return sumADD;
		}
		
		Mrecord clamtrisk = Masic.opens("clamountrisk@mortgage");
		String nar = "0" ;
		String add_code = "";
		// A null ADD code means the whole sumADD counts as NAR. Otherwise NAR is
		// sumADD×amount/1000, or "0" when no clamountrisk row matches
		// add_code+payYear+sex+insuredAge+polyear. Example: sumADD 500000 and amount 850 give
		// 500000×850/1000 = 425000.
		add_code = MortgageService.getADDCode(policyNo); 
		if (add_code!=null) {
			if (clamtrisk.equal(add_code+payYear+sex+insuredAge+polyear)){
				nar = M.divide(M.multiply(sumADD,clamtrisk.get("amount"),0),"1000",0);
			}	
		} else {
			nar = sumADD;
		}
		clamtrisk.close();
		return nar;
	  }
	
	public static String findNAR(String policyNo
							, String polyear
							, String sex
							, String payYear
							, String insuredAge
							, String sumLife) throws Exception{ //sumLIFE sumINSURE
		// The empty account code means the TLP shortcut in the seven-argument overload never
		// applies, since that shortcut needs four characters.
		return findNAR(policyNo, polyear, sex,
						payYear, insuredAge, sumLife, "");
	}
	
	public static String findNAR(String policyNo
			, String polyear
			, String sex
			, String payYear
			, String insuredAge
			, String sumLife
			, String accountCode) throws Exception{ //sumLIFE sumINSURE
		System.out.println("==================================   findNAR ======================================");
		
		String nar = "0" ;
		// This case returns "" rather than "0", and only when both conditions hold.
		if (accountCode.trim().length()==4&&MrtaReinsFunction.isOldPlanTLP(policyNo)) { // no reinsurance in TLP
			nar = "";
		} else {
		Mrecord clamtrisk = Masic.opens("clamountrisk@mortgage");
		String key = "";
		// The exact insured age is tried first, then the row with age "00" for the same plan, pay
		// year, sex and policy year. If neither matches, NAR stays "0". Example: sumLife 1000000
		// and amount 720 give 720000.
		if(clamtrisk.equal(policyNo+payYear+sex+insuredAge+polyear)){
			nar = M.divide(M.multiply(sumLife,clamtrisk.get("amount"),0),"1000",0);
		}else if(clamtrisk.equal(policyNo+payYear+sex+"00"+polyear)){
			nar = M.divide(M.multiply(sumLife,clamtrisk.get("amount"),0),"1000",0);
		}				
		clamtrisk.close();
		}
		return nar;
	}
	
	public static String findPremiumRate(String policyNo,String age,String sex) throws Exception{
		return findPremiumRate(policyNo, age, sex, "");
	}
	
	/**
	 * Returns "" when no rate row matches. Unlike doSearch in MrtaFindExpmRate, a 'G' type is not
	 * mapped to "S" here, and a policy missing from mortpolicy leaves type "" so that reinrate is
	 * never read.
	 */
	public static String findPremiumRate(String policyNo,String age,String sex, String accountCode) throws Exception{
		String type = "";
		String prate = "";
		if(accountCode.trim().length()==4){ // MRTA rated by account code
			Mrecord rate = Masic.opens("cl_repmliferate@headtable");
			if(rate.equal(accountCode+age+sex)){
				prate = rate.get("life");
			}
			rate.close();
		}else{
			Mrecord mpolicy = Masic.opens("mortpolicy@mortgage");
			Mrecord mre = Masic.opens("reinrate@mortgage");
			if(mpolicy.equal(policyNo)){
				if(policyNo.equals("OD01") || policyNo.equals("OD05") ||
						policyNo.equals("ML21") || policyNo.equals("ML22") ||
						policyNo.equals("ML23") || policyNo.equals("ML26")){
					type = "R";
				}else{
					type = mpolicy.get("type");
				}				
			}
			// type stays "" when the policy is not found, and then no rate is read.
			if(type.length()>0 && type.charAt(0)=='X'){
				type = "R";
			}
			if(type.length()>0 && mre.equal(type+age+sex)){
				prate = mre.get("renewal");
			}
			mpolicy.close();
			mre.close();
		}
		return prate;
	}
	
	/**
	 * Reads the add column for a four-character account code and returns "" for any other code;
	 * policyNo is not used.
	 */
	public static String findPremiumAccRate(String policyNo,String age,String sex, String accountCode) throws Exception{// MRTA rated by account code
		String type = "";
		String prate = "";
		if(accountCode.trim().length()==4){
			Mrecord rate = Masic.opens("cl_repmliferate@headtable");
			if(rate.equal(accountCode+age+sex)){
				prate = rate.get("add");
			}
			rate.close();
		}
		return prate;
	}
	
	/**
	 * Positions at the first row whose key is at or after policyNo and scans while planCode equals
	 * policyNo. It returns the rate of the first row where M.cmps puts effectiveDate on or after
	 * startDate and on or before endDate, so both ends are inclusive. If no row qualifies, the
	 * "00.000" default is returned.
	 */
	public static String findPremiumADDRateTLP(String policyNo,String effectiveDate) throws Exception { //ADD Rider for TLP
		String rate = "00.000";
		String startDate, endDate;
		int cmpStartDate, cmpEndDate;
		Mrecord pm = Masic.opens("cl_repmaddratetlp@headtable");
		
		boolean w = pm.equalGreat(policyNo);
		while(w&&policyNo.equals(pm.get("planCode"))){
			startDate = pm.get("startDate");
			cmpStartDate = M.cmps(effectiveDate, startDate);
			endDate = pm.get("endDate");
			cmpEndDate = M.cmps(effectiveDate, endDate);
			
			if(cmpStartDate>=0 && cmpEndDate<=0) {
				rate = pm.get("rate");
				break;
			}
			w = pm.next();
		}
		pm.close();
		
		return rate;
	}

}
