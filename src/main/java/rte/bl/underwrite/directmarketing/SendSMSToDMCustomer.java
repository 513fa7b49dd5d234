/*
 * Queues one flood-notice SMS per distinct 10-character phone number belonging to direct-marketing
 * policyholders. The constructor scans ordmast from "90000000", then indmast from "92000000", then
 * every row of the flood list, and finally two staff numbers. The whole run happens inside the
 * constructor, which ends the JVM itself. addToForSend draws a sequence number from seqno, writes
 * a shortmsg row and writes a matching forsend row.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SendSMSToDMCustomer {
   /**
    * These are opened in the constructor before any addToForSend call, which writes through them.
    */
   Mrecord fsms,fsend,fseq;
   SendSMSToDMCustomer() {
      try {
         // phone numbers already sent to, so each gets one message
         TempFile tPhone = new TempFile(new String[]{"phone"},new int[]{10});
         // The key on phone lets tPhone.equal detect a number already queued in any of the three
         // policy loops.
         tPhone.setNoOfKey(1);
         tPhone.setKey(0,new String[]{"phone"});
         Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
         Mrecord indmast = CFile.opens("indmast@mstpolicy");
         Mrecord phonemst = CFile.opens("telephone@mstperson");
         Mrecord person = CFile.opens("person@mstperson");
         Mrecord name = CFile.opens("name@mstperson");
         Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
         Mrecord flood = CFile.opens("flood2554@srvservice");
         fsms = Masic.opens("shortmsg@cusms");
         fsend = Masic.opens("forsend@cusms");
         fseq = Masic.opens("seqno@cusms");
         DateInfo.sysDate();
         String message = M.stou("จากเหตุอุทกภัยใบแจ้งเบี้ยประกันชีวิตของท่านอาจล่าช้าสอบถามโทร020000000");
         String phoneNo = "";
         // The scan starts at the first key at or above "90000000" and stops at the first policy
         // number not starting with '9'.
         for(boolean st = ordmast.equalGreat("90000000");st&&ordmast.get("policyNo").charAt(0)=='9';st=ordmast.next()){
            // Only policies whose policyStatus1 begins with 'I' and that have a dmmaster record
            // are used. dmmast.equal also positions dmmast for the mobilePhone fallback.
            if(ordmast.get("policyStatus1").charAt(0) == 'I' && dmmast.equal(ordmast.get("policyNo"))){
               // The telephone record keyed by contactAddressID plus "M1" is preferred when its
               // trimmed number has 10 characters; otherwise the dmmaster mobilePhone is used.
               if(phonemst.equal(ordmast.get("contactAddressID")+"M1") && phonemst.get("phoneNo").trim().length()==10)
                  phoneNo = phonemst.get("phoneNo");
               else
                  phoneNo = dmmast.get("mobilePhone");
               // The name and person lookups must both succeed, and name.equal positions the
               // record whose first and last name go into the row. A number already in tPhone is
               // skipped, so a phone shared by several policies gets one message.
               if(phoneNo.trim().length()==10 && name.equal(ordmast.get("nameID")) && person.equal(name.get("personID")) && !tPhone.equal(phoneNo)){
                  tPhone.set("phone",phoneNo);
                  tPhone.add();
                  System.out.println("send==:"+phoneNo+" "+name.get("firstName")+" "+name.get("lastName"));
                  addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,"flood"+ordmast.get("policyNo"),DateInfo.sysDate());
               }
            }
         }
         for(boolean st = indmast.equalGreat("92000000");st&&indmast.get("policyNo").charAt(0)=='9';st=indmast.next()){
            if(indmast.get("policyStatus1").charAt(0) == 'I' && dmmast.equal(indmast.get("policyNo"))){
               if(phonemst.equal(indmast.get("contactAddressID")+"M1") && phonemst.get("phoneNo").trim().length()==10)
                  phoneNo = phonemst.get("phoneNo");
               else
                  phoneNo = dmmast.get("mobilePhone");
               if(phoneNo.trim().length()==10 && name.equal(indmast.get("nameID")) && person.equal(name.get("personID")) && !tPhone.equal(phoneNo)){
                  tPhone.set("phone",phoneNo);
                  tPhone.add();
                  System.out.println("send==:"+phoneNo+" "+name.get("firstName")+" "+name.get("lastName"));
                  addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,"flood"+indmast.get("policyNo"),DateInfo.sysDate());
               }
            }
         }
         // Unlike the two scans above, this loop has no policyStatus1 check. It looks a flood
         // policy up in ordmast first, then in indmast, and skips policies found in neither.
         for(boolean st = flood.first();st;st=flood.next()){
            if(flood.get("policyNo").charAt(0) == '9'){
               Record mast = null;
               if(ordmast.equal(flood.get("policyNo"))) mast = ordmast.copy();
               else if(indmast.equal(flood.get("policyNo"))) mast = indmast.copy();
               else continue;
               if(dmmast.equal(mast.get("policyNo"))){
                  if(phonemst.equal(mast.get("contactAddressID")+"M1") && phonemst.get("phoneNo").trim().length()==10)
                     phoneNo = phonemst.get("phoneNo");
                  else
                     phoneNo = dmmast.get("mobilePhone");
                  if(phoneNo.trim().length()==10 && name.equal(mast.get("nameID")) && person.equal(name.get("personID")) && !tPhone.equal(phoneNo)){
                     tPhone.set("phone",phoneNo);
                     tPhone.add();
                     System.out.println("send==:"+phoneNo+" "+name.get("firstName")+" "+name.get("lastName"));
                     addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,"flood"+mast.get("policyNo"),DateInfo.sysDate());
                  }
               }
            }
         }
         //DM Staf
         String[] phn = new String[]{"0800000000","080000001"};
         // Staff numbers bypass tPhone, so they are neither deduplicated nor counted in the
         // printed total.
         for(int i=0;i<phn.length;i++){
            addToForSend(phn[i],"DM Staf",message,"floodDMStaf",DateInfo.sysDate());
         }
         System.out.println("success sendSMS=:"+tPhone.fileSize());
         // Exiting here ends the process from inside the constructor. On an exception it exits
         // with 1, and rows already inserted remain.
         System.exit(0);
      } catch (Exception e) {
         System.out.println("ERROR:"+e.getMessage());
         System.exit(1);
      }
   }
   void addToForSend(String phoneNo,String name,String message,String referenceNo,String sendDate) {
      String lastSeq = "00001";
      // The seqno record stays locked while it is read, incremented and written back. When the
      // file has no record, "00001" is used and nothing is stored.
      fseq.lock();
      if(fseq.last()) {
         lastSeq = M.inc(fseq.get("seqNo"));
         fseq.set("seqNo",lastSeq);
         fseq.update();
      }
      fseq.release();
      fsms.set('0');
      fsms.set("sendDate",sendDate);
      fsms.set("transDate",DateInfo.sysDate());
      fsms.set("seqNo",lastSeq);
      fsms.set("receiver",phoneNo);
      fsms.set("smsType","DM07");
      fsms.set("message",message);
      fsms.set("salesName",name);
      fsms.set("referenceNo",referenceNo);
      // A failed shortmsg insert is only printed, and the forsend row is still inserted.
      if(!fsms.insert())
         System.out.println("fail to insert shortmsg:"+fsms.lastError());
      fsend.set(' ');
      // The forsend row points at the shortmsg row through the same transDate and seqNo.
      fsend.set("transDate",fsms.get("transDate"));
      fsend.set("seqNo",fsms.get("seqNo"));
      if(!fsend.insert())
         System.out.println("fail to insert forsend:"+fsend.lastError());
   }
   public static void main(String[] args){
      new SendSMSToDMCustomer();
   }
}
