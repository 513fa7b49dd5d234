/*
 * Builds one of five temporary report files for a branch and period and returns its name: new-case
 * commission, renewal commission, renewal premium, policies falling due, or renewal commission
 * totalled per branch. result() gets the layout and key from getSpec and getLayout, creates the
 * temp file, and hands it to the builder chosen by the same type number. The renewal builders scan
 * each cbranch file from SMFunction.dsubFiles, the new-case builder scans the period's daily file,
 * and duePolicy walks distributors and their policies. Every builder joins distributor and
 * branch-office records and drops rows whose distributor lies under another branch. The three
 * commission builders split fees the same way, using rates from getComRate.
 */
package rte.bl.underwrite.channel;

import insure.Insure;
import insure.PlanSpec;

import java.util.Vector;

import layout.branch.busdev2.Rduepolicy;
import layout.branch.busdev2.Rnbcomm;
import layout.branch.busdev2.Rrwcomm;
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
import utility.rteutility.PublicRte;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class CompReportFile1227 extends Mrte {
	
	@Override
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 0);
	}
    
	@Override
	public Object result(Object obj) throws Exception	{
		// params holds four strings in order: branch code, period, plan filter and report type; a
		// type outside 1 to 5 matches no builder below.
		String[] params = (String[]) obj ;
		String agentBranch = params[0] ;
		String period = params[1] ;
		String planFilter = params[2] ;
		int reportType = M.ctoi(params[3]) ;
        // The spec must exist before any builder runs, since its key segments set the row order
        // and, for type 5, let totalRenewCommission find an existing branch row with equal().
        Mrecord rptFile = Masic.makeTemp("rptcunw", getSpec(reportType)) ;
        if (reportType == 1) newcaseCommission(rptFile, agentBranch, period, planFilter) ;
        else if (reportType == 2) renewCommission(rptFile, agentBranch, period, planFilter) ;
		else if (reportType == 3) renewPremium(rptFile, agentBranch, period, planFilter) ;
		else if (reportType == 4) duePolicy(rptFile, agentBranch, period, planFilter);
		else if (reportType == 5) totalRenewCommission(rptFile, agentBranch, period) ;
		System.out.println("No Of Record = " + rptFile.fileSize()) ;
        // Callers get the temp file's name, not its records.
        return rptFile.name() ;
	}
	
	/**
	 * Writes one row per paid renewal receipt in the period whose policy's distributor sits under
	 * agentBranch, optionally limited to one plan.
	 */
	public void renewPremium(Mrecord rptFile, String agentBranch,
			String period, String planFilter) throws Exception {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor") ;
		// A second handle on the distributor file, switched with start(3) to another key, so
		// branch lookups by parentStrID do not move the handle used for salesID lookups.
		Mrecord branchOffice = CFile.opens("cunderwrite", "distributor") ;
		Mrecord customer = CFile.opens("mstperson", "name") ;
		Mrecord policy = CFile.opens("mstpolicy", "ordmast") ;
		branchOffice.start(3) ;
		// Each file name returned for the period with "01" appended is scanned in turn over the
		// same key range.
		String[] filenames = SMFunction.dsubFiles(((String) period + "01")) ;
		for (int j = 0; j < filenames.length; j++) {
			Mrecord file = CFile.opens("cbranch", filenames[j]) ;
			file.start(3) ;
			String keyStart = "799" + period ;
			// Positions at the first key at or after "799" plus the period; the check below ends
			// the scan once forBranch plus the first six characters of payDate no longer equal
			// that prefix.
			boolean result = file.equalGreat(keyStart) ;
			while (result) {
				if (((new StringBuffer()).append(file.get("forBranch")).append(
						file.get("payDate").substring(0, 6)).toString())
						.compareTo(keyStart) == 0) {
					// A filter for which M.itis(planFilter, '0') holds turns plan filtering off;
					// receipts with payStatus "N" are always skipped.
					if ((M.itis(planFilter, '0') || file.get("planCode").compareTo(planFilter) == 0)
							&& file.get("payStatus").compareTo("N") != 0) {
						String policyNo = (String) file.get("reference").trim() ;
						// Blanking the whole record keeps fields from the previous row out of this
						// one when a lookup below fails.
						rptFile.set(' ') ;
						// Skips the receipt when the policy or its distributor is missing or
						// characters 1 to 3 of parentStrID differ from agentBranch; next() is
						// called here because continue bypasses the one at the loop end.
						if (!policy.equal(policyNo)
								|| !distributor.equal((String) policy.get("salesID"))
								|| distributor.get("parentStrID").substring(1, 4).compareTo(agentBranch) != 0) {
							result = file.next() ;
							continue ;
						}
						rptFile.set("employeeID", BankAssure.chEmpID(agentBranch,
										(String) distributor.get("employeeID"))) ;
						// Without a parent record, branch code and name stay blank and the row is
						// still written.
						if (branchOffice.equal(distributor.get("parentStrID"))) {
							rptFile.set("branchCode", branchOffice.get("strID")
									.substring(6, 9)) ;
							rptFile.set("branchName", branchOffice.get("firstName")) ;
						}
						rptFile.set("effectiveDate", policy.get("effectiveDate")) ;
						if (customer.equal(policy.get("nameID")))
							rptFile.set("insuredName", UNW.getFullName(customer)) ;
						System.out.println(file.get("submitNo")) ;
						rptFile.set("payDate", file.get("payDate")) ;
						rptFile.set("premium", file.get("premium")) ;
						// Payment type 'A' is shown as "-"; other codes become text through PayBy,
						// using the first character.
						rptFile.set("paymentType", file.get("paymentType").charAt(0) == 'A' ? "-"
										: PayBy.getDesc(file.get("paymentType").charAt(0))) ;
						rptFile.set("payPeriod", file.get("payPeriod").trim()) ;
						rptFile.set("policyNo", policyNo) ;
						rptFile.set("rpNo", file.get("rpNo")) ;
						rptFile.set("planCode", file.get("planCode")) ;
						rptFile.insert() ;
					}
				} else break ;
				result = file.next() ;
			}
		}
	}

	/**
	 * Sums per branch the count, sum assured, premium and included fee of all paid renewal
	 * receipts in the period, with no plan filter.
	 */
	public void totalRenewCommission(Mrecord rptFile, String agentBranch,
			String period) throws Exception {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor") ;
		Mrecord branchOffice = CFile.opens("cunderwrite", "distributor") ;
		CFile.opens("mstperson", "name") ;
		Mrecord policy = CFile.opens("mstpolicy", "ordmast") ;
		branchOffice.start(3) ;
		String[] filenames = SMFunction.dsubFiles(((String) period + "01")) ;
		for (int j = 0; j < filenames.length; j++) {
			Mrecord file = CFile.opens("cbranch", filenames[j]) ;
			file.start(3) ;
			String keyStart = "799" + period ;
			boolean result = file.equalGreat(keyStart) ;
			while (result) {
				if (((new StringBuffer()).append(file.get("forBranch")).append(
						file.get("payDate").substring(0, 6)).toString())
						.compareTo(keyStart) == 0) {
					if (file.get("payStatus").compareTo("N") != 0) {
						String policyNo = (String) file.get("reference").trim() ;
						rptFile.set(' ') ;
						if (!policy.equal(policyNo)
								|| !distributor.equal((String) policy.get("salesID"))
								|| distributor.get("parentStrID").substring(1, 4).compareTo(agentBranch) != 0) {
							result = file.next() ;
							continue ;
						}
						// insert stays true when a row for this branch already exists, so the
						// amounts are added to it and it is updated; false means a new row is
						// started and inserted.
						boolean insert = true ;
						// Receipts whose distributor has no parent record are left out of the
						// totals.
						if (!branchOffice.equal(distributor.get("parentStrID"))) {
							result = file.next() ;
							continue ;
						}
						// Looks up the branch row by the characters at positions 6 to 8 of strID,
						// the only key segment of the type 5 spec.
						if (!rptFile.equal(branchOffice.get("strID").substring(6, 9))) {
							// Filling with '0' lets M.addnum start the counters from zero when a
							// branch first appears.
							rptFile.set('0') ;
							rptFile.set("branchCode", branchOffice.get("strID")
									.substring(6, 9)) ;
							rptFile.set("branchName", branchOffice.get("firstName")) ;
							insert = false ;
						}
						rptFile.set("count", M.addnum(rptFile.get("count"), "1")) ;
						rptFile.set("sum", M.addnum(rptFile.get("sum"), policy.get("sum"))) ;
						System.out.println(file.get("submitNo")) ;
						rptFile.set("premium", M.addnum(rptFile.get("premium"), file
								.get("premium"))) ;
						String rate = getComRate(file.get("planCode"), file
								.get("payPeriod")) ;
						rptFile.set("incFee", M.addnum(rptFile.get("incFee"), M
								.multiply(file.get("premium"), rate, 2))) ;
						if (insert)
							rptFile.update() ;
						else
							rptFile.insert() ;
					}
				} else break ;
				result = file.next() ;
			}
		}
		// The fee split runs once per branch after all receipts are summed, on the totalled
		// incFee; with incFee 107.00 a row gets excFee 100.00, VAT 7.00, TAX 3.21 and netFee
		// 103.79.
		boolean result = rptFile.first() ;
		while (result) {
			rptFile.set("excFee", M.addnum(rptFile.get("excFee"), M.divide(M.multiply(rptFile.get("incFee"), "100", 2),
							"107", 2))) ;
			rptFile.set("VAT", M.addnum(rptFile.get("VAT"), M.subnum(rptFile.get("incFee"), rptFile.get("excFee"), 2))) ;
			rptFile.set("TAX", M.addnum(rptFile.get("TAX"), M.multiply(rptFile.get("incFee"), "0.03", 2))) ;
			rptFile.set("netFee", M.addnum(rptFile.get("netFee"), M.subnum(rptFile.get("incFee"), rptFile.get("TAX"), 2))) ;
			rptFile.update() ;
			result = rptFile.next() ;
		}
	}

	/**
	 * Writes one row per paid renewal receipt, filtered like renewPremium, adding the submission
	 * number and the fee split for that receipt.
	 */
	public void renewCommission(Mrecord rptFile, String agentBranch, String period,
			String planFilter) throws Exception   {
		Mrecord distributor = CFile.opens("cunderwrite", "distributor") ;
		Mrecord branchOffice = CFile.opens("cunderwrite", "distributor") ;
		Mrecord customer = CFile.opens("mstperson", "name") ;
		Mrecord policy = CFile.opens("mstpolicy", "ordmast") ;
		branchOffice.start(3) ;
		String[] filenames = SMFunction.dsubFiles(((String) period + "01")) ;
		for (int j = 0; j < filenames.length; j++) {
			Mrecord file = CFile.opens("cbranch", filenames[j]) ;
			file.start(3) ;
			String keyStart = "799" + period ;
			boolean result = file.equalGreat(keyStart) ;
			while (result) {
				if (((new StringBuffer()).append(file.get("forBranch")).append(
						file.get("payDate").substring(0, 6)).toString())
						.compareTo(keyStart) == 0) {
					if ((M.itis(planFilter, '0') || file.get("planCode").compareTo(planFilter) == 0)
							&& file.get("payStatus").compareTo("N") != 0) {
						String policyNo = (String) file.get("reference").trim() ;
						rptFile.set(' ') ;
						if (!policy.equal(policyNo)
								|| !distributor.equal((String) policy.get("salesID"))
								|| distributor.get("parentStrID").substring(1, 4).compareTo(agentBranch) != 0) {
							result = file.next() ;
							continue ;
						}
						rptFile.set("employeeID", BankAssure.chEmpID(agentBranch,
										(String) distributor.get("employeeID"))) ;
						if (branchOffice.equal(distributor.get("parentStrID"))) {
							rptFile.set("branchCode", branchOffice.get("strID")
									.substring(6, 9)) ;
							rptFile.set("branchName", branchOffice.get("firstName")) ;
						}
						rptFile.set("effectiveDate", policy.get("effectiveDate")) ;
						if (customer.equal(policy.get("nameID")))
							rptFile.set("insuredName", UNW.getFullName(customer)) ;
						System.out.println(file.get("submitNo")) ;
						rptFile.set("premium", file.get("premium")) ;
						rptFile.set("policyNo", policyNo) ;
						rptFile.set("submitNo", file.get("submitNo")) ;
						rptFile.set("planCode", file.get("planCode")) ;
						rptFile.set("payPeriod", file.get("payPeriod").trim()) ;
						String rate = getComRate(file.get("planCode"), file
								.get("payPeriod")) ;
						// Example: premium 1000.00 at rate 0.02 gives incFee 20.00, excFee 20.00
						// times 100 over 107 = 18.69, VAT 1.31, TAX 3 percent = 0.60 and netFee
						// 19.40, each to two decimals.
						rptFile.set("incFee", M.multiply(file.get("premium"), rate, 2)) ;
						rptFile.set("excFee", M.divide(M.multiply(rptFile.get("incFee"),
										"100", 2), "107", 2)) ;
						rptFile.set("VAT", M.subnum(rptFile.get("incFee"), rptFile
										.get("excFee"), 2)) ;
						rptFile.set("TAX", M.multiply(rptFile.get("incFee"), "0.03", 2)) ;
						rptFile.set("netFee", M.subnum(rptFile.get("incFee"), rptFile.get("TAX"), 2)) ;
						rptFile.insert() ;
					}
				} else break ;
				result = file.next() ;
			}
		}
	}

	/**
	 * Reads the period's daily file from the first key after "P99" and stops at the first record
	 * whose regionCode is not "P99"; a matching agent and plan yield a row only if an application
	 * record exists.
	 */
	public void newcaseCommission(Mrecord rptFile, String agentBranch,
			String period, String planFilter) throws Exception  {
		Mrecord daily = CFile.opens("cunderwrite", "daily" + period) ;
		Mrecord application = CFile.opens("cbranch", "nbapplication") ;
		Mrecord distributor = CFile.opens("cunderwrite", "distributor") ;
		Mrecord branchOffice = CFile.opens("cunderwrite", "distributor") ;
		branchOffice.start(3) ;
		application.start(3) ;
		boolean result = daily.great("P99") ;
		while (result) {
			if (daily.get("regionCode").compareTo("P99") != 0)
				break ;
			if (daily.get("agent").startsWith(agentBranch)) {
				if (M.itis(planFilter, '0')
						|| daily.get("planCode").compareTo(planFilter) == 0) {
					if (application.equal(daily.get("policyNo"))) {
						rptFile.set(' ') ;
						// When the application's salesID has no distributor record, the row is
						// still written with employee and branch blank; only a distributor under
						// another branch skips it.
						if (distributor.equal((String) application.get("salesID"))) {
							if (distributor.get("parentStrID").substring(1, 4).compareTo(agentBranch) != 0) {
								result = daily.next() ;
								continue ;
							}
							rptFile.set("employeeID", BankAssure.chEmpID(agentBranch,
											(String) distributor.get("employeeID"))) ;
							if (branchOffice.equal(distributor.get("parentStrID"))) {
								rptFile.set("branchCode", branchOffice.get("strID")
										.substring(6, 9)) ;
								rptFile.set("branchName", branchOffice.get("firstName")) ;
							}
						}
						// New cases always pass pay period "0101", so the rate comes from its
						// first two characters "01".
						String rate = getComRate(daily.get("planCode"), "0101") ;
						rptFile.set("policyNo", daily.get("policyNo")) ;
						rptFile.set("insuredName", daily.get("insuredName")) ;
						rptFile.set("lifeSum", daily.get("lifeSum")) ;
						rptFile.set("totalPremium", daily.get("totalPremium")) ;
						rptFile.set("effectiveDate", daily.get("effectiveDate")) ;
						rptFile.set("planCode", daily.get("planCode")) ;
						rptFile.set("incFee", M.multiply(daily.get("totalPremium"),
										rate, 2)) ;
						rptFile.set("excFee", M.divide(M.multiply(rptFile.get("incFee"), "100", 2), "107", 2)) ;
						rptFile.set("VAT", M.subnum(rptFile.get("incFee"),
										rptFile.get("excFee"), 2)) ;
						rptFile.set("TAX", M.multiply(rptFile.get("incFee"), "0.03", 2)) ;
						rptFile.set("netFee", M.subnum(rptFile.get("incFee"), rptFile.get("TAX"), 2)) ;
						rptFile.insert() ;
					}
				}
			}
			result = daily.next() ;
		}
	}

	// rate chosen by the year part (first two digits) of the pay period
	private String getComRate(String planCode, String payPeriod) {
		// Only the first two characters are compared, through M.cmps, with "1" and then "2"; a
		// match with neither gives 0.01, and a payPeriod shorter than two characters throws from
		// substring.
		String tmp = payPeriod.substring(0, 2) ;
		return M.cmps(tmp, "1") == 0 ? "0.27" : M.cmps(tmp, "2") == 0 ? "0.02"
				: "0.01" ;
	}

	/**
	 * Lists policies under agentBranch whose dueDate falls in the period, one row each with the
	 * premium for the next pay period and the contact address.
	 */
	public void duePolicy(Mrecord rptFile, String agentBranch, String period,
			String planFilter) throws Exception	{
		Result result ;
		Mrecord distributor = CFile.opens("cunderwrite", "distributor") ;
		Mrecord policy = CFile.opens("mstpolicy", "ordmast") ;
		Mrecord customer = CFile.opens("mstperson", "name") ;
		Mrecord address = CFile.opens("mstperson", "address") ;
		Mrecord branchOffice = CFile.opens("cunderwrite", "distributor") ;
		branchOffice.start(3) ;
		// distributor is read through key 4 from "B" plus agentBranch; the outer loop ends at the
		// first distributor whose parentStrID lacks that prefix.
		distributor.start(4) ;
		policy.start(3) ;
		String checkTable = "B" + agentBranch ;
		boolean resultSql = distributor.great(checkTable) ;
		while (resultSql) {
			if (distributor.get("parentStrID").startsWith(checkTable)) {
				String salesID = (String) distributor.get("salesID") ;
				// Starts at the first policy whose key sorts after salesID and stops at the first
				// policy of another sales ID; resultSql is shared with the outer loop, which
				// resets it with distributor.next().
				resultSql = policy.great(salesID);
				while (resultSql) {
					if (policy.get("salesID").compareTo(salesID) == 0) {
						if (policy.get("dueDate").substring(0, 6).compareTo(period) == 0) {
							if (M.itis(planFilter, '0')
									|| policy.get("planCode").trim().compareTo(planFilter) == 0) {
								String[] input = new String[2] ;
								input[0] = (String) policy.get("policyNo") ;
								// Asks the blmaster service for the premium of the next pay
								// period, which Insure.nextPayPeriod works out from the current
								// pay period and mode.
								input[1] = Insure.nextPayPeriod(policy.get("payPeriod"), policy.get("mode")) ;
								result = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterPremium", input) ;
								PlanSpec.getPlan(policy.get("planCode")) ;
								rptFile.set(' ') ;
								rptFile.set("policyNo", policy.get("policyNo")) ;
								rptFile.set("insuredAge", policy.get("insuredAge")) ;
								rptFile.set("employeeID", BankAssure.chEmpID(agentBranch,
												(String) distributor.get("employeeID"))) ;
								if (branchOffice.equal(distributor.get("parentStrID"))) {
									rptFile.set("branchCode", branchOffice.get("strID")
													.substring(6, 9)) ;
									rptFile.set("branchName", branchOffice.get("firstName")) ;
								}
								rptFile.set("sum", policy.get("sum")) ;
								rptFile.set("atYear", input[1].substring(0, 2)) ;
								rptFile.set("effectiveDate", policy.get("effectiveDate")) ;
								rptFile.set("dueDate", policy.get("dueDate")) ;
								rptFile.set("policyStatus", policy.get("policyStatus1")) ;
								// Premium comes from element 9 of the returned Vector only when
								// status is 0; otherwise it stays blank from set(' ').
								if (result.status() == 0) {
									Vector vec = (Vector) result.value() ;
									rptFile.set("premium", vec.get(9).toString()) ;
								}
								if (customer.equal(policy.get("nameID")))
									rptFile.set("insuredName", UNW.getFullName(customer)) ;
								if (address.equal(policy.get("contactAddressID"))) {
									String[] addr = UNW.format2LineAddress(address.get("address"),
											address.get("tumbon"), address.get("zipCode")) ;
									rptFile.set("address1", addr[0]) ;
									// The second address line is cut to its first 100 characters.
									rptFile.set("address2", addr[1].length() > 100 ? addr[1].substring(0, 100) : addr[1]) ;
								}
								rptFile.insert() ;
							}
						}
					} else break ;
					resultSql = policy.next() ;
				}
			} else break ;
			resultSql = distributor.next() ;
		}
	}
	
	/**
	 * Types 1, 2 and 4 sort by branch, employee and policy; type 3 puts pay date first and pay
	 * period last; type 5 keys on branch code alone, which totalRenewCommission relies on to
	 * update per-branch rows.
	 */
	private MasicSpec getSpec(int type) {
		Layout layout = getLayout(type) ;      
		MasicSpec spec = new MasicSpec(layout) ;
		spec.addKey(false, false) ;
		 if (type == 1 || type == 2) {
			spec.addSegment("branchCode") ;
			spec.addSegment("employeeID") ;
			spec.addSegment("policyNo") ;
		 }else if (type == 3) {
			spec.addSegment("payDate");
			spec.addSegment("branchCode") ;
			spec.addSegment("employeeID") ;
			spec.addSegment("policyNo") ;
			spec.addSegment("payPeriod") ;
		 }else if (type == 4) {
			spec.addSegment("branchCode") ;
			spec.addSegment("employeeID") ;
			spec.addSegment("policyNo") ;
		 }else if (type == 5) 
			spec.addSegment("branchCode") ; 
		 return spec ;
	}
	
	/**
	 * Maps the report type to its record layout; any other type yields null.
	 */
	private Layout getLayout(int type) {
		Record layout = null ;
		if (type == 1) layout = new Rnbcomm() ;
		 else if (type == 2) layout = new Rrwcomm() ;
		 else if (type == 3) layout = new Rrwprem() ;
		 else if (type == 4) layout = new Rduepolicy() ;
		 else if (type == 5) layout = new Rrwtotcomm() ;
		 else return null ;
		 return layout.layout() ;
	}
}
