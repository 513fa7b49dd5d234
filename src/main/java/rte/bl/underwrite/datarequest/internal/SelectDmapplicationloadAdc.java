/*
 * Reads the dmapplicationload table in the adc schema, a single table with no month suffix. Rows
 * are taken whole, by idNo under key number 3, or by first-name or last-name prefix under key
 * numbers 1 and 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmapplicationloadAdc {
	private final String TABLE="dmapplicationload";
	private final String SCHEMA="adc";
	
	
	/**
	 * An empty ByKey with key number 0 carries no values, so every row comes back.
	 */
	public XTempList selectAll() throws Exception {
		ByKey k = new ByKey();
		k.setKeyNumber(0);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	
	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo",idNo);
		k1.setKeyNumber(3);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1)).select();
	}
	
	public XTempList selectStartWithFirstName(String firstName) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("firstName",firstName);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("firstName",firstName+'\uFFFF');
		k2.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2)).select();
	}
	
	public XTempList selectStartWithLastName(String lastName) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("lastName",lastName);
		k1.setKeyNumber(2);
		ByKey k2 = new ByKey();
		k2.addKey("lastName",lastName+'\uFFFF');
		k2.setKeyNumber(2);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2)).select();
	}
	
}
