/*
 * Returns a Vector for one smart reference, holding one String array per process row found by
 * SelectProcessSmartCase. Each array holds smartReference, seqNo, processNo, processDate and
 * processTime in that order, and no match gives an empty Vector.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectProcessSmartCase;

import utility.cfile.XTempList;

public class GetProcess extends MrteUsr {

  public boolean paramOK(Object param) {
    return param instanceof String;
  }

  public Object result(Object param) throws Exception {

    String smartReference = param.toString();

    Vector p = new Vector();

    SelectProcessSmartCase b = new SelectProcessSmartCase();
    XTempList t = b.searchProcessBySmartReference(smartReference);

    for (boolean f = t.first(); f; f = t.next()) {
    	p.add(new String[] {
    			
    		t.get("smartReference"), t.get("seqNo"), t.get("processNo"),
    		t.get("processDate"), t.get("processTime")
        
      });
    }

    return p;

  }

}
