/*
 * Walks beneficiary records from a fixed start key while policyNo begins with '2'. Each record
 * with personFlag 'C' whose lastName equals a converted fixed text is printed, and its first and
 * last names are blanked in place. Progress is printed every 5000 records.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListBF {
    public static void main(String args[]) {
        int count = 0, found=0;
        Mrecord bf = Masic.opens("beneficiary@mstperson");
        for (boolean has=bf.great("O21699000");has;has=bf.next()) {
            // The scan stops at the first policyNo not starting with '2', so it relies on those
            // records lying together after the start key.
            if (bf.get("policyNo").charAt(0) != '2')
                break;
            if (bf.get("lastName").compareTo(M.stou("\u00b5\u00c3\u00d5\u00c7\u00c3\u00a1\u00d8\u00c5\u00aa\u00d1\u00c2")) == 0 &&
                bf.get("personFlag").charAt(0) == 'C') {
                found++;
                System.out.println(bf.get("sequence")+" "+bf.get("policyNo")+"p : "+bf.get("preName")+
                    " f: "+bf.get("firstName")+" l: "+bf.get("lastName"));
                bf.set("firstName","");
                bf.set("lastName","");
                bf.update();
            }
            // count is incremented before the test, so ++count > 0 always holds and progress
            // prints at 5000, 10000 and so on.
            if (++count > 0 && (count % 5000) == 0)
                System.out.println("Count - "+count+" found - "+found);
        }
        bf.close();
    }    
}
