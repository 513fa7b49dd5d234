/*
 * Reads rows from the familyhealth table in the cunderwrite schema, matching one column per call.
 * Each method builds a ByKey from a column name and the caller's value, wraps it in a Where, and
 * passes that with the fixed TABLE and SCHEMA to a new SelectorOneTable. The list from select() is
 * returned unchanged, and no state is kept between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFamilyhealthCunderwrite {
	private final String TABLE = "familyhealth";
	private final String SCHEMA = "cunderwrite";

	public SelectFamilyhealthCunderwrite() {
	}

	/**
	 * Only this method leaves the key number unset; the other three lookups set 1, 2 and 3 on
	 * their keys.
	 */
	public XTempList selectByFirstName(String firstName) throws Exception {
		ByKey k1 = new ByKey("firstName", firstName);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, this.SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
	
	public XTempList selectByLastName(String lastName)throws Exception
	{
		ByKey k1 = new ByKey("lastName",lastName);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
	public XTempList selectByYptr(String yptr)throws Exception
	{
		ByKey k1 = new ByKey("yptr",yptr);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
	public XTempList selectByIdNo(String idNo)throws Exception
	{
		ByKey k1 = new ByKey("idNo",idNo);
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
}
