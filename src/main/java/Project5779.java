/*
 * Reads a text file of identifiers, one per line, resolves each to a person, and prints that
 * person's policies from four policy masters whose effective date passes a fixed prefix threshold.
 * Every index is selected with start(1) before the loop. Each lookup follows one pattern: equal()
 * positions the cursor, then next() advances while the key field still matches. Output lines are
 * colon-separated: policy number, first name, last name, formatted effective date and the original
 * input line.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class Project5779 {
    public static void main(String args[]) {
        try {
            // args[0] names the input file; a missing argument or any failure below is caught and
            // printed as a single error line.
            new Project5779(args[0]);
        }
        catch (Exception e) {
            System.out.println("Error - " + e.getMessage());
        }
    }
    Project5779(String fileName) throws Exception {
        FileInputStream input = new FileInputStream(fileName);
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        ordmast.start(1);               // nameID
        Mrecord indmast = Masic.opens("indmast@mstpolicy");
        indmast.start(1);               // nameID
        Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
        whlmast.start(1);               // nameID
        Mrecord universal = Masic.opens("universallife@universal");
        universal.start(1);             // nameID
        Mrecord name = Masic.opens("name@mstperson");
        name.start(1);                  // personID
        Mrecord person = Masic.opens("person@mstperson");
        person.start(1);
        Mrecord compensate = Masic.opens("compensateid@mstperson");
        compensate.start(1);

        // The whole input is read into one buffer sized by available(), decoded with the default
        // charset and split on newline; whitespace-only lines are skipped.
        byte bytes[] = new byte[input.available()];
        input.read(bytes);
        String xstring = new String(bytes);
        String personID, value[] = xstring.split("\n");
        int j = 0;
        for (int i = 0; i < value.length; i++)
            if (value[i].trim().length() != 0) {
                // personID stays empty when the value matches neither a person key directly nor a
                // compensate key whose compensateID then matches a person.
                personID = "";
                if (person.equal(value[i].trim()))
                    personID = person.get("personID");
                else if (compensate.equal(value[i].trim()))
                    if (person.equal(compensate.get("compensateID")))
                        personID = person.get("personID");
                // A person can own several name records, so the outer loop walks them until
                // personID changes or next() fails.
                boolean b = name.equal(personID);
                while (b && M.cmps(personID, name.get("personID")) == 0) {
                    boolean post;
                    post = ordmast.equal(name.get("nameID"));
                    while (post && M.cmps(ordmast.get("nameID"), name.get("nameID")) == 0) {
                        // Only policies whose first six effectiveDate characters compare at or
                        // above the constant under M.cmps are printed; the same filter repeats for
                        // all four masters.
                        if (M.cmps(ordmast.get("effectiveDate").substring(0,6),"255403") >= 0)
                            System.out.println(ordmast.get("policyNo") + ":" + name.get("firstName") + ":" + name.get("lastName") + ":" + DateInfo.formatDate(1,ordmast.get("effectiveDate")) + ":" + value[i]);
                        post = ordmast.next();
                    }
                    post = indmast.equal(name.get("nameID"));
                    while (post && M.cmps(indmast.get("nameID"), name.get("nameID")) == 0) {
                        if (M.cmps(indmast.get("effectiveDate").substring(0,6),"255403") >= 0)
                            System.out.println(indmast.get("policyNo") + ":" + name.get("firstName") + ":" + name.get("lastName") + ":" + DateInfo.formatDate(1,indmast.get("effectiveDate")) + ":" + value[i]);
                        post = indmast.next();
                    }
                    post = whlmast.equal(name.get("nameID"));
                    while (post && M.cmps(whlmast.get("nameID"), name.get("nameID")) == 0) {
                        if (M.cmps(whlmast.get("effectiveDate").substring(0,6),"255403") >= 0)
                            System.out.println(whlmast.get("policyNo") + ":" + name.get("firstName") + ":" + name.get("lastName") + ":" + DateInfo.formatDate(1,whlmast.get("effectiveDate")) + ":" + value[i]);
                        post = whlmast.next();
                    }
                    post = universal.equal(name.get("nameID"));
                    while (post && M.cmps(universal.get("nameID"), name.get("nameID")) == 0) {
                        if (M.cmps(universal.get("effectiveDate").substring(0,6),"255403") >= 0)
                            System.out.println(universal.get("policyNo") + ":" + name.get("firstName") + ":" + name.get("lastName") + ":" + DateInfo.formatDate(1,universal.get("effectiveDate")) + ":" + value[i]);
                        post = universal.next();
                    }
                    b = name.next();
                }
            }
    }
}
