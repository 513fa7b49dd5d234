/*
 * Finds the book and letter numbers filed for a policy in the ubook file of the given period. It
 * scans from the first key equal to or above the policy number while referenceNo still equals it.
 * The last row with bookType "20" and section "1710" wins, and {"-", "-"} is returned when none
 * matches.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchUBook {
    public String[] getData(String period, String policyNo) throws Exception {
        Mrecord ubook = CFile.opens("ubook" + period + "@cunderwrite");
        ubook.start(1);
        String[] data = new String[] {"-", "-"};
        boolean hasNext = ubook.equalGreat(policyNo);
        while (hasNext && ubook.get("referenceNo").equals(policyNo)) {
            if (ubook.get("bookType").compareTo("20") == 0 && ubook.get("section").compareTo("1710") == 0) 
                data = new String[] {ubook.get("bookNo"), ubook.get("letterNo")};            
            hasNext = ubook.next();
        }
        return data;
    }
}
