package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Lookups on the shortmsg table in the cusms schema.
 */
public class SelectShortmsgCusms {
	private final String TABLE = "shortmsg";
	private final String SCHEMA = "cusms";
	
	public SelectShortmsgCusms() {
		super();
	}
	
	/**
	 * select Shortmsg. from 1 parameter
	 * 
	 * @param String transDate
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectByTransDate(String transDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("transDate",transDate);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"transDate","seqNo"});
		return out ;
	}
	
	/**
	 * select Shortmsg. from 1 parameter
	 * 
	 * @param String referenceNo
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectByReferenceNo(String referenceNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo",referenceNo);
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"referenceNo"});
		return out ;
	}
	
	/**
	 * select Shortmsg. from 1 parameter
	 * 
	 * @param String receiver
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectByReceiver(String receiver) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("receiver",receiver);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"receiver"});
		return out ;
	}
}
