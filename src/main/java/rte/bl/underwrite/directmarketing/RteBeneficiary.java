/*
 * Builds a beneficiary count summary by plan type and writes it as a report. makeReport opens the
 * policy and person master files, seeds a temp table with one zero row per plan type through
 * setTemp, and fills it in startCreateFile. startCreateFile counts every beneficiary of each
 * matching ordmast and indmast policy into a column chosen by getFill. It then adds per-row totals
 * and appends a grand-total row. The temp table is copied out and a report status is recorded.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

/*
* Index 0 = applicationServerName
* Index 1 = filename
*/
public class RteBeneficiary implements UnwRpt {

    /**
     * These master-file handles are opened in makeReport and read by startCreateFile. Each is
     * positioned by equal or equalGreat before get is called, so a field value always belongs to
     * the last record located.
     */
    Mrecord ordmast;
    Mrecord indmast;
    Mrecord name;
    Mrecord person;
    Mrecord bene;
    /**
     * Summary table keyed on planType. setTemp creates rows "0", "1" and "2", and startCreateFile
     * appends a "3" row that holds the column sums.
     */
    TempMasicFile temp;

    /* (non-Javadoc)
    * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
    */
    public void makeReport(String[] args) throws Exception {
        // args[0] and args[1] are used only for the report status and as the report file name.
        String appserv = args[0];
        String filename = args[1];
        // OPEN MASTER FILE
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
        name = CFile.opens("name@mstperson");
        person = CFile.opens("person@mstperson");
        bene = CFile.opens("beneficiary@mstperson");
        // setTemp must run first. The counting loops only update rows that temp.equal finds and
        // never insert a plan row themselves.
        setTemp();
        startCreateFile();
        // When the temp file is empty, status 2 is recorded and nothing is copied. Otherwise the
        // rows are copied to the file named filename and status 1 is recorded.
        if (temp.fileSize() == 0) {
            RteRpt.insertReportStatus(appserv, filename, 2);
        } else {
            RteRpt.recToTemp(temp, filename);
            RteRpt.insertReportStatus(appserv, filename, 1);
        }
    }

    private void setTemp() throws Exception {
        // m1..m6 and f1..f6 hold beneficiary counts by relationship group for male and female
        // insureds, and t1..t6 hold their sums. Column 6 of each group is a total that only the
        // summing loop fills.
        String[] field = {
          "planType",
          "m1",
          "m2",
          "m3",
          "m4",
          "m5",
          "m6",
          "f1",
          "f2",
          "f3",
          "f4",
          "f5",
          "f6",
          "t1",
          "t2",
          "t3",
          "t4",
          "t5",
          "t6",
        };
        // Widths follow the order of field: 20 for planType and 9 for each count column, so every
        // count is stored as a numeric string of up to nine characters.
        int[] len = {
          20,//planType
          9,//m1
          9,
          9,
          9,
          9,
          9,
          9,//f1
          9,
          9,
          9,
          9,
          9,
          9,//t1
          9,
          9,
          9,
          9,
          9,
        };
        String[] key = {"planType"};
        temp = new TempMasicFile("rptcunw", field, len);
        temp.keyField(false, false, key);
        temp.buildTemp();
        //   LF=1--->หลักประกันชีวิต<----------> TYPE_PLAN='0' 
        //   LF=1--->หลักประกันอุบัติเหตุสาธารณะVIP<----------> TYPE_PLAN='1'
        //   PL=1 --->Place<-------------------> TYPE_PLAN='2'
        for (int i = 0; i < 3; i++) {
            // Seeds an all-zero row for plan types 0, 1 and 2, so the counting loops find a row to
            // add to.
            temp.set("planType", "" + i);
            temp.set("m1", "0");
            temp.set("m2", "0");
            temp.set("m3", "0");
            temp.set("m4", "0");
            temp.set("m5", "0");
            temp.set("m6", "0");
            temp.set("f1", "0");
            temp.set("f2", "0");
            temp.set("f3", "0");
            temp.set("f4", "0");
            temp.set("f5", "0");
            temp.set("f6", "0");
            temp.set("t1", "0");
            temp.set("t2", "0");
            temp.set("t3", "0");
            temp.set("t4", "0");
            temp.set("t5", "0");
            temp.set("t6", "0");
            temp.insert();
        }
    }

    private void startCreateFile() throws Exception {
        String fill;
        // Walks ordmast from the first key at or above "90000000". It stops at the first policy
        // number not below "92000000", so only the 90xxxxxx and 91xxxxxx range is counted.
        for (boolean t = ordmast.equalGreat("90000000");
          t && M.cmps(ordmast.get("policyNo"), "92000000")
            == -1;
          t = ordmast.next()) {
            // A policy is counted only when its name record and that name's person record are both
            // found. person then supplies the sex used for all of the policy's beneficiaries.
            if (name.equal(ordmast.get("nameID"))
              && person.equal(name.get("personID"))) {
                // Beneficiaries of an ordmast policy are keyed by "O", the policy number and "1".
                // The loop reads forward while the beneficiary's policyNo still equals the current
                // policy.
                for (boolean t2 =
                  bene.equalGreat("O" + ordmast.get("policyNo") + "1");
                  t2 && ordmast.get("policyNo").equals(bene.get("policyNo"));
                  t2 = bene.next()) {
                    // The column comes from the beneficiary's relationship code and the insured's
                    // sex. For example, code "02" with sex "M" gives m2.
                    fill = getFill(bene.get("relationshipCode"), person.get("sex"));
                    // Policies below "91000000" add to row "0", and the 91xxxxxx policies add to
                    // row "1". temp.equal positions temp on that row before the get and update.
                    if (M.cmps(ordmast.get("policyNo"), "91000000") == -1) { //หลักประกันชีวิต
                        if (temp.equal("0")) { //หลักประกันชีวิต
                            // M.addnum adds "1" to the stored count string, so "4" becomes "5".
                            // update then writes the value back to the row just located.
                            temp.set(fill, M.addnum("1", temp.get(fill)));
                            temp.update();
                        }
                    } else { //หลักประกันบุคคล
                        if (temp.equal("1")) {
                            temp.set(fill, M.addnum("1", temp.get(fill)));
                            temp.update();
                        }
                    }
                }
            }
        }
        // Repeats the count for indmast policies from "92000000" up to but not including
        // "93000000". It uses the "I" beneficiary key prefix and adds every match to row "2".
        for (boolean t = indmast.equalGreat("92000000");
          t && M.cmps(indmast.get("policyNo"), "93000000") == -1;
          t = indmast.next()) {
            if (name.equal(indmast.get("nameID"))
              && person.equal(name.get("personID"))) {
                for (boolean t2 =
                  bene.equalGreat("I" + indmast.get("policyNo") + "1");
                  t2 && indmast.get("policyNo").equals(bene.get("policyNo"));
                  t2 = bene.next()) {
                    fill = getFill(bene.get("relationshipCode"), person.get("sex"));
                    if (temp.equal("2")) {
                        temp.set(fill, M.addnum("1", temp.get(fill)));
                        temp.update();
                    }
                }
            }
        }
        // TOTAL
        String sm1 = "0";
        String sm2 = "0";
        String sm3 = "0";
        String sm4 = "0";
        String sm5 = "0";
        String sm6 = "0";
        String sf1 = "0";
        String sf2 = "0";
        String sf3 = "0";
        String sf4 = "0";
        String sf5 = "0";
        String sf6 = "0";
        String st1 = "0";
        String st2 = "0";
        String st3 = "0";
        String st4 = "0";
        String st5 = "0";
        String st6 = "0";
        // TOTAL MALE , FEMALE , TOTAL
        for (boolean t = temp.first(); t; t = temp.next()) {
            // m6 is m1+m2+m3+m4+m5. For example, m1=2, m2=1, m3=0, m4=0 and m5=3 give m6=6, and f6
            // is built the same way from f1..f5.
            temp.set(
              "m6",
              (M.addnum(
                temp.get("m5"),
                (M.addnum(
                  temp.get("m4"),
                  (M.addnum(
                    temp.get("m3"),
                    (M.addnum(temp.get("m1"), temp.get("m2"))))))))));
            temp.set(
              "f6",
              (M.addnum(
                temp.get("f5"),
                (M.addnum(
                  temp.get("f4"),
                  (M.addnum(
                    temp.get("f3"),
                    (M.addnum(temp.get("f1"), temp.get("f2"))))))))));
            // Each t column is the male plus female count of the same group, so t6 equals m6+f6
            // and also the sum of t1..t5.
            temp.set("t1", M.addnum(temp.get("m1"), temp.get("f1")));
            temp.set("t2", M.addnum(temp.get("m2"), temp.get("f2")));
            temp.set("t3", M.addnum(temp.get("m3"), temp.get("f3")));
            temp.set("t4", M.addnum(temp.get("m4"), temp.get("f4")));
            temp.set("t5", M.addnum(temp.get("m5"), temp.get("f5")));
            temp.set("t6", M.addnum(temp.get("m6"), temp.get("f6")));
            // The row is updated before the sums read it, so the sums include the newly computed
            // column-6 and t values.
            temp.update();
            sm1 = M.addnum(sm1, temp.get("m1"));
            sm2 = M.addnum(sm2, temp.get("m2"));
            sm3 = M.addnum(sm3, temp.get("m3"));
            sm4 = M.addnum(sm4, temp.get("m4"));
            sm5 = M.addnum(sm5, temp.get("m5"));
            sm6 = M.addnum(sm6, temp.get("m6"));
            sf1 = M.addnum(sf1, temp.get("f1"));
            sf2 = M.addnum(sf2, temp.get("f2"));
            sf3 = M.addnum(sf3, temp.get("f3"));
            sf4 = M.addnum(sf4, temp.get("f4"));
            sf5 = M.addnum(sf5, temp.get("f5"));
            sf6 = M.addnum(sf6, temp.get("f6"));
            st1 = M.addnum(st1, temp.get("t1"));
            st2 = M.addnum(st2, temp.get("t2"));
            st3 = M.addnum(st3, temp.get("t3"));
            st4 = M.addnum(st4, temp.get("t4"));
            st5 = M.addnum(st5, temp.get("t5"));
            st6 = M.addnum(st6, temp.get("t6"));
        }
        // Reuses the temp record buffer. With every field overwritten, insert adds a new row keyed
        // "3" rather than changing the last plan row.
        temp.set("planType", "3"); // LF=TOTAL
        temp.set("m1", sm1);
        temp.set("m2", sm2);
        temp.set("m3", sm3);
        temp.set("m4", sm4);
        temp.set("m5", sm5);
        temp.set("m6", sm6);
        temp.set("f1", sf1);
        temp.set("f2", sf2);
        temp.set("f3", sf3);
        temp.set("f4", sf4);
        temp.set("f5", sf5);
        temp.set("f6", sf6);
        temp.set("t1", st1);
        temp.set("t2", st2);
        temp.set("t3", st3);
        temp.set("t4", st4);
        temp.set("t5", st5);
        temp.set("t6", st6);
        temp.insert();
    }

    /**
     * Maps a relationship code and the insured's sex to the report column.
     * @param code relationship code
     * @param sex sex of the insured
     * @return column name
     */
    private String getFill(String code, String sex) {
        String ret;
        // Any sex value other than "M", including a blank, falls into the f columns.
        if (sex.equals("M")) {
            // Codes "04" and "05" map to column 1, "02" and "03" to 2, "01" to 3, and "07" through
            // "10" to 4. Every other code, blank or unknown, maps to 5, and column 6 is never
            // returned.
            if (code.equals("04") || code.equals("05")) { //บิดา มารดา
                ret = "m1";
            } else
                if (code.equals("02") || code.equals("03")) { //สามี ภรรยา
                    ret = "m2";
                } else
                    if (code.equals("01")) { //ตนเอง
                        ret = "m3";
                    } else
                        if (
                        (code.equals("07")
                          || code.equals("08")
                          || code.equals("09")
                          || code.equals("10"))) { // ศิษย์
                            ret = "m4";
                        } else { // อื่นๆ
                            ret = "m5";
                        }
        } else {
            if (code.equals("04") || code.equals("05")) { //บิดา มารดา
                ret = "f1";
            } else
                if (code.equals("02") || code.equals("03")) { //สามี ภรรยา
                    ret = "f2";
                } else
                    if (code.equals("01")) { //ตนเอง
                        ret = "f3";
                    } else
                        if (
                        (code.equals("07")
                          || code.equals("08")
                          || code.equals("09")
                          || code.equals("10"))) { // ศิษย์
                            ret = "f4";
                        } else { // อื่นๆ
                            ret = "f5";
                        }
        }
        return ret;
    }
}
