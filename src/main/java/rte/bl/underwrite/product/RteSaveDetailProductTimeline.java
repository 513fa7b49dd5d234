/*
 * Saves edited due dates of a product's timeline in the productcontrol file for two processes, "0"
 * and "2". For each process, result finds the last existing sequence for the plan code, type and
 * process. It compares that record's due dates with the converted input dates. It then either
 * rewrites the record through updateDetailFile or closes it and appends the next sequence through
 * insertDetailFile. Both helpers act on whatever record the shared pct handle is positioned on, so
 * update must run before insert.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.SCR;

public class RteSaveDetailProductTimeline extends Mrte {

	Mrecord pct;

    public boolean paramOK(Object param) {
		return true;
	}

    public Object result(Object param) throws Exception {
        System.out.println("save process");
        String sequence;
        pct = CFile.opens("productcontrol@cunderwrite");
        Vector arvAns = (Vector) param;
        // Element 0 holds {planCode, type, employeeID}; elements 1 and 2 hold the answers
        // {dueExpect, dueActual, dueNewExpect, owner, remark} for processes "0" and "2".
        String[] arKey = (String[]) (String[]) arvAns.get(0);
        // Pads the plan code to four characters for the fixed-width key, e.g. "AB" becomes "AB  ";
        // other lengths are left unchanged.
        if (arKey[0].length() == 2)
            arKey[0] = arKey[0] + "  ";
        else if (arKey[0].length() == 3)
            arKey[0] = arKey[0] + " ";
        String[] ans;
        boolean fe;
        for (int i = 1; i <= 2; i++) {
            // Process 0 is skipped for Plan Type '6','7','8'
            String process = "0";
            if (i == 2)
                process = "2";
            if (process.charAt(0) == '0') {
                if ((arKey[1].charAt(0) == '6') || (arKey[1].charAt(0) == '7') || (arKey[1].charAt(0) == '8'))
                    continue;
            }

            ans = (String[]) (String[]) arvAns.get(i);
            sequence = "0";
            // Walks forward from planCode+type+process while all three fields still match, so
            // sequence ends as the last one in key order; with no match it stays "0".
            fe = pct.equalGreat((arKey[0] + arKey[1] + process));
            while (fe) {
                if ((arKey[0].equals(pct.get("planCode"))) && (arKey[1].equals(pct.get("type")))
                        && (pct.get("process").equals(process))) {
                    sequence = pct.get("sequence");
                    fe = pct.next();
                }
                else
                    break;
            }
            System.out.println("arKey[0] : " + arKey[0]);
            System.out.println("arKey[1] : " + arKey[1]);
            System.out.println("process  : " + process);
            System.out.println("lastSeq  : " + sequence);
            // Nothing is saved if this record is absent or if all three stored due dates already
            // equal the input.
            if (pct.equal((arKey[0] + arKey[1] + process + sequence))) {
                if ((!pct.get("dueExpect").equals(chageDateFormat(ans[0])))
                        || (!pct.get("dueActual").equals(chageDateFormat(ans[1]))) || (
                        !pct.get("dueNewExpect").equals(chageDateFormat(ans[2])))) {
                    String status = pct.get("status");

                    // duenew != 0 --> close the current record and add the next sequence
                    // ถ้า duenew ใส่ค่ามา --> ทำของที่มีอยู่ให้จบ (เปลี่ยน status เป็น 2) , สร้าง Due Date
                    // ใหม่
                    if (!M.itis(chageDateFormat(ans[2]), '0')) {
                        updateDetailFile("2", arKey, ans, sequence, process);
                        insertDetailFile(sequence, status, process, arKey, ans);
                    } else { // else --> Update record เดิม
                        updateDetailFile(status, arKey, ans, sequence, process);
                    }
                }
            }
        }
        return ("1");
    }

    public void updateDetailFile(String status, String[] arKey, String[] ans, String sequence,
                                 String process)
    		throws Exception {

        pct.set("dueExpect", chageDateFormat(ans[0]));
        pct.set("dueActual", chageDateFormat(ans[1]));
        pct.set("dueNewExpect", chageDateFormat(ans[2]));
        pct.set("owner", ans[3]);
        pct.set("status", status);
        // A blank remark leaves the stored remark unchanged.
        if (ans[4].trim().length() != 0)
            pct.set("remark", ans[4]);
        pct.set("employeeID", arKey[2]);
        pct.update();

    }

    /**
     * Reuses the buffer just written by updateDetailFile, so the start dates are copied from that
     * record. The new due date becomes both the expected and the actual due date, and the
     * new-expected date is zeroed. The sequence comes from M.inc.
     */
    public void insertDetailFile(String sequence, String oldStatus, String oldProcess,
                                 String[] arKey, String[] ans)
    		throws Exception {

        pct.set("planCode", arKey[0]);
        pct.set("type", arKey[1]);
        pct.set("process", oldProcess);
        pct.set("sequence", M.inc(sequence));
        pct.set("startExpect", pct.get("startExpect"));
        pct.set("startActual", pct.get("startActual"));
        pct.set("startNewExpect", pct.get("startNewExpect"));
        pct.set("dueExpect", chageDateFormat(ans[2]));
        pct.set("dueActual", chageDateFormat(ans[2]));
        pct.set("dueNewExpect", "00000000");
        pct.set("owner", ans[3]);
        pct.set("status", oldStatus);
        pct.set("remark", "");
        pct.set("employeeID", arKey[2]);

        pct.insert();

    }

    /**
     * Drops the slashes and reorders, e.g. "25/12/2020" gives "25122020" and then "2020"+"12"+"25"
     * = "20201225"; fewer than four characters left after removal throws
     * StringIndexOutOfBoundsException.
     */
    public String chageDateFormat(String str) {
		/*
		dd/mm/yyyy --> yyyymmdd
		*/
        String s;
        String gen = SCR.removeCharacter(str, '/');
        String year = gen.substring(4);
        String mount = gen.substring(2, 4);
        String day = gen.substring(0, 2);
        s = year + mount + day;
        return s;
    }


}
