package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Lookups on the summaryvoucher table in the cbranch schema.
 */
public class SelectSummaryvoucherCbranch {
	private final String TABLE = "summaryvoucher";
	private final String SCHEMA = "cbranch";
	
	public SelectSummaryvoucherCbranch() {
		super();
	}
	
	/**
	 * select all VoucherSlip from 1 parameter
	 * 
	 * @param String submitNo
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBySubmitNo(String submitNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("submitNo",submitNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		return out ;
	}
	
	/**
	 * select all VoucherSlip from 2 parameter
	 * 
	 * @param String submitBranch
	 * @param String submitDate
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBySubmitDate(String submitBranch,String submitDate) throws Exception {
		ByKey k = new ByKey();
		k.addKey("submitBranch",submitBranch);
		k.addKey("submitDate",submitDate);
		k.setKeyNumber(1);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		return out ;
	}
	
	/**
	 * select VoucherSlip from 2 parameter
	 * 
	 * @param String startDate
	 * @param String endDate
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBetweenSubmitDate(String startDate,String endDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("submitDate",startDate);
		k1.setKeyNumber(2);
		ByKey k2 = new ByKey();
		k2.addKey("submitDate",endDate);
		k2.setKeyNumber(2);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}

}
