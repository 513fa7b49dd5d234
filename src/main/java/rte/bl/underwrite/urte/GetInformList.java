/*
 * For a branch, lists the inform books whose mailFlag is not "X" and that have an ns101 record
 * keyed by branch plus tempPolicyNo. Each is returned as a String[5]: "bookNo/yyyy", temp policy
 * no, first and last name joined by a space, send date and policy type.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetInformList extends Mrte {
    public boolean paramOK(Object o) {
        return (o instanceof String);
    }

    public Object result(Object o) throws Exception{
        String branch = o.toString();
        Mrecord informBook =
                    CFile.opens("underwrite", "region_informbook");
        Mrecord nsInsured =
                    CFile.opens("underwrite", "ns101");
        boolean found;
        // Index 1 is chosen before searching; the loop then reads records until the branch field
        // differs from the request.
        informBook.start(1);

        Vector informList = new Vector();
        found = informBook.great(branch);

        String[] request ;
        while(found && informBook.get("branch").compareTo(branch) == 0){
            // The ns101 key is branch + tempPolicyNo, so a book without a matching ns101 record is
            // silently left out.
            if(informBook.get("mailFlag").compareTo("X") != 0 &&
               nsInsured.equal(branch + informBook.get("tempPolicyNo") )){
                request = new String[5];
                // Book and year are shown as "bookNo/yyyy", the reverse of the year-first order
                // used in the keys.
                request[0] = informBook.get("bookNo") + "/" + informBook.get("yyyy");
                request[1] = informBook.get("tempPolicyNo");
                request[2] = nsInsured.get("firstName") + " " + nsInsured.get("lastName");
                request[3] = informBook.get("sendDate");
                request[4] = informBook.get("policyType");

                informList.add(request);
            }

            found = informBook.next();
        }

        return informList;
    }
}
