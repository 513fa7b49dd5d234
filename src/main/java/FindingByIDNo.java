/*
 * Builds customer records from person records whose reference IDs are read from a file of fixed
 * 14-byte entries. Each ID must exist in person and must not be numerically below the optional
 * starting ID. For each such ID, a customer row is filled from person, and the person is stamped
 * with its own personID as customerID. Contact name and address then come from the first policy
 * master or cert record that matches the person's first name record. When the file name contains
 * "more", the policies under all the person's names are gathered as policy number and effective
 * date pairs instead.
 */
import java.io.FileInputStream;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
findByIDNo<br>
find specified policy of the same person<br>
input<br>
- arg0 -> starting reference id to find<br>
- arg1 -> reference id file (ascii text)<br>
<b>Cert@mortgage</b><br>
to check that reference id is life policyowner or not <br>
<b>Customer@mstperson</b><br>
to hold the new data result
 */

class FindingByIDNo {
    /**
     * Any exception, including a missing argument or a non-numeric ID, is reported as one error
     * line and ends the run.
     */
    public static void main(String[] args) {
        try {
            new FindingByIDNo(args[0], args[1]);
        } catch (Exception e) {
        	System.out.println("error - "+e.getMessage());
        }
    }

    FindingByIDNo(String location, String filename) throws Exception {
        boolean found, findLast;
        FileInputStream is;
        byte[] buffer;
        Mrecord person, name, compensateID, ordmast, whlmast, indmast;
        Mrecord cert, customer;

        person = Masic.opens("person" + "@mstperson");
        // Each lookup file is switched to key 1 before the equal calls below; the boolean results
        // here are overwritten.
        found = person.start(1);
        name = Masic.opens("name" + "@mstperson");
        found = name.start(1);
        compensateID = Masic.opens("compensateid" + "@mstperson");
        found = compensateID.start(1);

        ordmast = Masic.opens("ordmast" + "@mstpolicy");
        found = ordmast.start(1);
        whlmast = Masic.opens("whlmast" + "@mstpolicy");
        found = whlmast.start(1);
        indmast = Masic.opens("indmast" + "@mstpolicy");
        found = indmast.start(1);
        cert = Masic.opens("cert" + "@mortgage");
        found = cert.start(1);

        customer = Masic.opens("customer" + "@mstperson");

        findLast = false;
        // The mode depends only on the file name.
        if (filename.indexOf("more") >= 0)
            findLast = true;
        System.out.println("findLast - " + findLast);
        is = new FileInputStream(filename);
        // the file holds fixed 14-byte reference id records
        buffer = new byte[14];
        int p = 0;
        // A read shorter than 14 bytes, including end of file, ends the loop, so a trailing
        // partial record is ignored.
        while (is.read(buffer) == 14) {
            String refid = new String(buffer).trim();
            found = person.equal(refid);
            // IDs are compared as numbers, not text: with location "100", ID "99" is skipped
            // although it sorts after "100" as a string. A blank location turns the filter off,
            // and a non-numeric ID or location throws NumberFormatException out to main.
            if ((!found)
                || (location.trim().length() > 0
                    && Long.valueOf(refid).compareTo(Long.valueOf(location))
                        < 0))
                continue;
            // p counts only IDs that pass the filter and drives the progress line.
            p++;
            // Filling the buffer with spaces clears values left from the previous customer, which
            // the blank check on contactNameID depends on.
            customer.set(' ');
            customer.set("customerID", person.get("personID")); // personid
            customer.set("referenceID", person.get("referenceID")); // reference id
            customer.set("referenceType", person.get("referenceType"));
            customer.set("birthDate", person.get("birthDate")); // birth date
            customer.set("sex", person.get("sex")); // sex

            // The person row is updated even when no customer row is inserted later.
            person.set("customerID", person.get("personID"));
            person.update();

            if (findLast) {
                Vector v = new Vector();
                Object[] data;
                String[] name_data = new String[3];
                name_data[0] = "";
                name_data[1] = "";
                name_data[2] = "";
                // Walks every name record of this person, and for each nameID every ordmast,
                // indmast and whlmast row with that nameID; each walk stops at the first row with
                // another key, and found is shared by all levels.
                found = name.equal(person.get("personID"));
                while (found) {
                    if (!(name.get("personID").compareTo(person.get("personID"))
                        == 0))
                        break;

                    found = ordmast.equal(name.get("nameID"));
                    while (found) {
                        if (!(ordmast.get("nameID").compareTo(name.get("nameID"))
                            == 0))
                            break;
                        data = new String[2];
                        data[0] = ordmast.get("policyNo");
                        data[1] = ordmast.get("effectiveDate");
                        v.add(data);
                        found =  ordmast.next();
                    }

                    found = indmast.equal(name.get("nameID"));
                    while (found) {
                        if (!(indmast.get("nameID").compareTo(name.get("nameID"))
                            == 0))
                            break;

                        data = new String[2];
                        data[0] = indmast.get("policyNo");
                        data[1] = indmast.get("effectiveDate");
                        v.add(data);
                        found =  indmast.next();
                    }

                    found = whlmast.equal(name.get("nameID"));
                    while (found) {
                        if (!(whlmast.get("nameID").compareTo(name.get("nameID"))
                            == 0))
                            break;

                        data = new String[2];
                        data[0] = whlmast.get("policyNo");
                        data[1] = whlmast.get("effectiveDate");
                        v.add(data);
                        found =  whlmast.next();
                    }                    

                    found =  name.next();
                }
            } else {
                // Only the person's first name record is used; masters are tried in the order
                // ordmast, indmast, whlmast, then cert, and a cert match sets only contactNameID,
                // leaving contactAddressID blank.
                found = name.equal(person.get("personID"));
                if (found) {
                    found = ordmast.equal(name.get("nameID"));
                    if (found) {
                        customer.set("contactNameID", ordmast.get("nameID")); // name ID
                        customer.set(
                            "contactAddressID",
                            ordmast.get("contactAddressID"));
                    } else {
                        found = indmast.equal(name.get("nameID"));
                        if (found) {
                            customer.set("contactNameID", indmast.get("nameID")); // name ID
                            customer.set(
                                "contactAddressID",
                                indmast.get("contactAddressID"));
                        } else {
                            found = whlmast.equal(name.get("nameID"));
                            if (found) {
                                customer.set(
                                    "contactNameID",
                                    whlmast.get("nameID")); // name ID
                                customer.set(
                                    "contactAddressID",
                                    whlmast.get("contactAddressID"));
                            } else {
                                found = cert.equal(name.get("nameID"));
                                if (found) {
                                    customer.set(
                                        "contactNameID",
                                        cert.get("nameID")); // name ID
                                }
                            }
                        }
                    }
                    // add customer only where exist in the life policy
                    if (customer.get("contactNameID").trim().length() != 0)
                    	 customer.insert();           
                }
            }

            // Prints the current ID at every 100000th accepted ID as a progress marker.
            if (p > 0 && p % 100000 == 0) {
            	System.out.println("REF = " + refid);
            }
        }
        person.close();
        name.close();
    }
}
