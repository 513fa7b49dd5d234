/*
 * Validates a policy for a direct-marketing SMS and builds the text to send. It runs as a TaskUsr
 * task: execute reads a mode flag from the parameter array. Mode "0" returns the policy's next pay
 * period. Any other mode returns a five-entry array: policy number, message text, branch, message
 * code and a rotation counter. Both paths look in the ordinary master first and fall back to the
 * individual master. execute sets the user and the three data-access helpers, and every search
 * method reads them, so it must run before any of them. Any thrown exception becomes a Result with
 * code -1.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchForAddSendSMS implements TaskUsr{
	Vector vData = new Vector();
	TempFile temp;
	TempFile ttable;
	UserInfo user;
	/**
	 * Set anew on each execute call and shared by all search methods below; they hold null until
	 * execute has run.
	 */
	PolicyData polData;
	BillingCollectionData billData;
	CunderwriteCenter unw;
	/**
	 * Returns code 1 with data, 0 when the period search finds nothing, or -1 with the exception
	 * message for any failure in lookup or validation.
	 */
	public Result execute(UserInfo user, Object obj)
	{
		System.out.println("+++++++++++++AddForSendSMS++++++++++");
		Result res = null;
		String str_data="";
		String[] arr_data=null;
		String str_policyNo="";
		
		String chk_status = "";
		try
		{
			this.user = user;
			polData = new PolicyData();
			unw = new CunderwriteCenter();
			billData = new BillingCollectionData();
			// obj must be an Object[] whose first entry is a String; a wrong type throws
			// ClassCastException inside the try and so comes back as code -1.
			Object[] param = (Object[])obj;
			chk_status = (String)param[0];
			if(chk_status instanceof String ==false)
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			System.out.println("+++++++++++++Add For Send SMS chk_Status++++++++"+chk_status);
			// In mode "0", param[1] must be a String policy number; otherwise it must be a
			// String[] in the six-entry layout that searchFor_insert reads.
			if(chk_status.equals("0"))
			{
				str_policyNo = (String)param[1];
				str_data=searchFor_period(str_policyNo);
			}
			else
			{
				System.out.println(chk_status+"--------->"+"status");
				String[] params = (String[])param[1];
				arr_data=searchFor_insert(params);
			}
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage()+"----------------e.getMessage");
			return new Result(e.getMessage(), -1);
		}
		// Any status other than "0" reports the result of the insert search.
		if (chk_status.equals("0")){
			// searchFor_period returns null when neither master holds the policy, and that becomes
			// the code-0 not-found result.
			if(str_data!=null)
			{
				res = new Result(str_data,1);
			}
			else
			{
				res = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
			}
		}
		else {
			if(arr_data.length!=0)
			{
				res = new Result(arr_data,1);
			}
			else
			{
				res = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"),0);
			}
		}
		return res;
		
	}
	
	/**
	 * Looks in the ordinary master first and asks Insure.nextPayPeriod for the period after
	 * payPeriod in that policy's mode. Only when that record is absent does it try the individual
	 * master, which has no mode and moves one month through getNextPeriodInd. It returns null when
	 * neither master holds the policy.
	 */
	String searchFor_period(String policyNo) throws Exception
	{
		System.out.println("policyNo1:"+policyNo);
		Record ordFile = polData.getOrdmastRecordByPolicyNo(user, policyNo);
		if(ordFile!=null)
		{
			String nextPeriod = Insure.nextPayPeriod(ordFile.get("payPeriod"), ordFile.get("mode"));
			System.out.println(nextPeriod);
			return nextPeriod;
		}
		else
		{
			Record indFile = polData.getIndmastRecordByPolicyNo(user, policyNo);
			if(indFile!=null)
			{
				String nextPeriod=getNextPeriodInd(indFile.get("payPeriod"));
				System.out.println(nextPeriod);
				return nextPeriod;
			}
		}
		return null;
	}
	
	/**
	 * ob layout: policy number, pay period, year flag, free message text, status "1" to "5", and
	 * rotation counter. Six entries are required, or the array index throws. swt starts from ob[5]
	 * through M.ctoi and goes back in data[4] through M.itoc. When the ordinary master lacks the
	 * policy, all work passes to searchFor_insertI.
	 */
	String[] searchFor_insert(String[]ob) throws Exception
	{
		System.out.println("------------------*******************SearchFor_insert");
		String[]data = new String[5];
		String str_policyNo=ob[0];
		String str_period=ob[1];
		String str_isYear=ob[2];
		String branch="801";
		String msg="";
		String channel="905";
		String msgTxt="";
		String status="";
		msgTxt=ob[3];
		status=ob[4];
		int swt=0;
		swt = M.ctoi(ob[5]);
		System.out.println(str_policyNo+"----------->policy");
		// A policy number shorter than two characters throws StringIndexOutOfBoundsException here,
		// which execute reports as code -1.
		System.out.println(str_policyNo.substring(0,2)+"----------->policy");
		System.out.println(str_period+"----------->period");
		System.out.println(str_isYear+"----------->str_isYear");
		System.out.println(msgTxt+"----------->msgTxt");
		System.out.println(status+"----------->status");
		System.out.println("swt----------->"+ob[5]);
		Record ordFile = polData.getOrdmastRecordByPolicyNo(user, str_policyNo);
		
		if(ordFile!=null)
		{
			// branch is overwritten from the master record, so each array returned on this path
			// carries the record's branch.
			branch = ordFile.get("branch");
			// Status "1" builds the message code DM02. It runs the status, receipt, master-record
			// and phone checks in that order, and the first failure throws.
			if(status.equals("1"))
			{	
	
				// Status 'I' passes at once. 'J' and 'L' pass only while the day count
				// DateInfo.calDay gives from dueDate to today's system date is 90 or less: 90
				// passes and 91 throws. Any other status throws.
				if(ordFile.get("policyStatus1").charAt(0)!='I'){
					if(ordFile.get("policyStatus1").charAt(0)=='J'||ordFile.get("policyStatus1").charAt(0)=='L'){
						
						String endDate = DateInfo.sysDate();
						System.out.println("----- endDate "+DateInfo.sysDate());
						System.out.println("------dueDate "+ordFile.get("dueDate"));
						int day = DateInfo.calDay(ordFile.get("dueDate"), endDate);
						System.out.println("------day "+day);
						
						if(day>90)
							throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+ordFile.get("policyStatus1")+M.stou("เกิน 90 วัน"));
						
					}
					else
						throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+ordFile.get("policyStatus1"));
				}
				
				System.out.println("-------p----------"+str_policyNo.substring(0,2));
				// The walk goes on only while rows match both this policy and this period, and
				// stops at the first row that does not. Any matching row whose currentStatus
				// starts with 'P' rejects the request.
				XTempList xorctrl=billData.selectOrctrlByPayPeriod(str_policyNo, str_period);
				boolean ok = xorctrl.first();
				System.out.println(str_policyNo+" "+str_period+"-------- OK "+ok);
				System.out.println(xorctrl.get("policyNo")+" "+xorctrl.get("payPeriod")+"-------- OK "+ok);
				
				while(ok)
				{
					if(xorctrl.get("payPeriod").equals(str_period)&&xorctrl.get("policyNo").equals(str_policyNo))
					{
						if(xorctrl.get("policyNo").equals(str_policyNo))
						{
							if(xorctrl.get("currentStatus").charAt(0)=='P'){
								throw new Exception(M.stou("กรมธรรม์ ")+str_policyNo+M.stou(" มีใบเสร็จของงวดนี้แล้ว"));
							}
						
						}
						ok=xorctrl.next();
					}
					else
					ok=false;
				}
			
				System.out.println("++++++++++++++First+++++++++++++++++");
				// Second receipt check, over the rows selected by the current year (first four
				// characters of the system date). The loop ends at the first row for another
				// policy. Among this policy's rows, only those whose payPeriod compares equal to
				// the requested period are tested for 'P'.
				XTempList xorctrlym=billData.selectOrctrlYYYYByPolicyNo(DateInfo.sysDate().substring(0, 4), str_policyNo);
				boolean okn = xorctrlym.first();
				while(okn)
				{
					if(xorctrlym.get("policyNo").equals(str_policyNo))
					{	System.out.println("+++PolicyNo+++++"+xorctrlym.get("policyNo"));
						System.out.println("+++payPeriod+++++"+xorctrlym.get("payPeriod"));
						int cumm = M.cmps(xorctrlym.get("payPeriod"),str_period);
						if(cumm == 0){
							if(xorctrlym.get("policyNo").equals(str_policyNo))
							{
								if(xorctrlym.get("currentStatus").charAt(0)=='P'){
									throw new Exception(M.stou("กรมธรรม์ ")+str_policyNo+M.stou(" มีใบเสร็จของงวดนี้แล้ว"));
								}
							
							}
						}
						okn=xorctrlym.next();
					}
					else
						okn=false;
				}
				
				System.out.println("Error------------>rtebefore");
				String dueDate = ordFile.get("dueDate");
				String sysDate = DateInfo.sysDate();
				
				// A missing direct-marketing master record rejects the request. Otherwise its
				// channelCode replaces the default "905" and picks the contact number below.
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if(dmmast==null)	
					throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ"));
				channel = dmmast.get("channelCode");
				System.out.println("Error------------>rte");
				// no usable mobile number on the master record: look it up in the application's phone records
				if(M.itis(dmmast.get("mobilePhone"), '0')){
					String phoneNo = dmmast.get("mobilePhone");
					System.out.println(phoneNo+" 1-------------PhoneNo");
					// referenceNo is split after its fourth character into two keys, so a shorter
					// value throws. Phone types "1", "2" and "3" are tried in turn, and the first
					// record found ends the search. Only a found record whose phoneNo compares
					// unequal replaces phoneNo.
					Record dmphone =unw.getDmphoneYYMMRecordByApplicationNo(user,dmmast.get("referenceNo").substring(0,4),dmmast.get("referenceNo").substring(4,dmmast.get("referenceNo").length() ),"M","1");
					
					if(dmphone!=null){
						if(M.cmps(phoneNo, dmphone.get("phoneNo"))!=0){
							phoneNo = dmphone.get("phoneNo");
						}
					}else{
						 dmphone =unw.getDmphoneYYMMRecordByApplicationNo(user,dmmast.get("referenceNo").substring(0,4),dmmast.get("referenceNo").substring(4,dmmast.get("referenceNo").length() ),"M","2");
						 if(dmphone!=null){
							if(M.cmps(phoneNo, dmphone.get("phoneNo"))!=0){
								phoneNo = dmphone.get("phoneNo");
							}
						 }else{
							 dmphone =unw.getDmphoneYYMMRecordByApplicationNo(user,dmmast.get("referenceNo").substring(0,4),dmmast.get("referenceNo").substring(4,dmmast.get("referenceNo").length() ),"M","3");
							 if(dmphone!=null){
								if(M.cmps(phoneNo, dmphone.get("phoneNo"))!=0){
									phoneNo = dmphone.get("phoneNo");
								}
							 }
						 }
					}
					// After the lookup, a number that is ten zeros, empty after trimming, or
					// matched by M.itis against ' ' or '0' rejects the request.
					if(phoneNo.equals("0000000000") || M.itis(phoneNo, ' ') || M.itis(phoneNo, '0')||phoneNo.trim().equals("")){
						throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
					}
				}
				System.out.println("policy:"+ordFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
				msg=M.stou("กรมธรรม์")+ordFile.get("policyNo")+M.stou("ไม่สามารถเรียกเก็บบัตรเครดิตท่านได้ติดต่อ");
				System.out.println(" Year of  Period "+str_isYear);
				System.out.println(" Channel ------ "+channel);
				// str_isYear needs at least two characters; a second character of '1', as in "01",
				// picks the number by channel. Any other value picks by the policy number's second
				// character.
				if(str_isYear.charAt(1)=='1')
				{
					if(M.cmps(channel, "905")==0){
						// For channel 905, swt toggles: 0 becomes 1, and any other value becomes
						// 0.
						if(swt==0)
						{
							msg+="02-5550101";
							swt++;
						}
						else{
							msg+="02-5550101";
							swt=0;
						}
					
					}else if(M.cmps(channel, "906")==0){
						msg+="02-5550102";
					}else if(M.cmps(channel, "908")==0){
						msg+="02-5550103";
					}else if(M.cmps(channel, "910")==0){
						msg+="02-5550104";
					}else if(M.cmps(channel, "911")==0){
						msg+="02-5550102";
					}else if(M.cmps(channel, "912")==0 ){
						msg+="02-5550102";
					}else if(M.cmps(channel, "919")==0){
						msg+="02-5550106";
					}else if(M.cmps(channel, "920")==0){
						msg+="02-5550107";
					}else if(M.cmps(channel, "921")==0){
						msg+="02-5550108";
					}else{
						// Unknown channel: a policy number whose second character is '1' leaves
						// swt unchanged. Otherwise swt cycles 0 to 1 to 2, and any value other
						// than 0 or 1 resets to 0. Example: passed in as 2, it comes back as 0.
						if(str_policyNo.charAt(1)=='1')
						{
							msg+="02-5550102";
						}
						else
						{
							if(swt==0)
							{
								msg+="02-5550102";
								swt++;
							}
							else if(swt==1)
							{
								msg+="02-5550102";
								swt++;
							}
							else
							{
								msg+="02-5550102";
								swt=0;
								
							}
						}
					} //end if channel
				}
				else
				{
					if(str_policyNo.charAt(1)=='1')
					{
						msg+="02-5550102";
					}
					else
					{
						if(swt==0)
						{
							msg+="02-5550102";
							swt++;
						}
						else if(swt==1)
						{
							msg+="02-5550102";
							swt++;
						}
						else
						{
							msg+="02-5550102";
							swt=0;
							
						}
					}
					
				} //end if else 
				// Result layout shared by every status branch: policy, message, branch, message
				// code, then the updated counter as text.
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM02";
				data[4]=M.itoc(swt); 
				
			}
			else if(status.equals("2"))
			{
				// Status "2" accepts only a policyStatus1 that starts with 'L'. It needs a master
				// record whose mobilePhone does not satisfy M.itis against '0', and it advances
				// swt through the same 0, 1, 2 cycle.
				if(ordFile.get("policyStatus1").charAt(0)=='L')
				{
					Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
					if((dmmast!=null) && (!M.itis(dmmast.get("mobilePhone"), '0'))){
						System.out.println("policy:"+ordFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
						msg=M.stou("กรมธรรม์เลขที่")+ str_policyNo +M.stou(" ของท่านขาดความคุ้มครอง โปรดติดต่อ ");
						if(swt==0){
							msg+="02-5550102";
							swt++;
						}else if(swt==1){
							msg+="02-5550102";
							swt++;
						}else{
							msg+="02-5550102";
							swt=0;
						}
					}
					else
						throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				else
				{
					throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+ordFile.get("policyStatus1"));
				}
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM03";
				data[4]=M.itoc(swt);
			}
			else if(status.equals("3"))
			{
				// Status "3" skips the policy-status and receipt checks and needs only a usable
				// master phone; swt goes back unchanged.
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if( dmmast!=null&&!M.itis(dmmast.get("mobilePhone"), '0')){
					System.out.println("policy:"+ordFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
					msg=M.stou("เบี้ยประกันกรมธรรม์ ")+str_policyNo+M.stou(" ของท่านสามารถเรียกเก็บได้แล้ววันนี้");
					data[0]=str_policyNo;
					data[1]=msg;
					data[2]=branch;
					data[3]="DM04";
					data[4]=M.itoc(swt);
				}
				else
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);

			}
			else if(status.equals("4"))
			{
				System.out.println("--------- check PA plan "+DMUtility.isDMPAPlanByPolicy(ordFile.get("planCode")));
				// The plan must pass DMUtility.dmPAPlan. The logged line above calls a different
				// DMUtility method and does not affect this decision.
				if(!DMUtility.dmPAPlan(ordFile.get("planCode")))
				{
					throw new Exception(M.stou("กรมธรรม์นี้แบบประกัน ")+ordFile.get("planCode"));
				}
				msg=M.stou("ต่ออายุกรมธรรม์PA "+str_policyNo+" ปีนี้รับฟรี");
				msg+=msgTxt+M.stou("โทร02-555-0109");
				// The limit is checked on the finished message, including msgTxt, before the phone
				// check. An overlong text is therefore reported even when the phone is also
				// missing.
				if(msg.length()>70){
					throw new Exception(M.stou("ข้อความยาว ")+msg.length()+M.stou(" ยาวเกิน 70 ตัวอักษร"));
				}
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if((dmmast==null)||(M.itis(dmmast.get("mobilePhone"), '0'))){					
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM05";
				data[4]=M.itoc(swt);
			}
			else if(status.equals("5"))
			{
				// Status "5" sends msgTxt as it is, under the same 70-character limit, and shares
				// code DM05 with status "4".
				msg=msgTxt;
				if(msg.length()>70){
					throw new Exception(M.stou("ข้อความยาว ")+msg.length()+M.stou(" ยาวเกิน 70 ตัวอักษร"));
				}
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if((dmmast==null)||(M.itis(dmmast.get("mobilePhone"), '0'))){					
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				System.out.println("-------status = 5:"+str_policyNo+" "+dmmast.get("mobilePhone")+" "+msg+" "+branch+ " DM05 "+swt);
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM05";
				data[4]=M.itoc(swt);
			}
			
		}
		else
		{
			// An ordinary-master miss is not final: a policy in the individual master is handled
			// by searchFor_insertI with the same ob array, and that method reads the record again.
			Record indFile = polData.getIndmastRecordByPolicyNo(user, str_policyNo);
			
			if(indFile!=null)
			{
				String[] inInd = searchFor_insertI(ob);
				return inInd;
			}
			else
			{
				throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ"));
			}
		}
		return data;
	}
	
	/**
	 * Mirrors searchFor_insert for the individual master, using the irctrl receipt lists. It
	 * differs in these ways: the year flag can be forced to "01", the due date comes from
	 * getDueInd, there is no phone-record fallback, status "4" always throws, and channel 910 gets
	 * a different contact number.
	 */
	String[] searchFor_insertI(String[]ob) throws Exception
	{
		System.out.println("------------------*******************SearchFor_insert");
		String[]data = new String[5];
		String str_policyNo=ob[0];
		String str_period=ob[1];
		String str_isYear=ob[2];
		String branch="801";
		String msg="";
		String channel="905";
		String msgTxt="";
		String status="";
		msgTxt=ob[3];
		status=ob[4];
		int swt=0;
		swt = M.ctoi(ob[5]);
		
		System.out.println(str_policyNo+"----------->policy");
		System.out.println(str_policyNo.substring(0,2)+"----------->policy");
		System.out.println(str_period+"----------->period");
		System.out.println(str_isYear+"----------->str_isYear");
		System.out.println(msgTxt+"----------->msgTxt");
		System.out.println(status+"----------->status");
		System.out.println("swt----------->"+ob[5]);
		
		Record indFile = polData.getIndmastRecordByPolicyNo(user, str_policyNo);
		
		if(indFile!=null)
		{
			branch = indFile.get("branch");
			
			// The first six characters of the date DateInfo.nextYear gives from effectiveDate are
			// compared with the requested period. When the result is zero or more, str_isYear
			// becomes "01", which sends status "1" down the channel-based branch whatever the
			// caller passed.
			if((M.cmps(DateInfo.nextYear(indFile.get("effectiveDate"), 1).substring(0,6),str_period))>=0)
				str_isYear = "01";
			if(status.equals("1"))
			{	
	
				if(indFile.get("policyStatus1").charAt(0)!='I'){
					if(indFile.get("policyStatus1").charAt(0)=='J'||indFile.get("policyStatus1").charAt(0)=='L'){
						
						String endDate = DateInfo.sysDate();
						System.out.println("----- endDate "+DateInfo.sysDate());
						System.out.println("------dueDate "+getDueInd(indFile.get("payPeriod"),indFile.get("policyNo")));
						// The individual master supplies no due date here, so the 90-day test
						// counts from the date getDueInd builds from the record's payPeriod.
						int day = DateInfo.calDay(getDueInd(indFile.get("payPeriod"),indFile.get("policyNo")), endDate);
						System.out.println("------day "+day);
						
						if(day>90)
							throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+indFile.get("policyStatus1")+M.stou("เกิน 90 วัน"));
						
					}
					else
						throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+indFile.get("policyStatus1"));
				}
				
				System.out.println("-------p----------"+str_policyNo.substring(0,2));
			
				XTempList xirctrl=billData.selectIrctrlByPayPeriod(str_policyNo, str_period);
				boolean ok = xirctrl.first();
				System.out.println(str_policyNo+" "+str_period+"-------- OK "+ok);
				System.out.println(xirctrl.get("policyNo")+" "+xirctrl.get("payPeriod")+"-------- OK "+ok);
				
				while(ok)
				{
					if(xirctrl.get("payPeriod").equals(str_period)&&xirctrl.get("policyNo").equals(str_policyNo))
					{
						if(xirctrl.get("policyNo").equals(str_policyNo))
						{
							if(xirctrl.get("currentStatus").charAt(0)=='P'){
								throw new Exception(M.stou("กรมธรรม์ ")+str_policyNo+M.stou(" มีใบเสร็จของงวดนี้แล้ว"));
							}
						
						}
						ok=xirctrl.next();
					}
					else
					ok=false;
				}
			
				System.out.println("++++++++++++++First+++++++++++++++++");
				XTempList xirctrlym=billData.selectIrctrlYYYYByPolicyNo(DateInfo.sysDate().substring(0, 4), str_policyNo);
				boolean okn = xirctrlym.first();
				while(okn)
				{
					if(xirctrlym.get("policyNo").equals(str_policyNo))
					{	System.out.println("+++PolicyNo+++++"+xirctrlym.get("policyNo"));
						System.out.println("+++payPeriod+++++"+xirctrlym.get("payPeriod"));
						int cumm = M.cmps(xirctrlym.get("payPeriod"),str_period);
						if(cumm == 0){
							if(xirctrlym.get("policyNo").equals(str_policyNo))
							{
								if(xirctrlym.get("currentStatus").charAt(0)=='P'){
									throw new Exception(M.stou("กรมธรรม์ ")+str_policyNo+M.stou(" มีใบเสร็จของงวดนี้แล้ว"));
								}
							
							}
						}
						okn=xirctrlym.next();
					}
					else
						okn=false;
				}
				
				System.out.println("Error------------>rtebefore");
				String dueDate = getDueInd(indFile.get("payPeriod"),indFile.get("policyNo")); 
				String sysDate = DateInfo.sysDate();
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if(dmmast==null)	
					throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ"));
				channel = dmmast.get("channelCode");
				System.out.println("Error------------>rte");
				
				// The master record is read again, and a missing record or an unusable mobilePhone
				// throws at once; the phone-record lookup used for ordinary policies is not done
				// here.
				dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if((dmmast==null)||(M.itis(dmmast.get("mobilePhone"), '0'))){					
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				System.out.println("policy:"+indFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
				msg=M.stou("กรมธรรม์")+indFile.get("policyNo")+M.stou("ไม่สามารถเรียกเก็บบัตรเครดิตท่านได้ติดต่อ");
				System.out.println(" Year of  Period "+str_isYear);  
				System.out.println(" Channel ------ "+channel);
				if(str_isYear.charAt(1)=='1')
				{
					if(M.cmps(channel, "905")==0){
						if(swt==0)
						{
							msg+="02-5550101";
							swt++;
						}
						else{
							msg+="02-5550101";
							swt=0;
						}
					
					}else if(M.cmps(channel, "906")==0){
						msg+="02-5550102";
					}else if(M.cmps(channel, "908")==0){
						msg+="02-5550103";
					}else if(M.cmps(channel, "910")==0){
						msg+="02-5550105";
					}else if(M.cmps(channel, "911")==0){
						msg+="02-5550102";
					}else if(M.cmps(channel, "912")==0 ){
						msg+="02-5550102";
					}else if(M.cmps(channel, "919")==0){
						msg+="02-5550106";
					}else if(M.cmps(channel, "920")==0){
						msg+="02-5550107";
					}else if(M.cmps(channel, "921")==0){
						msg+="02-5550108";
					}else{
						if(str_policyNo.charAt(1)=='1')
						{
							msg+="02-5550102";
						}
						else
						{
							if(swt==0)
							{
								msg+="02-5550102";
								swt++;
							}
							else if(swt==1)
							{
								msg+="02-5550102";
								swt++;
							}
							else
							{
								msg+="02-5550102";
								swt=0;
								
							}
						}
					} //end if channel
				}
				else
				{
					if(str_policyNo.charAt(1)=='1')
					{
						msg+="02-5550102";
					}
					else
					{
						if(swt==0)
						{
							msg+="02-5550102";
							swt++;
						}
						else if(swt==1)
						{
							msg+="02-5550102";
							swt++;
						}
						else
						{
							msg+="02-5550102";
							swt=0;
							
						}
					}
					
				} //end if else 
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM02";
				data[4]=M.itoc(swt); 
				
			} // end if Status 1
			else if(status.equals("2"))
			{
				if(indFile.get("policyStatus1").charAt(0)=='L')
				{
					Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
					if((dmmast!=null) && (!M.itis(dmmast.get("mobilePhone"), '0'))){
						System.out.println("policy:"+indFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
						msg=M.stou("กรมธรรม์เลขที่")+ str_policyNo +M.stou(" ของท่านขาดความคุ้มครอง โปรดติดต่อ ");
						if(swt==0){
							msg+="02-5550102";
							swt++;
						}else if(swt==1){
							msg+="02-5550102";
							swt++;
						}else{
							msg+="02-5550102";
							swt=0;
						}
					}
					else
						throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				else
				{
					throw new Exception(M.stou("กรมธรรม์")+str_policyNo+M.stou("มีสถานะ ")+indFile.get("policyStatus1"));
				}
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM03";
				data[4]=M.itoc(swt);
			}
			else if(status.equals("3"))
			{
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if( dmmast!=null&&!M.itis(dmmast.get("mobilePhone"), '0')){
					System.out.println("policy:"+indFile.get("policyNo")+"phone:"+dmmast.get("mobilePhone"));
					msg=M.stou("เบี้ยประกันกรมธรรม์ ")+str_policyNo+M.stou(" ของท่านสามารถเรียกเก็บได้แล้ววันนี้");
					data[0]=str_policyNo;
					data[1]=msg;
					data[2]=branch;
					data[3]="DM04";
					data[4]=M.itoc(swt);
				}
				else
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);

			}
			else if(status.equals("4"))
			{
				// The individual master is never accepted for status "4", whatever its plan.
				throw new Exception(M.stou("กรมธรรม์นี้แบบประกันไม่ใช่กรมธรรม์ PA"));
			}
			else if(status.equals("5"))
			{
				msg=msgTxt;
				if(msg.length()>70){
					throw new Exception(M.stou("ข้อความยาว ")+msg.length()+M.stou(" ยาวเกิน 70 ตัวอักษร"));
				}
				Record dmmast = unw.getDmmasterRecordByPolicyNo(user, str_policyNo);
				if((dmmast==null)||(M.itis(dmmast.get("mobilePhone"), '0'))){					
					throw new Exception(M.stou("ไม่พบเบอร์โทรศัพท์ของ กรมธรรม์")+str_policyNo);
				}
				data[0]=str_policyNo;
				data[1]=msg;
				data[2]=branch;
				data[3]="DM05";
				data[4]=M.itoc(swt);
			}
			// A status outside "1" to "5" falls through every branch and returns the array with
			// all five entries null.
			return data;
		}
		else
		{
			throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ"));
		}
	}
	
	/**
	 * Builds a date string: the year, the month after payPeriod, and day "01". payPeriod must have
	 * at least six characters. When the month that M.inc gives compares above "12", it wraps to
	 * "01" and the year goes through M.inc as well.
	 */
	public String  getDueInd(String payPeriod ,String policyNo)
	{
		
		String day ="01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period, "12")>0){
			period = "01";
			year = M.inc(year);
		}
		return year+period+day;
	}
	
	/**
	 * Same month step as getDueInd without the day suffix. It serves as the next-period rule for
	 * individual policies, since their master record carries no mode.
	 */
	public String getNextPeriodInd(String payPeriod)
	{
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period, "12")>0){
			period = "01";
			year = M.inc(year);
		}
		return year+period;
	}
}
