/*
 * Given a temporary policy number, returns a two-element String array: the casemovement
 * reCommission value and a band of "14", "7" or "0". The band shows how far the nbapplication
 * payDate lies past the start date. It is "14" when payDate is more than 14 days after the start,
 * "7" when more than 7 but not more than 14, and "0" otherwise. With no casemovement match, the
 * result is {"0","0"}.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

/** Rte reads Casemovement Data */
public class RteCheckCasemovement extends Mrte{

	public boolean paramOK( Object in ) {
		return in instanceof String;
	}

	public Object result( Object in ) throws Exception {
		String tempPolicyNo = (String)in;
		
		Mrecord casemovement = Masic.opens("casemovement@cumis");
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		int count = 0;
		String reCommission = "0";
		String result ="0";
		String sdate = "00000000";
		String trDate = "00000000";
		if (casemovement.equal(tempPolicyNo)){
			trDate = casemovement.get("trDate");
			reCommission = casemovement.get("reCommission");
			
			String payDate = "00000000";
			
			if (nbapplication.equal(tempPolicyNo)){
				// With no application record, payDate stays all zeros.
				payDate = nbapplication.get("payDate");
			}
			String predate7 = "";
			String predate14 = "";
			
			// The start date is the later of trDate and chequeDate; a chequeDate of all zeros
			// means no cheque.
			if (M.itis(casemovement.get("chequeDate"),'0')){
				sdate = casemovement.get("trDate");
			}else if (M.cmps(casemovement.get("trDate"),casemovement.get("chequeDate"))>=0){
					sdate = casemovement.get("trDate");
			}else if (M.cmps(casemovement.get("trDate"),casemovement.get("chequeDate"))<0){
				sdate = casemovement.get("chequeDate");
			}
			predate7 = DateInfo.nextDay(sdate,7);
			predate14 = DateInfo.nextDay(sdate,14);
			System.out.println("TRDate == "+casemovement.get("trDate")+":"+sdate+" "+predate7+" "+predate14+" "+payDate);
			// For example, a payDate 10 days after sdate yields "7", 20 days after yields "14",
			// and exactly 7 days after yields "0".
			if ( (M.cmps(payDate,sdate)>=0)&&(M.cmps(payDate,predate14)>0)&&(M.cmps(payDate,predate7)>0)) {
				System.out.println(" ---------- 14 DAY -+-+-+-+-+-+-+-+-+--");
				result = "14";
			} else if ( (M.cmps(payDate,sdate)>=0)&&(M.cmps(payDate,predate7)>0)){
				System.out.println(" ---------- 7 DAY -+-+-+-+-+-+-+-+-+-+-");
				result = "7";
			}
		}
		return new String[]{ reCommission, result };
	}

}
