/*
 * Searches English card requests by Thai name. For each match it returns EngCard's data, built
 * from the hdcard_englishcard record and all of that card's hdcard_engprocess rows.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.hdcard.EngCard;

public class SearchEngByName extends Mrte {

    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    public Object result(Object param) throws Exception {
        String[] para = (String[]) param;
        return search(para[0], para[1]);
    }

    public Vector search(String fName, String lName) throws Exception {
        Vector vResult = new Vector();
        Mrecord eng_file = CFile.opens("cunderwrite", "hdcard_englishcard");
        Mrecord pro_file = CFile.opens("cunderwrite", "hdcard_engprocess");

        eng_file.start(2);
        String findName = fName;
        //found ต้นๆ
        boolean found = eng_file.equalGreat(findName);
        boolean foundPro;
        // Index 2 is walked while thaiName keeps the first-name prefix, and the last name is taken
        // as the text after the first space. For example, "Aaa Bbb" matches fName "Aa" and lName
        // "B". A name with no space gives indexOf -1, so the whole name is tested against lName.
        while (found && eng_file.get("thaiName").startsWith(fName)) {
            if (!(eng_file.get("thaiName").substring((eng_file.get("thaiName").indexOf(" ") + 1)).startsWith(lName))) {
                found = eng_file.next();
                continue;
            }
            Vector vPro = new Vector();
            foundPro = pro_file.equalGreat(eng_file.get("sequenceNo"));
            while (foundPro && pro_file.get("sequenceNo").compareTo(eng_file.get("sequenceNo")) == 0) {
                vPro.addElement(pro_file.copy());
                foundPro = pro_file.next();
            }
            EngCard card = new EngCard(eng_file.copy(), vPro);
            vResult.addElement(card.getData());

            found = eng_file.next();
        }

        return vResult;

    }

}
