/*
 * Command-line tool that walks every record of the daily file for the period given as the first
 * argument. On each record whose plan is TE06 it sets accidentSum to 100000, fitted to nine
 * characters, and updates the record.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class RteUpdateDailyAcc{
    Mrecord daily;
    public static void main(String args[]){
        new RteUpdateDailyAcc(args[0]);
    }    
    RteUpdateDailyAcc(String s){
        readDaily(s);    
    }
    public  void readDaily(String zg){
        try{
            int count = 0;
            boolean chk =false;
            daily = Masic.opens("daily"+zg+"@cunderwrite");
            boolean key = daily.first();
            while(key){
                if(daily.get("planCode").compareTo("TE06") == 0){
                    System.out.println("Acc : "+daily.get("policyNo")+" > "+daily.get("accidentSum"));
                    // M.setlen fits the value to a length of nine for the accidentSum field.
                    daily.set("accidentSum",M.setlen("100000",9));
                    chk = daily.update();
                }
                count++;
                System.out.println("count > > > "+count);
                key = daily.next();
            }            
            // chk reflects only the last update made, not all of them.
            System.out.println("BOOLEAN : "+chk);            
            
            
        }catch(Exception e){
            // Any exception ends the scan; records updated before it stay updated.
            System.out.println("ERROR : "+e.getMessage());
        }
        
    }   
}
