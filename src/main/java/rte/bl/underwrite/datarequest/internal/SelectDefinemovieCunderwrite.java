/*
 * Reads the definemovie table in the cunderwrite schema, either in full or by a single field:
 * movieNo on key number 0 or theaterID on key number 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDefinemovieCunderwrite {
	private final String TABLE = "definemovie";
	private final String SCHEMA = "cunderwrite";
	public SelectDefinemovieCunderwrite() {
	}
	public XTempList selectAll() throws Exception
	{
		// The ByKey stays empty and has no key number, so the Where carries no field values.
		ByKey wk = new ByKey();
		Where where = new Where(wk);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList out = sel.select();
		return out;
	}
	public XTempList selectByMovieNo(String movieNo) throws Exception
	{
		ByKey k0 = new ByKey();
		k0.addKey("movieNo", movieNo);
		k0.setKeyNumber(0);
		Where wh = new Where(k0);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
	public XTempList selectByTheaterID(String theaterID) throws Exception
	{
		// theaterID goes with key number 2; none of the lists returned by this class get an addKey
		// call.
		ByKey k1 = new ByKey();
		k1.addKey("theaterID", theaterID);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
}
