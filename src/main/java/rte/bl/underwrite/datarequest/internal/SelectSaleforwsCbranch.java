/*
 * Reads saleforws rows in the cbranch schema in one of two ways. The person ID search adds a
 * condition that drops rows whose startDate equals 00000000. The worksite code search runs on key
 * number 1. Only the person search passes a condition array to SelectorOneTable, as a fourth
 * argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionNotEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSaleforwsCbranch
{
	private final String TABLE = "saleforws";
	private final String SCHEMA ="cbranch";

	public XTempList selectBypersonID(String personID)throws Exception{
		// skip records whose startDate is empty
		Condition [] con = new Condition[]{new ConditionNotEqual(new ByKey("startDate", "00000000"))};

		ByKey key = new ByKey();
		key.addKey("personID",personID);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh , con);						
		XTempList out = sel.select();		
		return out;
	} // END selectBypersonID

  public XTempList selectByWorksitecode(String worksiteCode)throws Exception{
	ByKey k = new ByKey();
	k.addKey("worksiteCode", worksiteCode);
	k.setKeyNumber(1);
	Where wh = new Where(k);
	SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
	XTempList out = sel.select();
	// Calls addKey on the list returned by the worksite search with three field names, in this
	// order: worksiteCode, personID and startDate.
	out.addKey(new String[]{"worksiteCode","personID", "startDate" });
	return out;
  } // END selectByWorksitecode

} // END class
