/*
 * Batch job that reads one month's GIO rider-offer file. For each offer flagged "Y" it sends a
 * remark through the RemarkFromTransaction service, built from a fixed message, the due date and
 * the campaign expiry. The remark goes to the offer's policy number with code "13".
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteGIOCancer {
	
	public static void main(String args[]){
		
		try {
			
			// Without an argument, the month is the first six characters of DateInfo.nextMonth
			// applied to today's system date. The process exits with 0 on success and 2 when any
			// exception escapes.
			if(args.length > 0){
				new RteGIOCancer(args[0]);
			}else{
				
				String date = DateInfo.sysDate();
				System.out.println("date : " + date);
				String yyyymm = DateInfo.nextMonth(date).substring(0, 6);
				System.out.println("yyyymm : " + yyyymm);
				new RteGIOCancer(yyyymm);
				
			}
			
			System.exit(0);
		} catch (Exception e) {

			System.out.println("Fail - " + e.getMessage());
			System.exit(2); //error
		}
		
	}//end main
	
	RteGIOCancer(String yymm){
		readRiderOffer(yymm);
		
	}//end RteGIOCancer
	
	public void readRiderOffer(String yymm){
		System.out.println("args : " + yymm);
		// The file name embeds the month, so each month's offers live in their own file.
		Mrecord att = Masic.opens("gio_market_rideroffer"+yymm+"@receipt");
		att.start(1);
		// Reading starts at the first record at or after "Y" on key 1. The loop stops as soon as a
		// record's flag is not "Y".
		boolean chk = att.equalGreat("Y"); 
		while(chk && att.get("flag").compareTo("Y") == 0){
			if(att.get("flag").compareTo("Y") == 0){
				String policyNo = att.get("policyNo");
				String dueDate = DateInfo.formatDate(1, att.get("dueDate"));
				String campaignExpire = DateInfo.formatDate(1, att.get("campaignExpire"));
				System.out.println("policyNo : " + policyNo);
				System.out.println("dueDate : " + dueDate);
				System.out.println("camPaign : " + campaignExpire);
				Vector v = new Vector();
				v.add(M.stou("ลูกค้าได้รับสิทธิ์ Example Health Cover  ณ วันที่ ")+dueDate + " - " + campaignExpire);
				Result result = PublicRte.getResult("blcunderwrite", "rte.bl.master.RemarkFromTransaction", new Object[] { policyNo, "13",v});
				// A failed remark only shows in the printed status; the loop carries on with the
				// next record.
				System.out.println("Status > > > > >  " + result.status());
				System.out.println("-----------------------------------------------------------------");
			}	
			chk = att.next();
		}
	}//end readRiderOffer

}
