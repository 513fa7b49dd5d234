/*
 * Answers whether an agent code belongs to a distributor of type "A". It looks the code up under
 * key 1 of the distributor table in cunderwrite. It returns Boolean TRUE only when the record
 * exists and its type field equals "A" exactly, and FALSE otherwise. paramOK requires a
 * two-element String array.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class HQAgentCheck extends Mrte {
    public boolean paramOK(Object input) {
        return CheckParam.checkStringArray(input, 2);
    }

    public Object result(Object input) throws Exception {
        String[] args = (String[]) input;
        String branch = args[0];
        String agentCode = args[1];
        Mrecord m = CFile.opens("cunderwrite", "distributor");
        m.start(1);
        if (m.equal(agentCode)) {
            return new Boolean(m.get("type").compareTo("A") == 0);
        }
        return Boolean.FALSE;
    }

}
