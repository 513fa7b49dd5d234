/*
 * Queries the punwcase table in the adc schema by status, refNo, lastName, idType with idNo, or
 * firstName, and also reads it in full. Each filtered method fills an empty ByKey with its columns
 * and sets a key number that differs per lookup. It then runs SelectorOneTable through a Where and
 * returns the resulting XTempList. No state is shared between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPunwcaseAdc.java<br>
  */

public class SelectPunwcaseAdc {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "punwcase";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByStatus<br>
	 *
	 * @param status
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByStatus(String status)
	throws Exception {
		ByKey key = new ByKey();
		key.addKey("status", status);
		// Key number 4 goes with status. The other lookups use 6 for refNo, 2 for lastName, 1 for
		// idType with idNo, and 3 for firstName.
		key.setKeyNumber(4);
	    Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
			return(result);
	}
	
	/**
	 * <b>Method Name:</b>selectByRefNo<br>
	 *
	 * @param refNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByRefNo(String refNo)
	throws Exception {
		ByKey key = new ByKey();
		key.addKey("refNo", refNo);
		// refNo is paired with key number 6. Keep this pairing if the column or number changes.
		key.setKeyNumber(6);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select(); 
			return(result); 
	}
	
	/**
	 * <b>Method Name:</b>selectByLastName<br>
	 *
	 * @param lastname
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByLastName(String lastname)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("lastName", lastname);
		// lastName is searched through key number 2. The parameter lastname supplies the lastName
		// column.
		key.setKeyNumber(2);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select(); 
			return(result); 
	}
	
	/**
	 * <b>Method Name:</b>selectByIdNo<br>
	 *
	 * @param idType
	 * @param idNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByIdNo(String idType,String idNo)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("idType", idType);
		key.addKey("idNo", idNo);
		// idType and idNo are both added before key number 1 is set, so a row must match both
		// values. The column order follows the addKey calls.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		    return(result);
	}
	
	/**
	 * <b>Method Name:</b>selectByFirstName<br>
	 *
	 * @param firstname
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByFirstName(String firstname)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("firstName", firstname);
		// firstName is searched through key number 3.
		key.setKeyNumber(3);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select(); 
			return(result); 
	}
	
	/**
	 * <b>Method Name:</b>selectAll<br>
	 *
	 * @return
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception {
		// An empty ByKey gives a Where with no column value, so every row of the table is
		// returned.
		return new SelectorOneTable(TABLE, SCHEMA,new Where(new ByKey())).select();
	}
}
