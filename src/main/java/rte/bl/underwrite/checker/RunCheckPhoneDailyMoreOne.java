/*
 * Maintenance tool for repeated phone numbers on policy contact addresses. Mode 1 walks the
 * monthly daily files from a start month to an end month and looks up each policy's master record.
 * When that address has a repeated phone number, it writes policyNo!contactAddressID to
 * phonemoreone.csv. Mode 2 reads such a file back and, for each listed address, deletes every
 * phone row whose number repeats one seen earlier.
 */
package rte.bl.underwrite.checker;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunCheckPhoneDailyMoreOne {
	public RunCheckPhoneDailyMoreOne() {}

    public void checkPhone( String startYM, String endYM ) throws Exception{
       String yymm = startYM;
       Mrecord omast = CFile.opens("ordmast@mstpolicy");
       Mrecord imast = CFile.opens("indmast@mstpolicy");
       Mrecord telph = CFile.opens("telephone@mstperson");
       FileOutputStream out = new FileOutputStream("phonemoreone.csv");
       // step month by month until the end month is passed
       for( int i=M.ctoi(startYM); i<=M.ctoi(endYM); i=M.ctoi(yymm) ){
            System.out.println("yyyymm : "+yymm);
            Mrecord daily = CFile.opens("daily"+yymm+"@cunderwrite");
            boolean ok = daily.first();
              while(ok){
                Mrecord mast = omast;
                if( daily.get("policyType").charAt(0)=='I')
                    mast = imast;
                if(mast.equal(daily.get("policyNo"))){
                    Vector sPhone = new Vector();
                    boolean okk = telph.equalGreat(mast.get("contactAddressID"));
                    // Phone numbers are compared after trimming. The first repeat logs the policy
                    // once and ends the scan of that address.
                    while( okk && mast.get("contactAddressID").equals(telph.get("addressID")) ){
                        if(sPhone.contains(telph.get("phoneNo").trim())){
                                String logmsg = mast.get("policyNo")+"!"+
                                                mast.get("contactAddressID")+"\n";
                                out.write( M.utos(logmsg) );
                            break;
                        }
                        else
                            sPhone.add(telph.get("phoneNo").trim());
                        okk = telph.next();
                    }
                }
                ok = daily.next();
            }
            // The month is advanced with DateInfo.nextMonth from day 01, and its first six
            // characters are kept, so the loop test compares numeric months and stops once past
            // endYM.
            yymm = DateInfo.nextMonth(yymm+"01",1).substring(0,6);
       }

    }

    public void deletePhone( String fName ) throws Exception{
        Mrecord telph = CFile.opens("telephone@mstperson");
        RandomAccessFile dot9 = new RandomAccessFile(fName,"r");
        String line = dot9.readLine();
        while( line !=null ){
            String[] data = line.split("!");
            Vector sPhone = new Vector();
            Vector dPhone = new Vector();
            // Rows are scanned by the address ID in the line's second field, with phone numbers
            // compared untrimmed. Each row whose number was already seen is queued by a key built
            // from addressID, phoneType and sequence.
            boolean ok = telph.equalGreat(data[1].trim());
            while( ok && telph.get("addressID").equals(data[1].trim()) ){
                if(sPhone.contains(telph.get("phoneNo")))
                    dPhone.add(telph.get("addressID")+telph.get("phoneType")+telph.get("sequence"));
                else
                    sPhone.add(telph.get("phoneNo"));
                ok = telph.next();
            }
            // Deletion waits until the scan ends because each equal lookup repositions the same
            // telph cursor that the scan walks.
            for(int i=0 ; i<dPhone.size(); i++ ){
                String sKey = (String)dPhone.get(i);
                System.out.println("sKey : "+sKey);
                if( telph.equal(sKey) )
                    telph.delete();
            }
        line = dot9.readLine();
        }
    }

    public static void main( String args[] ){
		try{
           RunCheckPhoneDailyMoreOne checkPhone = new RunCheckPhoneDailyMoreOne();
            if(args[0].charAt(0) == '1')
                checkPhone.checkPhone(args[1],args[2]);
            else if( args[0].charAt(0) == '2' )
                checkPhone.deletePhone(args[1]);
		} catch (Exception e) {
             System.out.println("Error : "+e.getMessage());
		}
    }

}
