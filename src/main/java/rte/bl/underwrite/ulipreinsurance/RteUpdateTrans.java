/*
 * Runs a monthly reinsurance update for unit-linked policies whose rows sit in a per-month
 * transaction table chosen by the period parameter. A first pass replays each policy's investment
 * orders up to the run month into an in-memory fund list, then writes the derived account value
 * and partial withdrawal back to the in-memory row. A second pass walks the same rows grouped by
 * id_no, works out death benefit, NAR, retention, reinsured amount, premium, extra premium,
 * commission and status, and writes them to the stored row, adding a name row where reinsurance
 * applies. The fields reinsData and plcData are set in result and used by the helper methods, so
 * result must run before those helpers, and it finishes by flagging the month's process row.
 */
package rte.bl.underwrite.ulipreinsurance;

import common.datarequest.HeadtableData;

import layout.bean.reinsurance.Ulip_nameBean;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_processRecord;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.reinsurance.Ulip_transYYYYMMRecord;
import layout.bean.unitlink.UnitlinkBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.ulip.ULIP_Fund;

public class RteUpdateTrans extends MrteUsr {

	/**
	 * Ceiling on total retention per id_no: the room left for a policy is this minus the prior
	 * retention collected for the same person.
	 */
	final String RETEN_LIMMIT = "3000000";

	ReinsuranceData reinsData;
	PolicyData plcData;

	/**
	 * With no argument, args[0] throws ArrayIndexOutOfBoundsException before execute is reached.
	 */
	public static void main(String[] args) {
		System.out.println("--- START --- param = " + args[0]);
		Result result = new RteUpdateTrans().execute(UserInfo.getInstance(), args[0]);
		System.out.println("--- END --- status = " + result.status());
	}

	/**
	 * Only a String is accepted, because result casts the parameter to String.
	 */
	public boolean paramOK(Object param) {
		if (param instanceof String) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Works in two passes over one XTempList of the month's rows: pass one uses key index 0 and
	 * fills account_value_amt and withdraw_amt in memory, pass two uses key index 1 and persists
	 * every computed amount through updateUlip_transYYYYMM.
	 */
	@Override
	public Object result(Object param) throws Exception {
		String yyyymm = (String) param;
		// yyyymmAD is what order months and fund months are compared against, while yyyymm stays
		// the table and process key.
		String yyyymmAD = DateInfo.toBE(yyyymm);
		System.out.println("========>> RteUpdateTrans : START " + yyyymm);
		System.out.println("-- yyyymmAD : " + yyyymmAD);

		reinsData = new ReinsuranceData();
		plcData = new PolicyData();
		HeadtableData unitlinkData = new HeadtableData();

		System.out.println("========>> call : datarequest");

		// check before update
		new RteCheckProcess().check(user, "reins", yyyymm);

		// Key 0 (policy_no) drives pass one; key 1 (id_no, effective_date, policy_no) drives pass
		// two so each person's rows come together in effective-date order.
		XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMAll(yyyymm);

		xtmpTrans.addKey(new String[] { "policy_no" });
		xtmpTrans.addKey(new String[] { "id_no", "effective_date", "policy_no" });
		System.out.println("-- xtmpTrans size = " + xtmpTrans.recordSize());
		xtmpTrans.start(0);

		// Update Account Value, PW
		for (boolean bool = xtmpTrans.first(); bool; bool = xtmpTrans.next()) {
			System.out.println("-- policyNo = " + xtmpTrans.get("policy_no") + " : effDate = " + xtmpTrans.get("effective_date"));
			// A fresh fund list per policy keeps units from carrying over between policies.
			XTempList xtmpFund = createXTempFund();
			// order
			XTempList xtmpOrder = plcData.selectInvestment_orderByPolicyNo(xtmpTrans.get("policy_no"));
			// Key 1 (policyNo, orderDate) makes orders replay in date order, which the RC reset
			// and the last-fund-month rule depend on.
			xtmpOrder.addKey(new String[] { "policyNo", "orderDate" });
			xtmpOrder.start(1);
			System.out.println("-- xtmpOrder size = " + xtmpOrder.recordSize());

			// fundYyyymm is set by each processed order, so the last processed order decides
			// whether pass one writes anything for this policy.
			String fundYyyymm = "000000";
			String withdrawAmount = "0";
			String accountValue = "0";

			for (boolean bool2 = xtmpOrder.first(); bool2; bool2 = xtmpOrder.next()) {
				// Orders with status C are skipped entirely.
				if (!xtmpOrder.get("orderStatus").equals("C")) {

					System.out.println("-- order -->>> policyNo = " + xtmpOrder.get("policyNo") + " : type = "
							+ xtmpOrder.get("transactionType") + " : date = " + xtmpOrder.get("orderDate"));

					// 1. SR/CLM/RC ---------------------------------------------------------
					if (xtmpOrder.get("transactionType").equals("SR") || xtmpOrder.get("transactionType").equals("CLM")) {

						// Do Nothing !!

					} else if (xtmpOrder.get("transactionType").equals("RC")) {
						// An RC order dated on or before the run month discards every holding
						// gathered so far, so only orders after it build the account value.
						if (M.cmps(xtmpOrder.get("orderDate").substring(0, 6), yyyymmAD) <= 0)
							xtmpFund = createXTempFund();

					} else { // 2. PW/FS/SWAP and others ---------------------------------------------
						if (xtmpOrder.get("transactionType").equals("PW")
								|| xtmpOrder.get("transactionType").equals("FS")
								|| xtmpOrder.get("transactionType").equals("SWAP")) {
							// PW, FS and SWAP orders dated after the run period are
							// skipped. Those kept are filed under the run period, not their own
							// month.
							if (M.cmps(xtmpOrder.get("orderDate").substring(0, 6), yyyymmAD) > 0)
								continue;
							// Example with run month 202403: an FS order from 202402 sets
							// fundYyyymm to 202403, but a top-up-type order from 202402 sets it to
							// 202402, and if that is the last processed order the policy gets no
							// pass-one update.
							fundYyyymm = yyyymmAD;
						} else if (M.cmps(xtmpOrder.get("orderDate").substring(0, 6), yyyymmAD) > 0)
							continue;
						else
							fundYyyymm = xtmpOrder.get("orderDate").substring(0, 6);

						// ------------------------------------------------------------------------------

						System.out.println("-- order -->>> policyNo = " + xtmpOrder.get("policyNo") + " : orderNo = "
								+ xtmpOrder.get("orderNo"));

						// Each detail line can carry a deposit leg, a withdrawal leg, or both.
						XTempList xtmpDetail = plcData.selectInvestment_order_detailByOrderNo(xtmpOrder
								.get("orderNo"));

						xtmpDetail.start(0);
						System.out.println("-- xtmpDetail size = " + xtmpDetail.recordSize());

						for (boolean bool3 = xtmpDetail.first(); bool3; bool3 = xtmpDetail.next()) {
							// Detail lines with premium type TP add nothing to holdings or
							// withdrawals.
							if (xtmpDetail.get("premiumType").trim().equals("TP"))
								continue;

							if (!M.itis(xtmpDetail.get("depositFundID"), '0')) {
								String price = xtmpDetail.get("depositUnitPrice");
								// A stored unit price of zero is replaced by the price from
								// ULIP_Fund for that fund and price date.
								if (M.cmps(price, "0") == 0) {
									price = ULIP_Fund.getFundValue(xtmpDetail.get("depositFundID"),
											xtmpDetail.get("depositPriceDate")).getUnitPrice();
								}
								// equal positions on the fundID key: a held fund gains units, and
								// an unheld fund is inserted with this line's units.
								if (xtmpFund.equal(xtmpDetail.get("depositFundID"))) {
									xtmpFund.set("unit", M.addnum(xtmpFund.get("unit"), xtmpDetail
											.get("depositUnit")));
									xtmpFund.set("price", price); // set last Price
									xtmpFund.update();
								} else {
									xtmpFund.initRecord();
									xtmpFund.set("fundID", xtmpDetail.get("depositFundID"));
									xtmpFund.set("unit", xtmpDetail.get("depositUnit"));
									xtmpFund.set("price", price); // set last Price
									xtmpFund.insert();
								}
							}
							// withdrawAmount is not reset between orders, so two PW orders
							// withdrawing 1000 and 500 give 1500 for the policy.
							if (!M.itis(xtmpDetail.get("withdrawFundID"), '0')) {
								// find unitprice in fund values
								String price = xtmpDetail.get("withdrawUnitPrice");
								if (M.cmps(price, "0") == 0) {
									price = ULIP_Fund.getFundValue(xtmpDetail.get("withdrawFundID"),
											xtmpDetail.get("withdrawPriceDate")).getUnitPrice();
								}
								// Units are subtracted only from a fund already held; a withdrawal
								// from an unheld fund changes no units, though its amount still
								// counts toward PW.
								if (xtmpFund.equal(xtmpDetail.get("withdrawFundID"))) {
									xtmpFund.set("unit", M.subnum(xtmpFund.get("unit"), xtmpDetail
											.get("withdrawUnit")));
									xtmpFund.set("price", price); // set last Price
									xtmpFund.update();
								}
								System.out.println("------- withdrawAmount = " + xtmpDetail.get("withdrawAmount"));

								// update withdrawAmount
								if (xtmpOrder.get("transactionType").equals("PW"))
									withdrawAmount = M.addnum(withdrawAmount, xtmpDetail.get("withdrawAmount"));
							}
						} // while xtmpDetail

						// cal acccount value
						for (boolean bool3 = xtmpFund.first(); bool3; bool3 = xtmpFund.next()) {
							// Logging only; the account value is summed again after the order
							// loop.
							System.out.println("---- Fund : " + xtmpTrans.get("policy_no") + " : " + fundYyyymm
									+ " : " + xtmpFund.get("fundID") + " " + xtmpFund.get("unit") + " "
									+ xtmpFund.get("price") + " = "
									+ M.multiply(xtmpFund.get("unit"), xtmpFund.get("price"), 4));
						}
						System.out.println("------- PW : " + xtmpTrans.get("policy_no") + " : " + fundYyyymm + " : "
								+ withdrawAmount);
					}
				}
			} // while xtmpOrder

			if (M.cmps(fundYyyymm, yyyymmAD) == 0) {
				// When the effective month equals the start month, account value is premium less
				// 2.5%: rpp_premium 10000 gives 10000 - 250.0000 = 9750.0000; otherwise it is the
				// sum of unit times price over all holdings.
				if (M.cmps(DateInfo.toBE(xtmpTrans.get("effective_date")).substring(0, 6), DateInfo.toBE(xtmpTrans
						.get("start_date")).substring(0, 6)) == 0) {
					accountValue = M.subnum(xtmpTrans.get("rpp_premium"), M.multiply("0.025", xtmpTrans
							.get("rpp_premium"), 4));
				} else {
					for (boolean bool2 = xtmpFund.first(); bool2; bool2 = xtmpFund.next()) {
						accountValue = M.addnum(accountValue, M.multiply(xtmpFund.get("unit"), xtmpFund.get("price"),
								4));
					}
				}

				// Multiplying by "1" only fixes the value to four decimals.
				xtmpTrans.set("account_value_amt", M.multiply(accountValue, "1", 4));
				xtmpTrans.set("withdraw_amt", M.multiply(withdrawAmount, "1", 4));
				// This writes the in-memory row only; pass two reads these fields back before
				// anything reaches the database.
				xtmpTrans.update();
			}
		} // while xtmpTrans

		// The starting id_no is taken from the first row in key-1 order, so the retention list is
		// built before the loop and rebuilt only when id_no changes.
		String first_idno = "0000000000000";
		xtmpTrans.start(1);
		if (xtmpTrans.first()) {
			first_idno = xtmpTrans.get("id_no");
		}
		XTempList xtmpID = getXTempID(yyyymmAD, first_idno);

		for (boolean bool = xtmpTrans.first(); bool; bool = xtmpTrans.next()) {

			// Rebuilding on change is correct only because key 1 keeps each person's rows
			// contiguous.
			if (!first_idno.equals(xtmpTrans.get("id_no"))) {
				first_idno = xtmpTrans.get("id_no");
				xtmpID = getXTempID(yyyymmAD, first_idno);
			}

			// init reins data
			String deathBenefitAmount = "0";
			String narAmount = "0";
			String theYear = "0";
			String incomePeriodNonFix = "0";
			String incomeBenAmount = "0";
			String commission = "0";

			String rate = "0";
			// The first matching rate row is used; with none, rate stays "0" and premium, extra
			// premium and commission all come out zero.
			XTempList xtmpRate = unitlinkData.getCommonreinsrateByPlanCode(xtmpTrans.get("plan_code"), xtmpTrans
					.get("attain_age"), xtmpTrans.get("sex"));

			System.out.println("-- xtmpRate size = " + xtmpRate.recordSize());
			if (xtmpRate.first()) {
				rate = xtmpRate.get("rate");
			}

			System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : rpp_premium = "
					+ xtmpTrans.get("rpp_premium") + " : accountValue = " + xtmpTrans.get("account_value_amt")
					+ " : PW = " + xtmpTrans.get("reinsure_amt"));

			// Calculate data
			if (xtmpTrans.get("plan_code").equals("UA01")) {
				// UA01: death benefit is the larger of premium minus withdrawals and account
				// value, plus 10% of premium; premium 100000, withdrawn 20000 and account 90000
				// give max 90000, death benefit 100000 and NAR 10000.
				String max = M.subnum(xtmpTrans.get("rpp_premium"), xtmpTrans.get("withdraw_amt"));
				if (M.cmps(max, xtmpTrans.get("account_value_amt")) < 0) {
					max = xtmpTrans.get("account_value_amt");
				}
				deathBenefitAmount = M.addnum(max, M.multiply("0.1", xtmpTrans.get("rpp_premium"), 4));
				narAmount = M.subnum(deathBenefitAmount, xtmpTrans.get("account_value_amt"));

				System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : max = " + max);
			} else if (xtmpTrans.get("plan_code").equals("UA02")) {
				// UA02: NAR is rpp_sum plus rsp_sum, and death benefit adds account value on top;
				// any other plan code leaves both at zero.
				deathBenefitAmount = M.addnum(M.addnum(xtmpTrans.get("rpp_sum"), xtmpTrans.get("rsp_sum")), xtmpTrans
						.get("account_value_amt"));
				narAmount = M.addnum(xtmpTrans.get("rpp_sum"), xtmpTrans.get("rsp_sum"));
			}

			System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : deathBenefit = " + deathBenefitAmount
					+ " : narLife = " + narAmount);

			// prev retention
			System.out.println("--- START CAL prev retention : " + xtmpTrans.get("policy_no"));
			// Key 0 walks the person's policies by effective date then policy number.
			xtmpID.start(0);
			String prevretention = "0";
			for (boolean bool2 = xtmpID.first(); bool2; bool2 = xtmpID.next()) {
				System.out.println("--- policyNo >> xtmpTrans : " + xtmpTrans.get("policy_no") + " vs xtmpID : "
						+ xtmpID.get("policy_no"));
				// Only the person's other policies count, and only those whose effective date is
				// not later than this one's.
				if (!xtmpTrans.get("policy_no").equals(xtmpID.get("policy_no"))) {
					System.out.println("--- effDate >>  xtmpTrans : " + xtmpTrans.get("effective_date")
							+ " vs xtmpID : " + xtmpID.get("effective_date"));
					if (M.cmps(xtmpTrans.get("effective_date"), xtmpID.get("effective_date")) >= 0) {
						System.out.println("--- effDate day >>  xtmpTrans : "
								+ xtmpTrans.get("effective_date").substring(6) + " vs xtmpID : "
								+ xtmpID.get("effective_date").substring(6));
						// substring(6) compares the day part of the 8-character dates: an earlier
						// day here takes last month's retention (reten_ex), otherwise the
						// retention set this run (reten_cur), which is filled for earlier-dated
						// policies because pass two visits them first.
						if (M.cmps(xtmpTrans.get("effective_date").substring(6),
								xtmpID.get("effective_date").substring(6)) < 0) {
							prevretention = M.addnum(prevretention, xtmpID.get("reten_ex"));
							System.out.println("--- reten_ex = " + xtmpID.get("reten_ex") + " : preRetention = "
									+ prevretention);
						} else {
							prevretention = M.addnum(prevretention, xtmpID.get("reten_cur"));
							System.out.println("--- reten_cur = " + xtmpID.get("reten_cur") + " : preRetention = "
									+ prevretention);
						}
					}
				}
			}
			System.out.println("--- END CAL prev retention : " + prevretention);

			// Retention is held at zero when prior retention is over the limit, so the ceded
			// amount never exceeds NAR.
			String retentionAmount = M.subnum(RETEN_LIMMIT, prevretention);
			// Example: prior retention 1000000 leaves 2000000 of room, while 3200000 would give
			// -200000 and be held at 0.
			if (M.cmps(retentionAmount, "0") < 0)
				retentionAmount = "0";
			String reinsureAmount = "0";
			if (xtmpTrans.get("plan_code").equals("UA01")) {
				// UA01 retention is also capped at half of NAR: NAR 10000 with 2000000 of room
				// gives retention 5000 and reinsured 5000; other plan codes keep reinsured at 0.
				if (M.cmps(retentionAmount, M.multiply(narAmount, "0.5", 4)) > 0) {
					retentionAmount = M.multiply(narAmount, "0.5", 4);
				}
				reinsureAmount = M.subnum(narAmount, retentionAmount);
			} else if (xtmpTrans.get("plan_code").equals("UA02")) {
				// UA02 retention is capped at the full NAR, so nothing is ceded until NAR exceeds
				// the room left.
				if (M.cmps(retentionAmount, narAmount) > 0) {
					retentionAmount = narAmount;
				}
				reinsureAmount = M.subnum(narAmount, retentionAmount);
			}

			System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : retentionAmount = " + retentionAmount
					+ " : reinsureAmount = " + reinsureAmount);

			// Premium is reinsured amount times the monthly rate per thousand: 5000 at rate 2.4
			// gives 2.4/12 = 0.2, times 5000 = 1000, divided by 1000 = 1.00; extra premium is that
			// premium times rpp_em_rate percent.
			String premium = M.divide(M.multiply(reinsureAmount, M.divide(rate, "12", 4), 4), "1000", 2);
			String extra_premium = M.divide(M.multiply(premium, xtmpTrans.get("rpp_em_rate"), 2), "100", 2);

			/*
			 * commission = 0.5 * (premium + extra premium), paid until the month before the first anniversary of the
			 * effective date
			 */
			String lastCom = DateInfo.nextMonth(DateInfo.nextYear(xtmpTrans.get("effective_date"), 1), -1);
			// The comparison uses yyyymm against the first six characters of lastCom, so
			// commission stops after the month before the first anniversary.
			if (M.cmps(yyyymm, lastCom.substring(0, 6)) <= 0)
				commission = M.multiply("0.5", M.addnum(premium, extra_premium, 2), 2);

			System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : premiumRate = " + rate + " : premium = "
					+ premium + " : extraPremium = " + extra_premium);
			System.out.println("----- CAL : " + xtmpTrans.get("policy_no") + " : lastCom = " + lastCom
					+ " : commission = " + commission);

			// upgrade status
			String status = xtmpTrans.get("reinsure_status");
			// Only UA02 changes status: N becomes R once anything is ceded, and any other status
			// falls back to N when nothing is; UA01 keeps its stored status.
			if (xtmpTrans.get("plan_code").equals("UA02")) {
				if (status.charAt(0) == 'N') {
					if (M.cmps(reinsureAmount, "0") > 0)
						status = "R";
				} else {
					if (M.cmps(reinsureAmount, "0") <= 0)
						status = "N";
				}
			}

			// Calculate Policy Retention xtmpID
			xtmpID.start(1);
			// Key 1 finds this policy by policy_no; its retention is recorded only when
			// policy_status starts with I, so later policies of the same person see it as
			// reten_cur.
			if (xtmpID.equal(xtmpTrans.get("policy_no"))) {
				if (xtmpTrans.get("policy_status").charAt(0) == 'I') {
					xtmpID.set("reten_cur", retentionAmount);
					xtmpID.update();
				}
			}

			// Update Unit linked Reinsurance

			Ulip_transYYYYMMBean bean = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymm, xtmpTrans
					.get("policy_no"));
			Ulip_transYYYYMMBean newbean = null;

			// A row missing from the stored table is skipped silently, and so is its name insert.
			if (bean != null) {
				// The copy is edited so that updateUlip_transYYYYMM receives both the old and the
				// new bean.
				newbean = Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(Ulip_transYYYYMMRecord.getRecord(bean));
				newbean.setReinsure_status(status);
				newbean.setAccount_value_amt(M.multiply(xtmpTrans.get("account_value_amt"), "1", 2));
				newbean.setWithdraw_amt(M.multiply(xtmpTrans.get("withdraw_amt"), "1", 2));
				newbean.setDeath_benefit_amt(M.multiply(deathBenefitAmount, "1", 2));
				newbean.setNar_amt(M.multiply(narAmount, "1", 2));
				newbean.setPrev_retention_amt(M.multiply(prevretention, "1", 2));
				newbean.setRetention_amt(M.multiply(retentionAmount, "1", 2));
				newbean.setReinsure_amt(M.multiply(reinsureAmount, "1", 2));
				// Premium and extra premium are stored negated, while commission keeps its sign.
				newbean.setReinsure_premium(M.multiply(premium, "-1", 2));
				newbean.setReinsure_extra_premium(M.multiply(extra_premium, "-1", 2));
				newbean.setReinsure_commission(M.multiply(commission, "1", 2));

				showRecord("before update trans", Ulip_transYYYYMMRecord.getRecord(newbean));
				reinsData.updateUlip_transYYYYMM(user, yyyymm, bean, newbean);
				System.out.println("--- updateUlip_trans : " + newbean.getPolicy_no() + " " + newbean.getReinsure_premium() + " "
						+ newbean.getReinsure_extra_premium() + " " + newbean.getReinsure_commission());

				// A name row is added for every status other than N.
				if (newbean.getReinsure_status().charAt(0) != 'N') {
					insertName(newbean.getPolicy_no(), newbean.getId_no());
				}
			}
		} // while xtmpTrans

		updateProcess(yyyymm);
		System.out.println("========>> update trans : END");

		return Boolean.TRUE;
	}

	/**
	 * Inserts a name row only when none exists for the id_no; if the unit-link or name record is
	 * missing, the row is inserted with only the id_no set.
	 */
	public void insertName(String policyNo, String idNo) throws Exception {

		Ulip_nameBean bean = reinsData.getUlip_nameById_no(user, idNo);
		if (bean == null) {
			Ulip_nameBean newbean = Ulip_nameBean.newInstance();
			newbean.setId_no(idNo);

			UnitlinkBean unitlinkBen = plcData.getUnitlinkByPolicyNo(user, policyNo);
			if (unitlinkBen != null) {
				Record nameRec = plcData.getNameRecordByNameID(user, unitlinkBen.getNameID());
				if (nameRec != null) {
					newbean.setName(Prename.getAbb(nameRec.get("preName")) + nameRec.get("firstName").trim() + " "
							+ nameRec.get("lastName").trim());
				}
			}
			reinsData.insertUlip_name(user, newbean);
		}
	}

	/**
	 * Returns true only when last month's row for the policy exists and its status starts with T.
	 */
	boolean checkTerminate(String yyyymmBE, String policyNo) throws Exception {
		String preyyyymm = DateInfo.toAD(DateInfo.nextMonth(yyyymmBE, -1).substring(0, 6));
		Ulip_transYYYYMMBean bean = reinsData.getUlip_transYYYYMMByPolicy_no(user, preyyyymm, policyNo);
		if (bean != null) {
			if (bean.getReinsure_status().charAt(0) == 'T') {
				return true;
			}
		}

		return false;
	}

	/**
	 * Fund holdings list keyed by fundID, so equal can locate a fund before units are added or
	 * subtracted.
	 */
	XTempList createXTempFund() throws Exception {
		String[] names = { "fundID", "unit", "price" };
		int[] kind = { 5, 20, 20 };
		XTempList xtmpFund = new XTempList(names, kind);
		xtmpFund.addKey(new String[] { "fundID" });

		return xtmpFund;
	}

	XTempList getXTempID(String yyyymm, String idNo) throws Exception {
		String[] names = { "policy_no", "effective_date", "reten_cur", "reten_ex", };
		int[] leng = { 8, 8, 15, 15 };

		XTempList xtmpID = new XTempList(names, leng);
		xtmpID.addKey(new String[] { "effective_date", "policy_no" });
		xtmpID.addKey(new String[] { "policy_no" });

		// get pre yyyymm
		String preyyyymm = DateInfo.toAD(DateInfo.nextMonth(yyyymm, -1).substring(0, 6));
		// take retention amt from previous month as earlier retention
		if (DBFactory.isExist("ulip_trans" + preyyyymm, "reinsurance")) {
			// This seeding runs only if last month's table exists, so in its absence every policy
			// starts with zero earlier retention.
			XTempList prevTrans = reinsData.selectUlip_transYYYYMMById_no(preyyyymm, idNo);
			System.out.println("-- idNo = " + idNo + " --- preTrans size = " + prevTrans.recordSize());
			for (boolean bool = prevTrans.first(); bool; bool = prevTrans.next()) {
				if (prevTrans.get("policy_status").charAt(0) == 'I') {
					xtmpID.initRecord();
					xtmpID.set("policy_no", prevTrans.get("policy_no"));
					xtmpID.set("effective_date", prevTrans.get("effective_date"));
					xtmpID.set("reten_cur", "0");
					xtmpID.set("reten_ex", prevTrans.get("retention_amt"));
					xtmpID.insert();
				}
			}
		}

		XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMById_no(DateInfo.toAD(yyyymm), idNo);
		xtmpTrans.addKey(new String[] { "id_no", "effective_date", "policy_no" });
		xtmpTrans.start(0);
		System.out.println("-- idNo = " + idNo + " --- trans size = " + xtmpTrans.recordSize());
		xtmpID.start(1);

		for (boolean bool2 = xtmpTrans.first(); bool2; bool2 = xtmpTrans.next()) {

			// Key 1 set just above lets equal skip policies already seeded from last month, so no
			// policy appears twice.
			if (xtmpTrans.get("policy_status").charAt(0) == 'I' && !xtmpID.equal(xtmpTrans.get("policy_no"))) {
				xtmpID.initRecord();
				xtmpID.set("policy_no", xtmpTrans.get("policy_no"));
				xtmpID.set("effective_date", xtmpTrans.get("effective_date"));
				xtmpID.set("reten_cur", "0");
				xtmpID.set("reten_ex", "0");
				xtmpID.insert();
			}
		}

		System.out.println("-- idNo = " + idNo + " --- xtmpID size = " + xtmpID.recordSize());
		return xtmpID;
	}

	/**
	 * Prints every field of the record's layout with its value.
	 */
	public void showRecord(String desc, Record rec) throws Exception {
		System.out.println("================================= Show Record : " + desc);

		String[] fields = rec.layout().fieldName();
		for (String field : fields) {
			System.out.println("-- " + field + " : " + rec.get(field));
		}
		System.out.println("===========================================================================");
	}

	/**
	 * Sets the reins flag to "1" on the month's process row; with no such row nothing is written.
	 */
	public void updateProcess(String yyyymm) throws Exception {
		Ulip_processBean bean = reinsData.getUlip_processByYyyymm(user, yyyymm);
		if (bean != null) {
			Ulip_processBean newbean = Ulip_processRecord.getUlip_processBean(Ulip_processRecord.getRecord(bean));
			newbean.setReins("1");
			reinsData.updateUlip_process(user, bean, newbean);

		}
	}

}
