/*
 * Lists every row of groupreinsmainpol in a temporary table, adding the policy's name and a
 * cancellation flag taken from the history file. execute accepts only the "getMainPol" command,
 * and that command ignores any argument. The flag is "2" when a CC card is found for the child
 * policy and "0" otherwise. The caller receives the temp name and field layout, or code 1 when
 * there are no rows.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

//GROUPREINSURANCE
public class RteMainPolTable implements Task {

    Result rst;
    TempMasicFile tmp;
    Mrecord policy, engpol, mainpol, his;
    String[] field = {"mpolno", "cpolno", "polyear", "name", "flag"};
    /**
     * Widths of the temp fields, in the same order as field.
     */
    int[] len = {5, 5, 2, 80, 1};

    public Result execute(Object param) {
        System.out.println("=== RteMainPolTable ===");
        rst = null;
        try {

            Object[] param1 = (Object[]) param;
            if (param1[0].equals("getMainPol")) {
                rst = getMainPol();
            }
        } catch (Exception ex) {
            rst = new Result("error " + ex.getMessage(), -1);
        }
        return rst;
    }

    public Result getMainPol() throws Exception {
        System.out.println("=== getMainPol ===");
        policy = CFile.opens("policy@glife");
        engpol = CFile.opens("engcompany@glife");
        mainpol = CFile.opens("groupreinsmainpol@groupreinsurance");
        his = CFile.opens("history@groupreinsurance");

        // Selects history key 1, which the polno lookup below relies on.
        his.start(1);
        tmp = new TempMasicFile("rptbranch", field, len);
        tmp.keyField(true, true, new String[]{"mpolno", "cpolno", "polyear"});
        tmp.keyField(true, true, new String[]{"cpolno", "polyear"});
        tmp.buildTemp();
        boolean foundCancel;

        boolean found;
        for (found = mainpol.first(); found; found = mainpol.next()) {
            String nameCpol = "";
            // Unlike insertTemp, an engcompany row with a blank ename does not fall back to the
            // policy name, because the policy file is read only when engcompany has no match.
            if (engpol.equal(mainpol.get("cpolno"))) {
                nameCpol = engpol.get("ename").trim();
            } else if (policy.equal(mainpol.get("cpolno"))) {
                nameCpol = policy.get("name").trim();
            }

            //เช็กยกเลิก
            String flag = "0";
            // Walks history backwards from the cpolno key while polno still equals cpolno; the
            // first CC card found sets flag "2" and ends the walk.
            for (foundCancel = his.equalLess(mainpol.get("cpolno")); foundCancel && his.get("polno").equals(mainpol.get("cpolno")); foundCancel = his.previous()) {
                if (his.get("cardCode").equals("CC")) {
                    flag = "2";
                    break;
                }
            }

            tmp.set(' ');
            tmp.set("mpolno", mainpol.get("mpolno"));
            tmp.set("cpolno", mainpol.get("cpolno"));
            tmp.set("polyear", mainpol.get("polyear"));
            tmp.set("name", nameCpol);
            tmp.set("flag", flag);
            // The insert result is not checked, so a rejected row is simply missing from the
            // output.
            tmp.insert();

        }

        if (tmp.fileSize() <= 0) {
            rst = new Result("No Data!!!", 1);
        } else {
            rst = new Result(new Object[]{tmp.name(), field, len}, 0);
        }
        return rst;
    }
}
