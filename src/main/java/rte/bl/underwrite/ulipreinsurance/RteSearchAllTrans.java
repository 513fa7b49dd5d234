/*
 * Gathers, for a period, three lists of reinsurance, alteration and other card-event records from
 * the monthly ULIP transaction tables, gated by checkProcess. checkProcess reads the process bean
 * for the period and throws unless its search, trans, alter and terminate flags each start with
 * '1'. getMonthTrans then gives the months to scan; in each, status 'N' rows are skipped, 'R' rows
 * become reinsurance records with a computed premium rate, and other rows pull that month's
 * alteration rows for the policy, which UlipReins.isAlteration routes to the alteration or event
 * list. The three caller-supplied lists are returned together in an array, in parameter order.
 */
package rte.bl.underwrite.ulipreinsurance;

import java.util.Vector;

import layout.bean.reinsurance.Ulip_nameBean;
import layout.bean.reinsurance.Ulip_processBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UlipReins;

public class RteSearchAllTrans extends MrteUsr{

	ReinsuranceData reinsData;
	PolicyData plcData;
	
	public boolean paramOK(Object p) {
		// Passes count 5 to CheckParam; indexes 0 and 1 hold period and type, and 2 to 4 the
		// reinsurance, alteration and event output lists.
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
		
		// Must run after reinsData is created, since checkProcess reads through it; a throw here
		// leaves all three output lists untouched.
		checkProcess(period);
		Vector<String> detail = getMonthTrans(period,type);
		for(String s : detail){
			// Each entry of detail names the month whose transaction table is read; its characters
			// after the year fill the "month" column of every record written in this pass.
			XTempList xtmpTrans  = reinsData.selectUlip_transYYYYMMAll(s);
			xtmpTrans.addKey(new String[]{"policy_no"});
			xtmpTrans.start(0);
			
System.out.println("-- trans month : "+s+"---->> xtmpTrans size = "+xtmpTrans.recordSize());
			
			boolean b = xtmpTrans.first();
			while(b){
				
				// Only the first character of reinsure_status picks the branch: 'N' skips, 'R'
				// reports, anything else reads alterations.
				if(xtmpTrans.get("reinsure_status").charAt(0) == 'N'){
					// หา record ต่อไป
				}
				else{
					
System.out.println("-- policyNo = " +xtmpTrans.get("policy_no")+" : status = "+xtmpTrans.get("reinsure_status"));
					
					// Fetched once before the branch, so every record written for this policy in
					// this month carries the same name, or an empty one when no name bean exists.
					String name = getName(xtmpTrans.get("id_no"));
					if(xtmpTrans.get("reinsure_status").charAt(0) == 'R'){

						// Computed from plan code, attained age and sex rather than read from the
						// row, and written only to the reinsurance record.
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
						// Uses the same month s as the transaction table, so only that month's
						// events for this policy are reported.
						XTempList xtmpAlt = reinsData.selectUlip_alterByPolicy_no(s,xtmpTrans.get("policy_no"));
						xtmpAlt.addKey(new String[]{"yyyymm","policy_no","card_code","event_date"});
						xtmpAlt.start(0);
						
System.out.println("-- alter month : "+s+" : policyNo = " +xtmpTrans.get("policy_no")+" : xtmpAlt size = "+xtmpAlt.recordSize());
						
						boolean c = xtmpAlt.first();
						while(c){
							// Each alteration row lands in exactly one of xtmpAL or xtmpTM;
							// policy-level fields come from the current transaction row, the event
							// fields from the alteration row.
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
	 * Returns the trimmed name from the bean for this id, or an empty string when none is found,
	 * so result can trim it without a null check.
	 */
	String getName(String id_no) throws Exception{
		Ulip_nameBean nameBean = reinsData.getUlip_nameById_no(user,id_no);
		return nameBean!=null?nameBean.getName().trim():"";
	}

	/**
	 * Monthly uses the period alone; otherwise the month is tested against "3", "6" and "9" with
	 * M.cmps to set the start to the year plus 01, 04, 07 or 10, with the full period as end.
	 * Months are added from the start while M.cmps against the end is not positive, advancing with
	 * DateInfo.nextMonth and keeping its first six characters.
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
	
	/**
	 * Throws with the first unmet condition, checked in a fixed order: a missing bean or search
	 * flag, then the trans, alter and terminate flags, each needing '1' as its first character.
	 */
	void checkProcess(String yyyymm) throws Exception{
		Ulip_processBean processBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
		// A null bean is caught by the first test before any flag is read, so the later branches
		// can call getters safely.
		if(processBean==null || processBean.getSearch().charAt(0)!='1')
			throw new Exception("Process \u0e23\u0e31\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Unit Link \u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e2a\u0e48\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e20\u0e31\u0e22\u0e15\u0e48\u0e2d \u0e17\u0e38\u0e01\u0e46\u0e2a\u0e34\u0e49\u0e19\u0e40\u0e14\u0e37\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e37\u0e2d\u0e19\u0e19\u0e35\u0e49\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e01\u0e32\u0e23\u0e17\u0e33\u0e07\u0e32\u0e19");
		else if(processBean.getTrans().charAt(0)!='1')
			throw new Exception("\u0e04\u0e27\u0e23 Update \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21 ulip_trans"+yyyymm+" \u0e01\u0e48\u0e2d\u0e19");
		else if(processBean.getAlter().charAt(0)!='1')
			throw new Exception("\u0e04\u0e27\u0e23 Update \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21 ulip_alter"+yyyymm+" \u0e01\u0e48\u0e2d\u0e19");
		else if(processBean.getTerminate().charAt(0)!='1')
			throw new Exception("\u0e04\u0e27\u0e23 Update \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21 ulip_terminate"+yyyymm+" \u0e01\u0e48\u0e2d\u0e19");
	}
}
