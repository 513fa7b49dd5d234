/*
 * Builds a monthly renewal reinsurance listing. execute stores the user and the period, and
 * createReport reads that period's endorsement transactions for four card codes. insertTemp turns
 * each transaction into one sorted row per benefit, filled from the contract, retention, insured,
 * person and premium-rate data. A row is written only when the transaction, a contract for the
 * policy year, an insured record and a retention period covering the insured's effective date are
 * all found. insertTemp writes into tmp and reads yyyymm, so createReport must create and start
 * tmp before insertTemp runs.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.groupreinsurance.EndorsetransYYYYMMBean;
import layout.bean.groupreinsurance.EndorsetransYYYYMMRecord;
import layout.bean.groupreinsurance.GroupreinsmainpolBean;
import layout.bean.groupreinsurance.GroupreinspersonBean;
import layout.bean.groupreinsurance.TransactionYYYYMMBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchRenewal implements TaskUsr {
	XTempList tmp;
	String reinsureType = "";
	String yyyymm = "000000";
	Result result;
	UserInfo user = UserInfo.getInstance();
	ReinsuranceData reinsData = new ReinsuranceData();
	GroupLifeData glifeData = new GroupLifeData();
	/**
	 * set yyyymm=params
	 * set method change->creatReport;
	 * yyyymm= year(4) + month(2)
	 * 
	 * @param user
	 * @param params[0]
	 * @return Result()
	 */
	public Result execute(UserInfo user, Object params) {
		System.out.println("========================= class RteSearchRenewal =========================");
		result = null;
		try {
			this.user = user;
			// params must be an Object array whose first element is a String; any other shape
			// throws, and the catch turns that into a -1 Result carrying the exception message.
			yyyymm = (String) ((Object[]) params)[0];
			result = createReport();
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
			e.printStackTrace();
		} 
		return result;
	}
	public Result createReport() throws Exception {
		System.out.println("************* yyyymm=" + yyyymm);
		String[] fieldNames =
			{
				"endorseNo",
				"transactionID",
				"cardCode",
				"polno",
				"mpolno",
				"personid",
				"personType",
				"polyear",
				"benefitPlan",
				"effDate",
				"endDate",
				"preName",
				"firstName",
				"lastName",
				"birthDate",
				"feffDate",
				"age",
				"sex",
				"reinsureType",
				"retentionLimit",
				"benefitType",
				"retentionRate",
				"sumAssure",
				"markSum",
				"retentionAmount",
				"reinsureAmount",
				"extraRate",
				"basicRate",
				"basicPremium",
				"extraPremium" };
		// Each size pairs by position with the name above, so the two arrays must stay the same
		// length (30) and in the same order whenever a column changes.
		int[] fieldSizes = { 7, 4, 2, 5, 5, 10, 3, 2, 3, 8, 8, 15, 20, 40, 8, 8, 2, 1, 1, 12, 2, 8, 12, 1, 12, 12, 7, 7, 11, 11, };
		tmp = new XTempList(fieldNames, fieldSizes);
		// This key orders the output by policy, policy year, person, person type, endorsement and
		// benefit type, not by card code or read order.
		tmp.addKey(new String[] { "polno", "polyear", "personid", "personType", "endorseNo", "benefitType" });
		tmp.start(0);
		System.out.println("==>> buildTemp");
		XTempList xList =
			reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm, "PP");
		// The four passes are identical and run in the order PP, RC, RN, ER; insertTemp receives a
		// copy of each record, not the list's current record.
		for (boolean more = xList.first(); more; more = xList.next()) {
			System.out.println(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ xList.get("cardCode")
					+ " "
					+ xList.get("transactionID"));
			insertTemp(xList.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
		}
		xList = reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm, "RC");
		for (boolean more = xList.first(); more; more = xList.next()) {
			System.out.println(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ xList.get("cardCode")
					+ " "
					+ xList.get("transactionID"));
			insertTemp(xList.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
		}
		xList = reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm, "RN");
		for (boolean more = xList.first(); more; more = xList.next()) {
			System.out.println(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ xList.get("cardCode")
					+ " "
					+ xList.get("transactionID"));
			insertTemp(xList.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
		}
		xList = reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm, "ER");
		for (boolean more = xList.first(); more; more = xList.next()) {
			System.out.println(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
					+ xList.get("cardCode")
					+ " "
					+ xList.get("transactionID"));
			insertTemp(xList.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
		}
		// An empty list gives code 1 with a message, and a filled list gives code 0 with the temp
		// list as the only element.
		if (tmp.recordSize() <= 0) {
			result = new Result("No data!!!", 1);
		} else {
			result = new Result(new Object[] { tmp }, 0);
		}
		return result;
	}
	public void insertTemp(Record xRec) throws Exception {
		TransactionYYYYMMBean transBean =
			reinsData.getTransactionYYYYMMByTransactionID(user, yyyymm, xRec.get("transactionID"));
		// A transaction ID with no transaction record is skipped without any row or error.
		if (transBean != null) {
			System.out.println("trans >>>>>>>>" + xRec.get("transactionID"));
			XTempList xcontract = reinsData.selectGroupreinscontractByPolno(xRec.get("polno"));
			xcontract.addKey(new String[] { "polno", "startPolYear" });
			xcontract.start(0);
			// equalLess stops on the last key not above polno+polyear, which is the newest
			// contract starting at or before this policy year; for start years "01" and "04" and
			// polyear "03" it picks "01". The polno check rejects a stop on another policy's
			// record.
			if (xcontract.equalLess(xRec.get("polno") + xRec.get("polyear")) && xcontract.get("polno").equals(xRec.get("polno"))) {
				System.out.println("contract >>>>>>>>" + xcontract.get("reinsurerCode"));
				// reinsureType is a field, so it is cleared here; otherwise the value from the
				// previous record would carry over. quotaShare "00" leaves it blank, and any other
				// value gives "Q".
				reinsureType = "";
				if (!xcontract.get("quotaShare").equals("00")) {
					reinsureType = "Q";
				}
				//             insert  reinsureType : quota or excess
				XTempList xList = glifeData.selectInsuredByPolyear(xRec.get("polno"), xRec.get("polyear"));
				// Only the first insured row for the policy year supplies the effective date used
				// to pick the retention period.
				if (xList.first()) {
					System.out.println("insured >>>>>>>>" + xList.get("effdate"));
					String effdate = DateInfo.toAD(xList.get("effdate"));
					XTempList xRetention =
						reinsData.selectGroupretentionByReinsurerCode(xcontract.get("reinsurerCode"));
					xRetention.addKey(new String[] { "reinsurerCode", "startDate" });
					xRetention.start(0);
					// The newest retention period starting on or before effdate is chosen, and it
					// must still be open (endDate not before effdate); otherwise the transaction
					// produces no rows.
					if (xRetention.equalLess(xcontract.get("reinsurerCode") + effdate)
						&& xRetention.get("reinsurerCode").equals(xcontract.get("reinsurerCode"))
						&& M.cmps(xRetention.get("endDate"), effdate) >= 0) {
						System.out.println("retention >>>>>>>>" + xRetention.get("retentionLimit"));
						XTempList xNbrn =
							reinsData.selectNbrnYYYYMMByTransactionID(yyyymm, xRec.get("endorseNo"), xRec.get("transactionID"));
						// Each benefit row of the endorsement adds one output row, and every
						// lookup in this body runs again for each benefit.
						for (boolean more = xNbrn.first(); more; more = xNbrn.next()) {
							System.out.println("nbrn >>>>>>>>" + xRec.get("transactionID"));
							String rate =
								getRate(xRec.get("polno"), xRec.get("polyear"), xRec.get("benefitPlan"), xNbrn.get("benefitType"));
							System.out.println("premium >>>>>>>>" + rate);
							String markSum = "";
							String feffDate = "00000000";
							GroupreinspersonBean perbBean =
								reinsData.getGroupreinspersonByBenefitType(
									user,
									transBean.getPolno(),
									transBean.getPersonid(),
									transBean.getPersonType(),
									xNbrn.get("benefitType"));
							// "*" marks a benefit whose sum assured differs from the one already
							// held for the person; a person with no stored benefit stays unmarked.
							if (perbBean != null && M.cmps(perbBean.getSumAssure(), xNbrn.get("sumAssure")) != 0) {
								markSum = "*";
							}
							XTempList gnnn = glifeData.selectGNNNNNByPersonID(transBean.getPolno(), transBean.getPersonid());
							// When several records match the person type, the last one read wins;
							// when none match, feffDate stays "00000000".
							for (boolean core = gnnn.first(); core; core = gnnn.next()) {
								if (gnnn.get("person_type").equals(transBean.getPersonType())) {
									feffDate = DateInfo.toAD(gnnn.get("feffdate"));
								}
							}
							tmp.set("endorseNo", xNbrn.get("endorseNo"));
							tmp.set("transactionID", transBean.getTransactionID());
							tmp.set("cardCode", xRec.get("cardCode"));
							tmp.set("polno", transBean.getPolno());
							GroupreinsmainpolBean mainBean =
								reinsData.getGroupreinsmainpolByPolyear(user, xRec.get("polno"), xRec.get("polyear"));
							// A policy year with no main-policy record is written with mpolno
							// "00000".
							if (mainBean != null) {
								tmp.set("mpolno", mainBean.getMpolno());
							} else {
								tmp.set("mpolno", "00000");
							}
							tmp.set("personid", transBean.getPersonid());
							tmp.set("personType", transBean.getPersonType());
							tmp.set("polyear", xRec.get("polyear"));
							tmp.set("benefitPlan", xRec.get("benefitPlan"));
							tmp.set("effDate", xRec.get("effDate"));
							tmp.set("endDate", xRec.get("endDate"));
							tmp.set("preName", transBean.getPreName().trim());
							tmp.set("firstName", transBean.getFirstName().trim());
							tmp.set("lastName", transBean.getLastName().trim());
							tmp.set("birthDate", transBean.getBirthDate());
							tmp.set("feffDate", feffDate);
							tmp.set("age", transBean.getAge());
							tmp.set("sex", transBean.getSex());
							tmp.set("reinsureType", reinsureType);
							tmp.set("retentionLimit", xRetention.get("retentionLimit"));
							tmp.set("benefitType", xNbrn.get("benefitType"));
							tmp.set("retentionRate", xNbrn.get("retentionRate"));
							tmp.set("sumAssure", xNbrn.get("sumAssure"));
							tmp.set("markSum", markSum);
							tmp.set("retentionAmount", xNbrn.get("retentionAmount"));
							tmp.set("reinsureAmount", xNbrn.get("reinsureAmount"));
							tmp.set("extraRate", xNbrn.get("extraRate"));
							tmp.set("basicRate", rate);
							tmp.set("basicPremium", xNbrn.get("basicPremium"));
							tmp.set("extraPremium", xNbrn.get("extraPremium"));
							tmp.insert();
						}
					}
				}
			}
		}
	}
	public String getRate(String polno, String polyear, String benefitPlan, String benefitType)
		throws Exception {
		System.out.println("==== getRate ===");
		System.out.println(
			"polno = " + polno + " polyear = " + polyear + " benefitType = " + benefitType + " plan = " + benefitPlan);
		String rate = "";
		boolean equalToPersonid = false;
		//cacl premiumRate
		XTempList xPremium = reinsData.selectPremiumrateByPolno(polno);
		xPremium.addKey(new String[] { "polno", "startPolYear", "benefitPlan", "benefitType" });
		xPremium.start(0);
		// The search key ends in "99999" so equalLess lands on the last record of the newest start
		// year at or before polyear, whatever its plan and type. Its startPolYear is then used to
		// rescan that year from its first record.
		if (xPremium.equalLess(polno + polyear + "99999") && xPremium.get("polno").equals(polno)) {
			String start = xPremium.get("startPolYear");
			// The scan stops at the first record outside this policy and start year; the first
			// plan and type match returns its premiumRate.
			for (equalToPersonid = xPremium.equalGreat(polno + start);
				equalToPersonid && xPremium.get("polno").equals(polno) && xPremium.get("startPolYear").equals(start);
				equalToPersonid = xPremium.next()) {
				if (xPremium.get("benefitPlan").equals(benefitPlan)
					&& xPremium.get("benefitType").equals(benefitType)) {
					System.out.println("startPolYear    =" + xPremium.get("startPolYear"));
					System.out.println("premiumRate     =" + xPremium.get("premiumRate"));
					return xPremium.get("premiumRate");
				}
			}
		}
		// No rate for the year, plan or type gives "0.00", so the caller always writes a rate
		// value.
		return "0.00";
	}
}
