/*
 * Reads certrider rows in the mortgage schema for one certificate, either all of them or only
 * those whose riderType begins with a given prefix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCertriderMortgage {
private final String TABLE = "certrider";
private final String SCHEMA = "mortgage";

public SelectCertriderMortgage() {
}

public XTempList selectByCertNo(String policyNo,String certNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("certNo",certNo);
	Where w= new Where(k);
	SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,w);
	XTempList out=sel.select();
	return out;
}
public XTempList selectStartWithByRiderType(String policyNo,String certNo,String riderType)throws Exception{
	// Both bounds share policyNo, certNo and key number 2 and differ only in riderType.
	ByKey k1 = new ByKey();
	k1.addKey("policyNo",policyNo);
	k1.addKey("certNo",certNo);
	k1.addKey("riderType",riderType);
	k1.setKeyNumber(2);
	
	// upper bound: any riderType that starts with the given prefix
	ByKey k2 = new ByKey();
	k2.addKey("policyNo",policyNo);
	k2.addKey("certNo",certNo);
	// Appending char 0xFFFF places the bound after every riderType that starts with the prefix.
	// With prefix AB, the values AB, AB1 and ABZ all sort between AB and AB followed by 0xFFFF,
	// while AC sorts after it because C exceeds B.
	k2.addKey("riderType",riderType+ (char)0xFFFF);
	k2.setKeyNumber(2);
	
	
	Where w = new Where(k1,k2);
	XTempList r =new SelectorOneTable(TABLE,SCHEMA,w).select();
	return r;
}
}
