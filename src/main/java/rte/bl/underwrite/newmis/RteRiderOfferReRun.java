/*
 * Repeats the rider-offer remark run but skips policies that already hold a matching remark. For
 * each flag-Y record it scans remark@mstpolicy for that policy. If any department-13 remark there
 * contains the text 2558, it adds nothing; otherwise it sends the same message through
 * RemarkFromTransaction. Month choice and exit codes match RteRiderOffer.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteRiderOfferReRun{
		
	public static void main(String [] args){
		try{
			if(args.length > 0){
				new RteRiderOfferReRun(args[0]);		
			}else{
				String nowDate = DateInfo.sysDate();
				System.out.println("date : " + nowDate);
				String yyyymm  = nowDate.substring(0,6);
				yyyymm = M.inc(yyyymm);
				System.out.println("yyyymm : " + yyyymm);
				new RteRiderOfferReRun(yyyymm);
			}//end if
			System.exit(0);
		}catch(Exception e){
			System.out.println("Fail - " + e.getMessage());
			System.exit(2);
		}//end try & catch
	}//end main
	
	RteRiderOfferReRun(String yyyymm){
		readRiderOffer(yyyymm);
	}//end constructor
	
	public void readRiderOffer(String yyyymm){
		System.out.println("args : " + yyyymm);
		Mrecord rider = Masic.opens("market_rideroffer"+yyyymm+"@receipt");
		Mrecord remark = Masic.opens("remark@mstpolicy");
		
		rider.start(1);
		// These three are overwritten for each record before use. policyNo is never assigned;
		// polNo is used instead.
		String dueDate = "";
		String campaign = "";
		String policyNo = "";
		
		boolean status = rider.equalGreat("Y");
		while(status && rider.get("flag").compareTo("Y") == 0){
			if(rider.get("flag").compareTo("Y") == 0){
				// message is reset for every rider record, so one policy's remarks never affect
				// another's.
				boolean message = false;
				String polNo = rider.get("policyNo");
				dueDate  = DateInfo.formatDate(1,rider.get("dueDate"));
				campaign = DateInfo.formatDate(1,rider.get("campaignExpire"));
				
				// The loop reads forward only while policyNo matches, so a policy's remarks must
				// lie together under the current key. If none exist, the body never runs and the
				// remark is added.
				boolean status1 = remark.equalGreat(polNo);
				while(status1 && remark.get("policyNo").compareTo(polNo) == 0){
					if(remark.get("department").compareTo("13") == 0){
						System.out.println("policyNo : " + polNo + remark.get("message"));
						// Only department-13 remarks, the department the new remark is filed
						// under, are checked. The same text under another department does not stop
						// the add.
						if(remark.get("message").indexOf("2558") >= 0){
							message = true;
						}//end if
					}//end if
					status1 = remark.next();
				}//end while
				
				if(!message){
					System.out.println("MESSAGE ==== " + polNo + ":" + dueDate + ":" + campaign);
					Vector message1 = new Vector();
					message1.add(M.stou("\u00c5\u00d9\u00a1\u00a4\u00e9\u00d2\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec Rider Offer \u00b3 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+dueDate+" - "+campaign);
					Result status2 = PublicRte.getResult("blcunderwrite","rte.bl.master.RemarkFromTransaction",new Object[]{polNo,"13",message1});
					System.out.println("Status > > > > >  " + status2.status());
					System.out.println("-----------------------------------------------------------------");
				}//end if		
			}//end if
			status = rider.next();
		}//end while
	}//end method
}//end class
