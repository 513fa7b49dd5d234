/*
 * Builds a per-branch yearly HIV summary from monthly hivquantity files and writes it as a
 * colon-separated text report. The constructor reads up to twelve months starting at month 01 of
 * the year in the date argument and sums app, unw and claim counts per branch in a TempFile keyed
 * on branch. It then walks the TempFile, derives unw and claim percentages of app, and writes one
 * CR LF-terminated line per branch to a file named after the date.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class PrintText
{
	Mrecord hiv;
	FileOutputStream fout = null;
	String yyyy;
	/**
	 * Widths match the fixed-width output, so sums are kept as zero-filled text of 3 or 7
	 * characters, with branch as the only key.
	 */
	String[]	field = {"branch","app","unw","claim"};
	int[]		length = {3,7,7,7};
	String[]	key = {"branch"};
	PrintText(String date) throws Exception
	{
		System.out.println("----- Print File Output "+date);
		TempFile hf = new TempFile(field,length);
		hf.setNoOfKey(1);
		hf.setKey(0,key);
		// The date's first four characters are taken as a year; for "2551" this gives yymm "5101",
		// and nextMonth("255101") is cut back to "5102".
		String yymm = date.substring(2,4)+"01";
		// Reads at most twelve months and stops early once yymm reaches "5208", so that month's
		// file is never opened.
		for(int i=0; i<12 && M.cmps(yymm,"5208")!=0; 
				yymm=DateInfo.nextMonth(date.substring(0,2)+yymm).substring(2,6),i++)
		{
			System.out.println("open hivquantity"+yymm);
			hiv = CFile.opens("hivquantity"+yymm+"@rptcunw");
			String new_unw;
			String new_claim;
			for(boolean has=hiv.first(); has; has=hiv.next())
			{
				// Blank counts become "0000000" so that M.addnum always gets numeric text.
				if(hiv.get("unw").trim().length()==0)
				{
					new_unw = "0000000";
				}
				else
				{
					new_unw = hiv.get("unw");
				}
				if(hiv.get("claim").trim().length()==0)
				{
					new_claim = "0000000";
				}
				else
				{
					new_claim = hiv.get("claim");
				}
				// Finds this branch's running totals, or starts a record filled with '0' that is
				// added rather than updated after the sums below.
				boolean equal = hf.equal(hiv.get("branch"));
				if(!equal)
				{
					hf.newRecord();
					hf.initRecord('0');
					hf.set("branch",hiv.get("branch"));
				}
				hf.set("app",M.addnum(hf.get("app"),hiv.get("app")));
				hf.set("unw",M.addnum(hf.get("unw"),new_unw));
				hf.set("claim",M.addnum(hf.get("claim"),new_claim));
				if(!equal)
				{
					hf.add();
				}
				else
				{
					hf.update();
				}
			}
		}
		fout = new FileOutputStream("/home/oper/fileHIV"+date+".txt");
		String s;
		String unw_rate;
		String claim_rate;		
		for(boolean has=hf.first(); has; has=hf.next())
		{
			// Each rate is the percentage of app to two decimals: unw 25 and app 200 give 0.125 ×
			// 100 = 12.50.
			unw_rate = M.multiply(M.divide(hf.get("unw"),hf.get("app"),9),"100",2);
			claim_rate = M.multiply(M.divide(hf.get("claim"),hf.get("app"),9),"100",2);
			s = hf.get("branch")+":"
				+M.setlen(hf.get("app"),7)+":"
				+M.setlen(hf.get("unw"),7)+":"
				+M.setlen(unw_rate,7)+":"
				+M.setlen(hf.get("claim"),7)+":"
				+M.setlen(claim_rate,7);
			// Each line ends with CR (13) then LF (10).
			fout.write(M.utos(s));
			fout.write(13);
			fout.write(10);
		}
	}
	public static void main(String[] args)
	{
		try
		{
			new PrintText(args[0]);
		}
		catch(Exception ex)
		{
			System.out.println("error = "+ex.getMessage());
		}
	}
}
