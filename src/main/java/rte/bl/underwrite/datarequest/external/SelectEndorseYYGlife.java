/*
 * Reads a glife table named "endorse" plus a yy suffix; for example, yy "65" reads "endorse65".
 * One lookup matches endorsno on key number 1. The other matches polno plus prnsumno on key number
 * 3. Each indexes its result on exactly the fields it searched.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* <p>Description: Select ปส.ไฟล์</p>
*/

public class SelectEndorseYYGlife  {

	private final String TABLE  =  "endorse";
	private final String SCHEMA = "glife";
	
	/**
	 * Search By Endorsno
	 */
	public XTempList selectByEndorsno(String yy,
							   		  String endorsno) 
		throws Exception {

	      ByKey key = new ByKey();
	      key.addKey("endorsno", endorsno);
		  key.setKeyNumber(1);
		  Where where = new Where(key);
		  XTempList list = 
		  	new SelectorOneTable(TABLE+yy, SCHEMA, where).select();
		  list.addKey(new String[]{"endorsno"});
		  return list;
				
	}
	
	/**
	 * Search By Polno, Prnsumno
	 */
	public XTempList selectByPrnsumno(String yy,
							   		  String polno,
										   String prnsumno)
		throws Exception {

		ByKey key = new ByKey();
		key.addKey("polno", polno);
		key.addKey("prnsumno", prnsumno);
		key.setKeyNumber(3);
		Where where = new Where(key);
		XTempList list =
			new SelectorOneTable(TABLE+yy, SCHEMA, where).select();
		// The index lists polno then prnsumno, the same order in which the keys were added above.
		list.addKey(new String[]{"polno", "prnsumno"});
		return list;

	}
}
