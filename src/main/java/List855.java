/*
 * Counts paytest records per branch and accumulates the counts in a temporary file keyed on
 * branch, then prints each branch with its count.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class List855 {
    public static void main(String args[]) {
        TempFile temp = new TempFile(new String[] {"branch","count"},new int[] {3,3});
        temp.setNoOfKey(1);
        temp.setKey(0,new String[] {"branch"});
        Mrecord paytest = Masic.opens("paytest@cbranch");
        paytest.start(2);
        // great() starts at the first key-2 entry after the given value, and next() continues to
        // the end of the file.
        for (boolean has=paytest.great("25501011");has;has=paytest.next()) {
            if (temp.equal(paytest.get("branch"))) {
                // Counts are three-character strings advanced with M.inc, and a branch seen for
                // the first time starts at "001".
                temp.set("count",M.inc(temp.get("count")));
                temp.update();
            }
            else {
                temp.newRecord();
                temp.set("branch",paytest.get("branch"));
                temp.set("count","001");
                temp.add();
            }
        }
        paytest.close();
        for (boolean has=temp.first();has;has=temp.next())
            System.out.println(temp.get("branch")+":"+temp.get("count"));
    }
}
