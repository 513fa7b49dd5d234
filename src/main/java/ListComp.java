/*
 * Reads comp.out and uses the second space-separated word of each line as a key-1 lookup in two
 * daily files in turn. From the first match it opens the application file for that record's yymm.
 * It then takes the owner's nameID from indmast or ordmast, depending on whether the plan is
 * industrial. Finally it copies the application's birthDate onto the owner's person record. Lines
 * with no daily match are reported.
 */
import insure.PlanType;

import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

class ListComp {
    public static void main(String args[]) {
        try {
        Mrecord indm = Masic.opens("indmast@mstpolicy");
        Mrecord ordm = Masic.opens("ordmast@mstpolicy");
        Mrecord name = Masic.opens("name@mstperson");
        Mrecord pp = Masic.opens("person@mstperson");
        FileInputStream fi = new FileInputStream("comp.out");
        byte data[] = new byte[fi.available()];
        fi.read(data);
        String line[] = new String(data).split("\n");
        for (int i=0;i<line.length;i++) {
            // word[1] needs at least two words on the line. A shorter line throws, and the catch
            // below ends the whole run.
            String word[] = line[i].split(" ");
            String yymm[] = {"daily255204@cunderwrite","daily255205@cunderwrite"};
            Record r = null;
            // The break keeps the first file that matches, so the earlier file wins when both hold
            // the key.
            for (int j=0;j<yymm.length;j++) {
                Mrecord d = Masic.opens(yymm[j]);
                d.start(1);
                if (d.equal(word[1].trim())) {
                    // copy() keeps the matched values after the loop moves on to another file.
                    r = d.copy();
                    break;
                }
            }
            if (r != null) {
                Mrecord appln = Masic.opens("appln"+r.get("yymm")+"@cunderwrite");
                if (appln.equal(r.get("applicationNo"))) {
                    String owner = "";
                    // Industrial plans are owned through indmast and all others through ordmast,
                    // each looked up by the application's policyNo.
                    if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
                        if (indm.equal(appln.get("policyNo")))
                            owner = indm.get("nameID");
                    }
                    else {
                        if (ordm.equal(appln.get("policyNo")))
                            owner = ordm.get("nameID");
                    }
                    if (name.equal(owner) && pp.equal(name.get("personID"))) {
                        pp.set("birthDate",appln.get("birthDate"));
                        pp.update();
                    }
                }
            }
            else
                System.out.println("Not Found = "+word[1].trim());
        }
        }
        catch (Exception e) {
            System.out.println("e = "+e.getMessage());
        }
    }
}
