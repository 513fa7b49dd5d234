/*
 * For a branch, a policy type and a list of year-plus-book keys, builds one flat Vector. Each
 * matching region_forwardbook record is added as its raw bytes, followed by one String[4] per
 * forwarded application: branch, temp policy no, insured full name and remark. A book is used only
 * when its policyType equals the requested one. Applications whose tempPolicyNo has no nbinsured
 * record are left out. Numeric remarks are replaced by the message text from CText.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.CText;
import utility.underwrite.UNW;

public class GetForwardBook extends Mrte {
    public boolean paramOK(Object o){
        Object[] params ;
        // Requires exactly three elements: branch String, policy type String and a Vector of book
        // keys.
        if( !CheckParam.checkObjectArray(o, 3)) return false;
        params = (Object[])o;
        if( !(params[0] instanceof String )) return false;
        if( !(params[1] instanceof String )) return false;
        if( !(params[2] instanceof Vector )) return false;
        return true;
    }

    public Object result(Object o) throws Exception {
        System.out.println("** GetForwardBook **");
        Object[] params = (Object[])o;

        return getForwardBook(params[0].toString(), params[1].toString(), (Vector)params[2]);
    }

    public Vector getForwardBook(String branch, String policyType, Vector bookList)
            throws Exception{
            System.out.println("Get forward for " + branch+ " " + policyType);
            Vector forwardBook = new Vector();

            Mrecord forwareApps = CFile.opens("cunderwrite", "region_forwardapp");
            Mrecord nb_insured = CFile.opens("cbranch", "nbinsured");
            Mrecord receiveBook = CFile.opens("cunderwrite", "region_forwardbook");

            CText messageByID = new CText("utility.underwrite.MessageID", "utility.underwrite.MessageText");

            String pKey , bookNo, yyyy;
            for(int i=0; i<bookList.size(); i++){
                // Each key is four year characters followed by the book number. For example
                // "99990042" gives yyyy "9999" and bookNo "0042". A key shorter than four
                // characters throws StringIndexOutOfBoundsException.
                pKey = bookList.elementAt(i).toString();
                yyyy = pKey.substring(0,4);
                bookNo = pKey.substring(4);
                // Keys that are not found, or whose policy type differs, add nothing, so the
                // output can have fewer books than the input list.
                if(receiveBook.equal(branch + yyyy + bookNo) &&
                   receiveBook.get("policyType").compareTo(policyType) == 0){
                    // Book records (byte[]) and application rows (String[]) share one Vector, so
                    // callers must tell them apart by element type.
                    forwardBook.addElement(receiveBook.copy().getBytes());

                    boolean forwardBookFound = forwareApps.equalGreat(branch + yyyy + bookNo );
                    while(forwardBookFound &&
                          forwareApps.get("regionCode").compareTo(branch) == 0 &&
                          forwareApps.get("yyyy").compareTo(yyyy) == 0 &&
                          forwareApps.get("bookNo").compareTo(bookNo) == 0 ){

                        // nb_insured stays on the matched record, so UNW.getFullName reads the
                        // insured for this application.
                        if( nb_insured.equal( forwareApps.get("tempPolicyNo") ) ){
                            String[] forward = new String[4];

                            forward[0] = forwareApps.get("branch");
                            forward[1] = forwareApps.get("tempPolicyNo");
                            forward[2] = UNW.getFullName(nb_insured);
                            forward[3] = forwareApps.get("remark").trim();
                            // A remark made only of digits is treated as a message ID and replaced
                            // by its description.
                            if( M.numeric(forward[3]) )
                                forward[3] = messageByID.getDescByID(forward[3]);

                            forwardBook.addElement(forward);
                        }
                        forwardBookFound = forwareApps.next();
                    }
                }
            }
            return forwardBook;
    }
}
