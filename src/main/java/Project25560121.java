/*
 * Generates policy numbers from "00000001" upward with M.inc, printing each one and adding it as a
 * record to a temporary file with one key on its eight-character policyNo field.
 */
import manit.M;

import utility.cfile.TempFile;

class Project25560121 {
    public static void main(String[] args){
        TempFile tempFile = new TempFile(new String[] {"policyNo"},
            new int[] {8});
        tempFile.setNoOfKey(1);
        tempFile.setKey(0, new String[] {"policyNo"});
        String polno = "00000000";
        // The loop runs 1,000,000 times, so the last number added is one million increments past
        // "00000000".
        for(int i=0;i<1000000;i++){
            polno = M.inc(polno);
            System.out.println(polno);
            tempFile.newRecord();
            tempFile.set("policyNo", polno);
            tempFile.add();
        }
    }
}
