/*
 * Collects policies for a report month and payment type into a keyed report temp file, then hands
 * it to RteRpt. makeReport calls startSearch, which must run first because it builds temp and
 * opens the renewal file that conditionOK reads. searchQuery then walks the DM master, filters by
 * payment type, plan and effective month, and checks each policy against its monthly application
 * file. conditionOK decides the row flag and may push records forward a year. The master, DM
 * master and address files are opened once in the constructor and shared, with their record
 * positions, by every method.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchQueryPolicyPA implements UnwRpt {
	TLPlan tlplan;
	Mrecord dmapp, omast, renew, dmast, address;
	TempMasicFile temp;
	String[] tfield = { "policyNo", "yymm", "firstName", "lastName", "name",
			"effectiveDate", "flag", "address1", "address2", "address3",
			"planCode", "premium", "addrType", "payPeriod", "type", "seqNo",
			"sendDate", "receiveDate", "receiveName", "rdNo", "status",
			"rejectDetail", "comment" };
	int[] tlen = { 8, 4, 30, 30, 150, 8, 1, 200, 200, 200, 4, 9, 1, 6, 2, 1, 8,
			8, 60, 13, 1, 30, 30 };
	boolean remote = false;

	public SearchQueryPolicyPA() throws Exception {

		omast = CFile.opens("ordmast@mstpolicy");
		dmast = CFile.opens("dmmaster@cunderwrite");
		address = CFile.opens("address@mstperson");		
	}

	/**
	 * args are app server, output file name, month as yyyymm, and payment type. The status written
	 * is 1 when rows were found, 2 when none were, and 9 on any exception.
	 */
	public void makeReport(String[] args) {

		String appserv = args[0];
		String filename = args[1];
		String month  =args[2];
		String paymentType  = args[3];
		try {
			startSearch(month,paymentType);
			if (temp.fileSize() != 0) {
				System.out.println("End startSearch process! ");
				RteRpt.recToTemp(temp, filename);
				System.out.println("write record --> complete");
				RteRpt.insertReportStatus(appserv, filename, 1);
			} else
				RteRpt.insertReportStatus(appserv, filename, 2);

			System.out.println("write status report --> complete");
			temp.close();
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			System.out.println("fileName : " + filename);
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	private void startSearch(String month, String paymentType) throws Exception {

		temp = new TempMasicFile("dmapp", tfield, tlen);
		// Two keys on the temp file: one on policyNo, yymm and effectiveDate, and one on policyNo,
		// payPeriod, type and seqNo.
		temp.keyField(false, false, new String[] { "policyNo", "yymm",
				"effectiveDate" });
		temp.keyField(false, true, new String[] { "policyNo", "payPeriod",
				"type", "seqNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch--- month:" + month);
		// month plus "01" makes a full date for DateInfo.nextYear, and its first four characters
		// name the renewal file that conditionOK checks.
		String year = DateInfo.nextYear(month + "01", 1);
		System.out
				.println(" can build Temp in startSearch--  year:" + year);
		renew = CFile.openbuild("dmrenewpa" + year.substring(0, 4)
				+ "@cunderwrite");
		searchQuery(month,paymentType);
		System.out.println(" temp size = " + temp.fileSize());
	}

	public void searchQuery(String month, String paymentType) throws Exception {

		System.out.println("======== SearchQuery =========");
		System.out.println("------month " + month);
		boolean ok;
		String condOK, yymm = "";
		Mrecord dmapp = null;
		// Caches one open application file per yymm, so each monthly file is opened and started on
		// key 1 only once; all of them are closed after the loop.
		Hashtable dmappFiles = new Hashtable();
		for (ok = dmast.first(); ok; ok = dmast.next()) {
			if (dmast.get("paymentType").compareTo(paymentType) != 0)
				continue;
			// break, not continue: the scan ends at the first policy number starting with "92", so
			// nothing after it in master order is read.
			if (dmast.get("policyNo").startsWith("92"))
				break;
			if (M.itis(dmast.get("policyNo"), '0'))
				continue;
			// "90" policies need a cancer YRT plan and "91" policies a DM PA plan. Other "9"
			// prefixes pass. Non-"9" policies need a PA plan.
			if (dmast.get("policyNo").startsWith("9")) {
				if (dmast.get("policyNo").startsWith("90")
						&& (!PlanType.isCancerYRT(dmast.get("planCode"))))
					continue;
				if (dmast.get("policyNo").startsWith("91")
						&& (!PlanType.isDMPAPlan(dmast.get("planCode"))))
					continue;
			} else if (!PlanType.isPAPlan(dmast.get("planCode"))) {
				continue;
			}

			if (dmast.get("planCode").startsWith("DG"))
				continue;			

			System.out.println("CHECK : "+dmast.get("policyNo")+" "+dmast.get("planCode")) ;
			// The first four characters of referenceNo pick the monthly application file, which is
			// skipped if it doesn't exist.
			yymm = dmast.get("referenceNo").substring(0, 4);
			System.out.println("yymm "+yymm);
			if (!CFile.isFileExist("dmapplication" + yymm + "@cunderwrite"))
				continue;
			dmapp = (Mrecord) dmappFiles.get(yymm);
			if (dmapp == null) {
				dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
				dmapp.start(1);
				dmappFiles.put(yymm, dmapp);
			}
			System.out.println("yymm : "+yymm );
			if (!dmapp.equal(dmast.get("policyNo"))) {
				System.out.println("con dmapp");
				continue;
			}
			// conditionOK runs after the effective-month filter below and may update records, so
			// only policies of the report month are rewritten by it.
			if (dmast.get("effectiveDate").substring(0, 6).compareTo(month) != 0) {
				System.out.println("con eff : "+dmast.get("effectiveDate"));
				continue;
			}
			condOK = conditionOK(dmapp, month);
			System.out.println("----conditionOk:"+condOK);
			System.out
					.println("policy:" + dmapp.get("policyNo") + "Condition = "
							+ condOK + "status:" + dmapp.get("status")
							+ "effectiveDate:" + dmapp.get("effectiveDate"));
			// omast is positioned again here because the plan, age, pay period and contact address
			// read below come from it.
			if (!omast.equal(dmast.get("policyNo"))) {
				continue;
			}
			tlplan = PlanSpec.getPlan((omast.get("planCode")));
			// Age at the next pay period: insuredAge plus the first two characters of
			// nextPayPeriod. For example 45 with "03..." gives 48, and the policy is skipped if
			// that exceeds the plan's maxAge.
			String insuredAge = M.addnum(omast.get("insuredAge"),Insure.nextPayPeriod(omast
					.get("payPeriod"), omast.get("mode")).substring(0, 2));
			System.out.println("maxAge : "+tlplan.maxAge(omast
							.get("effectiveDate"))+"    insuredAge : "+insuredAge);
			if (M.cmps(insuredAge, tlplan.maxAge(omast.get("effectiveDate"))) > 0
					) {
				System.out.println("return max age");
				continue;
			}
			
			// A flag starting with '0' (cancelled application, no master, or such a policyStatus1)
			// writes nothing. Any other flag is stored in the flag column.
			if (condOK.charAt(0) != '0') {
				Vector vname = DMUtility.getMasterNameVector(dmapp.get("policyNo"));
				if (vname.size() == 0)
					continue;
				String nameFL = "";
				String policyType = "";
				if (vname.size() != 0)
				nameFL = (String) vname.elementAt(0) + (String) vname.elementAt(1) +  
						 "  " + (String) vname.elementAt(2);
				
				if (dmapp.get("policyNo").startsWith("92")){
					policyType = "I";
				}else{
					policyType = "O";
				}
				
				String name = DMUtility.getMasterName(dmapp.get("policyNo"));
				// For plan DT the name is rebuilt as sName[1], then a label and sName[0] in
				// parentheses.
				if (DMUtility.getMasterByPolicy(policyType, dmapp.get("policyNo")).get("planCode").equals("DT")){
					String[] sName = DMUtility.getNameForPost(dmapp.get("policyNo"));
					name =  sName[1]+"  "+M.stou("( ผู้ปกครอง ")+sName[0]+" )";
				}
						
				temp.set("policyNo", dmapp.get("policyNo"));
				temp.set("yymm", yymm);
				// vname is read here; records with an empty name vector were skipped above.
				temp.set("firstName", (String) vname.elementAt(1));
				temp.set("lastName", (String) vname.elementAt(2));					
				temp.set("name", name);
				temp.set("effectiveDate", dmapp.get("effectiveDate"));
				temp.set("flag",condOK);
				// Without a matching contact address both lines stay blank and addrType stays
				// empty.
				String[] saddr = { "", "" };
				String addrType = "";
				if (address.equal(omast.get("contactAddressID"))) {
					saddr = AddressFnc.format2LineAddress(true, address
							.get("address"), address.get("tumbon"), address
							.get("zipCode"));
					addrType = getAddressType(omast.get("policyNo"), omast,
							address);
				}
				System.out.println("address1:" + saddr[0]);
				System.out.println("address2:" + saddr[1]);
				System.out.println("planCode:" + omast.get("planCode"));
				
				temp.set("addrType", addrType);
				temp.set("address1", saddr[0].trim());
				temp.set("address2", saddr[1].trim());
				temp.set("address3", "");
				temp.set("planCode", omast.get("planCode"));
				// Premium is taken for the next pay period. Rows whose premium is zero or less are
				// dropped just before insert, after all fields are set.
				temp.set("premium", DMUtility.getMasterPremium(omast.get("policyNo"), Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode"))));
				temp.set("payPeriod", omast.get("payPeriod"));
				// type, seqNo and the blank "00000000" dates are fixed for every row this search
				// writes.
				temp.set("type", "04");
				temp.set("seqNo", "1");
				temp.set("sendDate", "00000000");
				temp.set("receiveDate", "00000000");
				temp.set("receiveName", "");
				temp.set("rdNo", "");
				temp.set("status", "");
				temp.set("rejectDetail", "");
				temp.set("comment", "");
				
				System.out.println("premium:"+ temp.get("premium"));
				if(M.ctoi(temp.get("premium"))<=0)
					continue;
				temp.insert();
			}
			System.out.println("=================check===================="+ dmapp.get("policyNo"));
			System.out.println("=================  Ok ===================="+ dmapp.get("policyNo")+"  "+ok);
		}
		for (Enumeration e = dmappFiles.elements(); e.hasMoreElements();)
			((Mrecord) e.nextElement()).close();
	}

	// 0 = Bangkok, 1 = parcel boundary (or no contact address), 2 = elsewhere
	public String getAddressType(String policyNo, Mrecord ordmast, Mrecord addr)
			throws Exception {

		String addrType = "1";

		if (addr.equal(ordmast.get("contactAddressID"))) {
			System.out.println("------itisBangkok--");
			if (AddressFnc.itisBangkok(addr.get("tumbon"))) {
				addrType = "0";
			} else if (AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))){
				addrType = "1";
			} else
				addrType = "2";
			System.out.println("------itisBoundary--");
		}
		return addrType;
	}

	/**
	 * Returns "0" for a status starting with 'X' or when there is no master record. It returns "Y"
	 * for policies in the renewal file and the master's trimmed policyStatus1 otherwise.
	 * Renewal-file policies whose effective year is at least the system year come back "Y"
	 * untouched.
	 */
	private String conditionOK(Mrecord rc, String yyyymm) throws Exception {

		if (rc.get("status").charAt(0) == 'X')
			return "0";
		if (!omast.equal(rc.get("policyNo")))
			return "0";
		if (renew.equal(rc.get("policyNo"))) { // not new policy
			if (M.cmps(rc.get("effectiveDate").substring(0, 4), DateInfo.sysDate()
					.substring(0, 4)) >= 0)
				return "Y";
			// A paymentType starting with '2' uses period "0112"; any other uses "0101".
			String period = rc.get("paymentType").charAt(0) == '2' ? "0112" : "0101";
			rc.set("dueDate", Insure.nextDueDate("0", DateInfo.sysDate(), period));
			System.out.println("----- dueDate "+Insure.nextDueDate("0", DateInfo.sysDate(), period));
			String eff = rc.get("effectiveDate");			
			System.out.println("    effective "+eff);
			// A Feb 29 effective date in a leap year becomes Feb 28 before the year is
			// incremented, so the next-year date exists.
			if (M.cmps(eff.substring(4), "0229") == 0 && DateInfo.leapYear(eff.substring(0, 4)))
				eff = eff.substring(0, 6) + "28";
			// Renewal moves the effective date one year on, bumps insuredAge and stamps the
			// system day, so a later run finds it renewed.
			eff = M.inc(eff.substring(0, 4)) + eff.substring(4);
			rc.set("insuredAge", M.inc(rc.get("insuredAge")));
			rc.set("sysDate", DateInfo.sysDate().substring(6));
			rc.set("effectiveDate", eff);
			// The policy is the one searchQuery's loop is on, so positioning the shared dmast here
			// leaves the loop's next() continuing from that record.
			if (dmast.equal(rc.get("policyNo"))) {
				dmast.set("effectiveDate", eff);
				dmast.update();
			}
			rc.update();
			return "Y";
		} else
			return omast.get("policyStatus1").trim();
	}
}
