/*
 * Loads one ULIP reinsurance master record, picked by policy number or by position, and builds
 * three temporary lists and a remarks string for display. result chooses the master bean from the
 * action, then fills a master row, history rows and payment rows. History rows come from
 * alteration records joined to a monthly transaction snapshot. Payment rows come from payment
 * records joined to a snapshot. The reinsData field is created inside result and read by getName,
 * so getName only works after result has set it. When no master bean is found, the three lists are
 * returned empty and remarks is an empty string.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_mastBean;
import layout.bean.reinsurance.Ulip_nameBean;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchMaster extends MrteUsr {
	
    /**
     * Delegates to CheckParam with a count of 2, matching the action (index 0) and the policy
     * number (index 1) that result reads.
     */
    public boolean paramOK(Object param) {
    	return CheckParam.checkStringArray(param, 2);
    }
    
    /**
     * A new ReinsuranceData is created on each result call; getName reads this field rather than
     * taking a parameter.
     */
    ReinsuranceData reinsData;
    PolicyData plcData;
    
	public Object result(Object param) throws Exception {
    	
		String[] params = (String[])param;
    	String action = params[0];
    	String policyNo = params[1];
    	
    	System.out.println("========>> RteSearchMaster : START " + action + " " + policyNo);
    	
    	System.out.println("-- call ReinsuranceData");
    	reinsData = new ReinsuranceData();
    	
    	System.out.println("-- call PolicyData");
    	plcData = new PolicyData();
    	
    	System.out.println("-- set XTempList");
    	// The three lists are built with fixed column layouts before any lookup, so callers always
    	// get well-formed lists, even empty ones.
    	XTempList tempMst = getTempMst();
    	XTempList tempHis = getTempHis();
    	XTempList tempPay = getTempPay();
    	
    	String remarks = "";
    	
    	Ulip_mastBean bean = null;
    	// "equal", "prev" and "next" use policyNo; "first" and "last" ignore it; any other action
    	// leaves bean null and skips all filling below.
    	if (action.equals("equal")) {
        	bean = reinsData.getUlip_mastByPolicy_no(user, policyNo);
    	} else if (action.equals("prev")) {
    		bean = reinsData.previousUlip_mastByPolicy_no(user, policyNo);
    	} else if (action.equals("next")) {
    		bean = reinsData.nextUlip_mastByPolicy_no(user, policyNo);
    	} else if (action.equals("first")) {
    		bean = reinsData.firstUlip_mast(user);
    	} else if (action.equals("last")) {
    		bean = reinsData.lastUlip_mast(user);
    	}
    	System.out.println("-- mastBean = " + (bean==null?"null":bean.getPolicy_no()));
    	
    	if (bean != null) {
    		
    		XTempList list;
    		
    		// Remark rows are joined with a newline between them and none at the end, e.g. rows
    		// "A" and "B" give "A\nB"; with no rows, remarks stays "".
    		list = reinsData.selectUlip_remarkByPolicy_no(bean.getPolicy_no());
    		// Each list read here has its sort key registered and start(0) called before
    		// first()/next() walk it; the same order is used for every list in this method.
    		list.addKey(new String[] {"policy_no","seq"});
    		list.start(0);
    		boolean ok = list.first();
    		while (ok) {
    			if (remarks.length() != 0) remarks += "\n";
    			remarks += list.get("remark");
    			ok = list.next();
    		}

    		tempMst.initRecord();
    		tempMst.set("policy_no", bean.getPolicy_no());
    		tempMst.set("account_code", bean.getAccount_code());
    		tempMst.set("company_code", bean.getCompany_code());
    		// The insured's name is looked up by id_no through getName, so it is blank when no
    		// name record exists.
    		tempMst.set("name", getName(bean.getId_no()));
    		tempMst.set("effective_date", bean.getEffective_date());
    		tempMst.set("plan_code", bean.getPlan_code());
    		tempMst.set("rpp_sum", bean.getRpp_sum());
    		tempMst.set("rsp_sum", bean.getRsp_sum());
    		tempMst.set("birth_date", bean.getBirth_date());
    		tempMst.set("insured_age", bean.getInsured_age());
    		tempMst.set("sex", bean.getSex());
    		tempMst.set("occ_type", bean.getOcc_type());
    		tempMst.set("policy_status", bean.getPolicy_status());
    		tempMst.insert();
    		
    		list = reinsData.selectUlip_alterByPolicy_no(bean.getPolicy_no());
    		list.addKey(new String[] {"policy_no","yyyymm","event_date"});
    		list.start(0);
    		ok = list.first();
    		while (ok) {
    			// The snapshot is first looked up for the month before the alteration month, then
    			// for the alteration month itself (e.g. alteration 202403 tries 202402, then
    			// 202403).
    			String yyyymmAD = DateInfo.nextMonth(list.get("yyyymm"), -1).substring(0,6);
    			Ulip_transYYYYMMBean xtmpTransYYYYMM = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymmAD, list.get("policy_no"));;
    			if (xtmpTransYYYYMM==null)
    				xtmpTransYYYYMM = reinsData.getUlip_transYYYYMMByPolicy_no(user, list.get("yyyymm"), list.get("policy_no"));
    			// An empty bean is used as a last fallback, so every alteration still yields a
    			// history row, with blank snapshot fields.
    			if (xtmpTransYYYYMM==null)
    				xtmpTransYYYYMM = Ulip_transYYYYMMBean.newInstance();

    			System.out.println("---- " + list.get("policy_no") + " " + list.get("yyyymm") + " " + list.get("card_code"));
    			
    			tempHis.initRecord();
    			tempHis.set("yyyymm", list.get("yyyymm"));
    			tempHis.set("event_date", list.get("event_date"));
    			tempHis.set("card_code", list.get("card_code"));
    			tempHis.set("effective_date", xtmpTransYYYYMM.getEffective_date());
    			tempHis.set("name", getName(xtmpTransYYYYMM.getId_no()));
    			tempHis.set("birth_date", xtmpTransYYYYMM.getBirth_date());
    			tempHis.set("insured_age", xtmpTransYYYYMM.getInsured_age());
    			tempHis.set("occ_type", xtmpTransYYYYMM.getOcc_type());
    			tempHis.set("plan_code", xtmpTransYYYYMM.getPlan_code());
    			tempHis.set("policy_status", xtmpTransYYYYMM.getPolicy_status());
    			tempHis.set("nar_amt", xtmpTransYYYYMM.getNar_amt());
    			tempHis.set("rpp_em_rate", xtmpTransYYYYMM.getRpp_em_rate());

        		// The claim amount defaults to "0.00" and is replaced only for card code "DE" when
        		// a payment with status "P" exists for the same policy, month and card.
        		tempHis.set("reinsure_claim_amt", "0.00");
        		tempHis.set("cause_code", list.get("cause_code").trim());
        		
    			if (list.get("card_code").equals("DE")) {
        			XTempList xtmpPayment = reinsData.selectUlip_paymentByPayment_status(list.get("policy_no"),list.get("yyyymm"),list.get("card_code"),"P");
        			xtmpPayment.addKey(new String[] {"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
        			xtmpPayment.start(0);
        			System.out.println("--- xtmpPayment size = " + xtmpPayment.recordSize());
        			boolean okP = xtmpPayment.first();
        			// The loop breaks after its first pass, so only the first matching payment's
        			// claim amount is used.
        			while (okP) {
        				tempHis.set("reinsure_claim_amt", xtmpPayment.get("reinsure_claim_amt"));
        				break;
        			}
    			}

        		tempHis.insert();
        		
        		ok = list.next();
    		}
    		
    		list = reinsData.selectUlip_paymentByPolicy_no(bean.getPolicy_no());
			list.addKey(new String[] {"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
			list.start(0);
			ok = list.first();
			while (ok) {
    			// For payment status "C" the snapshot is taken from trans_yyyymm, otherwise from
    			// payment_yyyymm.
    			String yyyymmAD = (list.get("payment_status").equals("C"))?list.get("trans_yyyymm"):list.get("payment_yyyymm");
    			Ulip_transYYYYMMBean xtmpTransYYYYMM = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymmAD, list.get("policy_no"));
    			// Unlike history rows, payment rows with no matching snapshot are dropped rather
    			// than filled with blanks.
    			if (xtmpTransYYYYMM != null) {
        			tempPay.initRecord();
        			tempPay.set("yyyymm", list.get("payment_yyyymm"));
        			tempPay.set("card_code", list.get("card_code"));
        			tempPay.set("payment_status", list.get("payment_status"));
        			tempPay.set("start_date", list.get("start_date"));
        			tempPay.set("end_date", list.get("end_date"));
        			tempPay.set("account_value_amt", list.get("account_value_amt"));
        			tempPay.set("nar_amt", list.get("nar_amt"));
        			tempPay.set("prev_retention_amt", xtmpTransYYYYMM.getPrev_retention_amt());
        			tempPay.set("retention_amt", list.get("retention_amt"));
        			tempPay.set("reinsure_amt", list.get("reinsure_amt"));
        			tempPay.set("withdraw_amt", xtmpTransYYYYMM.getWithdraw_amt());
        			tempPay.set("rpp_em_rate", xtmpTransYYYYMM.getRpp_em_rate());
        			tempPay.set("reinsure_premium", list.get("reinsure_premium"));
        			tempPay.set("reinsure_extra_premium", list.get("reinsure_extra_premium"));
        			tempPay.set("reinsure_commission", list.get("reinsure_commission"));
        			tempPay.insert();
        		}
        		
        		ok = list.next();
			}
    		
    	}
    	
		// Callers read the result by position: master list, history list, payment list, then the
		// remarks string.
		return new Object[] {tempMst, tempHis, tempPay, remarks};
    }
	
	/**
	 * Returns the trimmed name for the id, or "" when no name bean is found; it depends on
	 * reinsData already being set by result.
	 */
	String getName(String idNo) throws Exception {
		String ret = "";
		Ulip_nameBean bean = reinsData.getUlip_nameById_no(user, idNo);
		if (bean!=null) {
			ret = bean.getName().trim();
		}
		return ret;
	}
	
	/**
	 * Each cdef row pairs a column name with its width; the loop splits them into the parallel
	 * arrays XTempList takes. The master list is keyed by policy_no only.
	 */
	XTempList getTempMst() throws Exception {
		Object[][] cdef = {
				{ "policy_no"		,  8 },
				{ "account_code"	,  3 },
				{ "company_code"	,  3 },
				{ "name"			,150 },
				{ "effective_date"	,  8 },
				{ "plan_code"		,  4 },
				{ "rpp_sum"			, 16 },
				{ "rsp_sum"			, 16 },
				{ "birth_date"		,  8 },
				{ "insured_age"		,  2 },
				{ "sex"				,  1 },
				{ "occ_type"		,  1 },
				{ "policy_status"	,  1 },
		};
		String[] heads = new String[cdef.length];
		int[] lenths = new int[cdef.length];
		for (int i=0; i<cdef.length; i++) {
			heads[i] = (String)cdef[i][0];
			// The cast works because the int literals in cdef are autoboxed to Integer.
			lenths[i] = (Integer)cdef[i][1];
		}
		XTempList xtmp = new XTempList(heads, lenths);
		xtmp.addKey(new String[] {"policy_no"});
		return xtmp;
	}
	/**
	 * History rows are keyed by month, event date and card code, matching the fields set from each
	 * alteration record.
	 */
	XTempList getTempHis() throws Exception {
		Object[][] cdef = {
				{ "yyyymm"					,  6 },
				{ "event_date"				,  8 },
				{ "card_code"				,  2 },
				{ "effective_date"			,  8 },
				{ "name"					,150 },
				{ "birth_date"				,  8 },
				{ "insured_age"				,  2 },
				{ "occ_type"				,  1 },
				{ "plan_code"				,  4 },
				{ "policy_status"			,  1 },
				{ "nar_amt"					, 16 },
				{ "rpp_em_rate"				,  5 },
				{ "reinsure_claim_amt"		, 16 },
				{ "cause_code"				, 6 },
		};
		String[] heads = new String[cdef.length];
		int[] lenths = new int[cdef.length];
		for (int i=0; i<cdef.length; i++) {
			heads[i] = (String)cdef[i][0];
			lenths[i] = (Integer)cdef[i][1];
		}
		XTempList xtmp = new XTempList(heads, lenths);
		xtmp.addKey(new String[] {"yyyymm","event_date","card_code"});
		return xtmp;
	}
	/**
	 * Payment rows are keyed by month, card code, status and start date, the payment key used in
	 * result without policy_no, since every row belongs to one policy.
	 */
	XTempList getTempPay() throws Exception {
		Object[][] cdef = {
				{ "yyyymm"					,  6 },
				{ "card_code"				,  2 },
				{ "payment_status"			,  1 },
				{ "start_date"				,  8 },
				{ "end_date"				,  8 },
				{ "account_value_amt"		, 16 },
				{ "nar_amt"					, 16 },
				{ "prev_retention_amt"		, 16 },
				{ "retention_amt"			, 16 },
				{ "reinsure_amt"			, 16 },
				{ "withdraw_amt"			, 16 },
				{ "rpp_em_rate"				,  5 },
				{ "reinsure_premium"		, 16 },
				{ "reinsure_extra_premium"	, 16 },
				{ "reinsure_commission"		, 16 },
		};
		String[] heads = new String[cdef.length];
		int[] lenths = new int[cdef.length];
		for (int i=0; i<cdef.length; i++) {
			heads[i] = (String)cdef[i][0];
			lenths[i] = (Integer)cdef[i][1];
		}
		XTempList xtmp = new XTempList(heads, lenths);
		xtmp.addKey(new String[] {"yyyymm","card_code","payment_status","start_date"});
		return xtmp;
	}
}
