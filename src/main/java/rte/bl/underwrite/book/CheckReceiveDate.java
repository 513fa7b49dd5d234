/*
 * Finds an application in doctrack through index 1 to get its yymm, stored application number and
 * sequence number. It then reads that month's job record keyed by application plus sequence and
 * reports whether a psReceiveDate is recorded there. An empty string comes back when no job record
 * matches.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class CheckReceiveDate extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String appno = (String)param;
		String yymm = ""	;
		String seqno = "";
		String reason	 = "";
		String process = "";
				
		Mrecord mr = CFile.opens("doctrack@underwrite");
		mr.start(1);
		// When the application is not in doctrack, exit is called with code 9.
		if(!mr.equal(appno))
		{
			this.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b7\u00c7\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a2\u00cd\u00a7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9"),9);
		}
		
		yymm = mr.get("yymm");
		// The job key is built from the values stored in doctrack, appno followed directly by
		// seqNo.
		appno= mr.get("appno");
		seqno= mr.get("seqNo");
		
		mr = CFile.opens("job"+yymm+"@underwrite");
		
		if(mr.equal(appno+seqno))
		{
			// "0" while no psReceiveDate is recorded, otherwise "1"
			if(M.cmps(mr.get("psReceiveDate"),"00000000") == 0)
			{
				process = "0";
			}
			else
			{
				process = "1";
			}
		}
				
		return process;
	}
}
