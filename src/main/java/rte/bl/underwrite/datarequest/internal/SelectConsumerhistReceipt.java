/*
 * Reads the branchremark table of the cimb schema by policyType and cert, optionally narrowed by
 * payPeriod. Both methods put every argument into one ByKey, wrap it in a Where, and return the
 * list from SelectorOneTable.select without registering keys on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConsumerhistReceipt {
	
	private final String TABLE = "branchremark";
	private final String SCHEMA = "cimb";
	public SelectConsumerhistReceipt() {
		
	}
	
	public XTempList selectByCert(String policyType, String cert) throws Exception {

		ByKey k = new ByKey();
		k.addKey("policyType", policyType);
		k.addKey("cert", cert);

		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByPayPeriod(String policyType, String cert, String payPeriod) throws Exception {

		ByKey k = new ByKey();
		k.addKey("policyType", policyType);
		k.addKey("cert", cert);
		k.addKey("payPeriod", payPeriod);

		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	//end of class
	}
