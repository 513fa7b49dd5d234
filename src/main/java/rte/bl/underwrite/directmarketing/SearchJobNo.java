/*
 * Declares job, output-stream, field, length, key and year/month state. However, the constructor,
 * showFileoutput, main and chkProcessNo each throw java.lang.Error as soon as they are entered.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.TempFile;

public class SearchJobNo {
    Mrecord job;
    FileOutputStream fout;
    String[] field1;
    int[] length1;
    String[] key1;
    String[] field2;
    int[] length2;
    String[] key2;
    String yyyy;
    String mm;
    /**
     * Construction always throws, so no instance exists and none of the fields is ever assigned.
     */
    SearchJobNo(String mm) throws Exception {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"rte.bl.underwrite.report\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n\tThe import rte.bl.claim.claim.HaveClaim cannot be resolved\n");
    }
    
    void showFileoutput(TempFile file, String[] field, String date) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    public static void main(String[] arge) {
        throw new Error("Unresolved compilation problem: \n");
    } 
    
    boolean chkProcessNo(String str) {
        throw new Error("Unresolved compilation problem: \n");
    } 
}
