/*
 * Reads the dmnamedup table in the dmapp schema, by phoneNumber1 on key number 3 or by lastName on
 * key number 2. Each method registers the searched field as the key on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnamedupDmapp {
	
	private final String TABLE = "dmnamedup";
	private final String SCHEMA = "dmapp";

	public SelectDmnamedupDmapp() {
		super();
	}
	
	public XTempList selectByPhoneNumber1(String phoneNumber1)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("phoneNumber1",phoneNumber1);
		k1.setKeyNumber(3);
		
		Where wh = new Where(k1);
		// Same SelectorOneTable path as the cunderwrite selectors, but the schema here is dmapp.
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"phoneNumber1"});
		
		return out;		
		
	}
	
	public XTempList selectByLastName(String lastName)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("lastName", lastName);
		k1.setKeyNumber(2);
		Where wh =new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, wh);
		XTempList out = sel.select();
		// The registered key is lastName, the same field the search used.
		out.addKey(new String[]{"lastName"});
		return out;
		
	}
	

}
