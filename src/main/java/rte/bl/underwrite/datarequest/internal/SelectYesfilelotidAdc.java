/*
 * Looks up yesfilelotid rows in the adc schema. It also has a main method that runs one lookup
 * with a fixed sample value and prints every returned record.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectYesfilelotidAdc {

	public XTempList searchByTlBranch(String tlBranch) throws Exception {
	    // The tlBranch argument is matched against the lotid field, whatever the parameter name
	    // suggests.
	    ByKey k1 = new ByKey("lotid", tlBranch);
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable("yesfilelotid","adc",wh);
	    XTempList out = s.select();
	    return out;
	}	
	
	public static void main(String[] args) throws Exception {
		SelectYesfilelotidAdc selYesfile = new SelectYesfilelotidAdc();
		XTempList tmp = selYesfile.searchByTlBranch("88500117");
		// The loop walks the list with first() and then next(), and stops as soon as either
		// returns false.
		for (boolean b = tmp.first(); b; b = tmp.next()) {
			tmp.printCurrentRecord();
		}
	}

}
