/*
 * Hands out sequential references per reference type from the smartcase nextReference file. A lock
 * is held across the read and the write of the counter row.
 */
package rte.bl.underwrite.smartcase;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class RteSMC {

    public static String nextReference(String type) throws Exception {
        System.out.println("Next Reference : " + type);
        Mrecord smcReference = CFile.opens("smartcase", "nextReference");

        // Used only when the type has no row yet: this value is returned, and its increment is
        // inserted as the next one.
        String reference = type + M.setlen("1", 5);
        // Holding the lock from the lookup to the write keeps two callers from reading the same
        // stored reference.
        smcReference.lock();
        if (smcReference.equal(type)) {
            // For an existing type, the stored value is returned and its increment is written back
            // for the next caller.
            reference = smcReference.get("nextReference");
            smcReference.set("nextReference", M.inc(reference));
            smcReference.update();
        } else {
            smcReference.set("referenceType", type);
            smcReference.set("nextReference", M.inc(reference));
            smcReference.insert();
        }
        smcReference.release();
        return reference;
    }

}
