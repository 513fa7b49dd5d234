/*
 * Updates a clinic sick record's checkType, disease and checker from a String array, and for type
 * 2 also adds a row to clinic_sickdetail. result finds the sick row by params[0] and changes it in
 * memory. When type starts with '2' it then inserts the detail row, and last it writes the sick
 * row with update. A failed lookup, insert or update throws. sickCode builds a code from the
 * clinic_sickrun counter row and advances its running number.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainCheckType extends Mrte {
  /**
   * Takes five or six strings; params[5] is read only when type starts with '2', so that type
   * needs the six-element form.
   */
  public boolean paramOK(Object paramObject) {
    return ((CheckParam.checkStringArray(paramObject,5)) ||
            (CheckParam.checkStringArray(paramObject,6)));
  }

  public Object result(Object paramObject) throws Exception {
    String[] params = (String[]) paramObject;
    String sickCode = params[0];
    String type = params[1];
    String txt = params[2];
    String dis = params[3];
    String doctor = params[4];

    Mrecord sick = CFile.opens("clinic_sick@cunderwrite");
    Mrecord fin = CFile.opens("clinic_sickdetail@cunderwrite");

    if (sick.equal(sickCode)) {
      String checkType = sick.get("checkType");
      // A blank checkType starts as six 'N' flags, except for type "6", which replaces the whole
      // field with txt below.
      if ((checkType.trim().length() == 0) && (!type.equals("6"))) {
        checkType = "NNNNNN";
      }
      // For a six-character value, M.strmove is given a length of 1, txt and the offset
      // M.ctoi(type); any other length, type 6 aside, is written back unchanged by the last
      // branch.
      if ((checkType.trim().length() == 6) && (!type.equals("6"))) {
        System.out.println("BEFORE TEXT = " + checkType);
        checkType = M.strmove(1,txt,0,checkType,M.ctoi(type));
        System.out.println("AFTER TEXT = " + checkType);
        sick.set("checkType",checkType);
      } else if (type.charAt(0) == '6') {
        sick.set("checkType",txt);
      } else {
        sick.set("checkType",checkType);
      }
      // Types 0 and 1 change only checkType. Every other type records the doctor as checker. Types
      // other than 2, 3 and 5 also fill disease, but only while it is blank, so an existing
      // disease is kept.
      if (("01").indexOf(type.charAt(0)) < 0 ) {
        if ((("235").indexOf(type.charAt(0)) < 0) && (sick.get("disease").trim().length() == 0)) {
          sick.set("disease",dis);
        }
        sick.set("checker",doctor);
      }

      if (type.charAt(0) == '2') {
        sick.set("checker",doctor);
        // Walks forward from sickCode with great and keeps the last sequenceNo seen until another
        // sickCode appears; with no rows seq stays "00", and the new row gets M.inc of whatever
        // was kept.
        String seq = "00";
        boolean ok = fin.great(sickCode);
        while (ok) {
          if (fin.get("sickCode").equals(sickCode)) {
            seq = fin.get("sequenceNo");
            ok = fin.next();
          } else {
            ok = false;
          }
        }
        System.out.println("sequenceNo=" + seq);
        // Resets the detail buffer with '0' so values from the scanned rows do not carry into the
        // inserted row.
        fin.set('0');
        fin.set("sickCode",sickCode);
        fin.set("sequenceNo",M.inc(seq));
        fin.set("medicalCode","0000");
        fin.set("amount","0.00");
        fin.set("detail",params[5]);
        fin.set("reserve","N");
        if (!fin.insert()) {
          throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
        }
      }

      // The sick row is written only after the detail insert, so a failed insert throws before the
      // sick changes are saved.
      if (sick.update()) {
        return new Boolean(true);
      } else {
        throw new Exception("RteUpdateCheckType : update " + M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
      }
    }
    throw new Exception("RteUpdateCheckType : not equal " + M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
  }

  /**
   * Returns year, month and running from the first clinic_sickrun row as they were, then stores
   * running advanced by M.inc.
   */
  String sickCode() throws Exception {
    Mrecord runPtr = CFile.opens("clinic_sickrun@cunderwrite");
    runPtr.first();
    String s = runPtr.get("year") + runPtr.get("month") + runPtr.get("running");
    runPtr.set("running",M.inc(runPtr.get("running")));
    runPtr.update();
    return s;
  }
}
