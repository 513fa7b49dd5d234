/*
 * Builds fixed-width mailing files for a direct-marketing calendar from the policies listed in the
 * dmmaster table. All the work starts in the constructor: it opens the policy, person and dmmaster
 * tables, then runs either getCalendar2 (option '2') or the default run. Each run scans dmFile,
 * resolves each policyNo in ordFile first and then indFile, and keeps one policy per nameID. For
 * each kept policy it formats the contact address into two lines and stages a row in a temp file:
 * temp holds rows with short address lines and temp2 holds rows with long ones. Both temp files
 * are then written in key order, with each field padded by filledString. getCalendar2 also totals
 * each customer's premium through getTotalPremium, which switches the shared ordFile and indFile
 * cursors to index 1 and back to 0.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Has no public entry point besides main. Building an instance runs the whole batch, and the '2'
 * option ends the JVM from inside the constructor.
 */
class CreateFilePrintCalendar  {
    /**
     * ordFile and indFile are looked up by policyNo through index 0. getTotalPremium moves them to
     * index 1 while it runs and restores index 0 before returning.
     */
    Mrecord ordFile = null;
    Mrecord indFile = null;
    Mrecord whlFile = null;
    Mrecord benFile = null;
    Mrecord addFile = null;
    Mrecord dmFile  = null;
    Mrecord nmFile = null;
    Mrecord nm2File = null ;
    Mrecord dmMobilem = null;
    /**
     * Holds the nameIDs that already have a row in the default run. The constructor gives it a
     * single nameID key before the scan, so tname.equal acts as a membership test.
     */
    TempFile tname = new TempFile( new String[] { "nameID"},new int[] { 13 });

     boolean addOK = true;

    /**
     * option selects the run by its first character only, and endDate is the upper bound for a
     * policy's effectiveDate. An empty option throws inside the try, so the run prints only an
     * ERROR line.
     */
    CreateFilePrintCalendar(String option,String endDate){
        try{
            ordFile = Masic.opens("ordmast@mstpolicy");
            indFile = Masic.opens("indmast@mstpolicy");
            whlFile = Masic.opens("whlmast@mstpolicy");
            addFile = Masic.opens("address@mstperson");
            nmFile  = Masic.opens("name@mstperson");
            dmFile  = Masic.opens("dmmaster@cunderwrite");
            // getCalendar2 uses its own local tName, so skipping the tname key setup below is
            // harmless. System.exit stops the default run from also executing after it.
            if(option.charAt(0)=='2'){
               getCalendar2(endDate);
               System.exit(0);
            }
            tname.setNoOfKey(1);
            tname.setKey(0,new String[] {"nameID"});
            boolean tax = true;
            // The two layouts differ only in the widths of address1 and address2 (50 against 100).
            // Both use the same three-part key, so output is grouped by addrType, then zipCode,
            // then policyNo.
            String[] tempF = new String[] {"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2"};
            int[] tempL    = new int[]    { 1,5,8,20,30,30,50,50};
            int[] tempL2    = new int[]    { 1,5,8,20,30,30,100,100};
            String[] key   = new String[] { "addrType","zipCode","policyNo"};
            TempFile temp  =   new TempFile(tempF,tempL);
            TempFile temp2  =   new TempFile(tempF,tempL2);
            temp.setNoOfKey(1);
            temp.setKey(0,key);
            temp2.setNoOfKey(1);
            temp2.setKey(0,key);
            String filename1 = "/logfile/underwrite/dmcalendar1.txt";
            String filename2 = "/logfile/underwrite/dmcalendar2.txt";
            String filename3 = "/logfile/underwrite/dmcalendarerr.txt";
            // Each run truncates all three files. The err file receives one policyNo per line for
            // addresses that are too long even for temp2.
            FileOutputStream fout1 = new FileOutputStream(filename1);
            FileOutputStream fout2 = new FileOutputStream(filename2);
            FileOutputStream fout3 = new FileOutputStream(filename3);
            String buffer = "";
            int count = 0;
            // Every path through the loop body must advance dmFile before it continues or ends. A
            // missed next() would loop on the same entry forever.
            boolean st = dmFile.first();
            while(st) {
                Record mst = new Record();
                byte[] bname = new byte[80];
                String policyType = "O";
                String dueDate = "";
                // A policyNo found in ordFile never reaches indFile. One found in neither table is
                // skipped with no log.
                if(ordFile.equal(dmFile.get("policyNo"))){
                    mst = ordFile.copy();
                    policyType = "O";
                    dueDate = mst.get("dueDate");
                }else if(indFile.equal(dmFile.get("policyNo"))){
                    mst = indFile.copy();
                    policyType = "I";
                    dueDate = DateInfo.nextMonth(mst.get("payPeriod")+"01");
                }else{
                    st = dmFile.next();
                    continue;
                }
                // A policy is kept only when: policyStatus1 starts with I, J or A; its nameID is
                // not yet in tname; nmFile.equal finds the name, which also positions nmFile for
                // firstName and lastName below; and effectiveDate is not after endDate. The date
                // test is a plain string compare, so an effectiveDate equal to endDate passes.
                if((mst.get("policyStatus1").charAt(0) != 'I' && mst.get("policyStatus1").charAt(0) !='J' &&
                   mst.get("policyStatus1").charAt(0) !='A') ||
                    (tname.equal(mst.get("nameID")))  ||
                    (!nmFile.equal(mst.get("nameID")))||
                   (mst.get("effectiveDate").compareTo(endDate) > 0 )){
                    st = dmFile.next();
                    continue;
               }
               // The nameID is stored before the address lookup. A customer whose contact address
               // is missing, or too long, gets no row, and that customer's later policies in
               // dmFile are still skipped.
               tname.set("nameID",mst.get("nameID"));
               tname.add();
               byte[] baddress = new byte[100];
               byte[] baddress2 = new byte[200];
               // addrType defaults to "1" and becomes "0" when the tumbon passes either AddressFnc
               // test. It is the leading part of the key, so the two groups are written
               // separately.
               String addrType = "1";
               if(addFile.equal(mst.get("contactAddressID"))){
                  if(AddressFnc.itisBangkok(addFile.get("tumbon")) ||
                     AddressFnc.itisBoundaryForParcel(addFile.get("tumbon")))
                     addrType = "0";
                  String[] address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                            addFile.get("zipCode"));
                  temp2.newRecord();
                  // Both lines must be at most 50 characters and both must pass the M.ntype3 limit
                  // of 40 to go to temp. For example, lines of 45 and 60 characters fail the first
                  // test and fall to the outer else, where lines of at most 100 go to temp2. Lines
                  // of 30 and 30 that fail the ntype3 test fall to the inner else and also go to
                  // temp2.
                  if(addOK && address[0].length() <= 50 && address[1].length() <= 50 ){
                      if(M.ntype3(address[0]) <= 40 && M.ntype3(address[1])<=40 ){
                            int i = 0;
                            while(i<baddress.length ) baddress[i++] = ' ';
                            M.strmove(address[0].length(),address[0].getBytes(),0,baddress,0);
                            M.strmove(address[1].length(),address[1].getBytes(),0,baddress,50);
                            temp.set("policyNo",mst.get("policyNo"));
                            // Every row gets the same fixed preName, whatever the name record
                            // holds.
                            temp.set("preName",M.stou("คุณ"));
                            temp.set("firstName",nmFile.get("firstName"));
                            System.out.println("3---temp2 firstName:"+temp.get("firstName"));
                            temp.set("lastName",nmFile.get("lastName"));
                            temp.set("zipCode",addFile.get("zipCode"));
                            temp.set("address1",address[0]);
                            temp.set("address2",address[1]);
                            temp.set("addrType",addrType);
                            temp.add();
                      }else{
                            int i = 0;
                            while(i<baddress2.length ) baddress2[i++] = ' ';
                            // Calls format2LineAddress again with the same arguments as above, so
                            // the lines checked against 100 are the ones just built.
                            address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                                        addFile.get("zipCode"));
                            // In this branch an overlong address is reported only on the console;
                            // nothing is written to fout3.
                            if(!addOK || address[0].length() > 100 || address[1].length() > 100 ) {
                                System.out.println("Error address policyNo:"+ordFile.get("policyNo"));
                            } else {
                                M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
                                M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
                                temp2.newRecord();
                                temp2.set("policyNo",mst.get("policyNo"));
                                temp2.set("preName",M.stou("คุณ"));
                                temp2.set("firstName",nmFile.get("firstName"));
                                temp2.set("lastName",nmFile.get("lastName"));
                                System.out.println("2---temp2 firstName:"+temp2.get("firstName"));
                                temp2.set("zipCode",addFile.get("zipCode"));
                                temp2.set("address1",address[0]);
                                temp2.set("address2",address[1]);
                                temp2.set("addrType",addrType);
                                temp2.add();
                            }
                       }

                  }  else{
                            int i = 0;
                            while(i<baddress2.length ) baddress2[i++] = ' ';
                            address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                                        addFile.get("zipCode"));
                            if(!addOK || address[0].length() > 100 || address[1].length() > 100){
                                 // Only this overflow path records the policyNo in the error file,
                                 // followed by CRLF.
                                 fout3.write(M.utos(mst.get("policyNo")+"\r\n"));
                                 System.out.println("Error address policyNo:"+mst.get("policyNo"));
                            }else {
                                M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
                                M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
                                temp2.set("policyNo",mst.get("policyNo"));
                                temp2.set("preName",M.stou("คุณ"));
                                temp2.set("firstName",nmFile.get("firstName"));
                                temp2.set("lastName",nmFile.get("lastName"));
                                System.out.println("1---temp2 firstName:"+temp2.get("firstName"));
                                temp2.set("zipCode",addFile.get("zipCode"));
                                temp2.set("address1",address[0]);
                                temp2.set("address2",address[1]);
                                temp2.set("addrType",addrType);
                                temp2.add();
                           }
                  }
              }
              st = dmFile.next();
           }
           // Reports how many rows each staging file holds before anything is written out.
           System.out.println(" Total For Print1 :"+temp.fileSize());
           System.out.println(" Total For Print2 :"+temp2.fileSize());
           // Each output record is the stored policyNo followed by preName padded to 20, firstName
           // and lastName to 30 each, and address1 and address2 to 50 each. For example, firstName
           // "ABC" becomes "ABC" plus 27 spaces.
           st = temp.first();
           while(st){
             buffer = temp.get("policyNo");
             byte[] bname = new byte[80];
             int i = 0;
             while(i<bname.length){
                   bname[i++] = ' ';
             }
             buffer += filledString(temp.get("preName"),20);
             buffer += filledString(temp.get("firstName"),30);
             buffer += filledString(temp.get("lastName"),30);
             System.out.println("Name:"+buffer+"|");
             byte[] baddress = new byte[100];
             i = 0;
             while(i<baddress.length ) baddress[i++] = ' ';
             // The address text comes from the temp fields. The baddress bytes printed below are
             // only the spaces filled just above.
             buffer +=  filledString(temp.get("address1"),50);
             buffer +=  filledString(temp.get("address2"),50);
             System.out.println("Address:"+new String(baddress)+"|");
             fout1.write(M.utok(buffer));
             st = temp.next();
           }
           // fout3 stays open until both passes finish, but it is written only during the dmFile
           // scan.
           fout1.close();
           System.out.println(" Total For Print1 :"+temp.fileSize());
           st = temp2.first();
           // The same record layout as the temp pass, except that both address fields are padded
           // to 100, so each temp2 record is 100 characters longer.
           while(st){
             buffer = temp2.get("policyNo");
             byte[] bname = new byte[80];
             int i = 0;
             while(i<bname.length){
                   bname[i++] = ' ';
             }
             buffer += filledString(temp2.get("preName"),20);
             buffer += filledString(temp2.get("firstName"),30);
             buffer += filledString(temp2.get("lastName"),30);
             buffer +=  filledString(temp2.get("address1"),100);
             buffer +=  filledString(temp2.get("address2"),100);
             fout2.write(M.utok(buffer));
             st = temp2.next();
           }
           fout2.close();
           fout3.close();
           System.out.println(" Total For Print2 :"+temp2.fileSize());
        }catch(Exception ex){
            System.out.println("ERROR:"+ex.getMessage());
        }
    }
    /**
     * Pads on the right with spaces, or cuts to length. ("AB", 5) returns "AB" plus three spaces,
     * ("ABCDEF", 3) returns "ABC", and a string of exactly the target length comes back unchanged.
     * A null oldString throws.
     */
    public String filledString(String oldString,int lenFilledString){
    String filledStr = "";
    int lenOldString = oldString.length();
       if(lenOldString > lenFilledString) return oldString.substring(0,lenFilledString);
       while(lenOldString <lenFilledString){
              filledStr +=" ";
              lenOldString+=1;
       }
       filledStr = oldString+filledStr;
       return filledStr;
    }
    /**
     * Repeats the default run's scan, filter and address routing, but writes to the vip-prefixed
     * files. It also stores each customer's total premium in the row so that the output pass can
     * divert rows to the two VIP files.
     */
    void getCalendar2(String endDate){
        try{
            // totPremium is 9 wide, the same as the nine-digit zero seed in getTotalPremium.
            String[] tempF = new String[] {"addrType","zipCode","policyNo","preName","firstName","lastName","address1",
                "address2","totPremium","nameID"};
            int[] tempL    = new int[]    { 1,5,8,20,30,30,50,50,9,13};
            int[] tempL2    = new int[]    { 1,5,8,20,30,30,100,100,9,13};
            String[] key   = new String[] { "addrType","zipCode","policyNo"};
            TempFile temp  =   new TempFile(tempF,tempL);
            temp.setNoOfKey(1);
            temp.setKey(0,key);
            TempFile temp2  =   new TempFile(tempF,tempL2);
            temp2.setNoOfKey(1);
            temp2.setKey(0,key);
            // Kept separate from the tname field, so this run's duplicate check starts empty.
            TempFile tName = new TempFile( new String[] {"nameID"},new int[] {13});
            tName.setNoOfKey(1);
            tName.setKey(0,new String[] {"nameID"});

            String filename1 = "/logfile/underwrite/vipdmcalendar1.txt";
            String filename2 = "/logfile/underwrite/vipdmcalendar2.txt";
            String filename3 = "/logfile/underwrite/vipdmcalendarerr.txt";
            // fvip1 receives the 50-wide rows and fvip2 the 100-wide rows that pass the premium
            // test.
            String filevip1 = "/logfile/underwrite/dmvip1.txt";
            String filevip2 = "/logfile/underwrite/dmvipr2.txt";
            FileOutputStream fout1 = new FileOutputStream(filename1);
            FileOutputStream fout2 = new FileOutputStream(filename2);
            FileOutputStream fout3 = new FileOutputStream(filename3);
            FileOutputStream fvip1 = new FileOutputStream(filevip1);
            FileOutputStream fvip2 = new FileOutputStream(filevip2);
            String buffer = "";
            int count = 0;
            boolean st = dmFile.first();
            while(st) {
                Record mst = new Record();
                byte[] bname = new byte[80];
                String policyType = "O";
                String dueDate = "";
                if(ordFile.equal(dmFile.get("policyNo"))){
                    mst = ordFile.copy();
                    policyType = "O";
                    dueDate = mst.get("dueDate");
                }else if(indFile.equal(dmFile.get("policyNo"))){
                    mst = indFile.copy();
                    policyType = "I";
                    dueDate = DateInfo.nextMonth(mst.get("payPeriod")+"01");
                }else{
                    st = dmFile.next();
                    continue;
                }
                // This applies the same filter as the main run. As there, tName is filled once the
                // filter passes, so each nameID is printed at most once, for the first qualifying policy met in
                // dmFile order.
                if((mst.get("policyStatus1").charAt(0) != 'I' && mst.get("policyStatus1").charAt(0) !='J' &&
                   mst.get("policyStatus1").charAt(0) !='A') ||
                    (tName.equal(mst.get("nameID")))  ||
                    (!nmFile.equal(mst.get("nameID")))||
                   (mst.get("effectiveDate").compareTo(endDate) > 0 )){
                    st = dmFile.next();
                    continue;
               }
               tName.set("nameID",mst.get("nameID"));
               tName.add();
               byte[] baddress = new byte[100];
               byte[] baddress2 = new byte[200];
               String addrType = "1";
               // The addrType choice and the split between temp, temp2 and the error file match
               // the default run exactly.
               if(addFile.equal(mst.get("contactAddressID"))){
                  if(AddressFnc.itisBangkok(addFile.get("tumbon")) ||
                     AddressFnc.itisBoundaryForParcel(addFile.get("tumbon")))
                     addrType = "0";
                  String[] address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                            addFile.get("zipCode"));
                  if(addOK && address[0].length() <= 50 && address[1].length() <= 50 ){
                      if(M.ntype3(address[0]) <= 40 && M.ntype3(address[1])<=40 ){
                            int i = 0;
                            while(i<baddress.length ) baddress[i++] = ' ';
                            M.strmove(address[0].length(),address[0].getBytes(),0,baddress,0);
                            M.strmove(address[1].length(),address[1].getBytes(),0,baddress,50);
                            temp.set("policyNo",mst.get("policyNo"));
                            temp.set("preName",M.stou("คุณ"));
                            temp.set("firstName",nmFile.get("firstName"));
                            System.out.println("3---temp2 firstName:"+temp.get("firstName"));
                            temp.set("lastName",nmFile.get("lastName"));
                            temp.set("zipCode",addFile.get("zipCode"));
                            temp.set("address1",address[0]);
                            temp.set("address2",address[1]);
                            temp.set("addrType",addrType);
                            // getTotalPremium repositions ordFile and indFile. mst was copied
                            // before this call, so its policyNo and nameID stay intact, and the
                            // restored index 0 lets the next iteration's policyNo lookups work.
                            temp.set("totPremium",getTotalPremium(mst.get("nameID"),ordFile,indFile));
                            temp.add();
                      }else{
                            int i = 0;
                            while(i<baddress2.length ) baddress2[i++] = ' ';
                            address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                                        addFile.get("zipCode"));
                            if(!addOK || address[0].length() > 100 || address[1].length() > 100 ) {
                                System.out.println("Error address policyNo:"+ordFile.get("policyNo"));
                            } else {
                                M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
                                M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
                                temp2.set("policyNo",mst.get("policyNo"));
                                temp2.set("preName",M.stou("คุณ"));
                                temp2.set("firstName",nmFile.get("firstName"));
                                temp2.set("lastName",nmFile.get("lastName"));
                                System.out.println("2---temp2 firstName:"+temp2.get("firstName"));
                                temp2.set("zipCode",addFile.get("zipCode"));
                                temp2.set("address1",address[0]);
                                temp2.set("address2",address[1]);
                                temp2.set("addrType",addrType);
                                temp2.set("totPremium",getTotalPremium(mst.get("nameID"),ordFile,indFile));
                                temp2.add();
                            }
                       }

                  }  else{
                            int i = 0;
                            while(i<baddress2.length ) baddress2[i++] = ' ';
                            address =  AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),
                                        addFile.get("zipCode"));
                            if(!addOK || address[0].length() > 100 || address[1].length() > 100){
                                 fout3.write(M.utos(mst.get("policyNo")+"\r\n"));
                                 System.out.println("Error address policyNo:"+mst.get("policyNo"));
                            }else {
                                M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
                                M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
                                temp2.set("policyNo",mst.get("policyNo"));
                                temp2.set("preName",M.stou("คุณ"));
                                temp2.set("firstName",nmFile.get("firstName"));
                                temp2.set("lastName",nmFile.get("lastName"));
                                System.out.println("1---temp2 firstName:"+temp2.get("firstName"));
                                temp2.set("zipCode",addFile.get("zipCode"));
                                temp2.set("address1",address[0]);
                                temp2.set("address2",address[1]);
                                temp2.set("addrType",addrType);
                                temp2.set("totPremium",getTotalPremium(mst.get("nameID"),ordFile,indFile));
                                temp2.add();
                           }
                  }
              }
              st = dmFile.next();
           }
           // Both counters run across the temp pass and the temp2 pass, so the printed totals
           // cover both files. totAddr plus vip equals the total number of rows written.
           int totAddr = 0;
           int vip = 0;
           st = temp.first();
           while(st){
             buffer = temp.get("policyNo");
             byte[] bname = new byte[80];
             int i = 0;
             while(i<bname.length){
                   bname[i++] = ' ';
             }
             buffer += filledString(temp.get("preName"),20);
             buffer += filledString(temp.get("firstName"),30);
             buffer += filledString(temp.get("lastName"),30);
             System.out.println("Name:"+buffer+"|");
             byte[] baddress = new byte[100];
             i = 0;
             while(i<baddress.length ) baddress[i++] = ' ';
             buffer +=  filledString(temp.get("address1"),50);
             buffer +=  filledString(temp.get("address2"),50);
             System.out.println("Address:"+new String(baddress)+"|");
             // customers whose total premium is above 50000 go to the VIP file
             if(M.cmps(temp.get("totPremium"),"50000") > 0){
                vip++;
                fvip1.write(M.utok(buffer));
             }else {
                 totAddr++;
                 fout1.write(M.utok(buffer));
             }
             st = temp.next();
           }
           fout1.close();
           System.out.println(" Total For Print1 :"+temp.fileSize());
           System.out.println(" Total For Print2 :"+temp2.fileSize());
           st = temp2.first();
           while(st){
             buffer = temp2.get("policyNo");
             byte[] bname = new byte[80];
             int i = 0;
             while(i<bname.length){
                   bname[i++] = ' ';
             }
             buffer += filledString(temp2.get("preName"),20);
             buffer += filledString(temp2.get("firstName"),30);
             buffer += filledString(temp2.get("lastName"),30);
            buffer +=  filledString(temp2.get("address1"),100);
             buffer +=  filledString(temp2.get("address2"),100);
             // The same "50000" test as the temp pass, applied to the rows with wide addresses.
             if(M.cmps(temp2.get("totPremium"),"50000") > 0){
                vip++;
                fvip2.write(M.utok(buffer));
             }else{
                 totAddr++;
                 fout2.write(M.utok(buffer));
             }
             st = temp2.next();
           }
           // Closing all four remaining streams here flushes the vip and error files; any
           // exception before this point skips every close.
           fout2.close();
           fout3.close();
           fvip1.close();
           fvip2.close();
           System.out.println(" Total Addr:"+totAddr);
           System.out.println(" Total VIP :"+vip);
        }catch(Exception ex){
            System.out.println("ERROR:"+ex.getMessage());
        }
    }
    // sums the yearly premium of the customer's in-force policies (key 1 = nameID)
    String getTotalPremium(String nameID,Mrecord ord,Mrecord ind ){
        String sPremium = "000000000";
        // Switches both tables to index 1 so that equal(nameID) finds the first policy of that
        // customer.
        ord.start(1);
        ind.start(1);
        System.out.println("getTotalPrem:"+nameID);
        boolean st = ord.equal(nameID);
        // The scan stops at the first row with a different nameID, so it relies on index 1 keeping
        // one customer's policies together.
        while(st && ord.get("nameID").compareTo(nameID) == 0){
            System.out.println("check1 ord:"+ord.get("nameID")+":"+nameID+" pol:"+ord.get("policyNo"));
            // Only policies whose policyNo starts with '9' and whose status starts with I, J or A
            // are counted; others are stepped over.
            if(ord.get("policyNo").charAt(0) == '9'  &&
                (ord.get("policyStatus1").charAt(0) == 'I' || ord.get("policyStatus1").charAt(0)=='J' || ord.get("policyStatus1").charAt(0)=='A') ){
                System.out.println("check ord:"+ord.get("nameID")+":"+nameID);
                String premium = DMUtility.getMasterPremium(ord.get("policyNo"),ord.get("payPeriod"));
                // Mode '0' passes "12" to M.multiply, '2' passes "2" and '4' passes "4". Modes '1'
                // and '9', and any other mode (the switch has no default), keep the premium as
                // returned. For example, 1500 under mode '2' goes in with "2".
                switch(ord.get("mode").charAt(0)){
                    case '0' : premium = M.multiply("12",premium,0); break;
                    case '1' : break;
                    case '2' : premium = M.multiply("2",premium,0); break;
                    case '4' : premium = M.multiply("4",premium,0); break;
                    case '9' : break;
                }
                sPremium = M.addnum(sPremium,premium);
            }
            st = ord.next();
        }
        st = ind.equal(nameID);
        while(st && ind.get("nameID").compareTo(nameID)==0){
            System.out.println("check1 ind:"+ord.get("nameID")+":"+nameID);
            if( (ind.get("policyNo").charAt(0) == '9')
                && (ind.get("policyStatus1").charAt(0) == 'I' ||ind.get("policyStatus1").charAt(0) == 'J' ||
                    ind.get("policyStatus1").charAt(0)== 'A')){
                System.out.println("check ind:"+ind.get("nameID")+":"+nameID);
                String premium = DMUtility.getMasterPremium(ind.get("policyNo"),ind.get("payPeriod"));
                // Individual-master premiums always pass "12" to M.multiply, whatever their mode.
                premium = M.multiply("12",premium,0);
                sPremium = M.addnum(sPremium,premium);
            }
            st = ind.next();
        }
        // Restores index 0 so that the caller's ordFile.equal and indFile.equal on policyNo keep
        // working.
        ord.start(0);
        ind.start(0);
        return sPremium;
    }
    /**
     * args[0] is the option and args[1] is endDate. Fewer than two arguments throw before the
     * constructor runs.
     */
    public static void main(String[] args) {
        CreateFilePrintCalendar x = new CreateFilePrintCalendar(args[0],args[1]);
    }

}
