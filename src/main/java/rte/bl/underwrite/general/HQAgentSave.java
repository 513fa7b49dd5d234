/*
 * Inserts, renames or deletes the hqagent record in cunderwrite whose key is branch plus licence
 * number concatenated. It takes a three-element String array of branch, licence number and agent
 * name, and returns TRUE whenever no exception is thrown.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class HQAgentSave extends Mrte {
    public boolean paramOK(Object input) {
        return CheckParam.checkStringArray(input, 3);
    }

    public Object result(Object input) throws Exception {
        String[] args = (String[]) input;
        String branch = args[0];
        String licenseNo = args[1];
        String agentName = args[2];

        Mrecord m = CFile.opens("cunderwrite", "hqagent");
        if (m.equal(branch + licenseNo)) {
            // On an existing record, a null name deletes it. A non-null name replaces only
            // saleName and leaves the key fields as they are.
            if (agentName == null)
                m.delete();
            else {
                m.set("saleName", agentName);
                m.update();
            }
        } else {
            // When there is no match, branch and licenseNo are set alongside saleName so the new
            // record carries the same key parts that equal searched for.
            m.set("branch", branch);
            m.set("licenseNo", licenseNo);
            m.set("saleName", agentName);
            m.insert();
        }
        return Boolean.TRUE;
    }

}
