/*
 * Handles agent actions on an application, chosen by the first character of data[0]. 'S' returns
 * the full name for structure ID "B" plus data[1]; 'U' sets a new agent on the application record
 * for month data[1] and number data[2]; any other action returns the applicant name, the agent
 * code and name, and the nearest ancestor in the sales structure with a current person record.
 * SalesStructureData serves the structure lookups and CunderwriteCenter the application record;
 * both are rebuilt on every call, and a missing application ends through exit with code 9.
 */
package rte.bl.underwrite.application;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class UpdateAgent extends MrteUsr {
	private SalesStructureData salesStructureData;
	private CunderwriteCenter cunderwriteCenter;

	public static void main(String[] args) throws Exception {
		String[] param = new String[] { "S", "00773531A" };
		new UpdateAgent().result(param);
	}

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	@Override
	public Object result(Object param) throws Exception {
		String[] data = (String[]) param;
		char act = data[0].charAt(0);
		salesStructureData = new SalesStructureData();
		cunderwriteCenter = new CunderwriteCenter();
		if (act == 'S') {
			String strcode = "B" + data[1];
			System.out.println("Search sales " + strcode);
			// Keying on strid and selecting that key lets equalGreat land on the first ID at or
			// after strcode; startsWith rejects a following ID that does not match, and "" is
			// returned then.
			XTempList tl = salesStructureData.selectStructByStrID(strcode);
			tl.addKey(new String[] { "strid" });

			tl.start(0);

			String ret = "";
			if (tl.equalGreat(strcode) && tl.get("strid").startsWith(strcode)) {
				System.out.println("xxOK " + tl.get("salesID"));
				Record ps = salesStructureData.getPersonRecordBySalesID(user,
						tl.get("salesID"));

				if (ps != null) {
					System.out.println("nameid = " + ps.get("salesID"));
					Record nm = salesStructureData.getNameRecordByNameID(user,
							ps.get("nameID"));

					if (nm != null) {
						ret = UNW.getFullName(nm);
					}
				}
			} else
				System.out.println("str not found");

			return ret;
		} else {
			String yymm = data[1];
			String appno = data[2];

			Record aps = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(
					user, yymm, appno);

			if (aps != null) {
				ApplnYYMMBean oaps = ApplnYYMMRecord.getApplnYYMMBean(aps);
				if (act == 'U') {
					// A second bean built from the same record carries the new agent, while oaps
					// gives updateApplnYYMM the old values.
					ApplnYYMMBean naps = ApplnYYMMRecord.getApplnYYMMBean(aps);

					String newcmp = data[3];
					naps.setAgent(newcmp);
					cunderwriteCenter.updateApplnYYMM(user, yymm, oaps, naps);

					return Boolean.TRUE;
				} else {
					String appName = UNW.getFullName(aps.copy());
					// nent starts as the application's agent code and changes only when the month
					// search finds an ancestor with a current person record.
					String macth = aps.get("agent");
					String agentName = "";
					String nent = aps.get("agent");

					String nentName = "";
					String strcd = "B" + macth;
					XTempList tl = salesStructureData
							.selectStructByStrID(strcd);
					tl.addKey(new String[] { "strid" });
					tl.start(0);

					// This branch uses equalGreat like the search branch, so the two position
					// the same way on the same key.
					if (tl.equalGreat(strcd) && tl.get("strid").startsWith(strcd)) {
						String salesID = tl.get("salesID");
						Record ps = salesStructureData
								.getPersonRecordBySalesID(user, salesID);

						if (ps != null) {
							Record nm = salesStructureData
									.getNameRecordByNameID(user,
											ps.get("nameID"));

							if (nm != null) {
								agentName = UNW.getFullName(nm);
								nentName = agentName;
							}
						}
					} else {
						// the code is not in the current structure: search back up to 10 months
						String dt = DateInfo.sysDate();

						// Steps back one month at a time from the system date for at most ten
						// months; if no month matches, agentName and nentName stay "".
						int n = 0;
						for (n = 1; n <= 10; n++) {
							dt = DateInfo.nextMonth(dt, -1);

							System.out.println("B.1 " + dt + " " + strcd);
							// The month passed is characters 2 to 6 of the date.
							Record strbs = salesStructureData
									.getStrYYMMRecordByStrID(user,
											dt.substring(2, 6), strcd);
							if (strbs != null && strbs.get("strid").startsWith(strcd)) {
								System.out.println("B.2 " + strbs.get("strid")
										+ " " + strbs.get("salesID"));

								Record ps1 = salesStructureData
										.getPersonRecordBySalesID(user,
												strbs.get("salesID"));

								Record ps2 = salesStructureData
										.getOldPersonRecordBySalesID(user,
												strbs.get("salesID"));

								// The current person and name records are preferred; the old ones
								// are used only when no current person exists.
								if (ps1 != null) {
									System.out.println("B.3 new name");
									Record nam = null;
									nam = salesStructureData
											.getNameRecordByNameID(user,
													ps1.get("nameID"));

									if (nam != null) {
										agentName = UNW.getFullName(nam);
									}
								} else if (ps2 != null) {
									System.out.println("B.4 oldname");
									Record nam = null;
									nam = salesStructureData
											.getOldNameRecordByNameID(user,
													ps2.get("nameID"));

									if (nam != null) {
										agentName = UNW.getFullName(nam);
									}
								}

								String parentstr = strbs.get("parentStrid");

								Record strs = salesStructureData
										.getStructRecordByStrID(user,
												parentstr);

								// walk up the parents until one has a current person record
								while (strs != null) {
									System.out.println("parent str = "
											+ parentstr + " "
											+ strs.get("salesID"));

									ps1 = salesStructureData
											.getPersonRecordBySalesID(user,
													strs.get("salesID"));

									if (ps1 != null) {
										Record nam1 = salesStructureData
												.getNameRecordByNameID(user,
														ps1.get("nameID"));

										if (nam1 != null) {
											nent = ps1.get("personID");
											nentName = UNW.getFullName(nam1);
										}

										// Stops at the first ancestor with a person record, even
										// if its name record is missing.
										break;
									}

									parentstr = strs.get("parentStrid");
									strs = salesStructureData
											.getStructRecordByStrID(user,
													parentstr);

								}
								// Ends the month search at the first matching month, whether or
								// not a name was found.
								break;
							}
						} // for
					} // else

					// Order: applicant name, agent code, agent name, ancestor code, ancestor name.
					return new String[] { appName, macth, agentName, nent,
							nentName };
				}
			} else {
				// Ends the call with a fixed message and code 9 when the application record is not
				// found.
				exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e04\u0e33\u0e02\u0e2d"), 9);
				return Boolean.FALSE;
			}
		}
	}

}
