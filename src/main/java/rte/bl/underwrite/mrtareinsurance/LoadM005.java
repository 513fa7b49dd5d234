/*
 * Exports certificate records for policy numbers M005 and M006 from the cert@mortgage table into
 * semicolon-separated text files, one file for each run of records sharing the same policy number
 * and certyyyymm value. The constructor does all the work: it walks the table in key order,
 * compares each record's pair with the one before, and calls export to close the current file and
 * start a new one with a quoted header line whenever the pair changes. Every record then becomes
 * one 34-column data line in whichever file is open. The fields policyNo, yyyymm and fout carry
 * this state from one record to the next.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class LoadM005 {

  static final long serialVersionUID = 25550720001L;

  /**
   * policyNo and yyyymm hold the key pair of the record written last; starting them empty makes
   * the first record fail the match below, so it opens a file before anything is written.
   */
  String policyNo = "";
  String date = "";
  String yyyymm = "";
  /**
   * Output stream for the current pair's file; it stays null until export first runs, and export
   * replaces it each time the pair changes.
   */
  FileOutputStream fout;

  /**
   * Runs the whole export when constructed, so creating an instance is the only way to produce the
   * files; main does exactly that.
   */
  public LoadM005() {

    try {
      // The table is opened once, read sequentially, and closed after the loop.
      Mrecord m0 = Masic.opens("cert@mortgage");
      // Positions on the first record at or after key M005; ok is false when no such record
      // exists, in which case the loop never runs and no file is created.
      boolean ok = m0.equalGreat("M005");
      // records are ordered by policy number; stop once past M005/M006
      while (ok && (M.cmps(m0.get("policyNo"), "M005") == 0 || M.cmps(m0.get("policyNo"), "M006") == 0)) {

          // Same pair as the previous record means the file opened for that pair is still the
          // current fout, so the row is appended; this branch can only run after an earlier record
          // went through export, which keeps fout non-null here. Example: records (M005, A),
          // (M005, A), (M005, B), (M006, B) go to the else branch, this branch, the else branch,
          // and the else branch, giving files M005+A.txt with two rows, M005+B.txt and M006+B.txt.
          if (policyNo.equals(m0.get("policyNo")) && yyyymm.equals(m0.get("certyyyymm"))) {

            // Row layout: each field is followed by ";", including the last, then "\n", and values
            // are not quoted. Amounts and terms pass through M.edits and dates through
            // DateInfo.formatDate with style 1. The column order must match the header written by
            // export and the identical block in the else branch, so a column change has to be made
            // in all three places.
            fout.write(m0.get("policyNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("certNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("appNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("reqDate").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("nameID").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("age").getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("lifeSum")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("accidentSum")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("period").getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("loan_term")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("lifePremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("extraPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("tpdPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("extraTpdPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("addPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("em").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("tpd").getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("effectiveDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("matureDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("premiumDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("certyyyymm")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("statCer").getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("informDate1")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("payDate1")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("amount1")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("informDate2")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("payDate2")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("amount2")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("deadDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("endownmentYear").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("deadCause").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("receiptFlag").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("referenceNo").getBytes());
            fout.write(";".getBytes());
            
            fout.write(m0.get("reserve").getBytes());
            fout.write(";".getBytes());
            
            fout.write("\n".getBytes());

          } else {
            // CREATE HEADER SHEET
            export(m0.get("policyNo"), m0.get("certyyyymm"));

            // After export has opened the new file and written its header, the record is written
            // with exactly the same 34 columns as in the branch above.
            fout.write(m0.get("policyNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("certNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("appNo").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("reqDate").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("nameID").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("age").getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("lifeSum")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("accidentSum")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("period").getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("loan_term")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("lifePremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("extraPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("tpdPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("extraTpdPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("addPremium")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("em").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("tpd").getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("effectiveDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("matureDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("premiumDate")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("certyyyymm")).getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("statCer").getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("informDate1")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("payDate1")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("amount1")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("informDate2")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("payDate2")).getBytes());
            fout.write(";".getBytes());

            fout.write(M.edits(m0.get("amount2")).getBytes());
            fout.write(";".getBytes());

            fout.write(DateInfo.formatDate(1, m0.get("deadDate")).getBytes());
            fout.write(";".getBytes());

            
            fout.write(m0.get("endownmentYear").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("deadCause").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("receiptFlag").getBytes());
            fout.write(";".getBytes());

            fout.write(m0.get("referenceNo").getBytes());
            fout.write(";".getBytes());
            
            fout.write(m0.get("reserve").getBytes());
            fout.write(";".getBytes());

            fout.write("\n".getBytes());

          }

          // Remember this record's pair for the comparison on the next pass; because only the
          // immediately preceding record is compared, records of one pair are grouped into one
          // file only when they are adjacent in key order.
          policyNo = m0.get("policyNo");
          yyyymm = m0.get("certyyyymm");
        // When no record follows, ok turns false and the loop ends, as it also does once the
        // policy number no longer compares equal to M005 or M006.
        ok = m0.next();
      }
      // Closes the file of the last pair; fout is still null here when no record matched, so
      // nothing is closed.
      if (fout != null) {
        fout.close();
      }
      m0.close();
    } catch (Exception e) {
      // Any exception from the table or from writing ends the whole run at that record; rows
      // already written stay in their files, and only the message is printed.
      System.out.println("error view:" + e.getMessage());
    }
  }

  /**
   * Starts the file for a new pair: it closes the previous pair's stream so only one file is open
   * at a time, creates the new file, and writes the quoted header line. The constructor relies on
   * fout being open and positioned after the header when this returns.
   */
  private void export(String policyNo, String certyyyymm) throws Exception {

    if (fout != null) {
      fout.close();
    }
    // The name is policy number, "+", and certyyyymm value, so policy M005 with value X gives
    // M005+X.txt in the working directory. Append is false, so an existing file of that name is
    // emptied; if the same pair showed up again after a different pair, its file would be
    // restarted and keep only the later rows.
    fout = new FileOutputStream(policyNo + "+" + certyyyymm + ".txt", false);

    // Header names are wrapped in double quotes and encoded with TIS-620, while the quotes,
    // separators and data rows use the platform default charset.
    fout.write("\"".getBytes());
    fout.write("policyNo".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("certNo".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("appNo".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("reqDate".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("nameID".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("age".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("lifeSum".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("accidentSum".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("period".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("loan_term".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("lifePremium".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("extraPremium".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("tpdPremium".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("extraTpdPremium".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("addPremium".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("em".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("tpd".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("effectiveDate".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("matureDate".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("premiumDate".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("certyyyymm".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("statCer".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("informDate1".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("payDate1".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("amount1".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("informDate2".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("payDate2".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("amount2".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("deadDate".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("endownmentYear".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("deadCause".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("receiptFlag".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("referenceNo".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());

    fout.write("\"".getBytes());
    fout.write("reserve".getBytes("TIS-620"));
    fout.write("\"".getBytes());
    fout.write(";".getBytes());
    
    // Like the data rows, the header ends with a trailing ";" before the newline, so both have the
    // same 34 separators.
    fout.write("\n".getBytes());

  }

  /**
   * With any command-line argument the program only prints its name and exits without reading the
   * table; with none it performs the export.
   */
  public static void main(String[] args) {
    if (args.length != 0) {
      System.out.println("LoadM005");
      System.exit(0);
    }
    new LoadM005();
  }

}
