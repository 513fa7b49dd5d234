/*
 * Produces an application report for one region and policy type over a date range, grouping
 * consecutive policy numbers into ranges. generateReport walks each day from fromDate to toDate
 * and reads that day's rows from the month's daily file. It writes one single-policy row per
 * application to a temporary file. A second pass then merges rows whose policy numbers follow one
 * another. result closes the produced file and returns its name.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.AppFnc;
import utility.underwrite.rpttemp.TmpRptApplication;

public class RteRptApplication extends Mrte
{
	/**
	 * These fields are set by generateReport and read by recordOK, so they must hold the current
	 * region, type and day before each day's scan.
	 */
	String regionCode;
	String policyType;
	String yyyymm;
	String dd;
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}
	public Object result(Object param) throws Exception
	{
		Mrecord temp = null;
		
		String[] argument = (String[]) param;
		temp =
			generateReport(
				argument[0],
				argument[1],
				argument[2],
				argument[3]);
		String fileName = temp.name();
		temp.close();
		return fileName;
	}
	private Mrecord generateReport(
		String regionCode,
		String policyType,
		String fromDate,
		String toDate)
		throws Exception
	{
		System.out.println(
			"- RteRptApplication "
				+ regionCode
				+ policyType
				+ " "
				+ fromDate
				+ " "
				+ toDate);
		this.regionCode = regionCode;
		this.policyType = policyType;
		Mrecord sumRec = getTempFile();
		
		for (String date = fromDate;
			M.cmps(date, toDate) <= 0;
			date = M.nextdate(date, 1))
		{
			yyyymm = date.substring(0, 6);
			dd = date.substring(6);
			// A failing day, for example one whose monthly daily file cannot be opened, is logged
			// and skipped so the rest of the range still runs.
			try
			{
				Mrecord apln =
					CFile.opens("cunderwrite", "daily" + yyyymm);
				// The key is region, type and day; recordOK ends the scan once any of the three no
				// longer matches.
				String key = regionCode + policyType + dd;
				System.out.println("key :" + key);
				boolean go = apln.equalGreat(key);
				while (go && recordOK(apln.copy()))
				{
					// Blanks the whole record so fields not set below do not carry over from the
					// previous row.
					sumRec.set(' ');
					sumRec.set(
						"hq",
						AppFnc.hqPolicyNo(apln.get("policyNo"))
							? "Y"
							: "N");
					sumRec.set("firstPolicy", apln.get("policyNo"));
					sumRec.set("lastPolicy", apln.get("policyNo"));
					sumRec.set("count", "1");
					// Type P reports the accident sum; every other type reports the life sum.
					sumRec.set(
						"sum",
						policyType.compareTo("P") == 0
							? apln.get("accidentSum")
							: apln.get("lifeSum"));
					sumRec.set("premium", apln.get("totalPremium"));
					// A row is left out only when its rpNo contains "C" and the policy is an hq
					// number.
					if (apln.get("rpNo").indexOf("C")<0 || sumRec.get("hq").compareTo("Y")!=0)
					CFile.insert(sumRec);

					go = apln.next();
				}
			}
			catch (Exception e)
			{
				System.out.println("- RteRptApplication skipped " + date + " : " + e);
			}
		} // end for
		// A size of at most 1 is treated as empty, and the unmerged file is returned as is.
		if (sumRec.fileSize() <= 1L)
			return sumRec;
		
		Mrecord sumRec1 = getTempFile();
		
		boolean go = sumRec.first();
		String firstPolicy,
			sum,
			premium;
		while (go)
		{
			sumRec.get("hq");
			firstPolicy = sumRec.get("firstPolicy");
			sum = sumRec.get("sum");
			premium = sumRec.get("premium");
			System.out.println("POLICY =" + firstPolicy);
			// If the output's last row has a lastPolicy that M.inc turns into this policy, the
			// range is extended. For example, a lastPolicy of 1000 followed by 1001 raises count
			// by one and adds sum and premium. Otherwise this row is copied as a new range.
			if (sumRec1.last())
			{
				if (M.inc(sumRec1.get("lastPolicy")).compareTo(
					firstPolicy)
					== 0)
				{
					sumRec1.set("lastPolicy", firstPolicy);
					sumRec1.set("count", M.inc(sumRec1.get("count")));
					sumRec1.set(
						"sum",
						M.addnum(sumRec1.get("sum"), sum));
					sumRec1.set(
						"premium",
						M.addnum(sumRec1.get("premium"), premium));
					sumRec1.update();
				}
				else
				{
					CFile.insert(sumRec1, sumRec.copy());
				}
			} // end if
			else
			{
				CFile.insert(sumRec1, sumRec.copy());
			}
			go = sumRec.next();
		} // end while
		return sumRec1;
	}
	private boolean recordOK(Record d)
	{
		return M.cmps(d.get("regionCode"), regionCode) == 0
			&& M.cmps(d.get("policyType"), policyType) == 0
			&& M.cmps(d.get("policyDate"), dd) == 0;
	}
	private Mrecord getTempFile()
	{
		return CFile.createTemp("rptcunw", new TmpRptApplication());
	}
	
	public static void main(String[] av)
	{
		String[] param = { "804", "M", "25541211", "25550110"};
		new RteRptApplication().execute(param);
	}
	 
}
