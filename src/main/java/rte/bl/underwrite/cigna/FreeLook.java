/*
 * Handles free-look requests for policies, keyed by policy number, with a one-character function
 * code taken from a String array. The 'N' code checks that a request can be opened and 'S' inserts
 * the freelook record with its sequence-1 flpdetail text. The 'C' code tests the free-look period
 * and existing claims, and 'R' or 'A' closes the request; 'A' also changes the master policy
 * status through the remote ProcessMasterAndLog. Update, reject and approve each end by re-reading
 * the request through findByPolicy, so callers always get the same 14-slot summary array back.
 * Lookups by policy number or by name prefix use the same builder.
 */
package rte.bl.underwrite.cigna;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class FreeLook extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}
	public Object result(Object param) throws Exception {
		String[] arg = (String[]) param;
		// The function code is the first character of arg[0], so arg[0] must be non-empty; arg[1]
		// is the branch and arg[2] the policy number for every code except 'I'.
		char func = arg[0].charAt(0);
		String branchCode = arg[1];
		String policyNo = arg[2];
		switch (func) {
			case 'N' : return newRequest(branchCode, policyNo);
			// For 'I', arg[2] holds the first-name prefix and arg[3] the last-name prefix instead
			// of a policy number.
			case 'I' : return findByName(branchCode, arg[2], arg[3]);
			case 'P' : return findByPolicy(branchCode, policyNo);
			case 'S' : return saveNewRequest(policyNo, arg);
			case 'U' : return updateRequest(policyNo, arg);
			case 'C' : return checkRequest(policyNo);
			case 'R' : return rejectRequest(policyNo, arg[3], arg[4]);
			case 'A' : return approveRequest(policyNo, arg[3]);
			// An unknown code yields null rather than an error.
			default : return null;
		}
	}
	/**
	 * Closes a request with a caller-chosen status, stamping today as cancelDate and recording the
	 * user; both the freelook and master policy records must exist or exit is called with a
	 * message.
	 */
	private Object rejectRequest(String policyNo, String userCode, String status) throws Exception {
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		if (!fl.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec"));
		Mrecord pol = CFile.opens("mstpolicy", "ordmast");
		if (!pol.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00cb\u00c5\u00d1\u00a1"));
		fl.set("cancelDate", DateInfo.sysDate());
		fl.set("status", status);
		fl.set("employeeID", userCode);
		fl.update();
		// Passing null as the branch makes findByPolicy skip its branch filter.
		return findByPolicy(null, policyNo);
	}
	/**
	 * Marks the request 'A', then asks ProcessMasterAndLog to rewrite the master policy and log
	 * the change; the freelook record is already updated before that remote call runs.
	 */
	private Object approveRequest(String policyNo, String userCode) throws Exception {
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		if (!fl.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec"));
		Mrecord pol = CFile.opens("mstpolicy", "ordmast");
		if (!pol.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00cb\u00c5\u00d1\u00a1"));
		String date = DateInfo.sysDate();
		fl.set("cancelDate", date);
		fl.set("status", "A");
		fl.set("employeeID", userCode);
		fl.update();
		// Each entry pairs a field name with a value: the new status '#' with today's date, plus
		// the current status and date read from the master record.
		Vector olddata = new Vector();
		olddata.add(new String[]{"policyStatus1", "#"});
		olddata.add(new String[]{"policyStatusDate1", date});
		olddata.add(new String[]{"oldPolicyStatus1", pol.get("policyStatus1")});
		olddata.add(new String[]{"oldPolicyStatusDate1", pol.get("policyStatusDate1")});
		Result res = PublicRte.getResult(
			"searchmaster",
			"rte.search.master.log.ProcessMasterAndLog",
			new Object[]{
				"ordmast@mstpolicy",
				new String[]{"O", policyNo, policyNo, "C"},
				"U",
				olddata,
				userCode,
				"A"});
		// A non-zero remote status aborts through exit with the returned value as the message.
		if (res.status() != 0)
			exit(res.value().toString());
		return findByPolicy(null, policyNo);
	}
	/**
	 * Returns null when no request exists, a message string when the request is refused, and
	 * Boolean.TRUE when it may proceed.
	 */
	private Object checkRequest(String policyNo) throws Exception {
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		if (!fl.equal(policyNo))
			return null;
		String plan = fl.get("planCode");
		// FLP30 plans get a 30-day window and all others 15 days, counted from receiveDate; for a
		// 15-day plan, endDate is receiveDate moved forward 15 days by M.nextdate.
		String period = PlanType.isFLP30(plan) ? "30" : "15";
		String endDate = M.nextdate(fl.get("receiveDate"), M.ctoi(period));
		System.out.println("FLP END = " + endDate);
		// If freelookDate sorts after endDate, the refusal message (starting with 'F') includes
		// the period in days.
		if (M.cmps(endDate, fl.get("freelookDate"))< 0)
			return M.stou("F\u00e0\u00a1\u00d4\u00b9\u00c3\u00d0\u00c2\u00d0\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec " + period + "\u00c7\u00d1\u00b9");
		Result res = PublicRte.getResult(
			"blclaim",
			"rte.bl.claim.claim.HaveClaim",
			new String[]{"O", policyNo, "Y", "Y"});
		if (res.status() != 0)
			exit(res.value().toString());
		// A TRUE value from HaveClaim means the policy has a claim, giving a refusal message
		// starting with 'C'.
		if (Boolean.TRUE.equals(res.value()))
			return M.stou("C\u00c1\u00d5\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00a1\u00c3\u00e9\u00cd\u00a7\u00ca\u00d4\u00b9\u00e4\u00cb\u00c1");
		return Boolean.TRUE;
	}
	/**
	 * Builds the summary array or returns null when the request is missing or, with a non-null
	 * branchCode, belongs to another branch.
	 */
	private Object findByPolicy(String branchCode, String policyNo) throws Exception {
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		if (!fl.equal(policyNo))
			return null;
		if (branchCode != null && fl.get("branchCode").compareTo(branchCode) != 0)
			return null;
		String[] result = new String[14];
		result[0] = policyNo;
		result[1] = UNW.getFullName(fl);
		result[2] = fl.get("bookNo");
		result[3] = fl.get("status");
		result[4] = fl.get("policyDate");
		result[5] = fl.get("saleDate");
		result[6] = fl.get("receiveDate");
		result[7] = fl.get("freelookDate");
		result[8] = fl.get("employeeID");
		// When M.itis does not match the stored ID against '0', slot 8 is replaced by the payroll
		// person's full name; if either payroll lookup fails the raw ID stays.
		if (!M.itis(fl.get("employeeID"), '0')) {
			Mrecord person = CFile.opens("srvpayroll", "person");
			if (person.equal(fl.get("employeeID"))) {
				Mrecord nm = CFile.opens("srvpayroll", "name");
				if (nm.equal(person.get("nameID")))
					result[8] = UNW.getFullName(nm);
			}
		}
		result[9] = fl.get("cancelDate");
		result[10] = fl.get("planCode");
		Mrecord flp = CFile.opens("cunderwrite", "flpdetail");
		// Only sequence 1 of the flpdetail text is shown, keyed as policy number plus "1".
		if (flp.equal(policyNo + "1"))
			result[11] = flp.get("text");
		Mrecord master = CFile.opens("ordmast@mstpolicy");
		if (master.equal(policyNo))
			result[12] = getSaleName(master.get("salesID"));
		return result;
	}
	/**
	 * Walks the name file on index 2 from the first entry not below fName while first names still
	 * start with the prefix, so an empty lName keeps every matching first name.
	 */
	private Object findByName(String branchCode, String fName, String lName) throws Exception {
		Vector result = new Vector();
		Mrecord name = CFile.opens("mstperson", "name");
		Mrecord policy = CFile.opens("mstpolicy", "ordmast");
		policy.start(1);
		name.start(2);
		boolean found = name.equalGreat(fName);
		while (found && name.get("firstName").startsWith(fName)) {
			if (name.get("lastName").startsWith(lName)) {
				// Every policy sharing this nameID is read on index 1; findByPolicy applies the
				// branch filter, and null results are dropped.
				found = policy.equal(name.get("nameID"));
				while (found && policy.get("nameID").compareTo(name.get("nameID")) == 0) {
					Object pol = findByPolicy(branchCode, policy.get("policyNo"));
					if (pol != null)
						result.add(pol);
					found = policy.next();
				}
			}
			found = name.next();
		}
		return result;
	}
	/**
	 * arg[3] to arg[7] carry sale, receive, free-look and policy dates and the flpdetail text; the
	 * insured's name is refreshed from the person master.
	 */
	private Object updateRequest(String policyNo, String[] arg) throws Exception {
		String saleDate = arg[3];
		String receiveDate = arg[4];
		String freelookDate = arg[5];
		String policyDate = arg[6];
		String flp30Text = arg[7];
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		Mrecord flt = CFile.opens("cunderwrite", "flpdetail");
		Mrecord pol = CFile.opens("mstpolicy", "ordmast");
		Mrecord name = CFile.opens("mstperson", "name");
		if (!pol.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
		if (!name.equal(pol.get("nameID")))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
		if (!fl.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec"));
		fl.set("preName", name.get("preName"));
		fl.set("firstName", name.get("firstName"));
		fl.set("lastName", name.get("lastName"));
		fl.set("policyDate", policyDate);
		fl.set("receiveDate", receiveDate);
		fl.set("freelookDate", freelookDate);
		fl.set("saleDate", saleDate);
		fl.update();
		// The text is only rewritten if a sequence-1 flpdetail record already exists; none is
		// created here.
		if (flt.equal(policyNo + "1")) {
			flt.set("text", flp30Text);
			flt.update();
		}
		return findByPolicy(null, policyNo);
	}
	/**
	 * Does not check for an existing freelook record; the 'N' code does that before a save.
	 */
	private Object saveNewRequest(String policyNo, String[] arg) throws Exception {
		String saleDate = arg[3];
		String receiveDate = arg[4];
		String freelookDate = arg[5];
		String policyDate = arg[6];
		String flp30Text = arg[7];
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		Mrecord flt = CFile.opens("cunderwrite", "flpdetail");
		Mrecord pol = CFile.opens("mstpolicy", "ordmast");
		Mrecord name = CFile.opens("mstperson", "name");
		if (!pol.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
		if (!name.equal(pol.get("nameID")))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
		// Clears the record buffer so fields not set below start blank.
		fl.set(' ');
		fl.set("policyNo", policyNo);
		fl.set("planCode", pol.get("planCode"));
		fl.set("branchCode", pol.get("branch"));
		// A cancelDate of "00000000" and status "N" mark an open request; reject and approve
		// overwrite both.
		fl.set("cancelDate", "00000000");
		fl.set("preName", name.get("preName"));
		fl.set("firstName", name.get("firstName"));
		fl.set("lastName", name.get("lastName"));
		fl.set("policyDate", policyDate);
		fl.set("receiveDate", receiveDate);
		fl.set("freelookDate", freelookDate);
		fl.set("premium", "0");
		fl.set("medicalFee", "0");
		fl.set("status", "N");
		fl.set("rpNo", pol.get("rpNo"));
		fl.set("saleDate", saleDate);
		fl.insert();
		flt.set(' ');
		flt.set("policyNo", policyNo);
		flt.set("sequence", "1");
		flt.set("text", flp30Text);
		flt.insert();
		return Boolean.TRUE;
	}
	/**
	 * Exits if a request already exists, if the policy is missing, or if its branch differs from
	 * the caller's; slot 4 of the result is left null.
	 */
	private Object newRequest(String branchCode, String policyNo) throws Exception {
		Mrecord fl = CFile.opens("cunderwrite", "freelook");
		if (fl.equal(policyNo))
			exit(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00e1\u00c5\u00e9\u00c7"));
		Mrecord pol = CFile.opens("mstpolicy", "ordmast");
		if (!pol.equal(policyNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
		if (pol.get("branch").compareTo(branchCode) != 0)
			exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00b9\u00a4\u00c7\u00d2\u00c1\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba"));
		Mrecord person = CFile.opens("mstperson", "name");
		String[] result = new String[5];
		result[0] = policyNo;
		// Falls back to the policy number when the insured's name record is missing.
		result[1] = person.equal(pol.get("nameID")) ? UNW.getFullName(person) : policyNo;
		result[2] = getSaleName(pol.get("salesID"));
		result[3] = pol.get("planCode");
		return result;
	}
	/**
	 * IDs starting with 'C' are looked up in the distributor file, others through sales person
	 * then name; the ID itself is returned when a lookup fails, and an empty ID makes charAt(0)
	 * throw.
	 */
	private String getSaleName(String salesID) throws Exception {
		if (salesID.charAt(0) == 'C') {
			Mrecord dis = CFile.opens("cunderwrite", "distributor");
			if (dis.equal(salesID))
				return UNW.getFullName(dis);
		}else {
			Mrecord nn = CFile.opens("sales", "person");
			if (nn.equal(salesID)) {
				Mrecord name = CFile.opens("sales", "name");
				if (name.equal(nn.get("nameID")))
					return UNW.getFullName(name);
			}
		}
		return salesID;
	}
}
