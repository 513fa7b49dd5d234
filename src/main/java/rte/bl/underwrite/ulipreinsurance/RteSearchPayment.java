/*
 * Collects ULIP reinsurance payment rows for one month or one quarter into a list supplied by the
 * caller. result first calls checkProcess, which throws unless that month's process flags show
 * every earlier step has finished. It then asks getMonthPay for a yyyymm range and reads the
 * payments in it. Each payment is joined to its monthly transaction snapshot, and the combined row
 * is appended to the caller's list. That same list is returned.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.underwrite.UlipReins;

public class RteSearchPayment extends MrteUsr {
	
    public boolean paramOK(Object param) {
    	// Expects three elements: the month as yyyymm, the range type, and the XTempList that
    	// receives rows.
    	return CheckParam.checkObjectArray(param, 3);
    }
    
    ReinsuranceData reinsData;
    
    public Object result(Object param) throws Exception {
    	
    	Object[] params = (Object[])param;
    	String yyyymm = (String)params[0];
    	String type = (String)params[1];
    	// The caller's list must already have every column set below (quarter, month and so on);
    	// rows are appended to it and it is returned as is.
    	XTempList tmp = (XTempList)params[2];
    	
    	System.out.println("========>> RteSearchPayment : START " + yyyymm);
    	System.out.println("-- type : " + type);
    	
    	reinsData = new ReinsuranceData();
    	
    	System.out.println("-- call Datarequest");
    	// This runs before any payment query, so a month whose process steps are incomplete fails
    	// with an exception and adds no rows.
    	checkProcess(yyyymm);

    	String[] yyyymmPay = getMonthPay(yyyymm, type);
    	
    	XTempList xtmpPay = reinsData.selectUlip_paymentBetweenPayment_yyyymm(yyyymmPay[0], yyyymmPay[1]);
    	xtmpPay.addKey(new String[] {"payment_yyyymm","company_code","account_code","card_code","payment_status","start_date"});
    	xtmpPay.start(0);
    	System.out.println("-- xtmpPay size = " + xtmpPay.recordSize());
    	boolean ok = xtmpPay.first();
    	while (ok) {
    		System.out.println("-- policyNo = " + xtmpPay.get("policy_no"));
    		// Status "C" payments use trans_yyyymm for the snapshot, others use payment_yyyymm;
    		// payments with no snapshot are skipped.
    		String yyyymmAD = (xtmpPay.get("payment_status").equals("C"))?xtmpPay.get("trans_yyyymm"):xtmpPay.get("payment_yyyymm");
    		Ulip_transYYYYMMBean xtmpTransYYYYMM = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymmAD, xtmpPay.get("policy_no"));
    		if (xtmpTransYYYYMM != null) {
    			tmp.initRecord();
    			tmp.set("quarter", UlipReins.getQuarter(xtmpPay.get("payment_yyyymm")));
    			// The month column is whatever follows the year, e.g. payment_yyyymm "202405"
    			// gives "05".
    			tmp.set("month", xtmpPay.get("payment_yyyymm").substring(4));
    			tmp.set("company_code", xtmpPay.get("company_code"));
	    		tmp.set("plan_code", xtmpTransYYYYMM.getPlan_code());
	    		tmp.set("account_code", xtmpPay.get("account_code"));
	    		tmp.set("policy_no", xtmpPay.get("policy_no"));
	    		tmp.set("start_date", xtmpPay.get("start_date"));
	    		tmp.set("end_date", xtmpPay.get("end_date"));
	    		tmp.set("reinsure_premium", xtmpPay.get("reinsure_premium"));
	    		tmp.set("reinsure_extra_premium", xtmpPay.get("reinsure_extra_premium"));
				tmp.set("reinsure_commission", xtmpPay.get("reinsure_commission"));
				tmp.set("reinsure_claim_amt", xtmpPay.get("reinsure_claim_amt"));
				tmp.set("reinsure_amt", xtmpPay.get("reinsure_amt"));
				tmp.set("payment_status", xtmpPay.get("payment_status"));
				tmp.set("insured_age", xtmpTransYYYYMM.getInsured_age());
				tmp.set("sex", xtmpTransYYYYMM.getSex());
				tmp.set("effective_date", xtmpTransYYYYMM.getEffective_date());
				tmp.set("rpp_em_rate", xtmpTransYYYYMM.getRpp_em_rate());
	    		tmp.insert();
    		}
    		
    		ok = xtmpPay.next();
    	}
		System.out.println("-- before return : tmp size = " + tmp.recordSize());
    	
		return tmp;
    }
    
    // range runs from the start of the month (monthly) or quarter up to the given month
    String[] getMonthPay(String yyyymm, String type) throws Exception {
		String yyyy = yyyymm.substring(0,4);
		String mm = yyyymm.substring(4);
		
		String mmFrom = "";
		// For "monthly" both ends are the same month, e.g. "202405" gives {"202405", "202405"};
		// any other type picks a start month by comparing mm with "3", "6" and "9" through M.cmps.
		if (type.equals("monthly")) {
			mmFrom = mm;
		} else {
			if (M.cmps(mm,"3")<=0) {
				mmFrom = "01";
			} else if (M.cmps(mm,"6")<=0) {
				mmFrom = "04";
			} else if (M.cmps(mm,"9")<=0) {
				mmFrom = "07";
			} else {
				mmFrom = "10";
			}
		}
		
		String[] ret = new String[2];
		ret[0] = yyyy + mmFrom;
		ret[1] = yyyy + mm;
		return ret;
    }
    
    /**
     * Requires a process row for the month with search flag '1'. It then checks the trans, alter,
     * terminate and payment flags in that order, each needing '1' as its first character. The
     * first flag that fails throws an exception naming the month, and a missing row or unset
     * search flag also throws.
     */
    void checkProcess(String yyyymm) throws Exception {
    	Ulip_processBean bean = reinsData.getUlip_processByYyyymm(user, yyyymm);
    	if (bean!=null && bean.getSearch().charAt(0)=='1') {
    		if (bean.getTrans().charAt(0)!='1') {
    			throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_trans" + yyyymm + " ก่อน");
    		}
    		if (bean.getAlter().charAt(0)!='1') {
    			throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_alter" + yyyymm + " ก่อน");
    		}
    		if (bean.getTerminate().charAt(0)!='1') {
    			throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_terminate" + yyyymm + " ก่อน");
    		}
    		if (bean.getPayment().charAt(0)!='1') {
    			throw new Exception("ควร Submit ข้อมูล " + yyyymm + " ลงแฟ้ม ulip_ayment ก่อน");
    		}
    	} else {
    		throw new Exception("Process รันข้อมูล Unit Link สำหรับส่งประกันภัยต่อ ทุกๆสิ้นเดือนของเดือนนี้ยังไม่มีการทำงาน");
    	}
    }
}
