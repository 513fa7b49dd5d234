/*
 * Scans pre-underwrite records and reports applications that have waited too long. Applications
 * overdue since payment go to application1.txt (non-medical, over 60 days) or application2.txt
 * (medical, over 90). Applications whose process-10 inform job is overdue go to inform1.txt to
 * inform3.txt. setTemp counts each hit per underwrite unit in a TempFile, and the totals are
 * printed to the console at the end.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;

/*
 * Lists overdue applications and informs (process 10) and counts them per underwrite unit.
 */
class Project5484
{
	String yymm;
	Mrecord fapp;
	Mrecord fjob;
	Mrecord femp;
	Mrecord fpre;
	TempFile tmp;
	FileOutputStream fout1,fout2,fout3,fout4,fout5;
	/**
	 * One record per unit key "which" (1 character), with a 7-character counter for each report
	 * category.
	 */
	String[] field = {"which","inform1","inform2","inform3","status1","status2"};
	int[] len = {1,7,7,7,7,7};
	String[] key = {"which"};
	public static void main(String[] args)
	{
		try
		{
			new Project5484();
		}
		catch(Exception ex)
		{
			System.out.println("Error : "+ex.getMessage());
		}
	}
	Project5484() throws Exception
	{
		fout1 = new FileOutputStream("inform1.txt");
		fout2 = new FileOutputStream("inform2.txt");
		fout3 = new FileOutputStream("inform3.txt");
		fout4 = new FileOutputStream("application1.txt");
		fout5 = new FileOutputStream("application2.txt");
		tmp = new TempFile(field,len);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		//PreUnderwrite
		fpre = CFile.opens("preunderwrt@cunderwrite");
		femp = CFile.opens("employee@cunderwrite");
		// Starts the scan at fpre.great("9") and runs to the end of the file.
		for(boolean hasPre=fpre.great("9"); hasPre; hasPre=fpre.next())
		{
			String unit = "";
			if(femp.equal(fpre.get("employeeID")))
				unit = femp.get("section");
			// Applications whose employee is not found get MiscFnc.toUnderwrite("") as their unit.
			unit = MiscFnc.toUnderwrite(unit);
			yymm = fpre.get("inYYMM").substring(2);
			// The application and job files are chosen per record from the month in inYYMM and
			// closed at the end of each iteration.
			fapp = CFile.opens("appln"+yymm+"@cunderwrite");
			fjob = CFile.opens("job"+yymm+"@cunderwrite");
			if(fapp.equal(fpre.get("applicationNo")))
			{
				boolean order10 = false;
				boolean oderone10 = true;
				boolean sendx10 = false;
				boolean sendmany10 = false;
				Vector v = new Vector();
				String app = fapp.get("applicationNo");
				// First measures days from payDate to today; sub is reused below for inform ages.
				int sub = DateInfo.calDay(fapp.get("payDate"),DateInfo.sysDate());
				// A medical value starting with 'N' uses the 60-day limit; any other value uses
				// the 90-day limit.
				if(fapp.get("medical").charAt(0) == 'N')
				{				
					if(sub > 60)
					{
						setTemp(unit,"status1");
						writeFile(fout4,app,M.itoc(sub));
					}
				}
				else
				{				
					if(sub > 90)
					{
						setTemp(unit,"status2");
						writeFile(fout5,app,M.itoc(sub));
					}
				}
				for(boolean hasJ=fjob.great(app); hasJ && fjob.get("applicationNo").equals(app);hasJ=fjob.next())
				{
					if(fjob.get("processNo").equals("10"))
					{
						order10 = true;
						sendx10 = true;
						// The first process-10 job is added to v; any later one clears oderone10
						// and sets sendmany10. In both cases sub becomes the days since that job's
						// sendDate, so the last process-10 job decides the age.
						if(!v.contains(fjob.get("processNo")))
						{
							v.addElement(fjob.get("processNo"));
							sub = DateInfo.calDay(fjob.get("sendDate"),DateInfo.sysDate());
						}
						else
						{
							oderone10 = false;
							sendmany10 = true;
							sub = DateInfo.calDay(fjob.get("sendDate"),DateInfo.sysDate());
						}
					}
				}
				// Exactly one process-10 job: reported in inform1 when over 30 days.
				if(order10 && oderone10)
				{
					if(sub > 30)
					{
						setTemp(unit,"inform1");
						writeFile(fout1,app,M.itoc(sub));
					}
				}
				else
				{
					// More than one process-10 job: over 30 days goes to inform3, 16 to 30 days to
					// inform2, and 15 or fewer is not reported.
					if(sendx10 && sendmany10)
					{
						if(sub > 30)
						{
							setTemp(unit,"inform3");
							writeFile(fout3,app,M.itoc(sub));
						}
						else if(sub > 15)
						{
							setTemp(unit,"inform2");
							writeFile(fout2,app,M.itoc(sub));
						}
					}
				}
			}
			fapp.close();
			fjob.close();
		}
		for(boolean has=tmp.first(); has; has=tmp.next())
		{
			System.out.println(tmp.get("which")+" "+tmp.get("inform1")+" "+
								tmp.get("inform2")+" "+tmp.get("inform3")+" "+
								tmp.get("status1")+" "+tmp.get("status2"));
		}
	}
	/**
	 * Adds one to the given column of the unit's record, creating it zero-filled on first use. For
	 * example, two inform1 hits for one unit leave inform1 at 2.
	 */
	void setTemp(String which,String column)
	{
		boolean equal = tmp.equal(which);
		if(!equal)
		{
			tmp.newRecord();
			tmp.initRecord('0');
			tmp.set("which",which);
		}
		tmp.set(column,M.inc(tmp.get(column)));
		if(!equal)
		{
			tmp.add();
		}
		else
		{
			tmp.update();
		}
	}
	/**
	 * Appends "application:days" followed by CR LF to the given report file.
	 */
	void writeFile(FileOutputStream fout,String app,String diff) throws Exception
	{
		String s = app+":"+diff;
		fout.write(M.utos(s));
		fout.write(13);
		fout.write(10);
	}
}
