/*
 * Adds a department-13 remark to each policy flagged Y in a monthly market_rideroffer table. The
 * remark is added through the RemarkFromTransaction service. Its text is a fixed prefix followed
 * by the formatted due date and campaign expiry. With no argument, the month comes from M.inc
 * applied to the year-month part of DateInfo.sysDate. main exits with 0 on completion and 2 on any
 * exception.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteRiderOffer{
		
	public static void main(String [] args){
		try{
			if(args.length > 0){
				new RteRiderOffer(args[0]);		
			}else{
				String nowDate = DateInfo.sysDate();
				System.out.println("date : " + nowDate);
				String yyyymm  = nowDate.substring(0,6);
				yyyymm = M.inc(yyyymm);
				System.out.println("yyyymm : " + yyyymm);
				new RteRiderOffer(yyyymm);
			}//end if
			System.exit(0);
		}catch(Exception e){
			System.out.println("Fail - " + e.getMessage());
			System.exit(2);
		}//end try & catch
	}//end main
	
	RteRiderOffer(String yyyymm){
		readRiderOffer(yyyymm);
	}//end constructor
	
	public void readRiderOffer(String yyyymm){
		System.out.println("args : " + yyyymm);
		Mrecord rider = Masic.opens("market_rideroffer"+yyyymm+"@receipt");
		
		// Key 1 is started so that equalGreat("Y") finds the first flag-Y record. The loop ends at
		// the first record with another flag, so the inner flag test always holds.
		rider.start(1);
		boolean status = rider.equalGreat("Y");
		while(status && rider.get("flag").compareTo("Y") == 0){
			if(rider.get("flag").compareTo("Y") == 0){
				String policyNo = rider.get("policyNo");
				// Both dates go through DateInfo.formatDate with style 1 before being joined into
				// the message.
				String dueDate  = DateInfo.formatDate(1,rider.get("dueDate"));
				String campaign = DateInfo.formatDate(1,rider.get("campaignExpire"));
				System.out.println("policyNo : " + policyNo);
				System.out.println("dueDate : " + dueDate);
				System.out.println("camPaign : " + campaign);
				Vector message = new Vector();
				message.add(M.stou("\u00c5\u00d9\u00a1\u00a4\u00e9\u00d2\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec Rider Offer \u00b3 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+dueDate+" - "+campaign);
				// Nothing here checks for existing remarks, so running again for the same month
				// adds each remark again.
				Result status1 = PublicRte.getResult("blcunderwrite","rte.bl.master.RemarkFromTransaction",new Object[]{policyNo,"13",message});
				System.out.println("Status > > > > >  " + status1.status());
				System.out.println("-----------------------------------------------------------------");				
			}//end if
			status = rider.next();
		}//end while
	}//end method
}//end class
