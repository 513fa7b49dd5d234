/*
 * Queues renewal-payment SMS messages for policies in dmmaster whose numbers start with '9'.
 * searchAndSendSMS keeps policies with payment type '2', a 10-character mobile number, and a
 * policyStatus1 starting with 'I', taken from ordmast or else from indmast. For each kept policy
 * it builds a message with the due date, a payment reference and the premium, then hands it to
 * addToForSend. addToForSend takes the next sequence number and inserts a shortmsg record and a
 * forsend record. The three cusms files are opened in searchAndSendSMS, so addToForSend works only
 * after that call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RunSendSMSRenewalPayment
{
  /**
   * These three files are set by searchAndSendSMS and used by addToForSend.
   */
  Mrecord fsms;
  Mrecord fsend;
  Mrecord fseq;
  
  /**
   * Check renew, then send sms to customer
   */
  public void searchAndSendSMS(String sendDate)
    throws Exception
  {
    Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
    Mrecord ordMast = CFile.opens("ordmast@mstpolicy");
    Mrecord indMast = CFile.opens("indmast@mstpolicy");
    
    fsms = CFile.opens("shortmsg@cusms");
    fsend = CFile.opens("forsend@cusms");
    fseq = CFile.opens("seqno@cusms");
    
    for (boolean more = dmMaster.equalGreat("90000000"); (more) && (dmMaster.get("policyNo").charAt(0) == '9'); more = dmMaster.next())
    {
      // ordmast is checked first; indmast decides only when the policy is not in ordmast, and a
      // policy in neither file is skipped.
      if (((dmMaster.get("paymentType").charAt(0) == '2') && (dmMaster.get("mobilePhone").trim().length() == 10) 
           && 
           ((ordMast.equal(dmMaster.get("policyNo")) ? ordMast.get("policyStatus1").charAt(0) == 'I' :
             (indMast.equal(dmMaster.get("policyNo")) && (indMast.get("policyStatus1").charAt(0) == 'I'))))))
      {
        String payPeriod = "000000";
        String dueDate = "00000000";

        
        // Policies starting with "92" take their dates from indmast: the due date is nextMonth of
        // its payPeriod with "01" appended. All other policies use the ordmast due date and
        // Insure.nextPayPeriod of its pay period and mode.
        if (dmMaster.get("policyNo").startsWith("92"))
        {
          dueDate = DateInfo.nextMonth(indMast.get("payPeriod") + "01");
          payPeriod = DateInfo.nextMonth(indMast.get("payPeriod"));
        }
        else
        {
          dueDate = ordMast.get("dueDate");
          payPeriod = Insure.nextPayPeriod(ordMast.get("payPeriod"), ordMast.get("mode"));
        }
        
        String premium = DMUtility.getMasterPremium(dmMaster.get("policyNo"), payPeriod);
        // No message is queued when M.itis reports the premium as '0'.
        if (M.itis(premium,'0'))
        {
          continue;
        }
        
        // The message joins fixed texts with the policy number, the formatted due date, a
        // reference of "801" + policy number + "0", and the premium; policy 90012345 gives
        // reference 801900123450.
        String msg = M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ") + dmMaster.get("policyNo") 
                   + M.stou(" \u0e04\u0e23\u0e1a\u0e0a\u0e33\u0e23\u0e30 ") + DateInfo.formatDate(1, dueDate) + 
                    M.stou(" ลูกค้าสามารถชำระเบี้ยประกันต่ออายุข้อ (2) ของ บริษัทตัวอย่าง ณ  เคาน์เตอร์เซอร์วิสหมายเลขอ้างอิง ") + "801" + dmMaster.get("policyNo") + "0\n" +
                    M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07 9999") + "\n" +
                    M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07 ") + premium;
  
        System.out.println("msg : " + msg);
        
        String name = DMUtility.getMasterName(dmMaster.get("policyNo"));
        // Characters 2 to 5 of the send date follow "W"; send date "20240315" with policy 90012345
        // gives "90012345W2403".
        String refNo = dmMaster.get("policyNo") + "W" + sendDate.substring(2, 6);
        addToForSend(dmMaster.get("mobilePhone"), name, msg, refNo, sendDate);
      }
    }

    // This policy is always sent, without the filters above
    if (dmMaster.equal("90048585"))
    {
      // Runs after the loop, so this policy is queued a second time if it also passed the filters;
      // its status and payment type are not checked, and if it is not in ordmast the method
      // returns without sending.
      if (!ordMast.equal(dmMaster.get("policyNo")))
      {
        return;
      }
      String dueDate = ordMast.get("dueDate");
      String payPeriod = Insure.nextPayPeriod(ordMast.get("payPeriod"), ordMast.get("mode"));
      String premium = DMUtility.getMasterPremium(dmMaster.get("policyNo"), payPeriod);
      String msg = M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ") + dmMaster.get("policyNo") 
                   + M.stou(" \u0e04\u0e23\u0e1a\u0e0a\u0e33\u0e23\u0e30 ") + DateInfo.formatDate(1, dueDate) + 
                    M.stou(" ลูกค้าสามารถชำระเบี้ยประกันต่ออายุข้อ (2) ของ บริษัทตัวอย่าง ณ  เคาน์เตอร์เซอร์วิสหมายเลขอ้างอิง ") + "801" + dmMaster.get("policyNo") + "0\n" +
                    M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07 9999") + "\n" +
                    M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07 ") + premium;
        
      String name = DMUtility.getMasterName(dmMaster.get("policyNo"));
      String refNo = dmMaster.get("policyNo") + "W" + sendDate.substring(2, 6);
      addToForSend(dmMaster.get("mobilePhone"), name, msg, refNo, sendDate);
    }
  }
  
  // add To For Send
  public void addToForSend(String phoneNo, String name, String message, String referenceNo, String sendDate)
  {
    // Stays "00001" when the seqno file has no last record, and in that case nothing is written
    // back to that file.
    String lastSeq = "00001";
    
    fseq.lock(); // lock
    if (fseq.last())
    {
      // The new number is read, incremented and stored while fseq is locked, before anything is
      // inserted into shortmsg.
      lastSeq = M.inc(fseq.get("seqNo"));
      
      fseq.set("seqNo", lastSeq);
      fseq.update();
    }
    fseq.release(); // release
    
    fsms.set('0');
    fsms.set("sendDate", sendDate); // Date Send
    fsms.set("transDate", DateInfo.sysDate()); // Trans date
    fsms.set("seqNo", lastSeq); // Seq no
    fsms.set("receiver", phoneNo); // Mobile no
    fsms.set("smsType", "DM08"); // Type Direct Marketing
    fsms.set("message", message); // Message text
    fsms.set("salesName", name); // Name
    fsms.set("referenceNo", referenceNo); // Reference No
                                            

    // A failed insert is only printed, and the forsend record is still written.
    if (!fsms.insert())
    {
      System.out.println("fail to insert shortmsg:" + fsms.lastError());
    }

    fsend.set(' ');
    // forsend copies transDate and seqNo from the shortmsg record just built, which ties the two
    // records together.
    fsend.set("transDate", fsms.get("transDate")); // Trans date
    fsend.set("seqNo", fsms.get("seqNo")); // Seq no

    if (!fsend.insert())
    {
      System.out.println("fail to insert forsend:" + fsend.lastError());
    }

  }
  

      
  public static void main(String[] args)
  {
    try
    {
      // Defaults to the day after the system date; the first argument replaces it, and any
      // exception from the run is only printed.
      String sendDate = DateInfo.nextDay(DateInfo.sysDate(), 1);
      
      if (args.length > 0) {
        sendDate = args[0];
      }
      
      RunSendSMSRenewalPayment sender = new RunSendSMSRenewalPayment();
      sender.searchAndSendSMS(sendDate);
      
    }
    catch (Exception e)
    {
      System.out.println("Error : " + e.getMessage());
    }
    
  }
}
