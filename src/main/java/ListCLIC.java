/*
 * Prints the yptr of every yellowinfo record whose recordDate equals the argument, scanning key 3
 * from that value. It counts those that have a whodone record and prints healthCode for the ones
 * done by one fixed employee number. findConsiderID takes a Vector of String arrays and looks up
 * each second element in claim. It then replaces each found element with a three-part array that
 * adds considerID from the monthly eclm file.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

class ListCLIC {
    public static void main(String args[]) {
        new ListCLIC(args[0]);
    }
    ListCLIC(String data) {
        Mrecord yeloinfo = Masic.opens("yellowinfo@cunderwrite");
        Mrecord whodone = Masic.opens("whodone@cunderwrite");
        yeloinfo.start(3);
        int count = 0;
        Vector v = new Vector();
        // equal() positions at the first record for the date, and the recordDate test ends the
        // loop at the first different date.
        for (boolean has=yeloinfo.equal(data);has&&yeloinfo.get("recordDate").compareTo(data)==0;has=yeloinfo.next()) {
            System.out.println(yeloinfo.get("yptr"));
            if (whodone.equal(yeloinfo.get("yptr"))) {
                count++;
                if (whodone.get("employeeNo").compareTo("9000669") == 0)
                    System.out.println(yeloinfo.get("healthCode")+" "+whodone.get("employeeNo"));
            }
        }
        System.out.println("c = "+count);
        yeloinfo.close();
    }
    Vector findConsiderID(Vector v) throws Exception {
        Mrecord claim = CFile.opens("claim@cclaim");
        // If key 1 cannot be selected, an exception carrying claim.lastError() is thrown before
        // any lookup.
        if (!claim.start(1))
            throw new Exception("can not start sectionCode+orderNo key in claim File error="+claim.lastError());
        for (int i=0;i<v.size();i++) {
            String data[] = (String[])v.elementAt(i);
            if (!claim.equal(data[1])) {
                System.out.println("not found considerID of "+data[1]+" in claim file");
                continue;
            }
            // substring(2) drops two leading characters, so a receiveyyyymm of "123456" opens
            // "eclm3456@cclaim".
            Mrecord eclaim = CFile.opens("eclm"+claim.get("receiveyyyymm").substring(2)+"@cclaim");
            // The eclm key is sectionCode, orderNo and claimType concatenated in that order.
            if (eclaim.equal(claim.get("sectionCode")+claim.get("orderNo")+claim.get("claimType"))) {
                // v.set replaces the element in the caller's own Vector, and that same Vector is
                // returned.
                v.set(i,new String[] {data[0],data[1],eclaim.get("considerID")});
            }
            else    
                System.out.println("not found considerID of "+data[1]+" in "+eclaim.name());
            eclaim.close();
        }
        claim.close();
        // Elements that were not found keep their original arrays, which may have only two
        // parts.
        for (int i=0;i<v.size();i++) {
            String data[] = (String[])v.elementAt(i);
            System.out.println(data[0]+"|"+data[1]+"|"+(data.length > 2 ? data[2] : ""));
        }
        System.out.println("V size - "+v.size());
        return (v);
    }
}
