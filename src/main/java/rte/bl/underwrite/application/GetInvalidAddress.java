/*
 * Gathers an application's addresses whose tumbon field is blank or all zeros. An 8-character key
 * is a temporary policy number looked up in the branch nbapplication file. It goes to the branch
 * insured and address files when its yymm is all zeros or its application number starts with WAP
 * or PHO, and otherwise to the underwriting files of its period. Any other key gets its period
 * from the WhichYYMM remote task. Both paths fill the shared vector vInv with two header entries
 * followed by one address array per flagged address.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;

public class GetInvalidAddress extends Mrte {

    /**
     * Rebuilt at the start of each result call: element 0 identifies the application, element 1 is
     * the full name, and later elements are five-string address arrays.
     */
    Vector vInv;

    public boolean paramOK(Object param) {
        return param instanceof String;
    }

    public Object result(Object param) throws Exception {
        String key = param.toString();
        vInv = new Vector();
        if (key.length() == 8) { //temp policy no
            String appno = param.toString();
            Mrecord nbapp = CFile.opens("cbranch","nbapplication");
            if (!nbapp.equal(appno)) {
                exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7"),9);
            }
            if (M.itis(nbapp.get("yymm"),'0') || nbapp.get("applicationNo").startsWith("WAP") || nbapp.get("applicationNo").startsWith("PHO")) {
            	fromTempPolicy(appno);
            } else {
            	fromApplication(nbapp.get("yymm"),nbapp.get("applicationNo"));
            }
        } else { //final appno
            String appno = param.toString();
            Result res = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.application.WhichYYMM",appno);
            // A nonzero status from the remote period lookup is passed on with its own message and
            // status code.
            if (res.status() != 0) {
            	exit(res.value().toString(), res.status());
            }
            
            fromApplication(res.value().toString(),appno);
        }
        // Two entries means only the headers were added and no address qualified, so null is
        // returned instead of the vector.
        if (vInv.size() <= 2) return null;
        return vInv;
    }

	private void fromApplication(String yymm, String appno) throws Exception {
		Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);
		if (appln.equal(appno)) {
			// On this path the first header is a {yymm, appno, tempPolicyNo} array, while the
			// temp-policy path stores a bare string, so readers of element 0 must check its type.
			vInv.add(new String[]{yymm,appno,appln.get("tempPolicyNo")});
			vInv.add(UNW.getFullName(appln));
			Mrecord adr = CFile.opens("cunderwrite","adr"+yymm);
			// The scan starts from great(appno) and stops at the first row whose applicationNo
			// differs, so only this application's addresses are examined.
			boolean ok = adr.great(appno);
        	while (ok && adr.get("applicationNo").compareTo(appno) == 0) {
                // Each kept address is stored as {addressType, sequence, address, tumbon,
                // zipCode}, in file order.
                if (adr.get("tumbon").trim().length() == 0 || M.itis(adr.get("tumbon"),'0')) {
                	vInv.add(new String[]{adr.get("addressType"),adr.get("sequence"),
                	adr.get("address"),adr.get("tumbon"),adr.get("zipCode")});
                }
                ok = adr.next();
            }
		} else {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"));
		}
	}

	private void fromTempPolicy(String tempPolicyNo) throws Exception {
    	Mrecord nbapp = CFile.opens("cbranch","nbinsured");
        if (nbapp.equal(tempPolicyNo)) {
        	vInv.add(tempPolicyNo);
        	vInv.add(UNW.getFullName(nbapp));
        	Mrecord adr = CFile.opens("cbranch","nbaddress");
        	boolean ok = adr.great(tempPolicyNo);
        	// Same filter and layout as fromApplication, but matched on tempPolicyNo in the branch
        	// address file.
        	while (ok && adr.get("tempPolicyNo").compareTo(tempPolicyNo) == 0) {
                if (adr.get("tumbon").trim().length() == 0 || M.itis(adr.get("tumbon"),'0')) {
                	vInv.add(new String[]{adr.get("addressType"),adr.get("sequence"),
                	adr.get("address"),adr.get("tumbon"),adr.get("zipCode")});
                }
                ok = adr.next();
            }
        } else {
        	exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00aa\u00d7\u00e8\u00cd \u00bc\u00cd\u00bb."),9);
        }
	}
}
