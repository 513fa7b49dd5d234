package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Lookups on the submitremark table in the cbranch schema.
 */
public class SelectSubmitremarkCbranch {
	private final String TABLE = "submitremark";
	private final String SCHEMA = "cbranch";
	
	public SelectSubmitremarkCbranch() {
		super();
	}
	
	/**
	 * select submitremark from 2 parameter
	 * 
	 * @param String submitNo
	 * @param String sysDate
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBySysDate(String submitNo,String sysDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("submitNo",submitNo);
		k1.addKey("sysDate",sysDate);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"submitNo", "sysDate","seqNo"});
		return out ;
	}
	
	/**
	 * select submitremark from 1 parameter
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
		out.addKey(new String[]{"submitNo", "sysDate","seqNo"});
		return out ;
	}

}
