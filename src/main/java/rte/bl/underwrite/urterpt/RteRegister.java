/*
 * Builds a one-month register report by copying rows of that month's daily underwriting file into
 * a temporary file keyed by policy number. result reads four strings: policy type, a selector
 * where "B" chooses branch mode, a year-month, and a branch or region code. It takes the report
 * layout from getLayout and then copies the matching rows. Branch mode scans by policy type plus
 * branch. Otherwise it scans by region plus policy type and also takes the first days of the next
 * month's file. The temporary file's name is the result.
 */
package rte.bl.underwrite.urterpt;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteRegister extends Mrte
{
	/**
	 * Accepts any parameter; result casts it to a String array and reads four entries.
	 */
	public boolean paramOK(Object paramObj)
	{
		return true;
	}

	public static void main(String[] args)
		throws Exception
	{
		// Runs type O in area mode, since the second entry "R" is not "B".
		new RteRegister().result(new String[] {"O", "R", "255210","804"});
	}
	public Object result(Object obj) throws Exception
	{
		System.out.println("-- RteRegister --  ");
		String[] param = (String[]) obj;
		
		char policyType = param[0].charAt(0);
		boolean forBranch = param[1].compareTo("B") == 0;
		String yyyyMm = param[2];
		String branch = param[3];
		System.out.println("-- policyType --" + policyType);
		// open the daily register of the month
		Mrecord annualRec =
			CFile.opens("cunderwrite", "daily" + yyyyMm);
		// The layout is built before the spec so the temp file holds only the report fields, with
		// policyDate widened to 8 characters.
		Layout layout = getLayout(policyType, annualRec.layout());
		// create temp report file keyed by policyNo
		MasicSpec spec = new MasicSpec(layout);
		spec.addKey(false, false);
		// The single key segment is policyNo, so the report file is ordered by policy number
		// rather than by scan order.
		spec.addSegment("policyNo");
		Mrecord masic = Masic.makeTemp("rptcunw", spec);
		String reportName = masic.name();
		String[] fieldName = layout.fieldName();
		System.out.println("forBranch = " + forBranch);
		if (forBranch)
		{
			// Index 4 is selected before positioning; the loop below relies on its rows being
			// grouped by policyType followed by branch.
			annualRec.start(4);
			String keyCheck = policyType + branch;
			System.out.println("key = " + keyCheck);
			boolean go = annualRec.equal(keyCheck);
			// Stops at the first row whose policyType+branch differs, so only the contiguous
			// matching block is copied.
			while (go
				&& keyCheck.compareTo(
					annualRec.get("policyType") + annualRec.get("branch"))
					== 0)
			{
				for (int j = 0; j < fieldName.length; j++)
				{
					if (fieldName[j].compareTo("policyDate") == 0)
					{
						// policyDate in the daily file holds only the day; prefixing yyyyMm fills
						// the 8 characters the layout reserves, e.g. "255210" + "05" gives
						// "25521005".
						masic.set(
							fieldName[j],
							yyyyMm + annualRec.get(fieldName[j]));
					}
					else
					{
						masic.set(fieldName[j], annualRec.get(fieldName[j]));
					}
				}
				masic.insert();
				go = annualRec.next();
			}
		}
		else
			// forArea
		{
			String keyCheck = branch + policyType;
			System.out.println("key = " + keyCheck);
			boolean go = annualRec.great(keyCheck + "11");
			// Ends as soon as regionCode+policyType no longer equals branch+policyType.
			while (go
				&& keyCheck.compareTo(
					annualRec.get("regionCode") + annualRec.get("policyType"))
					== 0)
			{
				for (int i = 0; i < fieldName.length; i++)
				{
					if (fieldName[i].compareTo("policyDate") == 0)
					{
						masic.set(fieldName[i], yyyyMm + annualRec.get(fieldName[i]));
					}
					else
					{
						masic.set(fieldName[i], annualRec.get(fieldName[i]));
					}
				}
				masic.insert();
				go = annualRec.next();
			}
			//look at next month
			String nextMonthCheck =
				DateInfo.nextMonth(yyyyMm + "01").substring(0, 6);
			Mrecord nextRec =
				CFile.opens("cunderwrite", "daily" + nextMonthCheck);
			go = nextRec.great(keyCheck);
			// Next-month rows are taken only while policyDate compares at most "10", so the area
			// report runs into the first days of the following month.
			while (go
				&& keyCheck.compareTo(
					nextRec.get("regionCode") + nextRec.get("policyType"))
					== 0
				&& M.cmps(nextRec.get("policyDate"), "10") <= 0)
			{
				for (int i = 0; i < fieldName.length; i++)
				{
					if (fieldName[i].compareTo("policyDate") == 0)
					{
						// Prefixed with the next month rather than yyyyMm, so these rows keep
						// their own full date.
						masic.set(fieldName[i], nextMonthCheck + nextRec.get(fieldName[i]));
					}
					else
					{
						masic.set(fieldName[i], nextRec.get(fieldName[i]));
					}
				}
				masic.insert();
				go = nextRec.next();
			}
		}
		return reportName;
	}
	/**
	 * Picks a field list for type I, for O, U or M, or for P, then copies each field's type,
	 * length and scale from the source layout. policyDate is the exception: its length is forced
	 * to 8 to hold the year-month prefix plus the day.
	 */
	private Layout getLayout(char policyType, Layout srcLay)
	{
		String[] insertField = null;
		// report fields depend on the policy type
		if (policyType == 'I')
		insertField = 
			new String[]
				{
				"policyDate",
				"policyNo",
				"effectiveDate",
				"matureDate",
				"planCode",
				"age",
				"insuredName",
				"lifeSum",
				"lifePremium",
				"mode",
				"payDate",
				"commission",
				"agentName",
				"licenseNo",
				"idNo",
				"birthDate"};
		else
		if (policyType == 'O' || policyType == 'U' || policyType == 'M')
		insertField = 
			new String[]
				{
				"policyDate",
				"policyNo",
				"effectiveDate",
				"matureDate",
				"planCode",
				"age",
				"insuredName",
				"lifeSum",
				"accidentSum",
				"healthSum",
				"otherSum",
				"lifePremium",
				"accidentPremium",
				"healthPremium",
				"otherPremium",
				"mode",
				"payDate",
				"commission",
				"agentName",
				"licenseNo",
				"idNo",
				"birthDate"};
		else
		if (policyType == 'P')
		insertField = 
			new String[]
				{
				"policyDate",
				"policyNo",
				"effectiveDate",
				"matureDate",
				"insuredName",
				"accidentSum",
				"totalPremium",
				"payDate",
				"commission",
				"agentName",
				"licenseNo",
				"idNo",
				"birthDate"};
		
		Layout lay = new Layout();
		for (int i = 0; i < insertField.length; i++)
		{
			lay.field(
				insertField[i],
				srcLay.type(insertField[i]),
				insertField[i].compareTo("policyDate") == 0
					? 8
					: srcLay.length(insertField[i]),
				srcLay.scale(insertField[i]));
		}
		return lay;
	}
}
