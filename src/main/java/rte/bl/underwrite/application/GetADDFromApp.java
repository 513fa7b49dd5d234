/*
 * Computes the yearly premium breakdown for a leasing application from its underwriting and
 * mortgage records. result finds the application, its document record and details, and gathers
 * age, sex, term, loan, interest, VAT and annual payment. It passes these to one of two
 * MortgageService calculators, chosen by the plan's leasing kind. The calculator's first row is
 * then copied into a five-row table of sum, insure year and premium.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;

import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class GetADDFromApp extends Mrte{

    /**
     * Passes the command-line arguments to result as yymm and application number.
     */
    public static void main(String[] args) {

    	try {
				new GetADDFromApp().result(args);
	    }catch(Exception e) {
	    	System.out.println("Error - "+e.getMessage());
	    }
  	}

  	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2);
	}

	/**
	 * Returns five rows of sum, insure year and premium; unfound records leave the all-"0" table,
	 * except a missing bank detail or remark, a plan of neither leasing kind or a failure, which give null.
	 */
	public Object result(Object obj) {
		String params[] = (String[]) obj;
		// 0 = yymm
		// 1 = applicationno
		String premium[][] = { { "0", "0", "0", "0" }, { "0", "0", "0", "0" },
			{ "0", "0", "0", "0" }, { "0", "0", "0", "0" }, { "0", "0", "0", "0" } };
		try {
			Mrecord appln = Masic.opens("appln" + params[0] + "@cunderwrite");
			Mrecord apprider = Masic.opens("apprider@mortgage");
			Mrecord appdetail = Masic.opens("appdetail@mortgage");
			Mrecord bankappdetail = Masic.opens("bankappdetail@adc");

			String yymm = params[0];

			if (appln.equal(params[1]) == false)
				return premium;

			// Plans that are neither of these two leasing kinds give null.
			if (BankAssure.isTOYOTALeasing(appln.get("planCode")) == false &&
			    BankAssure.isNISSANLeasing(appln.get("planCode")) == false  ){
				System.out.println("NOT TOYOTA or NISSAN!!! ");
				return null;
			}
			Mrecord app25 = null;
			String docType = "25";

			// yymm "7777" selects table app777777 and docType "777777". Any other yymm, for
			// example "1234", selects table app251234 and docType "251234".
			if (yymm.compareTo("7777") != 0) {
				app25 = Masic.opens(
						"app" + docType + yymm + "@mortgage");
				docType += yymm;
			} else {
				app25 = Masic.opens("app777777@mortgage");
				docType = "777777";
			}

			System.out.println("CALLL ");
			// Find Application Record
			if (app25.equal(appln.get("planCode") + "000"
					+ appln.get("applicationNo")) == false)
				return premium;

			String remarks = "";
			String addADB = "0";
			String addSmi = "0.0";
			// Type "A" and rate "10" are used when no mortgage policy is found for the plan under
			// "EQUAL".
			String TLPType = "A";
			String TLPRate = "10";

			Rmortpolicy tlpPolicy = MortgageService.accessMortPolicy("EQUAL",
					appln.get("planCode"));

			if (tlpPolicy != null) {
				TLPType = tlpPolicy.get("type");
				TLPRate = tlpPolicy.get("rate");
			}

			// A missing bank detail gives null rather than the zero table.
			if (bankappdetail.equal(appln.get("tempPolicyNo")) == false)
				return null;
				
				System.out.println(" NOT NULL ");
 				if (appdetail.equal(docType + appln.get("planCode")
 						+ "000" + appln.get("applicationNo")
 						+ appln.get("idNo")) == false)
 					return premium;			
				String smi = "0";
				String interest;
				String insureAge;
				String planCode;
				String sex;
				String vat = null;
				String period = null;
				String depositAmount = "0.0";
				String loanAmount = "0.0";
				String annualPayment = "0.0";

				period = app25.get("period");
System.out.println("CAL TLP 1.41 term = "+period);

				smi = "0";
				interest = appdetail.get("interest");
				sex = appln.get("sex");
				insureAge = appln.get("insureAge");
				planCode = appln.get("planCode");
				vat = BankAssure.getVat(DateInfo.sysDate(), planCode);
					System.out.println("IS TOYOTA");

				// Deposit is fixed at "0" before it is combined with the loan amount and passed to
				// the calculators.
				depositAmount = "0";
				loanAmount = app25.get("loanAmount");
				loanAmount = M.subnum(loanAmount, depositAmount);

				annualPayment = "0";
				// annualPayment comes from the bank detail's premiumInput, and the record's
				// presence was already required above.
				if (bankappdetail.equal(appln.get("tempPolicyNo")))
					annualPayment = bankappdetail.get("premiumInput");
				String adcName = BankAssure.getADDRemark(appdetail
						.get("remark1"));
				String adbType = appdetail.get("remark2");

				// Both the remark name looked up from remark1 and remark2 itself must be present,
				// or null is returned.
				if (adcName == null || adbType == null)
					return null;

				// ADB type "4" sets addADB to "800", which only the getAllTLT calculator receives.
				if (adbType.compareTo("4") == 0)
					addADB = "800";

				String TLPCode = "";
				TLPCode = PlanType.getADDPlan(appln.get("planCode"));
				PlanSpec tlpPlan = PlanSpec.getPlan(TLPCode);

				// Calculate yearly premium //
				String tlpPremium[][] = null;
					System.out.println("code:" + TLPCode + " type:" + TLPType+" rate:" + TLPRate + " age:"+ insureAge + 
							" sex:" + sex + " term:" + period);
							
					// getAllNissan gets an empty remarks string and "Y"; the other kind goes to
					// getAllTLT, which also takes the remark name, ADB type and addADB.
					if(BankAssure.isNISSANLeasing(appln.get("planCode")) ) {
						tlpPremium = MortgageService.getAllNissan(TLPCode,TLPType, TLPRate,"0", "0",insureAge, sex, period,
							loanAmount, depositAmount, annualPayment, interest, remarks,vat, "Y");
					}
					else {
						tlpPremium = MortgageService.getAllTLT(TLPCode,
							TLPType, TLPRate, "0", "0", insureAge, sex, period,
							loanAmount, depositAmount, annualPayment, interest,
							adcName, adbType,vat,addADB);
					}

				// Prepare Result Array
				premium[0][0] = tlpPremium[0][7];
				// Across the rows, calculator cells 7 to 11 become the sums and cells 1 to 5 the
				// premiums, in the order the printout below labels life, TPD, ADD, TD and AME;
				// cells 0 and 6 are only printed.
				premium[0][1] = appln.get("insureYear");
				premium[0][2] = tlpPremium[0][1];

				premium[1][0] = tlpPremium[0][8];
				premium[1][1] = appln.get("insureYear");
				premium[1][2] = tlpPremium[0][2] ;

				premium[2][0] = tlpPremium[0][9];
				premium[2][1] = appln.get("insureYear");
				premium[2][2] = tlpPremium[0][3] ;

				premium[3][0] = tlpPremium[0][10];
				premium[3][1] = appln.get("insureYear");
				premium[3][2] = tlpPremium[0][4] ;

				premium[4][0] = tlpPremium[0][11];
				premium[4][1] = appln.get("insureYear");
				premium[4][2] = tlpPremium[0][5] ;

				System.out.println(" premium 1 = "+tlpPremium[0][0]+"\n"+
									"lifeprem = "+tlpPremium[0][1]+ "\n"+
									"tpdprem  = "+tlpPremium[0][2]+ "\n"+
									"addprem  = "+tlpPremium[0][3]+ "\n"+
									"tdprem   = "+tlpPremium[0][4]+ "\n"+
									"ameprem  = "+tlpPremium[0][5]+ "\n"+
									"smi      = "+tlpPremium[0][6]+ "\n"+
									"lifesum  = "+tlpPremium[0][7]+ "\n"+
									"tpdsum   = "+tlpPremium[0][8]+ "\n"+
									"addsum   = "+tlpPremium[0][9]+ "\n"+
									"tdsum    = "+tlpPremium[0][10]+ "\n"+
									"amesum   = "+tlpPremium[0][11]	);
		} catch (Exception e) {
			// Any failure is printed and gives null.
			System.out.println("err - "+e.getMessage());
			return null;
		}
		return premium;
	}	
}
