/*
 * Looks up one policy master record, chosen by the kind character, together with its name, person,
 * rider and guardian records, and loads them into a TmpHpol work record. The constructor does all
 * the work. It parses keyCond into type, sequence and policy number, branches on kind to the
 * matching master source, and may discard the policy on status-date rules. After construction,
 * callers read tmp, which is null when the master is missing or filtered out, and strPolicy, which
 * is filled only under the status rules.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.UnwCondition;

import java.util.Vector;

import layout.bean.mstpolicy.IndriderBean;
import layout.bean.mstpolicy.IndriderRecord;
import layout.bean.unitlink.SubunitlinkBean;
import layout.master.Rrider;
import layout.unitlink.master.Rider;
import layout.unitlink.master.RiderRecord;
import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectImpairmentCunderwrite;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import rte.bl.underwrite.servicerequest.external.UnitlinkService;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpHpol;

public class Hmast {
	/**
	 * Filled by the constructor and set to null whenever no master record exists or the policy is
	 * filtered out, so readers must check for null before use.
	 */
	TmpHpol tmp;
	/**
	 * Eight characters cut from keyCond; where they are taken from depends on kind.
	 */
	String policyNo;

	/**
	 * Index 0 holds the policy number and index 1 the plan code. Both stay empty strings unless
	 * the status checks in the chosen branch pass.
	 */
	public String[] strPolicy = { "", "" };

	private PolicyData policyData;
	UserInfo user;

	/**
	 * Passing a null executeDate turns both maturity window bounds into placeholder strings and
	 * skips the executeDate comparison in the status filters.
	 */
	public Hmast(UserInfo user, char kind, String keyCond) throws Exception {
		this(user, kind, keyCond, null);
	}

	/**
	 * Kind '4' matches none of the named kinds, so this call parses "92006217" as the policy
	 * number with type "I" and then takes the final ordinary-master branch with execute date
	 * "25601012".
	 */
	public static void main(String[] args) throws Exception {
		new Hmast(UserInfo.getInstance(), '4', "92006217",
				"25601012");
	}

	/**
	 * Builds this Hmast with the default user.
	 */
	public Hmast(char kind, String keyCond, String executeDate)
			throws Exception {
		this(UserInfo.getInstance(), kind, keyCond, executeDate);
	}

	/**
	 * Every branch reads from the policyData instance created below. Early returns leave tmp null
	 * and strPolicy at its defaults.
	 */
	public Hmast(UserInfo user, char kind, String keyCond, String executeDate)
			throws Exception {
		// The maturity window runs from DateInfo.nextMonth(executeDate, -2) to
		// DateInfo.nextMonth(executeDate, 2). It is consulted only when setting maturePol.
		String matureFromDate = executeDate == null ? "00000000" : utility
				.support.DateInfo.nextMonth(executeDate, -2);
		String matureToDate = executeDate == null ? "0000000" : utility.support.DateInfo
				.nextMonth(executeDate, 2);
		System.out.println("hmast 1 = " + matureFromDate + " " + matureToDate);
		policyData = new PolicyData();
		this.user = user;
		tmp = new TmpHpol();
		tmp.init();

		tmp.set("infoType", String.valueOf(kind));
		// "N" only when keyCond ends with 'N'; any other ending gives "Y".
		tmp.set("select",
				keyCond.endsWith("N") ? "N"
						: "Y");
		System.out.println("hmast 2");
		// keyCond must have at least 11 characters here or substring throws. For example,
		// "X0112345678" gives type "X", sequence "01", policyNo "12345678" and key "X0112345678".
		if (kind == 'Q' || kind == 'S'
				|| kind == '#') {
			tmp.set("type", keyCond.substring(0, 1));
			tmp.set("sequence", keyCond.substring(1, 3));
			this.policyNo = keyCond.substring(3, 11);
			tmp.set("key", keyCond.substring(0, 11));
		} else if (kind == 'G' || kind == 'a') {
			this.policyNo = keyCond.substring(0, 8);
			tmp.set("type", "P");
			tmp.set("sequence", "00");
			tmp.set("key", keyCond.substring(0, 8));
		} else if (kind == 'V') {
			this.policyNo = keyCond.substring(0, 8);
			tmp.set("type", "M");
			tmp.set("sequence", "00");
			tmp.set("key", keyCond.substring(0, 8));
		} else {
			System.out.println("hmast 3 " + keyCond);
			this.policyNo = keyCond.substring(0, 8);
			tmp.set("type", "I");
			tmp.set("sequence", "00");
			tmp.set("key", keyCond.substring(0, 8));
		}

		if (kind == 'I') {
			System.out.println("----->> Hmast : indmast : START");
			Record imst = policyData.getIndmastRecordByPolicyNo(user, policyNo);
			System.out.println("------>> imst : "
					+ (imst == null ? "null" : imst.get("policyNo")));
			if (imst != null) {
				Vector rd = new Vector();
				// Riders are loaded only once the system date has reached
				// UnwCondition.IND_RIDER_DATE. Before that, rd stays empty and fromIndmast
				// receives no riders.
				if (M.cmps(DateInfo.sysDate(), UnwCondition.IND_RIDER_DATE) >= 0) {
					XTempList irdr = policyData
							.selectIndriderByPolicyNo(policyNo);
					System.out.println("=== rd size = " + irdr.recordSize());
					// Each row is copied into a fresh IndriderRecord, so every element of rd is a
					// separate record.
					for (boolean loop = irdr.first(); loop; loop = irdr.next()) {
						rd.addElement(irdr.getRecord(IndriderRecord
								.getRecord(IndriderBean.newInstance())));
					}
				}

				Record fnm = policyData.getNameRecordByNameID(
						UserInfo.getInstance(), imst.get("nameID"));
				System.out.println("------>> fnm : "
						+ (fnm == null ? "null" : fnm.get("nameID")));
				// tmp is filled only when both the name and person records exist. Otherwise tmp
				// stays initialised but unfilled and non-null, and strPolicy is still evaluated.
				if (fnm != null) {
					Record fps = policyData.getPersonRecordByPersonID(user,
							fnm.get("personID"));
					System.out.println("------>> fps : "
							+ (fps == null ? "null" : fps.get("personID")));
					if (fps != null) {
						tmp.fromIndmast(imst.copy(), fps.copy(), rd);
					}
				}
				// For plan codes ME and MF, class is forced to "S" as soon as at least one
				// impairment row exists for the policy number.
				if (imst.get("planCode").compareTo("ME") == 0
						|| imst.get("planCode").compareTo("MF") == 0) {
					SelectImpairmentCunderwrite fim = new SelectImpairmentCunderwrite();
					XTempList rfim = fim.selectByReferenceNo(policyNo);
					System.out.println("=== fim size = " + rfim.recordSize());
					if (rfim.first()) {
						tmp.set("class", "S");
					}
				}

				// The status is looked up as a one-character string. In the second list, the
				// policy counts only if its status date plus five years is not before today. That
				// date test uses String.compareTo, so it depends on same-width date strings.
				if ("BCFIJLNRTU".indexOf(imst
						.get("policyStatus1")) >= 0) {
					strPolicy[0] = imst.get("policyNo");
					strPolicy[1] = imst.get("planCode");
				} else if ("AEOY".indexOf(imst
						.get("policyStatus1")) >= 0) {
					if (DateInfo.nextYear(imst.get("policyStatusDate1"),
							5).compareTo(
							DateInfo.sysDate()) >= 0) {
						strPolicy[0] = imst.get("policyNo");
						strPolicy[1] = imst.get("planCode");
					}
				}
			} else {
				// A missing master record marks the whole lookup as empty.
				tmp = null;

			}
			System.out.println("----->> Hmast : indmast : END : tmp : "
					+ (tmp == null ? "null" : "!= null"));
		} else if (kind == 'W') {
			System.out.println("----->> Hmast : whlmast : START");
			Record wmst = policyData.getWhlmastRecordByPolicyNo(user, policyNo);
			System.out.println("------>> wmst : "
					+ (wmst == null ? "null" : "!= null"));
			if (wmst != null) {
				Record fnm = policyData.getNameRecordByNameID(
						UserInfo.getInstance(), wmst.get("nameID"));
				System.out.println("------>> fnm : "
						+ (fnm == null ? "null" : fnm.get("nameID")));
				if (fnm != null) {
					Record fps = policyData.getPersonRecordByPersonID(user,
							fnm.get("personID"));
					System.out.println("------>> fps : "
							+ (fps == null ? "null" : fps.get("personID")));
					if (fps != null) {
						tmp.fromWhlmast(wmst.copy(), fps.copy());
					}
				}

				if ("BCFIJLNRTU".indexOf(wmst
						.get("policyStatus1")) >= 0) {
					strPolicy[0] = wmst.get("policyNo");
					strPolicy[1] = wmst.get("planCode");
				} else if ("AEOY".indexOf(wmst
						.get("policyStatus1")) >= 0) {
					if (DateInfo.nextYear(wmst.get("policyStatusDate1"),
							5).compareTo(
							DateInfo.sysDate()) >= 0) {
						strPolicy[0] = wmst.get("policyNo");
						strPolicy[1] = wmst.get("planCode");
					}
				}
			} else {
				tmp = null;
			}
			System.out.println("----->> Hmast : whlmast : END : tmp : "
					+ (tmp == null ? "null" : "!= null"));
		} else if (kind == 'Z'
				|| kind == 'U') {
			System.out.println("----->> Hmast : universallife : START");
			// universal life
			System.out.println("hmast 4 " + keyCond);

			Record umst = policyData.getUniversallifeRecordByPolicyNo(user,
					policyNo);
			System.out
					.println("------>> umst : "
							+ (umst == null ? "null" : "!= null"));

			// Returning here leaves strPolicy at its empty defaults.
			if (umst == null) {
				tmp = null;
				return;
			}
			// Policies of class "S" skip all status filtering below.
			if (umst.get("class").compareTo("S") != 0
					&& kind != '#') {
				// A status of "S" drops the policy in two cases. The first is when the yymmdd span
				// from effective date to status date compares above "030000". The second is when
				// an executeDate was supplied and the span from status date to executeDate
				// compares above "010000".
				if (umst.get("policyStatus1").compareTo(
						"S") == 0) {
					if (M.cmps(
							DateInfo.calyymmdd(umst.get("effectiveDate"),
									umst.get("policyStatusDate1")),
							"030000") > 0) {
						tmp = null;
						return;
					}
					if (executeDate != null) {
						if (M.cmps(
								DateInfo.calyymmdd(
										umst.get("policyStatusDate1"),
										executeDate),
								"010000") > 0) {
							tmp = null;
							return;
						}
					}
				} else if ((umst.get("policyStatus1").compareTo(
						"M") == 0)
						|| (umst.get("policyStatus1").compareTo(
								"T") == 0)) {
					// With a null executeDate, matureFromDate is "00000000", so any status date
					// sets maturePol.
					if (M.cmps(umst.get("policyStatusDate1"), matureFromDate) >= 0) {
						tmp.set("maturePol", "Y");
					}
				} else if (umst.get("policyStatus1").compareTo(
						"I") == 0) {
					// The maturity date is the effective date moved forward by the plan's
					// endowment year, parsed with M.ctoi, for the insured age. It is flagged only
					// when it falls inside the window on both ends.
					String year = PlanSpec.getPlan(umst.get("planCode"))
							.endowmentYear(umst.get("insuredAge"));
					String maturityDate = DateInfo.nextYear(
							umst.get("effectiveDate"), M.ctoi(year));
					if ((M.cmps(maturityDate, matureFromDate) >= 0)
							&& (M.cmps(maturityDate, matureToDate) <= 0)) {
						tmp.set("maturePol", "Y");
					}
				} else if (umst.get("policyStatus1").compareTo(
						"L") == 0) {
				}
			}

			System.out.println("hmast 5 " + keyCond);
			// Unlike the 'I' and 'W' branches, fromULmast is called even when the person record is
			// missing, receiving a null fps.
			Record fps = null;

			Record fnm = policyData.getNameRecordByNameID(
					UserInfo.getInstance(), umst.get("nameID"));
			System.out.println("------>> fnm : "
					+ (fnm == null ? "null" : fnm.get("nameID")));
			if (fnm != null) {
				fps = policyData.getPersonRecordByPersonID(user, fnm
						.get("personID"));
				System.out.println("------>> fps : "
						+ (fps == null ? "null" : fps.get("personID")));
				if (fps != null) {
					fps = fps.copy();
				}
			}
			System.out.println("mast 1");
			// Riders come from searchRider as Rrider records built from raw bytes.
			tmp.fromULmast(umst.copy(), fps, searchRider(policyNo));
			System.out.println("mast 2");

			if ("BCFIJLNRTU".indexOf(umst.get("policyStatus1")) >= 0) {
				strPolicy[0] = umst.get("policyNo");
				strPolicy[1] = umst.get("planCode");
			} else if ("AEOY".indexOf(umst
					.get("policyStatus1")) >= 0) {
				if (DateInfo.nextYear(umst.get("policyStatusDate1"),
						5).compareTo(
						DateInfo.sysDate()) >= 0) {
					strPolicy[0] = umst.get("policyNo");
					strPolicy[1] = umst.get("planCode");
				}
			}
			System.out.println("mast 3");
		} else if (kind == 'd') {
			System.out.println("hmast 4 ULIP " + keyCond + "   " + policyNo);
			UnitlinkService unitLinkService = new UnitlinkService();
			UnitLink umst = unitLinkService.getetUnitLink(policyNo);

			if (umst == null) {
				tmp = null;
				return;
			}

			System.out.println("class=" + umst.getJclass());
			if (umst.getJclass().compareTo("S") != 0) {
				if (umst.getPolicyStatus1().compareTo(
						"S") == 0) {
					if (M.cmps(
							DateInfo.calyymmdd(umst.getEffectiveDate(),
									umst.getPolicyStatusDate1()),
							"030000") > 0) {
						tmp = null;
						return;
					}
					if (executeDate != null) {
						if (M.cmps(
								DateInfo.calyymmdd(
										umst.getPolicyStatusDate1(),
										executeDate),
								"010000") > 0) {
							tmp = null;
							return;
						}
					}
				} else if ((umst.getPolicyStatus1().compareTo(
						"M") == 0)
						|| (umst.getPolicyStatus1().compareTo(
								"T") == 0)) {
					if (M.cmps(umst.getPolicyStatusDate1(), matureFromDate) >= 0) {
						tmp.set("maturePol", "Y");
					}
				} else if (umst.getPolicyStatus1().compareTo(
						"I") == 0) {
					String year = PlanSpec.getPlan(umst.getPlanCode())
							.endowmentYear(umst.getInsuredAge());
					String maturityDate = DateInfo.nextYear(
							umst.getEffectiveDate(), M.ctoi(year));
					if ((M.cmps(maturityDate, matureFromDate) >= 0)
							&& (M.cmps(maturityDate, matureToDate) <= 0)) {
						tmp.set("maturePol", "Y");
					}
				} else if (umst.getPolicyStatus1().compareTo(
						"L") == 0) {
				}
			}

			if ("BCFIJLNRTU".indexOf(umst.getPolicyStatus1()) >= 0) {
				strPolicy[0] = umst.getPolicyNo();
				strPolicy[1] = umst.getPlanCode();
			} else if ("AEOY".indexOf(umst
					.getPolicyStatus1()) >= 0) {
				if (DateInfo.nextYear(umst.getPolicyStatusDate1(),
						5).compareTo(
						DateInfo.sysDate()) >= 0) {
					strPolicy[0] = umst.getPolicyNo();
					strPolicy[1] = umst.getPlanCode();
				}
			}

			System.out.println("hmast 5 ULIP " + keyCond);
			// Each raw byte array from PolicyService is loaded into a Rider layout record, not the
			// Rrider layout that searchRider uses.
			Vector vRd = new PolicyService().searchRider(policyNo);
			System.out.println(policyNo);
			System.out.println("ULIP vRd.size() " + vRd.size());

			Vector vRid = new Vector();
			for (int i = 0; i < vRd.size(); i++) {
				Record rider = RiderRecord.getRecord(Rider.newInstance());
				rider.putBytes((byte[]) vRd.get(i));
				vRid.add(rider);
				System.out.println(rider.get("riderType"));
			}
			System.out.println("ULIP vRid.size() " + vRid.size());
			System.out.println("add rider");

			Record fps = null;

			Record fnm = policyData.getNameRecordByNameID(UserInfo.getInstance(), umst.getNameID());
			System.out.println("------>> fnm : "
					+ (fnm == null ? "null" : fnm.get("nameID")));
			if (fnm != null) {
				fps = policyData.getPersonRecordByPersonID(user, fnm.get("personID"));
				System.out.println("------>> fps : "
						+ (fps == null ? "null" : fps.get("personID")));
				if (fps != null) {
					fps = fps.copy();
				}
			}
			System.out.println("mast ULIP 1");
			// Wraps the bean as a Record so fromUnitLink can read fields by name.
			Record umst1 = UnitLinkRecord.getRecord(umst);
			System.out.println(umst1.get("rppPremium"));

			// A copy of the guardian record is passed when one exists; otherwise null is passed.
			Record grd = policyData.getGuardianRecordByPolicyNo(user, policyNo);
			if (grd != null) {
				tmp.fromUnitLink(umst1, fps, grd.copy(), vRid);
			} else {
				tmp.fromUnitLink(umst1, fps, null, vRid);
			}

			// The RSP sum and premium are added only for policies that
			// UNW.isTLProPlusULIPByPolicyNo accepts, and only when an RSP subunitlink row exists.
			if (UNW.isTLProPlusULIPByPolicyNo(policyNo)) {
				SubunitlinkBean subBean = policyData.getSubunitlinkByPremiumType(
						user, policyNo, "RSP");
				System.out.println("chk subBean "
						+ (subBean == null) + " " + policyNo);
				if (subBean != null) {
					tmp.set("sumRsp", subBean.getSum());
					tmp.set("prmRsp", subBean.getPremium());
				}
			}
			System.out.println("mast ULIP 2");
		} else {
			System.out.println("hmast 4 " + keyCond);

			Record omst = policyData.getOrdmastRecordByPolicyNo(user, policyNo);

			System.out
					.println("------>> omst : "
							+ (omst == null ? "null" : omst.get("policyNo")));

			if (omst == null) {
				tmp = null;
				return;
			}

			// Here kind can be '#', so both '#' and class "S" bypass the status filter.
			if (omst.get("class").compareTo("S") != 0
					&& kind != '#') {
				if (omst.get("policyStatus1").compareTo(
						"S") == 0) {
					if (M.cmps(
							DateInfo.calyymmdd(omst.get("effectiveDate"), omst
									.get("policyStatusDate1")),
							"030000") > 0) {
						tmp = null;
						return;
					}
					if (executeDate != null) {
						if (M.cmps(
								DateInfo.calyymmdd(omst
										.get("policyStatusDate1"), executeDate),
								"010000") > 0) {
							tmp = null;
							return;
						}
					}
				} else if ((omst.get("policyStatus1").compareTo(
						"M") == 0)
						|| (omst.get("policyStatus1").compareTo(
								"T") == 0)) {
					if (M.cmps(omst.get("policyStatusDate1"), matureFromDate) >= 0) {
						tmp.set("maturePol", "Y");
					}
				} else if (omst.get("policyStatus1").compareTo(
						"I") == 0) {
					String year = PlanSpec.getPlan(omst.get("planCode"))
							.endowmentYear(omst.get("insuredAge"));
					String maturityDate = DateInfo.nextYear(
							omst.get("effectiveDate"), M.ctoi(year));
					if ((M.cmps(maturityDate, matureFromDate) >= 0)
							&& (M.cmps(maturityDate, matureToDate) <= 0)) {
						tmp.set("maturePol", "Y");
					}
				} else if (omst.get("policyStatus1").compareTo(
						"L") == 0) {
				}
			}

			if ("BCFIJLNRTU".indexOf(omst.get("policyStatus1")) >= 0) {
				strPolicy[0] = omst.get("policyNo");
				strPolicy[1] = omst.get("planCode");
			} else if ("AEOY".indexOf(omst
					.get("policyStatus1")) >= 0) {
				if (DateInfo.nextYear(omst.get("policyStatusDate1"),
						5).compareTo(
						DateInfo.sysDate()) >= 0) {
					strPolicy[0] = omst.get("policyNo");
					strPolicy[1] = omst.get("planCode");
				}
			}

			System.out.println("hmast 5 " + keyCond);
			// Riders are fetched before the name lookup and passed unchanged to fromOrdmast.
			Vector vRd = searchRider(policyNo);
			Record fps = null;

			Record fnm = policyData.getNameRecordByNameID(user, omst
					.get("nameID"));
			System.out.println("------>> fnm : "
					+ (fnm == null ? "null" : fnm.get("nameID")));
			if (fnm != null) {
				fps = policyData.getPersonRecordByPersonID(user, fnm
						.get("personID"));
				System.out.println("------>> fps : "
						+ (fps == null ? "null" : fps.get("personID")));
				if (fps != null) {
					fps = fps.copy();
				}
			}
			System.out.println("mast 1");

			Record grd = policyData.getGuardianRecordByPolicyNo(user, policyNo);
			if (grd != null) {
				tmp.fromOrdmast(omst.copy(), fps, grd.copy(), vRd);
			} else {
				tmp.fromOrdmast(omst.copy(), fps, null, vRd);
			}

			System.out.println("mast 2");
		}
	}

	/**
	 * Converts each raw rider byte array from PolicyService into its own Rrider and returns them
	 * in service order. The unchecked cast means a non-byte[] element fails with
	 * ClassCastException inside the loop.
	 */
	private Vector<Record> searchRider(String policyNo) throws Exception {
		System.out.println("searchRider >>> ... " + policyNo);
		Vector vRd = new PolicyService().searchRider(policyNo);
		Vector<Record> vRid = new Vector<Record>();
		for (byte[] xbt : (Vector<byte[]>)vRd) {
			Rrider rr = new Rrider();
			rr.putBytes(xbt);
			vRid.add(rr);
		}
		
		System.out.println("add rider vector size >>>...  " + vRid.size());
		return vRid;
	}

}
