/*
 * For each clinicconsult record, gathers the senddoctype entries with the same referenceNo. It
 * prints the names of the X and E documents as two slash-separated lists, each after a fixed
 * prefix.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * แสดงรายการเอกสาร X และ E ที่ส่งของแต่ละ Consult
 */

class ReRun {

  public static void main(String[] args) {
    new ReRun();
  }

  ReRun() {
    Mrecord docTypes = Masic.opens("senddoctype@cunderwrite");
    Mrecord clinic = Masic.opens("clinicconsult@cunderwrite");
    for (boolean more = clinic.first(); more; more = clinic.next()) {
      String xDocs = M.stou("\u00ca\u00e8\u00a7");
      String eDocs = M.stou("\u00ca\u00e8\u00a7");
      // The scan starts past the reference number and stops at the first entry whose referenceNo
      // differs.
      for (boolean found = docTypes.great(clinic.get("referenceNo")); found &&
        docTypes.get("referenceNo").compareTo(clinic.get("referenceNo")) == 0; found = docTypes.next()) {
        if (docTypes.get("docType").charAt(0) == 'X') xDocs += getDocName(docTypes.get("docType")) + "/";
        if (docTypes.get("docType").charAt(0) == 'E') eDocs += getDocName(docTypes.get("docType")) + "/";
      }
      if (xDocs.length() > 3 || eDocs.length() > 3)
        System.out.println(xDocs + " " + eDocs);
    }
  }

  /**
   * Looks up a document code in a fixed table of X and E codes, checking entries in order. An
   * unknown code gives an empty name, so the caller still appends a lone "/".
   */
  String getDocName(String docType) {
    String[][] table = {
      {"X01", "CXR"}, {"X02", "KUB"}, {"X03", "PNS"}, {"X04", "C-Spine"}, {"X05", "L-S Spine"},
      {"X06", "U/S"}, {"X07", "Mammograme"}, {"X08", "CT"}, {"X09", "MRI"},
      {"E01", "EKG"}, {"E02", "Ex.EKG"}, {"E03", "Echo"}
    };
    for (int i = 0; i < table.length; i++) {
      if (table[i][0].compareTo(docType) == 0) return table[i][1];
    }
    return "";
  }

}
