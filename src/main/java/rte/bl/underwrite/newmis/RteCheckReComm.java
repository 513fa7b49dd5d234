/*
 * Takes a String array of a check date and a temporary policy number, and returns the matching
 * casemovement reCommission value, or "" when none matches. It derives a start date from trDate
 * and chequeDate, then a 7- or 14-day band for the check date. The band is printed only and does
 * not reach the return value.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

/** Rte reads Casemovement Data */
public class RteCheckReComm extends Mrte{

	public boolean paramOK( Object in ) {
		return CheckParam.checkStringArray(in,2);
	}

	public Object result( Object in ) throws Exception {
		String[] data = (String[])in;
		String chkDate = data[0];
		String tempPolicyNo = data[1];
		Mrecord casemovement = Masic.opens("casemovement@cumis");
		casemovement.start(1);
		Mrecord cheque = Masic.opens("cheque@cbranch");
		cheque.start(1);
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		dsubmit.start(1);
		boolean chk = false;
		String tempN = "";
		String TRDate="";
		String reCommission ="";
		String check ="";
		if (casemovement.equal(tempPolicyNo)){
			String sdate = "";
			tempN = casemovement.get("tempPolicyNo");
			TRDate = casemovement.get("trDate");
			String branch="";
			String branchID =""; 
			String planCode = "";
			// These are computed from an empty sdate only for the first trace line and are
			// recomputed below once sdate is known.
			String predate7 = DateInfo.nextDay(sdate,7);
			String predate14 = DateInfo.nextDay(sdate,14);
			System.out.println("===== RteCheckTR ====="+sdate+"  "+branch+" "+predate7+" "+predate14+" "+chkDate+" "+tempPolicyNo);
			int count = 0;
			System.out.println("tempN+++++*******+++++ "+tempN);
			reCommission = casemovement.get("reCommission");
			// Here sdate is the later of trDate and chequeDate. When the two are equal, no branch
			// matches and sdate stays empty.
			if (M.itis(casemovement.get("chequeDate"),'0')){
				sdate = casemovement.get("trDate");
			}else if (M.cmps(casemovement.get("trDate"),casemovement.get("chequeDate"))>0){
					sdate = casemovement.get("trDate");
			}else if (M.cmps(casemovement.get("trDate"),casemovement.get("chequeDate"))<0){
				sdate = casemovement.get("chequeDate");
			}
			predate7 = DateInfo.nextDay(sdate,7);
			predate14 = DateInfo.nextDay(sdate,14);
			System.out.println("TRDate == "+casemovement.get("trDate")+" "+branch+":"+sdate+" "+predate7+" "+predate14+" "+chkDate);
			// The check date falls in "14" when it is more than 14 days past sdate, or in "7" when
			// more than 7. chk and check are only printed.
			if ( (M.cmps(chkDate,sdate)>=0)&&(M.cmps(chkDate,predate14)>0)&&(M.cmps(chkDate,predate7)>0)) {
				System.out.println(" ---------- 14 DAY -+-+-+-+-+-+-+-+-+--");
				chk = true;
				check = "14";
			} else if ( (M.cmps(chkDate,sdate)>=0)&&(M.cmps(chkDate,predate7)>0)){
				System.out.println(" ---------- 7 DAY -+-+-+-+-+-+-+-+-+-+-");
				chk = true;
				check = "7";
			}
			
			System.out.println("chk = "+chk);
		}
		return reCommission;
	}
}
