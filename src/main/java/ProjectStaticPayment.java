/*
 * Tallies policy counts and summed premiums into keyed temporary tables, then prints them or
 * writes one file per year. The constructor opens dmmaster for getPolicyType, builds the three
 * tables in createTemp, and then runs createNewRenewal. createNewRenewal fills temp from master
 * policies and their applications, keyed by policy type and payment type. createNewCase fills
 * nTemp from monthly application files. createRenewal fills rTemp from credit, bill, debit and
 * branch receipt files. Both key on year + policy type + payment type and write their per-year
 * files only after every source has been read.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class ProjectStaticPayment
{
	/**
	 * rTemp holds renewal totals, nTemp new-case totals and temp the totals from createNewRenewal;
	 * each is looked up with equal() on its concatenated key fields.
	 */
	TempFile rTemp, nTemp, temp;
	/**
	 * Kept open for the life of the object so getPolicyType can look up each policy's plan.
	 */
	Mrecord dmmaster;

	ProjectStaticPayment()
	throws Exception
	{
		dmmaster = CFile.opens("dmmaster@cunderwrite");
		// The tables must exist before createNewRenewal writes into temp.
		createTemp();
		createNewRenewal();
	}

	void createTemp()
	throws Exception
	{
		// Renewal Premium
		String[] field = new String[] { "year", "policyType", "paymentType", "bankCode", "case", "premium" };
		// The key is year(4)+policyType(1)+paymentType(1), so every probe string such as
		// dd+type+"5" must be exactly six characters to find its group; case is 9 wide and premium
		// 20 wide.
		int[] fsize = new int[] { 4, 1, 1, 3, 9, 20 };
		rTemp = new TempFile(field,fsize);
		rTemp.setNoOfKey(1);
		rTemp.setKey(0,new String[] { "year", "policyType", "paymentType" });

		// new case
		String[] field2 = new String[] { "year", "policyType", "paymentType", "bankCode", "case", "premium" };
		int[] fsize2 = new int[] { 4, 1, 1, 3, 9, 20 };
		nTemp = new TempFile(field2,fsize2);
		nTemp.setNoOfKey(1);
		nTemp.setKey(0,new String[] { "year", "policyType", "paymentType" });

		// new paycond record
		String[] field3 = new String[] { "policyType", "paymentType", "case", "premium" };
		int[] fsize3 = new int[] { 1, 1, 9, 20 };
		temp = new TempFile(field3,fsize3);
		temp.setNoOfKey(1);
		// Two-character key: policy type letter followed by the master's paymentType.
		temp.setKey(0,new String[] { "policyType", "paymentType" });

	}

	void createNewRenewal()
	throws Exception
	{
		CFile.opens("ordmast@mstpolicy");
		CFile.opens("indmast@mstpolicy");
		Mrecord app = null;

		Mrecord master = CFile.opens("dmmaster@cunderwrite");
		for(boolean more = master.first(); more; more = master.next())
		{
			String prem = "0";
			// The application file is chosen by the first four characters of referenceNo and the
			// record key is the rest. For example, "ABCD12345" reads dmapplicationABCD@cunderwrite
			// with key "12345". Policies with no such file or record are not counted.
			if(!CFile.isFileExist("dmapplication"+master.get("referenceNo").substring(0,4)+"@cunderwrite")) continue;
			app = CFile.opens("dmapplication"+master.get("referenceNo").substring(0,4)+"@cunderwrite");
			if(!app.equal(master.get("referenceNo").substring(4))) continue;
			// The premium for the policy combines the life and rider premiums from the
			// application.
			prem = M.addnum(app.get("lifePremium"),app.get("riderPremium"));

			String type = getPolicyTypeByPlan(master.get("planCode"));
			// An existing group is changed in place with update(); a new group starts with case
			// "000000001" and this policy's premium.
			if(temp.equal(type+master.get("paymentType")))
			{
				temp.set("case",M.inc(temp.get("case")));
				temp.set("premium",M.addnum(temp.get("premium"),prem));
				temp.update();
			}
			else
			{
				temp.newRecord();
				temp.set("policyType",type);
				temp.set("paymentType",master.get("paymentType"));
				temp.set("case","000000001");
				temp.set("premium",M.setlen(prem,20));
				temp.add();
			}

		}

		// Prints the group count and then every group as policyType:paymentType:case:premium.
		System.out.println("size : "+temp.fileSize());
		for(boolean m = temp.first(); m; m = temp.next())
		{
			System.out.println(temp.get("policyType")+":"+temp.get("paymentType")+":"+temp.get("case")+":"+temp.get("premium"));
		}
	}

	void createNewCase()
	throws Exception
	{
		Mrecord app = null;
		// Walks month by month from "25530101" through "25560701" inclusive. Characters 2 to 5 of
		// ymd name the file, so "25530101" opens dmapplication5301@cunderwrite.
		for(String ymd = "25530101"; M.cmps(ymd,"25560701") <= 0; ymd = DateInfo.nextMonth(ymd,1))
		{
			app = CFile.opens("dmapplication"+ymd.substring(2,6)+"@cunderwrite");
			for(boolean found = app.first(); found; found = app.next())
			{
				String type = getPolicyTypeByPlan(app.get("planCode"));
				String paytype = app.get("paymentType");
				// The group year comes from the application's policyDate, not from the month of
				// the file being read.
				String dd = app.get("policyDate").substring(0,4);
				// Application payment types "1" and "2" map to "1", "4" maps to "2", and any other
				// value to "3".
				if(paytype.compareTo("1") == 0 || paytype.compareTo("2") == 0) paytype = "1"; // credit card
				else if(paytype.compareTo("4") == 0) paytype = "2"; // direct billing
				else paytype = "3";

				if(nTemp.equal(dd+type+paytype))
				{
					nTemp.set("bankCode","000");
					nTemp.set("case",M.setlen(M.inc(nTemp.get("case")),9));
					nTemp.set("premium",M.setlen(M.addnum(M.addnum(app.get("riderPremium"),app.get("lifePremium")),nTemp.get("premium")),20));
					nTemp.update();
				}
				else
				{
					nTemp.newRecord();
					nTemp.set("year",dd);
					nTemp.set("policyType",type);
					nTemp.set("paymentType",paytype);
					nTemp.set("bankCode","000");
					nTemp.set("case",M.setlen("1",9));
					nTemp.set("premium",M.setlen(M.addnum(app.get("riderPremium"),app.get("lifePremium")),20));
					nTemp.add();
				}
			}
		}
		// Each call scans all of nTemp and keeps only the records of its own year.
		createFileNewCase("2553");
		createFileNewCase("2554");
		createFileNewCase("2555");
		createFileNewCase("2556");
	}

	void createRenewal()
	throws Exception
	{
		// Renewal payment types are "1" for both credit files, which merge into the same groups,
		// "2" or "4" for billing, "3" for debit and "5" for branch receipts.
		createRenewalCredit("dmrecuring@cunderwrite");	// credit card
		createRenewalCredit("dmrecuringind@cunderwrite");
		createRenewalBill();	// direct billing
		createRenewalDebit();	// debit

		// The record year comes from each receipt's payDate, not from the first argument.
		createRenewalBranch("2553","orctrl2553@receipt");
		createRenewalBranch("2553","irctrl2553@receipt");

		createRenewalBranch("2554","orctrl2554@receipt");
		createRenewalBranch("2554","irctrl2554@receipt");

		createRenewalBranch("2555","orctrl2555@receipt");
		createRenewalBranch("2555","irctrl2555@receipt");

		createRenewalBranch("2556","orctrl@receipt");
		createRenewalBranch("2556","irctrl@receipt");

		createFileRenew("2553");
		createFileRenew("2554");
		createFileRenew("2555");
		createFileRenew("2556");
	}

	void createRenewalBranch(String y, String branchFile)
	throws Exception
	{
		Mrecord branch = CFile.opens(branchFile);
		branch.start(1);
		String type = "C";
		// Starts at the first key at or above "9" and stops once policyNo no longer starts with
		// '9', so only those policies are read.
		for(boolean more = branch.equalGreat("9"); more && branch.get("policyNo").startsWith("9"); more = branch.next())
		{
			// Receipts whose rpNo starts with "801" are left out.
			if(branch.get("rpNo").startsWith("801")) continue;
			type = getPolicyType(branch.get("policyNo"));
			String dd = branch.get("payDate").substring(0,4);
			// payPeriod "0101" is skipped for every type, and type "P" also skips "0102".
			if(type.compareTo("P") == 0)
			{
				if(branch.get("payPeriod").trim().compareTo("0101") == 0 || branch.get("payPeriod").trim().compareTo("0102") == 0) continue;
			}
			else if(branch.get("payPeriod").trim().compareTo("0101") == 0) continue;

			if(rTemp.equal(dd+type+"5"))
			{
				// Branch receipts carry no bank, so the bank code is fixed at "000".
				rTemp.set("bankCode","000");
				rTemp.set("case",M.setlen(M.inc(rTemp.get("case")),9));
				rTemp.set("premium",M.setlen(M.addnum(branch.get("premium"),rTemp.get("premium")),20));
				rTemp.update();
			}
			else
			{
				rTemp.newRecord();
				rTemp.set("year",dd);
				rTemp.set("policyType",type);
				rTemp.set("paymentType","5");
				rTemp.set("bankCode","000");
				rTemp.set("case",M.setlen("1",9));
				rTemp.set("premium",M.setlen(branch.get("premium"),20));
				rTemp.add();
			}
		}
	}

	void createFileRenew(String y)
	throws Exception
	{
		// Lines are colon-separated even though the file ends in .csv; for example, year "2553"
		// writes PaymentStaticRenewal2553.csv.
		FileOutputStream fs = new FileOutputStream("PaymentStaticRenewal"+y+".csv");
		for(boolean more = rTemp.first(); more; more = rTemp.next())
		{
			if(rTemp.get("year").compareTo(y) != 0) continue;
			String str = rTemp.get("year")+":"+rTemp.get("policyType")+":"+rTemp.get("paymentType")+
				":"+rTemp.get("bankCode")+":"+M.edits(rTemp.get("case"))+":"+M.edits(rTemp.get("premium"));
			fs.write(M.utos(str+"\n"));
		}
	}

	void createFileNewCase(String y)
	throws Exception
	{
		FileOutputStream fs = new FileOutputStream("PaymentStaticNewCase"+y+".csv");
		for(boolean more = nTemp.first(); more; more = nTemp.next())
		{
			// Records from other years are skipped, so each year's file holds only its own groups.
			if(nTemp.get("year").compareTo(y) != 0) continue;
			String str = nTemp.get("year")+":"+nTemp.get("policyType")+":"+nTemp.get("paymentType")+
				":"+nTemp.get("bankCode")+":"+M.edits(nTemp.get("case"))+":"+M.edits(nTemp.get("premium"));
			fs.write(M.utos(str+"\n"));
		}
	}

	void createRenewalDebit()
	throws Exception
	{
		Mrecord debit = CFile.opens("dmdirectdebit@cunderwrite");
		String type = "";
		String y = "";
		for(boolean more = debit.first(); more; more = debit.next())
		{
			type = getPolicyType(debit.get("policyNo"));
			y = debit.get("payDate").substring(0,4);
			// Debit groups use payment type "3".
			if(rTemp.equal(y+type+"3"))
			{
				// The group's bankCode is overwritten by each record, so it ends up holding the
				// bank code of the last debit record read for that group.
				rTemp.set("bankCode",debit.get("bankCode"));
				rTemp.set("case",M.setlen(M.inc(rTemp.get("case")),9));
				rTemp.set("premium",M.setlen(M.addnum(debit.get("amount"),rTemp.get("premium")),20));
				rTemp.update();
			}
			else
			{
				rTemp.newRecord();
				rTemp.set("year",y);
				rTemp.set("policyType",type);
				rTemp.set("paymentType","3");
				rTemp.set("bankCode",debit.get("bankCode"));
				rTemp.set("case",M.setlen("1",9));
				rTemp.set("premium",M.setlen(debit.get("amount"),20));
				rTemp.add();
			}
		}
	}

	void createRenewalBill()
	throws Exception
	{
		Mrecord bill = CFile.opens("dmbillpayment@cunderwrite");
		String type = "";
		String y = "";
		String paytype = "2";
		for(boolean more = bill.first(); more; more = bill.next())
		{
			// Sends the record to type "4" when M.itis flags bankCode with '0' or the trimmed
			// bankCode is not exactly three characters; otherwise it goes to type "2".
			if(M.itis(bill.get("bankCode"),'0') || bill.get("bankCode").trim().length() != 3) paytype = "4";
			else paytype = "2";
			type = getPolicyType(bill.get("policyNo"));
			y = bill.get("payDate").substring(0,4);
			if(rTemp.equal(y+type+paytype))
			{
				// As with debit, the group keeps the bank code of the last record read.
				rTemp.set("bankCode",bill.get("bankCode"));
				rTemp.set("case",M.setlen(M.inc(rTemp.get("case")),9));
				rTemp.set("premium",M.setlen(M.addnum(bill.get("amount"),rTemp.get("premium")),20));
				rTemp.update();
			}
			else
			{
				rTemp.newRecord();
				rTemp.set("year",y);
				rTemp.set("policyType",type);
				rTemp.set("paymentType",paytype);
				rTemp.set("bankCode",bill.get("bankCode"));
				rTemp.set("case",M.setlen("1",9));
				rTemp.set("premium",M.setlen(bill.get("amount"),20));
				rTemp.add();
			}
		}
	}

	void createRenewalCredit(String creditFile)
	throws Exception
	{
		Mrecord credit = CFile.opens(creditFile);
		String type = "";
		String y = "";
		for(boolean more = credit.first(); more; more = credit.next())
		{
			type = getPolicyType(credit.get("policyNo"));
			// Keeps records whose status is a substring of "PC", so "P", "C", "PC" and an empty
			// status all pass.
			if("PC".indexOf(credit.get("status")) < 0) continue;
			y = credit.get("payDate").substring(0,4);
			if(rTemp.equal(y+type+"1"))
			{
				rTemp.set("bankCode",credit.get("bankCode"));
				rTemp.set("case",M.setlen(M.inc(rTemp.get("case")),9));
				rTemp.set("premium",M.setlen(M.addnum(credit.get("amount"),rTemp.get("premium")),20));
				rTemp.update();
			}
			else
			{
				rTemp.newRecord();
				rTemp.set("year",y);
				rTemp.set("policyType",type);
				rTemp.set("paymentType","1");
				rTemp.set("bankCode",credit.get("bankCode"));
				rTemp.set("case",M.setlen("1",9));
				rTemp.set("premium",M.setlen(credit.get("amount"),20));
				rTemp.add();
			}
		}
	}

	String getPolicyType(String policyNo)
	throws Exception
	{
		// Starts from the type derived from the policy number. If dmmaster holds the policy, the
		// plan overrides it, with cancer checked first, then PA, then IND.
		String type = DMUtility.getPolicyTypeByPolicy(policyNo);
		if(dmmaster.equal(policyNo))
		{
			if(PlanType.isCancer(dmmaster.get("planCode"))) type = "C";
			else if(PlanType.isDMPAPlan(dmmaster.get("planCode"))) type = "P";
			else if(PlanType.isDMINDPlan(dmmaster.get("planCode"))) type = "I";
		}
		return type;
	}

	String getPolicyTypeByPlan(String plan)
	throws Exception
	{
		// Plans matching none of the three checks are typed "O".
		String type = "O";
		if(PlanType.isCancer(plan)) type = "C";
		else if(PlanType.isDMPAPlan(plan)) type = "P";
		else if(PlanType.isDMINDPlan(plan)) type = "I";
		return type;
	}

	public static void main(String[] argv)
	{
		try
		{
			new ProjectStaticPayment();
		}
		catch(Exception e) { System.out.println("Error : "+e.getMessage()); }
	}
}
