/*
 * Sends an SMS about delayed policy delivery to direct-marketing customers whose key date falls
 * exactly 14 working days before today. The constructor sets sysDate, derives dateApp from it,
 * then runs sendSMS for the current and previous month. For each application row, sendSMS loads
 * the dmmaster record and compares its date with dateApp. It then asks checkDeliver and the
 * freelook table whether the customer should be skipped. main does nothing on holidays, exits 0
 * after a full run and exits 1 on the first exception.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmfreelookCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class SendSMSDeliver {
    /**
     * sysDate is today's date; dateApp is the single date a policy's effective or approve date
     * must equal to get a message.
     */
    String sysDate,dateApp;
    UserInfo user = UserInfo.getInstance();
    CunderwriteCenter cunCenter = new CunderwriteCenter();
    SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
    SelectDmdeliverYYMMCunderwrite selDeliver = new SelectDmdeliverYYMMCunderwrite();
    SelectDmfreelookCunderwrite selFreelook = new SelectDmfreelookCunderwrite();

    SendSMSDeliver() throws Exception {
       sysDate = DateInfo.sysDate();
       // getDay reads sysDate, so it must run after the assignment above.
       dateApp = getDay();
       // current month and the month before
       int back = 2;
       for(int i=0;i<back;i++){
          // For a date string such as "25540315", characters 2 to 5 give "5403"; with i=0 this is
          // the current month and with i=1 the previous one.
          String yymm = DateInfo.nextMonth(sysDate,-i).substring(2,6);
          sendSMS(yymm);
       }
    }
    // date 14 working days before sysDate
    String getDay() throws Exception{
       System.out.println("sysDate : "+sysDate);
       String day = sysDate;
       int count = 14;
       // A holiday steps the day back without lowering count, so only working days are counted. If
       // two of the days are holidays, the result lies 16 calendar days back.
       while(count >0){
          day = DateInfo.nextDay(day,-1);
          if(DateInfo.isHoliday(day)) continue;
          count--;
       }
       System.out.println("dateApp : "+day);
       return day;
    }
   private void sendSMS(String yymm) throws Exception {
      System.out.println("yymm : "+yymm);
      XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(yymm);
      for(boolean st=xtmpDmapp.first();st;st=xtmpDmapp.next()){
         // Rows for which M.itis(policyNo,'0') holds are skipped before any dmmaster lookup.
         if(!M.itis(xtmpDmapp.get("policyNo"),'0')) {
            Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user,xtmpDmapp.get("policyNo"));
            if(dmmast!=null){
               String dateCheck = dmmast.get("effectiveDate");
               // DMIND plans are matched on approveDate instead of effectiveDate. The match is
               // exact string equality, so a policy qualifies on one working day only.
               if(PlanType.isDMINDPlan(dmmast.get("planCode"))) dateCheck = dmmast.get("approveDate");
               if(dateCheck.compareTo(dateApp)==0){
                  boolean send = checkDeliver(xtmpDmapp.get("applicationNo"),yymm);

                  // The message goes out only when no delivery row with a send date exists and the
                  // policy has no freelook row.
                  if(!send){
                     XTempList xtmpFreelook = selFreelook.selectByPolicyNo(xtmpDmapp.get("policyNo"));
                     if(!xtmpFreelook.first()){
                        System.out.println(dmmast.get("policyNo")+" "+dateApp);
                        String message = M.stou("กรมธรรม์ของท่านได้รับการอนุมัติแล้ว เลขที่ "+xtmpDmapp.get("policyNo")+" ขณะนี้กรมธรรม์ของท่านอยู่ระหว่างการจัดส่ง บริษัท ตัวอย่าง ต้องขออภัยในความล่าช้ามา ณ โอกาสนี้");

                        String[] smsField = new String[] {dmmast.get("mobilePhone"),"801","DM01",DateInfo.sysDate(),message,dmmast.get("policyNo")};
                        Result result = PublicRte.getResult("searchcunderwrite","rte.search.sms.InsertShortMsg",new Object[]{new Integer(4),smsField});
                        // A non-zero status throws, which stops the run, leaves any remaining
                        // months unprocessed and makes main exit with 1.
                        if(result.status()!=0) throw new Exception((String) result.value());
                     }
                  }
               }
            }
         }
      }
   }
   /**
    * Returns true as soon as a delivery row for the application in that month has type "0" and a
    * sendDate for which M.itis(...,'0') fails. An empty list returns false.
    */
   boolean checkDeliver(String appNo,String yymm) throws Exception {
      boolean send = false;
      XTempList xtmpDeliver = selDeliver.selectByApplicationNo(yymm,appNo);
      for(boolean stDeliver=xtmpDeliver.first();stDeliver;stDeliver=xtmpDeliver.next()){
         if(xtmpDeliver.get("type").compareTo("0")==0 && !M.itis(xtmpDeliver.get("sendDate"),'0')) {
            send = true;
            break;
         }
      }
      return send;
   }
   public static void main(String[] arg){
      try{
         if(DateInfo.isHoliday(DateInfo.sysDate())) {
            System.exit(0);
         }
         else {
            new SendSMSDeliver();
            System.exit(0);
         }
      }catch(Exception e){
         System.out.println("Error : "+e.getMessage());
         System.exit(1);
      }
   }
}
