/*
 * Builds a temporary keyed record file for one bank company code and one month, and returns the
 * file's name. The option number picks the report, the record layout and the key. `result` reads
 * the parameters into the shared fields `forDA`, `channelCode` and `tlbranch`, creates the file
 * and calls one report method. The renewal methods scan the files named by `SMFunction.dsubFiles`
 * for three TL branch codes, keep paid payments that belong to the month, and join each one to its
 * master policy and distributor records. `getComRate` picks a distribution rate or a commission
 * rate from `forDA`, and the fee fields are then derived from premium times that rate.
 */
package rte.bl.underwrite.channel;

import insure.Insure;
import insure.PlanSpec;

import java.util.Vector;

import layout.branch.busdev2.Rduepolicy;
import layout.branch.busdev2.Rnbcomm804;
import layout.branch.busdev2.Rrwcomm804;
import layout.branch.busdev2.Rrwprem;
import layout.branch.busdev2.Rrwtotcomm;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.PayBy;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

/*
- Option (from user)
  1 Report New Case Comm.
  2 Report Renew Comm.
  3 Report Renew Premium.
  4 Report Due
  5 Report Summary Renew Comm.        */

public class CompReportFile804 extends Mrte {

	/**
	 * Copies exactly six arguments, so a run with fewer throws `ArrayIndexOutOfBoundsException`,
	 * which is caught and printed. The printed value is the temp file name that `result` returns.
	 */
	public static void main(String[] args) {
		try {
			String[] p = {args[0], args[1], args[2], args[3], args[4], args[5]};
			Object r = new CompReportFile804().result(p);
			String fileName = r.toString();
			System.out.println("FileName:"+fileName);                    	
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 0);
	}

	/**
	 * True only when a fifth parameter equal to "D" is given. `getComRate` then uses
	 * `BankAssure.distributionRate` instead of `commissionRate`.
	 */
	boolean forDA 		= false;
	/**
	 * Leading part of the scan key for the dsub files. `result` sets it from the company code, but
	 * every report method that scans those files assigns it again before use.
	 */
	String channelCode	= "000";
	/**
	 * Sixth parameter, empty when absent. The renewal reports keep only master policies whose
	 * branch equals it, and `newcaseCommission` uses it as the scan key prefix.
	 */
	String tlbranch		= "";

	/**
	 * Parameters are compCode, yyyymm month, planCode filter, option, optional "D" flag and
	 * optional TL branch. For an option other than 1 to 5, no report method is called.
	 */
	@Override
	public Object result(Object param) throws Exception {
		String[] s = (String[]) param;
		String compCode = s[0]; // Bank Identification
		String month = s[1];	// yyyymm
		String planCode = s[2]; // planCode for filter, 0000 = no filter
		int option = M.ctoi(s[3]);
		this.channelCode = BankAssure.codeOfBranch(compCode);
		this.forDA = s.length <= 4 ? false : s[4].compareTo("D") == 0;
		this.tlbranch = s.length <= 5 ? "" : s[5];
		for (int i = 0; i < s.length; i++) {
			System.out.println("s["+i+"] = "+s[i]);
		}
		
		// The temp file's layout and key come from the option, so each report method must write
		// only the fields its layout defines.
		Mrecord file = Masic.makeTemp("rptcunw",getSpec(option));
		
		System.out.println("CALL RTE : "+compCode+" "+month+" "+planCode+" "+option+" "+forDA+" "+(s.length > 4 ? s[4] : "")+" channelCode="+channelCode);
				
		if (option == 1) {			
			newcaseCommission(file, compCode, month, planCode);
		} else if (option == 2) {
			renewCommission(file, compCode, month, planCode);
		} else if (option == 3) {
			renewPremium(file, compCode, month, planCode);
		} else if (option == 4) {
			duePolicy(file,compCode,month,planCode);
		} else if (option == 5) {
			totalRenewCommission(file, compCode, month);
		}
		System.out.println("XXX No Of Record = "+file.fileSize());
		return file.name();
	}

	/**
	 * Writes one row per qualifying renewal payment, with branch, employee, insured name, premium,
	 * payment type and pay year. First-year payments, unpaid payments and payments that fall
	 * outside the month are skipped.
	 */
	public void renewPremium(Mrecord file,String compCode,String month,String planCode) throws Exception {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor");
		Mrecord dstp = CFile.opens("cunderwrite","distributor");
		Mrecord per = CFile.opens("mstperson", "name");
		Mrecord mst = CFile.opens("mstpolicy", "ordmast");
		
		// Key 3 lets `dstp.equal` take a `parentStrID` value to find the parent branch record.
		// `distributor` keeps its default key and is looked up by `salesID`.
		dstp.start(3);

		String[] dsfile = SMFunction.dsubFiles(month+"01");
		String[] allBranch = {BankAssure.TLBRANCH_ICBC, BankAssure.TLBRANCH_TCRB, BankAssure.TLBRANCH_TISCO};
		
		// Each of the three TL branch constants is scanned whatever compCode is, and the company
		// filter is applied later through `parentStrID`.
		for (int b = 0; b < allBranch.length; b++) {
			channelCode = allBranch[b]; // Mapping channelCode to TLBranch client identification from mast to fds
			for (int i = 0; i < dsfile.length; i++) {		
				Mrecord fds = CFile.opens("cbranch", dsfile[i]);
				// Key 3 is ordered by `forBranch` and then `payDate`, which the stop test relies
				// on when it builds `fkey` from those two fields.
				fds.start(3);
				// Example: month "202403" gives backyyyymm "202303". The scan starts at
				// `channelCode`+"202303" and runs until `forBranch`+pay month passes
				// `channelCode`+"202403", covering thirteen pay months for one branch.
				String yyyymm = month, backyyyymm = DateInfo.nextMonth(yyyymm+"01", -12).substring(0, 6);
				String mkey = channelCode+backyyyymm, xkey = channelCode+yyyymm;
				for (boolean ok = fds.equalGreat(mkey); ok; ok = fds.next()) { 
					String fkey = fds.get("forBranch") + fds.get("payDate").substring(0, 6);
					// Records are in key order, so once the key passes `xkey` no later record can
					// belong to this branch and month.
					if (M.cmps(fkey, xkey) > 0)
						break;
					if (fds.get("payStatus").compareTo("N") == 0) // N = Not Pay
						continue;
					String printDate = null;
					// A `payPeriod` starting "01" is a first-year payment, which only the new-case
					// report takes.
					if (fds.get("payPeriod").substring(0, 2).compareTo("01") == 0)
						continue; // new case print for New case report only. 
					if (!Branch.isFinanceBranch(fds.get("submitBranch"))) {
						if (fds.get("payDate").substring(0, 6).compareTo(month) != 0)
							continue; // Non-Finance support Print on payDate.
					} else {
						// Finance branches are judged by the month of `adjustDate`, or of
						// `sysDate` when `M.itis` finds `adjustDate`'s month made of '0'
						// characters.
						String syymm = fds.get("adjustDate").substring(0, 6);
						printDate = fds.get("adjustDate");
						if (M.itis(syymm, '0')) {
							syymm = fds.get("sysDate").substring(0, 6);
							printDate = fds.get("sysDate");
						}
						String pyymm = fds.get("payDate").substring(0, 6);
						if (fds.get("adjustStatus").charAt(0) == 'C')
							continue; // Adjust Status canceled
						// Because the second test repeats `syymm != month`, this reduces to
						// skipping when `syymm` differs from the report month and is not all '0'.
						// Example: month 202403 with `sysDate` 20240315 is kept, but `sysDate`
						// 20240228 is skipped.
						if ( (M.cmps(syymm, pyymm) != 0 || M.cmps(syymm, month) != 0) && M.cmps(syymm, month) != 0 && !M.itis(syymm, '0') )
							continue;
					}
					String polno = fds.get("reference").trim();
					// Clears the output record so fields left from the previous row never carry
					// into this one.
					file.set(' ');
					if (!mst.equal(polno) || mst.get("branch").compareTo(tlbranch) != 0)
						continue; // mast not found
					// Characters 1 to 3 of `parentStrID` must equal compCode. Characters 4 to 8 of
					// the parent's `strID` become `branchCode`.
					if (!distributor.equal(mst.get("salesID")) || distributor.get("parentStrID").substring(1, 4).compareTo(compCode) != 0)
						continue;

					file.set("employeeID", BankAssure.chEmpID(compCode, distributor.get("employeeID")));
					// When the parent record is missing, `branchCode` and `branchName` stay blank
					// from the reset.
					if (dstp.equal(distributor.get("parentStrID"))) {
						file.set("branchCode", dstp.get("strID").substring(4, 9));
						file.set("branchName", dstp.get("firstName"));						
					}
					
					file.set("effectiveDate", mst.get("effectiveDate"));
					if (per.equal(mst.get("nameID")))
						file.set("insuredName", UNW.getFullName(per).trim());

					System.out.println(fds.get("submitNo"));
					file.set("payDate",fds.get("payDate"));
					// A payment with `originalStatus` "X" reports zero premium; otherwise the
					// premium excludes `extraPrem`.
					file.set("premium",fds.get("originalStatus").compareTo("X") == 0 ? "0" : M.subnum(fds.get("premium"), fds.get("extraPrem")));
					// Payment type 'A' prints as "-"; other codes take the description from
					// `PayBy`.
					file.set("paymentType", fds.get("paymentType").charAt(0) == 'A' ? "-" : PayBy.getDesc(fds.get("paymentType").charAt(0)));
					
					file.set("payPeriod", fds.get("payPeriod").trim());
					file.set("policyNo", polno);
					file.set("rpNo", fds.get("rpNo"));
					file.set("planCode", fds.get("planCode"));
					// The pay year depends on both the plan and the insured age at issue.
					String payYear = PlanSpec.getPlan(fds.get("planCode")).payYear(mst.get("insuredAge"));
					file.set("payYear", payYear);										
					file.insert();

				}
			}		
		}	
	}

	/**
	 * Adds up renewal payments into one row per `branchCode`, the temp file's only key segment for
	 * option 5. The first pass accumulates count, sum, premium and `incFee`. The second pass
	 * derives the tax fields from the totals.
	 */
	public void totalRenewCommission(Mrecord file, String compCode, String month) throws Exception {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor");
		Mrecord dstp = CFile.opens("cunderwrite", "distributor");
		CFile.opens("mstperson", "name");
		Mrecord mst = CFile.opens("mstpolicy", "ordmast");

		dstp.start(3);

		String[] dsfile = SMFunction.dsubFiles(month+"01");
		String[] allBranch = {BankAssure.TLBRANCH_ICBC, BankAssure.TLBRANCH_TCRB, BankAssure.TLBRANCH_TISCO};
		// Uses the same month window and payment filters as `renewPremium`.
		String yyyymm = month;
		for (int b = 0; b < allBranch.length; b++) {
			channelCode = allBranch[b]; // Mapping channelCode to TLBranch client identification from mast to fds
			for (int i = 0; i < dsfile.length; i++) {		
				Mrecord fds = CFile.opens("cbranch", dsfile[i]);
				fds.start(3);
				String xkey = channelCode + month;
				String backyyyymm = DateInfo.nextMonth(yyyymm+"01", -12).substring(0, 6);
				String mkey = channelCode+backyyyymm, xxkey = channelCode+yyyymm;
				for (boolean ok = fds.equalGreat(mkey); ok; ok = fds.next()) {
					String fkey = fds.get("forBranch") + fds.get("payDate").substring(0, 6);
					if (M.cmps(fkey, xxkey) > 0)
						break;
					if (fds.get("payStatus").compareTo("N") == 0) // N = Not Pay
						continue;
					String printDate = null;
					if (fds.get("payPeriod").substring(0, 2).compareTo("01") == 0)
						continue; // new case print for New case report only. 
					if (!Branch.isFinanceBranch(fds.get("submitBranch"))) {
						if (fds.get("payDate").substring(0, 6).compareTo(month) != 0)
							continue; // Non-Finance support Print on payDate.
					} else {
						String syymm = fds.get("adjustDate").substring(0, 6);
						printDate = fds.get("adjustDate");
						if (M.itis(syymm, '0')) {
							syymm = fds.get("sysDate").substring(0, 6);
							printDate = fds.get("sysDate");
						}
						String pyymm = fds.get("payDate").substring(0, 6);
						if (fds.get("adjustStatus").charAt(0) == 'C')
							continue; // Adjust Status canceled
						if ( (M.cmps(syymm, pyymm) != 0 || M.cmps(syymm, month) != 0) && M.cmps(syymm, month) != 0 && !M.itis(syymm, '0') )
							continue;
					}
					String polno = fds.get("reference").trim();
					file.set(' ');
					if (!mst.equal(polno) || mst.get("branch").compareTo(tlbranch) != 0)
						continue; // mast not found
					if (!distributor.equal(mst.get("salesID")) || distributor.get("parentStrID").substring(1, 4).compareTo(compCode) != 0)
						continue;
					// Stays true when a row for this branch already exists and must be updated
					// rather than inserted.
					boolean dup = true;
					// A missing parent is logged and dstp is cleared, so the amounts go to a row
					// with a blank branch code and name.
					if (!dstp.equal(distributor.get("parentStrID"))) {
						System.out.println("Cannot find : "+distributor.get("parentStrID"));
						dstp.set(' ');
					}
					// `file.equal` loads the existing branch row into the record. Otherwise the
					// record is filled with '0' so that the `addnum` totals below start from zero.
					if ( !file.equal(dstp.get("strID").substring(4, 9)) ) {
						file.set('0');
						file.set("branchCode", dstp.get("strID").substring(4, 9));
						file.set("branchName", dstp.get("firstName"));						
						dup = false;
					}
					// Each payment adds one to the count and the policy's full sum to the total,
					// so a policy with two payments in the window is counted twice.
					file.set("count", M.addnum(file.get("count"), "1"));
					file.set("sum", M.addnum(file.get("sum"), mst.get("sum")));
					System.out.println(fds.get("submitNo"));
					String xpremium = fds.get("originalStatus").compareTo("X") == 0 ? "0" : M.subnum(fds.get("premium"), fds.get("extraPrem"));
					file.set("premium", M.addnum(file.get("premium"), xpremium)); 												
					String payYear = PlanSpec.getPlan(fds.get("planCode")).payYear(mst.get("insuredAge"));
					// The rate is looked up with the single policy's sum, not with the branch's
					// running sum.
					String comRate = getComRate(fds.get("planCode"), payYear, fds.get("payPeriod"), mst.get("sum"), fds.get("payDate"), mst.get("insuredAge"), fds.get("mode"), month+"01");
					// Each payment's fee is rounded to 2 decimals before it is added, so the total
					// is a sum of rounded amounts.
					file.set("incFee", M.addnum(file.get("incFee"), M.multiply(xpremium, comRate, 2)));					
					
					if (dup)
						file.update();
					else
						file.insert();
				}	
			}		
		}	
		// Calculate on Total
		for (boolean ok = file.first(); ok; ok = file.next()) {
			// Example with `incFee` 107.00: `excFee` = 107×100/107 = 100.00, `VAT` = 7.00, `TAX` =
			// 3% of `excFee` = 3.00, and `netFee` = 107.00 − 3.00 = 104.00. `addnum` adds to zero
			// because each row gets this pass once.
			file.set("excFee", M.addnum(file.get("excFee"), M.divide(M.multiply(file.get("incFee"), "100", 2), "107", 2)));
			file.set("VAT", M.addnum(file.get("VAT"), M.subnum(file.get("incFee"), file.get("excFee"), 2)));
			file.set("TAX", M.addnum(file.get("TAX"), M.multiply(file.get("excFee"), "0.03", 2)));
			file.set("netFee", M.addnum(file.get("netFee"), M.subnum(file.get("incFee"), file.get("TAX"), 2)));
			file.update();
		}		
	}

	/**
	 * Writes one row per qualifying renewal payment with employee, insured, citizen ID and the
	 * full fee breakdown. It uses the same month window, payment filters, master branch check and
	 * company check as `renewPremium`.
	 */
	public void renewCommission(Mrecord file,String compCode,String month,String planCode) throws Exception {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor");
		Mrecord dstp = CFile.opens("cunderwrite","distributor");
		Mrecord nam = CFile.opens("mstperson", "name");
		// A second `mstperson` file, "person", is reached through the name record's `personID` to
		// get the citizen ID.
		Mrecord per = CFile.opens("mstperson", "person");
		Mrecord mst = CFile.opens("mstpolicy", "ordmast");
		
		dstp.start(3);

		String[] dsfile = SMFunction.dsubFiles(month+"01");
		String[] allBranch = {BankAssure.TLBRANCH_ICBC, BankAssure.TLBRANCH_TCRB, BankAssure.TLBRANCH_TISCO};		
		
		for (int b = 0; b < allBranch.length; b++) {
			channelCode = allBranch[b]; // Mapping channelCode to TLBranch client identification from mast to fds
			for (int i = 0; i < dsfile.length; i++) {		
				System.out.println("dsubFile="+dsfile[i]);
				Mrecord fds = CFile.opens("cbranch", dsfile[i]);
				fds.start(3);
				String sinceDate = M.nextdate(month+"01",-15);
				String key = channelCode+sinceDate;
				System.out.println("renewCommission() key=" + key);
				String yyyymm = month;
				String backyyyymm = DateInfo.nextMonth(yyyymm+"01", -12).substring(0, 6);
				String mkey = channelCode+backyyyymm, xkey = channelCode+yyyymm;
				for (boolean ok = fds.equalGreat(mkey); ok; ok = fds.next()) {
					String fkey = fds.get("forBranch") + fds.get("payDate").substring(0, 6);
					if (M.cmps(fkey, xkey) > 0)
						break;
					if (fds.get("payStatus").compareTo("N") == 0) // N = Not Pay
						continue;
					String printDate = null;
					if (fds.get("payPeriod").substring(0, 2).compareTo("01") == 0)
						continue; // new case print for New case report only. 
					if (!Branch.isFinanceBranch(fds.get("submitBranch"))) {
						if (fds.get("payDate").substring(0, 6).compareTo(month) != 0)
							continue; // Non-Finance support Print on payDate.
					} else {
						String syymm = fds.get("adjustDate").substring(0, 6);
						printDate = fds.get("adjustDate");
						if (M.itis(syymm, '0')) {
							syymm = fds.get("sysDate").substring(0, 6);
							printDate = fds.get("sysDate");
						}
												
						String pyymm = fds.get("payDate").substring(0, 6);
						if (fds.get("adjustStatus").charAt(0) == 'C') {
							continue; // Adjust Status canceled
						}
						if ( (M.cmps(syymm, pyymm) != 0 || M.cmps(syymm, month) != 0) && M.cmps(syymm, month) != 0 && !M.itis(syymm, '0') )
							continue;
					}					
					String polno = fds.get("reference").trim();
					file.set(' ');
					if (!mst.equal(polno) || mst.get("branch").compareTo(tlbranch) != 0)
						continue; // mast not found
					if (!distributor.equal(mst.get("salesID")) || distributor.get("parentStrID").substring(1, 4).compareTo(compCode) != 0)
						continue;

					file.set("employeeID", BankAssure.chEmpID(compCode, distributor.get("employeeID")));
					if (dstp.equal(distributor.get("parentStrID"))) {
						file.set("branchCode", dstp.get("strID").substring(4, 9));
						file.set("branchName", dstp.get("firstName"));						
					}					
					file.set("employeeName", distributor.get("preName").trim()+" "+distributor.get("firstName").trim()+" "+distributor.get("lastName").trim());
					file.set("effectiveDate", mst.get("effectiveDate"));
					
					if (nam.equal(mst.get("nameID")))
						file.set("insuredName", UNW.getFullName(nam).trim());
					if (per.equal(nam.get("personID")))
						file.set("citizenID",per.get("referenceID"));
					System.out.println("GET CITIZEN:"+per.get("referenceID"));					
																																				
					System.out.println(fds.get("submitNo")+" "+fds.get("tempPolicyNo"));
					file.set("policyNo",polno);
					file.set("submitNo",fds.get("submitNo"));
					file.set("planCode", fds.get("planCode"));
					file.set("payPeriod", fds.get("payPeriod").trim());
					
					String payYear = PlanSpec.getPlan(fds.get("planCode")).payYear(mst.get("insuredAge"));
					// `getComRate` takes the policy year from the first two characters of
					// `payPeriod`, and looks the rate up with the policy's sum and insured age.
					String comRate = getComRate(fds.get("planCode"), payYear, fds.get("payPeriod"), mst.get("sum"), fds.get("payDate"), mst.get("insuredAge"), fds.get("mode"), month+"01");
					file.set("premium", fds.get("originalStatus").compareTo("X") == 0 ? "0" : M.subnum(fds.get("premium"), fds.get("extraPrem")));
					// The fee derivation matches the summary report but is kept per row at 6
					// decimals. For example, premium 5000 at rate 0.10 gives `incFee` 500,
					// `excFee` 467.289720, `VAT` 32.710280, `TAX` 14.018692 and `netFee`
					// 485.981308.
					file.set("incFee", M.multiply(file.get("premium"), comRate, 6));					
										
					file.set("excFee", M.divide(M.multiply(file.get("incFee"), "100", 4), "107", 6));
					file.set("VAT", M.subnum(file.get("incFee"), file.get("excFee"), 6));
					file.set("TAX", M.multiply(file.get("excFee"), "0.03", 6));
					file.set("netFee", M.subnum(file.get("incFee"), file.get("TAX"), 6));
					file.set("payYear", payYear);
					
					file.insert();
				}	
			}		
		}	
	}

	/**
	 * Writes three kinds of rows into one file, in order. First come negative rows for
	 * cancellations in the month. Then come applications issued through the bank that month. Last
	 * come first-year payments found in the dsub files.
	 */
	public void newcaseCommission (Mrecord file, String compCode, String month, String planCode) throws Exception {
		getCancelCase(file,compCode,month);
		Mrecord bmv = CFile.opens("adc","bankmovement");
		Mrecord nba = CFile.opens("cbranch","nbapplication");
		Mrecord nbi = CFile.opens("cbranch","nbinsured");
		Mrecord nbr = CFile.opens("cbranch","nbrider");
		Mrecord dist = CFile.opens("cunderwrite","distributor");
		Mrecord dstp = CFile.opens("cunderwrite","distributor");
		Mrecord mst = CFile.opens("mstpolicy","ordmast");
		Mrecord nam = CFile.opens("mstperson","name");
		Mrecord per = CFile.opens("mstperson","person");
		dstp.start(3);
		// The loop treats key 4 as bankCode then issueDate. It starts at the first of the month
		// and ends at another bank's movement or a later issue month.
		bmv.start(4);
		channelCode = tlbranch;
		for (boolean ok = bmv.equalGreat(compCode+month+"01"); ok && bmv.get("bankCode").compareTo(compCode) == 0 && bmv.get("issueDate").substring(0, 6).compareTo(month) <= 0; ok = bmv.next()) {			
			if (nba.equal(bmv.get("tempPolicyNo"))) {
				if (nbi.equal(nba.get("tempPolicyNo"))) {
					// A planCode made of '0' characters applies no plan filter.
					if (M.itis(planCode, '0') || nba.get("planCode").compareTo(planCode) == 0) {
						file.set(' ');
						// A sales ID that is missing from the distributor file still gives a row,
						// with blank employee and branch fields. Only a distributor of another
						// company causes a skip.
						if (dist.equal(nba.get("salesID"))) {
							if (dist.get("parentStrID").substring(1,4).compareTo(compCode) == 0) {								
								file.set("employeeID",BankAssure.chEmpID(compCode, dist.get("employeeID")));
								if (dstp.equal(dist.get("parentStrID"))) {
									file.set("branchCode", dstp.get("strID").substring(4, 9));
									file.set("branchName", dstp.get("firstName"));						
								}					
								file.set("employeeName", dist.get("preName").trim()+" "+dist.get("firstName").trim()+" "+dist.get("lastName").trim());
							}
							else
								continue;
						}
						String sum = "0";
						// `lifeSum` comes from the rider record keyed by `tempPolicyNo` plus a
						// code converted by `M.stou`. For plan ML23, a second rider code overrides
						// it, and with neither found it stays "0".
						if (nbr.equal(nba.get("tempPolicyNo")+M.stou("ชว "))) {
							sum = nbr.get("sum");
						}
						if (nba.get("planCode").compareTo("ML23") == 0 && nbr.equal(nba.get("tempPolicyNo")+M.stou("ททท"))) {
							sum = nbr.get("sum");
						}
						String payYear = PlanSpec.getPlan(nba.get("planCode")).payYear(nbi.get("age"));	
						file.set("policyNo", nba.get("policyNo"));
						file.set("insuredName", UNW.getFullName(nbi).trim());
						file.set("citizenID", nbi.get("idNo"));
						file.set("lifeSum",sum);
						// Period "0101" is passed so the rate is the first-year rate.
						String comRate = getComRate(nba.get("planCode"), payYear, "0101", sum, nba.get("payDate"), nbi.get("age"), nba.get("mode"), month+"01");
						System.out.println("policyNo "+nba.get("policyNo")+" lifeSum "+sum+" totalPremium "+nba.get("totalPremium"));
						System.out.println("comRate "+comRate);
						file.set("totalPremium",nba.get("totalPremium"));
						// remove extra premium from totalPremium
						if (nba.get("class").compareTo("S") == 0) {							
							// The extra file is chosen by the application's `yymm`. Each matching
							// extra record subtracts `firstPay` × `extraPremium`, rounded to 0
							// decimals, from `totalPremium`.
							Mrecord ext = CFile.opens("cunderwrite", "extra"+nba.get("yymm"));
							String appno = nba.get("applicationNo");
							for (boolean eok = ext.great(appno); eok && ext.get("applicationNo").compareTo(appno) == 0; eok = ext.next()) {
								file.set("totalPremium",M.subnum(file.get("totalPremium"), M.multiply(nba.get("firstPay"), ext.get("extraPremium"), 0)));
							}
						}
						file.set("effectiveDate",nba.get("effectiveDate"));
						file.set("planCode", nba.get("planCode"));
						// The fees use the same 100/107, VAT and 3% derivation as
						// `renewCommission`, applied to the reduced `totalPremium`.
						file.set("incFee",M.multiply(file.get("totalPremium"), comRate, 6));					
						file.set("excFee", M.divide(M.multiply(file.get("incFee"), "100", 4), "107", 6));
						file.set("VAT", M.subnum(file.get("incFee"), file.get("excFee"), 6));
						file.set("TAX", M.multiply(file.get("excFee"), "0.03", 6));
						file.set("netFee", M.subnum(file.get("incFee"), file.get("TAX"), 6));						
											
						file.set("payYear", payYear);
						file.set("payPeriod","0101");					
						file.insert();
					}
				}
			}				
		}			
		System.out.println("newcaseCommission Complete!!!");
		String[] dsfile = SMFunction.dsubFiles(month+"01");
		// This local `channelCode` hides the field, but both hold `tlbranch`, so only this one
		// branch is scanned here.
		String channelCode = tlbranch;

		for (int i = 0; i < dsfile.length; i++) {		
			System.out.println("dsubFile="+dsfile[i]);
			Mrecord fds = CFile.opens("cbranch", dsfile[i]);
			fds.start(3);
			String sinceDate = M.nextdate(month+"01",-15);
			String key = channelCode+sinceDate;
			String yyyymm = month;
			String backyyyymm = DateInfo.nextMonth(yyyymm+"01", -12).substring(0, 6);
			String mkey = channelCode+backyyyymm, xkey = channelCode+yyyymm;
			System.out.println("newcaseCommission() mkey=" + mkey);
			for (boolean ok = fds.equalGreat(mkey); ok; ok = fds.next()) {
				String fkey = fds.get("forBranch") + fds.get("payDate").substring(0, 6);
				System.out.println("newcaseCommission() fkey:xkey=="+fkey+":"+xkey+"====="+(fkey.compareTo(xkey)));
				if (fkey.compareTo(xkey) > 0)
					break;
				System.out.println("newcaseCommission"+fds.get("tempPolicyNo")+" "+fds.get("payPeriod")+" "+fds.get("payStatus"));
				if (fds.get("payStatus").compareTo("N") == 0) // N = Not Pay
					continue;
				String printDate = null;
				// Keeps only first-year payments, the reverse of the renewal reports.
				if (fds.get("payPeriod").substring(0, 2).compareTo("01") != 0)
					continue; // new case print for New case report only. 
				System.out.println("OK===="+fds.get("tempPolicyNo")+" perod:"+fds.get("payPeriod"));
				if (!Branch.isFinanceBranch(fds.get("submitBranch"))) {
					System.out.println("Check Non Finance ===="+fds.get("payDate").substring(0, 6)+":"+yyyymm+"====="+(fds.get("payDate").substring(0, 6).compareTo(yyyymm)));
					if (fds.get("payDate").substring(0, 6).compareTo(yyyymm) != 0) {
						continue; // Non-Finance support Print on payDate.
					}
				} else {
					String syymm = fds.get("adjustDate").substring(0, 6);
					printDate = fds.get("adjustDate");
					if (M.itis(syymm, '0')) {
						syymm = fds.get("sysDate").substring(0, 6);
						printDate = fds.get("sysDate");
					}
					String pyymm = fds.get("payDate").substring(0, 6);
					if (fds.get("adjustStatus").charAt(0) == 'C')
						continue; // Adjust Status canceled
					if ( (M.cmps(syymm, pyymm) != 0 || M.cmps(syymm, yyyymm) != 0) && M.cmps(syymm, yyyymm) != 0 && !M.itis(syymm, '0') )
						continue;
				}					
				String polno = (fds.get("reference")).trim();
				System.out.println("A---Payment OK "+polno);
				file.set(' ');
				// Unlike the renewal reports, there is no check of the master branch against
				// `tlbranch`. A missing distributor drops the payment, whereas the bank-movement
				// phase still writes such a row.
				if (mst.equal(polno)) {
					System.out.println("B---Payment OK "+polno+" salesID:"+mst.get("salesID"));
					if (dist.equal(mst.get("salesID" ))) {
						System.out.println("C---Payment OK "+polno+" parentID:"+dist.get("parentStrID").substring(1, 4)+":"+compCode);
						if ((dist.get("parentStrID").substring(1, 4)).compareTo(compCode) == 0) {
							System.out.println("D---Go to set data "+polno+" "+fds.get("payPeriod"));
							file.set("employeeID", BankAssure.chEmpID(compCode, dist.get("employeeID")));
							if (dstp.equal(dist.get("parentStrID"))) {
								file.set("branchCode", dstp.get("strID").substring(4, 9));
								file.set("branchName", dstp.get("firstName"));						
							}
							file.set("employeeName", dist.get("preName").trim()+" "+dist.get("firstName").trim()+" "+dist.get("lastName").trim());
							file.set("effectiveDate", mst.get("effectiveDate"));
														
							if (nam.equal(mst.get("nameID")))
								file.set("insuredName", UNW.getFullName(nam).trim());
							if (per.equal(nam.get("personID")))
								file.set("citizenID",per.get("referenceID"));
							System.out.println("GET CITIZEN:"+per.get("referenceID"));
							file.set("policyNo", polno);
							file.set("lifeSum", mst.get("sum"));									
							String payYear = PlanSpec.getPlan(fds.get("planCode")).payYear(mst.get("insuredAge"));
							String comRate = getComRate(fds.get("planCode"), payYear, fds.get("payPeriod"), mst.get("sum"), fds.get("payDate"), mst.get("insuredAge"), fds.get("mode"), month+"01");
							System.out.println(polno+" perod:"+fds.get("payPeriod")+"  comRate "+comRate);
							// The premium here is `premium` minus `extraPrem`, without the
							// `originalStatus` "X" rule used by the renewal reports.
							file.set("totalPremium",M.subnum(fds.get("premium"), fds.get("extraPrem")));
							file.set("effectiveDate", mst.get("effectiveDate"));
							file.set("planCode", mst.get("planCode"));
							file.set("incFee",M.multiply(file.get("totalPremium"), comRate, 6));					
							file.set("excFee", M.divide(M.multiply(file.get("incFee"), "100", 4), "107", 6));
							file.set("VAT", M.subnum(file.get("incFee"), file.get("excFee"), 6));
							file.set("TAX", M.multiply(file.get("excFee"), "0.03", 6));
							file.set("netFee", M.subnum(file.get("incFee"), file.get("TAX"), 6));						
												
							file.set("payYear", payYear);
							file.set("payPeriod",fds.get("payPeriod"));
							
							file.insert();
						}	
					}	
				}	
			}		
		}	
	}
	
	/**
	 * Adds one negative row per application cancelled in the month. These rows must be inserted
	 * before the positive rows of `newcaseCommission` are written to the same file. Failing to
	 * switch to the needed keys throws rather than scanning in the wrong order.
	 */
	public void getCancelCase(Mrecord file,String compCode,String month) throws Exception{
		System.out.println("Check in getCancelCase!!!");
		Mrecord bmmt = CFile.opens("adc","bankmovement");
		Mrecord nbin = CFile.opens("cbranch", "nbinsured");
		Mrecord nbri = CFile.opens("cbranch","nbrider");
		Mrecord nbap = CFile.opens("cbranch","nbapplication");
		Mrecord dstp = CFile.opens("cunderwrite","distributor");
		Mrecord dist = CFile.opens("cunderwrite","distributor");
		if (!bmmt.start(6)) {
			throw new Exception("Cannot Start key 6 "+bmmt.name()+" error "+bmmt.lastError());
		}
		if (!dstp.start(3)) {
			throw new Exception("Cannot Start key 3 "+dstp.name()+" error "+dstp.lastError());			
		}
		// Starts at compCode+month on key 6 and continues while `cancelDate` is in the month.
		for (boolean dok = bmmt.equalGreat(compCode+month); dok && bmmt.get("cancelDate").startsWith(month); dok = bmmt.next()) {									
			if (!nbap.equal(bmmt.get("tempPolicyNo"))) {
				System.out.println("nbap.get(tempPolicyNo) "+nbap.get("tempPolicyNo")+" bmmt.get(tempPolicyNo) "+bmmt.get("tempPolicyNo"));
				continue;
			}
			// Applications whose `policyNo` is made of '0' characters are skipped, since no policy
			// number can be reported for them.
			if (M.itis(nbap.get("policyNo"), '0')) {
				continue;
			}

			if (!nbin.equal(bmmt.get("tempPolicyNo"))) {
				System.out.println("nbin.get(tempPolicyNo) "+nbin.get("tempPolicyNo")+" bmmt.get(tempPolicyNo) "+bmmt.get("tempPolicyNo"));
				continue;
			}
			// The rider key here has a space after the converted code, and a missing rider skips
			// the application.
			if (!nbri.equal(bmmt.get("tempPolicyNo")+M.stou("ชว")+" ")) {
				System.out.println("nbri.get(tempPolicyNo) "+nbri.get("tempPolicyNo")+" bmmt.get(tempPolicyNo) "+bmmt.get("tempPolicyNo"));
				continue;
			}
			System.out.println("bmmt.get(tempPolicyNo) "+bmmt.get("tempPolicyNo"));
			file.set(' ');
			if (dist.equal(nbap.get("salesID"))) {
				if (dist.get("parentStrID").substring(1,4).compareTo(compCode) == 0) {								
					file.set("employeeID",BankAssure.chEmpID(compCode, dist.get("employeeID")));
					if (dstp.equal(dist.get("parentStrID"))) {
						file.set("branchCode", dstp.get("strID").substring(4, 9));
						file.set("branchName", dstp.get("firstName"));						
					}					
					file.set("employeeName", dist.get("preName").trim()+" "+dist.get("firstName").trim()+" "+dist.get("lastName").trim());
				}
				else
					continue;
			}			
			file.set("policyNo", nbap.get("policyNo"));
			file.set("insuredName",Prename.getAbb(nbin.get("preName"))+nbin.get("firstName").trim()+" "+nbin.get("lastName").trim());
			// `lifeSum` and `totalPremium` are multiplied by −1, so every fee derived below is
			// negative. For example, premium 10000 at rate 0.2 gives `incFee` −2000.
			file.set("lifeSum", M.multiply(nbri.get("sum"),"-1",0));						
			file.set("totalPremium", M.multiply(nbap.get("totalPremium"),"-1",0));
			file.set("effectiveDate", nbap.get("effectiveDate"));
			file.set("planCode", nbap.get("planCode"));
			String payYear = PlanSpec.getPlan(nbap.get("planCode")).payYear(nbin.get("age"));
			// The rate lookup is given the positive rider sum, not the negated `lifeSum`.
			String comRate = getComRate(nbap.get("planCode"), payYear, "0101", nbri.get("sum"), nbap.get("payDate"), nbin.get("age"), nbap.get("mode"), month+"01");									
			file.set("incFee",M.multiply(file.get("totalPremium"), comRate, 6));					
			file.set("excFee", M.divide(M.multiply(file.get("incFee"), "100", 4), "107", 6));
			file.set("VAT", M.subnum(file.get("incFee"), file.get("excFee"), 6));
			file.set("TAX", M.multiply(file.get("excFee"), "0.03", 6));
			file.set("netFee", M.subnum(file.get("incFee"), file.get("TAX"), 6));
			file.insert();
		}
		bmmt.close();
		nbin.close();
		nbri.close();
		nbap.close();		
		dstp.close();
		dist.close();
	}
	
	/**
	 * The year argument is the first two characters of `payPeriod`, so "0101" gives "01". The
	 * distribution rate uses today's system date and the payment mode. The commission rate uses
	 * the pay date instead and no mode. Both take the first of the report month as the commission
	 * date.
	 */
	private String getComRate(String planCode,String payYear,String payPeriod,String lifeSum,String payDate,String age,String mode,String commissionDate) {
		String year = payPeriod.substring(0, 2);
		System.out.println(" getComRate >>>>> planCode:"+planCode+" payYear:"+payYear+" year:"+year+" lifeSum:"+lifeSum);
		return forDA ? BankAssure.distributionRate(planCode, payYear, year, DateInfo.sysDate(), lifeSum, age, mode, commissionDate) 
		             : BankAssure.commissionRate(planCode, payYear, year, lifeSum, payDate, age, commissionDate);
	}

	/**
	 * Lists policies whose due date falls in the month, for every distributor of the company. It
	 * walks distributors by `parentStrID` and, for each one, that distributor's policies by
	 * `salesID`, then asks the master premium RTE for the next period's premium.
	 */
	public void duePolicy(Mrecord file,String compCode,String month,String planCode) throws Exception {
		Mrecord dst = CFile.opens("cunderwrite", "distributor");
		Mrecord mst = CFile.opens("mstpolicy", "ordmast");
		Mrecord nam = CFile.opens("mstperson", "name");
		Mrecord adr = CFile.opens("mstperson", "address");
		Mrecord dstp = CFile.opens("cunderwrite","distributor");
		dstp.start(3);
		dst.start(4);
		mst.start(3);
		// A `char` plus a `String` concatenates, so the prefix is "B" followed by compCode,
		// matching the company check used in the other reports.
		String dkey = 'B'+compCode;
		// With key 4, distributors sharing the prefix are contiguous, so the loop stops at the
		// first one outside the company.
		for (boolean ok = dst.great(dkey); ok && dst.get("parentStrID").startsWith(dkey); ok = dst.next()){
			String salesID = dst.get("salesID");
			// With key 3 on the master file, each distributor's policies are contiguous by
			// `salesID`.
			for (boolean mok = mst.great(salesID); mok && mst.get("salesID").compareTo(salesID) == 0; mok = mst.next()) {
				// select by dueDate, not effectiveDate
				if(mst.get("dueDate").substring(0, 6).compareTo(month) == 0 && (M.itis(planCode, '0') || mst.get("planCode").trim().compareTo(planCode) == 0)) {
					// The next pay period is derived from the current period and the payment mode.
					// Its first two characters become `atYear`.
					String[] mstR = {mst.get("policyNo"), Insure.nextPayPeriod(mst.get("payPeriod"), mst.get("mode"))};
					Result mstRs = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterPremium", mstR);
					PlanSpec.getPlan(mst.get("planCode"));
					file.set(' ');
					file.set("policyNo", mst.get("policyNo"));
					file.set("insuredAge", mst.get("insuredAge"));	
					file.set("employeeID", BankAssure.chEmpID(compCode, dst.get("employeeID")));
					if (dstp.equal(dst.get("parentStrID"))) {
						file.set("branchCode", dstp.get("strID").substring(4, 9));
						file.set("branchName", dstp.get("firstName"));						
					}
					file.set("sum",mst.get("sum"));
									
					file.set("atYear", mstR[1].substring(0,2));
					file.set("effectiveDate", mst.get("effectiveDate"));
					file.set("dueDate", mst.get("dueDate"));
					file.set("policyStatus", mst.get("policyStatus1"));
					// Premium is set only when the RTE call reports status 0; otherwise it stays
					// blank from the reset.
					if (mstRs.status() == 0) {
						Vector vpm = (Vector) mstRs.value();
						file.set("premium", vpm.get(9).toString());
					}
					if (nam.equal(mst.get("nameID")))
						file.set("insuredName", UNW.getFullName(nam).trim());
					if (adr.equal(mst.get("contactAddressID"))) {
						String[] line = UNW.format2LineAddress(adr.get("address"), adr.get("tumbon"), adr.get("zipCode"));
						file.set("address1", line[0]);
						// The second address line is cut to 100 characters.
						file.set("address2", line[1].length() > 100 ? line[1].substring(0, 100) : line[1]);
					}	
					file.insert();
				}	
			}
		}
	}

	/**
	 * Option 1 gets a different `addKey` flag from the other options. Option 3 orders rows by pay
	 * date first. Option 5 is keyed on `branchCode` alone, which `totalRenewCommission` relies on
	 * when it looks up the existing branch row.
	 */
	private MasicSpec getSpec(int option) {
		Layout layout = getLayout(option);
		MasicSpec spec = new MasicSpec(layout);
		if (option == 1)
			spec.addKey(true,false);
		else
			spec.addKey(false,false);
		if (option == 1) {
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");		
			spec.addSegment("lifeSum");
		} else if (option == 2) {
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");		
			spec.addSegment("payPeriod");
		} else if (option == 3) {
			spec.addSegment("payDate");
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");		
			spec.addSegment("payPeriod");
		} else if (option == 4) {
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");		
		} else if (option == 5) {
			spec.addSegment("branchCode");
		}
		return spec;
	}

	/**
	 * Maps options 1 to 5 to their record layouts and returns null for any other option.
	 */
	private Layout getLayout(int option) {
		Record r = null;
		if (option == 1) {
			r = new Rnbcomm804();
		} else if (option == 2) {
			r = new Rrwcomm804();
		} else if (option == 3) {
			r = new Rrwprem();
		} else if (option == 4) {
			r = new Rduepolicy();
		} else if (option == 5) {
			r = new Rrwtotcomm();
		} else {
			return null;
		}
		return r.layout();
	}

}
