/*
 * Looks up and saves W9 tax details for an insured person, choosing the action from the first
 * character of the mode string in element 0 of the parameter Vector. Mode '1' takes a key from
 * element 1 and checks it against the insured, FATCA and W9 stores, in that order, returning the
 * insured's name, the FATCA receive date and any stored W9 record. Mode '2' decodes a byte image
 * in element 1 through the Rw9information layout and updates the W9 row with the same referenceNo,
 * or inserts one if none exists. Each failure is thrown as an Exception with a fixed message.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.underwrite.Rw9information;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class Rtew9information extends Mrte {

  /**
   * Only the container type is checked here, so a wrong element type or a missing element surfaces
   * later in result as a cast or index exception.
   */
  public boolean paramOK(Object p) {
    return p instanceof Vector;
  }

  public Object result(Object p) throws Exception {
    Vector out = new Vector();
    Vector param = (Vector)p;
    // An empty mode string makes charAt(0) throw, and any first character other than '1' or '2'
    // returns the empty Vector untouched.
    String mode = (String)param.get(0);
    if (mode.charAt(0)=='1') out = searchProcess(param);
    else if (mode.charAt(0)=='2') saveProcess(param);
    return out;
  }

  public void saveProcess(Vector param) throws Exception {
    // Element 1 must be a byte[] laid out as an Rw9information record, because putBytes fills
    // every field from it.
    Mrecord w9Record = CFile.opens("w9information@amlo");
    Record w9Input = new Rw9information();
    w9Input.putBytes((byte[])param.get(1));
    // A successful equal positions w9Record on the row to update, so referenceNo is left out of
    // the update branch because that row already carries the key.
    if (w9Record.equal(w9Input.get("referenceNo"))) {   
      // update
      w9Record.set("receiveDate",  w9Input.get("receiveDate").trim());
      w9Record.set("signDate",     w9Input.get("signDate").trim());
      w9Record.set("taxClass",     w9Input.get("taxClass").trim());
      w9Record.set("firstName",    w9Input.get("firstName").trim());
      w9Record.set("lastName",     w9Input.get("lastName").trim());
      w9Record.set("businessName", w9Input.get("businessName").trim());
      w9Record.set("address1",     w9Input.get("address1").trim());
      w9Record.set("address2",     w9Input.get("address2").trim());
      w9Record.set("ssn",          w9Input.get("ssn").trim());
      w9Record.set("ein",          w9Input.get("ein").trim());
      w9Record.set("account",      w9Input.get("account").trim());
      w9Record.set("epc",          w9Input.get("epc").trim());
      w9Record.set("erc",          w9Input.get("erc").trim());
      // An update that reports false becomes an Exception, so the caller never sees a silent
      // partial save.
      if (!w9Record.update())
        throw new Exception(M.stou("\u00bb\u00c3\u00d1\u00bb\u00ba\u00c3\u00d8\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    }
    else {
      // insert
      w9Record.set("referenceNo",   w9Input.get("referenceNo").trim());
      w9Record.set("receiveDate",   w9Input.get("receiveDate").trim());
      w9Record.set("signDate",      w9Input.get("signDate").trim());
      w9Record.set("taxClass",      w9Input.get("taxClass").trim());
      w9Record.set("firstName",     w9Input.get("firstName").trim());
      w9Record.set("lastName",      w9Input.get("lastName").trim());
      w9Record.set("businessName",  w9Input.get("businessName").trim());
      w9Record.set("address1",      w9Input.get("address1").trim());
      w9Record.set("address2",      w9Input.get("address2").trim());
      w9Record.set("ssn",           w9Input.get("ssn").trim());
      w9Record.set("ein",           w9Input.get("ein").trim());
      w9Record.set("account",       w9Input.get("account").trim());
      w9Record.set("epc",           w9Input.get("epc").trim());
      w9Record.set("erc",           w9Input.get("erc").trim());
      if (!w9Record.insert())
        throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    }
  }

  /**
   * Returns a three-element Vector: the formatted name, the FATCA receive date, and a nested
   * Vector of W9 record bytes.
   */
  public Vector searchProcess(Vector param) throws Exception {
    Vector out = new Vector();
    Vector certs = new Vector();
    Mrecord nbinsuredRecord = CFile.opens("nbinsured@cbranch");
    Mrecord fatcaRecord = CFile.opens("fatca@amlo");
    Mrecord w9Record = CFile.opens("w9information@amlo");
    String key = (String)param.get(1);
    // The same message is thrown whether the insured lookup or the FATCA lookup fails, so a W9
    // search needs both rows to exist.
    if (nbinsuredRecord.equal(key)) {
      if (fatcaRecord.equal(key)) {
        // The name is the formatted prefix, then the first name, two spaces and the last name,
        // each trimmed first.
        out.add(DMUtility.preNameFormat(nbinsuredRecord.get("preName").trim())
                     +nbinsuredRecord.get("firstName").trim()
                     +"  "+nbinsuredRecord.get("lastName").trim());
        // Unlike the name parts, the receive date is passed through without trimming.
        out.add(fatcaRecord.get("receiveDate"));
        // certs holds zero or one entry, so an empty nested Vector tells the caller that no W9
        // form has been saved for this key yet.
        if (w9Record.equal(key)) certs.add(w9Record.copy().getBytes());
        out.add(certs);
      }
      else throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d2\u00c1\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2"));
    }
    else throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d2\u00c1\u00b7\u00d5\u00e8\u00a4\u00e9\u00b9\u00cb\u00d2"));
    return out;
  }
}
