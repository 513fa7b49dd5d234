/*
 * Computes an underwriting job's score breakdown for one policy, receive date and job number, and
 * serves it as a task through execute. getPoint reads the post-underwriting record, falling back
 * to its history copy, and adjusts the starting score from the job's process rows and the final
 * status. It then counts working days from the later of receipt and document arrival up to the
 * status date, minus the periods the case spent out with investigators or consultants. Days over
 * the job's standard time become a percentage deduction. Numbers stay zero-padded digit strings
 * with implied decimals and are dotted only in the returned array.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ConsultBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;
import utility.underwrite.Working;

public class CalPoint
implements TaskUsr
{
	/**
	 * Caller identity passed to every CunderwriteCenter lookup; execute replaces the one set by
	 * the constructor.
	 */
	UserInfo user;
	/**
	 * param must be an Object[] of policy number, receive date and job number. The result keeps
	 * status 2 unless getPoint returns a non-empty vector, and any exception, including a bad
	 * cast, becomes status -1 with its message.
	 */
	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		Result result = new Result("Calculate Point Fail", 2);
		try
		{
			Object[] par=(Object[])param;
			String policyNo=(String)par[0];
			String receiveDate=(String)par[1];
			String jobNo=(String)par[2];
			Vector vret=getPoint(policyNo,receiveDate,jobNo);
			if(vret==null || vret.size()==0);	
			else
				result=new Result(vret,0);
		}
		catch(Exception e)
		{
			result=new Result(e.getMessage(),-1);
		}
		
		return result;
	}
	
	public CalPoint() throws Exception
	{
		user = UserInfo.getInstance();
	}

	public CalPoint(UserInfo user) throws Exception
	{
		this.user = user;
	}

	/**
	 * Returns a vector holding one nine-field String array: start score, adjustment, adjusted
	 * score, standard days, days used, days over, deduct percent, deducted score and total. When
	 * neither record exists, every field keeps its zero default.
	 */
	public Vector getPoint(String policyNo,String receiveDate,String jobNo) throws Exception
	{
		Vector mVector=new Vector();
		String startPoint	= "0000";		//คะแนนเริ่มต้น
		String endPoint		= "00";			//ค่าปรับเพิ่ม-ลดคะแนน
		String sumPoint		= "0000";		//คะแนนที่หักปรับเพิ่มลดคะแนนแล้ว
		String standardDay	= "00";			//จำนวนวันมาตรฐาน
		String day			= "0000";		//จำนวนวันที่ใช้ไป พักท้าย 1 ตำแหน่ง
		String overDay		= "0000";		//จำนวนวันที่ใช้ไป > มาตรฐาน พักท้าย 1 ตำแหน่ง
		String deductPercent= "00";			//เปอร์เซ็นที่หัก
		String deductPoint	= "0000";		//คะแนนที่หัก
		String totalPoint	= "0000";		//คะแนนสรุป
		String point 		= "00000";
		
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selUjb = new SelectUnwjobprocessCunderwrite();
		Working work = new Working();
		
		Record rc = cunCenter.getPostunderwrtRecordByPolicyNo(
			user,
			policyNo,
			receiveDate,
			jobNo);
		if (rc == null)
		{
			rc = cunCenter.getHispostunderwrtRecordByPolicyNo(
				user,
				policyNo,
				receiveDate,
				jobNo);
		}

		if (rc != null)
		{
			//คะแนนเริ่มต้น
			startPoint = rc.get("score")+"00";
			// The appended "00" gives the record's score two implied decimals; job 11 with a
			// policy period at or above the compared bound takes a fixed start score instead.
			if(M.cmps(rc.get("jobNo"),"11")==0 && M.cmps(rc.get("policyPeriod"),"255110")>=0 )
			{
				startPoint="0033";
			}
			
			//ค่าปรับเพิ่ม-ลดคะแนน
			String lastProcess	= "00";
			boolean ok = false;
			XTempList xtUjb;
			ConsultBean consBean;
			// ok becomes true when any voidable add-premium or voidable rider row has no consult
			// entry. lastProcess keeps the process number of the last investigation or
			// medical-history row that has a send date.
			xtUjb=selUjb.selectByJobNo(rc.get("policyNo"),rc.get("receiveDate"),rc.get("jobNo"));
			if(xtUjb.first())
			{
				do
				{
					consBean=cunCenter.getConsultBeanBySeqNo(
										this.user,
										xtUjb.get("referenceNo"),
										xtUjb.get("receiveDate"),
										xtUjb.get("jobNo"),
										xtUjb.get("seqNo"));
					
					if( (M.cmps(xtUjb.get("processNo"),ProcessID.INFORM_INVESTIGATION)!=0 && M.cmps(xtUjb.get("processNo"),ProcessID.REQUEST_MEDICAL_HISTORY)!=0) || M.itis(xtUjb.get("sendDate"),'0'))
					{
						if( (M.cmps(xtUjb.get("processNo"),ProcessID.VOIDABLE_ADD_PREMIUM)==0 ||  M.cmps(xtUjb.get("processNo"),ProcessID.VOIDABLE_RIDER)==0) && consBean==null)
						{
							ok=true;
						}
					}
					else
					{
						lastProcess=xtUjb.get("processNo");
					}
				}
				while(xtUjb.next());
			}
			
			// A matched voidable row wins over lastProcess. The lastProcess adjustment applies
			// only when the post status is voidable, void, decline or cancel policy; otherwise
			// endPoint stays "00".
			if(ok)
			{
				endPoint="05";
			}
			else
			{
				if(M.cmps(rc.get("postStatus"),StatusID.VOIDABLE)==0 || M.cmps(rc.get("postStatus"),StatusID.VOID)==0|| M.cmps(rc.get("postStatus"),StatusID.DECLINE)==0|| M.cmps(rc.get("postStatus"),StatusID.CANCEL_POLICY)==0 )
				{
					if(M.cmps(lastProcess,ProcessID.INFORM_INVESTIGATION)==0)
					{
						endPoint="03";
					}
					else if(M.cmps(lastProcess,ProcessID.REQUEST_MEDICAL_HISTORY)==0)
					{
						endPoint="05";
					}
				}
			}
			
			//คะแนนที่หักปรับเพิ่มลดคะแนนแล้ว
			sumPoint=M.setlen(M.undot(M.addnum(M.endot(startPoint,2),endPoint,2)),4);
		
			//จำนวนวันมาตรฐาน
			if(M.cmps(UnderwrtJob.getTime(jobNo),"99")==0)
				standardDay="00";
			else
				standardDay=UnderwrtJob.getTime(jobNo);
			
			//คะแนนที่ใช้
			if( M.ctoi(standardDay)!=0 )
			{
				//ช่วงเวลา
				String startDate=rc.get("receiveDate");
				// Reached only when the job's standard time is neither "99" nor zero, so such jobs
				// get no day count and no deduction. startDate moves to the latest
				// document-received date of any got-document row, or to a later date carried in a
				// remark whose first nine characters match the marker.
				xtUjb=selUjb.selectByJobNo(rc.get("policyNo"),rc.get("receiveDate"),rc.get("jobNo"));
				if(xtUjb.first())
				{
					do
					{
						if(M.cmps(xtUjb.get("processNo"),ProcessID.GOT_DOCUMENT)==0)
						{
							if(M.cmps(xtUjb.get("psReceiveDate"),startDate)>0)
							{
								startDate=xtUjb.get("psReceiveDate");
							}
							if(M.match(9,xtUjb.get("remark"),0,M.stou("รับโอนเคส"),0))
							{
								// The remark holds the day at index 10, the month at 13 and the
								// year from 16, as in a dd/mm/yyyy form. Reordering them as year,
								// month, day lets the result compare as a string with startDate.
								String moveDate=xtUjb.get("remark").substring(16)+xtUjb.get("remark").substring(13,15)+xtUjb.get("remark").substring(10,12);
								if(M.cmps(moveDate,startDate)>0)
								{
									startDate=moveDate;
								}
							}
						}
					}while(xtUjb.next());
				}
				
				
				//จำนวนวันที่ใช้ไป พักท้าย 1 ตำแหน่ง
				day=M.setlen(M.itoc(work.getWorkingDay(startDate,rc.get("postStatusDate"))),3)+"0";
				if(M.ctoi(day)<=0)
					day="0005";
				
				// Up to five merged periods, each a send and return date, when the case was out;
				// an all-zero pair marks a free slot. Later rows search from start, the slot last
				// opened, so overlapping rows merge only when they come in send-date order.
				String range[][]={	
								{"00000000","00000000"}
								,{"00000000","00000000"}
								,{"00000000","00000000"}
								,{"00000000","00000000"}
								,{"00000000","00000000"}
								};
									
									
				int start=0;
				xtUjb=selUjb.selectByJobNo(rc.get("policyNo"),rc.get("receiveDate"),rc.get("jobNo"));
				if(xtUjb.first())
				{
					do
					{
						if(M.cmps(xtUjb.get("processNo"),ProcessID.GOT_DOCUMENT)!=0 )
						{
							String sendDate="";
							String returnDate="";
							consBean=cunCenter.getConsultBeanBySeqNo(
												this.user,
												xtUjb.get("referenceNo"),
												xtUjb.get("receiveDate"),
												xtUjb.get("jobNo"),
												xtUjb.get("seqNo"));
							
							// A recorded consult date replaces the row's send date.
							if(consBean==null || M.itis(consBean.getConsultDate(),'0'))
							{
								sendDate=xtUjb.get("sendDate");
							}
							else
							{
								sendDate=consBean.getConsultDate();
							}
							
							// Without a return date the period ends at the send date, or at the
							// document-received date if that is later.
							if(!M.itis(xtUjb.get("returnDate"),'0'))
							{
								returnDate=xtUjb.get("returnDate");
							}
							else
							{
								returnDate=xtUjb.get("sendDate");
								if(!M.itis(xtUjb.get("psReceiveDate"),'0') && M.cmps(xtUjb.get("psReceiveDate"),returnDate)>0)
									returnDate=xtUjb.get("psReceiveDate");
							}
							
							System.out.println("sendDate="+sendDate+" returnDate="+returnDate);
							for(int i=start;i<5;i++)
							{
								// Only send dates between startDate and the status date count. A
								// send date inside a filled slot extends that slot's end; a later
								// one moves on to the next slot, and a sixth separate period is
								// dropped. Ends are capped at the status date.
								if(M.cmps(sendDate,startDate)>=0 && M.cmps(sendDate,rc.get("postStatusDate"))<=0)
								{
									if(M.itis(range[i][0],'0') && M.itis(range[i][1],'0'))
									{
										range[i][0]=sendDate;
										if(M.cmps(returnDate,rc.get("postStatusDate"))>0)
											range[i][1]=rc.get("postStatusDate");
										else
											range[i][1]=returnDate;
										start=i;
										break;
									}
									else if(M.cmps(sendDate,range[i][0])>=0 && M.cmps(sendDate,range[i][1])<=0)
									{
										if(M.cmps(returnDate,range[i][1])>0)
										{
											if(M.cmps(returnDate,rc.get("postStatusDate"))>0)
												range[i][1]=rc.get("postStatusDate");
											else
												range[i][1]=returnDate;
										}
										break;
									}
								}
							}
						}
					}while(xtUjb.next());
				}
			
				for(int i=0;i<5;i++)
				{
					if(!M.itis(range[i][0],'0') || !M.itis(range[i][1],'0'))
					{
						System.out.println("range "+i+" start="+range[i][0]+" end="+range[i][1]);
						// Each used period's working days, at least half a day, are subtracted:
						// "0120" less a three-day period "0030" leaves "0090".
						String daydif=M.setlen(M.itoc(work.getWorkingDay(range[i][0],range[i][1])),3)+"0";
						if(M.ctoi(daydif)<=0)
							daydif="0005";
						day=M.setlen(M.subnum(day,daydif,0),4);
					}
				}
				
				if(M.ctoi(day)<=0)
					day="0005";
				
				// Only whole days are compared with the standard. For example, 13.0 days against a
				// standard of 10 gives overDay "0030" and a 20 percent deduction, while 10.5 days
				// gives 0.5 over and none. Exactly 2.5 over takes 15, and 1.0 to 2.0 takes 10.
				if(M.ctoi(day.substring(0,3)) >=M.ctoi(standardDay))
				{
					overDay=M.setlen(M.undot(M.subnum(M.endot(day,1),standardDay,1)),4);
					if(M.cmps(overDay,"0010")>=0 && M.cmps(overDay,"0020")<=0)
					{
						deductPercent="10";
					}
					else if(M.cmps(overDay,"0025")==0)
					{
						deductPercent="15";
					}
					else if(M.cmps(overDay,"0030")>=0)
					{
						deductPercent="20";
					}
					
					
					
					// The percent is dotted to two places, so 20 acts as 0.20 of sumPoint.
					if(M.ctoi(deductPercent)>0)
					{
						//คะแนนที่หัก เศษส่วน
						deductPoint=M.setlen(M.undot(M.multiply(M.endot(sumPoint,2),M.endot(deductPercent,2),2)),4);
					}
				}
			}
			
			// Without a deduction, deductPoint stays "0000" and the total equals sumPoint.
			totalPoint=M.setlen(M.undot(M.subnum(M.endot(sumPoint,2),M.endot(deductPoint,2),2)),4);
		}
		
		// Each value is dotted here: two places for scores, one for day counts.
		mVector.addElement(new String[]{
		M.endot(startPoint,2)
		,endPoint
		,M.endot(sumPoint,2)
		,standardDay
		,M.endot(day,1)
		,M.endot(overDay,1)
		,deductPercent
		,M.endot(deductPoint,2)
		,M.endot(totalPoint,2)
		});
		
		return mVector;
	}
}
