/*
 * Queues an approval SMS for each application in the previous-month key range (transYM) whose
 * effectiveDate passes the M.match check against apvDate and whose approve flag does not start
 * with 'R'. The constructor does all the work. For each such row it looks up the dmmaster record
 * by policyNo to get a mobile number. It then inserts a shortmsg record and a forsend record that
 * share transDate and seqNo.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cusms.ForsendBean;
import layout.bean.cusms.ForsendRecord;
import layout.bean.cusms.ShortmsgBean;
import layout.bean.cusms.ShortmsgRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

class SMSApproveMarket{
	UserInfo user = UserInfo.getInstance();
	SMSApproveMarket(){
		try{
			CommunicationData commData = new CommunicationData();
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
			
			
			String runDate = DateInfo.sysDate();
			// apvDate is runDate passed through nextDay with an offset of -1, and only rows whose
			// effectiveDate matches it are used.
			String apvDate = DateInfo.nextDay(runDate, -1);
			// Picks characters 2 to 5 of the date, so "25590828" gives "5908", which is passed as
			// the selection key.
			String transYM = apvDate.substring(2,6);
			String message =M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e04\u0e27\u0e32\u0e21\u0e04\u0e38\u0e49\u0e21\u0e04\u0e23\u0e2d\u0e07\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e04\u0e37\u0e2d");
			String allcase ="000000";
			String rdInsert = "000000";
			int count = 0;
			System.out.println("appDate:"+apvDate);
			XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(transYM);
			for(boolean ok = xtmpDmapp.first();ok;ok = xtmpDmapp.next()){
				// Rows are skipped when M.itis reports effectiveDate as '0', or when approve
				// begins with 'R'.
				if(M.itis(xtmpDmapp.get("effectiveDate"),'0')||xtmpDmapp.get("approve").charAt(0)=='R') continue;
				if(!M.match(8,xtmpDmapp.get("effectiveDate"),0,apvDate,0)) continue;
				// allcase goes through M.inc before the dmmaster and phone checks, so the printed
				// Total also counts rows dropped below.
				allcase = M.inc(allcase);

				String phoneNo = "0000000000";
				Record dmmaster = cunCenter.getDmmasterRecordByPolicyNo(user,xtmpDmapp.get("policyNo")); 
				if(dmmaster==null) continue;
				phoneNo = dmmaster.get("mobilePhone");
				// A number is used only when it is exactly 10 characters long and M.itis does not
				// report it as '0'.
				if(M.itis(phoneNo,'0')||phoneNo.length() !=10) continue;

				// The sequence number ties the two inserts together, so it is fetched once per
				// message.
				String lastSeq = commData.getRunningSeqno(user);
				Record shortmsg = ShortmsgRecord.getRecord(ShortmsgBean.newInstance());
				shortmsg.set('0');
				shortmsg.set("transDate",DateInfo.sysDate());
				shortmsg.set("seqNo",lastSeq);
				shortmsg.set("smsType","DM01");
				shortmsg.set("receiver",phoneNo);
				shortmsg.set("message",message+xtmpDmapp.get("policyNo"));
				shortmsg.set("branch",xtmpDmapp.get("branch"));
				shortmsg.set("salesName",xtmpDmapp.get("firstName").trim()+" "+xtmpDmapp.get("lastName").trim());
				commData.insertShortmsg(user,ShortmsgRecord.getShortmsgBean(shortmsg));

				// forsend copies transDate and seqNo from the shortmsg record, so it must be built
				// after those fields are set.
				Record forsend = ForsendRecord.getRecord(ForsendBean.newInstance());
				forsend.set(' ');
				forsend.set("transDate",shortmsg.get("transDate"));
				forsend.set("seqNo",shortmsg.get("seqNo"));
				commData.insertForsend(user,ForsendRecord.getForsendBean(forsend));
				count++;
				// rdInsert changes only after both inserts return, so its printed total reflects
				// completed pairs.
				rdInsert = M.inc(rdInsert);
			}
			System.out.println("-------Total ="+allcase+"---------");
			System.out.println("-------Total insert to shortmsg \t="+rdInsert+"---------");
		}catch(Exception e){System.out.println("Error="+e.getMessage());};
	}		

	public static void main(String[]arg){
		new SMSApproveMarket();
	}
}
