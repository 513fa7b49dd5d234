/*
 * Returns the saleName stored in the hqagent table of cunderwrite for a branch and agent pair, or
 * null when no record matches. paramOK requires two strings. The lookup key is their plain
 * concatenation with no separator, so branch "01" and agent "123" look up "01123".
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class HQAgentGet extends Mrte {
    public boolean paramOK(Object input) {
        return CheckParam.checkStringArray(input, 2);
    }

    public Object result(Object input) throws Exception {
        String[] args = (String[]) input;
        String branch = args[0];
        String agent = args[1];
        Mrecord m = CFile.opens("cunderwrite", "hqagent");
        if (m.equal(branch + agent)) {
            return m.get("saleName");
        }
        return null;
    }

}
