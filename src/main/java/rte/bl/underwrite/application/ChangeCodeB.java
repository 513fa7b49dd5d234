/*
 * Moves every record tied to an old agent code over to a new code, across the underwriting,
 * freelook and policy files. main builds the list of sales IDs to visit from the person file
 * (keyed by each of the two codes) and from struct rows whose parentStrid begins with "B" plus the
 * new code, then hands old code, new code and that list to result. result first walks
 * nbapplication rows per sales ID, rewriting agent or unit codes in the monthly appln files,
 * refuse, cancelrefuse and the daily files. It then walks the three policy master files per sales
 * ID, rewriting freelook, appln0000 and refuse rows. Each change adds one line of policy number
 * plus a tag to the returned Vector, which main prints.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class ChangeCodeB extends Mrte {

	/**
	 * Two pairs of parallel caches of opened files: vyymm[i] names the month of the appln file in
	 * vfile[i], and vdyymm[i] the month of the daily file in vdaily[i]; result resets all four on
	 * each call.
	 */
	Vector	vyymm, vfile, vdaily, vdyymm;

	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 0);
	}

	public ChangeCodeB() {
		super();
	}

	public static void main(String[] args) {
		try {
			//args[0] = Bagent code
			//args[1] = changed Bagent code
			Vector tList = new Vector();
			Mrecord struct = CFile.opens("struct@sales");
			Mrecord person = CFile.opens("person@sales");

			person.start(1);
			Vector salesList = new Vector();
			// The same person cursor is looked up with the old code and then the new code, so up
			// to two sales IDs come from here.
			if (person.equal(args[0]))
				salesList.add(person.get("salesID"));
			if (person.equal(args[1]))
				salesList.add(person.get("salesID"));

			struct.start(2);
			String searchCode = "B" + args[1];
			// Scans from the first key at or after "B"+newCode and stops at the first parentStrid
			// without that prefix or at end of file; contains() keeps duplicate sales IDs out.
			if (struct.equalGreat(searchCode)) {
				while (struct.get("parentStrid").startsWith(searchCode)) {
					if (!salesList.contains(struct.get("salesID")))
						salesList.add(struct.get("salesID"));
					if (!struct.next())
						break;
				}
			}

			Object[] oList = { args[0], args[1], salesList };
			tList = (Vector) new ChangeCodeB().result(oList);

			for (int index = 0; index < tList.size(); index++) {
				System.out.println(tList.get(index).toString());
			}

			System.exit(0);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Expects {oldCode, newCode, Vector of sales IDs}; an empty list still opens every file and
	 * returns an empty Vector.
	 */
	public Object result(Object obj) throws Exception {
		Object[] oList = (Object[]) obj;
		String oldCode = oList[0].toString();
		String newCode = oList[1].toString();
		Vector salesList = (Vector) oList[2];

		Vector tList = new Vector();
		vyymm = new Vector();
		vfile = new Vector();
		vdaily = new Vector();
		vdyymm = new Vector();

		Mrecord nbapp = CFile.opens("nbapplication@cbranch");
		Mrecord refuse = CFile.opens("refuse@cunderwrite");
		Mrecord cancel = CFile.opens("cancelrefuse@cunderwrite");
		nbapp.start(2);
		refuse.start(1);
		cancel.start(1);
		for (int i = 0; i < salesList.size(); i++) {
			String salesID = salesList.get(i).toString();
			// Positions on the first nbapplication row at or after salesID and loops while its
			// salesID is equal; next() returning false ends the scan at end of file.
			if (nbapp.equalGreat(salesID)) {
				while (nbapp.get("salesID").compareTo(salesID) == 0) {
					String polno = nbapp.get("tempPolicyNo");
					String yymm = nbapp.get("yymm");
					String appno = nbapp.get("applicationNo");
					String pno = nbapp.get("policyNo");
					String poldate = nbapp.get("policyDate");
					System.out.println("POLNO=" + polno);
					Mrecord appln = null;
					// The empty branch skips the application-level updates when either M.itis
					// check on appno holds.
					if (M.itis(appno, '0') || M.itis(appno, ' ')) {
					} else {
						// Opens the month's appln file once and caches it, so later applications
						// of the same yymm reuse the open cursor.
						int index = vyymm.indexOf(yymm);
						if (index < 0) {
							appln = CFile.opens("cunderwrite", "appln" + yymm);
							vyymm.add(yymm);
							vfile.add(appln);
						} else
							appln = (Mrecord) vfile.get(index);
						if (appln.equal(appno)) {
							if (appln.get("agent").compareTo(oldCode) == 0) {
								appln.set("agent", newCode);
								appln.update();
								// Result lines join the temp policy number and a tag, e.g. polno
								// "P1" gives "P1APPLN".
								tList.add(polno + "APPLN");
							}
						}
						if (refuse.equal(appno)) {
							while (refuse.get("referenceNo").compareTo(appno) == 0) {
								// divisionCode is only rewritten when unitCode matched on the same
								// row; a row whose divisionCode alone equals the old code is left
								// as it is.
								if (refuse.get("unitCode").compareTo(oldCode) == 0) {
									refuse.set("unitCode", newCode);
									if (refuse.get("divisionCode").compareTo(oldCode) == 0)
										refuse.set("divisionCode", newCode);
									tList.add(polno + "REFUSE");
									refuse.update();
								}
								if (!refuse.next())
									break;
							}
						}
						if (cancel.equal(appno)) {
							while (cancel.get("referenceNo").compareTo(appno) == 0) {
								if (cancel.get("unitCode").compareTo(oldCode) == 0) {
									cancel.set("unitCode", newCode);
									if (cancel.get("divisionCode").compareTo(oldCode) == 0)
										cancel.set("divisionCode", newCode);
									tList.add(polno + "CANCELREFUSE");
									cancel.update();
								}
								if (!cancel.next())
									break;
							}
						}
					}
					if (M.itis(pno, '0')) {
					} else {
						// The daily file is picked by the first six characters of policyDate, not
						// by the application's yymm.
						int index = vdyymm.indexOf(poldate.substring(0, 6));
						if (index < 0) {
							appln = CFile.opens("cunderwrite", "daily" + poldate.substring(0, 6));
							appln.start(1);
							vdyymm.add(poldate.substring(0, 6));
							vdaily.add(appln);
						} else
							appln = (Mrecord) vdaily.get(index);
						if (appln.equal(pno)) {
							if (appln.get("agent").compareTo(oldCode) == 0) {
								appln.set("agent", newCode);
								appln.update();
								tList.add(polno + "DAILY");
							}
						}
					}
					if (!nbapp.next())
						break;
				}
			}
		}

		Mrecord flp = CFile.opens("freelook@cunderwrite");
		// The post file is keyed by "S" followed by the policy number (see the lookup below).
		Mrecord post = CFile.opens("appln0000@cunderwrite");
		String[] fname = {
			"ordmast@mstpolicy",
			"indmast@mstpolicy",
			"universallife@universal" };
		for (int i = 0; i < fname.length; i++) {
			Mrecord order = CFile.opens(fname[i]);
			// Index 3 is the one scanned by salesID below; each of the three files is handled the
			// same way.
			order.start(3);
			for (int j = 0; j < salesList.size(); j++) {
				String salesID = salesList.get(j).toString();
				if (order.equalGreat(salesID)) {
					while (order.get("salesID").compareTo(salesID) == 0) {
						String policyNo = order.get("policyNo");
						System.out.println("polno =" + policyNo);
						if (flp.equal(policyNo)) {
							System.out.println("Freelook");
							if (flp.get("agentCode").compareTo(oldCode) == 0) {
								flp.set("agentCode", newCode);
								flp.update();
								tList.add(policyNo + "FLP");
							}
						}
						if (post.equal("S" + policyNo)) {
							System.out.println("Post");
							if (post.get("agent").compareTo(oldCode) == 0) {
								post.set("agent", newCode);
								post.update();
								tList.add(policyNo + "PST");
							}
						}
						// Reuses the refuse cursor from the first pass; equal() repositions it,
						// and these rows are keyed by policy number rather than application number
						// and are tagged VOID.
						if (refuse.equal(policyNo)) {
							while (refuse.get("referenceNo").compareTo(policyNo) == 0) {
								System.out.println("Contest");
								if (refuse.get("unitCode").compareTo(oldCode) == 0) {
									refuse.set("unitCode", newCode);
									if (refuse.get("divisionCode").compareTo(oldCode) == 0)
										refuse.set("divisionCode", newCode);
									tList.add(policyNo + "VOID");
									refuse.update();
								}
								if (!refuse.next())
									break;
							}
						}
						if (!order.next())
							break;
					}
				}
			}
		}
		return tList;
	}
}
