/*
 * Renews one direct-marketing policy for another year, given a policy number and a yymm period.
 * execute checks the parameters, calls updateText and turns its outcome into a Result: 1 for true,
 * 0 for false and -1 for any exception. updateText reads the master record and that period's
 * application record and moves the effective date on a year. It raises the insured age, sets a new
 * due date, inserts a renewal record built from the main policy data, and then updates the
 * application and master records in that order. The cunCenter field is only assigned inside
 * updateText, so checkReceiptRangeOK depends on being called after that.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class UpdatePARenew implements TaskUsr {
	
	UserInfo user;
	boolean remote;
	CunderwriteCenter cunCenter;

	public Result execute(UserInfo user,Object obj) {
		System.out.println("Hello rte");
		this.user = user;
		Result result = null;
		boolean chkBoolean = false;

		// The cast of obj is outside the try, so an argument that is not an Object[] throws out of
		// execute instead of becoming a -1 Result.
		Object[] param = (Object[])obj;

		try {
			if ( !(param[0] instanceof String) ){
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			if ( !(param[1] instanceof String) ){
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			String policy = (String) param[0];
			String yymm = (String) param[1];

			// Any exception is turned into a -1 result here and returned at once.
			chkBoolean = this.updateText(policy,yymm);

		}catch (Exception e) {
			result = new Result(e.getMessage(), -1); 	
			return result;
		}
		
		if ( chkBoolean ){
			result = new Result(new Boolean(true), 1); 	
		}else{
			result = new Result( M.stou("ไม่สามารถบันทึกข้อมูลได้") , 0); 			
		}
		
        return result;
    } 
	
	boolean updateText(String policy,String yymm) throws Exception {
		System.out.println("Hello UpdateText");
		// A yymm shorter than two characters throws here, before any record is read, and so comes
		// back as a -1 Result.
		System.out.println("Hello UpdateText "+policy+" "+yymm.substring(0,2));
		cunCenter = new CunderwriteCenter();
		PolicyData plcData = new PolicyData();

		Record dmast = cunCenter.getDmmasterRecordByPolicyNo(user,policy);
		if (dmast == null)
			throw new Exception("not found in DMMaster");
		DmmasterBean dmastBean = DmmasterRecord.getDmmasterBean(dmast);

		Record trans = cunCenter.getDmapplicationYYMMRecordByPolicyNo(user,yymm,policy);
		if (trans ==null)
			throw new Exception("not found in transaction");
		DmapplicationYYMMBean transBean = DmapplicationYYMMRecord.getDmapplicationYYMMBean(trans);
		// Only plan codes starting with "DE" need an available receipt range, and the check throws
		// when none exists, which stops the renewal before anything is written.
		if (M.match(2,trans.get("planCode"),0,"DE",0))
			checkReceiptRangeOK();

		String eff = trans.get("effectiveDate");	
		// effectiveDate is treated as year first: only its first four characters go through M.inc,
		// and the rest of the date is appended unchanged.
		eff=M.inc(eff.substring(0,4))+eff.substring(4);
		
		// 29 February does not exist in the renewal year
		if (M.cmps(eff.substring(4), "0229")==0 && !DateInfo.leapYear(eff.substring(0,4)))
			eff = eff.substring(0,6)+ "28";

		// The raised age goes only to the application record; the renewal record below copies
		// insuredAge from ordmast instead.
		trans.set("insuredAge",M.inc(trans.get("insuredAge")));
		// Only the part of DateInfo.sysDate() from index 6 onward is stored in this field.
		trans.set("sysDate", DateInfo.sysDate().substring(6));
		trans.set("effectiveDate" , eff );
	
		// The master record gets the same adjusted date, so both files agree.
		dmast.set("effectiveDate" , eff);

		String [] bn = getBeneficiary(policy);
		if (bn !=null){
			trans.set("relationship1", M.clears(' ', 30));
	        trans.set("relationship2", M.clears(' ', 30));
	        trans.set("beneficiary1", bn[0]);
	        trans.set("beneficiary2", M.clears(' ', 60));
	        if (bn.length>1)
	        	trans.set("beneficiary2", bn[1]);
		}
		

		// The lookup uses the policy number stored in the master record, not the parameter, and a
		// miss aborts before any write.
		Record ordmast = plcData.getOrdmastRecordByPolicyNo(user, dmast.get("policyNo"));
		if (ordmast ==null)
			throw new Exception( (M.stou("ไม่พบกรมธรรม์")+dmast.get("policyNo")+" "+M.stou("ในข้อมูลหลัก") ));

        // A payment type starting with '2' selects period "0112", and any other value selects
        // "0102"; nextDueDate then works from today's date.
        String period = (trans.get("paymentType").charAt(0)=='2')? "0112" : "0102" ;
		trans.set("dueDate", Insure.nextDueDate("0", DateInfo.sysDate(), period));

		Record prenew = DmrenewpaYYYYRecord.getRecord( DmrenewpaYYYYBean.newInstance() );
		// yymm comes from the first four characters of the master referenceNo; bookNo, rpNo, pFlag
		// and flag are fixed values for every renewal.
		prenew.set( "yymm", dmast.get("referenceNo").substring(0, 4) );
		prenew.set( "policyNo", ordmast.get("policyNo") );
		prenew.set( "policyDate", DateInfo.sysDate() );
		prenew.set( "branch", ordmast.get("branch") );
		prenew.set( "effectiveDate", eff );
		prenew.set( "planCode", ordmast.get("planCode") );
		prenew.set( "insuredAge", ordmast.get("insuredAge") );
		// The premium comes from calPa for the ordmast policy and pay period and is stored at a
		// length of 9 characters through M.setlen.
		prenew.set( "premium",M.setlen(calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")), 9));
		prenew.set( "flag", " " );
		prenew.set( "bookNo", "01010" );
		prenew.set( "rpNo", "00000000" );
		prenew.set( "pFlag", "1" );
		prenew.set( "reserve", "" );
		
	    // The target table is chosen by the first four characters of today's date, and the insert
	    // happens before both updates, so a later update failure leaves this renewal record in
	    // place.
	    cunCenter.insertDmrenewpaYYYY(user,DateInfo.sysDate().substring(0, 4), DmrenewpaYYYYRecord.getDmrenewpaYYYYBean(prenew));

		trans.get("policyNo");
		try{
			// transBean was taken before any change and serves as the old version, with the
			// modified record as the new one; a failure here is replaced by a fixed message and
			// the original cause is lost.
			cunCenter.updateDmapplicationYYMM(user, yymm, transBean, DmapplicationYYMMRecord.getDmapplicationYYMMBean(trans));
		}	catch (Exception e){
	    	throw new Exception(M.stou("Update File Error: DMApplication") );
	    }

		try{
			cunCenter.updateDmmaster(user, dmastBean, DmmasterRecord.getDmmasterBean(dmast));
			// true is returned only after the master update succeeds; every failure path throws
			// instead.
			return true;
		}catch (Exception e){
			throw new Exception(M.stou("Update File Error: DM Master") );
		}
	}
	
	private String[] getBeneficiary(String policy){
		return null;
	}
	
	/**
	 * This check relies on cunCenter, which updateText assigns, and a missing range is reported as
	 * an exception rather than a return value.
	 */
	public void checkReceiptRangeOK() throws Exception{
		Record pf = cunCenter.getPfrangeRecordByFlag(user, "*");
		if (pf == null){
			throw new Exception(M.stou("ช่วงเลขที่ใบรับเงินงวดแรกหมด"));
		}
	}
	
	public String calPa(String policyNo, String payPeriod) throws Exception{
		String premium = "0";
		premium =  DMUtility.getMasterPremium(policyNo, payPeriod);
		return premium;
	}
}
