/*
 * Serves a group reinsurance lookup screen through a single entry point: result reads an Integer
 * mode and one argument from a two-element array, then runs a coverage search, a remark search, a
 * payment-history search, a claim-history search or a remark rewrite. Each of the three search
 * builders declares its own column list and builds an XTempList keyed on some of those columns. It
 * then reads raw rows from ReinsuranceData and folds all rows that share a key into one output
 * record, placing amounts in the life, acc, tpdi or ci column group according to benefit_type 01
 * to 04. Names and demographics come from a master or all-person bean, insured dates and lapse
 * flags come from GroupLifeData, and getGlifePerson supplies the first effective date and status.
 * The two data objects are fields that result rebuilds on each call, so the helpers depend on
 * result having run first.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.ArrayList;

import layout.bean.reinsurance.Glife_allpersonBean;
import layout.bean.reinsurance.Glife_mastBean;
import layout.bean.reinsurance.Glife_remarkBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * Extends MrteUsr; the user value passed to the bean lookups, inserts and deletes below is
 * inherited from it.
 */
public class RteGroupEBMaster extends MrteUsr
{
	/**
	 * Source of the policy, master, payment, history and remark rows. It is replaced at the start
	 * of every result call and read by every helper.
	 */
	ReinsuranceData reinsData;
	/**
	 * Source of insured periods, policy lapse flags and person status rows. Like reinsData it is
	 * assigned only in result, so a helper called before result would see null here.
	 */
	GroupLifeData glifeData;
	public boolean paramOK(Object param)
	{
		// result reads exactly p[0] and p[1], which is why 2 is passed here; anything else
		// checkObjectArray tests is decided inside CheckParam.
		return CheckParam.checkObjectArray(param, 2);
	}
	public Object result(Object param)throws Exception
	{
		// p[1] has a different type for each mode: String[] for modes 0 to 3, 5 and 6, a String
		// for mode 4, and an ArrayList of remark beans for mode 7. A mismatch fails with a
		// ClassCastException at the cast in the matching case.
		Object[] p = (Object[]) param;
		// p[0] must be an Integer; any other type fails the cast before any query runs.
		int type = ((Integer)p[0]).intValue();
		Object obj =null;
		// New data objects on each call, so no query state carries over between calls on the same
		// instance.
		reinsData = new ReinsuranceData();
		glifeData = new GroupLifeData();
		// A mode outside 0 to 7 matches no case, so obj stays null and the caller gets null back.
		switch ( type )
		{
			//==============ค้นหาข้อมูลความคุ้มครอง
			case 0:	// ค้นหาความคุ้มครองจาก รหัสลูกค้า (insured)
			case 1:	// ค้นหาความคุ้มครองจาก รหัสกรมธรรม์ (policy)
			case 2: // ค้นหาความคุ้มครองจาก เลขประจำตัว (id_no)
			case 3:	// ค้นหาความคุ้มครองจาก ชื่อ-นามสกุล
				// All four coverage lookups share one builder. The mode passed through picks the
				// query inside searchDetail and decides how many entries of the String[] are read.
				obj = searchDetail(type, (String[])p[1]);
				break;
			//==============ค้นหาหมายเหตุ
			case 4:
				// Returns the remark rows for one reinsure_no exactly as ReinsuranceData gives
				// them, with no column reshaping.
				obj = searchRemark((String) p[1]);
				break;
			//==============ค้นหาประวัติการชำระ
			case 5:
				// The String[] carries the same three-entry person lookup as coverage mode 0, and
				// the result holds one record per payment entry.
				obj = searchPayment((String[])p[1]);
				break;			
			//==============ค้นหาข้อมูล Claim			
			case 6:
				// Same three-entry argument as mode 5, but the rows come from claim history and
				// carry claim amounts instead of premiums.
				obj = searchHistory((String[])p[1]);
				break;				
			//==============update หมายเหตุ
			case 7:
				// Boxed into a Boolean that is true whenever updateRemark returns; failures reach
				// the caller only as exceptions.
				obj = updateRemark((ArrayList)p[1]);
				break;					
		}
		return obj;
	}	
	/**
	 *  ค้นหาในความคุ้มครอง
	 *  @param i int ประเภทการค้นหา (0-3)
	 *  @param param String[] เงื่อนไขการค้นหา
	 *  @return XTempList
	 *  @throws Exception
	 */	
	XTempList searchDetail(int i, String[] param)throws Exception
	{
		// Builds the coverage result: it declares the columns, keys them on policy_no, person_id
		// and person_type, then fills them from policy rows chosen by mode. Modes 0 and 1 make one
		// query and merge once. Modes 2 and 3 first find matching master rows and merge each one's
		// policy rows into the same list, so everyone found by one id or name search ends up in
		// one result.
		XTempList tmp;
		// Each pair holds a column name and the int that is handed to XTempList for that column. A
		// new column needs a pair here and a set call in insertTempDetail; otherwise it keeps the
		// value initRecord gives it.
		Object[][] oData = {{"policy_no", new Integer(5)},
						{"policy_year", new Integer(2)},
						{"insured_eff_date", new Integer(8)},
						{"insured_exp_date", new Integer(8)},
						{"policy_status", new Integer(1)},
						{"insured_fcl_limit", new Integer(12)},
						{"person_id", new Integer(10)},
						{"person_type", new Integer(3)},
						{"reinsure_no", new Integer(7)},
						{"pre_name", new Integer(15)},
						{"first_name", new Integer(20)},
						{"last_name", new Integer(40)},
						{"id_no", new Integer(13)},
						{"occ_class", new Integer(1)},
						{"pa_type", new Integer(1)},
						{"person_status", new Integer(1)},
						{"first_eff_date", new Integer(8)},
						{"reinsurer_code", new Integer(2)},
						{"sex", new Integer(1)},
						{"birth_date", new Integer(8)},
						{"age", new Integer(2)},
						{"reinsure_type", new Integer(1)},
						{"account_code", new Integer(4)},
						{"reinsure_status", new Integer(1)},
						{"benefit_plan", new Integer(3)},
						{"start_date", new Integer(8)},
						{"end_date", new Integer(8)},
						{"life_sum_assure_amt", new Integer(12)},
						{"life_prev_retention_amt", new Integer(12)},
						{"life_retention_amt", new Integer(12)},
						{"life_prev_reinsure_amt", new Integer(12)},
						{"life_reinsure_amt", new Integer(12)},
						{"life_extra_rate", new Integer(3)},
						{"acc_sum_assure_amt", new Integer(12)},
						{"acc_prev_retention_amt", new Integer(12)},
						{"acc_retention_amt", new Integer(12)},
						{"acc_prev_reinsure_amt", new Integer(12)},
						{"acc_reinsure_amt", new Integer(12)},
						{"acc_extra_rate", new Integer(3)},
						{"tpdi_sum_assure_amt", new Integer(12)},
						{"tpdi_prev_retention_amt", new Integer(12)},
						{"tpdi_retention_amt", new Integer(12)},
						{"tpdi_prev_reinsure_amt", new Integer(12)},
						{"tpdi_reinsure_amt", new Integer(12)},
						{"tpdi_extra_rate", new Integer(3)},
						{"ci_sum_assure_amt", new Integer(12)},
						{"ci_prev_retention_amt", new Integer(12)},
						{"ci_retention_amt", new Integer(12)},
						{"ci_prev_reinsure_amt", new Integer(12)},
						{"ci_reinsure_amt", new Integer(12)},
						{"ci_extra_rate", new Integer(3)} 
		};
		String[] oField = new String[oData.length];
		int[] iType = new int[oData.length];
		// Splits the pairs into the parallel name and int arrays the XTempList constructor takes;
		// index k in one array matches index k in the other.
		for (int k=0; k<oData.length; k++)
		{
			oField[k] = (String)oData[k][0];
			iType[k] = ((Integer)oData[k][1]).intValue();
		}	
		tmp = new XTempList(oField, iType);
		// This key order must match the concatenation order used with tmp.equal in
		// insertTempDetail: policy_no, then person_id, then person_type.
		tmp.addKey(new String[]{"policy_no","person_id","person_type"});
			
		if ( i==0 || i==1)
		{
			XTempList tmpPolicy = null;
			switch(i)
			{
				case 0 : //รหัสลูกค้า
					  	// Mode 0 reads param[0] as given and trims param[1] and param[2], so the
					  	// caller must supply at least three entries.
					  	tmpPolicy = reinsData.selectGlife_policyByPerson_type(param[0], param[1].trim(), param[2].trim());
						break;
				case 1 : //รหัสกรมธรรม์
						// Mode 1 reads only param[0], untrimmed.
						tmpPolicy = reinsData.selectGlife_policyByPolicy_no(param[0]);
						break;
			}
			// Returning here skips the per-person loop below, which modes 0 and 1 don't use.
			return insertTempDetail(tmp, tmpPolicy);
		}
		else 
		{
			XTempList tmpGlife_mast = null;
			if (i==2)
			{ //เลขประจำตัว
				// Mode 2 matches on param[0] untrimmed. Mode 3, below, trims both name parts and
				// needs two entries.
				tmpGlife_mast = reinsData.selectGlife_mastById_no(param[0]);
			}
			else
			{
				tmpGlife_mast = reinsData.selectGlife_mastByLast_name(param[0].trim(), param[1].trim());
			}
			
			// An empty master result returns tmp with no records, and a master row with no policy
			// rows adds nothing. Two master rows whose policies share the same three key values
			// merge into one record.
			for(boolean b=tmpGlife_mast.first(); b; b=tmpGlife_mast.next())
			{
				// tmp is passed in and returned again, so every pass of the loop adds to the same
				// list.
				tmp = insertTempDetail(tmp, reinsData.selectGlife_policyByReinsure_no(tmpGlife_mast.get("reinsure_no")));
			}
		}
		return tmp;
	}
	/**
	 * รวมข้อมูลความคุ้มครองและข้อมูลลูกค้าเข้า tempList
	 * @param tmp
	 * @param tmpPolicy
	 * @return
	 * @throws Exception
	 */	
	XTempList insertTempDetail(XTempList tmp, XTempList tmpPolicy)throws Exception
	{
		// Folds policy rows into tmp, one record per policy_no, person_id and person_type. Each
		// incoming row carries a single benefit_type and its amounts. The first row for a key
		// creates the record with person and policy details; later rows only fill their own
		// benefit group. Example: two rows for one key with benefit_type 01 and then 04 give one
		// record whose life columns come from the first row and ci columns from the second.
		for (boolean b=tmpPolicy.first(); b; b=tmpPolicy.next())
		{
				// The lookup string is the three values joined with no separator, in addKey order.
				// When it matches, the existing record becomes the one that set and update act on.
				if(tmp.equal(tmpPolicy.get("policy_no")+tmpPolicy.get("person_id")+tmpPolicy.get("person_type")))
				{
					// A benefit_type outside 01 to 04 changes no amount column but still reaches
					// update below.
					if(tmpPolicy.get("benefit_type").equals("01"))
					{
						tmp.set("life_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("life_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("life_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("life_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("life_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("life_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("02"))
					{
						tmp.set("acc_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("acc_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("acc_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("acc_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("acc_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("acc_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("03"))
					{
						tmp.set("tpdi_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("tpdi_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("tpdi_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("tpdi_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("tpdi_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("tpdi_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("04"))
					{
						tmp.set("ci_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("ci_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("ci_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("ci_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("ci_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("ci_extra_rate",tmpPolicy.get("extra_rate"));
					}
					// Writes the added benefit group back into the matched record; the person and
					// policy fields set when it was inserted stay as they were.
					tmp.update();
				}
				else
				{
					// Person details come from the master bean for this row's reinsure_no. A null
					// result is replaced by an empty bean so the getters below can be called
					// without a null check.
					Glife_mastBean glife_mast = reinsData.getGlife_mastByReinsure_no(user, tmpPolicy.get("reinsure_no"));
					if (glife_mast == null)
						glife_mast = Glife_mastBean.newInstance();
					
					// The insured period and fcl_limit are looked up by policy_no and policy_year,
					// and the lapse flag by policy_no alone. Only the first record of each result
					// is used.
					XTempList tmpInsured = glifeData.selectInsuredByPolyear(tmpPolicy.get("policy_no"),tmpPolicy.get("policy_year"));
					XTempList tmpPolno = glifeData.selectPolicyByPolno(tmpPolicy.get("policy_no"));
					// Index 0 holds the first effective date and index 1 the status; they feed
					// first_eff_date and person_status below.
					String[] person_status = getGlifePerson(tmpPolicy.get("policy_no"),tmpPolicy.get("person_id"),tmpPolicy.get("person_type"));	// {feffdate, stat}
					// initRecord starts an empty record for the sets that follow; insert at the
					// end adds it under the key values set here.
					tmp.initRecord();
					tmp.set("policy_no", tmpPolicy.get("policy_no"));
					tmp.set("policy_year", tmpPolicy.get("policy_year"));
					// When there is no insured row, both dates fall back to 00000000,
					// policy_status falls back to an empty string and insured_fcl_limit to 0.
					tmp.set("insured_eff_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("effdate")):"00000000"));
					tmp.set("insured_exp_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("expdate")):"00000000"));
					tmp.set("policy_status",(tmpPolno.first()?tmpPolno.get("lapseflag"):""));
					tmp.set("insured_fcl_limit",(tmpInsured.first()?tmpInsured.get("fcl_limit"):"0"));
					tmp.set("person_id", tmpPolicy.get("person_id"));
					tmp.set("person_type", tmpPolicy.get("person_type"));
					tmp.set("reinsure_no", tmpPolicy.get("reinsure_no"));
					tmp.set("pre_name", glife_mast.getPre_name());
					tmp.set("first_name", glife_mast.getFirst_name());
					tmp.set("last_name", glife_mast.getLast_name());
					tmp.set("id_no", glife_mast.getId_no());
					tmp.set("occ_class", tmpPolicy.get("occ_class"));
					tmp.set("pa_type", tmpPolicy.get("pa_type"));
					tmp.set("person_status", person_status[1]);
					tmp.set("first_eff_date", person_status[0]);
					tmp.set("reinsurer_code", tmpPolicy.get("reinsurer_code"));
					tmp.set("sex", glife_mast.getSex());
					tmp.set("birth_date", glife_mast.getBirth_date());
					tmp.set("age",glife_mast.getAge());				
					tmp.set("reinsure_type", tmpPolicy.get("reinsure_type"));
					tmp.set("account_code", tmpPolicy.get("account_code"));
					tmp.set("reinsure_status",glife_mast.getReinsure_status());
					tmp.set("benefit_plan", tmpPolicy.get("benefit_plan"));
					tmp.set("start_date", tmpPolicy.get("start_date"));
					tmp.set("end_date", tmpPolicy.get("end_date"));
	 				
					// Same benefit split as the update branch, so the first row of a key also
					// places its own amounts.
					if(tmpPolicy.get("benefit_type").equals("01"))
					{
						tmp.set("life_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("life_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("life_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("life_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("life_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("life_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("02"))
					{
						tmp.set("acc_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("acc_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("acc_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("acc_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("acc_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("acc_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("03"))
					{
						tmp.set("tpdi_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("tpdi_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("tpdi_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("tpdi_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("tpdi_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("tpdi_extra_rate",tmpPolicy.get("extra_rate"));
					}
					else if(tmpPolicy.get("benefit_type").equals("04"))
					{
						tmp.set("ci_sum_assure_amt",tmpPolicy.get("sum_assure_amt"));
						tmp.set("ci_prev_retention_amt",tmpPolicy.get("prev_retention_amt"));
						tmp.set("ci_retention_amt",tmpPolicy.get("retention_amt"));
						tmp.set("ci_prev_reinsure_amt",tmpPolicy.get("prev_reinsure_amt"));
						tmp.set("ci_reinsure_amt",tmpPolicy.get("reinsure_amt"));
						tmp.set("ci_extra_rate",tmpPolicy.get("extra_rate"));
					}	
					// Adds the record. Later rows with the same three key values now take the
					// update branch above.
					tmp.insert();
				}			
		}
		return tmp;
	}
	/**
	 * ค้นหาวันที่มีผลครั้งแรกและสถานะของผู้เอาประกัน
	 * @param polno
	 * @param person
	 * @param gtyp
	 * @return {feffdate, stat}
	 */	
	String[] getGlifePerson(String polno, String person, String gtyp)throws Exception
	{	
		/** gnnnnnn or nnnnnn */	
		XTempList tmpPerson = glifeData.selectGNNNNNByPersonID(polno, person);
		// Queries the GNNNNN source first and falls back to the NNNNNN source only when the first
		// returns zero records, so a person found in the first source never reads the second.
		if (tmpPerson.recordSize() == 0)
			tmpPerson = glifeData.selectNNNNNNByPersonID(polno, person);
			
		// Returns on the first row whose trimmed person_type equals the trimmed gtyp; any later
		// matching rows are ignored.
		for (boolean b=tmpPerson.first(); b; b=tmpPerson.next())
		{
			if (tmpPerson.get("person_type").trim().equals(gtyp.trim()))
			{  
			
				// feffdate becomes 00000000 when M.itis(value, '0') holds or the trimmed value is
				// empty; otherwise it goes through DateInfo.toAD.
				String feffdate = (M.itis(tmpPerson.get("feffdate"), '0') || tmpPerson.get("feffdate").trim().length() == 0 ? "00000000" : DateInfo.toAD(tmpPerson.get("feffdate")));
				return new String[]{feffdate, tmpPerson.get("stat")};
			}
		
		}
		// With no matching row the caller gets 00000000 and an empty status, the same fallback
		// date the callers use for missing insured dates.
		return new String[]{"00000000", ""};
	}	
	/**
	 * ค้นหาหมายเหตุ
	 * @param reinsureNo
	 * @return
	 * @throws Exception
	 */	
	XTempList searchRemark(String reinsureNo)throws Exception
	{
		return reinsData.selectGlife_remarkByReinsure_no(reinsureNo);
	}
	/**
	 * ค้นหาจาก History pay
	 * @param param
	 * @return
	 * @throws Exception
	 */	
	XTempList searchPayment(String[] param)throws Exception
	{
		// Same build-and-fold shape as the coverage search, but keyed per payment entry on
		// card_code, yyyymm, start_date, policy_year and seq. The benefit_type rows of one entry
		// each fill their own group. Each group carries old and new sum assured, retention and
		// reinsurance amounts, the previous retention and reinsurance amounts, and basic and extra
		// premium.
		Object[][] oData = {{"card_code", new Integer(2)},
						{"yyyymm", new Integer(6)},
						{"start_date", new Integer(8)},
						{"end_date", new Integer(8)},
						{"policy_year", new Integer(2)},
						{"seq", new Integer(2)},
						{"payment_date", new Integer(8)},
						{"policy_no", new Integer(5)},
						{"insured_eff_date", new Integer(8)},
						{"insured_exp_date", new Integer(8)},
						{"policy_status", new Integer(1)},
						{"insured_fcl_limit", new Integer(12)},
						{"person_id", new Integer(10)},
						{"person_type", new Integer(3)},
						{"reinsure_no", new Integer(7)},
						{"pre_name", new Integer(15)},
						{"first_name", new Integer(20)},
						{"last_name", new Integer(40)},
						{"id_no", new Integer(13)},
						{"occ_class", new Integer(1)},
						{"pa_type", new Integer(1)},
						{"person_status", new Integer(1)},
						{"first_eff_date", new Integer(8)},
						{"reinsurer_code", new Integer(2)},
						{"sex", new Integer(1)},
						{"birth_date", new Integer(8)},
						{"age", new Integer(2)},
						{"reinsure_type", new Integer(1)},
						{"account_code", new Integer(4)},
						{"old_benefit_plan", new Integer(3)},
						{"new_benefit_plan", new Integer(3)},
						
						{"life_old_sum_assure_amt", new Integer(12)},
						{"life_new_sum_assure_amt", new Integer(12)},
						{"life_prev_retention_amt", new Integer(12)},
						{"life_old_retention_amt", new Integer(12)},
						{"life_new_retention_amt", new Integer(12)},
						{"life_prev_reinsure_amt", new Integer(12)},
						{"life_old_reinsure_amt", new Integer(12)},
						{"life_new_reinsure_amt", new Integer(12)},
						{"life_basic_premium", new Integer(11)},
						{"life_extra_premium", new Integer(11)},
						
						{"acc_old_sum_assure_amt", new Integer(12)},
						{"acc_new_sum_assure_amt", new Integer(12)},
						{"acc_prev_retention_amt", new Integer(12)},
						{"acc_old_retention_amt", new Integer(12)},
						{"acc_new_retention_amt", new Integer(12)},
						{"acc_prev_reinsure_amt", new Integer(12)},
						{"acc_old_reinsure_amt", new Integer(12)},
						{"acc_new_reinsure_amt", new Integer(12)},
						{"acc_basic_premium", new Integer(11)},
						{"acc_extra_premium", new Integer(11)},
						
						{"tpdi_old_sum_assure_amt", new Integer(12)},
						{"tpdi_new_sum_assure_amt", new Integer(12)},
						{"tpdi_prev_retention_amt", new Integer(12)},
						{"tpdi_old_retention_amt", new Integer(12)},
						{"tpdi_new_retention_amt", new Integer(12)},
						{"tpdi_prev_reinsure_amt", new Integer(12)},
						{"tpdi_old_reinsure_amt", new Integer(12)},
						{"tpdi_new_reinsure_amt", new Integer(12)},
						{"tpdi_basic_premium", new Integer(11)},
						{"tpdi_extra_premium", new Integer(11)},
						
						{"ci_old_sum_assure_amt", new Integer(12)},
						{"ci_new_sum_assure_amt", new Integer(12)},
						{"ci_prev_retention_amt", new Integer(12)},
						{"ci_old_retention_amt", new Integer(12)},
						{"ci_new_retention_amt", new Integer(12)},
						{"ci_prev_reinsure_amt", new Integer(12)},
						{"ci_old_reinsure_amt", new Integer(12)},
						{"ci_new_reinsure_amt", new Integer(12)},
						{"ci_basic_premium", new Integer(11)},
						{"ci_extra_premium", new Integer(11)}	
		};
		String[] oField = new String[oData.length];
		int[] iType = new int[oData.length];
		// Same split into parallel name and int arrays as in searchDetail.
		for (int k=0; k<oData.length; k++)
		{
			oField[k] = (String)oData[k][0];
			iType[k] = ((Integer)oData[k][1]).intValue();
		}	
		XTempList tmp = new XTempList(oField, iType);
		// Must keep the same order as the concatenation checked with tmp.equal below.
		tmp.addKey(new String[]{"card_code","yyyymm","start_date","policy_year","seq"});
		// Reads param[0] as given and trims param[1] and param[2], the same three-entry shape as
		// coverage mode 0.
		XTempList tmpPayment = reinsData.selectGlife_paymentByPerson_type(param[0], param[1].trim(), param[2].trim());
		System.out.println("----- tmpPayment size = "+tmpPayment.recordSize());
		for (boolean b=tmpPayment.first(); b; b=tmpPayment.next())
		{
			// The five values are joined with no separator. On a match, only this row's benefit
			// columns are written, and update saves them into the existing record.
			if(tmp.equal(tmpPayment.get("card_code")+tmpPayment.get("yyyymm")+tmpPayment.get("start_date")+tmpPayment.get("policy_year")+tmpPayment.get("seq")))
			{
				if(tmpPayment.get("benefit_type").equals("01"))
				{
					
					tmp.set("life_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("life_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("life_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("life_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("life_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("life_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("life_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("life_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("life_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("life_extra_premium",tmpPayment.get("extra_premium"));
				}
				else if(tmpPayment.get("benefit_type").equals("02"))
				{
					tmp.set("acc_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("acc_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("acc_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("acc_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("acc_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("acc_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("acc_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("acc_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("acc_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("acc_extra_premium",tmpPayment.get("extra_premium"));	
				}
				else if(tmpPayment.get("benefit_type").equals("03"))
				{
					tmp.set("tpdi_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("tpdi_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("tpdi_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("tpdi_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("tpdi_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("tpdi_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("tpdi_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("tpdi_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("tpdi_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("tpdi_extra_premium",tmpPayment.get("extra_premium"));
				}
				else if(tmpPayment.get("benefit_type").equals("04"))
				{
					tmp.set("ci_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("ci_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("ci_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("ci_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("ci_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("ci_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("ci_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("ci_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("ci_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("ci_extra_premium",tmpPayment.get("extra_premium"));
				}
				// Keeps the entry's person, policy and plan fields as the first row of that key
				// set them.
				tmp.update();
			}
			else
			{
				XTempList tmpInsured = glifeData.selectInsuredByPolyear(tmpPayment.get("policy_no"),tmpPayment.get("policy_year"));
				XTempList tmpPolno = glifeData.selectPolicyByPolno(tmpPayment.get("policy_no"));
				// Unlike the coverage search, person details come from an all-person bean looked
				// up by policy_no, policy_year, reinsure_no and the benefit_type of the row that
				// creates the record. A null result is replaced by an empty bean.
				Glife_allpersonBean glife_allperson = reinsData.getGlife_allpersonByBenefit_type(user, tmpPayment.get("policy_no"), tmpPayment.get("policy_year"), tmpPayment.get("reinsure_no"), tmpPayment.get("benefit_type"));
				if (glife_allperson == null)
					glife_allperson = Glife_allpersonBean.newInstance();
				// Status and first effective date come from the same person lookup the coverage
				// search uses.
				String[] person_status = getGlifePerson(tmpPayment.get("policy_no"),tmpPayment.get("person_id"),tmpPayment.get("person_type"));	// {feffdate, stat}
				tmp.initRecord();
				tmp.set("card_code", tmpPayment.get("card_code"));
				tmp.set("yyyymm", tmpPayment.get("yyyymm"));
				tmp.set("start_date", tmpPayment.get("start_date"));
				tmp.set("policy_year", tmpPayment.get("policy_year"));
				tmp.set("seq", tmpPayment.get("seq"));		
				tmp.set("end_date", tmpPayment.get("end_date"));
				tmp.set("payment_date", tmpPayment.get("payment_date"));
				tmp.set("policy_no", tmpPayment.get("policy_no"));
				// Same fallbacks as the coverage search: 00000000 for missing dates, an empty
				// status and 0 for the limit.
				tmp.set("insured_eff_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("effdate")):"00000000"));
				tmp.set("insured_exp_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("expdate")):"00000000"));
				tmp.set("policy_status",(tmpPolno.first()?tmpPolno.get("lapseflag"):""));
				tmp.set("insured_fcl_limit",(tmpInsured.first()?tmpInsured.get("fcl_limit"):"0"));
				tmp.set("person_id", tmpPayment.get("person_id"));
				tmp.set("person_type", tmpPayment.get("person_type"));
				tmp.set("reinsure_no", tmpPayment.get("reinsure_no"));
				tmp.set("pre_name", glife_allperson.getPre_name());
				tmp.set("first_name", glife_allperson.getFirst_name());
				tmp.set("last_name", glife_allperson.getLast_name());
				tmp.set("id_no", glife_allperson.getId_no());
				tmp.set("occ_class", tmpPayment.get("occ_class"));
				tmp.set("pa_type", tmpPayment.get("pa_type"));
				tmp.set("person_status", person_status[1]);
				tmp.set("first_eff_date", person_status[0]);
				tmp.set("reinsurer_code", tmpPayment.get("reinsurer_code"));
				tmp.set("sex", glife_allperson.getSex());  
				tmp.set("birth_date", glife_allperson.getBirth_date()); 
				tmp.set("age",glife_allperson.getAge());				
				tmp.set("reinsure_type", tmpPayment.get("reinsure_type"));
				tmp.set("account_code", tmpPayment.get("account_code"));
				// old_benefit_plan and new_benefit_plan are taken only from the first row of a
				// key; later rows of the same entry don't change them.
				tmp.set("old_benefit_plan", tmpPayment.get("old_benefit_plan"));
				tmp.set("new_benefit_plan", tmpPayment.get("new_benefit_plan"));
				

				if(tmpPayment.get("benefit_type").equals("01"))
				{
					tmp.set("life_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("life_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("life_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("life_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("life_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("life_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("life_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("life_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("life_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("life_extra_premium",tmpPayment.get("extra_premium"));
				}
				else if(tmpPayment.get("benefit_type").equals("02"))
				{
					tmp.set("acc_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("acc_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("acc_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("acc_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("acc_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("acc_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("acc_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("acc_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("acc_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("acc_extra_premium",tmpPayment.get("extra_premium"));	
				}
				else if(tmpPayment.get("benefit_type").equals("03"))
				{
					tmp.set("tpdi_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("tpdi_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("tpdi_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("tpdi_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("tpdi_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("tpdi_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("tpdi_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("tpdi_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("tpdi_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("tpdi_extra_premium",tmpPayment.get("extra_premium"));
				}
				else if(tmpPayment.get("benefit_type").equals("04"))
				{
					tmp.set("ci_prev_retention_amt",tmpPayment.get("prev_retention_amt"));
					tmp.set("ci_prev_reinsure_amt",tmpPayment.get("prev_reinsure_amt"));
					tmp.set("ci_old_sum_assure_amt",tmpPayment.get("old_sum_assure_amt"));
					tmp.set("ci_new_sum_assure_amt",tmpPayment.get("new_sum_assure_amt"));
					tmp.set("ci_old_retention_amt",tmpPayment.get("old_retention_amt"));
					tmp.set("ci_new_retention_amt",tmpPayment.get("new_retention_amt"));
					tmp.set("ci_old_reinsure_amt",tmpPayment.get("old_reinsure_amt"));
					tmp.set("ci_new_reinsure_amt",tmpPayment.get("new_reinsure_amt"));
					tmp.set("ci_basic_premium",tmpPayment.get("basic_premium"));
					tmp.set("ci_extra_premium",tmpPayment.get("extra_premium"));
				}
				// Adds the record under the five key values set above.
				tmp.insert();
			}
		}
		return tmp;
	}
	/**
	 * ค้นหาจาก History Claim
	 * @param param
	 * @return
	 * @throws Exception
	 */	
	XTempList searchHistory(String[] param)throws Exception
	{
		// Claim-history view with the same five-part key as the payment search. Each benefit group
		// keeps sum assured, reinsurance amount, claim amount and extra rate.
		Object[][] oData = {{"card_code", new Integer(2)},
						{"yyyymm", new Integer(6)},
						{"start_date", new Integer(8)},
						{"end_date", new Integer(8)},
						{"policy_year", new Integer(2)},
						{"seq", new Integer(2)},
						{"payment_date", new Integer(8)},
						{"policy_no", new Integer(5)},
						{"insured_eff_date", new Integer(8)},
						{"insured_exp_date", new Integer(8)},
						{"policy_status", new Integer(1)},
						{"insured_fcl_limit", new Integer(12)},
						{"person_id", new Integer(10)},
						{"person_type", new Integer(3)},
						{"reinsure_no", new Integer(7)},
						{"pre_name", new Integer(15)},
						{"first_name", new Integer(20)},
						{"last_name", new Integer(40)},
						{"id_no", new Integer(13)},
						{"occ_class", new Integer(1)},
						{"pa_type", new Integer(1)},
						{"person_status", new Integer(1)},
						{"first_eff_date", new Integer(8)},
						{"reinsurer_code", new Integer(2)},
						{"sex", new Integer(1)},
						{"birth_date", new Integer(8)},
						{"age", new Integer(2)},
						{"reinsure_type", new Integer(1)},
						{"account_code", new Integer(4)},
						{"benefit_plan", new Integer(3)},
						
						{"life_sum_assure_amt", new Integer(12)},
						{"life_reinsure_amt", new Integer(12)},
						{"life_claim_amt", new Integer(12)},
						{"life_extra_rate", new Integer(3)},
						
						{"acc_sum_assure_amt", new Integer(12)},
						{"acc_reinsure_amt", new Integer(12)},
						{"acc_claim_amt", new Integer(12)},
						{"acc_extra_rate", new Integer(3)},
						
						{"tpdi_sum_assure_amt", new Integer(12)},
						{"tpdi_reinsure_amt", new Integer(12)},
						{"tpdi_claim_amt", new Integer(12)},
						{"tpdii_extra_rate", new Integer(3)},
						
						{"ci_sum_assure_amt", new Integer(12)},
						{"ci_reinsure_amt", new Integer(12)},
						{"ci_claim_amt", new Integer(12)},
						{"ci_extra_rate", new Integer(3)}	
						
		};
		String[] oField = new String[oData.length];
		int[] iType = new int[oData.length];
		for (int k=0; k<oData.length; k++)
		{
			oField[k] = (String)oData[k][0];
			iType[k] = ((Integer)oData[k][1]).intValue();
		}	
		XTempList tmp = new XTempList(oField, iType);
		// Must keep the same order as the concatenation in the tmp.equal check below.
		tmp.addKey(new String[]{"card_code","yyyymm","start_date","policy_year","seq"});
		// Reads param[0] as given and trims param[1] and param[2], like the payment search.
		XTempList tmpHistory = reinsData.selectGlife_historyByPerson_type(param[0], param[1].trim(), param[2].trim());
		System.out.println("----- tmpHistory size = "+tmpHistory.recordSize());
		for (boolean b=tmpHistory.first(); b; b=tmpHistory.next())
		{
			// Five values joined with no separator. A match adds only this row's benefit group to
			// the existing record.
			if(tmp.equal(tmpHistory.get("card_code")+tmpHistory.get("yyyymm")+tmpHistory.get("start_date")+tmpHistory.get("policy_year")+tmpHistory.get("seq")))
			{
				if(tmpHistory.get("benefit_type").equals("01"))
				{
					tmp.set("life_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("life_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("life_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("life_extra_rate",tmpHistory.get("extra_rate"));
				}
				else if(tmpHistory.get("benefit_type").equals("02"))
				{
					tmp.set("acc_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("acc_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("acc_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("acc_extra_rate",tmpHistory.get("extra_rate"));	
				}
				else if(tmpHistory.get("benefit_type").equals("03"))
				{
					tmp.set("tpdi_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("tpdi_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("tpdi_claim_amt",tmpHistory.get("claim_amt"));
					// Type 03 writes its extra rate to the column named tpdii_extra_rate, the same
					// name as in the column list; the two names must stay identical.
					tmp.set("tpdii_extra_rate",tmpHistory.get("extra_rate"));
				}
				else if(tmpHistory.get("benefit_type").equals("04"))
				{
					tmp.set("ci_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("ci_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("ci_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("ci_extra_rate",tmpHistory.get("extra_rate"));
				}
				// Saves the added group; the person and policy fields set by the first row of this
				// key stay unchanged.
				tmp.update();
			}
			else
			{	
				XTempList tmpInsured = glifeData.selectInsuredByPolyear(tmpHistory.get("policy_no"),tmpHistory.get("policy_year"));
				XTempList tmpPolno = glifeData.selectPolicyByPolno(tmpHistory.get("policy_no"));
				// Person details come from the all-person bean found with the creating row's
				// benefit_type. A null result is replaced by an empty bean so the getters below
				// can run.
				Glife_allpersonBean glife_allperson = reinsData.getGlife_allpersonByBenefit_type(user, tmpHistory.get("policy_no"), tmpHistory.get("policy_year"), tmpHistory.get("reinsure_no"), tmpHistory.get("benefit_type"));
				if (glife_allperson == null)
					glife_allperson = Glife_allpersonBean.newInstance();
				String[] person_status = getGlifePerson(tmpHistory.get("policy_no"),tmpHistory.get("person_id"),tmpHistory.get("person_type"));	// {feffdate, stat}
				tmp.initRecord();
				tmp.set("card_code", tmpHistory.get("card_code"));
				tmp.set("yyyymm", tmpHistory.get("yyyymm"));
				tmp.set("start_date", tmpHistory.get("start_date"));
				tmp.set("end_date", tmpHistory.get("end_date"));
				tmp.set("policy_year", tmpHistory.get("policy_year"));
				tmp.set("seq", tmpHistory.get("seq"));
				tmp.set("payment_date", tmpHistory.get("payment_date"));
				tmp.set("policy_no", tmpHistory.get("policy_no"));
				// Missing insured or policy rows fall back to 00000000, an empty status and 0, as
				// in the other searches.
				tmp.set("insured_eff_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("effdate")):"00000000"));
				tmp.set("insured_exp_date", (tmpInsured.first()?DateInfo.toAD(tmpInsured.get("expdate")):"00000000"));
				tmp.set("policy_status",(tmpPolno.first()?tmpPolno.get("lapseflag"):""));
				tmp.set("insured_fcl_limit",(tmpInsured.first()?tmpInsured.get("fcl_limit"):"0"));
				tmp.set("person_id", tmpHistory.get("person_id"));
				tmp.set("person_type", tmpHistory.get("person_type"));
				tmp.set("reinsure_no", tmpHistory.get("reinsure_no"));
				tmp.set("pre_name", glife_allperson.getPre_name());
				tmp.set("first_name", glife_allperson.getFirst_name());
				tmp.set("last_name", glife_allperson.getLast_name());
				tmp.set("id_no", glife_allperson.getId_no());
				tmp.set("occ_class", tmpHistory.get("occ_class"));
				tmp.set("pa_type", tmpHistory.get("pa_type"));
				tmp.set("person_status", person_status[1]);
				tmp.set("first_eff_date", person_status[0]);
				tmp.set("reinsurer_code", tmpHistory.get("reinsurer_code"));
				tmp.set("sex", glife_allperson.getSex());  
				tmp.set("birth_date", glife_allperson.getBirth_date()); 
				tmp.set("age",glife_allperson.getAge());				
				tmp.set("reinsure_type", tmpHistory.get("reinsure_type"));
				tmp.set("account_code", tmpHistory.get("account_code"));
				// benefit_plan, like the other non-amount fields, comes only from the first row of
				// each key.
				tmp.set("benefit_plan", tmpHistory.get("benefit_plan"));
				
				if(tmpHistory.get("benefit_type").equals("01"))
				{
					tmp.set("life_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("life_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("life_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("life_extra_rate",tmpHistory.get("extra_rate"));
				}
				else if(tmpHistory.get("benefit_type").equals("02"))
				{
					tmp.set("acc_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("acc_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("acc_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("acc_extra_rate",tmpHistory.get("extra_rate"));	
				}
				else if(tmpHistory.get("benefit_type").equals("03"))
				{
					tmp.set("tpdi_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("tpdi_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("tpdi_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("tpdii_extra_rate",tmpHistory.get("extra_rate"));
				}
				else if(tmpHistory.get("benefit_type").equals("04"))
				{
					tmp.set("ci_sum_assure_amt",tmpHistory.get("sum_assure_amt"));
					tmp.set("ci_reinsure_amt",tmpHistory.get("reinsure_amt"));
					tmp.set("ci_claim_amt",tmpHistory.get("claim_amt"));
					tmp.set("ci_extra_rate",tmpHistory.get("extra_rate"));
				}
				// Adds the record; later rows with the same five key values take the update
				// branch.
				tmp.insert();
			}
		}
		return tmp;
	}
	/**
	 * update หมายเหตุ
	 * @param remArrayList
	 */
	boolean updateRemark(ArrayList<Glife_remarkBean> remArrayList)throws Exception
	{ 
		// b records whether the stored remarks have been cleared. Only the first bean's
		// reinsure_no is used for clearing, so remarks stored under any other reinsure_no in the
		// list are not deleted first.
		boolean b = false;
		for (Glife_remarkBean rem : remArrayList)
		{
			if (!b)
			{
				// ลบหมายเหตุเดิมของ reinsure_no นี้ก่อนบันทึกชุดใหม่
				b=true;
				// The stored rows are selected before any insert, so the remarks added in this
				// call are never among those deleted.
				XTempList tmp = reinsData.selectGlife_remarkByReinsure_no(rem.getReinsure_no());
				for (boolean b1=tmp.first(); b1; b1=tmp.next())
				{
					// Deletes each stored remark of that reinsure_no by its reinsure_no and seq.
					reinsData.deleteGlife_remark(user, tmp.get("reinsure_no"), tmp.get("seq"));
					System.out.println("-- deleteGlife_remark : "+tmp.get("reinsure_no")+" "+tmp.get("seq"));
				}
			}
			// Every bean is inserted as given, including the first. An empty list deletes and
			// inserts nothing.
			reinsData.insertGlife_remark(user, rem);
		}
		// Returns true on every path that finishes. If a delete or insert throws, the calls made
		// earlier in the loop have already run.
		return true;
	}			
}
