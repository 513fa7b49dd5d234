/*
 * Every constructor and method of this class, main included, throws java.lang.Error as soon as it
 * is called. No instance is ever created, and temp, pathFile, payDate, ord and ind are never set.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.TempFile;

class CheckRecuringApprove{
    TempFile temp;
    String pathFile;
    String payDate;

    Mrecord ord;
    Mrecord ind;

    CheckRecuringApprove(String pathFile2){
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    void readFile() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    String[] getDetail(String line) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    void checkMaster() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
public static void main(String[] arg){
	throw new Error("Unresolved compilation problem: \n");
}

}
