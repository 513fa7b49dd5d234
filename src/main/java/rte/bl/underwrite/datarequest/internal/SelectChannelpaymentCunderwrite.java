package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Range lookup on the cunderwrite channelpayment table with no keys registered on the result.
 */
public class SelectChannelpaymentCunderwrite
{
	private final String TABLE = "channelpayment";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByCompCode(String CompCode,String payinNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("CompCode",CompCode);
		k1.addKey("payinNo",payinNo);

		ByKey k2 = new ByKey();
		k2.addKey("CompCode",CompCode);
		k2.addKey("payinNo",payinNo);

		// k1 and k2 both hold CompCode and payinNo, so the range bounds an equal match
		// on both fields.
		return (new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2))).select();
	}
}
