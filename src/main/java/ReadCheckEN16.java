/*
 * Picks one of two scans by a mode letter: "N" reads every new-business application and "A" reads
 * a fixed daily table. Each scan writes EN16 records to a colon-separated CSV with a header and
 * CRLF line ends, and prints a running count and the premium total. Any other letter does nothing.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckEN16 {
 Mrecord nbapp ;
Mrecord ord ;
Mrecord daily ;
     
public static void main(String[] arg) {
    new ReadCheckEN16(arg[0]);
}

ReadCheckEN16(String argtmp) {
 // The letter must match exactly; for example "n" or "NA" selects neither scan.
 if(argtmp.compareTo("N")==0){
     checkDataNbapp();
 }else {
       if(argtmp.compareTo("A")==0){
            checkDataMaster();
       }
   }
}
    
public void checkDataNbapp() {
    try {
        // The header and each row end with CR then LF.
        FileOutputStream ffff = new FileOutputStream("nbapp_EN16.csv");
        ffff.write(M.utos("tempPolicyNo:policyNo:planCode:totalPremium"));
        ffff.write('\r');
        ffff.write('\n');
   
        // The counter increases for every record read, not only for EN16 ones.
        int a = 1;
 String ttt="0";
       nbapp = Masic.opens("nbapplication@cbranch");
       boolean b = nbapp.first();
       while (b) {  
           if(nbapp.get("planCode").compareTo("EN16")==0){
            System.out.println("-------------------------------");
            // The total starts at "0" and accumulates through M.addnum for EN16 rows only.
            ttt = M.addnum(ttt, nbapp.get("totalPremium"));
                ffff.write(M.utos(nbapp.get("tempPolicyNo")+":"+nbapp.get("policyNo")+":"+nbapp.get("planCode") + ":" + nbapp.get("totalPremium")));
                ffff.write('\r');
                ffff.write('\n');
           }
            a++;

            System.out.println("count > > > >" + a);
        b = nbapp.next() ;
        }
System.out.println("total > > > >" + ttt );
    } catch (Exception ex) {
        System.out.println("ERROR " + ex.getMessage());
    }
}

    public void checkDataMaster() {
        try {
            // Unlike the application scan, the header here has no policyNo column.
            FileOutputStream ffff = new FileOutputStream("daily_EN16.csv");
                ffff.write(M.utos("tempPolicyNo:planCode:totalPremium"));
                ffff.write('\r');
                ffff.write('\n');
   
            int a = 1;
            String tt ="0";
            // The table name is fixed, so this mode always reads the same daily table.
            daily = Masic.opens("daily255612@cunderwrite");
            boolean b = daily.first();
            while (b) {

                if(daily.get("planCode").compareTo("EN16")==0){
                    System.out.println("-------------------------------");
                    tt = M.addnum(tt, daily.get("totalPremium"));
                    ffff.write(M.utos(daily.get("policyNo")+":"+daily.get("planCode") + ":" + daily.get("totalPremium")));
                    ffff.write('\r');
                    ffff.write('\n');
                }
            a++;
            System.out.println("count > > > >" + a);
                b = daily.next();
            }
   System.out.println("tt > > > >" + tt);

            
        } catch (Exception ex) {
            System.out.println("ERROR " + ex.getMessage());
        }
    }
}
