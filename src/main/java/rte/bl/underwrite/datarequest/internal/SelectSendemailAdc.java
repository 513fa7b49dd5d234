/*
 * Looks up sendemail rows in the adc schema by sysMode alone, or by sysMode plus bankCode, both on
 * the default key. Each select result is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSendemailAdc
{
	private final String TABLE = "sendemail";
	private final String SCHEMA ="adc";
 
	public XTempList selectByBankCode(String sysMode,String bankCode)throws Exception{
		ByKey k = new ByKey();
		// sysMode is added before bankCode, while selectBySysMode adds only sysMode to its key.
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);		
		Where wh = new Where(k);		
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);		
		XTempList out = sel.select();
		return out;
	} // END selectByBankCode
	
	public XTempList selectBySysMode(String sysMode)throws Exception{
		ByKey k = new ByKey();
		k.addKey("sysMode", sysMode);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();		
		return out;
	} // END selectBySysMode		
		
} // END class SelectSendemailAdc
