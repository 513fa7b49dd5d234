/*
 * Runs as a task whose result call starts the report in a separate java6 process (ReportMain) and
 * returns the generated report name without waiting for it. The name comes from a locked counter
 * file, and a status row of "1" for that name is written to the caller's reportstatus file before
 * the process is started.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class ReportTask extends Mrte
{
	public static void main(String[] arg)
	{
	    try
	    {
			Object result = new ReportTask().result(new String[]{"unwapp","rte.bl.underwrite.report.ReportExample","A","B"});
			System.out.println("FILE NAME : "+result.toString());
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	}
		
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,0);  
	}

	/**
	 * pa[0] is the file code and pa[1] the report class name. Any further entries are passed on
	 * after the report name. For example, four parameters give 7 + 4 - 2 = 9 command arguments.
	 */
	public Object result(Object param) throws Exception
	{
		String[] pa = (String[])param;
		String fName = pa[0];
		String className = pa[1];	
			
		String[] optionClassPath = new String[]{
			"/c",
			"/c/manit/pdf/itext-2.0.1.jar",
			"/c/utility/export/poi-3.7/poi-3.7-20101029.jar"
		};

		String reportName = "rptcunw"+getReportSequence()+"@rptcunw";	
		
		String classPath = "";
		for (int i=0; i < optionClassPath.length; i++)
			classPath += optionClassPath[i]+":";
		String[] cmdArgs = new String[7 + pa.length - 2];
		cmdArgs[0] = "java6";
		cmdArgs[1] = "-cp";
		cmdArgs[2] = classPath;
		cmdArgs[3] = "rte.bl.underwrite.report.ReportMain";
		cmdArgs[4] = fName;
		cmdArgs[5] = className;
		cmdArgs[6] = reportName;
		for (int i=2; i<pa.length; i++)
			cmdArgs[7 + i - 2] = pa[i];
		String command = "";
		for (int i=0; i < cmdArgs.length; i++)
			command += (i == 0 ? "" : " ") + cmdArgs[i];
		System.out.println(reportName);
		System.out.println(command);
		insertReportStatus(fName, reportName);
		Runtime.getRuntime().exec(cmdArgs);
		return reportName;
	}

	/**
	 * If a record keyed by this report name already exists, its status is reset to "1". Otherwise
	 * a new record is inserted.
	 */
	private void insertReportStatus(String fileCode, String fileName) throws Exception
	{
		Mrecord fReportStatus = CFile.opens(fileCode,"reportstatus");
		if (fReportStatus.equal(fileName))
		{	
			fReportStatus.set("status","1");
			fReportStatus.update();
		}
		else
		{	
			fReportStatus.set("fileName",fileName);
			fReportStatus.set("status","1");
			fReportStatus.insert();
		}
	}

	/**
	 * Under the file lock, returns the counter stored in the first record and writes back the
	 * counter plus one. When the file is empty, it starts from the value M.setlen builds from "1"
	 * and 8. On any failure, the file is closed and purged before the exception is thrown again.
	 */
	private String getReportSequence() throws Exception
	{
		String fileName = "rptcunwseq@rptcunw";
		Mrecord frunControl=null;

		try
		{
			System.out.println("SEQ FILE : "+fileName);
			frunControl = CFile.opens(fileName);
			String branchNo = M.setlen("1",8);
			frunControl.lock();
			if(frunControl.first())
			{
				branchNo = frunControl.get("next");
				frunControl.set("next",M.inc(branchNo));
				frunControl.update();
			}	
			else
			{
				frunControl.set("next",M.inc(branchNo));
				frunControl.insert();
			}	
			frunControl.release();	
			return branchNo;
		}
		catch(Exception ex)
		{
			if (frunControl != null) frunControl.close();
			Masic.purge(fileName);
			throw ex;
		}
	}
}
