/*
 * Reads the cbranch favourcheque table with a Where built from two keys. The keys hold either two
 * reference values, or one reference paired with two approvedDate values. Both methods index the
 * result on reference then approvedDate, so lists from either lookup can be accessed the same way.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFavourchequeCbranch {

	private final String TABLE  = "favourcheque";
	private final String SCHEMA = "cbranch";
	
    

    public XTempList selectBetweenByReference(String reference1, String reference2)
        throws Exception {
    	
    	// Neither key sets a key number; reference1 fills the first key and reference2 the second.
    	ByKey wh1 = new ByKey();
        wh1.addKey("reference", reference1);
      
        ByKey wh2 = new ByKey();
        wh2.addKey("reference", reference2);
    
      XTempList out = new SelectorOneTable( TABLE, SCHEMA, new Where(wh1,wh2)).select();
      out.addKey(new String[]{"reference", "approvedDate"});
      return out;
    }

    public XTempList selectBetweenByApprovedDate(String reference,String approvedDate1, String approvedDate2)
    throws Exception {
     	
    	  // Both keys carry the same reference and differ only in approvedDate.
    	  ByKey wh1 = new ByKey();
          wh1.addKey("reference", reference);
          wh1.addKey("approvedDate", approvedDate1);
        
          ByKey wh2 = new ByKey();
          wh2.addKey("reference", reference);
          wh2.addKey("approvedDate", approvedDate2);
      
        XTempList out = new SelectorOneTable( TABLE, SCHEMA, new Where(wh1,wh2)).select();
        out.addKey(new String[]{"reference", "approvedDate"});
        return out;
      }

}
