package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads the per-year summaryvoucher tables in the cbranch schema.
 */
public class SelectSummaryvoucherYYCbranch {
	private final String TABLE = "summaryvoucher";
	private final String SCHEMA = "cbranch";
	
	public SelectSummaryvoucherYYCbranch() {
		super();
	}	
	
	/**
	 * select all VoucherSlip from 2 parameter
	 * 
	 * @param String yy
	 * @param String submitNo
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBySubmitNo(String yy,String submitNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("submitNo",submitNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+yy,SCHEMA,wh);
		XTempList out = s.select();
		return out ;
	}

}
