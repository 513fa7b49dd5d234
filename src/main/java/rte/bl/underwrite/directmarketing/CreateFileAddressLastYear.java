/*
 * Exports mailing labels from the direct-marketing master and records special mailing cases.
 * searchProcess scans dmMaster for policy numbers starting with '9' and resolves each to its
 * policy, contact address and name records. It filters them by policy status and writes
 * colon-separated label lines into Bangkok and non-Bangkok files, with the first character of tag
 * choosing the scan mode. updateSpecial reads such a label file back, inserts one numbered case
 * per line into dmnewcasespecial and writes a copy of each inserted line with its case number.
 * main picks one of the two from its first argument.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;

// create csv file to do a label
public class CreateFileAddressLastYear{

    public CreateFileAddressLastYear(){

    }

    /**
     * tag picks the mode by its first character and also names the output files. statuses is a
     * string of policyStatus1 codes matched with indexOf: "ABC" accepts status "B" (index 1) and
     * rejects "D" (index -1), and an empty policyStatus1 is accepted by any statuses.
     */
    public void searchProcess(String tag,String statuses) throws Exception{
        Mrecord dmMaster =CFile.opens("dmmaster@cunderwrite");
        dmMaster.start(7);
        Mrecord ordFile =CFile.opens("ordmast@mstpolicy"); 
        Mrecord indFile =CFile.opens("indmast@mstpolicy"); 
        Mrecord addFile =CFile.opens("address@mstperson"); 
        Mrecord nameFile =Masic.opens("name@mstperson"); 
        // Both files are created before the mode is checked, so a tag starting with any other
        // character leaves them empty.
        FileOutputStream bkkStream = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+".csv");
        FileOutputStream notBkkStream = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+".csv");
      
        if(tag.charAt(0) == '1'){
            for(boolean st = dmMaster.first(); st; st = dmMaster.next() ){
                if(dmMaster.get("policyNo").charAt(0) =='9'){
                    // This return ends the whole search at the first '9' record whose approveDate
                    // compares greater than the cutoff, so no later record is read.
                    if(M.cmps(dmMaster.get("approveDate"),"25570930") >0) return;
                    Mrecord policyFile = ordFile;    
                    // Numbers starting with "92" are looked up in indFile, and all other '9'
                    // numbers in ordFile.
                    if(dmMaster.get("policyNo").startsWith("92"))policyFile = indFile;
                     
                    // All four conditions must hold: the policy exists, its contactAddressID and
                    // nameID resolve, and its status is in statuses. Any failure skips the record
                    // without a message.
                    if(policyFile.equal(dmMaster.get("policyNo")) && addFile.equal(policyFile.get("contactAddressID")) &&
                        nameFile.equal(policyFile.get("nameID")) && statuses.indexOf(policyFile.get("policyStatus1")) >=0 ){
                       
                        String ss[] = AddressFnc.format2LineAddress(addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
                        String line = nameFile.get("firstName")+":"+nameFile.get("lastName")+":"+ss[0]+":"+ss[1]+":"+dmMaster.get("policyNo");
                        // A Bangkok or parcel-boundary tumbon goes to the BKK file; every other
                        // tumbon goes to the NotBKK file.
                        if(AddressFnc.itisBangkok(addFile.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addFile.get("tumbon"))){
                            bkkStream.write(M.utos(line+"\n")); 
                            
                        }else{
                            notBkkStream.write(M.utos(line+"\n"));
                        }    
                    }
                }    
            }    
        }else if(tag.charAt(0) == '2'){
            // Seeks the first record at or after the range start with equalGreat, and stops at the
            // first record whose approveDate falls outside the range, so nothing after it is read.
            for(boolean st = dmMaster.equalGreat("25571001"); st && M.cmps(dmMaster.get("approveDate"),"25571001") >=0
                    && M.cmps(dmMaster.get("approveDate"),"25571031") <=0; st = dmMaster.next() ){
                if(dmMaster.get("policyNo").charAt(0) =='9'){
                    Mrecord policyFile = ordFile;    
                    if(dmMaster.get("policyNo").startsWith("92"))policyFile = indFile;
                     
                    if(policyFile.equal(dmMaster.get("policyNo")) && addFile.equal(policyFile.get("contactAddressID")) &&
                        nameFile.equal(policyFile.get("nameID")) && statuses.indexOf(policyFile.get("policyStatus1")) >=0 ){
                       
                        String ss[] = AddressFnc.format2LineAddress(addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
                        String line = nameFile.get("firstName")+":"+nameFile.get("lastName")+":"+ss[0]+":"+ss[1]+":"+dmMaster.get("policyNo");
                        if(AddressFnc.itisBangkok(addFile.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addFile.get("tumbon"))){
                            bkkStream.write(M.utos(line+"\n")); 
                            
                        }else{
                            notBkkStream.write(M.utos(line+"\n"));
                        }    
                    }
                }    
            }
        }else if(tag.charAt(0) == '3'){// another format            
            // Mode 3 also splits each label by day count into six numbered files per region, while
            // still writing every matched label to that region's combined file.
            FileOutputStream bkk1 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_1.csv");
            FileOutputStream bkk2 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_2.csv");
            FileOutputStream bkk3 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_3.csv");
            FileOutputStream bkk4 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_4.csv");
            FileOutputStream bkk5 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_5.csv");
            FileOutputStream bkk6 = new FileOutputStream("/logfile/underwrite/filelabelBKK_"+tag+"_6.csv");
            
            FileOutputStream notBkk1 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_1.csv");            
            FileOutputStream notBkk2 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_2.csv");
            FileOutputStream notBkk3 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_3.csv");
            FileOutputStream notBkk4 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_4.csv");
            FileOutputStream notBkk5 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_5.csv");
            FileOutputStream notBkk6 = new FileOutputStream("/logfile/underwrite/filelabelNotBKK_"+tag+"_6.csv");
            
            
            
            for(boolean st = dmMaster.first(); st; st = dmMaster.next() ){
                // Mode 3 also leaves out numbers starting with "91".
                if(dmMaster.get("policyNo").charAt(0) =='9' && !dmMaster.get("policyNo").startsWith("91")){
                    Mrecord policyFile = ordFile;    
                    if(dmMaster.get("policyNo").startsWith("92"))policyFile = indFile;
                     
                    
                    
                    if(policyFile.equal(dmMaster.get("policyNo")) && addFile.equal(policyFile.get("contactAddressID")) &&
                        nameFile.equal(policyFile.get("nameID")) && statuses.indexOf(policyFile.get("policyStatus1")) >=0 ){
                       
                        String payDate = "00000000";
                        String dueDate;
                        // For "92" policies, the due date is payPeriod with day "01" appended,
                        // moved one month ahead by DateInfo.nextMonth. Other policies use their
                        // dueDate field.
                        if(policyFile.get("policyNo").startsWith("92")) dueDate = DateInfo.nextMonth(policyFile.get("payPeriod")+"01",1);
                        else dueDate = policyFile.get("dueDate");
                        
                        // DateInfo.calDay of the due date and today gives calDay, which picks the
                        // bucket below.
                        int calDay = DateInfo.calDay(dueDate,DateInfo.sysDate());
                        String ss[] = AddressFnc.format2LineAddress(addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
			String record = nameFile.get("firstName")+":"+nameFile.get("lastName")+":"+ss[0]+":"+ss[1]+":"+dmMaster.get("policyNo");                          	
                        if(!AddressFnc.itisBangkok(addFile.get("tumbon")) && !AddressFnc.itisBoundaryForParcel(addFile.get("tumbon"))){
                                // Buckets: below 31 goes to file 1 (negative values included),
                                // 31–60 to 2 and 61–90 to 3. Above 90, only plan codes not
                                // starting with "DG" are bucketed: 91–120 to 4, 121–150 to 5 and
                                // 151–180 to 6. So calDay 95 on a "DG" plan, or any calDay above
                                // 180, reaches only the combined file.
                                if(calDay < 31) notBkk1.write(M.utos(record+"\n"));
                                else if(calDay >=31 && calDay <=60) notBkk2.write(M.utos(record+"\n"));
                                else if(calDay >=61 && calDay <=90) notBkk3.write(M.utos(record+"\n"));
                                else if(!policyFile.get("planCode").startsWith("DG") ){
                                        if(calDay >=91 && calDay <=120) notBkk4.write(M.utos(record+"\n"));
                                        if(calDay >=121 && calDay <=150) notBkk5.write(M.utos(record+"\n"));
                                        if(calDay >=151 && calDay <=180) notBkk6.write(M.utos(record+"\n"));
                                }
                                notBkkStream.write(M.utos(record+"\n"));
                        }else{
                                // The Bangkok side uses the same buckets and the same "DG" rule.
                                if(calDay < 31) bkk1.write(M.utos(record+"\n"));
                                else if(calDay >=31 && calDay <=60) bkk2.write(M.utos(record+"\n"));
                                else if(calDay >=61 && calDay <=90) bkk3.write(M.utos(record+"\n"));
                                else if(!policyFile.get("planCode").startsWith("DG") ){
                                        if(calDay >=91 && calDay <=120) bkk4.write(M.utos(record+"\n"));
                                        if(calDay >=121 && calDay <=150) bkk5.write(M.utos(record+"\n"));
                                        if(calDay >=151 && calDay <=180) bkk6.write(M.utos(record+"\n"));
                                }
                                bkkStream.write(M.utos(record+"\n"));
                        }

                            
                    }
                    
                }
            }
        }
        
    }
    /**
     * The output copy sits next to path, with everything from the last '.' replaced by
     * "_update.csv". A path without a dot makes substring throw.
     */
    public void updateSpecial(String path,String sendDate) throws Exception{
	RandomAccessFile reader = new RandomAccessFile(path,"r");
	FileOutputStream stream = new FileOutputStream(path.substring(0,path.lastIndexOf("."))+"_update.csv");
	Mrecord caseSpecial = CFile.opens("dmnewcasespecial@cunderwrite");
	caseSpecial.last();
	// The starting number is the last record's newcaseNo without its first two characters. Each
	// line applies M.inc to the number and puts "DM" back in front.
	String caseNo = caseSpecial.get("newcaseNo").substring(2);
	System.out.println(">> start : "+caseNo);
	for(String line =reader.readLine();line !=null; line = reader.readLine()){		
	    // Each line needs at least four ':' parts: first name, last name and the two address
	    // lines. Fewer parts make parts[3] throw, which ends the run.
	    String parts[] = M.stou(line).split(":");
	    caseNo = M.inc(caseNo);
	    System.out.println(">> : "+caseNo);
	    caseSpecial.set("newcaseNo","DM"+caseNo);
	    caseSpecial.set("seq","01");

	    // cusName is a fixed prefix followed by the trimmed first and last names joined by one
	    // space.
	    caseSpecial.set("cusName",M.stou("\u00a4\u00d8\u00b3")+parts[0].trim()+" "+parts[1].trim());
	    caseSpecial.set("address1",parts[2].trim());
	    caseSpecial.set("address2",parts[3].trim());
	    caseSpecial.set("rdNo","");
	    caseSpecial.set("tranDate", DateInfo.sysDate());
	    caseSpecial.set("sendDate", sendDate);
	    caseSpecial.set("returnDate", "00000000");
	    caseSpecial.set("returnType","");
	    caseSpecial.set("remark","");
	    caseSpecial.set("postDocument","");
	    // Only a successful insert copies the original line with ":DM" and the case number
	    // appended. A failed insert still uses up its number, because caseNo has already been
	    // advanced.
	    if(caseSpecial.insert()){	
		stream.write(M.utos(line+":DM"+caseNo+"\n"));
	    }
	}
    }
    
    
        /**
         *  The main program for the CreateFileAddressLastYear class
         *
         * @param  args  The command line arguments
         */
        public static void main(String args[]){
            try{      
                CreateFileAddressLastYear searcher = new CreateFileAddressLastYear();
                // args[0] '1' runs searchProcess with tag args[1] and statuses args[2]; '2' runs
                // updateSpecial with path args[1] and sendDate args[2]. Missing arguments throw
                // into the catch, which exits with status 1, and success exits with 0.
                if(args[0].charAt(0) =='1') searcher.searchProcess(args[1],args[2]);
                else if(args[0].charAt(0)=='2')searcher.updateSpecial(args[1],args[2]);
                
                System.exit(0);
            }catch(Exception e){

                System.out.println("Error : " + e.getMessage());
                System.exit(1);
            }

        }

    }
