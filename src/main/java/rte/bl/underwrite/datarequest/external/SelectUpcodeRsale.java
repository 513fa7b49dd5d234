/*
 * Reads the upcode table in schema rsale using two strid values. Each value goes in its own ByKey,
 * both are handed to one Where, and the result is keyed on strid.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUpcodeRsale {
private final String TABLE = "upcode";
private final String SCHEMA = "rsale";
    public SelectUpcodeRsale() {
    }
	public XTempList selectBetweenStrID(String strID1,String strID2)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("strid",strID1);
		ByKey key2 = new ByKey();
		key2.addKey("strid",strID2);
		// Order matters here: strID1 goes in the first Where argument and strID2 in the second, so
		// swapping the call arguments changes which key comes first.
		Where w = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"strid"});
		return out;
    }
}
