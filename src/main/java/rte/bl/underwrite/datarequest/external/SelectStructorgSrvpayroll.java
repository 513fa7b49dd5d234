package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Lookups on the structorg table in the srvpayroll schema.
 */
public class SelectStructorgSrvpayroll {

	private final String TABLE = "structorg";
	private final String SCHEMA = "srvpayroll";

	public SelectStructorgSrvpayroll() {
		super();
	}

	/**
	 * select row data by 'struct'
	 * @param struct
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByStruct(String struct) throws Exception {
		ByKey wh = new ByKey();
		wh.addKey("struct",struct);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(wh)).select();
	}
	
	/**
	 * select row data by 'parentStruct'
	 * @param parentStruct
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByParentStruct(String parentStruct) throws Exception {
		ByKey wh = new ByKey();
		wh.setKeyNumber(1);
		wh.addKey("parentStruct", parentStruct);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(wh)).select();
	}
}
