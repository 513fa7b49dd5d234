/*
 * Records a delegation of policy rights for a group-linked policy: it assigns a register number,
 * stamps the group record, writes the delegate and irrevocable masters, may open a pending claim,
 * and appends a remark. result() reads the policy, group and group-link records, then takes a
 * register number either from the running counter or from the caller or an existing record. A
 * per-group chain picks the department, effective date and group name used by later steps. The
 * counter record stays locked from the counter read until the counter is written back, and every
 * later write uses the regisNo and policyType settled before that release.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.screen.SCR;
import utility.support.DateInfo;

/**
 * Remote routine run through result() once paramOK has accepted the parameter; the record fields
 * are shared between result() and updateIrrevocablemast().
 */
public class RteReportBackPolicy extends Mrte
{

	/**
	 * Reopened at the start of every result() call, so updateIrrevocablemast() can only run after
	 * result() has opened irr and positioned ord.
	 */
	Mrecord dgg;
	Mrecord gl;
	Mrecord dgm;
	Mrecord irr;
	Mrecord ctr;
	Mrecord rms;
	Mrecord ord;

	/**
	 * Passes 7 to the check, matching the seven data slots that result() reads.
	 */
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 7);
	}

	// data[0] = policyNo
	// data[1] = userID
	// data[2] = group name (overwritten per group code)
	// data[3] = relationship
	// data[4] = regisNo
	// data[5] = transaction date
	// data[6] = document date

	public Object result(Object param) throws Exception
	{
		dgg = Masic.opens("delegategroup@cunderwrite");
		gl = Masic.opens("grouplink@cunderwrite");
		dgm = Masic.opens("delegatemast@srvservice");
		irr = Masic.opens("irrevocablemast@srvservice");
		ctr = Masic.opens("contentrun@cunderwrite");
		rms = Masic.opens("remark@mstpolicy");
		ord = Masic.opens("ordmast@mstpolicy");

		Vector vdata = new Vector();
		Vector vRegis = new Vector();
		Vector vErr = new Vector();
		// Fallback register number, kept only when the counter record keyed "U" is absent and no
		// group override applies.
		String regisNo = "000001";

		String[] arr = (String[]) param;

		String department = "04";
		// Stays true only while regisNo comes from the running counter; any override clears it so
		// the counter is not advanced.
		boolean checkUpdate = true;

		// A missing policy is reported in vdata, but processing goes on, so later reads of ord use
		// whatever the record holds.
		if (!ord.equal(arr[0].trim()))
		{
			vdata.add(new String[] { arr[0], M.stou("not find detail in Master") });
		}

		System.out.println(">>>>>>>>>> insert dgm");
		System.out.println(">>>>>>>>>> bookID : " + regisNo);

		// Locked before the counter is read and released on every path shown, including both
		// throws below, so two callers do not get the same number.
		ctr.lock();

		// Proposed next number from M.inc on "running"; it is stored back to the counter only in
		// the checkUpdate block further down.
		if (ctr.equal("U"))
		{
			regisNo = M.inc(ctr.get("running"));
		}
		char policyType = PlanType.planType(ord.get("planCode"));

		// The policy must have a group record, and its groupCode must have a group link; either
		// miss releases the lock and aborts before anything is written.
		if (dgg.equal(arr[0].trim()))
		{
			if (!gl.equal(dgg.get("groupCode")))
			{
				ctr.release();
				throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์ที่ทำการบันทึก"));
			}
		}
		else
		{
			ctr.release();
			throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์ที่ทำการบันทึก"));
		}

		// Empty or over-long results fall back to "000000" so transactionTime keeps six
		// characters.
		String time = SCR.removeCharacter(DateInfo.sysTime(6), '.');

		if (time.trim().length() == 0 || time.trim().length() > 6)
			time = "000000";

		System.out.println(">>>>>>>>>>> regisNo : " + regisNo);
		System.out.println("rerationship : " + arr[3].trim());
		String transDate = DateInfo.sysDate();

		// Plan type 'P' is stored as 'O', so the dgm and irr keys here and later use 'O'.
		if (policyType == 'P')
			policyType = 'O';

		// Groups 000003, 000009, 000010 and 000011 reuse the registerNo of an existing delegate
		// record instead of taking a new one.
		if (dgg.get("groupCode").equals("000003") || dgg.get("groupCode").equals("000009")
				|| dgg.get("groupCode").equals("000010") || dgg.get("groupCode").equals("000011"))
		{
			if (dgm.equal(policyType + arr[0].trim()))
			{
				regisNo = dgm.get("registerNo");
				checkUpdate = false;
			}
		}
		else if (dgg.get("groupCode").equals("000005"))
		{
			// A data[4] of "000000" means no register number was supplied; for example data[4]
			// "000123" gives regisNo "000123" and leaves the counter unchanged.
			if (!arr[4].trim().equals("000000"))
			{
				regisNo = arr[4].trim();
				checkUpdate = false;
			}
		}
		else if (dgg.get("groupCode").equals("000025"))
		{
			if (!arr[4].trim().equals("000000"))
			{
				regisNo = arr[4].trim();
				checkUpdate = false;
			}
		}
		else if (dgg.get("groupCode").equals("000008"))
		{
			if (!arr[4].trim().equals("000000"))
			{
				regisNo = arr[4].trim();
				checkUpdate = false;
			}
			// Group 000008 may also take its transaction date from data[5]; either override clears
			// checkUpdate.
			if (!M.itis(arr[5].trim(), '0'))
			{
				transDate = arr[5].trim();
				checkUpdate = false;
			}
		}

		// The group record is stamped with the final regisNo and transDate before the counter is
		// advanced.
		dgg.set("regisNo", regisNo);
		dgg.set("tranDate", transDate);
		dgg.set("userID", arr[1].trim());
		dgg.update();

		System.out.println(">>>>>>>>>> insert ctr " + regisNo);

		vRegis.add(regisNo);

		// Advances the counter only when the counter-derived number was used, repeating the same
		// M.inc so the stored value equals the regisNo just issued.
		if (checkUpdate)
		{
			if (ctr.equal("U"))
			{
				ctr.set("running", M.inc(ctr.get("running")));
				ctr.set("reserve", "");
				ctr.update();
			}
		}
		ctr.release();
		System.out.println("policyNo : " + arr[0] + " userID : " + arr[1].trim());
		department = "04";
		// Default effective date, replaced per group below; the chain also overwrites data[2],
		// which is later passed as the group name to the claim call.
		String effDate = dgg.get("effectiveDate");
		if (dgg.get("groupCode").equals("000002"))
		{
			effDate = "25570219";
			arr[2] = M.stou("Example Foundation A");
		}
		else if (dgg.get("groupCode").equals("000014"))
		{
			effDate = "25581007";
			arr[2] = M.stou("Example Foundation B");
		}
		else if (dgg.get("groupCode").equals("000013"))
		{
			effDate = "25580815";
			arr[2] = M.stou("Example Congregation C");
		}
		else if (dgg.get("groupCode").equals("000017"))
		{
			effDate = "25590815";
			arr[2] = M.stou("Example Congregation D");
		}
		else if (dgg.get("groupCode").equals("000018"))
		{
			effDate = "25591107";
			arr[2] = M.stou("Example Congregation E");
		}
		else if (dgg.get("groupCode").equals("000022"))
		{
			effDate = arr[6];
			arr[2] = M.stou("Example Congregation E");
		}
		else if (dgg.get("groupCode").equals("000023"))
		{
			effDate = arr[6];
			arr[2] = M.stou("Example Congregation F");
		}
		else if (dgg.get("groupCode").equals("000024"))
		{
			effDate = arr[6];
			arr[2] = M.stou("Example Congregation G");
		}
		else if (dgg.get("groupCode").equals("000019"))
		{
			effDate = arr[6];
			arr[2] = M.stou("Example Congregation H");
		}
		else if (dgg.get("groupCode").equals("000003"))
		{
			effDate = "25561213";
			arr[2] = M.stou("Example Foundation I");
		}
		else if (dgg.get("groupCode").equals("000021"))
		{
			effDate = "25601120";
			arr[2] = M.stou("Example Foundation I");
		}
		else if (dgg.get("groupCode").equals("000015"))
		{
			// dgg's tranDate was set to transDate above, so for these groups effDate equals the
			// transaction date.
			department = "02";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company J Ltd.");
		}
		else if (dgg.get("groupCode").equals("000016"))
		{
			department = "02";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company K Ltd.");
		}
		else if (dgg.get("groupCode").equals("000004") || dgg.get("groupCode").equals("000009"))
		{
			department = "02";
			if (dgg.get("groupCode").equals("000009"))
				department = "04";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company L Ltd.");
		}
		else if (dgg.get("groupCode").equals("000005") || dgg.get("groupCode").equals("000010"))
		{
			department = "02";
			if (dgg.get("groupCode").equals("000010"))
				department = "04";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company M Ltd.");
		}
		else if (dgg.get("groupCode").equals("000006") || dgg.get("groupCode").equals("000011"))
		{
			department = "02";
			if (dgg.get("groupCode").equals("000011"))
				department = "04";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company N Ltd.");
		}
		else if (dgg.get("groupCode").equals("000007"))
		{
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Foundation O");
		}
		else if (dgg.get("groupCode").equals("000008"))
		{
			department = "02";
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company P Ltd.");
		}
		else if (dgg.get("groupCode").equals("000025"))
		{
			effDate = dgg.get("tranDate");
			arr[2] = M.stou("Example Company Q Ltd.");
		}
		// Same group list as the reserved-rights message below; only these groups get an
		// irrevocable-master record.
		if (dgg.get("groupCode").equals("000002") || dgg.get("groupCode").equals("000007") || dgg.get("groupCode").equals("000013")
				|| dgg.get("groupCode").equals("000014") || dgg.get("groupCode").equals("000017") || dgg.get("groupCode").equals("000018")
				|| dgg.get("groupCode").equals("000019") || dgg.get("groupCode").equals("000021") || dgg.get("groupCode").equals("000022")
				|| dgg.get("groupCode").equals("000023") || dgg.get("groupCode").equals("000024") || dgg.get("groupCode").equals("000025"))
		{
			updateIrrevocablemast(policyType + "", arr[0].trim(), regisNo, effDate, arr[1].trim(), time);
		}
		// Groups 000009, 000010 and 000011 leave the delegate master untouched.
		if (!dgg.get("groupCode").equals("000009") && !dgg.get("groupCode").equals("000010") && !dgg.get("groupCode").equals("000011"))
		{
			// An existing record is updated in place; the insert branch must also set the key
			// fields policyType and policyNo.
			if (dgm.equal(policyType + arr[0].trim()))
			{
				System.out.println(">>>>>>>> if dmg end");
				dgm.set("inputDate", DateInfo.sysDate());
				// When M.itis(preName, '0') holds, the prefix is stored blank instead of copied.
				if (M.itis(gl.get("preName"), '0'))
				{
					dgm.set("delegatePreName", "");
				}
				else
				{
					dgm.set("delegatePreName", gl.get("preName"));
				}
				dgm.set("delegateFirstName", gl.get("firstName").trim());
				dgm.set("delegateLastName", gl.get("lastName").trim());
				dgm.set("referenceID", gl.get("idNo"));
				dgm.set("referenceType", gl.get("idType"));
				dgm.set("relationship", arr[3].trim());
				dgm.set("beneficiary", gl.get("beneficiay"));
				dgm.set("dividen", gl.get("dividen"));
				dgm.set("paycond", gl.get("paycond"));
				dgm.set("loan", gl.get("loan"));
				dgm.set("surrender", gl.get("surrender"));
				dgm.set("mature", gl.get("mature"));
				System.out.println("effDate : " + effDate);
				dgm.set("documentDate", effDate);
				dgm.set("documentNo", "000000");
				dgm.set("printDate", DateInfo.sysDate());
				dgm.set("registerNo", regisNo);
				dgm.set("ownerBranch", ord.get("branch"));
				dgm.set("submitBranch", "000");
				dgm.set("userID", arr[1].trim());
				dgm.set("transactionTime", time.trim());
				dgm.set("transactionType", "U");
				dgm.update();
				System.out.println(">>>>>>>> if dmg end");
			}
			else
			{
				System.out.println(">>>>>>>> else dmg");
				dgm.set("policyType", policyType + "");
				dgm.set("policyNo", arr[0].trim());
				dgm.set("inputDate", DateInfo.sysDate());
				if (M.itis(gl.get("preName"), '0'))
				{
					dgm.set("delegatePreName", "");
				}
				else
				{
					dgm.set("delegatePreName", gl.get("preName"));
				}
				dgm.set("delegateFirstName", gl.get("firstName").trim());
				dgm.set("delegateLastName", gl.get("lastName").trim());
				dgm.set("referenceID", gl.get("idNo"));
				dgm.set("referenceType", gl.get("idType"));
				dgm.set("relationship", arr[3].trim());
				dgm.set("beneficiary", gl.get("beneficiay"));
				dgm.set("dividen", gl.get("dividen"));
				dgm.set("paycond", gl.get("paycond"));
				dgm.set("loan", gl.get("loan"));
				dgm.set("surrender", gl.get("surrender"));
				dgm.set("mature", gl.get("mature"));
				dgm.set("documentDate", effDate);
				dgm.set("documentNo", "000000");
				dgm.set("printDate", DateInfo.sysDate());
				dgm.set("registerNo", regisNo);
				dgm.set("ownerBranch", ord.get("branch"));
				dgm.set("submitBranch", "000");
				dgm.set("userID", arr[1].trim());
				dgm.set("transactionTime", time.trim());
				dgm.set("transactionType", "U");
				dgm.insert();
				System.out.println(">>>>>>>> else dmg end");
			}
		}
		// pending claim entry only for groups outside this list
		if (!dgg.get("groupCode").equals("000004") && !dgg.get("groupCode").equals("000005") && !dgg.get("groupCode").equals("000006")
				&& !dgg.get("groupCode").equals("000008") && !dgg.get("groupCode").equals("000009") && !dgg.get("groupCode").equals("000010")
				&& !dgg.get("groupCode").equals("000011") && !dgg.get("groupCode").equals("000015") && !dgg.get("groupCode").equals("000016")
				&& !dgg.get("groupCode").equals("000025"))
		{

			// The group name in data[2] was set by the chain above; a non-zero status is recorded
			// in vErr but does not stop the remark from being written.
			Result res = PublicRte.getResult("blclaim", "rte.bl.claim.claim.PendingForSchool",
					new String[] { policyType + "", arr[0].trim(), arr[1].trim(), arr[2].trim() });

			if (res.status() != 0)
				vErr.add(new String[] { arr[0].trim(), M.stou("not insert claim") });

			System.out.println("res : " + res.status());
		}

		// Stays "000" when the policy has no remark in this department, so the new remark gets
		// M.inc("000").
		String seq = "000";

		// find the last remark sequence for this policy and department
		boolean z = rms.equalGreat(arr[0].trim() + department);

		// Remarks are scanned in key order from policyNo+department, and the loop stops at the
		// first other policy or department, so seq ends on the last sequence, e.g. "002" after
		// "001" and "002".
		while (z && (rms.get("policyNo").equals(arr[0].trim()) && rms.get("department").equals(department)))
		{
			seq = rms.get("sequence");
			z = rms.next();
		}
		// The default wording uses transDate; the two group-specific messages below use the system
		// date.
		String message = M.stou("มอบสิทธิ์ เมื่อวันที่ ") + DateInfo.formatDate(1, transDate) + M.stou(" เลขที่บันทึก : ") + regisNo;

		if (dgg.get("groupCode").equals("000002") || dgg.get("groupCode").equals("000007") || dgg.get("groupCode").equals("000013")
				|| dgg.get("groupCode").equals("000014") || dgg.get("groupCode").equals("000017") || dgg.get("groupCode").equals("000018")
				|| dgg.get("groupCode").equals("000019") || dgg.get("groupCode").equals("000021") || dgg.get("groupCode").equals("000022")
				|| dgg.get("groupCode").equals("000023") || dgg.get("groupCode").equals("000024") || dgg.get("groupCode").equals("000025"))
		{
			message = M.stou("มอบสิทธิ์และสงวนสิทธิ์ เมื่อวันที่ ") + DateInfo.formatDate(1, DateInfo.sysDate()) + M.stou(" เลขที่บันทึก : ")
					+ regisNo;
		}
		else if (dgg.get("groupCode").equals("000003") || dgg.get("groupCode").equals("000009") || dgg.get("groupCode").equals("000010")
				|| dgg.get("groupCode").equals("000011"))
		{
			message = M.stou("มอบสิทธิ์เพิ่มเติมเมื่อวันที่") + DateInfo.formatDate(1, DateInfo.sysDate()) + M.stou(" เลขที่บันทึก : ")
					+ regisNo;
		}
		// department is "04" unless the group chain chose "02", so the remark lands in the same
		// department that was scanned.
		rms.set("policyNo", arr[0].trim());
		rms.set("department", department);
		rms.set("sequence", M.inc(seq));
		rms.set("message", message);
		rms.insert();

		// The returned vector holds any not-found entry first, then the register-number list, then
		// the claim errors.
		vdata.add(vRegis);
		vdata.add(vErr);
		System.out.println(">>>>>>>>> end");
		return vdata;
	}

	/**
	 * Updates the irrevocable-master record keyed policyType+policyNo, or inserts it with those
	 * key fields when absent; ownerBranch is read from ord as positioned by result(), and
	 * documentNo is always "000000".
	 */
	public void updateIrrevocablemast(String policyType, String policyNo, String regisNo, String effDate, String userID, String time)
			throws Exception
	{
		if (irr.equal(policyType + policyNo))
		{
			irr.set("inputDate", DateInfo.sysDate());
			irr.set("documentDate", effDate);
			irr.set("documentNo", "000000");
			irr.set("printDate", DateInfo.sysDate());
			irr.set("registerNo", regisNo);
			irr.set("ownerBranch", ord.get("branch"));
			irr.set("submitBranch", "000");
			irr.set("userID", userID);
			irr.set("transactionTime", time);
			irr.set("transactionType", "U");
			irr.update();
		}
		else
		{
			irr.set("policyType", policyType);
			irr.set("policyNo", policyNo);
			irr.set("inputDate", DateInfo.sysDate());
			irr.set("documentDate", effDate);
			irr.set("documentNo", "000000");
			irr.set("printDate", DateInfo.sysDate());
			irr.set("registerNo", regisNo);
			irr.set("ownerBranch", ord.get("branch"));
			irr.set("submitBranch", "000");
			irr.set("userID", userID);
			irr.set("transactionTime", time);
			irr.set("transactionType", "U");
			irr.insert();
		}
	}

}
