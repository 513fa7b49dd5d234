/*
 * Searches salefileloaded in the adc schema with three single-field lookups, one per key number: 2
 * for insurerAppNo, 3 for customerNameTH and 4 for idCardNo. Each call starts from a fresh ByKey,
 * so no state is shared between calls. The list from select is returned as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSalefileloaedAdc
{
	private final String TABLE = "salefileloaded";
	private final String SCHEMA ="adc";

	public XTempList selectByInsurerAppNo(String insurerAppNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("insurerAppNo", insurerAppNo);
		// The field name and key number 2 are set as a pair, so any change to one goes with the
		// other.
		k.setKeyNumber(2);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	} // END selectByInsurerAppNo

  public XTempList selectByCustomerNameTH(String customerNameTH)throws Exception{
		ByKey k = new ByKey();
		k.addKey("customerNameTH", customerNameTH);
		// Key number 3 is used for customerNameTH.
		k.setKeyNumber(3);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();		
		return out;
	} // END selectByCustomerNameTH
  
  public XTempList selectByIdCardNo(String idCardNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("idCardNo", idCardNo);
		k.setKeyNumber(4);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();		
		return out;
	} // END selectByIdCardNo
  
}  //	 END class SelectSalefileloaedAdc
