/*
 * Finds documents and their contract types. For a non-zero type, it reads laser_document on index
 * type starting at key, collecting distinct documentIDs while the concatenated pKey fields equal
 * key. Type 0 treats key itself as a documentID. Each ID is then looked up in laser_docdetail, and
 * index 3 gathers its contract types into a Doc.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.policy.Doc;

public class TskFindDoc extends Mrte {
    public boolean paramOK(Object obj) {
	return CheckParam.checkObjectArray(obj, 0);
    }

    public Object result(Object obj) throws Exception {
	Object[] objects = (Object[]) obj;
	int type = M.ctoi(objects[0].toString());
	String key = objects[1].toString();
	String[] pKey = (String[])objects[2];
	
	Vector vDocId = new Vector();
	
	Mrecord docRec = CFile.opens("cunderwrite", "laser_document");
	//key of document is documentType+contracttype
	if (type != 0) {
	    docRec.start(type);
	    boolean found = docRec.equal(key);
	    // The scan stops at the first row whose concatenated fields differ from key; e.g. pKey
	    // {"documentType","contractType"} compares documentType+contractType with key.
	    while (found) {
		String mkey = "";
		for (int i = 0; i < pKey.length; i++) {
		    mkey = mkey + docRec.get(pKey[i]);
		}
		if (mkey.compareTo(key) == 0) {
		    // One document linked to the same key more than once is listed once.
		    if (!vDocId.contains(docRec.get("documentID"))) {
			vDocId.add(docRec.get("documentID"));
		    }
		    
		} else {
		    break;
		}
		found = docRec.next();
	    }
	} else {
	    vDocId.add(key);
	}

	Vector vDoc = new Vector();
	// Index 3 is then searched by documentID, so the loop below reads all rows of one document in
	// a row.
	docRec.start(3);
	Mrecord docDetailRec = CFile.opens("cunderwrite", "laser_docdetail");
	for (int j = 0; j < vDocId.size(); j++) {
	    // IDs with no detail row are dropped, so the result can be shorter than the ID list.
	    if (docDetailRec.equal(vDocId.get(j).toString())) {
		Doc doc = new Doc();
		doc.docID = docDetailRec.get("documentID");
		doc.docType = docDetailRec.get("documentType");
		doc.description = docDetailRec.get("description");
		boolean found = docRec.equal(doc.docID);
		while (found && docRec.get("documentID").compareTo(doc.docID) == 0) {
		    doc.vCont.add(docRec.get("contractType"));
		    found = docRec.next();
		}
		vDoc.add(doc);
	    }
	}

	return vDoc;
    }
}
