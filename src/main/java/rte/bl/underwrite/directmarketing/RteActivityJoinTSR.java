/*
 * Stores or updates direct-marketing activity details and their participant rows in the
 * dmactivitydetail and dmactivityjoin tables. result reads an operation code from element 0 of the
 * Vector. Code 1 inserts a serialized detail record and a list of serialized join records, and
 * code 2 sets the status of existing join rows for one activity. It returns 111 after either
 * operation and 1 for any other code.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmactivitydetail;
import layout.underwrite.Rdmactivityjoin;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

public class RteActivityJoinTSR extends Mrte{

	public boolean paramOK(Object param) 
	{
		System.out.println("CHK ParamOK");
		if(param instanceof Vector)
		{
			return true;
		}
		return false;
	}
	
	public Object result(Object param) throws Exception 
	{
		Vector vdata = (Vector)param;
		String chk = "1";
		// Both tables are opened on every call, even for an unknown operation code.
		Mrecord join = Masic.opens("dmactivityjoin@cunderwrite");
		Mrecord detail = Masic.opens("dmactivitydetail@cunderwrite");
		Record rJoin = new Rdmactivityjoin();
		Record rDetail = new Rdmactivitydetail();
		String type = (String)vdata.get(0);
		if(type.equals("1"))
		{
			// For code 1, element 1 holds the raw bytes of one detail record and element 2 holds a
			// Vector of raw join-record byte arrays.
			rDetail.putBytes((byte[])vdata.get(1));
			Vector vJoin = (Vector)vdata.get(2);
			// The lookup key is activityCode, seq and model concatenated; an existing detail is
			// left unchanged, not overwritten.
			if(!detail.equal(rDetail.get("activityCode")+rDetail.get("seq")+rDetail.get("model")))
			{
				detail.set("activityCode",rDetail.get("activityCode"));
				detail.set("seq",rDetail.get("seq"));
				detail.set("model",rDetail.get("model"));
				detail.set("noticeDate",rDetail.get("noticeDate"));
				detail.set("activityDate",rDetail.get("activityDate"));
				detail.set("startDate",rDetail.get("startDate"));
				detail.set("endDate",rDetail.get("endDate"));
				detail.set("targetType",rDetail.get("targetType"));
				detail.set("startTarget",rDetail.get("startTarget"));
				detail.set("endTarget",rDetail.get("endTarget"));
				detail.set("budget",rDetail.get("budget"));
				detail.set("detail1",rDetail.get("detail1"));
				detail.set("detail2",rDetail.get("detail2"));
				detail.set("detail3",rDetail.get("detail3"));
				detail.insert();
			}
			for(int i=0;i<vJoin.size();i++)
			{
				rJoin = new Rdmactivityjoin();				
				rJoin.putBytes((byte[])vJoin.get(i));
				// Join rows are keyed by idNo plus the activity key, so rows already in the table,
				// or repeated later in vJoin, are skipped.
				if(!join.equal(rJoin.get("idNo")+rJoin.get("activityCode")+rJoin.get("seq")+rJoin.get("model")))
				{
					join.set("idNo",rJoin.get("idNo"));
					join.set("activityCode",rJoin.get("activityCode"));
					join.set("seq",rJoin.get("seq"));
					join.set("model",rJoin.get("model"));
					join.set("channelCode",rJoin.get("channelCode"));
					join.set("opCode",rJoin.get("opCode"));
					join.set("case",rJoin.get("case"));
					join.set("AFYP",rJoin.get("AFYP"));
					join.set("status",rJoin.get("status"));
					join.insert();
				}
			}
			chk = "111";
			System.out.println("----- chk : 111 -----");
		}else if(type.equals("2"))
		{
			// For code 2, elements 1 to 4 are the activity code, seq, model and a Vector of String
			// arrays holding idNo and the new status.
			String actCode = (String)vdata.get(1);
			String seq = (String)vdata.get(2);
			String model = (String)vdata.get(3);
			Vector vJoin = (Vector)vdata.get(4);
			for(int i=0;i<vJoin.size();i++)
			{
				String[] data = (String[])vJoin.get(i);
				// Only join rows that already exist are updated, using the trimmed idNo and
				// status; entries with no row are ignored.
				if(join.equal(data[0].trim()+actCode+seq+model))
				{
					join.set("status",data[1].trim());
					join.update();
				}
			}
			chk = "111";
		}
		return chk;
	}
}
