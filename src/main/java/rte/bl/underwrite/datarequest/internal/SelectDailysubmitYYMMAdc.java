/*
 * Queries a monthly dailysubmit table in the adc schema, whose name is built by appending the yymm
 * argument to the base name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDailysubmitYYMMAdc
{
	private final String TABLE = "dailysubmit";
	private final String SCHEMA = "adc";
	public SelectDailysubmitYYMMAdc()
	{
	}
	
	/**
	 * Builds two keys on key number 1 that differ only in the date value, sDate in the first and
	 * eDate in the second, and passes both to one Where; with yymm "2403" the table read is
	 * dailysubmit2403.
	 */
	public XTempList selectBetweenDate(String yymm,String sDate,String eDate)throws Exception
	{
		ByKey k1 = new ByKey();	
		k1.addKey("date",sDate);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("date",eDate);
		k2.setKeyNumber(1);	
		
		return new SelectorOneTable(TABLE+yymm,SCHEMA, new Where(k1,k2)).select();
		
	}//end function selectBetweenDate
	
	/**
	 * The ByKey here has neither field values nor a key number.
	 */
	public XTempList selectAll(String yymm)throws Exception
	{
		return new SelectorOneTable(TABLE+yymm,SCHEMA, new Where(new ByKey())).select();
		
	}//end function selectAll
}
