/*
 * Builds a temporary table that links child policy numbers (cpolno) to their main policy (mpolno)
 * for one year's endorsement transactions, records any new links in groupreinsmainpol, and saves
 * links the caller has edited. execute reads a command string and one argument, then calls
 * getMainPol or saveProcess. getMainPol collects the distinct policy/year/card entries, resolves
 * each one's main policy through groupreinsmainpol and the mpolno file, and writes rows into tmp
 * through insertTemp. insertTemp uses the fields tmp, engpol and policy, which only getMainPol
 * sets, so getMainPol must run first. The caller gets back the temp file's name together with its
 * field layout.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

//GROUPREINSURANCE
public class RteMainPol implements Task {

    /**
     * Result of the latest call; execute resets it to null, so an unknown command returns null.
     */
    Result rst;
    TempMasicFile tmp;
    Mrecord policy, engpol;
    /**
     * Temp file layout; len holds the width of each field in the same order, and both arrays are
     * sent back with the temp name so the caller can read the rows.
     */
    String[] field = {"mpolno", "cpolno", "polyear", "name", "flag"};
    int[] len = {5, 5, 2, 80, 1};

    @Override
    public Result execute(Object param) {
        System.out.println("=== RteMainPol ===");
        rst = null;
        try {

            // param must be an Object[] holding the command at index 0 and its argument at index
            // 1; a bad cast or a short array lands in the catch and returns code -1.
            Object[] param1 = (Object[]) param;
            if (param1[0].equals("getMainPol")) {
                rst = getMainPol((String) param1[1]);
            }

            if (param1[0].equals("saveProcess")) {
                rst = saveProcess((Vector) param1[1]);
            }
        } catch (Exception ex) {
            rst = new Result("error " + ex.getMessage(), -1);
        }
        return rst;
    }

    public Result getMainPol(String year) throws Exception {
        // Every tmp.equal lookup in this class passes cpolno+polyear, which matches the first key
        // declared here.
        tmp = new TempMasicFile("rptbranch", field, len);
        tmp.keyField(false, true, new String[]{"cpolno", "polyear"});
        tmp.keyField(false, true, new String[]{"mpolno", "cpolno", "polyear"});
        tmp.buildTemp();

        policy = CFile.opens("policy@glife");
        engpol = CFile.opens("engcompany@glife");
        Mrecord ent = CFile.opens("endorsetrans" + year + "@groupreinsurance");
        // Two handles are opened on groupreinsmainpol so that scanning gmf2 does not move gmf1's
        // position; the three mpolno handles are kept apart the same way.
        Mrecord gmf1 = CFile.opens("groupreinsmainpol@groupreinsurance");
        Mrecord gmf2 = CFile.opens("groupreinsmainpol@groupreinsurance");
        Mrecord mpln1 = CFile.opens("mpolno@glife");
        Mrecord mpln2 = CFile.opens("mpolno@glife");
        Mrecord mpln3 = CFile.opens("mpolno@glife");

        // mpln1 and ent are switched to key 1 before they are used; mpln2 and mpln3 keep their
        // default key, which is searched by mpolno plus a suffix.
        mpln1.start(1);
        ent.start(1);
        boolean found;
        // currkey skips only consecutive transactions that share the same polno+polyear+cardCode,
        // so ent must be read in key order for duplicates to collapse.
        String currkey = "";
        Vector vkey = new Vector();
        Vector vkeyNB = new Vector();
        Vector vkeyCC = new Vector();

        for (found = ent.first(); found; found = ent.next()) {
            if (!currkey.equals((ent.get("polno") + ent.get("polyear") + ent.get("cardCode")))) {
                currkey = (ent.get("polno") + ent.get("polyear") + ent.get("cardCode"));
                // NB gives flag "1" and RN gives flag "2", and both go to vkeyNB; CC gives flag
                // "3" in vkeyCC; any other card code is ignored and is also left out of vkey.
                if (ent.get("cardCode").equals("NB")) {
                    vkey.add(ent.get("polno"));
                    vkeyNB.add(new String[]{ent.get("polno"), ent.get("polyear"), "1"});
                } else if (ent.get("cardCode").equals("RN")) {
                    vkey.add(ent.get("polno"));
                    vkeyNB.add(new String[]{ent.get("polno"), ent.get("polyear"), "2"});
                } else if (ent.get("cardCode").equals("CC")) {
                    vkey.add(ent.get("polno"));
                    vkeyCC.add(new String[]{ent.get("polno"), ent.get("polyear"), "3"});
                }
            }
        }

        //NB RN
        for (int i = 0; i < vkeyNB.size(); i++) {
            // Each entry is {polno, polyear, flag}, as built in the scan above.
            String cpolno = ((String[]) vkeyNB.get(i))[0]; //polno
            String polyear = ((String[]) vkeyNB.get(i))[1]; //polyear
            String flag = ((String[]) vkeyNB.get(i))[2];

            // Searching at or below cpolno+"99" (for example "1234599" when cpolno is "12345") and
            // then comparing cpolno succeeds only if this policy already has a link row for some
            // year.
            if (gmf1.equalLess(cpolno + "99") && gmf1.get("cpolno").equals(cpolno)) {
                //cpolno = polno
                insertTemp(gmf1.get("mpolno"), cpolno, polyear, flag);
                //หาลูกต่อ
                String nameCpol = "";
                // Scans the whole link file from the end and adds a flag "0" row for each other
                // child of the same mpolno; nameCpol suppresses only repeats of the same cpolno
                // that sit next to each other.
                for (found = gmf2.last(); found; found = gmf2.previous()) {
                    if (!nameCpol.equals(gmf2.get("cpolno")) && gmf2.get("mpolno").equals(gmf1.get("mpolno"))) {
                        nameCpol = gmf2.get("cpolno");
                        insertTemp(gmf2.get("mpolno"), gmf2.get("cpolno"), gmf2.get("polyear"), "0");
                    }
                }
            } else if (mpln1.equal(cpolno)) {
                //cpolno = mpolno
                String nameMpolno = "";
                // If the main policy is itself a linked child, its recorded mpolno is used;
                // otherwise its children are searched.
                if (gmf1.equalLess(mpln1.get("mpolno") + "99") && gmf1.get("cpolno").equals(mpln1.get("mpolno"))) {
                    nameMpolno = gmf1.get("mpolno");
                } else {
                    // Walks mpln2 backwards from mpolno+"99999" while mpolno still matches, and
                    // takes the mpolno of the first child that already has a link row.
                    for (found = mpln2.equalLess(mpln1.get("mpolno") + "99999"); found && mpln2.get("mpolno").equals(mpln1.get("mpolno")); found = mpln2.previous()) {
                        if (gmf1.equalLess(mpln2.get("cpolno") + "99") && gmf1.get("cpolno").equals(mpln2.get("cpolno"))) {
                            nameMpolno = gmf1.get("mpolno");
                            break;
                        }
                    }
                }

                // A blank nameMpolno means none of the related policies has a link, so the policy
                // becomes its own main policy.
                if (nameMpolno.trim().length() != 0) {
                    String nameCpol = "";
                    for (found = gmf2.last(); found; found = gmf2.previous()) {
                        if (!nameCpol.equals(gmf2.get("cpolno")) && gmf2.get("mpolno").equals(nameMpolno)) {
                            nameCpol = gmf2.get("cpolno");
                            //case 2.1 listแถว ของ nameMpolno
                            insertTemp(gmf2.get("mpolno"), gmf2.get("cpolno"), gmf2.get("polyear"), "0");
                        }
                    }
                    //case 2.2 mpolno = nameMpolno
                    insertTemp(nameMpolno, cpolno, polyear, flag);
                } else {
                    //case 3 ไม่พบ nameMpolno -> mpolno = cpolno
                    insertTemp(cpolno, cpolno, polyear, flag);
                }

            } else {
                // Checks whether cpolno appears as an mpolno value, meaning it heads children in
                // the mpolno file.
                if (mpln3.equalLess(cpolno + "99999") && mpln3.get("mpolno").equals(cpolno)) {
                    //cpolno = mpolno
                    String nameMpolno = "";
                    // Same child search as in the branch above, started from mpln3's match.
                    for (found = mpln2.equalLess(mpln3.get("mpolno") + "99999"); found && mpln2.get("mpolno").equals(mpln3.get("mpolno")); found = mpln2.previous()) {
                        if (gmf1.equalLess(mpln2.get("cpolno") + "99") && gmf1.get("cpolno").equals(mpln2.get("cpolno"))) {
                            nameMpolno = gmf1.get("mpolno");
                            break;
                        }
                    }

                    if (nameMpolno.trim().length() != 0) {
                        String nameCpol = "";
                        for (found = gmf2.last(); found; found = gmf2.previous()) {
                            if (!nameCpol.equals(gmf2.get("cpolno")) && gmf2.get("mpolno").equals(nameMpolno)) {
                                nameCpol = gmf2.get("cpolno");
                                //listแถว ของ nameMpolno
                                insertTemp(gmf2.get("mpolno"), gmf2.get("cpolno"), gmf2.get("polyear"), "0");
                            }
                        }
                        //case 2.2 mpolno = nameMpolno
                        insertTemp(nameMpolno, cpolno, polyear, flag);
                    } else {
                        //case 3 ไม่พบ nameMpolno -> mpolno = cpolno
                        insertTemp(cpolno, cpolno, polyear, flag);
                    }

                } else {
                    //cpolno = cpolno
                    insertTemp(cpolno, cpolno, polyear, flag);
                }
            }
        }

        //CC
        for (int i = 0; i < vkeyCC.size(); i++) {
            String cpolno = ((String[]) vkeyCC.get(i))[0]; //polno
            String polyear = ((String[]) vkeyCC.get(i))[1]; //polyear
            String flag = ((String[]) vkeyCC.get(i))[2];

            // Cancellations are resolved only through existing link rows; when none is found, the
            // policy is linked to itself.
            if (gmf1.equalLess(cpolno + "99") && gmf1.get("cpolno").equals(cpolno)) {
                //cpolno = polno
                insertTemp(gmf1.get("mpolno"), cpolno, polyear, flag);
                //หาลูกต่อ
                String nameCpol = "";
                for (found = gmf2.last(); found; found = gmf2.previous()) {
                    if (!nameCpol.equals(gmf2.get("cpolno")) && gmf2.get("mpolno").equals(gmf1.get("mpolno"))) {
                        nameCpol = gmf2.get("cpolno");
                        insertTemp(gmf2.get("mpolno"), gmf2.get("cpolno"), gmf2.get("polyear"), "0");
                    }
                }
            } else {
                insertTemp(cpolno, cpolno, polyear, flag);
            }
        }

        System.out.println("---------------->> update from : temp -> groupreinsmainpol");
        Vector deletekey = new Vector();
        // Marks flag "0" sibling rows whose policy also had its own transaction, then inserts each
        // temp pair that has no link row yet. Existing links are never changed, and a failed
        // insert is only printed.
        for (found = tmp.first(); found; found = tmp.next()) {
            if (vkey.contains(tmp.get("cpolno")) && tmp.get("flag").equals("0")) {
                deletekey.add(tmp.get("cpolno") + tmp.get("polyear"));
            }
            if (!gmf1.equal(tmp.get("cpolno") + tmp.get("polyear"))) {
                gmf1.set('0');
                gmf1.set("cpolno", tmp.get("cpolno"));
                gmf1.set("polyear", tmp.get("polyear"));
                gmf1.set("mpolno", tmp.get("mpolno"));
                boolean b = gmf1.insert();
                System.out.println("-- insert groupreinsmainpol : " + tmp.get("cpolno") + " " + tmp.get("polyear") + " " + tmp.get("mpolno") + " -->> " + b);
            }
        }

        System.out.println("---------------->> delete cpolno flag 0 in temp");
        // Deletion runs after the scan over tmp is finished. A key collected twice is deleted
        // once, because the second equal call no longer finds a row.
        for (int i = 0; i < deletekey.size(); i++) {
            if (tmp.equal((String) deletekey.get(i))) {
                System.out.println("- delete : " + tmp.get("cpolno") + " " + tmp.get("polyear") + " " + tmp.get("flag"));
                tmp.delete();
            }
        }

        // Code 1 with a message means the temp file is empty; code 0 carries {temp name, field
        // names, widths}.
        if (tmp.fileSize() <= 0) {
            rst = new Result("No Data!!!", 1);
        } else {
            rst = new Result(new Object[]{tmp.name(), field, len}, 0);
        }
        return rst;
    }

    public void insertTemp(String mpolno, String cpolno, String polyear, String flag) throws Exception {
        // An existing cpolno+polyear row given a non-"0" flag gets only its flag replaced, so its
        // mpolno and name stay as they were. A flag "0" call always takes the insert path, and
        // that insert's result is only printed.
        if (tmp.equal(cpolno + polyear) && (flag.charAt(0) != '0')) {
            tmp.set("flag", flag);
            boolean b = tmp.update();
            System.out.println("update tmp : mpolno = " + mpolno + "...cpolno = " + cpolno + "...polyear = " + polyear + "...flag = " + flag + "..." + b);
        } else {
            String name = "";
            // The name is taken from engcompany's ename, falling back to the policy name when no
            // row is found or the ename is blank.
            if (engpol.equal(cpolno)) {
                name = engpol.get("ename").trim();
            }
            if (name.trim().length() == 0 && policy.equal(cpolno)) {
                name = policy.get("name").trim();
            }

            // The record buffer is filled with blanks before the fields are set, so values from
            // the previous row do not carry over.
            tmp.set(' ');
            tmp.set("mpolno", mpolno);
            tmp.set("cpolno", cpolno);
            tmp.set("polyear", polyear);
            tmp.set("name", name);
            tmp.set("flag", flag);
            boolean b = tmp.insert();
            System.out.println("insert tmp : mpolno = " + mpolno + "...cpolno = " + cpolno + "...polyear = " + polyear + "...flag = " + flag + "..." + b);
        }
    }

    /**
     * Each element of data is a String[] {cpolno, polyear, mpolno}. Rows whose key is missing or
     * whose update fails are sent back with code 1; if all rows succeed, the result is "Save
     * Complete." with code 0.
     */
    public Result saveProcess(Vector data) throws Exception {
        System.out.println("====== saveProcess =====");
        Vector dataP = new Vector();
        String[] rows;
        String[] row = {"", "", ""};

        Mrecord gmf = CFile.opens("groupreinsmainpol@groupreinsurance");
        for (int i = 0; i < data.size(); i++) {
            rows = (String[]) data.get(i);
            // The key is cpolno followed by polyear; for example {"12345","24","67890"} looks up
            // "1234524" and sets its mpolno to "67890".
            if (gmf.equal(rows[0] + rows[1])) {
                gmf.set("mpolno", rows[2]);
                boolean b = gmf.update();
                System.out.println("update : " + rows[0] + " " + rows[1] + " " + rows[2]);
                if (!b) {
                    dataP.add(rows);
                }
            } else {
                System.out.println("not equal : " + rows[0] + " " + rows[1] + " " + rows[2]);
                dataP.add(rows);
            }
        }

        if (dataP.size() > 0) {
            rst = new Result(dataP, 1);
        } else {
            rst = new Result("Save Complete.", 0);
        }
        return rst;
    }
}
