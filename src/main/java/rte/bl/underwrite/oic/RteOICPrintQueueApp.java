/*
 * Serves two request kinds packed in a Vector whose element 0 names the kind and element 1 a plan
 * code. A "print" request reads, for each listed month key and application number, the application
 * row from that month's appln table plus every address, phone, beneficiary and person row filed
 * under it. It then removes the application's entry from oicprintqueue. A "findPolicy" request
 * follows firstissue, daily, appln and ordmast to decide whether a policy of the given branch and
 * plan can be queued for printing. It inserts the queue row when allowed and reports a status
 * code.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.screen.SCR;

public class RteOICPrintQueueApp extends Mrte {

	public RteOICPrintQueueApp() {
		super();
	}

	/**
	 * Only the outer type is checked here; result casts the elements itself, so a Vector with the
	 * wrong layout fails there with a ClassCastException.
	 */
	public boolean paramOK(Object usrObj) {
		if (usrObj instanceof Vector)
			return true;
		else
			return false;
	}

	public Object result(Object usrObj) throws Exception {

		System.out.println("=============== RteOICPrintQueueApp ==============");

		Vector vc = (Vector) usrObj;
		String type = (String) vc.get(0);
		// The plan code is read for every request but is used only by findPolicy.
		String plan = (String) vc.get(1);
		Vector vReturn = new Vector();

		System.out.println("************** type = " + type);

		if (type.compareTo("print") == 0) {

			// For print, element 2 is a Vector of String[] pairs: index 0 is the six-character
			// month key that picks the table set and index 1 is the application number.
			Vector vData = (Vector) vc.get(2);
			// The five result lists gather rows from all requested applications together, so a
			// row's owner can only be told from its own applicationNo field.
			Vector vAppln = new Vector();
			Vector vAdr = new Vector();
			Vector vPhone = new Vector();
			Vector vBnf = new Vector();
			Vector vPerson = new Vector();

			for (int i = 0; i < vData.size(); i++) {

				String[] sData = (String[]) vData.get(i);
				System.out.println("sData length=" + sData.length);
				String yymm = sData[0];
				String sAppNo = sData[1];

				// Tables are opened inside the loop because each entry can name a different month.
				Mrecord oicPrintQueue = Masic.opens("oicprintqueue@cunderwrite");
				Mrecord appln = Masic.opens("appln" + yymm + "@cunderwrite");
				Mrecord adr = Masic.opens("adr" + yymm + "@cunderwrite");
				Mrecord phone = Masic.opens("phone" + yymm + "@cunderwrite");
				Mrecord bnf = Masic.opens("bnf" + yymm + "@cunderwrite");
				Mrecord person = Masic.opens("person" + yymm + "@cunderwrite");

				appln.start(0);
				// An application missing from its month table is skipped silently, and its queue
				// entry is left in place.
				if (appln.equal(sAppNo)) {

					System.out.println("select appNo=" + appln.get("applicationNo"));

					vAppln.add(appln.copy().getBytes());

					boolean ok;
					// equalGreat positions on the first key at or after the application number,
					// and the loop stops at end of file or at the first row whose trimmed
					// applicationNo differs, so rows for one application must be contiguous in key
					// order.
					ok = adr.equalGreat(sAppNo);
					while (ok && adr.get("applicationNo").trim().equals(sAppNo)) {
						vAdr.add(adr.copy().getBytes());
						ok = adr.next();
					}

					ok = phone.equalGreat(sAppNo);
					while (ok && phone.get("applicationNo").trim().equals(sAppNo)) {
						vPhone.add(phone.copy().getBytes());
						ok = phone.next();
					}

					ok = bnf.equalGreat(sAppNo);
					while (ok && bnf.get("applicationNo").trim().equals(sAppNo)) {
						vBnf.add(bnf.copy().getBytes());
						ok = bnf.next();
					}

					ok = person.equalGreat(sAppNo);
					while (ok && person.get("applicationNo").trim().equals(sAppNo)) {
						vPerson.add(person.copy().getBytes());
						ok = person.next();
					}

					oicPrintQueue.start(0);
					// The queue key is the month key followed by the application number, e.g.
					// "202401" and "A1" give "202401A1"; the entry is deleted only after the child
					// rows were read.
					if (oicPrintQueue.equal(yymm + sAppNo)) {
						System.out.println("delete appNo=" + oicPrintQueue.get("applicationNo"));
						oicPrintQueue.delete();
					}
				}
			}

			// Callers read the result by position: appln, adr, phone, bnf, person.
			vReturn.add(vAppln);
			vReturn.add(vAdr);
			vReturn.add(vPhone);
			vReturn.add(vBnf);
			vReturn.add(vPerson);

		} else if (type.compareTo("findPolicy") == 0) {

			// findPolicy expects the policy number at element 2 and the caller's branch code at
			// element 3.
			String sPolicyNo = (String) vc.get(2);
			String sBranchCode = (String) vc.get(3);

			Mrecord oicPrintQueue = Masic.opens("oicprintqueue@cunderwrite");
			Mrecord ord = Masic.opens("ordmast@mstpolicy");
			Mrecord firstIssue = Masic.opens("firstissue@mstpolicy");
			Mrecord bra = Masic.opens("brafile@commontable");

			bra.start(0);
			firstIssue.start(0);
			if (firstIssue.equal(sPolicyNo)) {
				// The first six characters of the first-issue policy date choose the daily month
				// table, so policyDate must hold at least six characters.
				String yymm = firstIssue.get("policyDate").trim().substring(0, 6);
				Mrecord daily = Masic.opens("daily" + yymm + "@cunderwrite");
				daily.start(1);
				if (daily.equal(sPolicyNo)) {
					// A policy from another branch is not queued; the caller gets "NotBranch"
					// followed by that branch's name.
					if (daily.get("branch").compareTo(sBranchCode) == 0) {
						Mrecord appln = Masic.opens("appln" + daily.get("yymm") + "@cunderwrite");
						appln.start(0);
						if (appln.equal(daily.get("applicationNo"))) {
							// Status 'M' is checked against ordmast: policy status 'I' queues the
							// policy and returns "I", while 'K' returns "K" without queuing.
							if (appln.get("status").trim().charAt(0) == 'M') {
								ord.start(0);
								if (ord.equal(appln.get("policyNo")) && ord.get("planCode").compareTo(plan) == 0) {
									if (ord.get("policyStatus1").charAt(0) == 'I') {
										oicPrintQueue.set("yymm", daily.get("yymm"));
										oicPrintQueue.set("applicationNo", daily.get("applicationNo"));
										oicPrintQueue.set("branch", daily.get("branch"));
										oicPrintQueue.set("policyType", daily.get("policyType"));
										oicPrintQueue.set("rpNo", daily.get("rpNo"));
										oicPrintQueue.set("policyNo", daily.get("policyNo"));
										// Every queued row gets the same flags: waterMark "1",
										// plainPaper "0", ownerCard "0".
										oicPrintQueue.set("waterMark", "1");
										oicPrintQueue.set("plainPaper", "0");
										oicPrintQueue.set("ownerCard", "0");
										oicPrintQueue.insert();
										vReturn.add("I");
									} else if (ord.get("policyStatus1").charAt(0) == 'K') {
										vReturn.add("K");
									}
								}
							} else if (appln.get("status").trim().charAt(0) == 'P') {
								if (appln.get("planCode").equals(plan)) {
									oicPrintQueue.set("yymm", daily.get("yymm"));
									oicPrintQueue.set("applicationNo", daily.get("applicationNo"));
									oicPrintQueue.set("branch", daily.get("branch"));
									oicPrintQueue.set("policyType", daily.get("policyType"));
									oicPrintQueue.set("rpNo", daily.get("rpNo"));
									oicPrintQueue.set("policyNo", daily.get("policyNo"));
									oicPrintQueue.set("waterMark", "1");
									oicPrintQueue.set("plainPaper", "0");
									oicPrintQueue.set("ownerCard", "0");
									oicPrintQueue.insert();
									vReturn.add("P");
								}
							}
						}
					} else {
						vReturn.add("NotBranch");
						String brName = "";
						if (bra.equal(daily.get("branch")))
							brName = SCR.removeCharacter(bra.get("branchName").trim(), '@');
						vReturn.add(brName);
					}
				}
			}
		}
		// An empty Vector means the type was unknown or the policy failed a lookup or a check.
		return vReturn;

	}
}
