/*
 * Sets the month of policyDate to "05" for each workreins record whose key matches a line of the
 * file named in args[0]. Each line is trimmed before the lookup, and lines with no matching record
 * are ignored. The new date keeps characters 0 to 3 and 6 to 7 of the old one and replaces
 * characters 4 and 5.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class UpdatePolicyDate {
    public static void main(String args[]) {
        try {
            Mrecord wms = Masic.opens("workreins@cunderwrite") ;
            FileInputStream fi = new FileInputStream(args[0]) ;
            byte[] bs = new byte[fi.available()] ;
            fi.read(bs) ;
            String[] s = new String(bs).split("\n") ;
            for (int i = 0 ; i < s.length ; i++) {
                if (wms.equal(s[i].trim())) {
                    System.out.println(s[i] + " " + wms.get("policyDate")) ;
                    wms.set("policyDate",
                        wms.get("policyDate").substring(0,4) + "05"  +
                        wms.get("policyDate").substring(6,8)) ;
                    wms.update() ;
                    System.out.println("new " + s[i] + " " + wms.get("policyDate")) ;
                }
            }
        }
        catch(Exception ex) {
            System.out.println("Error = " + ex.getMessage()) ;
        }
    }
}
