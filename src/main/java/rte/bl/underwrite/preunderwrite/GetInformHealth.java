/*
 * Returns the health-declaration lines of one book entry. A bookNo starting with 'B' reads the
 * appinformhealth file for the given prefix, with the 'B' removed from the key; any other bookNo
 * reads the month's informhealth file. Records are read from the first key at or above bookNo plus
 * sequence for as long as that pair matches.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetInformHealth extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 4);
    }

    public Object result(Object param) throws Exception {
        String param1[] = (String[]) param;
        String appBookPrefix = param1[0];
        String yymm = param1[1], bookNo = param1[2], sequence = param1[3];
        System.out.println("GET BOOK = " + appBookPrefix + " " + yymm + " " + bookNo + " " + sequence);
        Mrecord file = null;
        boolean applnBook = false;
        // Example: prefix "X", bookNo "B1234" and sequence "05" read appinformhealthX from key
        // "123405".
        if (bookNo.startsWith("B")) {
            file = CFile.opens("cunderwrite", "appinformhealth" + appBookPrefix);
            bookNo = bookNo.substring(1);
            applnBook = true;
        } else {
            file = CFile.opens("cunderwrite", "informhealth" + yymm);
        }
        System.out.println(file.name());
        Vector vre = new Vector();
        String tempKey = bookNo + sequence;
        boolean status = file.equalGreat(tempKey);
        while (status) {
            if (tempKey.compareTo(file.get("bookNo") + file.get("sequence")) != 0)
                break;
            // Five fields per line; the fifth stays "" for appinformhealth records and holds
            // documentNo for the month file.
            String code[] = { file.get("medSequence"), file.get("medicalCode"), file.get("detail"), file.get("status"), "" };
            if (!applnBook)
                code[4] = file.get("documentNo");
            vre.addElement(code);
            status = file.next();
        }
        return vre;
    }
}
