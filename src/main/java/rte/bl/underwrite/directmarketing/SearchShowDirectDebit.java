/*
 * Builds a ten-entry summary of one direct-debit pay period for a policy, returns it as a String
 * array and also prints it pipe-separated. result stores the policy number, the pay period and a
 * policy type derived from the number in fields, then reads the direct-debit row for that period.
 * getInterest, getMode and getDiscount all read those fields, so they work only after result has
 * set them. When there is no direct-debit row, all ten entries stay empty strings.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchShowDirectDebit extends MrteUsr {
    CunderwriteCenter unw;
	String policyNo;
	String payPeriod;
	String policyType;
	
	public boolean paramOK(Object value){
	    return CheckParam.checkStringArray(value,2);
	}
	
	public static void main(String[] args) throws Exception {
	    String[] param={"92006184","256010"};
	    new SearchShowDirectDebit().result(param);
	}
	
	public Object result(Object  para) throws Exception{
	    System.out.println("SearchShowDirectDebit") ;           
	    String[] param = (String[])para;
	    policyNo = param[0];
	    payPeriod = param[1];
	    policyType = getPolicyType(policyNo);
	    System.out.println("policyNo : "+policyNo+"  payPeriod : "+payPeriod+" policyTyep : "+policyType);
        
	    
	    unw = new CunderwriteCenter();
	    // Slots: 0 due date, 1 name, 2 channel, 3 plan, 4 effective date, 5 total periods, 6
	    // summed interest, 7 discount, 8 premium, 9 account name.
	    String[] detail = { "", "", "", "", "", "","", "", "","" };
	    Record r = unw.getDmdirectdebitRecordByPayPeriod(user,policyNo,payPeriod);
	    if (r != null) {
	        detail[0] = r.get("dueDate");
		    detail[1] = DMUtility.getMasterName(policyNo);
	        detail[5] = r.get("totalPeriod");
	        // getInterest moves the payPeriod field forward, so any code after it sees the last
	        // period reached, not the requested one.
	        detail[6] = getInterest(r.get("totalPeriod"),r.get("interest"));
	        detail[8] = r.get("premium");
	        XTempList rec = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);	        
	        if (rec.first()) {
	            detail[2] = rec.get("channelCode");
	            detail[3] = rec.get("planCode");
	            detail[4] = rec.get("effectiveDate");
	            detail[7] = getDiscount(rec.get("mode"),detail[8]);
	        }	      
	        
	        Record re = unw.getDmaccpremiumRecordByPolicyNo(user,policyNo);
	        if (re != null){
	        	detail[9] = re.get("accountName");
	        }
	    }
	    for (String s : detail) {
	        s = s + "|";
	        System.out.print(s);
		}
	    System.out.println();
		return detail;
	}	
 	
	/**
	 * Starts from this period's interest and adds the interest of each of the next totalPeriod - 1
	 * periods, skipping any period with no row. For type "I" a period steps one month, so "256010"
	 * becomes "256011"; other types step by the master's mode.
	 */
	private String getInterest(String totalPeriod, String interest) throws Exception {
		String mode = getMode();
		
		for (int i = 1; i < M.ctoi(totalPeriod); i++) {
			if (policyType.compareTo("I")==0){
				payPeriod = (DateInfo.nextMonth(payPeriod+"01", 1)).substring(0, 6);
			}else{
				payPeriod = Insure.nextPayPeriod(payPeriod, mode);
			}

			Record r = unw.getDmdirectdebitRecordByPayPeriod(user,policyNo,payPeriod);
			if (r != null) {
				interest = M.addnum(interest, r.get("interest"));
			}
		}
		return interest;
	}

	/**
	 * Type "I" needs no master lookup. Other types need an ordmast row, or the whole result fails
	 * with an exception.
	 */
	private String getMode() throws Exception {
		if (policyType.compareTo("I") == 0){
			return "0";
		}
	
		PolicyData policyData  = new PolicyData();
		Record master =policyData.getOrdmastRecordByPolicyNo(user,policyNo);
		if (master != null){				
			return  master.get("mode");		
		}
		
		throw new Exception("not eq master");

	}
	
	/**
	 * Only type "I" with mode "1" gets a discount: 5% of twelve premiums, rounded to 0 decimals.
	 * For example, premium "1000" gives 12000 and then 600.
	 */
	private String getDiscount(String modeDM, String lifePremium) throws Exception {
		if (policyType.compareTo("I") != 0){
			return "0";
		}

		if (modeDM.compareTo("1") == 0) {
				String discount = M.multiply("12",lifePremium, 0);
				discount = M.multiply(discount,"0.05", 0);
				return discount;
			}
		return "0";
	}
	
	/**
	 * The second character decides the type. "92006184" has '2' there and is "I"; '0' gives "O"
	 * and '1' gives "P".
	 */
	private String getPolicyType(String policyNo) throws Exception {
		if (policyNo.charAt(1)=='0'){
			return "O";
		}else if (policyNo.charAt(1)=='1'){
		    return "P";
		}
		return "I";
	}	
}
