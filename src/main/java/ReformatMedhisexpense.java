/*
 * Copies medhisexpense_old into medhisexpense, numbering rows within each run of equal orderNo
 * from 01. result comes from contacthospital by orderNo, or X when absent, and submit is set to P.
 * Alongside, it counts runs of more than three rows (total3) and runs with more than three rows
 * that carry a fee, travel or other expense (money). Runs are found by comparing each orderNo with
 * the previous one, so the old file must list each order's rows together.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReformatMedhisexpense {

    public static void main(String[] args) {
        new ReformatMedhisexpense();
    }

    ReformatMedhisexpense() {
        try {
            Mrecord old = CFile.opens("medhisexpense_old@cunderwrite");
            Mrecord nw = CFile.opens("medhisexpense@cunderwrite");
            Mrecord hos = CFile.opens("contacthospital@cunderwrite");
            hos.start(1);

            int money = 0;
            int total3 = 0;
            int no = 1;
            int nofee = 1;
            String orderNo = "";
            boolean tt = true;
            boolean mon = true;
            int round = 0;
            for (boolean st = old.first(); st; st = old.next()) {

                round++;
                // nofee counts the fee-bearing rows of the current run. A continuing row adds to
                // it here, while a run's first row resets it to 0 and then sets it to 1 if that
                // row bears a fee.
                if (orderNo.equals(old.get("orderNo")) && (!M.itis(old.get("fee"), '0') || !M.itis(old.get("travel"), '0') || !M.itis(old.get("othersExpense"), '0'))) {
                    nofee++;
                }
                if (orderNo.equals(old.get("orderNo"))) {
                    no = no + 1;
                } else {
                    no = 1;
                    nofee = 0;
                    tt = true;
                    mon = true;
                    orderNo = old.get("orderNo");
                    if (!M.itis(old.get("fee"), '0') || !M.itis(old.get("travel"), '0') || !M.itis(old.get("othersExpense"), '0')) {
                        nofee++;
                    }

                }

                // mon and tt let each run add at most once. Example: five rows of one order with
                // fees on rows 1, 3, 4 and 5 give nofee 1, 1, 2, 3, 4 and no 1 to 5, so money
                // rises at row 5 and total3 at row 4.
                if (mon) {
                    if (nofee > 3) {
                        mon = false;
                        money++;

                    }
                }

                if (tt) {
                    if (no > 3) {
                        tt = false;
                        total3++;
                    }
                }

                String result = "X";
                if (hos.equal(old.get("orderNo"))) {
                    result = hos.get("result").trim();
                }


                nw.set("clearDate", old.get("clearDate"));
                nw.set("orderNo", old.get("orderNo"));
                // seq is the row's position within its run, made two characters long.
                nw.set("seq", M.setlen(M.itoc(no), 2));
                nw.set("fee", old.get("fee"));
                nw.set("travel", old.get("travel"));
                nw.set("othersExpense", old.get("othersExpense"));
                nw.set("result", result);
                nw.set("submit", "P");
                nw.set("remark", "");
                System.out.println("orderNo : " + old.get("orderNo") + " seqNo : " + no);

                // A failed insert is reported and the copying carries on.
                if (!nw.insert()) {
                    System.out.println("not insert orderNo : " + old.get("orderNo"));

                }

            }

            System.out.println("round : " + round);
            System.out.println("Money : " + money + " Total more 3 : " + total3);

        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
        }
    }
}
