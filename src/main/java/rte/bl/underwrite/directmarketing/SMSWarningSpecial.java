/*
 * Finds direct-marketing policies that are due and queues one SMS reminder for each through two
 * communication tables. main uses args[1] to pick one of two selection passes: a due-date match
 * over a policy search, or a scan of policy-master records filtered by dmmaster payment fields and
 * a due-month window. Each pass returns a Vector of String[4] rows {type, policyNo, premium, due},
 * which main hands to sendSMSWarning one row at a time. sendSMSWarning reads the sendDate field
 * that the pass stored, so a pass must run first; each send writes a shortmsg record and then a
 * forsend record with the same transDate and seqNo.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cusms.ForsendBean;
import layout.bean.cusms.ForsendRecord;
import layout.bean.cusms.ShortmsgBean;
import layout.bean.cusms.ShortmsgRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class SMSWarningSpecial {
            /**
             * Set by either process method and read by sendSMSWarning for the reference number and
             * send date of each message; it stays null until a process method has run.
             */
            String sendDate ;
            String checkDate ;
            UserInfo user = UserInfo.getInstance() ;
            PolicyData policyData ;
            CunderwriteCenter cunCenter ;
            CommunicationData commData ;

    SMSWarningSpecial() {
            System.out.println("------ -- 1");
            try {
                    policyData = new PolicyData() ;
                    cunCenter = new CunderwriteCenter() ;
                    commData = new CommunicationData() ;
            }
	    catch(Exception e) {
                    System.out.println("ERROR:"  + e.getMessage() ) ;
                    // Any failure to create the data helpers ends the whole process with status 1,
                    // so no caller ever gets a half-built object.
                    System.exit(1);
            }

    }

    /**
     * A row is built only when the policy status starts with 'I' and the due value equals
     * checkDate; sendDate is stored for the later send and plays no part in the selection.
     */
    public Vector processForSendWarning(String sendDate,String checkDate ) throws Exception {

            Vector vSend = new Vector() ;

            this.sendDate = sendDate ;
            this.checkDate = checkDate ;

            System.out.println("------ -- smsWarningPayment sendDate:" +  sendDate + " checkDate:" + checkDate) ;
            SearchReportCreditCard scd = new SearchReportCreditCard() ;

            TempMasicFile tcd =  scd.searchPolicy("90000000",checkDate,checkDate,"notBank","00") ;
            boolean st = tcd.first() ;

            for (;st;st=tcd.next() ) {
                    System.out.println("policyNo:"  + tcd.get("policyNo") + " " + tcd.get("payPeriod") + " " + tcd.get("due") + " " + tcd.get("policyStatus")  ) ;

                    // An empty policyStatus throws StringIndexOutOfBoundsException here, which
                    // leaves the loop and reaches main's catch.
                    if (tcd.get("policyStatus").charAt(0) == 'I' && M.cmps(checkDate,tcd.get("due")) == 0)  {

                            // Slot 0 is a fixed "1" that main passes on as paymentType, slot 2
                            // carries lifePremium and slot 3 the due value.
                            String[] sdata  = {"1",tcd.get("policyNo") ,tcd.get("lifePremium") ,tcd.get("due") } ;

                            vSend.add(sdata);
                    }

            }

            return vSend ;


    }

    /**
     * yyyymm is the month being checked; the rows returned carry an empty premium and a
     * six-character due month.
     */
    public Vector processForSendWarningBill(String sendDate,String yyyymm) throws Exception {

            Vector vSend = new Vector() ;

            this.sendDate = sendDate ; // yyyymmdd
            this.checkDate = checkDate ;

            // With yyyymm 202403 the argument is 20240301; if nextMonth steps back one month,
            // startCheck becomes 202402, and due months 202402 and 202403 both pass the window
            // test below.
            String startCheck = DateInfo.nextMonth(yyyymm+"01",-1).substring(0,6)  ;
            XTempList xtmpOrdmast = policyData.selectOrdmastBetweenPolicyNo("90\0","90\uffff") ;

            // check paymentType , paystatus and policyStatus

            boolean ok = xtmpOrdmast.first()  ;

            // Each master row must clear the dmmaster checks in order (record present, paymentType
            // '2', payStatus 'P') and then the status check; a row that fails a check is logged
            // and skipped.
            for (; ok  ; ok = xtmpOrdmast.next()) {
                    if (xtmpOrdmast.get("policyNo").charAt(1) == '1')  break ;
                    Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user,xtmpOrdmast.get("policyNo")) ;
                    if (dmmast == null ) {
                            System.out.println("not eq dmmaster@cunderwrite")  ;
                            continue ;
                    }
                    else if (dmmast.get("paymentType").charAt(0) != '2' ) {
                            System.out.println("paymentType = " + dmmast.get("paymentType") ) ;
                            continue ;
                    }
                    else if (dmmast.get("payStatus").charAt(0) != 'P') {
                            System.out.println("paystatus : " + dmmast.get("payStatus") ) ;
                            continue ;
                    }
                    else if ("ILAJ".indexOf(xtmpOrdmast.get("policyStatus1").trim()) < 0) {
                            System.out.println("continue policyStatus " + xtmpOrdmast.get("policyStatus1") ) ;
                            continue ;
                    }

                    int dayofMonth = DateInfo.dayOfMonth(yyyymm) ;

                    // keep due months from the previous month up to yyyymm
                    String dueDate = xtmpOrdmast.get("dueDate").substring(0,6) ;
                    System.out.println("dueDate : " + dueDate ) ;

                    // Both values are six-character yyyymm strings, and both bounds are inclusive.
                    if (M.cmps(dueDate,startCheck) >= 0 && M.cmps(dueDate,yyyymm) <= 0  ) {

                            String[] sdata = {"1", xtmpOrdmast.get("policyNo") ,"" ,dueDate  } ;

                            vSend.add(sdata);
                    }

            }


            return vSend ;

    }


    /**
     * Nothing is sent unless the policy has a dmmaster record with a 10-character mobile number
     * and a dmcreditcard record; every policy gets the same fixed text.
     */
    void sendSMSWarning(String paymentType, String policyNo,String premium,String dueDate) throws Exception {

            dueDate = DateInfo.formatDate(0,dueDate) ;

            String thaiMmonth = M.edits(premium) + M.stou("บาท")   ;

            System.out.println("----------in sendsms sendDate:" + sendDate ) ;

            // sendDate is expected as yyyymmdd, so 20240315 gives "2403" and policy 90001234 gets
            // refNo 90001234W2403; a sendDate shorter than six characters throws.
            String refNo = policyNo + "W" + sendDate.substring(2,6)  ;
            String msg = "" ;

            Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user,policyNo) ;
            if (dmmast != null) {


									// The length test uses the trimmed value, but the untrimmed
									// field is what gets stored as the receiver.
									if (dmmast.get("mobilePhone").trim().length() != 10) return  ;	// case ไม่มีเบอร์ มือถือ ไม่ต้องส่ง

                            String mbPhone = dmmast.get("mobilePhone") ;
                            String name = DMUtility.getMasterName(policyNo) ;

                            // Only the existence of the credit-card record is checked; none of its
                            // fields are read.
                            Record dmcredit = cunCenter.getDmcreditcardRecordByPolicyNo(user,policyNo) ;
                            if (dmcredit == null) {
                                    System.out.println("not have in dmcreditcard file PolicyNO:" + policyNo) ;
                                    return ;
                            }

                            msg = M.stou("เพื่อไม่ให้พลาดใช้สิทธิลดหย่อนภาษี โปรดชำระเบี้ยประกันของท่านภายในปี54") ;

                    addToForSend(mbPhone, name,msg, refNo,sendDate );
            }
            else System.out.println("not have in dmmaster file PolicyNO:" + policyNo) ;

    }


    /**
     * Writes the message row first and then its delivery row; a failure in either insert is only
     * logged, so the forsend insert is still tried after a failed shortmsg insert, and neither
     * failure reaches the caller.
     */
    void addToForSend(String phoneNo,String name,String message, String referenceNo,String sendDate) throws Exception {

            // This running number becomes seqNo and, together with transDate, the key that links
            // the forsend row to this message.
            String lastSeq = this.commData.getRunningSeqno(user) ;

            Record shortmsg = ShortmsgRecord.getRecord(ShortmsgBean.newInstance());
            shortmsg.set('0');  //data
            shortmsg.set("sendDate",sendDate);
            shortmsg.set("transDate",DateInfo.sysDate());
            shortmsg.set("seqNo",lastSeq);
            shortmsg.set("receiver",phoneNo);
            shortmsg.set("smsType","DM08") ; //remainder
            shortmsg.set("message",message);
            shortmsg.set("salesName",name);
            shortmsg.set("referenceNo",referenceNo);

            try {
                    this.commData.insertShortmsg(user,ShortmsgRecord.getShortmsgBean(shortmsg));
            }
            catch(Exception e) {
                    System.out.println("fail to insert shortmsg:" + e.getMessage()) ;
            }

            // insert for send
            Record forsend = ForsendRecord.getRecord(ForsendBean.newInstance()) ;
            forsend.set(' ') ; //send stamp
            // Taking transDate and seqNo from shortmsg, not fetching them again, keeps both rows
            // on the same key even if the system date changes between the two inserts.
            forsend.set("transDate",shortmsg.get("transDate"));
            forsend.set("seqNo",shortmsg.get("seqNo"));
            try {
                    this.commData.insertForsend(user,ForsendRecord.getForsendBean(forsend));
            }
            catch(Exception e) {
                    System.out.println("fail to insert forsend:" + e.getMessage()) ;
            }
    }

    public static void main(String[] args) {

            try {
                    SMSWarningSpecial smswarn = new SMSWarningSpecial() ;
                    String sendDate = DateInfo.sysDate() ;

				// args[0] is the check date in mode 1 or the yyyymm month in mode 2; a missing
				// argument throws ArrayIndexOutOfBoundsException, which the catch below turns into
				// exit status 1.
				String checkDate  = args[0] ;

                    //----------------------------------
                    System.out.println("-------- smsWarningPayment") ;

                    Vector vSend = new Vector() ;
                    // Any mode character other than '1' or '2' leaves vSend empty, so nothing is
                    // sent and the process exits with 0.
                    if (args[1].charAt(0) == '1')
                            vSend = smswarn.processForSendWarning(sendDate,checkDate) ;
                    else if (args[1].charAt(0) == '2')
                            vSend = smswarn.processForSendWarningBill(sendDate,checkDate) ;

                    System.out.println("vSend.size() =" + vSend.size()) ;


                    for (int i = 0; i < vSend.size();i++) {

                            String[] sData = (String[])vSend.elementAt(i) ;

                            System.out.println("SMSMsg: send " + sData[0] + " " +  sData[1] + " " + sData[3] + " " + sData[2]) ;
                            // An exception from one send ends the loop, so the remaining rows are
                            // not sent and the process exits with status 1.
                            smswarn.sendSMSWarning(sData[0],sData[1],sData[2],sData[3]) ;
                    }


                    System.exit(0);

            }
	    catch(Exception e) {
                    System.out.println("Error SMSWarningPayment:" + e.getMessage()) ;
                    System.exit(1);
            }

    }
}
