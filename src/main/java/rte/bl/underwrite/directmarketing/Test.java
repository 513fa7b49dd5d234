/*
 * Checks one policy, given as the first command-line argument, against the credit-card report
 * condition. The policy must exist in ordmast, dmmaster and dmcreditcard; otherwise a message
 * naming the missing file is printed. Copies of the three found records go to
 * SearchReportCreditCard_new.checkCondition, and its boolean result is printed. The date, type,
 * channel and bank values are only printed.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;

class Test{
	public static void main(String[] args) {
		try{
			String startDate = "25560825";
			String endDate = "25560825";
			String policyType = "O";
			String channelCode = "999";
			String bank = "bank";
			boolean bBank = (bank.charAt(0) == 'b') ? true : false;
			System.out.println("startDate : "+startDate+" endDate : "+endDate+" policyType : "+policyType+" channelCode : "+channelCode+" bank : "+bank);
			String policyNo = args[0];
			Mrecord ms = CFile.opens("ordmast@mstpolicy");
			
			Mrecord dm = CFile.opens("dmmaster@cunderwrite");
			Mrecord cr = CFile.opens("dmcreditcard@cunderwrite");
			if(! ms.equal(policyNo) ){
				throw new Exception("not eq ms");
			}
			if(! dm.equal(policyNo)){
				throw new Exception("not dmmaster");
			}
			if( ! cr.equal(policyNo)){
				throw new Exception("not credit");
			}
			SearchReportCreditCard_new search = new SearchReportCreditCard_new();
			boolean b = search.checkCondition(ms.copy(), dm.copy(), cr.copy());
			System.out.println("b "+b);
			
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
		
	}
}
