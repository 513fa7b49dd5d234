/*
 * Queries cancelendorsed in the cunderwrite schema by cancelDate under key number 2. It reads
 * either one value, or startDate and endDate as two keys handed to Where together. Both methods
 * call addKey with cancelDate on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCancelendorsedCunderwrite {
private final String TABLE  = "cancelendorsed";
private final String SCHEMA = "cunderwrite";

public XTempList selectByCancelDate(String cancelDate) throws Exception { //---------- By CancelDate
	ByKey  key = new ByKey();
	key.addKey("cancelDate", cancelDate);
	// This is key number 2, unlike the key number 3 that SelectCanceldmpolicyCunderwrite uses for
	// its cancelDate field.
	key.setKeyNumber( 2 );
	Where                w = new Where( key );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"cancelDate"});
	return out;
}

public XTempList selectBetweenCancelDate( String startDate , String endDate ) throws Exception { //---------- By CancelDate
	ByKey  k1 = new ByKey();
	k1.addKey("cancelDate", startDate);
	k1.setKeyNumber( 2 );
	
	ByKey  k2 = new ByKey();
	k2.addKey("cancelDate", endDate);
	k2.setKeyNumber( 2 );
	
	// k1 holds startDate and k2 holds endDate, both on key number 2, and Where receives them in
	// that order.
	Where                w = new Where( k1 , k2 );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"cancelDate"});
	return out;
}

}
