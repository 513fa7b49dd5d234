/*
 * Returns every row of region_doclist as a String[]{docType, docDesc} inside a Vector, in the
 * order the select returns them; the request parameter is ignored.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectRegion_doclistCunderwrite;

import utility.cfile.XTempList;

public class GetDocList extends MrteUsr{

    /**
     * Any parameter, null included, is accepted because result never reads it.
     */
    public boolean paramOK(Object o) {
        return true;
    }
    public Object result(Object o) throws Exception {

        return getDocList();
    }

    public Vector getDocList() throws Exception{
        System.out.println("Doc 1");
        Vector docVec = new Vector();
        System.out.println("Doc 2");
        XTempList doclist = new SelectRegion_doclistCunderwrite().selectAll();
	        boolean ok = doclist.first();
	        
	        // When first() is false the list is empty and an empty Vector is returned.
	        while(ok){
	            String[] docDetail = { doclist.get("docType"), doclist.get("docDesc") };
	            docVec.addElement(docDetail);
	            ok = doclist.next();
	        }
        return docVec;
    }
}
