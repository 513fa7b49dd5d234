/*
 * Builds one card-detail entry per input row of apply month, application number and policy number,
 * each holding the insured's full name, a running value and plan data. The type argument picks the
 * source: 9 reads the policy master (ordinary first, then universal-life), 4 reads only the
 * ordinary master, and any other value reads the monthly application record. PA plans yield a
 * six-element String array (name, plan code, planPA, due date, sum, running), and other plans
 * yield a "name:running:planCode" string. The running value comes from the EasyPayByUnderwrite
 * service through PublicRte, and for application records it is also read from and written to the
 * policymd5 table.
 */
package rte.bl.underwrite.laser;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.Policymd5Bean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Policymd5DAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.underwrite.DMUtility;
import utility.underwrite.UNW;

/**
 * Runs as an MrteUsr task; the inherited user is passed to every PolicyData, CunderwriteCenter and
 * DAO call below.
 */
public class TskDetailCard extends MrteUsr {

	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 0);
	}

	public Object result(Object obj) throws Exception {
		// Elements 0 to 3 are cast without checks, so the array must hold Integer type, Integer
		// term, Vector of rows and String e-mail, in that order.
		Object[] objects = (Object[]) obj;

		int type = ((Integer) objects[0]).intValue();
		int xTerm = ((Integer) objects[1]).intValue();
		Vector vIn = (Vector) objects[2];
		String xEmail = (String) objects[3];

		/**
		 * vIn :: Vector of String Array[]{applyYYMM, applicationID, policyID}
		 * vOut:: Vector of String Array (PA plans) or "name:running:planCode" String
		 */
		Vector vOut = new Vector();

		System.out.println("Vin = " + vIn.size());

		PolicyData policyData = new PolicyData();
		CunderwriteCenter cunde = new CunderwriteCenter();
		SelectAdrYYMMCunderwrite adrDoc = new SelectAdrYYMMCunderwrite();

		String applyYYMM;
		String applicationNo;
		String policyNo;
		for (int i = 0; i < vIn.size(); i++) {
			// retrieve in String Array
			String[] list = (String[]) vIn.get(i);
			applyYYMM = list[0];
			applicationNo = list[1];
			policyNo = list[2];
			// Type 9 accepts either master kind; the steps below read only the fields nameID,
			// planCode, planPA and dueDate through the generic Record, so both record kinds are
			// handled alike.
			if (type == 9) {

				System.out.println(">>>> 1");
				Record rcMaster = null;
				// The ordinary master is tried first, and the universal-life table is queried only
				// when no ordinary master is found.
				OrdmastBean oBean = policyData.getOrdmastByPolicyNo(user, policyNo);
				if (oBean != null) {
					rcMaster = OrdmastRecord.getRecord(oBean);
				}
				else {
					UniversallifeBean uBean = policyData.getUniversallifeByPolicyNo(user, policyNo);
					if (uBean == null) {
						exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"));
					}
					else {
						rcMaster = UniversallifeRecord.getRecord(uBean);
					}
				}

				// The name ID is read from whichever master record was found.
				NameBean nBean = policyData.getNameByNameID(user, rcMaster.get("nameID"));
				Record rcName = NameRecord.getRecord(nBean);
				if (nBean == null) {
					exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
				}
				String appName = UNW.getFullName(rcName);
				// For master-based types, running comes from getRunningForMaster, which calls the
				// service directly rather than reading the policymd5 table.
				String running = getRunningForMaster(policyNo, xEmail);

				System.out.println("running : " + running);
				// check plan type
				if (PlanType.isPAPlan(rcMaster.get("planCode"))) {
					// find rider & sum at risk
					if (rcMaster.get("planCode").startsWith("TX")) {
						String[] vOutList = new String[] { appName, rcMaster.get("planCode"), rcMaster.get("planPA"), rcMaster.get("dueDate"), "0", running };
						vOut.add(vOutList);
					}
					else {
						Record recNew = policyData.getRiderRecordByRiderType(user, policyNo, "ME");
						if (recNew == null) {
							exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e2a\u0e31\u0e0d\u0e0d\u0e32 ME"));
						}
						String[] vOutList = new String[] { appName, rcMaster.get("planCode"), rcMaster.get("planPA"), rcMaster.get("dueDate"), recNew.get("riderSum"), running };
						vOut.add(vOutList);
					}
				}
				else {
					// A non-PA plan gives a colon-joined string, e.g. name "A B", running "123"
					// and plan "XY" give "A B:123:XY".
					vOut.add(appName + ":" + running + ":" + rcMaster.get("planCode"));
				}
			}
			else {
				System.out.println(">>>> 2");
				// Type 4 has no PA check, so it always adds the six-element array, using the same
				// TX or ME-rider rule for the sum.
				if (type == 4) {
					OrdmastBean oBean = policyData.getOrdmastByPolicyNo(user, policyNo);
					if (oBean == null) {
						exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"));
					}

					NameBean nBean = policyData.getNameByNameID(user, oBean.getNameID());
					if (nBean == null) {
						exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
					}
					String appName = UNW.getFullName(NameRecord.getRecord(nBean));
					String running = getRunningForMaster(policyNo, xEmail);

					System.out.println("running : " + running);
					// check plan type
					if (oBean.getPlanCode().startsWith("TX")) {
						String[] vOutList = new String[] { appName, oBean.getPlanCode(), oBean.getPlanPA(), oBean.getDueDate(), "0", running };
						vOut.add(vOutList);
					}
					else {
						Record recNew = policyData.getRiderRecordByRiderType(user, policyNo, "ME");
						if (recNew == null) {
							exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e2a\u0e31\u0e0d\u0e0d\u0e32 ME"));
						}
						String[] vOutList = new String[] { appName, oBean.getPlanCode(), oBean.getPlanPA(), oBean.getDueDate(), recNew.get("riderSum"), running };
						vOut.add(vOutList);
					}
				}
				else {
					// The policymd5 lookup by policy number runs before the application null
					// check, and its result decides whether the service must be called.
					ApplnYYMMBean bean = cunde.getApplnYYMMByApplicationNo(user, applyYYMM, applicationNo);
					Policymd5DAO daoMD5 = new Policymd5DAO(user);
					PrimaryKey KeyPOL5 = new PrimaryKey();
					KeyPOL5.addKey("policyNo", policyNo);
					Policymd5Bean reMD5 = (Policymd5Bean) daoMD5.equal(KeyPOL5);
					if (bean == null) {
						exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d"));
					}
					String appName = UNW.getFullName(ApplnYYMMRecord.getRecord(bean));
					if (PlanType.isPAPlan(bean.getPlanCode())) {
						String address = "", address2 = "", zipCode = "";
						String running = "";
						// A stored running value is reused as is; otherwise the service is called
						// and a successful result is inserted, so the next request for this policy
						// finds it.
						if (reMD5 != null) {
							System.out.println(">> md5 : " + reMD5.getRunning());
							running = reMD5.getRunning();
						}
						else {
							// Address fields stay empty unless the first address row returned
							// carries the same application number.
							XTempList result = adrDoc.selectByApplicationNo(applyYYMM, bean.getApplicationNo());
							if (result.first()) {
								if (result.get("applicationNo").equals(bean.getApplicationNo())) {
									String[] add = AddressFnc.format2LineAddress(result.get("address"), result.get("tumbon"));
									address = add[0].trim();
									address2 = add[1].trim();
									zipCode = result.get("zipCode");
								}
							}
							// The request array order is the mode flag "O", mode, policy number,
							// prename, first name, last name, two address lines, zip code, branch
							// and e-mail, the same order that getRunningForMaster uses.
							String[] xRunning = { "O", bean.getMode(), bean.getPolicyNo(), bean.getPreName(), bean.getFirstName(), bean.getLastName(), address, address2, zipCode, bean.getBranch(), xEmail };
							Result res = PublicRte.getResult("blservice", "rte.bl.insuredocument.easypay.easypay.EasyPayByUnderwrite", xRunning);

							// On a non-zero status, the error is printed, running stays "" and
							// nothing is stored, so the entry is output with an empty running and
							// a later call tries the service again.
							if (res.status() != 0) {
								System.out.println("Error : " + (String) res.value() + " MD5=" + policyNo);
							}
							else {
								running = (String) res.value();
								reMD5 = new Policymd5Bean();
								reMD5.setPolicyNo(policyNo);
								reMD5.setRunning(running);
								daoMD5.insert(reMD5);

							}
						}

						// find rider & sum at risk
						if (bean.getPlanCode().startsWith("TX")) {
							String[] vOutList = new String[] { appName, bean.getPlanCode(), bean.getPlanPA(), bean.getDueDate(), "0", running };
							vOut.add(vOutList);
						}
						else {
							// For application-based PA plans, the ME sum comes from the monthly
							// rider table keyed by apply month and application number, not from
							// the policy rider.
							HridYYMMBean riderBean = cunde.getHridYYMMByRiderType(user, applyYYMM, applicationNo, "ME");
							if (riderBean == null) {
								exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e2a\u0e31\u0e0d\u0e0d\u0e32 ME"));
							}
							String[] vOutList = new String[] { appName, bean.getPlanCode(), bean.getPlanPA(), bean.getDueDate(), riderBean.getSum(), running };
							vOut.add(vOutList);
						}
					}
					else {
						// check have policyNo in md5
						if (reMD5 != null) {
							System.out.println(">> md5 : " + reMD5.getRunning());
							vOut.add(appName + ":" + reMD5.getRunning() + ":" + bean.getPlanCode());
						}
						else {
							String address = "", address2 = "", zipCode = "";
							XTempList result = adrDoc.selectByApplicationNo(applyYYMM, bean.getApplicationNo());
							if (result.first()) {
								if (result.get("applicationNo").equals(bean.getApplicationNo())) {
									String[] add = AddressFnc.format2LineAddress(result.get("address"), result.get("tumbon"));
									address = add[0].trim();
									address2 = add[1].trim();
									zipCode = result.get("zipCode");
								}
							}

							String[] xRunning = { "O", bean.getMode(), bean.getPolicyNo(), bean.getPreName(), bean.getFirstName(), bean.getLastName(), address, address2, zipCode, bean.getBranch(), xEmail };
							Result res = PublicRte.getResult("blservice", "rte.bl.insuredocument.easypay.easypay.EasyPayByUnderwrite", xRunning);

							String running = "";

							if (res.status() != 0) {
								System.out.println("Error : " + (String) res.value() + " MD5=" + policyNo);
							}
							else {
								running = (String) res.value();
								reMD5 = new Policymd5Bean();
								reMD5.setPolicyNo(policyNo);
								reMD5.setRunning(running);
								daoMD5.insert(reMD5);
							}
							// The string is added even after a failed call, giving e.g. "A B::XY"
							// with an empty middle part.
							vOut.add(appName + ":" + running + ":" + bean.getPlanCode());
						}
					}
				}
			}// end if
		}
		System.out.println("VOUT = " + vOut.size());
		return vOut;
	}

	/**
	 * Builds an EasyPayByUnderwrite request from the ordinary master, its name record and the
	 * master address, and returns the service value. It returns "" when the service reports a
	 * non-zero status, and the result is not written to policymd5.
	 */
	public String getRunningForMaster(String policyNo, String xEmail) throws Exception {

		PolicyData policyData = new PolicyData();
		OrdmastBean bean = policyData.getOrdmastByPolicyNo(user, policyNo);
		Policymd5DAO daoMD5 = new Policymd5DAO(user);
		PrimaryKey KeyPOL5 = new PrimaryKey();
		KeyPOL5.addKey("policyNo", policyNo);
		Policymd5Bean reMD5 = (Policymd5Bean) daoMD5.equal(KeyPOL5);
		String running = "";
		if (bean == null) {
			exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2b\u0e25\u0e31\u0e01"));
		}
		NameBean nBean = policyData.getNameByNameID(user, bean.getNameID());
		if (nBean == null) {
			exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
		}

		// When no master address is found, "" is returned before the service is called.
		Record pBean = DMUtility.getMasterAddress(policyNo);
		if (pBean == null) {
			return "";
		}

		// Elements 0 and 1 of the formatted result become the two trimmed address lines sent to
		// the service.
		String[] add = AddressFnc.format2LineAddress(pBean.get("address"), pBean.get("tumbon"));
		String address = add[0].trim();
		String address2 = add[1].trim();
		String zipCode = pBean.get("zipCode").trim();
		System.out.println("address :" + add[0].trim());
		System.out.println("address :" + add[1].trim());
		System.out.println("zipCode :" + pBean.get("zipCode").trim());
		String[] xRunning = { "O", bean.getMode(), bean.getPolicyNo(), nBean.getPreName(), nBean.getFirstName(), nBean.getLastName(), address, address2, zipCode, bean.getBranch(), xEmail };

		for (int i = 0; i < xRunning.length; i++) {
			System.out.println("" + i + " : " + xRunning[i]);
		}

		Result res = PublicRte.getResult("blservice", "rte.bl.insuredocument.easypay.easypay.EasyPayByUnderwrite", xRunning);

		if (res.status() != 0) {
			System.out.println("Error : " + (String) res.value() + " MD5=" + policyNo);
		}
		else {
			running = (String) res.value();
		}
		return running;
	}

}
