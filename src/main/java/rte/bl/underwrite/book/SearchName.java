/*
 * Builds a person's display name from a document reference. doctrack gives the book's yymm and
 * number, the ubook file gives the name parts, and prenamecode turns the prefix code into its full
 * text. An unknown reference or book yields an empty string.
 */
package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchName extends Mrte {

    public SearchName() {

    }

    public boolean paramOK(Object parameter) {
        return (parameter instanceof String);
    }

    public Object result(Object parameter) throws Exception {
        String ref = (String) parameter;
        String yymm = "";
        String bookNo = "";
        String name = "";
        Mrecord docTrack = CFile.opens("doctrack@underwrite");
        docTrack.start(1);

        if (docTrack.equal(ref)) {
            yymm = docTrack.get("yymm");
            bookNo = docTrack.get("bookNo");
            // The file name uses only the first two characters of yymm, e.g. yymm "6703" opens
            // "ubook2567@underwrite".
            Mrecord ubook = CFile.opens("ubook25" + yymm.substring(0, 2) + "@underwrite");
            Mrecord preName = CFile.opens("prenamecode@underwrite");
            if (ubook.equal(bookNo)) {
                preName.equal(ubook.get("preName"));
                String pre = preName.get("fullName");
                // The prefix is joined to the first name with no space; only first and last name
                // are separated by a space.
                name = pre + ubook.get("firstName") + " " + ubook.get("lastName");
            }
        }
        return name;
    }
}
