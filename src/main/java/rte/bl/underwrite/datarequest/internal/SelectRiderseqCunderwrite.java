/*
 * Fetches riderseq rows in the cunderwrite schema for one idNo. Before returning, it calls addKey
 * on the result with idNo and seqNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRiderseqCunderwrite
{
	private final String TABLE="riderseq";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByIdNo(String idNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("idNo", idNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,wh);		
		XTempList out = sel.select();
		// Applied only to the returned list, after the search has run.
		out.addKey(new String[]{"idNo","seqNo"});
		return out;
	} // selectByIdNo

} // Class
