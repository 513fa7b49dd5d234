/*
 * For operation 'N', gives the document the ID after the last one in laser_docdetail, writes its
 * detail row, and links it in laser_document under each documentType+contractType key, replacing
 * any earlier link. Operation 'U' changes nothing. The Doc is returned with docID filled in for
 * new documents.
 */
package rte.bl.underwrite.laser;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.policy.Doc;

public class TskDocument extends Mrte {
	public boolean paramOK(Object obj) {
		return obj instanceof Doc;
	}

	public Object result(Object obj) throws Exception {
		Mrecord docRec = CFile.opens("cunderwrite", "laser_document");
		Mrecord docDetailRec = CFile.opens("cunderwrite", "laser_docdetail");

		Doc doc = (Doc) obj;
		if (doc.operation == 'N') {
			// The value "1" set to length 5 is used only when laser_docdetail is empty; otherwise
			// the last documentID is incremented.
			doc.docID = M.setlen("1", 5);
			if (docDetailRec.last()) {
				doc.docID = M.inc(docDetailRec.get("documentID"));
			}
			docDetailRec.set(' ');
			docDetailRec.set("documentID", doc.docID);
			docDetailRec.set("documentType", doc.docType);
			docDetailRec.set("description", doc.description);
			docDetailRec.insert();

			for (int i = 0; i < doc.vCont.size(); i++) {
				// Each contract entry is turned into text with toString, so the link key is
				// docType followed by that text.
				String item = (doc.vCont.get(i)).toString();
				String key = doc.docType + item;
				// An existing documentType+contractType link is deleted first, so the new
				// document takes its place.
				if (docRec.equal(key)) {
					docRec.delete();
				}
				docRec.set("documentType", doc.docType);
				docRec.set("contractType", item);
				docRec.set("documentID", doc.docID);
				docRec.insert();
			}
		}
		else if (doc.operation == 'U') {
			;
		}
		return doc;
	}
}
