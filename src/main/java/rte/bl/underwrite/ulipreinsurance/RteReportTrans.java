/*
 * Builds three report lists for a period from the monthly ULIP transaction tables: reinsured
 * policies, alterations and other card events. After RteCheckProcess has run for the period,
 * getMonthTrans gives the months to scan, and each month's transaction rows are walked in turn.
 * Status 'N' rows are skipped, 'R' rows become one record in the first list, and any other status
 * pulls that policy's alteration rows for the month, which UlipReins.isAlteration routes into the
 * second or third list. getName supplies the insured name for every record, and result returns the
 * three caller-supplied lists in the order they were passed.
 */
package rte.bl.underwrite.ulipreinsurance;

import java.util.Vector;

import layout.bean.reinsurance.Ulip_nameBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UlipReins;

public class RteReportTrans extends MrteUsr{

	ReinsuranceData reinsData;
	PolicyData plcData;
	
	/**
	 * Passes count 5 to CheckParam; indexes 0 and 1 hold period and type, and 2 to 4 the
	 * reinsurance, alteration and event output lists.
	 */
	public boolean paramOK(Object p) {
		return CheckParam.checkObjectArray(p,5);
	}
	
	@Override
	public Object result(Object p) throws Exception {
		Object[] param = (Object[])p;
		String period = (String)param[0];
		String type = (String)param[1];

System.out.println("========>> RteSearchAllTrans : START "+period);
System.out.println("-- type : "+type);

		reinsData = new ReinsuranceData();
		plcData = new PolicyData();
		
System.out.println("-- call Datarequest");
		XTempList xtmpRE = (XTempList)param[2];
		XTempList xtmpAL = (XTempList)param[3];
		XTempList xtmpTM = (XTempList)param[4];
		
		
		// ----- call check process
        RteCheckProcess ckPro = new RteCheckProcess();
        // Runs before any month is read, so an exception from it stops the report with all three
        // lists untouched.
        ckPro.check(user, "reporttrans", period);
        
		Vector<String> detail = getMonthTrans(period,type);
		for(String s : detail){
			// Each entry is a yyyymm string that picks which month's transaction table is read;
			// the same string, cut after its first four characters, fills the "month" column of
			// every record written in this pass.
			XTempList xtmpTrans  = reinsData.selectUlip_transYYYYMMAll(s);
			xtmpTrans.addKey(new String[]{"policy_no"});
			xtmpTrans.start(0);
			
System.out.println("-- trans month : "+s+"---->> xtmpTrans size = "+xtmpTrans.recordSize());
			
			boolean b = xtmpTrans.first();
			while(b){
				
				// Only the first character of reinsure_status decides the branch.
				if(xtmpTrans.get("reinsure_status").charAt(0) == 'N'){
					// หา record ต่อไป
				}
				else{
					
System.out.println("-- policyNo = " +xtmpTrans.get("policy_no")+" : status = "+xtmpTrans.get("reinsure_status"));
					
					// Looked up once per non-skipped row, before the branch, so the reinsurance
					// record and every alteration or event record for this policy share one name;
					// an unknown id gives an empty name.
					String name = getName(xtmpTrans.get("id_no"));
					if(xtmpTrans.get("reinsure_status").charAt(0) == 'R'){

						// Derived from plan code, attained age and sex and stored only in the
						// reinsurance record.
						String premium_rate = UlipReins.getPremiumRate(xtmpTrans.get("plan_code"),xtmpTrans.get("attain_age"),xtmpTrans.get("sex"));
						
						// report_reinsure
						xtmpRE.initRecord();
						xtmpRE.set("month",  s.substring(4));
						xtmpRE.set("id_no",  xtmpTrans.get("id_no"));
						xtmpRE.set("policy_no",  xtmpTrans.get("policy_no"));
						xtmpRE.set("name",  name.trim());
						xtmpRE.set("sex",  xtmpTrans.get("sex"));
						xtmpRE.set("insured_age",  xtmpTrans.get("insured_age"));
						xtmpRE.set("plan_code",  xtmpTrans.get("plan_code"));
						xtmpRE.set("issue_date",  xtmpTrans.get("issue_date"));
						xtmpRE.set("effective_date",  xtmpTrans.get("effective_date"));
						xtmpRE.set("rpp_sum",  xtmpTrans.get("rpp_sum"));
						xtmpRE.set("rsp_sum",  xtmpTrans.get("rsp_sum"));
						xtmpRE.set("mode",  xtmpTrans.get("mode"));
						xtmpRE.set("rpp_premium",  xtmpTrans.get("rpp_premium"));
						xtmpRE.set("rsp_premium",  xtmpTrans.get("rsp_premium"));
						xtmpRE.set("account_code",  xtmpTrans.get("account_code"));
						xtmpRE.set("start_date",  xtmpTrans.get("start_date"));
						xtmpRE.set("end_date",  xtmpTrans.get("end_date"));
						xtmpRE.set("attain_age",  xtmpTrans.get("attain_age"));
						xtmpRE.set("account_value_amt",  xtmpTrans.get("account_value_amt"));
						xtmpRE.set("death_benefit_amt",  xtmpTrans.get("death_benefit_amt"));
						xtmpRE.set("nar_amt",  xtmpTrans.get("nar_amt"));
						xtmpRE.set("reinsure_amt",  xtmpTrans.get("reinsure_amt"));
						xtmpRE.set("reinsure_premium",  xtmpTrans.get("reinsure_premium"));
						xtmpRE.set("reinsure_extra_premium",  xtmpTrans.get("reinsure_extra_premium"));
						xtmpRE.set("prev_retention_amt",  xtmpTrans.get("prev_retention_amt"));
						xtmpRE.set("retention_amt",  xtmpTrans.get("retention_amt"));
						xtmpRE.set("premium_rate",  premium_rate);				// -----> put premium rate
						xtmpRE.set("reinsure_commission",  xtmpTrans.get("reinsure_commission"));
						xtmpRE.set("rpp_em_rate",  xtmpTrans.get("rpp_em_rate"));
						xtmpRE.set("withdraw_amt",  xtmpTrans.get("withdraw_amt"));
						xtmpRE.insert();
					}
					else{
						// Alteration rows are selected for the same month s as the transaction
						// table, so events of other months are not reported in this pass.
						XTempList xtmpAlt = reinsData.selectUlip_alterByPolicy_no(s,xtmpTrans.get("policy_no"));
						xtmpAlt.addKey(new String[]{"yyyymm","policy_no","card_code","event_date"});
						xtmpAlt.start(0);
						
System.out.println("-- alter month : "+s+" : policyNo = " +xtmpTrans.get("policy_no")+" : xtmpAlt size = "+xtmpAlt.recordSize());
						
						boolean c = xtmpAlt.first();
						while(c){
							// Each alteration row goes to exactly one of xtmpAL or xtmpTM by its
							// card code; plan, company, account and dates come from the current
							// transaction row, not the alteration row.
							if(UlipReins.isAlteration(xtmpAlt.get("card_code"))){
								xtmpAL.initRecord();
								xtmpAL.set("month",  s.substring(4));
								xtmpAL.set("policy_no",  xtmpAlt.get("policy_no"));
								xtmpAL.set("card_code",  xtmpAlt.get("card_code"));
								xtmpAL.set("event_date",  xtmpAlt.get("event_date"));
								xtmpAL.set("plan_code",  xtmpTrans.get("plan_code"));
								xtmpAL.set("company_code",  xtmpTrans.get("company_code"));
								xtmpAL.set("account_code",  xtmpTrans.get("account_code"));
								xtmpAL.set("issue_date",  xtmpTrans.get("issue_date"));
								xtmpAL.set("effective_date",  xtmpTrans.get("effective_date"));
								xtmpAL.set("name",  name.trim());
								xtmpAL.insert();
							}
							else{
								xtmpTM.initRecord();
								xtmpTM.set("month",  s.substring(4));
								xtmpTM.set("policy_no",  xtmpAlt.get("policy_no"));
								xtmpTM.set("card_code",  xtmpAlt.get("card_code"));
								xtmpTM.set("event_date",  xtmpAlt.get("event_date"));
								xtmpTM.set("plan_code",  xtmpTrans.get("plan_code"));
								xtmpTM.set("company_code",  xtmpTrans.get("company_code"));
								xtmpTM.set("account_code",  xtmpTrans.get("account_code"));
								xtmpTM.set("issue_date",  xtmpTrans.get("issue_date"));
								xtmpTM.set("effective_date",  xtmpTrans.get("effective_date"));
								xtmpTM.set("name",  name.trim());
								xtmpTM.insert();
							}
							c = xtmpAlt.next();
						}
					}
				}
				b = xtmpTrans.next();
			}
		}

System.out.println("-- before return : tmpRE size = "+xtmpRE.recordSize());
System.out.println("-- before return : tmpAL size = "+xtmpAL.recordSize());
System.out.println("-- before return : tmpTM size = "+xtmpTM.recordSize());
		return new Object[]{xtmpRE,xtmpAL,xtmpTM};
	}
	
	/**
	 * Returns the trimmed name from the bean for this id, or an empty string when no bean is
	 * found, so the callers' trim never sees null.
	 */
	String getName(String id_no) throws Exception{
		Ulip_nameBean nameBean = reinsData.getUlip_nameById_no(user,id_no);
		return nameBean!=null?nameBean.getName().trim():"";
	}

	/**
	 * Monthly uses the period alone as start and end; otherwise the month part is tested against
	 * "3", "6" and "9" with M.cmps to set the start to the year plus 01, 04, 07 or 10, while the
	 * end stays the full period. The loop adds months from the start while M.cmps against the end
	 * is not positive, stepping with DateInfo.nextMonth and keeping its first six characters.
	 */
	Vector<String> getMonthTrans(String period, String type) throws Exception{
		String year = period.substring(0,4);
		String month = period.substring(4);
		String monthEnd = period;
		String monthStart = "";
		if(type.equals("monthly")) monthStart = period;
		else{
			if(M.cmps(month,"3")<=0) monthStart = year+"01";
			else if(M.cmps(month,"6")<=0) monthStart = year+"04";
			else if(M.cmps(month,"9")<=0) monthStart = year+"07";
			else monthStart = year+"10";
		}
		
		Vector<String> res = new Vector<String>();
		String sTemp = monthStart;
		while(M.cmps(sTemp,monthEnd)<=0){
			res.add(sTemp);
			sTemp = DateInfo.nextMonth(sTemp,1).substring(0,6);
		}
		return res;
	}
}
