/*
 * Serves pay-code requests packed in a Vector whose first element selects the action: '0' lists
 * the daily counter-service rows for a pay code, '1' resets those daily rows and deletes the
 * linked counter-service and new-case-payment rows for each listed pay code, and '2' changes the
 * amount and balance of one daily row. Listing also runs two checks that throw instead of
 * returning: the linked application is found in one of two monthly application files, or a refund
 * record matches. Each method opens its own record handles and picks the key index with start
 * before using equal and next.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteManagePayCode extends Mrte{
	public boolean paramOK(Object param){
		return param instanceof Vector;
	}
	public Object result(Object param)throws Exception{
		Vector value = (Vector)param;
		String function = (String)value.get(0);
		// An empty function string throws here, and a first character other than 0, 1 or 2 just
		// returns null.
		if(function.charAt(0) == '0' ){
			return searchPayCode((String)value.get(1));
		}else if(function.charAt(0) == '1'){
			refreshPayCode(value);
		}else if(function.charAt(0) == '2'){
			updatePayCode((String[])((String[])value.get(1)));
		}
		return null;
	}
	/**
	 * Returns one String[4] of payCode, status, amountPay and payDate for each daily row. Any
	 * failing check aborts the whole search.
	 */
	public Vector searchPayCode(String payCode)throws Exception{
		Mrecord  counterServiceDaily,counterService,
          newCasePayment;
		Vector paycodevector;
		counterServiceDaily =  CFile.opens("dmcounterservicedaily@cunderwrite");
		counterServiceDaily.start(1);
        counterService =  CFile.opens("dmcounterservice@cunderwrite");
        counterService.start(2);
        newCasePayment =  CFile.opens("dmnewcasepayment@cunderwrite");
		paycodevector = new Vector();

		// equal seeks the first record with this key, and the loop stops at the first record whose
		// payCode differs, so all duplicates under index 1 are visited.
		boolean eof=counterServiceDaily.equal(payCode) ;
		while(eof && payCode.equals(counterServiceDaily.get("payCode"))){

			boolean Eof=counterService.equal(payCode);
			boolean pass=false;
			while(Eof && payCode.equals(counterService.get("payCodePay"))){
				// The new-case-payment key is the three fields joined, so channel "A" with
				// references "12" and "34" seeks "A1234".
				if(newCasePayment.equal(counterService.get("channelCode")+
								counterService.get("referenceNo1")+
								counterService.get("referenceNo2"))){
						checkYesFile(newCasePayment.get("appRefNo"),newCasePayment.get("sendDate"));
						checkRefund(counterService.get("channelCode")+
								counterService.get("referenceNo1")+
								counterService.get("referenceNo2"),payCode);
						pass = true;
				}
				Eof=counterService.next();
			}
			// With no matching payment row, the refund check still runs, using "-" as the main
			// key.
			if(pass==false){
				checkRefund("-",payCode);
			}
            paycodevector.add(new String[] { counterServiceDaily.get("payCode"),
                                     counterServiceDaily.get("status"),
									 counterServiceDaily.get("amountPay"),
									 counterServiceDaily.get("payDate")});

            eof=counterServiceDaily.next();
        }

    return paycodevector;
    }// end searchPayCode
	public void refreshPayCode(Vector value)throws Exception{

		Mrecord  counterServiceDaily,counterService,
          newCasePayment;
		counterServiceDaily =  CFile.opens("dmcounterservicedaily@cunderwrite");
		counterServiceDaily.start(1);
        counterService =  CFile.opens("dmcounterservice@cunderwrite");
        counterService.start(2);
        newCasePayment =  CFile.opens("dmnewcasepayment@cunderwrite");
		// Starts at 1 because element 0 holds the function code.
		for(int i=1;i<value.size();i++){
			String payCode = (String)value.get(i);
		    boolean eof=counterServiceDaily.equal(payCode) ;
			while(eof && payCode.equals(counterServiceDaily.get("payCode"))){
				// Each daily row goes back to unapproved: balance equals amountPay, approveDate is
				// zeros and status is N.
				counterServiceDaily.set("balance",counterServiceDaily.get("amountPay"));
				counterServiceDaily.set("approveDate", "00000000");
				counterServiceDaily.set("status", "N");
	            counterServiceDaily.update();

				boolean Eof=counterService.equal(payCode);
				while(Eof && payCode.equals(counterService.get("payCodePay"))){
					if(newCasePayment.equal(counterService.get("channelCode")+
								counterService.get("referenceNo1")+
								counterService.get("referenceNo2"))){
						newCasePayment.delete();
					}
					counterService.delete();
					// Re-seeks instead of calling next because the current record was just
					// deleted. The loop ends once no counter-service row with this payCodePay is
					// left, so later daily rows find nothing to delete.
					Eof=counterService.equal(payCode);
				}
				eof=counterServiceDaily.next();
			}
		}
	}
	/**
	 * Expects value[0] to be the pay code, value[1] the pay date and value[2] the new amount.
	 * Every row with that pay code and date is changed, and it throws if none matched.
	 */
	public void updatePayCode(String[] value)throws Exception{

		Mrecord  counterServiceDaily;
		counterServiceDaily =  CFile.opens("dmcounterservicedaily@cunderwrite");
		counterServiceDaily.start(1);
		boolean eof=counterServiceDaily.equal(value[0]);
		boolean exist=true;
		while(eof && (value[0]).equals(counterServiceDaily.get("payCode"))){
			if(counterServiceDaily.get("payDate").equals(value[1])){
		    	counterServiceDaily.set("amountPay",value[2]);
		       	counterServiceDaily.set("balance",value[2]);
		       	counterServiceDaily.update();
				exist=false;
		    }
		    eof=counterServiceDaily.next();
		}
	   	if(exist)
		    throw new Exception(M.stou("\u00c3\u00c7\u00c1 payCode \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
	}
    private void checkYesFile(String appRefNo,String sendDate)throws Exception{
		for(int i=0;i<2;i++){
			// i = 0 and 1 check the send month and the month after. The suffix is characters 2 to
			// 5 of the date, so for "20240315" the file name is dmapplication2403.
			String date= DateInfo.nextMonth(sendDate,i).substring(2,6);
	    	if(CFile.isFileExist("dmapplication"+date+"@cunderwrite")){
		    	Mrecord indYesfile = CFile.opens("dmapplication"+date+"@cunderwrite");
				indYesfile.start(2);
				if(indYesfile.equal(appRefNo)){
					throw new Exception(M.stou("\u00c3\u00d0\u00ba\u00ba\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 Refresh Paycode \u00e4\u00b4\u00e9 \n\u00a1\u00c3\u00d8\u00b3\u00d2\u00c5\u00ba Yesfile (\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd)"));
				}
	    	}
		}
	}
	private void checkRefund(String refKey,String payCode)throws Exception{
		Mrecord refundMain = CFile.opens("dmrefundmain@cunderwrite");
		refundMain.start(1);
		Mrecord refundRun = CFile.opens("dmrefundrun@cunderwrite");
		if(refundMain.equal(refKey)){
			throw new Exception(M.stou("\u00c3\u00d0\u00ba\u00ba\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 Refresh PayCode \u00e4\u00b4\u00e9 \n\u00e0\u00b9\u00d7\u00e9\u00cd\u00a7\u00a8\u00d2\u00a1 PayCode \u00b9\u00d5\u00e9\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2\u00e1\u00c5\u00e9\u00c7"));
		}
		// Scans every refund-run row on each call, checking those with this payCode against the
		// main refund file by their joined reference numbers.
		boolean eof = refundRun.first();
		while(eof){
			if(payCode.equals(refundRun.get("payCode"))){
				if(refundMain.equal(refundRun.get("referenceNo1")+
								    refundRun.get("referenceNo2"))){
					throw new Exception(M.stou("\u00c3\u00d0\u00ba\u00ba\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 Refresh PayCode \u00e4\u00b4\u00e9 \n\u00e0\u00b9\u00d7\u00e9\u00cd\u00a7\u00a8\u00d2\u00a1 PayCode \u00b9\u00d5\u00e9\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2\u00e1\u00c5\u00e9\u00c7"));
				}
			}
			eof = refundRun.next();
		}
	}
}
