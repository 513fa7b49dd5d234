/*
 * Reads a colon-separated text file named by the first argument and adds one row to the gioseq
 * table for each line. The fourth field becomes idNo and the third becomes policyNo, with a seqNo
 * one step past the rows already stored for that id.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ReadToInsertGIO {
    public static void main(String[] args) {
        try{
            FileInputStream fin = new FileInputStream(args[0]);
            Mrecord tab = Masic.opens("gioseq@cunderwrite");
            byte b[] = new byte[fin.available()];
            fin.read(b);

            String txt = new String(b);
            String[] strarr = txt.split("\n");
            for(int i=0;i<strarr.length;i++){
                System.out.println(" i - "+i);

                String str[] = strarr[i].split(":");
                // With two existing rows for an id, M.inc is applied to "0000" twice in the loop
                // and once more to give the new row's seqNo.
                boolean ok = tab.great(str[3].trim());
                String seq= "0000";
                // count existing entries for this id to find the next sequence number
                while(ok && tab.get("idNo").compareTo(str[3].trim())==0){
                    seq = M.inc(seq);
                    ok = tab.next();
                }
                String seqNo = M.inc(seq);

                tab.set("idNo",str[3]);
                tab.set("seqNo",seqNo);
                tab.set("policyNo",str[2]);
                tab.insert();

            }

        }catch(Exception e){
             System.out.println("erro - "+e.getMessage());
        }
    }
}
