/*
 * Counts and totals the amounts of records paid on a given date with status P or C in dmrecuring
 * and dmrecuringind, then prints both figures. premium is a numeric string summed with M.addnum
 * and no is the count; both accumulate across the two files.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class Recuring {

    String premium;
    int no = 0;

    Recuring(String date) throws Exception {
        premium = "0";

        check(date, "dmrecuring@cunderwrite");
        check(date, "dmrecuringind@cunderwrite");
        System.out.println("no " + no + " premium : " + premium);
    }

    void check(String date, String file) throws Exception {

        Mrecord rec = CFile.opens(file);
        rec.start(1);
        // Starts at the first key at or after date under key 1 and stops at the first differing
        // payDate. Rows with other statuses are passed over without ending the scan.
        for (boolean st = rec.equalGreat(date); st; st = rec.next()) {

            if (!(rec.get("payDate").compareTo(date) == 0)) {
                break;
            }
            if (rec.get("status").compareTo("P") == 0 || rec.get("status").compareTo("C") == 0) {

                no++;
                premium = M.addnum(premium, rec.get("amount"));

            }

        }
    }

    public static void main(String[] args) {
        try {
            System.out.println("payDate" + args[0]);
            new Recuring(args[0]);

        } catch (Exception es) {
            System.out.println("Error : " + es.getMessage());
        }
    }
}
