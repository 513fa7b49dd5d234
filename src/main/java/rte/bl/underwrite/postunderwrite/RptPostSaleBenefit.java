/*
 * Builds two temporary report files of sales-benefit differences from approved post-underwriting
 * premium changes. result walks postdiffapprove day by day, from the 16th of the month before cd
 * through the 15th of cd. It keeps rows whose premium or commission difference is positive, or
 * only all-zero rows with a 'Z' flag, and writes a tmpMain row for each policy master that holds
 * the policy. It then searches the branch receipt sub-files under each main policy's temporary and
 * real numbers, summing benefit-type C receipts into tmpDet by submitNo. A second pass over the
 * same sub-files marks matched detail rows as paid. Both files are printed by showTempFile and
 * their names are returned, and main removes them afterwards.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.HashSet;

import layout.branch.Nsale;
import layout.branch.Rsalerpt;
import layout.branch.Rsalerptdsm;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.branch.newcase.GetBySalesID;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RptPostSaleBenefit extends Mrte
{
	/**
	 * Temporary files created by createTempFile, which must run before result writes to them;
	 * tmpMain holds one row per approved difference and tmpDet one row per submitNo.
	 */
	Mrecord	tmpMain;
	Mrecord	tmpDet;
	Mrecord	fps, fop, fsn, fon, fom;
	
	public static void main(String[] args)
	{
		try
		{
			RptPostSaleBenefit	job	= new RptPostSaleBenefit();
			
			String	name[]	= (String[])job.result(args);
			
			System.out.println("name == " + name);
			
			// The temp files are removed here because result returns only their names and leaves
			// them open.
			Masic.remove(name[0]);
			Masic.remove(name[1]);
		}
		catch (Exception ex)
		{
			System.out.println("Exception == " + ex.getMessage());
		}
	}
	
	public boolean paramOK(Object param)
	{
		return (CheckParam.checkStringArray(param, 0));
	}
	
	/**
	 * Reads param elements 0 to 2 as the report month cd, the start code and the end code, plus an
	 * optional fourth element "Z".
	 */
	public Object result(Object param) throws Exception
	{
		String	tmp[]	= (String[])param;
		String	fd, td, payDate;
		String	policyNo, tempPolicyNo, submitLinker;
		String	salesID, rpNo, saleCode;
		
		String	cd			= tmp[0];
		String	stp			= tmp[1];
		String	etp			= tmp[2];
		boolean	onlyZero	= false;
		
		// With cd in YYYYMM form, fd is the 16th of the previous month and td is the 15th of cd.
		fd = DateInfo.nextMonth(cd+"16", -1);
		td = cd+"15";
		
		// With "Z", only rows where both differences are zero are reported; otherwise a row is
		// kept when either difference is above zero.
		if (tmp.length > 3 && tmp[3].compareTo("Z") == 0)
			onlyZero = true;
		
		System.out.println("from "+fd+" to "+td);
		
		createTempFile();
		
		String	tempMain	= tmpMain.name();
		String	tempDet		= tmpDet.name();
		
		Mrecord[]	orctrl	= new Mrecord[3];
		
		// The policy is looked up in all three masters in turn, so a policy found in more than one
		// produces one main row per master.
		orctrl[0] = CFile.opens("mstpolicy", "ordmast");		
		orctrl[1] = CFile.opens("mstpolicy", "indmast");
		orctrl[2] = CFile.opens("universal", "universallife");
		
		Mrecord	fn	= CFile.opens("mstperson", "name");
		Mrecord ffi	= CFile.opens("mstpolicy", "firstissue");
		Mrecord	fpd	= CFile.opens("cunderwrite", "postdiffapprove");
		Mrecord fnb	= CFile.opens("cbranch", "nbapplication");

		// Besides holding each policy's pay date, payDate keeps its last value after the loop, and
		// that value alone chooses the branch sub-files read below; it stays fd if no row was
		// written.
		payDate = fd;
		fps = CFile.opens("sales", "person");
		fop = CFile.opens("sales", "oldperson");
		
		fsn = CFile.opens("sales", "name");
		fon = CFile.opens("sales", "oldname");

		fom = CFile.opens("mstpolicy", "ordmast");
		
		fnb.start(3);
				
		while (M.cmps(fd, td) <= 0)
		{
			// The loop condition compares endKey with modifyDate followed by codeL, so these keys
			// select the given codeL range within one modify day.
			String	startKey	= fd + stp;
			String	endKey		= fd + etp;

			for (boolean next = fpd.great(startKey); next && (endKey.compareTo(fpd.get("modifyDate") + fpd.get("codeL")) >= 0); next = fpd.next())
			{
				policyNo = fpd.get("policyNo");
				
				if (onlyZero)
				{
					if (M.cmps(fpd.get("diffPrem"), "0") != 0 || M.cmps(fpd.get("diffComm"), "0") != 0)
						continue;
				}
				else
				{
					if (M.cmps(fpd.get("diffPrem"), "0") <= 0 && M.cmps(fpd.get("diffComm"), "0") <= 0)
						continue;
				}
				
				for (int k = 0; k < orctrl.length; k++)
				{
					if (orctrl[k].equal(policyNo))
					{
						// A missing nbapplication or name row skips the policy for this master
						// only, because continue moves on to the next k.
						if (fnb.equal(policyNo) == false)
							continue;
						
						tempPolicyNo = fnb.get("tempPolicyNo");
						
						salesID		 = orctrl[k].get("salesID");
						
						if (fn.equal(orctrl[k].get("nameID")) == false)
							continue;
						
						payDate		 = orctrl[k].get("effectiveDate");
						
						// The firstissue first pay date, when present, overrides the effective
						// date and is also the date used to look up the sales record.
						if (ffi.equal(policyNo))
							payDate = ffi.get("firstPayDate");

						Record	sale	= getSale(salesID, payDate);
						
						tmpMain.set(' ');
						tmpMain.set("codeL", fpd.get("codeL"));
						tmpMain.set("branch", orctrl[k].get("branch"));
						// Both dates are stored without their first two characters.
						tmpMain.set("payDate", payDate.substring(2));
						tmpMain.set("policyDate", fpd.get("modifyDate").substring(2));
						tmpMain.set("benefitRate", orctrl[k].get("benefitRate"));
						tmpMain.set("policyNo", policyNo);
						tmpMain.set("tempPolicyNo", tempPolicyNo);
						tmpMain.set("preName", fn.get("preName"));
						tmpMain.set("firstName", fn.get("firstName"));
						tmpMain.set("lastName", fn.get("lastName"));
						tmpMain.set("premium", fpd.get("diffPrem"));
						tmpMain.set("commission", fpd.get("diffComm"));
						// Built from zero-based substrings: 3 plus 2 characters of codeG, then 8
						// each of codeD and codeB, 21 in all; shorter source fields make substring
						// throw.
						saleCode =  sale.get("codeG").substring(1,4);
						saleCode += sale.get("codeG").substring(5,7);
						saleCode += sale.get("codeD").substring(1,9);
						saleCode += sale.get("codeB").substring(1,9);
						tmpMain.set("saleCode", saleCode);
						tmpMain.insert();
					}
				}
			}
			
			// Moves to the next calendar day until fd passes td.
			fd = M.nextdate(fd, 1);
		}
		
		// Select Branch
		String	sub[] = SMFunction.dsubFiles(payDate);
		
		Mrecord	[]frsp;
		
		frsp = new Mrecord[sub.length];
		
		for (int k = 0; k < sub.length; k++)
		{
			frsp[k] = CFile.opens("cbranch", sub[k]);
			
			// The walk below keeps reading while the branch row's tempPolicyNo equals the searched
			// number.
			frsp[k].start(1);
			
			HashSet	donePolicy = new HashSet();
			boolean	next = tmpMain.first();
			while (next)
			{
				// A policy with several main rows has its branch rows summed only once per file.
				if (!donePolicy.add(tmpMain.get("policyNo")))
				{
					next = tmpMain.next();
					continue;
				}
				
				// Each policy is searched first by its temporary number and then by its real
				// number, both matched against the branch row's tempPolicyNo.
				for (int j = 1; j <= 2; j++)
				{
					if (j == 1)
						policyNo = tmpMain.get("tempPolicyNo");
					else
						policyNo = tmpMain.get("policyNo");
					
					boolean	found = frsp[k].equal(policyNo);
					while (found && frsp[k].get("tempPolicyNo").compareTo(policyNo) == 0)
					{
						// Only receipts with benefitType C and premiumFlag 1 are counted.
						if (frsp[k].get("benefitType").compareTo("C") != 0 || frsp[k].get("premiumFlag").compareTo("1") != 0)
						{
							found = frsp[k].next();
							continue;
						}
						
						// tmpDet's first key is submitNo, so a receipt whose submitNo already
						// exists is added into that row. For example, receipts of 100 and 50 under
						// one submitNo give one row with premium 150.
						if (tmpDet.equal(frsp[k].get("submitNo")))
						{
							tmpDet.set("premium", M.addnum(tmpDet.get("premium"), frsp[k].get("premium")));
							tmpDet.set("commission", M.addnum(tmpDet.get("commission"), frsp[k].get("saleBenefit")));
							tmpDet.update();
							found = frsp[k].next();
							continue;
						}
						
						Record	sale	= getSale(frsp[k].get("ownerSalesID"), frsp[k].get("sysDate"));
						
						tmpDet.set(' ');
						tmpDet.set("policyNo", tmpMain.get("policyNo"));
						tmpDet.set("payDate", frsp[k].get("sysDate"));
						tmpDet.set("tempRpNo", frsp[k].get("rpNo"));
						tmpDet.set("submitNo", frsp[k].get("submitNo"));
						tmpDet.set("premium", frsp[k].get("premium"));
						tmpDet.set("commission", frsp[k].get("saleBenefit"));
						tmpDet.set("status", frsp[k].get("currentStatus"));
						tmpDet.set("submitLinker", frsp[k].get("submitLinker"));
						// payComm and benefitDate start empty and are filled by the second pass
						// when a matching payment is found.
						tmpDet.set("payComm", "0.00");
						tmpDet.set("benefitDate", "00000000");
						tmpDet.set("codeG", sale.get("codeG"));
						tmpDet.set("codeD", sale.get("codeD"));
						tmpDet.set("codeB", sale.get("codeB"));
						tmpDet.set("nameG", sale.get("nameG").trim());
						tmpDet.set("nameD", sale.get("nameD").trim());
						tmpDet.set("nameB", sale.get("nameB").trim());
						
						tmpDet.insert();
						
						found = frsp[k].next();
					}
				}
				
				next = tmpMain.next();
			}
		}
		
		// Switches tmpDet to its third key, submitLinker, and the loop below starts after the
		// value built by M.setlen("1", 12).
		tmpDet.start(2);
		
		for (int k = 0; k < sub.length; k++)
		{
			// Key 0 is searched with submitLinker plus tempRpNo and matched against the branch
			// row's submitNo plus rpNo.
			frsp[k].start(0);
			
			boolean	next = tmpDet.great(M.setlen("1", 12));
			while (next)
			{
				submitLinker = tmpDet.get("submitLinker");
				rpNo = tmpDet.get("tempRpNo");
				
				policyNo = submitLinker+rpNo;
				
				// payDate is reused as a money accumulator starting at "0.00".
				payDate = "0.00";
				boolean	found = false;
				boolean	found2 = frsp[k].great(policyNo);
				while (found2 && policyNo.compareTo(frsp[k].get("submitNo")+frsp[k].get("rpNo")) == 0)
				{
					// benefitDate ends as the sysDate of the last matching branch row.
					tmpDet.set("benefitDate", frsp[k].get("sysDate"));
					
					if (frsp[k].get("premiumFlag").compareTo("1") == 0)
						payDate = M.addnum(payDate, frsp[k].get("saleBenefit"));
					
					found = true;
					found2 = frsp[k].next();
				}
				
				// Any matching branch row marks the detail paid with status B, and payComm and
				// commission both become the sum over flag-1 rows. For example, rows of 30.00 with
				// flag 1 and 20.00 with flag 0 give 30.00.
				if (found)
				{
					tmpDet.set("status", "B");
					tmpDet.set("payComm", payDate);
					tmpDet.set("commission", payDate);
					tmpDet.update();
				}
				
				next = tmpDet.next();
			}
		}
		
		showTempFile(tmpMain);
		showTempFile(tmpDet);
		
		return new String[] {tempMain, tempDet};
	}

	/**
	 * Asks GetBySalesID for the sales record of ownerSaleID as of fromDate, without the name
	 * prefix, and wraps the returned bytes in an Nsale record whose codeG, codeD, codeB and name
	 * fields the callers read.
	 */
	private Record getSale(String ownerSaleID, String fromDate) throws Exception
	{
		GetBySalesID	getSale	= new GetBySalesID();
		
		getSale.withPrename = false;
		byte [] b = (byte []) getSale.result
			((Object)new String[] {fromDate, ownerSaleID});
			
			Nsale nsale = new Nsale();
		nsale.putBytes(b);
		
		return nsale;		
	}
	
/**
 * Prints every row as fixed-width columns from the layout: numeric fields are formatted by M.edits
 * and padded to length plus 4, other fields to length plus 1.
 */
private void showTempFile(Mrecord tmp)
{
	Layout	lay = tmp.layout();
	String	[]fldname = lay.fieldName();
	int[]	fldlen	= new int[fldname.length];
	char[]	fldtype	= new char[fldname.length];
	
	for (int k = 0; k < fldname.length; k++)
	{
		fldlen[k]  = lay.length(fldname[k]);
		fldtype[k] = lay.type(fldname[k]);
	}
	
	boolean	found = tmp.first();
	while (found)
	{
		String	line = "";

		for (int k = 0; k < fldname.length; k++)
		{
			String	v = tmp.get(fldname[k]);

			if (fldtype[k] == 'N')
				v = TextUtility.fillString(M.edits(v), fldlen[k]+4, false);
			else
				v = TextUtility.fillString(v, fldlen[k]+1, false);
			
			line = line + v;
		}
		
		System.out.println(line);
		
		found = tmp.next();
	}
}

/**
 * tmpMain's single key orders rows by codeL, branch, payDate, saleCode, policyDate and policyNo.
 * tmpDet gets keys 0 (submitNo), 1 (policyNo, payDate, submitNo) and 2 (submitLinker), which the
 * equal and start(2) calls in result depend on.
 */
private void createTempFile()
{
	MasicSpec	spec = new MasicSpec(new Rsalerpt().layout());
	
	spec.addKey(false, false);
	spec.addSegment("codeL");
	spec.addSegment("branch");
	spec.addSegment("payDate");
	spec.addSegment("saleCode");
	spec.addSegment("policyDate");
	spec.addSegment("policyNo");
	
	tmpMain = Masic.makeTemp("rptbranch", spec);
	
	MasicSpec	spec2 = new MasicSpec(new Rsalerptdsm().layout());

	System.out.println("create == 5");

	spec2.addKey(false, false);
	spec2.addSegment("submitNo");
	
	System.out.println("create == 6");

	spec2.addKey(false, false);
	spec2.addSegment("policyNo");
	spec2.addSegment("payDate");
	spec2.addSegment("submitNo");
	
	System.out.println("create == 7");

	spec2.addKey(true, false);
	spec2.addSegment("submitLinker");
	
	tmpDet	= Masic.makeTemp("rptbranch", spec2);
}
}
