/*
 * Looks up a surrender date for a key in surrender files split into half months, going back up to
 * six half-month periods, which is three months. Each period's file name is built from the office
 * prefix, "sur" and the period date from index 2 on. If no file matches, the result is "00000000"
 * with code 0.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchSurrender implements Task{
	Mrecord suryymmdd ;
	public Result  execute(Object parameter) {
		if (! (parameter instanceof String[]))
			return new Result( M.stou("Parameter must be array of String "),-1);
		String [] str = (String []) parameter;
		String prefixSmOffice = str[0];
		String accDate = str[1];
		String key = str[2];
		String receivedDate = "";
		try {
			for ( int i = 0 ; i < 6 ; i++ ) {
				// The day part from index 6 is snapped to a period end: "yyyymm22" becomes
				// "yyyymm30" and "yyyymm07" becomes "yyyymm15".
				if ("15".compareTo(accDate.substring(6)) < 0 )
					accDate = accDate.substring(0,6)+"30";
				else 
					accDate = accDate.substring(0,6)+"15";
				suryymmdd = CFile.opens((prefixSmOffice.toLowerCase()+"sur"+accDate.substring(2)));
				// A file that cannot be opened skips to the previous period instead of ending the
				// search.
				if ((suryymmdd == null) || (suryymmdd.lastError() != 0 )) {
					accDate = prevAccDate(accDate);
					continue;
				}
				if (suryymmdd.equal(key)) {
					receivedDate = suryymmdd.get("surDate");
					return new Result (receivedDate,0);
				}
				accDate = prevAccDate(accDate);
			}
		}
		catch (Exception e) {
			return new Result ( e.getMessage(),-1);
		}
		return new Result ("00000000",0);
	}	
		
	/**
	 * From a "15" date, steps to the last day of the previous month (for example "…31"), which the
	 * next loop pass turns into "…30". From any other day, steps back to the 15th of the same
	 * month.
	 */
	private String prevAccDate(String accDate)  {
		if ("15".compareTo(accDate.substring(6)) ==  0 ) {
			String prevMonth = DateInfo.previousMonth(accDate.substring(0,6));
			return (prevMonth+M.itoc(DateInfo.dayOfMonth(prevMonth)));
		}
		return (accDate.substring(0,6)+"15");
	}
	
}
