/*
 * Queries canceldmpolicy in the cunderwrite schema by policyNo under key number 0 or by
 * channelCode under key number 1. It can also query by cancelDate under key number 3, either for
 * one value or as two keys passed together to Where. Every method calls addKey on the result with
 * the field it searched.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCanceldmpolicyCunderwrite {
private final String TABLE  = "canceldmpolicy";
private final String SCHEMA = "cunderwrite";

public XTempList selectByPolicyNo(String policyNo) throws Exception { //---------- By PolicyNo
	ByKey  key = new ByKey();
	key.addKey("policyNo", policyNo);
	key.setKeyNumber( 0 );
	Where                w = new Where( key );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"policyNo"});
	return out;
}

public XTempList selectByCancelDate(String cancelDate) throws Exception { //---------- By CancelDate
	ByKey  key = new ByKey();
	key.addKey("cancelDate", cancelDate);
	// Key number 3 for cancelDate is the same one selectBetweenCancelDate sets on both of its
	// keys.
	key.setKeyNumber( 3 );
	Where                w = new Where( key );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"cancelDate"});
	return out;
}

public XTempList selectBetweenCancelDate( String sCancelDate, String eCancelDate) throws Exception { //---------- By CancelDate
	ByKey  key1 = new ByKey();
	key1.addKey("cancelDate", sCancelDate);
	key1.setKeyNumber( 3 );
	
	ByKey  key2 = new ByKey();
	key2.addKey("cancelDate", eCancelDate);
	key2.setKeyNumber( 3 );
	
	// key1 holds sCancelDate and key2 holds eCancelDate, both on key number 3, and Where gets them
	// in that order.
	Where                w = new Where( key1 , key2 );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"cancelDate"});
	return out;
}

public XTempList selectByChannelCode(String channelCode) throws Exception { //---------- By ChannelCode
	ByKey  key = new ByKey();
	key.addKey("channelCode", channelCode);
	// channelCode uses key number 1, and addKey below names channelCode to match.
	key.setKeyNumber( 1 );
	Where                w = new Where( key );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"channelCode"});
	return out;
}

}
