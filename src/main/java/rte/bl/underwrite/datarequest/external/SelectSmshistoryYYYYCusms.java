package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads the per-year smshistory tables in the cusms schema.
 */
public class SelectSmshistoryYYYYCusms {
	private final String TABLE = "smshistory";
	private final String SCHEMA = "cusms";
	
	public SelectSmshistoryYYYYCusms() {
		super();
	}
	
	/**
	 * select Smshistory of year yyyy by receiver
	 * 
	 * @param String yyyy
	 * @param String receiver
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectByReceiver(String yyyy,String receiver) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("receiver",receiver);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"receiver"});
		return out ;
	}

}
