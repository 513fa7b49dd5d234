/*
 * Reads certlinker rows in the mortgage schema by policyNoHP, optionally narrowed by certificate
 * number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCertlinkerMortgage {
private final String TABLE = "certlinker";
private final String SCHEMA = "mortgage";

public SelectCertlinkerMortgage() {
}

public XTempList selectByPolicyNoHP(String policyNoHP)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNoHP",policyNoHP);
	// No key number is set, so ByKey's starting key number applies here and in selectByCertNoHP.
	Where w = new Where(k);
	return new SelectorOneTable(TABLE,SCHEMA,w).select();
}
public XTempList selectByCertNoHP(String policyNoHP,String certNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNoHP",policyNoHP);
	k.addKey("certNo",certNo);
	Where w = new Where(k);
	return new SelectorOneTable(TABLE,SCHEMA,w).select();
}
}
