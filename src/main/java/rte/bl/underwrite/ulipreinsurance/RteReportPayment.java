/*
 * Builds a payment report for a period: after a process check, it reads ULIP payment rows whose
 * payment month lies in a start–end range, looks up each row's policy in a monthly transaction
 * table, and copies fields from both into the caller's list. getMonthPay turns period and type
 * into that range, and result returns the same list it was given, with one record added per
 * payment row whose transaction lookup succeeds.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_transYYYYMMBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.underwrite.UlipReins;

public class RteReportPayment extends MrteUsr{

	ReinsuranceData reinsData;
	
	/**
	 * Passes the expected count 3 to CheckParam; result reads period, type and the output list
	 * from indexes 0, 1 and 2.
	 */
	public boolean paramOK(Object p) {
		return CheckParam.checkObjectArray(p,3);
	}
	
	@Override
	public Object result(Object p) throws Exception {
		Object[] param = (Object[])p;
		String period = (String)param[0];
		String type = (String)param[1];		// "monthly", otherwise quarterly
		XTempList xtmpRE = (XTempList)param[2];
		
		
System.out.println("========>> RteSearchPayment : START "+period);
System.out.println("-- type : "+type);

		reinsData = new ReinsuranceData();
		
System.out.println("-- call Datarequest");

		// ----- call check process
        RteCheckProcess ckPro = new RteCheckProcess();
        // Runs before any payment row is read, so an exception from it ends the call before xtmpRE
        // gets a record.
        ckPro.check(user, "reportpayment", period);
        
        String[] monthPay = getMonthPay(period,type);
		XTempList xtmpPay = reinsData.selectUlip_paymentBetweenPayment_yyyymm(monthPay[0],monthPay[1]);
		xtmpPay.addKey(new String[]{"payment_yyyymm","company_code","account_code","card_code","payment_status","start_date"});
		xtmpPay.start(0);

System.out.println("-- xtmpPay size = "+xtmpPay.recordSize());
		
		boolean b = xtmpPay.first();
		while(b){
			
System.out.println("-- policyNo = " +xtmpPay.get("policy_no"));
			
			// Rows with status "C" are looked up in the transaction table of their trans_yyyymm
			// month; every other status uses the payment month itself.
			String yyymmTrans = xtmpPay.get("payment_status").equals("C")?
					xtmpPay.get("trans_yyyymm"):xtmpPay.get("payment_yyyymm");
			
			Ulip_transYYYYMMBean transBean = reinsData.getUlip_transYYYYMMByPolicy_no(user,yyymmTrans,xtmpPay.get("policy_no"));
			
			// A payment row with no transaction bean for that month is skipped, so xtmpRE can end
			// up with fewer records than xtmpPay.
			if(transBean != null){
			
				xtmpRE.initRecord();
				xtmpRE.set("quarter",  UlipReins.getQuarter(xtmpPay.get("payment_yyyymm")));
				// Keeps the characters after the four-digit year, e.g. "202305" gives "05".
				xtmpRE.set("month",  xtmpPay.get("payment_yyyymm").substring(4));
				xtmpRE.set("company_code",  xtmpPay.get("company_code"));
				xtmpRE.set("plan_code",  transBean.getPlan_code());
				xtmpRE.set("account_code",  xtmpPay.get("account_code"));
				xtmpRE.set("policy_no",  xtmpPay.get("policy_no"));
				xtmpRE.set("start_date",  xtmpPay.get("start_date"));
				xtmpRE.set("end_date",  xtmpPay.get("end_date"));
				xtmpRE.set("reinsure_premium",  xtmpPay.get("reinsure_premium"));
				xtmpRE.set("reinsure_extra_premium",  xtmpPay.get("reinsure_extra_premium"));
				xtmpRE.set("reinsure_commission",  xtmpPay.get("reinsure_commission"));
				xtmpRE.set("reinsure_claim_amt",  xtmpPay.get("reinsure_claim_amt"));
				xtmpRE.set("reinsure_amt",  xtmpPay.get("reinsure_amt"));
				xtmpRE.set("payment_status",  xtmpPay.get("payment_status"));
				xtmpRE.set("insured_age",  transBean.getInsured_age());
				xtmpRE.set("sex", transBean.getSex());
				xtmpRE.set("effective_date", transBean.getEffective_date());
				xtmpRE.set("rpp_em_rate", transBean.getRpp_em_rate());
				xtmpRE.insert();
			}
			b = xtmpPay.next();
		}

System.out.println("-- before return : tmp size = "+xtmpRE.recordSize());
		return xtmpRE;
	}
	
	/**
	 * Returns {start, end} as yyyymm strings; monthly makes both the year plus the period's month,
	 * e.g. "202305" gives {"202305","202305"}. Otherwise the month is tested against "3", "6" and
	 * "9" with M.cmps to choose a start of 01, 04, 07 or 10, and the end stays the period's month.
	 */
	String[] getMonthPay(String period,String type) throws Exception{
		String year = period.substring(0,4);
		String month = period.substring(4);
		String monthEnd = month;
		String monthStart = "";
		if(type.equals("monthly")) monthStart = month;
		else{
			if(M.cmps(month,"3")<=0) monthStart = "01";
			else if(M.cmps(month,"6")<=0) monthStart = "04";
			else if(M.cmps(month,"9")<=0) monthStart = "07";
			else monthStart = "10";
		}
		return new String[]{year+monthStart,year+monthEnd};
	}
}
