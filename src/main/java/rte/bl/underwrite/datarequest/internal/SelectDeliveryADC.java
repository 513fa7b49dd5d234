/*
 * Queries the delivery table in the adc schema, with most methods choosing a numbered key that
 * fits the fields they fill: 1 for branch and sendDate, 3 for branch and printDate, 2 for branch
 * and receiveDate, 6 for policyNo and 0 for the full read. The date range lookups pass a pair of
 * keys that share the branch and differ only in the date.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDeliveryADC
{
	private final String TABLE = "delivery";
	private final String SCHEMA = "adc";
	public SelectDeliveryADC()
	{
	}
	
	/**
	 * branch is put into both keys ahead of the date, so k1 and k2 name the same branch; sDate
	 * goes into k1 and eDate into k2, all on key number 1.
	 */
	public XTempList selectBetweenSendDate(String branch,String sDate,String eDate)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("branch", branch);
		k1.addKey("sendDate",sDate);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("branch", branch);
		k2.addKey("sendDate",eDate);
		k2.setKeyNumber(1);
		
		return new SelectorOneTable(TABLE,SCHEMA, new Where(k1,k2)).select();
		
	}//end function selectBetweenSendDate
	
	/**
	 * Same shape as the sendDate lookup, but on printDate with key number 3.
	 */
	public XTempList selectBetweenPrintDate(String branch,String sDate,String eDate)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("branch", branch);
		k1.addKey("printDate",sDate);
		k1.setKeyNumber(3);
		ByKey k2 = new ByKey();
		k2.addKey("branch", branch);
		k2.addKey("printDate",eDate);
		k2.setKeyNumber(3);
		
		return new SelectorOneTable(TABLE,SCHEMA, new Where(k1,k2)).select();
		
	}//end function selectBetweenPrintDate
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(6);
		
		return new SelectorOneTable(TABLE,SCHEMA, new Where(k)).select();
		
	}//end function selectByPolicyNo
	
	/**
	 * No key number is set here; yymm and applicationNo are both supplied as field values of a
	 * single key.
	 */
	public XTempList selectByApplicationNo(String yymm,String applicationNo)throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("yymm",yymm);
		k.addKey("applicationNo",applicationNo);
		
		return new SelectorOneTable(TABLE,SCHEMA, new Where(k)).select();
		
	}//end function selectByApplicationNo

	/**
	 * Key number 0 is set with no field values.
	 */
	public XTempList selectAll() throws Exception
	{
		ByKey k = new ByKey();
		k.setKeyNumber(0);
		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		
		return tempList;
	}//end function selectAll

    /**
     * Puts one branch and one receiveDate into a single key on key number 2, rather than building
     * a start and end pair.
     */
    public XTempList selectByReceiveDate(String branch, String receiveDate) throws Exception {
        ByKey k = new ByKey();
        k.addKey("branch", branch);
        k.addKey("receiveDate", receiveDate);
        k.setKeyNumber(2);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }
}
