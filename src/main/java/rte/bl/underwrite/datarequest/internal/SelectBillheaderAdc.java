/*
 * Reads billheader rows in the adc schema for a bank code, account number and load date, after
 * padding the account number to the width the billheader record layout gives its accountNo field.
 */
package rte.bl.underwrite.datarequest.internal;

import layout.bean.adc.BillheaderBean;
import layout.bean.adc.BillheaderRecord;

import manit.M;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBillheaderAdc {
private final String TABLE  = "billheader";
private final String SCHEMA = "adc";

public XTempList selectByLoadDate(String bankCode, String accountNo, String loadDate) throws Exception { //---------- By LoadDate

	// accountNo must not be null, since its length is read first.
	int accInputLength = accountNo.length();
	int accLength = BillheaderRecord.getRecord(BillheaderBean.newInstance()).layout().length("accountNo");
	// Example: a layout width of 10 and a 7-character input give a diff of 3, so the fill from
	// M.clears is appended; an input as long or longer gives a diff of zero or less and passes
	// unchanged, not cut.
	int diff = accLength - accInputLength;
	if( diff > 0 ){
		String fill = M.clears(' ', diff);
		accountNo += fill;
	}

	ByKey           k   = new ByKey();
	k.addKey("bankCode",bankCode);
	k.addKey("accountNo",accountNo);
	k.addKey("loadDate",loadDate);
	Where           w   = new Where( k );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

}
