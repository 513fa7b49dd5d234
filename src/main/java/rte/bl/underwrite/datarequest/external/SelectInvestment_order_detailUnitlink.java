/*
 * Fetches rows of table investment_order_detail in schema unitlink for one order number on the
 * default key number, then adds orderNo, premiumType, seriesNo, withdrawFundID and depositFundID
 * as keys on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInvestment_order_detailUnitlink {
	private final String TABLE ="investment_order_detail";
	private final String SCHEMA = "unitlink";
	
	public XTempList selectByOrderNo (String orederNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("orderNo",orederNo);
		Where where =new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l = sel.select();
		l.addKey(new String[] {"orderNo","premiumType","seriesNo","withdrawFundID","depositFundID"});
		return l;
	}
		
}
