/*
 * Finds the B, D and G structure nodes above a sales agent, with each node holder's name. The
 * agent comes from an 8-character application number, or else from an ID card in the person file
 * and then the old person file. The structure file is "str" plus characters 2-5 of strid when it
 * exists, otherwise struct. The result is six strings, [B strid, name, D strid, name, G strid,
 * name], with empty strings for levels not found.
 */
package rte.bl.underwrite.report.other;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchGSale extends Mrte
{

    Mrecord sname;
    Mrecord oname;

    public RteSearchGSale() {
    }

    public boolean paramOK(Object arg) {
        return CheckParam.checkStringArray(arg, 3);
    }

    public Object result(Object arg) throws Exception {
        System.out.println("=================== RteSearchGSale ===================");
        String[] s = (String[]) arg;
        String appNo = s[0];
        String strid = s[1];
        String idCard = s[2];
        // application number, strid, ID card
        String[] record = {"", "", "", "", "", ""};
        Mrecord person = CFile.opens("person@sales");
        Mrecord Oldperson = CFile.opens("oldperson@sales");
        Mrecord fs = CFile.opens("nbapplication@cbranch");
        sname = CFile.opens("name@sales");
        oname = CFile.opens("oldname@sales");
        //......Start file
        sname.start(1);
        oname.start(1);
        person.start(1);
        Oldperson.start(1);
        fs.start(3);
        String code = "";
        String scode = "";
        // Exactly 8 characters after trimming means an application number, looked up on index 3;
        // any other length is treated as an ID card.
        if (appNo.trim().length() == 8) {
            if (fs.equal(appNo)) {
                scode = fs.get("salesID");
            }
        } else {
            if (person.equal(idCard)) {
                scode = person.get("salesID");
            } else
            if (Oldperson.equal(idCard)) {
                scode = Oldperson.get("salesID");
            }
        }
        System.out.println(appNo + ":" + scode);
        Mrecord str;
        // strid needs at least six characters, since characters 2 to 5 name the structure file.
        if (CFile.isFileExist("str" + strid.substring(2, 6) + "@sales")) {
            str = CFile.opens("str" + strid.substring(2, 6) + "@sales");
            str.start(1);
        } else {
            str = CFile.opens("struct@sales");
            str.start(1);
        }
        // find the sales code's B or A node, then walk up through its parents
        if (str.equal(scode)) {
            boolean b = str.equal(scode);
            // A sales code can own several nodes; the first B or A node is chosen. With none,
            // the record stays empty.
            while (b && (M.cmps(scode, str.get("salesID")) == 0)) {
                if (str.get("strid").charAt(0) == 'B' || str.get("strid").charAt(0) == 'A') {
                    break;
                }
                b = str.next();
            }
            // When the sales code has no B or A node the all-empty record is returned.
            if (!b || M.cmps(scode, str.get("salesID")) != 0) return record;
            code = str.get("strid");
            // Index 0 is used from here so each parentStrid can be looked up to climb one level.
            str.start(0);
            b = str.equal(code);
            // A B node fills slots 0-1, D slots 2-3 and G slots 4-5. Other letters, such as the
            // starting A node, are passed through without filling anything. The climb ends when a
            // parent lookup fails.
            while (b) {
                if (str.get("strid").charAt(0) == 'B') {
                    record[0] = str.get("strid");
                    record[1] = getName(str.get("salesID"));
                } else if (str.get("strid").charAt(0) == 'D') {
                    record[2] = str.get("strid");
                    record[3] = getName(str.get("salesID"));
                } else if (str.get("strid").charAt(0) == 'G') {
                    record[4] = str.get("strid");
                    record[5] = getName(str.get("salesID"));
                }
                b = str.equal(str.get("parentStrid"));
                if (b == false) {
                    break;
                }
            }
        }
        System.out.println(record[0] + ":" + record[1]);
        System.out.println(record[2] + ":" + record[3]);
        System.out.println(record[4] + ":" + record[5]);

        return record;
    }

    /**
     * Tries the current name file first and then the old one, returning "" when neither has the
     * code.
     */
    String getName(String scode) {
        String name = "";
        if (sname.equal(scode)) {
            name = sname.get("firstName") + " " + sname.get("lastName");
        } else if (oname.equal(scode)) {
            name = oname.get("firstName") + " " + oname.get("lastName");
        }
        return name;
    }
    /**
     * The three command-line arguments are application number, strid and ID card, in that order.
     */
    public static void main(String [] arg) {
        try {
            (new RteSearchGSale()).result(new String[]{arg[0],arg[1],arg[2]});
        } catch (Exception e) {
            System.out.println("Error "+e.getMessage());
        }
    }
}
