/*
 * Fetches endorcecollect rows from the cunderwrite schema whose referenceNo and riderSequence
 * match the given values, using a single two-field ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorcecollectCunderwrite {
	private final String TABLE= "endorcecollect";
	private final String SCHEMA= "cunderwrite";
	public SelectEndorcecollectCunderwrite() {
	}
	public XTempList selectByReferenceNo_RiderSequence(String referenceNo,String riderSequence) throws Exception{
		ByKey key = new ByKey();
		key.addKey("referenceNo",referenceNo);
		key.addKey("riderSequence",riderSequence);

		Where wh=new Where(key);
		SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		// The names registered here, informID and operatorID, are not the columns searched on.
		out.addKey(new String[]{"informID","operatorID"});
		return out;
	}

}
