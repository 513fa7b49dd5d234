/*
 * Writes a ";"-separated export to customer.txt, one row per policy, for persons read in order
 * starting from a given person ID. Each person is joined to the name file by personID, and each
 * name to the policy file by nameID. The constructor does all the work: it opens the files,
 * assigns the output stream, writes the header, then walks the persons. Each finished person adds
 * one to moreBath or lessBath, chosen from a total built from their policy sums.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;

public class OldCustomer {
    public static void main(String args[]) {
        try {
            String key = args[0];
            OldCustomer pc = new OldCustomer(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OldCustomer(String personId) throws Exception {
        Mrecord pf = Masic.opens("person@mstperson");
        Mrecord nf = Masic.opens("name@mstperson");
        Mrecord of = Masic.opens("ordmast@mstpolicy");

        // out must be assigned before write(header), because write sends every row through this
        // field.
        out = new FileOutputStream("customer.txt");

        pf.start(1);
        nf.start(1);
        of.start(1);
        int moreBath = 0;
        int lessBath = 0;

        boolean found = pf.great(personId);
        int i;
        String key;
        String header[] = { "idNo", "firstName", "lastName", "policyNo", "planCode", "sum", "status" };
        write(header);
        while (found) {
            // stop once both groups have enough customers
            if ((lessBath >= 50) && (moreBath >= 20))
                break;
            i = 0;
            key = pf.get("personID");
            // total restarts at "0" for each person, so a person with no matching names or
            // policies is judged on "0" alone.
            String total = "0";
            found = nf.equal(key);
            while (found && nf.get("personID").compareTo(key)==0) {
                String nameKey = nf.get("nameID");
                found = of.equal(nameKey);
                while (found && of.get("nameID").compareTo(nameKey)==0) {
                    String r[] = new String[header.length];
                    // A referenceID that trims to 13 characters goes through CitizenID.formatID,
                    // and any other length is written as stored.
                    r[0] = (pf.get("referenceID").trim().length() == 13) ? CitizenID
                            .formatID(pf.get("referenceID")) : pf
                            .get("referenceID");
                    r[1] = nf.get("firstName");
                    r[2] = nf.get("lastName");
                    r[3] = of.get("policyNo");
                    r[4] = of.get("planCode");
                    r[5] = of.get("sum");
                    r[6] = of.get("policyStatus1");
                    total = M.addnum(of.get("sum"), total);
                    write(r);
                    found = of.next();
                }
                found = nf.next();
            }
            if (M.cmps(total, "2000000")>=0)
                moreBath++;
            else
                lessBath++;
            found = pf.next();
        }
    }

    /**
     * Puts ";" after every field, so each row ends with a separator before "\n", then passes the
     * text through M.utos before writing.
     */
    private void write(String[] r) throws Exception {
        String tempString = "";
        int j = 0;
        while (j < r.length) {
            tempString += r[j++] + ";";
        }
        tempString += "\n";
        out.write(M.utos(tempString));
    }

    FileOutputStream out;
}
