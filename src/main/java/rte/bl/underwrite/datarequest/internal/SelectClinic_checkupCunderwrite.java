/*
 * Reads the clinic_checkup table in the cunderwrite schema by check date, by company and employee,
 * or by company alone. Each method wraps a fresh ByKey in a Where, runs one SelectorOneTable
 * select and returns the XTempList as given, and only the date lookup sets a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_checkupCunderwrite
{
	private final String TABLE = "clinic_checkup";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByCheckdate(String checkDate) throws Exception
	{
		// SELECT * FROM clinic_checkup WHERE checkDate = :checkDate (key 1)
		ByKey key = new ByKey();
		key.addKey("checkDate",checkDate);
		// Key number 1 pairs with checkDate, while the two company lookups leave the key number
		// unset.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByEmployeeID(String company,String employeeID) throws Exception
	{
		// SELECT * FROM clinic_checkup WHERE company = :company AND employeeID = :employeeID
		ByKey key = new ByKey();
		// Both fields must match together; selectByCompany drops employeeID to return every row of
		// the company.
		key.addKey("company",company);
		key.addKey("employeeID",employeeID);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByCompany(String company) throws Exception
	{
		// SELECT * FROM clinic_checkup WHERE company = :company
		ByKey key = new ByKey();
		key.addKey("company",company);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
