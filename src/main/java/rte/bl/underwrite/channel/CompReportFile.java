/*
 * Builds one of several agent report files in a temporary keyed record file and returns that
 * file's name. result reads the string parameters and picks the record layout and key for the
 * option number through getSpec and getLayout. It then passes the empty report to one per-option
 * method. That method scans a source file (monthly premium payment files, a daily file, the
 * distributor or policy master) and joins each row to distributor, policy, name, person and
 * address records before inserting report rows. The commission reports take a rate from getComRate
 * and derive the fee, VAT, tax and net figures with the same formulas. reportDay depends on the
 * shared vreturn field: it sets vreturn to null for each application, and checkForBranch fills it
 * through message.
 */
package rte.bl.underwrite.channel;

import insure.Insure;
import insure.PlanSpec;

import java.util.Vector;

import layout.branch.busdev2.Rduepolicy;
import layout.branch.busdev2.Rnbcomm;
import layout.branch.busdev2.RreportMonth;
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
import utility.prename.Prename;
import utility.support.CText;
import utility.support.DateInfo;

/**
 * Runs as an Mrte service: paramOK checks the input, and result produces the report. The field
 * vreturn carries checker messages from message back to reportDay between calls, so the methods
 * that use it must run in one thread per instance.
 */
public class CompReportFile extends Mrte {

	/**
	 * Accepts the input only when CheckParam.checkObjectArray passes it with 0 as its second
	 * argument; result later casts the same object to String[].
	 */
	public boolean paramOK( Object o ) {
		return CheckParam.checkObjectArray( o, 0 );
	}

	/**
	 * Reads the parameters by position: 0 is the agent code, 1 the period prefix compared against
	 * the first six characters of dates, 2 the plan code (all '0' means every plan), 3 the option
	 * number and 5 the branch code (all '0' means every branch). Index 4 is not read.
	 */
	public Object result( Object o ) throws Exception {

		String[] param = (String[])o;
		String agent = param[0];
		String fromTo = param[1];
		String planCode = param[2];
		int opt = M.ctoi(param[3]);
		String branchCode = param[5] ;
		System.out.println("param === " + agent + ":" + fromTo+ ":" + planCode + ":" + opt + ":" + branchCode);

		// The temporary file takes its layout and key segments from the same option number, so a
		// new option needs matching cases in getLayout, getSpec and the dispatch below.
		Mrecord report = Masic.makeTemp( "rptcunw", getSpec( opt ) );


		// Option 6 calls the four-argument reportMonth overload, chosen by argument count, and
		// that overload writes no rows.
		if( opt == 1 ) newcaseCommission(report,agent,fromTo,planCode);
		else if( opt == 2 ) renewCommission(report,agent,fromTo,planCode);
		else if( opt == 3 ) renewPremium(report,agent,fromTo,planCode);
		else if(opt == 4) duePolicy(report,agent,fromTo,planCode,branchCode);
		else if(opt ==5)  totalRenewCommission(report,agent,fromTo);		
		else if(opt ==6)  reportMonth(report,agent,fromTo,planCode);		
		System.out.println("No Of Record = "+report.fileSize());
		// Returns the temp file's name rather than the Mrecord, so the caller reopens the report
		// by name.
		return report.name();
	}

	/**
	 * Writes one report row for each paid premium record in the month that passes the plan filter,
	 * is not in pay status "N" and belongs to a policy sold under this agent. The sales
	 * distributor's parentStrID decides whether a policy belongs to the agent.
	 */
	public void renewPremium(Mrecord report,String agent, String fromTo,String planCode) throws Exception {
		// Two handles on the same distributor file keep independent positions. salesDist finds
		// records by salesID on its default key, and branchDist is switched to key 3 to find the
		// parent branch by strID.
		Mrecord salesDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord branchDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord name = CFile.opens( "mstperson", "name" );
		Mrecord person = CFile.opens( "mstperson", "person" );
		Mrecord compensate = CFile.opens( "mstperson", "compensateid" );
		Mrecord policy = CFile.opens( "mstpolicy", "ordmast" );

		branchDist.start(3);

		// SMFunction.dsubFiles returns the premium file names for the period. fromTo+"01" makes a
		// full date string inside that period.
		String[] filePMs = SMFunction.dsubFiles(fromTo+"01");
		for (int fi = 0; fi < filePMs.length; fi++) {
			Mrecord rwpremium = CFile.opens("cbranch",filePMs[fi]);
			rwpremium.start(3);
			String schPeriod = "799"+fromTo;
			// The scan starts at the first key at or after "799"+fromTo and stops at the first row
			// whose forBranch plus the first six characters of payDate no longer equals that
			// string. For example, a row with forBranch "799" and a payDate starting with fromTo
			// is read, and the first row with another branch or month ends the file.
			for(boolean has = rwpremium.equalGreat(schPeriod);
				has == true && (rwpremium.get("forBranch")+rwpremium.get("payDate").substring(0,6)).compareTo(schPeriod) == 0;
				has = rwpremium.next()) {
				if((M.itis(planCode, '0') || rwpremium.get("planCode").compareTo(planCode) == 0) && rwpremium.get("payStatus").compareTo("N") != 0) {
					String policyNo = rwpremium.get("reference").trim();
					// Filling the buffer with spaces clears every field left over from the
					// previous row. Any field whose lookup below fails is written blank.
					report.set(' ');
					if(policy.equal(policyNo)) {
						if(salesDist.equal(policy.get("salesID"))) {
							// Characters 1 to 3 of parentStrID hold the agent code. A parentStrID
							// of "B" followed by the agent code matches, which is the same prefix
							// duePolicy builds as "B"+agent.
							if(salesDist.get("parentStrID").substring(1,4).compareTo(agent) == 0) {
								report.set("employeeID",BankAssure.chEmpID(agent,salesDist.get("employeeID")));
								if(branchDist.equal(salesDist.get("parentStrID"))) {
									// Characters 6 to 8 of the branch's strID are used as the
									// three-character branch code in every report here.
									report.set("branchCode",branchDist.get("strID").substring(6,9));
									report.set("branchName",branchDist.get("firstName"));
								}
								report.set("effectiveDate",policy.get("effectiveDate"));
								if(name.equal(policy.get("nameID"))) {
									report.set("insuredName",UNW.getFullName(name));
									if(person.equal(name.get("personID"))) {
										report.set("idNo",person.get("referenceID"));
										// A person whose referenceID starts with "COMP" is looked
										// up in compensateid. When that record exists, its
										// referenceID replaces the one already set; when it does
										// not, the "COMP" value stays.
										if(person.get("referenceID").startsWith("COMP") && compensate.equal(person.get("referenceID"))) {
											report.set("idNo",compensate.get("referenceID"));
										}
									}
								}
								System.out.println(rwpremium.get("submitNo"));
								report.set("payDate",rwpremium.get("payDate"));
								report.set("premium",rwpremium.get("premium"));
								// Payment type 'A' is shown as "-". Every other type code gets its
								// text from PayBy.getDesc.
								report.set("paymentType",(rwpremium.get("paymentType").charAt(0) == 'A'?"-":PayBy.getDesc(rwpremium.get("paymentType").charAt(0))));
								report.set("payPeriod",rwpremium.get("payPeriod").trim());
								report.set("policyNo",policyNo);
								report.set("rpNo",rwpremium.get("rpNo"));
								report.set("planCode",rwpremium.get("planCode"));
								report.insert();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Totals paid renewal premiums per branch for the agent's policies in the month, with no plan
	 * filter. The first pass adds count, sum, premium and fee with tax into one row per branch
	 * code. The second pass derives the remaining fee columns from each row's total.
	 */
	public void totalRenewCommission(Mrecord report,String agent, String fromTo) throws Exception {

		Mrecord salesDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord branchDist = CFile.opens( "cunderwrite", "distributor" );
		CFile.opens( "mstperson", "name" );
		Mrecord policy = CFile.opens( "mstpolicy", "ordmast" );

		branchDist.start(3);

		// beforREC records whether report.equal found an existing row for this branch: 1 means the
		// loaded totals are updated, 0 means a new row is inserted.
		int beforREC;
		String[] filePMs = SMFunction.dsubFiles(fromTo+"01");
		for (int fi = 0; fi < filePMs.length; fi++) {
			Mrecord rwpremium = CFile.opens("cbranch",filePMs[fi]);
			rwpremium.start(3);
			String schPeriod = "799"+fromTo;
			for(boolean has = rwpremium.equalGreat(schPeriod);
				has == true && (rwpremium.get("forBranch")+rwpremium.get("payDate").substring(0,6)).compareTo(schPeriod) == 0;
				has = rwpremium.next()) {
				if(rwpremium.get("payStatus").compareTo("N") != 0) {
					String policyNo = rwpremium.get("reference").trim();
					report.set(' ');
					if(policy.equal(policyNo)) {
						if(salesDist.equal(policy.get("salesID"))) {
							if(salesDist.get("parentStrID").substring(1,4).compareTo(agent) == 0) {
								beforREC = 1;

								// When the parent branch is missing, branchDist is blanked, so
								// strID gives a blank branch code and these payments are totalled
								// together under that blank key.
								if(!branchDist.equal(salesDist.get("parentStrID"))) {
									System.out.println("Cannot find : "+salesDist.get("parentStrID"));
									branchDist.set(' ');
								}
								// no row for this branch yet: start a new zeroed one
								if(!report.equal(branchDist.get("strID").substring(6,9))) {
									beforREC = 0;
									// Zero-filling the new row makes every M.addnum below and in
									// the second pass start from "0".
									report.set('0');
									report.set("branchCode",branchDist.get("strID").substring(6,9));
									report.set("branchName",branchDist.get("firstName"));
								}
								report.set("count",M.addnum(report.get("count"),"1"));
								report.set("sum",M.addnum(report.get("sum"),policy.get("sum")));
								System.out.println(rwpremium.get("submitNo"));
								report.set("premium",M.addnum(report.get("premium"),rwpremium.get("premium")));
								String comRate = getComRate(rwpremium.get("planCode"),rwpremium.get("payPeriod"));
								// incFee is premium times the rate from getComRate, to two
								// decimals. For example, a premium of 10700 at rate 0.01 adds
								// 107.00.
								report.set("incFee",M.addnum(report.get("incFee"),M.multiply(rwpremium.get("premium"),comRate,2)));

								if(beforREC != 0) report.update();
								else report.insert();
							}
						}
					}
				}
			}
		}
		// Runs once over every branch row after all files are read. The excFee, VAT, TAX and
		// netFee columns are still zero from the insert, so each addnum stores only the newly
		// derived value. An incFee of 107.00 gives excFee 100.00, VAT 7.00, TAX 3.00 and netFee
		// 104.00; netFee subtracts TAX from incFee, not from excFee.
		for(boolean has = report.first(); has == true; has = report.next()) {
			report.set("excFee",M.addnum(report.get("excFee"),M.divide(M.multiply(report.get("incFee"),"100",2),"107",2)));
			report.set("VAT",M.addnum(report.get("VAT"),M.subnum(report.get("incFee"),report.get("excFee"),2)));
			report.set("TAX",M.addnum(report.get("TAX"),M.multiply(report.get("excFee"),"0.03",2)));
			report.set("netFee",M.addnum(report.get("netFee"),M.subnum(report.get("incFee"),report.get("TAX"),2)));
			report.update();
		}
	}

	/**
	 * Uses the same month scan, filters and ownership checks as renewPremium, but writes one
	 * commission row per payment. Each row gets its fee breakdown computed from that payment's
	 * premium and pay period.
	 */
	public void renewCommission(Mrecord report,String agent, String fromTo,String planCode) throws Exception {
		Mrecord salesDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord branchDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord name = CFile.opens( "mstperson", "name" );
		Mrecord policy = CFile.opens( "mstpolicy", "ordmast" );


		branchDist.start(3);

		String[] filePMs = SMFunction.dsubFiles(fromTo+"01");
		for (int fi = 0; fi < filePMs.length; fi++) {
			Mrecord rwpremium = CFile.opens("cbranch",filePMs[fi]);
			rwpremium.start(3);
			String schPeriod = "799"+fromTo;
			for(boolean has = rwpremium.equalGreat(schPeriod);
				has == true && (rwpremium.get("forBranch")+rwpremium.get("payDate").substring(0,6)).compareTo(schPeriod) == 0;
				has = rwpremium.next()) {
				if((M.itis(planCode, '0') || rwpremium.get("planCode").compareTo(planCode) == 0) && rwpremium.get("payStatus").compareTo("N") != 0) {
					String policyNo = rwpremium.get("reference").trim();
					report.set(' ');
					if(policy.equal(policyNo)) {
						if(salesDist.equal(policy.get("salesID"))) {
							if(salesDist.get("parentStrID").substring(1,4).compareTo(agent) == 0) {
								report.set("employeeID",BankAssure.chEmpID(agent,salesDist.get("employeeID")));
								if(branchDist.equal(salesDist.get("parentStrID"))) {
									report.set("branchCode",branchDist.get("strID").substring(6,9));
									report.set("branchName",branchDist.get("firstName"));
								}
								report.set("effectiveDate",policy.get("effectiveDate"));
								if(name.equal(policy.get("nameID"))) {
									report.set("insuredName",UNW.getFullName(name));
								}
								System.out.println(rwpremium.get("submitNo"));
								report.set("premium",rwpremium.get("premium"));
								report.set("policyNo",policyNo);
								report.set("submitNo",rwpremium.get("submitNo"));
								report.set("planCode",rwpremium.get("planCode"));
								report.set("payPeriod",rwpremium.get("payPeriod").trim());
								String comRate = getComRate(rwpremium.get("planCode"),rwpremium.get("payPeriod"));
								// The fee chain matches the total report: a premium of 10700 at
								// rate 0.01 gives incFee 107.00, excFee 107.00×100/107 = 100.00,
								// VAT 7.00, TAX 3.00 and netFee 104.00.
								report.set("incFee",M.multiply(rwpremium.get("premium"),comRate,2));
								report.set("excFee",M.divide(M.multiply(report.get("incFee"),"100",2),"107",2));
								report.set("VAT",M.subnum(report.get("incFee"),report.get("excFee"),2));
								report.set("TAX",M.multiply(report.get("excFee"),"0.03",2));
								report.set("netFee",M.subnum(report.get("incFee"),report.get("TAX"),2));
								report.insert();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes first-year commission rows from the daily file for the period. The file name is
	 * "daily" plus fromTo, so it must exist for that period.
	 */
	public void newcaseCommission(Mrecord report,String agent, String fromTo,String planCode) throws Exception {

		Mrecord sc = CFile.opens( "cunderwrite", "daily"+fromTo );
		Mrecord na = CFile.opens( "cbranch", "nbapplication" );
		Mrecord salesDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord branchDist = CFile.opens( "cunderwrite", "distributor" );

		branchDist.start(3);
		na.start(3);

		// great positions after "P99", and the loop keeps going only while regionCode is exactly
		// "P99", so rows from other regions end the scan.
		for(boolean has = sc.great("P99");
			has == true && sc.get("regionCode").compareTo("P99") == 0;
			has = sc.next()) {
			// The agent filter here is a prefix match on the daily row's agent field. The
			// distributor check below then compares characters 1 to 3 of parentStrID exactly.
			if(sc.get("agent").startsWith(agent)) {
				if(M.itis(planCode, '0') || sc.get("planCode").compareTo(planCode) == 0) {
					if(na.equal(sc.get("policyNo"))) {
						report.set(' ');
						// When the salesID is not in the distributor file, the row is still
						// written with blank employee and branch fields. Only a distributor found
						// under another agent skips the row through continue.
						if(salesDist.equal(na.get("salesID"))) {
							if(salesDist.get("parentStrID").substring(1,4).compareTo(agent) == 0) {
								report.set("employeeID",BankAssure.chEmpID(agent,salesDist.get("employeeID")));
								if(branchDist.equal(salesDist.get("parentStrID"))) {
									report.set("branchCode",branchDist.get("strID").substring(6,9));
									report.set("branchName",branchDist.get("firstName"));
								}
							}
							else continue;
						}
						// A fixed pay period of "0101" takes the first-period rate from
						// getComRate, and the fee is based on totalPremium rather than a payment
						// amount.
						String comRate = getComRate(sc.get("planCode"),"0101");
						report.set("policyNo",sc.get("policyNo"));
						report.set("insuredName",sc.get("insuredName"));
						report.set("lifeSum",sc.get("lifeSum"));
						report.set("totalPremium",sc.get("totalPremium"));
						report.set("effectiveDate",sc.get("effectiveDate"));
						report.set("planCode",sc.get("planCode"));
						report.set("incFee",M.multiply(sc.get("totalPremium"),comRate,2));
						report.set("excFee",M.divide(M.multiply(report.get("incFee"),"100",2),"107",2));
						report.set("VAT",M.subnum(report.get("incFee"),report.get("excFee"),2));
						report.set("TAX",M.multiply(report.get("excFee"),"0.03",2));
						report.set("netFee",M.subnum(report.get("incFee"),report.get("TAX"),2));
						report.insert();
					}
				}
			}
		}
	}

	/**
	 * Picks the rate from the first two characters of the pay period: "0.27" when M.cmps finds
	 * them equal to "1", "0.02" when equal to "2", and "0.01" otherwise. The rate is a decimal
	 * string for M.multiply.
	 */
	private String getComRate(String planCode,String payPeriod) {
		String header = payPeriod.substring(0,2);
		// payPeriod must have at least two characters, or substring throws.
		return (M.cmps(header,"1") == 0)?"0.27":((M.cmps(header,"2") == 0)?"0.02":"0.01");
	}

	/**
	 * Lists the agent's policies due in the period. It walks the distributors under "B"+agent,
	 * then each distributor's policies. It keeps policies whose dueDate starts with fromTo, that
	 * pass the plan filter and, when a branch is given, whose parent branch matches. Each kept
	 * policy gets one row with premium, insured, ID, address and religion details.
	 */
	public void duePolicy(Mrecord report,String agent, String fromTo,String planCode,String branchCode) throws Exception {

		Mrecord salesDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord policy = CFile.opens( "mstpolicy", "ordmast" );
		Mrecord name = CFile.opens( "mstperson", "name" );
		Mrecord person = CFile.opens( "mstperson", "person" );
		Mrecord compensate = CFile.opens( "mstperson", "compensateid" );
		Mrecord address = CFile.opens( "mstperson", "address" );
		Mrecord branchDist = CFile.opens( "cunderwrite", "distributor" );
		Mrecord newAppField = CFile.opens("cbranch","nbnewappfield");
		Mrecord nbApp = CFile.opens( "cbranch", "nbapplication" );

		branchDist.start(3);
		// Key 4 of the distributor file is read in parentStrID order, and key 3 of ordmast in
		// salesID order, which the two nested loops below depend on.
		salesDist.start(4);
		policy.start(3);
		nbApp.start(3);
		boolean considerBranch = false;
		String parentCode = "B"+agent;
		for(boolean has = salesDist.great(parentCode);
			has == true && salesDist.get("parentStrID").startsWith(parentCode);
			has = salesDist.next()) {
			// The flag depends only on branchCode, so every pass sets it to the same value. An
			// all-'0' branchCode leaves it false and keeps every branch.
			if(!M.itis(branchCode,'0')) considerBranch = true;
			String salesID = salesDist.get("salesID");
			for(boolean find = policy.great(salesID);
				find == true && policy.get("salesID").compareTo(salesID) == 0;
				find = policy.next()) {
				if(policy.get("dueDate").substring(0,6).compareTo(fromTo) == 0) {
					if(M.itis(planCode, '0') || policy.get("planCode").trim().compareTo(planCode) == 0) {
						if(!considerBranch || salesDist.get("parentStrID").substring(6,9).compareTo(branchCode) == 0) {
							// The second element is the pay period after the current one for the
							// policy's mode. It is sent to the master premium service and also
							// supplies atYear.
							String[] param = {policy.get("policyNo"),Insure.nextPayPeriod(policy.get("payPeriod"),policy.get("mode"))};
							// The premium at index 9 of the returned Vector is copied only when
							// the call's status is 0. Otherwise the premium field stays blank.
							Result res = PublicRte.getResult("blmaster","rte.bl.master.RteMasterPremium",param);
							PlanSpec.getPlan(policy.get("planCode"));
				
							report.set(' ');
							report.set("policyNo",policy.get("policyNo"));
							report.set("insuredAge",policy.get("insuredAge"));
							report.set("employeeID",BankAssure.chEmpID(agent,salesDist.get("employeeID")));
							if(branchDist.equal(salesDist.get("parentStrID"))) {
								report.set("branchCode",branchDist.get("strID").substring(6,9));
								report.set("branchName",branchDist.get("firstName"));
							}
							report.set("sum",policy.get("sum"));
				
							// atYear is the first two characters of the next pay period.
							report.set("atYear",param[1].substring(0,2));
							report.set("effectiveDate",policy.get("effectiveDate"));
							report.set("dueDate",policy.get("dueDate"));
							report.set("policyStatus",policy.get("policyStatus1"));
							report.set("planCode",policy.get("planCode"));
							if(res.status() == 0) report.set("premium",((Vector)(res.value())).get(9).toString());
				
							if(name.equal(policy.get("nameID"))) {
								report.set("insuredName",UNW.getFullName(name));
								if(person.equal(name.get("personID"))) {
									report.set("idNo",person.get("referenceID"));
									if(person.get("referenceID").startsWith("COMP") && compensate.equal(person.get("referenceID"))) {
										report.set("idNo",compensate.get("referenceID"));
									}
								}
							}
				
							if(address.equal(policy.get("contactAddressID"))) {
								String add[] = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
								report.set("address1",add[0]);
								// The second address line is cut to at most 100 characters before
								// it is stored.
								report.set("address2",(add[1].length() > 100?add[1].substring(0,100):add[1]));
							}
				
							// When the application is found but has no nbnewappfield record,
							// religion is set empty. When no application is found, religion stays
							// blank from set(' ').
							if(nbApp.equal(policy.get("policyNo"))) {
								if(newAppField.equal(nbApp.get("tempPolicyNo"))) {
									report.set("religion",newAppField.get("religion"));
								}
								else report.set("religion","");
							}
				
							report.insert();
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * This overload takes no branch code and returns after printing a marker, so the report it is
	 * given stays empty.
	 */
	public void reportMonth(Mrecord record, String agent, String fromTo,String planCode ) throws Exception {
		System.out.println("========== reportMonth ==========");
		return;
	}

	/**
	 * The key for option 5 is branchCode alone, which lets totalRenewCommission find and update
	 * one row per branch. Options 1 to 4 put branchCode, employeeID and policyNo, in that order,
	 * in the key segments, and option 3 puts payDate first and payPeriod last.
	 */
	private MasicSpec getSpec( int opt ) {
		MasicSpec spec = new MasicSpec( getLayout( opt ) );
		spec.addKey( false, false );
		if(opt == 3) {
			spec.addSegment("payDate");
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");
			spec.addSegment("payPeriod");
		}
		else if(opt == 4) {
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");
		}
		else if(opt == 5) {
			spec.addSegment("branchCode");
		}
		else if(opt == 6) {
			spec.addSegment("policyNo");
		}
		else if(opt == 1 || opt == 2) {
			spec.addSegment("branchCode");
			spec.addSegment("employeeID");
			spec.addSegment("policyNo");
		}
		return spec;
	}

	/**
	 * Maps each option from 1 to 6 to its record class and returns that class's layout. Any other
	 * option gives null.
	 */
	private Layout getLayout( int opt ) {
		Record rec = null;
		if ( opt == 1 )		rec = new Rnbcomm();
		else if( opt == 2 ) rec = new Rrwcomm();
		else if( opt == 3 ) rec = new Rrwprem();
		else if( opt == 4 ) rec = new Rduepolicy();
		else if( opt == 5 ) rec = new Rrwtotcomm();
		else if( opt == 6 ) rec = new RreportMonth();
		else{
			return null;
		}
		return rec.layout();
	}


	/**
	 * Holds the messages gathered for the application being processed in reportDay. null means the
	 * last check added none.
	 */
	Vector vreturn ;
		
		// 6. Report Month
		public void reportMonth( Mrecord mrec,String dvCode,String dueMonth,String planCode,String brCode )  throws Exception{
			
			System.out.println("========== reportMonth ==========");
			
			Mrecord application = Masic.opens( "nbapplication@cbranch" );
			application.start(3);
			Mrecord submit	 	= Masic.opens( "dsubmit@cbranch" );
			submit.start(1);
			Mrecord distributor 	= 	Masic.opens( "distributor@cunderwrite" );
			Mrecord ordmast 		= 	Masic.opens( "ordmast@mstpolicy" );
			Mrecord address			= 	Masic.opens( "address@mstperson" );
			Mrecord newapp	 		= 	Masic.opens( "nbnewappfield@cbranch" );
			// The daily file is picked by dueMonth, so that file must exist for the month asked
			// for.
			Mrecord daily			= 	Masic.opens( "daily"+dueMonth+"@cunderwrite" );
			
			String[] adrx 	= new String[]{"",""};
			
			String subDate = ""; 
			String idNo		= "";
			String fName	= "";
			String psName	= "";
			String psSum	= "";
			String  punit		= "";
			String  pamt		= "";
			String  psDate		= "";
			String  reg			= "";
			String  agent 		= "";
			String  salesName 	= "";
			String  tmpNo 		= "";
			String  status 		= "";
			String branchName	= "";
			String branchNo	= "";
			String headBrch 	= "";
			String premium 			= "";
			String lpm 			= "";
			String de			= "";
			String re			= "";
			String polNo			= "";
			String opr 					= "";
			String dt 				= "";
			String org 				= "";
			String nObj = "";
			String dateLimit = "";
			String branchChk = "";	
		
			boolean lh = false;
			String arrayPrint = "";
			
			for( boolean b = daily.great( "795" ); b && daily.get( "regionCode" ).compareTo( "795" ) == 0; b = daily.next() )
			{
				if( daily.get( "agent" ).startsWith( dvCode ) )
				{
					// planCode of all '0' selects every plan
					if( M.itis(planCode,'0')  || daily.get("planCode").compareTo(planCode) == 0 ){} else continue;
					
					if( application.equal( daily.get( "policyNo" ) ) )
					{	
						// lh turns true only when brCode is not all '0', and stays true for the
						// rest of the scan.
						if (!M.itis(brCode, '0')) lh= true;
						
						if (daily.get("planCode").compareTo("BI01") ==0 || daily.get("planCode").compareTo("BE01") ==0 || daily.get("planCode").compareTo("BW01") ==0){}else continue;
						
						polNo 	 = daily.get( "policyNo" );
						dt		 = daily.get( "policyDate" );
						String ptype = daily.get( "planCode" );
					
						System.out.println("----------"+dt+" "+ptype+" "+ polNo);
						
						if( application.equal( polNo )) 		
						{
							
						tmpNo 			 = application.get( "tempPolicyNo" );
						agent 		 	 = application.get( "originSalesID" );
						
						// religion code to display text
						if( newapp.equal( tmpNo ) ){
							de = newapp.get( "religion" );
							// The first character of the religion code picks a display text built
							// with M.stou. A code outside B, I, C, H, S, N and O leaves re at its
							// earlier value.
							if (de.charAt(0) == 'B') {
			            		re = M.stou( "\u00be\u00d8\u00b7\u00b8" );
			            	} else if (de.charAt(0) == 'I') {
			            		re = M.stou( "\u00cd\u00d4\u00ca\u00c5\u00d2\u00c1" );
			            	} else if (de.charAt(0) == 'C') {
			            		re = M.stou( "\u00a4\u00c3\u00d4\u00ca\u00b5\u00ec" );
			            	} else if (de.charAt(0) == 'H') {
			            		re = M.stou( "\u00ce\u00d4\u00b9\u00b4\u00d9" );
			            	} else if (de.charAt(0) == 'S') {
			            		re = M.stou( "\u00ca\u00d4\u00a1\u00a2\u00ec" );
			            	} else if (de.charAt(0) == 'N') {
			            		re = M.stou( "\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8" );
			            	} else if (de.charAt(0) == 'O') {
			            		re = M.stou( "\u00cd\u00d7\u00e8\u00b9\u00e6 " );
			            	}

						}
						
						// salesName, branchNo, branchName and adrx are cleared for each policy. re is
						// declared outside the loop and keeps the previous policy's value when the
						// religion lookup fails.
						salesName = "";
						branchNo = "";
						branchName = "";
						adrx = new String[]{"",""};
						// The row is filled from the distributor only when both the submission and
						// the sales distributor are found. With a branch filter, a failed lookup
						// skips the policy. Without one, the row is written with blank sales,
						// branch and address.
						if( submit.equal( tmpNo ) && distributor.equal( agent ) ){
							// filter by the selected branch
							if (lh)
								if (distributor.get("parentStrID").substring(6,9).compareTo(brCode) !=0) continue;
								
							String parent = distributor.get("parentStrID");
							System.out.println( "-----------------------------"+" "+parent);
							salesName = distributor.get( "preName" ) +" "+distributor.get( "firstName" )+" "+distributor.get("lastName");
							branchNo = parent.substring(6,9);
							branchName = getBranchName(parent);
							
							if( ordmast.equal( polNo ) ){
								dateLimit = ordmast.get("dueDate");
								if( address.equal( ordmast.get("contactAddressID") ) ){
									adrx = UNW.format2LineAddress( address.get("address") ,address.get("tumbon"),address.get("zipCode") );
								}
							}
						}
						else if (lh) continue;
						
						}
					
					if (daily.get("planCode").compareTo("BI01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.065",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.021",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.014",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 // punit holds the plan's display name and is chosen from the plan code.
			    		 // The three branches cover every plan that passes the earlier filter.
			    		 punit = M.stou( "\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b5\u00c3\u00ec 10/5" );
					}else if (daily.get("planCode").compareTo("BE01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.195",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.063",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.042",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 punit = M.stou( "\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20" );
					}else if (daily.get("planCode").compareTo("BW01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.195",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.063",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.042",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 punit = M.stou( "\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20" );
					}
					
					System.out.println("DATA === "+
							daily.get( "policyNo")+":"+
							daily.get( "insuredName")+":"+
							daily.get( "idNo")+":"+
							daily.get( "planCode") +":"+ punit +":"+
							daily.get( "lifeSum")+":"+
							daily.get( "lifePremium")+":"+
							DateInfo.formatDate(1,submit.get( "payDate" ))+":"+
							branchNo+":"+	
							branchName+":"+	
							adrx[0]+":"+adrx[1]+": "+de);

			    
					// Write to file
					mrec.set( ' ' );
					mrec.set( "policyNo",daily.get( "policyNo" ) );
					mrec.set( "insuredName",daily.get( "insuredName" ) );
					mrec.set( "idNo",daily.get( "idNo" ) );
					mrec.set( "planCode",daily.get( "planCode" ) );
					mrec.set( "pName",punit );
					mrec.set( "lifeSum",daily.get( "lifeSum" ) );
					mrec.set( "lifePremium",daily.get( "lifePremium" ) );
					// The stored payDate comes from the daily row, while the log line above prints
					// the payDate of the submit record.
					mrec.set( "payDate",daily.get( "payDate" ) );
					mrec.set( "salesName",salesName );
					mrec.set( "branchCode",branchNo );
					mrec.set( "branchName",branchName );
					mrec.set( "address1",adrx[0] );
					mrec.set( "address2",adrx[1] );
					mrec.set( "religion",re );
					mrec.insert();
					
					}
				}
				
			}
		}
		
		
		Vector v = new Vector();

		// 7. Report Day
		public void reportDay( Mrecord mrec,String dvCode,String dueMonth,String planCode,String brCode,String strDate )  throws Exception{
			
			System.out.println("========== reportDay ==========");
			String chkMonth = strDate.substring(0,6);
			System.out.println("date === "+strDate+" "+chkMonth);
			
			String[] adrx 	= new String[]{"",""};
			
			String tmpNo 		= "";
			String polNo 		= "";
			String agent 		= "";
			String prefix		= "";
			String fName			= "";
			String sName		= "";
			String lName			= "";
			String branchNo 		= "";
			String branchName	= "";
			String premium		= "";
			String punit		= "";
			String sumAs		= "";
			String de			= "";
			
			Mrecord nb	 	= Masic.opens( "nbapplication@cbranch" );
			nb.start(4);
			Mrecord insured	= Masic.opens( "nbinsured@cbranch" );
			Mrecord distributor = 	Masic.opens( "distributor@cunderwrite" );
			Mrecord rider = 	Masic.opens( "nbrider@cbranch" );
			Mrecord newapp	 		= 	Masic.opens( "nbnewappfield@cbranch" );
			
			int j=1;
			boolean chkDate = false;
			String arrayPrint = "";
			boolean lh = false;
			String re			= "";

			// Key 4 of nbapplication starts at "795", and the scan ends at the first record whose
			// caseOwnerBranch is not "795". recordDate must equal strDate exactly for a record to
			// be used.
			for( boolean b = nb.equalGreat( "795" ); b && nb.get( "caseOwnerBranch" ).equals( "795" ); b = nb.next() )
			{
				String bsum =  "";
				String bprem =  "";
				
					// planCode of all '0' selects every plan
					if( M.itis(planCode,'0')  || nb.get("planCode").compareTo(planCode) == 0 ){} else continue;
					
					if (!M.itis(brCode, '0')) lh= true;
					
					if( nb.get( "recordDate" ).compareTo( strDate ) == 0 ) 
					{
						if (nb.get("planCode").compareTo("BI01") ==0 || nb.get("planCode").compareTo("BE01") ==0 || nb.get("planCode").compareTo("BW01") ==0){}else continue;
						
						tmpNo = nb.get("tempPolicyNo");
						agent = nb.get("salesID");
						
						// religion code to display text
						if( newapp.equal( tmpNo ) ){
							de = newapp.get( "religion" );
							if (de.charAt(0) == 'B') {
			            		re = M.stou( "\u00be\u00d8\u00b7\u00b8" );
			            	} else if (de.charAt(0) == 'I') {
			            		re = M.stou( "\u00cd\u00d4\u00ca\u00c5\u00d2\u00c1" );
			            	} else if (de.charAt(0) == 'C') {
			            		re = M.stou( "\u00a4\u00c3\u00d4\u00ca\u00b5\u00ec" );
			            	} else if (de.charAt(0) == 'H') {
			            		re = M.stou( "\u00ce\u00d4\u00b9\u00b4\u00d9" );
			            	} else if (de.charAt(0) == 'S') {
			            		re = M.stou( "\u00ca\u00d4\u00a1\u00a2\u00ec" );
			            	} else if (de.charAt(0) == 'N') {
			            		re = M.stou( "\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8" );
			            	} else if (de.charAt(0) == 'O') {
			            		re = M.stou( "\u00cd\u00d7\u00e8\u00b9\u00e6 " );
			            	}

						}
						
						
						// Reads the application's rider records in key order. Each rider whose
						// contract equals the M.stou code replaces bsum with its sum and adds its
						// premium to bprem, so bsum keeps the last matching rider's sum.
						for( boolean c = rider.equalGreat( tmpNo ); c && rider.get("tempPolicyNo").compareTo(tmpNo)==0; c = rider.next()) 
						{
							if (rider.get( "contract" ).equals( M.stou("\u00aa\u00c7") ))
							{
								bsum =   rider.get( "sum" );
								bprem =  M.addnum( bprem, rider.get( "premium" ) );
							}
						}
						
						fName = "";
						branchNo = "";
						branchName = "";
						chkDate = false;
						// These values are reset for every application so that a failed insured or
						// distributor lookup leaves blanks rather than the previous application's
						// data.
						vreturn = null;
						if( insured.equal( tmpNo )){
							fName = Prename.getAbb(insured.get("preName"))+" "+insured.get( "firstName" ) +" "+insured.get("lastName");
							if( distributor.equal( agent ) ){
								
								// filter by the selected branch
								if (lh)
									if (distributor.get("parentStrID").substring(6,9).compareTo(brCode) !=0) continue;
								
								String dv = distributor.get("parentStrID");
								String salesName = distributor.get( "preName" ) +" "+distributor.get( "firstName" )+" "+distributor.get("lastName");
								branchName = getBranchName(dv);
								branchNo = dv.substring(6,9);
								String employeeID = distributor.get( "employeeID" );
							}
							// checkForBranch may call message(), which fills vreturn. vreturn is set
							// back to null for each application before the check.
							chkDate = checkForBranch(nb.get("tempPolicyNo"));
						}
						
						if (nb.get("planCode").compareTo("BI01") ==0){
							punit = M.stou( "\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5" );
						}else if (nb.get("planCode").compareTo("BE01") ==0){
							punit = M.stou( "\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20" );
						}else if (nb.get("planCode").compareTo("BW01") ==0){
							punit = M.stou( "\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20" );
						}
						System.out.println(" DATA: : : "+
								nb.get( "tempPolicyNo")+" : "+ 
								branchNo+":"+
								branchName+":"+
								insured.get("idNo")+":"+
								fName+" : "+
								planCode+":"+
								punit+" : "+
								bsum+" : "+
								bprem+" : "+
								chkDate+
								":"+de);
						
						String msg = "";
						// When this application's check produced no messages, the row is written
						// with an empty message; otherwise its messages are joined with "#".
						if (vreturn==null){
							System.out.println("++++++++++ NUT +++++++++");
							mrec.set(' ');
							mrec.set( "branchCode",branchNo );
							mrec.set( "branchName",branchName );
							mrec.set( "idNo",insured.get("idNo"));
							mrec.set( "fullName",fName );
							mrec.set( "planCode",planCode );
							mrec.set( "pName",punit );
							mrec.set( "sum",bsum );
							mrec.set( "premium",bprem );
							mrec.set( "decision","Y");
							mrec.set( "message","" );
							mrec.set( "religion",de );
							mrec.insert();
						}else{
							System.out.println("---------- NUT ----------"+vreturn.size());
							// Each message is followed by "#", so the messages "A" and "B" are
							// stored as "A#B#".
							for (int i =0; i < vreturn.size(); i++) {
								String vv = (String) vreturn.elementAt(i);
								msg = msg + vv+"#";
							}
							mrec.set(' ');
							mrec.set( "branchCode",branchNo );
							mrec.set( "branchName",branchName );
							mrec.set( "idNo",insured.get("idNo"));
							mrec.set( "fullName",fName );
							mrec.set( "planCode",planCode );
							mrec.set( "pName",punit );
							mrec.set( "sum",bsum );
							mrec.set( "premium",bprem );
							mrec.set( "decision","Y");
							mrec.set( "message",msg );
							mrec.set( "religion",re );
							mrec.insert();
						}
					}
			}
			
		}

		// Check all condition per policy
		boolean checkForBranch(String policyNo)throws Exception{
			
			// Calls the CheckForBranch service remotely for one policy number. A nonzero status
			// returns false and adds no messages, so vreturn stays null.
			Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.CheckForBranch",  policyNo);
			System.out.println("status : "+result.status()) ;
			System.out.println("result : "+result.value().toString()) ;
			
			if (result.status()!= 0) return false;
			
			Vector[] vx = (Vector[]) result.value();
			System.out.println("1. vx : "+vx.length) ;
			
			// Reorders the returned lists: E comes from index 0, H from 1, W from 3 and F from 2.
			// Index 4 is optional and is replaced by an empty Vector when missing. The result must
			// hold at least four Vectors.
			Vector vChecker[] = new Vector[5];
			
			vChecker[0] = vx[0];
			vChecker[1] = vx[1];
			vChecker[2] = vx[3];
			vChecker[3] = vx.length > 4 ? vx[4] : new Vector();
			vChecker[4] = vx[2];
			
			
			for (int i = 0; i < vChecker.length; i++) {
				
					System.out.println("vChecker["+i+"] : "+vChecker[i]) ;
			}
			
			// errors are reported alone; otherwise the H, F and W lists are reported
			if ((vChecker[0]).isEmpty()){
				if (!vChecker[1].isEmpty()) message("H",vChecker[1]);
				if (!vChecker[4].isEmpty()) message("F",vChecker[4]);
				if (!vChecker[2].isEmpty()) message("W",vChecker[2]);
				
				
			}else{
				// When any E entries exist, only they are reported. Each message() call adds to
				// vreturn, so every non-empty list among H, F and W is kept.
				message("E",vChecker[0]);
				

			}

			// Returns true for any zero-status call, whether or not errors were found.
			return true;
		}

		void message(String type,Vector p)
		{
			String strMessage = "";
			// CText turns a message code into its description. Each Record entry supplies the code
			// in messageCode and an optional detail in value.
			CText cMessage = new CText( "utility.underwrite.MessageID", "utility.underwrite.MessageText" );
			// Each call adds to the current list. String entries are added to vreturn as they are;
			// Record entries are turned into text and added too.
			if (vreturn == null) vreturn = new Vector();
			
			for( int i = 0; i < p.size(); i++ )
			{
				if (p.get(i) instanceof String ) {
					vreturn.addElement(p.get(i).toString());
				}else{
					Record chker 	= (Record)(p.get(i));
					String msgDesc = cMessage.getDescByID( chker.get( "messageCode" ) );
					// A non-blank value is appended in brackets, so a value of "5" gives the
					// description followed by " [5]".
					if( chker.get( "value" ).trim().length() != 0 )
						msgDesc += " ["+chker.get("value")+"]";
					strMessage +=  msgDesc + "\n";
					vreturn.addElement(msgDesc);
				}
			}
			
		}
		
	
		/**
		 * Opens its own distributor handle on key 3 on every call and returns the firstName of the
		 * record whose key equals the full parent code, or "" when there is none. It repeats the
		 * branchDist lookup used in the commission reports.
		 */
		public String getBranchName(String code){
			Mrecord distributor		= Masic.opens("distributor@cunderwrite");
			distributor.start(3);
			String branchName = "";
			if (distributor.equal( code ) ){
				branchName = distributor.get("firstName");
			}
			return branchName;
		}
}
