/*
 * Runs two passes, one over ordmast records from key "90" onward and one over indmast records from
 * "92" onward, each matched to the dmmaster record with the same policy number. A policy qualifies
 * when paymentType starts with '2', policyStatus1 starts with 'I', mobilePhone fails both M.itis
 * checks ('0' and blank), and its due month is not after today and equals arg[0]. Each qualifying
 * policy gets one InsertShortMsg call. cnt counts attempts whether they succeed or fail, and it is
 * not reset between passes, so the second total includes the first.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

//Sends overdue SMS notices through RTE for auto-payment policies whose due period is the month given in arg[0]
class NotPayOverDue{
  public static void main(String arg[]){
    String today = DateInfo.sysDate();
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
    boolean ordmastKey;
    boolean indmastKey;
    int cnt = 0;
    // The loop has no key bound, so the scan runs from "90" to the end of ordmast.
    ordmastKey = ordmast.great("90");
    while(ordmastKey){
      if(
         dmmaster.equal(ordmast.get("policyNo"))&&
         (dmmaster.get("paymentType").charAt(0) == '2')&&
         (ordmast.get("policyStatus1").charAt(0) == 'I')&&
         (M.cmps(ordmast.get("dueDate"),today) <= 0)&&
         (!M.itis(dmmaster.get("mobilePhone"),'0'))&&
         (!M.itis(dmmaster.get("mobilePhone"),' '))&&
         (ordmast.get("dueDate").substring(0,6).compareTo(arg[0]) == 0)
      ){
        String smsMobileNo = dmmaster.get("mobilePhone");
        String smsPrcessFunction = "DM08";
        String smsLogo = "";
        String smsProcessBy = DateInfo.sysDate();
        String smsMessage = M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+ordmast.get("policyNo")+" "+M.stou("\u00a4\u00c3\u00ba\u00aa\u00d3\u00c3\u00d0 ")+DateInfo.formatDate(1,ordmast.get("dueDate"))+M.stou("\u00cb\u00d2\u00a1\u00aa\u00d3\u00c3\u00d0\u00e1\u00c5\u00e9\u00c7\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00e2\u00b7\u00c3.02-555-0100");
        // This reference joins policy number and payPeriod, whereas the indmast pass uses policy
        // number plus periodno without its first two characters.
        String smsRefno = ordmast.get("policyNo")+ordmast.get("payPeriod");
        // The payload is Integer 4 followed by six strings, in this order: mobile number, logo,
        // function code, process date, message and reference.
        Object rteData[] = new Object[]{
           new Integer(4)
          ,new String[]{
             smsMobileNo
            ,smsLogo
            ,smsPrcessFunction
            ,smsProcessBy
            ,smsMessage
            ,smsRefno
          }
        };
        Result res = PublicRte.getResult("searchcunderwrite","rte.search.sms.InsertShortMsg",rteData);
        if(res.status() != 0){
          System.out.println("Send "+dmmaster.get("policyNo")+" Fail");
        }else{
          System.out.println(ordmast.get("policyNo")+" "+ordmast.get("dueDate")+" "+ordmast.get("policyStatus1"));
        }
        cnt++;
      }
      ordmastKey = ordmast.next();
    }
    System.out.println("Pol 90 91 --> "+cnt);
    // ordmast is closed before indmast is opened, while dmmaster stays open for both passes.
    ordmast.close();
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
    indmastKey = indmast.great("92");
    while(indmastKey){
      if( dmmaster.equal(indmast.get("policyNo"))&&
          (dmmaster.get("paymentType").charAt(0) == '2')&&
          (indmast.get("policyStatus1").charAt(0) == 'I')
      ){
        // The indmast due period is the month after payPeriod. It must not be after today's first
        // six characters and must equal arg[0] in its first six.
        String periodno = DateInfo.nextMonth(indmast.get("payPeriod"));
        if(
           (M.cmps(periodno,today.substring(0,6)) <= 0)&&
           (!M.itis(dmmaster.get("mobilePhone"),'0'))&&
           (!M.itis(dmmaster.get("mobilePhone"),' '))&&
           (periodno.substring(0,6).compareTo(arg[0]) == 0)
        ){
          String smsMobileNo = dmmaster.get("mobilePhone");
          String smsPrcessFunction = "DM08";
          String smsLogo = "";
          String smsProcessBy = DateInfo.sysDate();
          // The date in the message is periodno with "01" appended, passed through
          // DateInfo.formatDate(1, ...).
          String smsMessage = M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+indmast.get("policyNo")+" "+M.stou("\u00a4\u00c3\u00ba\u00aa\u00d3\u00c3\u00d0 ")+DateInfo.formatDate(1,periodno+"01")+M.stou("\u00cb\u00d2\u00a1\u00aa\u00d3\u00c3\u00d0\u00e1\u00c5\u00e9\u00c7\u00a2\u00cd\u00cd\u00c0\u00d1\u00c2\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00e2\u00b7\u00c3.02-555-0100");
          String smsRefno = indmast.get("policyNo")+periodno.substring(2);
          Object rteData[] = new Object[]{
             new Integer(4)
            ,new String[]{
               smsMobileNo
              ,smsLogo
              ,smsPrcessFunction
              ,smsProcessBy
              ,smsMessage
              ,smsRefno
            }
          };
          Result res = PublicRte.getResult("searchcunderwrite","rte.search.sms.InsertShortMsg",rteData);
          if(res.status() != 0){
            System.out.println("Send "+dmmaster.get("policyNo")+" Fail");
          }else{
            System.out.println(indmast.get("policyNo")+" "+indmast.get("payPeriod")+" "+periodno+" "+indmast.get("policyStatus1"));
          }
          cnt++;
        }
      }
      indmastKey = indmast.next();
    }
    System.out.println("Pol 92 --> "+cnt);
  }
}
